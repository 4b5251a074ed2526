/*
 * Holds the rows of a detail profit table, reached through getList().getList(); each row has a
 * name, a string chuNum and a numeric chuMoney.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class GoodsProfitTableXQBean {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {

        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public static class ListBeanX {

            private String chuNum;
            /**
             * A double that defaults to 0.0 when unset, whereas chuNum stays null.
             */
            private double chuMoney;
            private String name;

            public String getChuNum() {
                return chuNum;
            }

            public double getChuMoney() {
                return chuMoney;
            }

            public String getName() {
                return name;
            }
        }
    }
}
