/*
 * Models a list of orders reached through getList().getList(); each ListBean1 row holds an order
 * number, a member name and phone, a creation time, a status, a total and an id. Status and total
 * have setters, so they can change in place on a row already in the list; the other fields are
 * read-only.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class MallOrderBean {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<ListBean1> list;

        public List<ListBean1> getList() {
            return list;
        }

        public static class ListBean1 {
            private String orderNumber;
            private String memberName;
            private String memberPhone;
            private String createTime;
            /**
             * Status is a string code; setOrderStatus accepts any text, so any check on allowed
             * values belongs to the caller.
             */
            private String orderStatus;
            /**
             * The total is text; setOrderTotalMoney stores it as given, without parsing or
             * rounding.
             */
            private String orderTotalMoney;
            private String id;

            public String getOrderNumber() {
                return orderNumber;
            }

            public String getMemberName() {
                return memberName;
            }

            public String getMemberPhone() {
                return memberPhone;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getOrderStatus() {
                return orderStatus;
            }

            public void setOrderStatus(String orderStatus) {
                this.orderStatus = orderStatus;
            }

            public String getOrderTotalMoney() {
                return orderTotalMoney;
            }

            public void setOrderTotalMoney(String orderTotalMoney) {
                this.orderTotalMoney = orderTotalMoney;
            }

            public String getId() {
                return id;
            }
        }
    }
}
