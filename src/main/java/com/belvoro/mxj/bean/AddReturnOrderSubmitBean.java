/*
 * Carries a return-order submission: customer id and name, return time, remarks, company and a
 * list of returned lines. Each line starts from product name, number, unit and price. Collateral
 * values, reducedNum, storeUnit and onum are set afterwards and stay null until then. Its line
 * item mirrors the purchase line item, but with num, unit and price and without per-item remarks.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class AddReturnOrderSubmitBean {

    private String customerId;
    private String remarks;
    private String returnTime;
    private String customerName;
    /**
     * Stored by reference, not copied.
     */
    private List<DetailsListBean> detailsList;
    private String companyId;

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setReturnTime(String returnTime) {
        this.returnTime = returnTime;
    }

    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    public void setDetailsList(List<DetailsListBean> detailsList) {
        this.detailsList = detailsList;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * Only the four constructor values are filled at creation; the rest need their setters.
     */
    public static class DetailsListBean {

        private String productName;
        private String num;
        private String unit;
        private String price;
        private String collateralId;
        private String collateralName;
        private String collateralPrice;
        private String collateralNum;
        private String reducedNum;
        private String storeUnit;
        private String onum;

        /**
         * Argument order is productName, num, unit, price, the same order as the inventory and
         * purchase line items.
         */
        public DetailsListBean(String productName, String num, String unit, String price) {
            this.productName = productName;
            this.num = num;
            this.unit = unit;
            this.price = price;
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

        public String getCollateralId() {
            return collateralId;
        }

        public void setCollateralId(String collateralId) {
            this.collateralId = collateralId;
        }

        public String getCollateralName() {
            return collateralName;
        }

        public void setCollateralName(String collateralName) {
            this.collateralName = collateralName;
        }

        public String getCollateralPrice() {
            return collateralPrice;
        }

        public void setCollateralPrice(String collateralPrice) {
            this.collateralPrice = collateralPrice;
        }

        public String getCollateralNum() {
            return collateralNum;
        }

        public void setCollateralNum(String collateralNum) {
            this.collateralNum = collateralNum;
        }

        public String getReducedNum() {
            return reducedNum;
        }

        public void setReducedNum(String reducedNum) {
            this.reducedNum = reducedNum;
        }

        public String getStoreUnit() {
            return storeUnit;
        }

        public void setStoreUnit(String storeUnit) {
            this.storeUnit = storeUnit;
        }

        /**
         * Write-only, like onum in the other submit beans: it has a setter but no getter.
         */
        public void setOnum(String onum) {
            this.onum = onum;
        }
    }
}
