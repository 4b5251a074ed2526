/*
 * Holds a list of ListBean rows, each carrying String fields and an open flag. Each accessor
 * returns or overwrites the stored value without checks.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class PLChangePriceBean {


    /**
     * Null until setList is called, and getList returns the same list object, not a copy.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String baseunitName;

        public String getBaseunitName() {
            return baseunitName;
        }

        public void setBaseunitName(String baseunitName) {
            this.baseunitName = baseunitName;
        }

        /**
         * orderDetailsIds is one String, and nothing here splits it into separate ids, so any list
         * format inside it is left to the caller.
         */
        public String getOrderDetailsIds() {
            return orderDetailsIds;
        }

        public void setOrderDetailsIds(String orderDetailsIds) {
            this.orderDetailsIds = orderDetailsIds;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        /**
         * Reads false until setOpen(true) is called, since a boolean field defaults to false.
         */
        public boolean isOpen() {
            return isOpen;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        public String getXsj() {
            return xsj;
        }

        public void setXsj(String xsj) {
            this.xsj = xsj;
        }

        public String getCgj() {
            return cgj;
        }

        public void setCgj(String cgj) {
            this.cgj = cgj;
        }

        private String orderDetailsIds;
        private String productName;
        private boolean isOpen;
        private String xsj;
        private String cgj;
    }
}
