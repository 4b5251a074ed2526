/*
 * Carries one order submission: header values (customer, company, order and delivery times,
 * terminal, source, version, remarks) plus a list of line items. Each line item names a product,
 * its ordered amount and base unit, an int type, and optionally a note (beizhu) and a real amount.
 * Callers build items through one of the three DetailsListBean constructors, gather them in a
 * List, and hand that list and the header values to the outer setters. All amounts and times are
 * Strings, so any parsing or formatting happens outside these classes. The outer class has setters
 * but no getters, so its private fields can be read back only through reflection.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class AddBDSubmitBean {

    private String customerId;
    private String source;
    /**
     * Stored by reference, so later changes to the caller's list also show up in this bean.
     */
    private List<DetailsListBean> detailsList;
    private String remarks;
    private String deliveryTime;
    private String placeOrderTime;
    private String terminal;
    private String companyId;
    private String version;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public void setDetailsList(List<DetailsListBean> detailsList) {
        this.detailsList = detailsList;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setPlaceOrderTime(String placeOrderTime) {
        this.placeOrderTime = placeOrderTime;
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
     * One product line of the submission. Each constructor fills the same five core values; they
     * differ only in whether beizhu and realAmount are filled or left null.
     */
    public static class DetailsListBean {

        private String placeAmount;
        private String baseunitName;
        private String productName;
        private int type;
        private String productId;
        /**
         * No constructor sets this, so it starts false and changes only through setSelect.
         */
        private boolean select;
        private String beizhu;
        private String realAmount;

        /**
         * Argument order is unit name, amount, productId, productName, type, which does not match
         * the field order. The four leading arguments are all Strings, so a swap still compiles:
         * new DetailsListBean("kg", "2", ...) stores "kg" as the unit and "2" as the amount.
         */
        public DetailsListBean(String baseunitName, String placeAmount, String productId, String productName, int type) {
            this.baseunitName = baseunitName;
            this.placeAmount = placeAmount;
            this.productId = productId;
            this.productName = productName;
            this.type = type;
        }

        /**
         * Same as the five-argument form, plus beizhu as the last argument; realAmount stays null.
         */
        public DetailsListBean(String baseunitName, String placeAmount, String productId, String productName, int type, String beizhu) {
            this.baseunitName = baseunitName;
            this.placeAmount = placeAmount;
            this.productId = productId;
            this.productName = productName;
            this.type = type;
            this.beizhu = beizhu;
        }

        /**
         * realAmount comes before beizhu here, so a call that appends beizhu last, as for the
         * six-argument form, would store the note as the real amount.
         */
        public DetailsListBean(String baseunitName, String placeAmount, String productId, String productName, int type, String realAmount, String beizhu) {
            this.baseunitName = baseunitName;
            this.placeAmount = placeAmount;
            this.productId = productId;
            this.productName = productName;
            this.type = type;
            this.realAmount = realAmount;
            this.beizhu = beizhu;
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

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        /**
         * type has a getter but no setter, so its value is fixed at construction.
         */
        public int getType() {
            return type;
        }

        /**
         * productId is read-only as well; to change it, build a new item.
         */
        public String getProductId() {
            return productId;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public void setBeizhu(String beizhu) {
            this.beizhu = beizhu;
        }
    }
}
