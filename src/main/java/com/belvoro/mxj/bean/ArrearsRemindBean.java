/*
 * Holds a single text value, content, which can be read but has no setter.
 */
package com.belvoro.mxj.bean;

public class ArrearsRemindBean {

    private String content;

    public String getContent() {
        return content;
    }
}
