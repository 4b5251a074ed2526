/*
 * Holds a list of ListBean rows of String fields, each stored and returned as given with no
 * computation.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class PLChangePriceMXBean {


    /**
     * Null until setList is called, so callers must check it before iterating.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String finReportOrderDetailsId;
        private String customerName;

        /**
         * realAmount is stored on its own and is not derived from realPrice, so updating one
         * leaves the other as it was.
         */
        public String getRealAmount() {
            return realAmount;
        }

        public void setRealAmount(String realAmount) {
            this.realAmount = realAmount;
        }

        private String realAmount;
        private String realPrice;

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        private String mid;

        public String getFinReportOrderDetailsId() {
            return finReportOrderDetailsId;
        }

        public void setFinReportOrderDetailsId(String finReportOrderDetailsId) {
            this.finReportOrderDetailsId = finReportOrderDetailsId;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getRealPrice() {
            return realPrice;
        }

        public void setRealPrice(String realPrice) {
            this.realPrice = realPrice;
        }

        public String getInPrice() {
            return inPrice;
        }

        public void setInPrice(String inPrice) {
            this.inPrice = inPrice;
        }

        /**
         * Declared last, after the accessors that use it; like every field in ListBean it starts
         * as null.
         */
        private String inPrice;
    }
}
