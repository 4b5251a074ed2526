/*
 * Holds the detail view of one sale return: an order header and its line items as two sibling
 * fields. Line items can be edited in place for product, quantity, units, price, reduced quantity
 * and remarks. Subtotal and the four collateral fields only have getters. Header fields are all
 * read-only, and no method here derives one value from another.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class ReturnOrderOfSaleDetailsBean {
    private OrderBean order;
    /**
     * Sibling of order rather than inside it, so either may be null independently.
     */
    private List<ListBean> list;

    public OrderBean getOrder() {
        return order;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String productName;
        /**
         * Editing num or price through their setters leaves subtotal unchanged. After num becomes
         * "3" and price "2", getSubtotal still returns the value it held before.
         */
        private String num;
        /**
         * Both unit and storeUnit exist on a row and are set independently, so changing one does
         * not touch the other.
         */
        private String unit;
        private String price;
        private String subtotal;
        /**
         * Stored as text and freely settable; no check ties it to num.
         */
        private String reducedNum;
        /**
         * The four collateral fields form a group without setters, so they keep their loaded
         * values while the rest of the row is edited.
         */
        private String collateralId;
        private String collateralName;
        private String collateralNum;
        private String collateralPrice;
        private String id;
        private String storeUnit;
        private String remarks;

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

        public String getSubtotal() {
            return subtotal;
        }

        public String getReducedNum() {
            return reducedNum;
        }

        public void setReducedNum(String reducedNum) {
            this.reducedNum = reducedNum;
        }

        public String getCollateralId() {
            return collateralId;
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

        public String getId() {
            return id;
        }

        public String getStoreUnit() {
            return storeUnit;
        }

        public void setStoreUnit(String storeUnit) {
            this.storeUnit = storeUnit;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }

    public static class OrderBean {
        private String number;
        private String inventoryTime;
        /**
         * Total and collateral money are separate strings; nothing here adds or compares them.
         */
        private String totalMoney;
        private String remarks;
        private String confirmStatus;
        /**
         * Payment and confirmation status are independent text fields with no shared state.
         */
        private String payStatus;
        private String customerName;
        private String returnTime;
        private String collateralMoney;
        private String customerId;

        public String getNumber() {
            return number;
        }

        public String getInventoryTime() {
            return inventoryTime;
        }

        public String getTotalMoney() {
            return totalMoney;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getConfirmStatus() {
            return confirmStatus;
        }

        public String getPayStatus() {
            return payStatus;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getReturnTime() {
            return returnTime;
        }

        public String getCollateralMoney() {
            return collateralMoney;
        }

        public String getCustomerId() {
            return customerId;
        }
    }
}
