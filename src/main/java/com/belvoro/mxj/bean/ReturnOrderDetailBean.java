/*
 * Holds one return order's detail view: an order header wrapping a list of line items. Header
 * fields only have getters, while line items allow price, quantity and unit to be changed in
 * place.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class ReturnOrderDetailBean {
    /**
     * The type here is the nested ReturnOrderBean below, not the top-level class of the same name
     * in this package.
     */
    private ReturnOrderBean returnOrder;

    public ReturnOrderBean getReturnOrder() {
        return returnOrder;
    }

    /**
     * Shares its simple name with the top-level ReturnOrderBean; inside this file the name refers
     * to this nested type, so other code must use the qualified name to mean this one.
     */
    public static class ReturnOrderBean {
        private String orderNumber;
        private String customerName;
        private String returnDate;
        private String remarks;
        private String orderMoney;
        /**
         * May be null; callers iterating it should check first.
         */
        private List<DetailsListBean> detailsList;
        private String orderStatus;
        private String realMoney;

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getReturnDate() {
            return returnDate;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public List<DetailsListBean> getDetailsList() {
            return detailsList;
        }

        public String getOrderStatus() {
            return orderStatus;
        }

        public String getRealMoney() {
            return realMoney;
        }

        public static class DetailsListBean {
            private String productName;
            /**
             * Price and quantity are separate strings, and neither setter recomputes anything else
             * in the row or header.
             */
            private String price;
            private String num;
            private String unit;
            private String id;

            public String getProductName() {
                return productName;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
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

            public String getId() {
                return id;
            }
        }
    }
}
