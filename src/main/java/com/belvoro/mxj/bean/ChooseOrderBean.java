/*
 * Bundles one page of orders with a pair of counts. Orders sit two levels down (list, then its
 * list), and each row is read-only except for the choosed flag, the only value this class lets a
 * caller change. The counts object is separate from the rows, so nothing here ties its sums to the
 * rows on the page.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class ChooseOrderBean {

    /**
     * May be null, and so may its inner list, so check both before reading rows.
     */
    private ListBean list;
    private CountSortNumBean countSortNum;

    public ListBean getList() {
        return list;
    }

    public CountSortNumBean getCountSortNum() {
        return countSortNum;
    }

    public static class ListBean {

        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public static class ListBeanX {

            /**
             * Primitive boolean, so it starts false for every row and is never null.
             */
            private boolean choosed;
            private String id;
            private String orderNumber;
            private String deliveryTime;
            private String totalLirun;
            private String orderTotalMoney;
            private String customerName;
            private String placeOrderTime;
            /**
             * Held as strings, so tests must compare text with equals rather than use a boolean or
             * number check.
             */
            private String isPrint;
            private String reportOrderStatus;
            private String source;

            public boolean isChoosed() {
                return choosed;
            }

            public void setChoosed(boolean choosed) {
                this.choosed = choosed;
            }

            public String getId() {
                return id;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public String getDeliveryTime() {
                return deliveryTime;
            }

            public String getTotalLirun() {
                return totalLirun;
            }

            public String getOrderTotalMoney() {
                return orderTotalMoney;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getPlaceOrderTime() {
                return placeOrderTime;
            }

            public String getIsPrint() {
                return isPrint;
            }

            public String getReportOrderStatus() {
                return reportOrderStatus;
            }

            public String getSource() {
                return source;
            }
        }
    }

    public static class CountSortNumBean {

        /**
         * Both sums are strings and must be parsed before any arithmetic.
         */
        private String noFjSum;
        private String fjzSum;

        public String getNoFjSum() {
            return noFjSum;
        }

        public String getFjzSum() {
            return fjzSum;
        }
    }
}
