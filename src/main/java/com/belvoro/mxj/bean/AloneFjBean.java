/*
 * Models a paged list response for reading. pageVo wraps the list of order rows, and
 * entryNumStatusCount sits beside it as a String. Each row exposes id, customer name, order time,
 * print flag, source and two status Strings. Only the two status fields have setters, so they are
 * the only row values a caller can change after loading.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class AloneFjBean {

    /**
     * Has no setter, so it is filled only through reflection and stays null otherwise.
     */
    private PageVoBean pageVo;
    private String entryNumStatusCount;

    public PageVoBean getPageVo() {
        return pageVo;
    }

    public String getEntryNumStatusCount() {
        return entryNumStatusCount;
    }

    public static class PageVoBean {

        private List<ListBean> list;

        /**
         * Returns the stored list itself, not a copy, so changes made to it change this bean.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String entryPriceStatus;
            private String id;
            private String customerName;
            private String placeOrderTime;
            private String entryNumStatus;
            private String isPrint;
            private String source;

            public String getEntryPriceStatus() {
                return entryPriceStatus;
            }

            /**
             * Together with setEntryNumStatus, this lets a caller update one row in place without
             * reloading the page.
             */
            public void setEntryPriceStatus(String entryPriceStatus) {
                this.entryPriceStatus = entryPriceStatus;
            }

            public String getId() {
                return id;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getPlaceOrderTime() {
                return placeOrderTime;
            }

            public String getEntryNumStatus() {
                return entryNumStatus;
            }

            public void setEntryNumStatus(String entryNumStatus) {
                this.entryNumStatus = entryNumStatus;
            }

            public String getIsPrint() {
                return isPrint;
            }

            public String getSource() {
                return source;
            }
        }
    }
}
