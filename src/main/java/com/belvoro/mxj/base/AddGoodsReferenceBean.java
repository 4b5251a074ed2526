/*
 * Holds one product's reference values as plain strings: name, unit, purchase and sales price,
 * stock and category.
 */
package com.belvoro.mxj.base;

public class AddGoodsReferenceBean {

    private String productName;
    private String storeNum;
    private String unit;
    private String onum;
    private String purchasePrice;
    private String salesPrice;
    private String categoryName;

    /**
     * The arguments come in a different order from the fields, with unit second and storeNum
     * fifth, so swapped strings still compile.
     */
    public AddGoodsReferenceBean(String productName, String unit, String purchasePrice, String salesPrice, String storeNum, String categoryName) {
        this.productName = productName;
        this.unit = unit;
        this.purchasePrice = purchasePrice;
        this.salesPrice = salesPrice;
        this.storeNum = storeNum;
        this.categoryName = categoryName;
    }

    public String getProductName() {
        return productName;
    }

    public String getStoreNum() {
        return storeNum;
    }

    public String getUnit() {
        return unit;
    }

    /**
     * onum is not a constructor argument and stays null until it is set here.
     */
    public void setOnum(String onum) {
        this.onum = onum;
    }
}
