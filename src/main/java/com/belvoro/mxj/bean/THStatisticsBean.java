/*
 * Holds statistics rows under a page wrapper reached through getPageVo().getList(). Each row gives
 * a product name, quantity, unit price, amount and unit.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class THStatisticsBean {
    /**
     * May be null, so guard before calling getList.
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
            private String productName;
            private String num;
            private String price;
            /**
             * Stored separately from num and price; nothing here checks that it equals their
             * product.
             */
            private String money;
            private String unit;

            public String getProductName() {
                return productName;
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

            public String getUnit() {
                return unit;
            }
        }
    }
}
