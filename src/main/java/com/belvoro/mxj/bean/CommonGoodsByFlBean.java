/*
 * Holds a list of goods rows made of name, abbreviation, unit, id, count and price, where count
 * and price are the two values with setters. Both are strings, so setNum and setPrice accept any
 * text, including null or empty, without checking that it is a number.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class CommonGoodsByFlBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String name;
        private String abbreviation;
        private String num;
        private String unit;
        private String id;
        private String price;

        public String getName() {
            return name;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getUnit() {
            return unit;
        }

        public String getId() {
            return id;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }
    }
}
