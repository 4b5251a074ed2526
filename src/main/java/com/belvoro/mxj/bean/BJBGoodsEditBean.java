/*
 * Takes goods name, place unit and unit price once, through the constructor. With no getters or
 * setters, ordinary calls cannot read or change these values afterwards.
 */
package com.belvoro.mxj.bean;

public class BJBGoodsEditBean {

    private String goodsName;
    private String placeUnit;
    private String unitPrice;

    public BJBGoodsEditBean(String goodsName, String placeUnit, String unitPrice) {
        this.goodsName = goodsName;
        this.placeUnit = placeUnit;
        this.unitPrice = unitPrice;
    }
}
