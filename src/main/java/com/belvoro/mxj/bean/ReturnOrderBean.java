/*
 * Holds a page of return orders as nested wrappers reached through getList().getList(). Each row
 * carries order identity, customer, status, two money amounts, remarks and a mutable select flag.
 * The flag and several text fields have setters, so rows can be changed in place after they are
 * loaded.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class ReturnOrderBean {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public static class ListBeanX {
            /**
             * Amounts are kept as strings; any sum or comparison needs parsing first.
             */
            private String orderMoney;
            private String orderNumber;
            private String returnDate;
            /**
             * A primitive that starts as false and is flipped through setSelect, so rows begin
             * unselected unless set otherwise.
             */
            private boolean select;
            private String remarks;
            /**
             * Held apart from orderMoney; setting one never updates the other.
             */
            private String realMoney;
            private String customerName;
            /**
             * Status is free text here, and setOrderStatus accepts any string.
             */
            private String orderStatus;
            private String id;

            public String getOrderMoney() {
                return orderMoney;
            }

            public void setOrderMoney(String orderMoney) {
                this.orderMoney = orderMoney;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public String getReturnDate() {
                return returnDate;
            }

            public void setReturnDate(String returnDate) {
                this.returnDate = returnDate;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getRealMoney() {
                return realMoney;
            }

            public void setRealMoney(String realMoney) {
                this.realMoney = realMoney;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getId() {
                return id;
            }
        }
    }
}
