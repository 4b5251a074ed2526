/*
 * Models a goods list with a has value beside a two-level list of ListBeanX rows, each with a
 * goods name, num, unit price and place unit. num is the only row field with a setter.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class KHBJBGoodsBean {

    /**
     * has is a String, not a boolean, so test it by comparing text.
     */
    private String has;
    private ListBean list;

    public String getHas() {
        return has;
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

            private String goods_name;
            private String num;
            private String unit_price;
            private String place_unit;

            public String getGoods_name() {
                return goods_name;
            }

            public String getNum() {
                return num;
            }

            /**
             * Stores the given text as is, with no numeric check, so validation is up to the
             * caller.
             */
            public void setNum(String num) {
                this.num = num;
            }

            public String getUnit_price() {
                return unit_price;
            }

            public String getPlace_unit() {
                return place_unit;
            }
        }
    }
}
