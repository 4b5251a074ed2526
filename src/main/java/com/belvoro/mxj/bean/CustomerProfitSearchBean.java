/*
 * Returns one page of per-customer rows alongside a separate totals object. Rows and totals share
 * the totalSell, totalPur and lirun fields, and rows add customerName and customerId. The totals
 * are read as supplied, not computed from the page, so nothing here makes them equal the sum of
 * the rows shown.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class CustomerProfitSearchBean {

    /**
     * Rows sit at getPageVo().getList(), and both levels can be null.
     */
    private PageVoBean pageVo;
    private HejiBean heji;

    public PageVoBean getPageVo() {
        return pageVo;
    }

    public HejiBean getHeji() {
        return heji;
    }

    public static class PageVoBean {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String customerName;
            private String totalSell;
            private String totalPur;
            private String lirun;
            private String customerId;

            public String getCustomerName() {
                return customerName;
            }

            public String getTotalSell() {
                return totalSell;
            }

            public String getTotalPur() {
                return totalPur;
            }

            public String getLirun() {
                return lirun;
            }

            public String getCustomerId() {
                return customerId;
            }
        }
    }

    public static class HejiBean {

        /**
         * The same three string fields as a row, without the customer name and id.
         */
        private String totalSell;
        private String totalPur;
        private String lirun;

        public String getTotalSell() {
            return totalSell;
        }

        public String getTotalPur() {
            return totalPur;
        }

        public String getLirun() {
            return lirun;
        }
    }
}
