/*
 * Carries one product row of a purchase summary, holding the name, unit, quantity and weight as
 * strings; the row is built through the constructor and read back with the getters.
 */
package com.belvoro.mxj.bean;

public class AddCGHZShareBean {
    private String productName;//商品名称
    private String unit;//单位名称
    private String purchaseNum;//	数量
    private String purchaseTotal;//种类数
    private String purchaseWeight;//重量

    /**
     * Arguments are assigned by name, not by their order in the field list. For example, new
     * AddCGHZShareBean("Rice", "kg", "3", "1.5") gives unit "kg", purchaseNum "3" and
     * purchaseWeight "1.5", while purchaseTotal stays null until setPurchaseTotal is called.
     */
    public AddCGHZShareBean(String productName, String unit, String purchaseNum,String purchaseWeight) {
        this.productName = productName;
        this.purchaseNum = purchaseNum;
        this.purchaseWeight = purchaseWeight;
        this.unit = unit;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getPurchaseNum() {
        return purchaseNum;
    }

    public void setPurchaseNum(String purchaseNum) {
        this.purchaseNum = purchaseNum;
    }

    public String getPurchaseTotal() {
        return purchaseTotal;
    }

    public void setPurchaseTotal(String purchaseTotal) {
        this.purchaseTotal = purchaseTotal;
    }

    public String getPurchaseWeight() {
        return purchaseWeight;
    }

    public void setPurchaseWeight(String purchaseWeight) {
        this.purchaseWeight = purchaseWeight;
    }
}
