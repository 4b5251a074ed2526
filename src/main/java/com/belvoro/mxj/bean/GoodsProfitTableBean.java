/*
 * Models a profit table: list wraps a ListBean whose list holds one ListBeanX row per item, and
 * total carries a TotalBean with the summed figures. Row and total values are strings, except
 * chuMoney.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class GoodsProfitTableBean {

    private ListBean list;
    private TotalBean total;

    public ListBean getList() {
        return list;
    }

    public TotalBean getTotal() {
        return total;
    }

    public static class ListBean {

        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public static class ListBeanX {

            private String chuNum;
            private String unit;
            private String ruAvePrice;
            /**
             * chuMoney is a double, so it reads 0.0 when never set, while the string fields read
             * null; it can go straight into arithmetic.
             */
            private double chuMoney;
            private String name;

            public String getChuNum() {
                return chuNum;
            }

            public String getUnit() {
                return unit;
            }

            public String getRuAvePrice() {
                return ruAvePrice;
            }

            public double getChuMoney() {
                return chuMoney;
            }

            public String getName() {
                return name;
            }
        }
    }

    public static class TotalBean {

        /**
         * Totals are stored text, not computed from the rows in this class, so parse them before
         * use.
         */
        private String chuMoneyTotal;
        private String profitTotal;

        public String getChuMoneyTotal() {
            return chuMoneyTotal;
        }

        public String getProfitTotal() {
            return profitTotal;
        }
    }
}
