/*
 * Gathers an order to submit: header values on the outer bean and one DetailsListBean per product
 * line. The outer bean has only setters, so it is filled step by step, and each header field stays
 * null unless its setter is called. Amounts and prices are kept as strings throughout.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class AddBDQPSubmitBean {

    /**
     * Every header field is free text: terminal, source, isXianChang and version are stored
     * without any check.
     */
    private String terminal;
    private String isXianChang;
    private String customerId;
    private String remarks;
    private String deliveryTime;
    private String source;
    private String placeOrderTime;
    private List<DetailsListBean> detailsList;
    private String version;
    private String companyId;

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public void setIsXianChang(String isXianChang) {
        this.isXianChang = isXianChang;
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

    /**
     * The list is stored by reference, so later changes to the caller's list also show up here.
     */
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
     * One product line, built through its constructor and then refined with setters. money1,
     * char1, char2 and status1 are not constructor arguments and stay null until set.
     */
    public static class DetailsListBean {

        private String productName;
        private String baseunitName;
        private String realAmount;
        private String money2;
        private String money3;
        private String placeAmount;
        private String realPrice;
        private String char1;
        private String char2;
        private String money1;
        private String status1;
        private String productId;
        /**
         * The only non-string field, and the sole constructor always sets it.
         */
        private int type;

        /**
         * Nine arguments in an order unlike the fields: baseunitName first, productId third, type
         * eighth and money3 last. Eight of them are strings, so swapping two still compiles and
         * puts a value in the wrong field.
         */
        public DetailsListBean(String baseunitName, String placeAmount, String productId, String productName, String realAmount, String realPrice, String money2, int type, String money3) {
            this.baseunitName = baseunitName;
            this.placeAmount = placeAmount;
            this.productId = productId;
            this.productName = productName;
            this.realAmount = realAmount;
            this.realPrice = realPrice;
            this.money2 = money2;
            this.type = type;
            this.money3 = money3;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getBaseunitName() {
            return baseunitName;
        }

        public void setBaseunitName(String baseunitName) {
            this.baseunitName = baseunitName;
        }

        public String getRealAmount() {
            return realAmount;
        }

        public void setRealAmount(String realAmount) {
            this.realAmount = realAmount;
        }

        public String getMoney2() {
            return money2;
        }

        public void setMoney2(String money2) {
            this.money2 = money2;
        }

        public String getMoney3() {
            return money3;
        }

        public void setMoney3(String money3) {
            this.money3 = money3;
        }

        public String getPlaceAmount() {
            return placeAmount;
        }

        public void setPlaceAmount(String placeAmount) {
            this.placeAmount = placeAmount;
        }

        public String getRealPrice() {
            return realPrice;
        }

        public void setRealPrice(String realPrice) {
            this.realPrice = realPrice;
        }

        public String getChar1() {
            return char1;
        }

        public void setChar1(String char1) {
            this.char1 = char1;
        }

        public String getChar2() {
            return char2;
        }

        public void setChar2(String char2) {
            this.char2 = char2;
        }

        public String getMoney1() {
            return money1;
        }

        public void setMoney1(String money1) {
            this.money1 = money1;
        }

        public String getStatus1() {
            return status1;
        }

        public void setStatus1(String status1) {
            this.status1 = status1;
        }

        /**
         * productId and type can be changed here but have no getters, so after construction they
         * are only written and never read back through this class.
         */
        public void setProductId(String productId) {
            this.productId = productId;
        }

        public void setType(int type) {
            this.type = type;
        }
    }
}
