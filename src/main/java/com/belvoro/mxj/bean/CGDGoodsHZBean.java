/*
 * Wraps purchase rows two levels deep. The outer list field holds a ListBean object, not a List,
 * and the rows sit in that object's own list. Reading rows therefore takes getList().getList(),
 * and either call may return null.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class CGDGoodsHZBean {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {

        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        /**
         * One purchase row; number, price and time are strings, so totals or ordering by date need
         * parsing first.
         */
        public static class ListBeanX {

            private String productName;
            private String purchaseUnit;
            private String purchaseNum;
            private String purchasePrice;
            private String supplierName;
            private String purchaseTime;

            public String getProductName() {
                return productName;
            }

            public String getPurchaseUnit() {
                return purchaseUnit;
            }

            public String getPurchaseNum() {
                return purchaseNum;
            }

            public String getPurchasePrice() {
                return purchasePrice;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public String getPurchaseTime() {
                return purchaseTime;
            }
        }
    }
}
