/*
 * Holds a flat list of customer order rows that combine customer fields, bill and order numbers,
 * times and several money amounts. Every value except select is a read-only string, so sums or
 * comparisons across rows need parsing by the caller. Rows carry both id and finReportOrderId, so
 * code must choose the identifier it needs.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class CustomerOrderListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * The only writable field; as a primitive it defaults to false, so a fresh row is
         * unselected.
         */
        private boolean select;
        private String id;
        private String arrears;
        private String finReportOrderId;
        private String customerId;
        private String customerName;
        private String customerPhone;
        private String billNo;
        private String createTime;
        /**
         * customermoney, amt and arrears are strings, and parsing null or empty text throws, so
         * guard each one before arithmetic.
         */
        private String customermoney;
        private String amt;
        private String payType;
        private String orderNumber;
        private String placeOrderTime;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getId() {
            return id;
        }

        public String getArrears() {
            return arrears;
        }

        public String getFinReportOrderId() {
            return finReportOrderId;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public String getBillNo() {
            return billNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCustomermoney() {
            return customermoney;
        }

        public String getAmt() {
            return amt;
        }

        public String getPayType() {
            return payType;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getPlaceOrderTime() {
            return placeOrderTime;
        }
    }
}
