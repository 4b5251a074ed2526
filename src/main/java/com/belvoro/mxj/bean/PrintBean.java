/*
 * Reports a print run: printNum as text and printFail as a list of strings, which is null when not
 * set.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class PrintBean {
    private String printNum;
    private List<String> printFail;

    public String getPrintNum() {
        return printNum;
    }

    public List<String> getPrintFail() {
        return printFail;
    }
}
