/*
 * Holds per-customer statistic rows under a page wrapper reached through getPageVo().getList().
 * Each row has the customer name, quantity, price, amount and id.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class THStatisticsDetailsBean {
    /**
     * Only a getter exists, so this stays null unless the object was built holding it.
     */
    private PageVoBean pageVo;

    public PageVoBean getPageVo() {
        return pageVo;
    }

    public static class PageVoBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String customerName;
            private String num;
            private String price;
            /**
             * Kept apart from num and price, with no derivation between them.
             */
            private String money;
            private String id;

            public String getCustomerName() {
                return customerName;
            }

            public String getNum() {
                return num;
            }

            public String getPrice() {
                return price;
            }

            public String getMoney() {
                return money;
            }

            public String getId() {
                return id;
            }
        }
    }
}
