/*
 * Holds one purchase order: an OrderBean header read only through getters, and a list of ListBean
 * lines that can be edited in place. Line fields and header totals are text and are never
 * recomputed here, so editing a line's quantity or price changes neither its subtotal nor the
 * header's totalMoney.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class PurchaseOrderDetailsBean {
    private OrderBean order;
    private List<ListBean> list;

    public OrderBean getOrder() {
        return order;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String productName;
        private String purchaseNum;
        private String purchaseUnit;
        private String purchasePrice;
        /**
         * subtotal has no setter, so after setPurchaseNum or setPurchasePrice it still holds the
         * value it arrived with. For example, a line with purchaseNum 2, purchasePrice 5 and
         * subtotal 10 keeps subtotal 10 after its price is set to 6.
         */
        private String subtotal;
        private String remarks;
        /**
         * The collateral fields (id, name, num, price) are read-only here, unlike the purchase
         * fields beside them.
         */
        private String collateralId;
        /**
         * reducedNum is edited separately from purchaseNum, and nothing in this class links the
         * two.
         */
        private String reducedNum;
        private String collateralName;
        private String collateralNum;
        private String collateralPrice;
        /**
         * storeUnit is separate from purchaseUnit and can be changed on its own.
         */
        private String storeUnit;
        private String id;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getPurchaseNum() {
            return purchaseNum;
        }

        public void setPurchaseNum(String purchaseNum) {
            this.purchaseNum = purchaseNum;
        }

        public String getPurchaseUnit() {
            return purchaseUnit;
        }

        public void setPurchaseUnit(String purchaseUnit) {
            this.purchaseUnit = purchaseUnit;
        }

        public String getPurchasePrice() {
            return purchasePrice;
        }

        public void setPurchasePrice(String purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        public String getSubtotal() {
            return subtotal;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getCollateralId() {
            return collateralId;
        }

        public String getReducedNum() {
            return reducedNum;
        }

        public void setReducedNum(String reducedNum) {
            this.reducedNum = reducedNum;
        }

        public String getCollateralName() {
            return collateralName;
        }

        public String getCollateralNum() {
            return collateralNum;
        }

        public String getCollateralPrice() {
            return collateralPrice;
        }

        public String getStoreUnit() {
            return storeUnit;
        }

        public void setStoreUnit(String storeUnit) {
            this.storeUnit = storeUnit;
        }

        public String getId() {
            return id;
        }
    }

    /**
     * Header fields, including the type, checkStatus and payStatus codes, are plain text with no
     * setters. Their allowed values are not defined in this class.
     */
    public static class OrderBean {
        private String type;
        private String supplierId;
        private String number;
        private String supplierName;
        private String purchaseTime;
        private String totalMoney;
        private String remarks;
        /**
         * collateralMoney is kept apart from totalMoney, and this class does not add or subtract
         * one from the other.
         */
        private String collateralMoney;
        private String checkStatus;
        private String payStatus;

        public String getType() {
            return type;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public String getNumber() {
            return number;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getPurchaseTime() {
            return purchaseTime;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getCollateralMoney() {
            return collateralMoney;
        }

        public String getCheckStatus() {
            return checkStatus;
        }

        public String getPayStatus() {
            return payStatus;
        }
    }
}
