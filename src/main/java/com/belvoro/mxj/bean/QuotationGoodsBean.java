/*
 * One quotation item with product name, unit, unit price, sort and id, all as text. Compared as
 * strings, a sort of "10" orders before "9" unless it is parsed first.
 */
package com.belvoro.mxj.bean;

public class QuotationGoodsBean {
    private String unitPrice;
    private String productName;
    private String unit;
    private String sort;
    private String id;

    public String getUnitPrice() {
        return unitPrice;
    }

    public String getProductName() {
        return productName;
    }

    public String getUnit() {
        return unit;
    }

    public String getSort() {
        return sort;
    }

    public String getId() {
        return id;
    }
}
