/*
 * Models one order's detail: finStoreOrder holds the header with status, number, times, member,
 * address and total, and list holds one ListBean per line item. Line items carry ordered and real
 * quantities, prices and amounts side by side, all as strings, plus product, unit and image data.
 * No field has a setter, so values are read-only.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class MallOrderddDetailsBean {
    private FinStoreOrderBean finStoreOrder;
    /**
     * The line list is a direct List, not wrapped like the two-level lists in other beans, so
     * getList() returns the rows at once.
     */
    private List<ListBean> list;

    public FinStoreOrderBean getFinStoreOrder() {
        return finStoreOrder;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String productName;
        /**
         * placePrice and placeAmount sit beside realPrice, realQty and realAmount; this class
         * keeps both sets and does not reconcile them.
         */
        private String placePrice;
        private String placeAmount;
        private String packagedType;
        private String realQty;
        private String realAmount;
        private String realPrice;
        /**
         * subtotal is stored text, not computed here from a price and a quantity, so any check
         * against their product is up to the caller.
         */
        private String subtotal;
        private String unit;
        private String baseunitName;
        private String materialspecs;
        private String image;
        private String id;
        private String productId;

        public String getProductName() {
            return productName;
        }

        public String getPlacePrice() {
            return placePrice;
        }

        public String getPlaceAmount() {
            return placeAmount;
        }

        public String getPackagedType() {
            return packagedType;
        }

        public String getRealQty() {
            return realQty;
        }

        public String getRealAmount() {
            return realAmount;
        }

        public String getRealPrice() {
            return realPrice;
        }

        public String getSubtotal() {
            return subtotal;
        }

        public String getUnit() {
            return unit;
        }

        public String getBaseunitName() {
            return baseunitName;
        }

        public String getMaterialspecs() {
            return materialspecs;
        }

        public String getImage() {
            return image;
        }

        public String getId() {
            return id;
        }

        public String getProductId() {
            return productId;
        }
    }

    public static class FinStoreOrderBean {
        private String orderStatus;
        private String orderNumber;
        private String createTime;
        private String memberName;
        private String address;
        /**
         * deliverDate and createTime are plain strings with no parsing or format check.
         */
        private String deliverDate;
        /**
         * The header total is text and is not summed from the line subtotals here.
         */
        private String orderTotalMoney;
        private String memberPhone;

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getMemberName() {
            return memberName;
        }

        public String getAddress() {
            return address;
        }

        public String getDeliverDate() {
            return deliverDate;
        }

        public String getOrderTotalMoney() {
            return orderTotalMoney;
        }

        public String getMemberPhone() {
            return memberPhone;
        }
    }
}
