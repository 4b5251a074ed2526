/*
 * Read-only record shaped like OverListBean with an added supplierName. The price is text, and no
 * field is assigned inside the class.
 */
package com.belvoro.mxj.bean;

public class OverListBean2 {
    private String name;
    private String supplierName;
    private String price;
    private String id;

    public String getName() {
        return name;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public String getPrice() {
        return price;
    }

    public String getId() {
        return id;
    }
}
