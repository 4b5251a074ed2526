/*
 * Read-only row of a product name and unit with a reduced number and reduced unit, all strings;
 * unlike the paged ConvertIntoGLBean row, it has no id.
 */
package com.belvoro.mxj.bean;

public class ConvertIntoGLAllBean {

    private String productName;
    private String unit;
    private String reducedNum;
    private String reducedUnit;

    public String getProductName() {
        return productName;
    }

    public String getUnit() {
        return unit;
    }

    public String getReducedNum() {
        return reducedNum;
    }

    public String getReducedUnit() {
        return reducedUnit;
    }
}
