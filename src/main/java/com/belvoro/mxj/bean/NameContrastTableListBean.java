/*
 * Holds one read-only id, productName and unit: the same three values a NameContrastTableBean row
 * carries, without the original pair.
 */
package com.belvoro.mxj.bean;

public class NameContrastTableListBean {
    private String id;
    private String productName;
    private String unit;

    public String getId() {
        return id;
    }

    public String getProductName() {
        return productName;
    }

    public String getUnit() {
        return unit;
    }
}
