/*
 * Carries an order submission shaped like the other submit beans, with an extra isXianChang value
 * kept as a String. Header values go in only through setters. Its DetailsListBean declares fields
 * but no constructor or accessors, so an instance made with the default constructor has every
 * String null and type 0, and its fields can be filled or read only through reflection.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class AddBDSubmitBean2 {

    private String isXianChang;
    private String terminal;
    private String customerId;
    private String remarks;
    private String deliveryTime;
    private String source;
    private String placeOrderTime;
    /**
     * Stored by reference; the outer class has no getter for it.
     */
    private List<DetailsListBean> detailsList;
    private String version;
    private String companyId;

    public void setIsXianChang(String isXianChang) {
        this.isXianChang = isXianChang;
    }

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setPlaceOrderTime(String placeOrderTime) {
        this.placeOrderTime = placeOrderTime;
    }

    public void setDetailsList(List<DetailsListBean> detailsList) {
        this.detailsList = detailsList;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * Has only the implicit no-argument constructor, so new instances start with all Strings null
     * and type 0.
     */
    public static class DetailsListBean {

        private String productId;
        private String productName;
        private String placeAmount;
        private String baseunitName;
        private int type;
        private String realAmount;
        private String money2;
        private String money3;
        private String char1;
        private String char2;
        private String money1;
        private String status1;
    }
}
