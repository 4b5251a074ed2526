/*
 * Models a list of money records: list wraps a ListBean whose list holds ListBeanX rows. Each row
 * carries three money amounts, an order number, a customer, a creation time, two type codes and a
 * pay type name, all as strings.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class HKLSBean {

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
             * All three money values are strings; parse them before summing, and treat null
             * separately from zero.
             */
            private String changeMoney;
            private String discountMoney;
            private String realPayMoney;
            private String orderNumber;
            private String customerName;
            private String createTime;
            /**
             * type and payType are codes kept as text; payTypeName is stored separately, and
             * nothing here keeps it in step with payType.
             */
            private String type;
            private String payType;
            private String payTypeName;

            public String getChangeMoney() {
                return changeMoney;
            }

            public String getDiscountMoney() {
                return discountMoney;
            }

            public String getRealPayMoney() {
                return realPayMoney;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getType() {
                return type;
            }

            public String getPayType() {
                return payType;
            }

            public String getPayTypeName() {
                return payTypeName;
            }
        }
    }
}
