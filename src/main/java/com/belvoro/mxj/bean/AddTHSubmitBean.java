/*
 * Carries a second return submission that uses returnDate instead of returnTime and has no
 * customerName. Its line items hold product name, number, unit, price and per-item remarks, and
 * the one constructor sets all five.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class AddTHSubmitBean {

    private String customerId;
    private String remarks;
    private String returnDate;
    /**
     * Stored by reference, like the other submit beans.
     */
    private List<DetailsListBean> detailsList;
    private String companyId;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setReturnDate(String returnDate) {
        this.returnDate = returnDate;
    }

    public void setDetailsList(List<DetailsListBean> detailsList) {
        this.detailsList = detailsList;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public static class DetailsListBean {

        private String productName;
        private String num;
        private String unit;
        private String price;
        private String remarks;

        /**
         * Argument order is unit, num, price, remarks, productName, with productName last, unlike
         * AddReturnOrderSubmitBean where it comes first. All five are Strings, so a call written
         * in the other bean's order compiles and misplaces values: ("Apple", "2", "kg", "3.5",
         * note) stores "Apple" as the unit and the note as productName.
         */
        public DetailsListBean(String unit, String num, String price, String remarks, String productName) {
            this.unit = unit;
            this.num = num;
            this.price = price;
            this.remarks = remarks;
            this.productName = productName;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }
}
