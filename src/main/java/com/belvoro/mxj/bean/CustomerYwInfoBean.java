/*
 * Pairs a totals object (total number and total money) with a page of line items, each holding a
 * name, number, price, id and collateralId. Totals and lines are filled independently, so the
 * class does not check that the totals match the lines.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class CustomerYwInfoBean {

    private TotalBean total;
    private ListBean list;

    public TotalBean getTotal() {
        return total;
    }

    public ListBean getList() {
        return list;
    }

    public static class ListBean {

        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public static class ListBeanX {

            private String name;
            private String num;
            private String price;
            /**
             * Each line carries two identifiers, id and collateralId, as separate fields, and
             * nothing here relates them.
             */
            private String id;
            private String collateralId;

            public String getName() {
                return name;
            }

            public String getNum() {
                return num;
            }

            public String getPrice() {
                return price;
            }

            public String getId() {
                return id;
            }

            public String getCollateralId() {
                return collateralId;
            }
        }
    }

    public static class TotalBean {

        private String totalNum;
        private String totalMoney;

        public String getTotalNum() {
            return totalNum;
        }

        public String getTotalMoney() {
            return totalMoney;
        }
    }
}
