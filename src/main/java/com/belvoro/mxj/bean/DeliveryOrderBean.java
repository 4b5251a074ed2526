/*
 * Holds a flat list of delivery rows, each giving a customer name, a product name, an
 * onecategoryName and an xdsl value as read-only strings. The list is null until filled from
 * outside, so check it before iterating.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class DeliveryOrderBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String customerName;
        private String productName;
        private String xdsl;
        private String onecategoryName;

        public String getCustomerName() {
            return customerName;
        }

        public String getProductName() {
            return productName;
        }

        public String getXdsl() {
            return xdsl;
        }

        public String getOnecategoryName() {
            return onecategoryName;
        }
    }
}
