/*
 * Carries one purchase-summary row that also names its category; apart from the extra
 * onecategoryName field, it has the same fields and constructor shape as AddCGHZShareBean.
 */
package com.belvoro.mxj.bean;

public class AddCGHZShareFLBean {


    /**
     * onecategoryName : 分类名称
     * productName : 商品名称
     * unit : 单位名称
     * purchaseNum : 数量
     * purchaseTotal : 种类数
     * purchaseWeight : 重量
     */

    private String onecategoryName;
    /**
     * No field has a default; each holds whatever string the constructor or its setter stored
     * there, including null.
     */
    private String productName;
    private String unit;
    private String purchaseNum;
    private String purchaseTotal;
    private String purchaseWeight;

    /**
     * purchaseTotal is not a constructor parameter, so it stays null until setPurchaseTotal runs.
     * For example, new AddCGHZShareFLBean("Grain", "Rice", "kg", "3", "1.5") sets onecategoryName
     * "Grain", productName "Rice", unit "kg", purchaseNum "3" and purchaseWeight "1.5".
     */
    public AddCGHZShareFLBean(String onecategoryName, String productName, String unit, String purchaseNum, String purchaseWeight) {
        this.onecategoryName = onecategoryName;
        this.productName = productName;
        this.purchaseNum = purchaseNum;
        this.purchaseWeight = purchaseWeight;
        this.unit = unit;
    }

    public String getOnecategoryName() {
        return onecategoryName;
    }

    public void setOnecategoryName(String onecategoryName) {
        this.onecategoryName = onecategoryName;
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
