/*
 * Carries an order submission whose line items record a realPrice next to the ordered amount.
 * Header values are set through setters only. Line items come from the single six-argument
 * constructor and are passed in as a List. Amounts and prices stay Strings throughout.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class AddDJBDSubmitBean {

    private String customerId;
    private String remarks;
    private String deliveryTime;
    private String source;
    private String placeOrderTime;
    /**
     * Kept by reference, like the other submit beans.
     */
    private List<DetailsListBean> detailsList;
    private String terminal;
    private String companyId;
    private String version;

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

    public void setTerminal(String terminal) {
        this.terminal = terminal;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    /**
     * productId and type have neither getter nor setter, so they are fixed once the constructor
     * runs.
     */
    public static class DetailsListBean {

        private String productName;
        private String placeAmount;
        private String baseunitName;
        private String realPrice;
        private String productId;
        private int type;

        /**
         * Argument order is unit name, amount, productId, productName, type, realPrice. Because
         * the first four are all Strings, a reordered call compiles and stores values in the wrong
         * fields.
         */
        public DetailsListBean(String baseunitName, String placeAmount, String productId, String productName, int type, String realPrice) {
            this.baseunitName = baseunitName;
            this.placeAmount = placeAmount;
            this.productId = productId;
            this.productName = productName;
            this.type = type;
            this.realPrice = realPrice;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getPlaceAmount() {
            return placeAmount;
        }

        public void setPlaceAmount(String placeAmount) {
            this.placeAmount = placeAmount;
        }

        public String getBaseunitName() {
            return baseunitName;
        }

        public void setBaseunitName(String baseunitName) {
            this.baseunitName = baseunitName;
        }

        public String getRealPrice() {
            return realPrice;
        }

        public void setRealPrice(String realPrice) {
            this.realPrice = realPrice;
        }
    }
}
