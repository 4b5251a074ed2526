/*
 * Mutable goods row with a getter and setter for every field, built either empty or from six
 * values.
 */
package com.belvoro.mxj.bean;

public class BJDGoodsBean {

    private String id;
    private String remarks;
    private String goodsName;
    private String placeUnit;
    private String unitPrice;
    private String categoryName;
    private String sort;

    /**
     * Leaves every field null; callers fill it through the setters.
     */
    public BJDGoodsBean() {
    }

    /**
     * Parameters run id, goodsName, placeUnit, unitPrice, sort, remarks, which differs from the
     * field order because remarks comes last. All six are strings, so a swapped pair still
     * compiles and silently mixes values. categoryName is not a parameter and stays null until
     * setCategoryName is called.
     */
    public BJDGoodsBean(String id, String goodsName, String placeUnit, String unitPrice, String sort, String remarks) {
        this.id = id;
        this.goodsName = goodsName;
        this.placeUnit = placeUnit;
        this.unitPrice = unitPrice;
        this.sort = sort;
        this.remarks = remarks;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getPlaceUnit() {
        return placeUnit;
    }

    public void setPlaceUnit(String placeUnit) {
        this.placeUnit = placeUnit;
    }

    public String getUnitPrice() {
        return unitPrice;
    }

    public void setUnitPrice(String unitPrice) {
        this.unitPrice = unitPrice;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }
}
