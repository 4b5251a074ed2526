/*
 * Holds a list of share-detail rows, each pairing product, customer and supplier fields with a
 * selection flag. Apart from select, no field has a setter or constructor, so every other value
 * stays null unless it is filled reflectively from outside the class.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class CGHZShareDetailsBean {

    /**
     * Null rather than empty when nothing has filled it, so callers must check it before
     * iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String onecategoryName;
        private String productName;
        private String uni;
        private String placeAmountEach;
        private String placeAmount;
        private String placeAmountEachs;
        private String cusName;
        private String beizhuEach;
        /**
         * The only field with a setter; as a primitive it starts false and never holds null.
         */
        private boolean select;
        private String supplierProductId;
        private String supplierId;
        private String supplierName;
        /**
         * Boxed Integer, so it can be null, and unboxing a null into an int throws
         * NullPointerException.
         */
        private Integer shareTimes;

        public String getOnecategoryName() {
            return onecategoryName;
        }

        public String getProductName() {
            return productName;
        }

        public String getUni() {
            return uni;
        }

        public String getPlaceAmountEach() {
            return placeAmountEach;
        }

        public String getPlaceAmount() {
            return placeAmount;
        }

        public String getPlaceAmountEachs() {
            return placeAmountEachs;
        }

        public String getCusName() {
            return cusName;
        }

        public String getBeizhuEach() {
            return beizhuEach;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getSupplierProductId() {
            return supplierProductId;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public Integer getShareTimes() {
            return shareTimes;
        }
    }
}
