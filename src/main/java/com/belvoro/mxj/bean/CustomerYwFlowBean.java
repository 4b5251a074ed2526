/*
 * Wraps a page of flow entries two levels deep, each entry giving an update time, a name, customer
 * and supplier names, a type and a number, all as read-only strings. Rows are reached through
 * getList().getList(), and either level can be null. type is text, so compare it with equals.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class CustomerYwFlowBean {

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

            private String updateTime;
            private String name;
            private String customerName;
            private String type;
            private String num;
            private String supplierName;

            public String getUpdateTime() {
                return updateTime;
            }

            public String getName() {
                return name;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getType() {
                return type;
            }

            public String getNum() {
                return num;
            }

            public String getSupplierName() {
                return supplierName;
            }
        }
    }
}
