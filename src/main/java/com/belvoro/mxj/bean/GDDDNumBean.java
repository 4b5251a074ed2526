/*
 * Wraps two groups of count values, each in its own static nested class and held in countSortNum
 * and countSortNum1. An outer getter returns null until its group has been set, so callers must
 * check for null before reading the inner counts. Every count is kept as a String and returned as
 * stored.
 */
package com.belvoro.mxj.bean;

/**
 * The outer setters store the given nested instance itself, not a copy. A change made through the
 * caller's reference shows up here too.
 */
public class GDDDNumBean {

    private CountSortNumBean countSortNum;
    private CountSortNum1Bean countSortNum1;

    public CountSortNumBean getCountSortNum() {
        return countSortNum;
    }

    public void setCountSortNum(CountSortNumBean countSortNum) {
        this.countSortNum = countSortNum;
    }

    public CountSortNum1Bean getCountSortNum1() {
        return countSortNum1;
    }

    public void setCountSortNum1(CountSortNum1Bean countSortNum1) {
        this.countSortNum1 = countSortNum1;
    }

    /**
     * Static nested, so an instance can be created without an outer GDDDNumBean.
     */
    public static class CountSortNumBean {
        /**
         * fjzSum : 商家未发货订单数
         * ysdNum : 区域订单全部数量
         */

        private String fjzSum;
        /**
         * Nothing here ties these five counts together. For example, no total is checked against
         * the other values.
         */
        private String noFjSum;
        private String quanbuSum;
        private String yFjSum;
        private String ysdNum;

        public String getNoFjSum() {
            return noFjSum;
        }

        public void setNoFjSum(String noFjSum) {
            this.noFjSum = noFjSum;
        }

        /**
         * The accessor is getYFjSum for the field yFjSum. Introspection keeps "YFjSum" as the
         * property name because its first two letters are uppercase, while field-based mapping
         * uses yFjSum.
         */
        public String getYFjSum() {
            return yFjSum;
        }

        public void setYFjSum(String yFjSum) {
            this.yFjSum = yFjSum;
        }

        public String getFjzSum() {
            return fjzSum;
        }

        public void setFjzSum(String fjzSum) {
            this.fjzSum = fjzSum;
        }

        public String getQuanbuSum() {
            return quanbuSum;
        }

        public void setQuanbuSum(String quanbuSum) {
            this.quanbuSum = quanbuSum;
        }

        public String getYsdNum() {
            return ysdNum;
        }

        public void setYsdNum(String ysdNum) {
            this.ysdNum = ysdNum;
        }
    }

    /**
     * Three independent text counts held under countSortNum1. As in CountSortNumBean, no relation
     * between them is enforced.
     */
    public static class CountSortNum1Bean {

        private String bffkNum;
        private String wfkNum;
        private String yfkNum;

        public String getYfkNum() {
            return yfkNum;
        }

        public void setYfkNum(String yfkNum) {
            this.yfkNum = yfkNum;
        }

        public String getWfkNum() {
            return wfkNum;
        }

        public void setWfkNum(String wfkNum) {
            this.wfkNum = wfkNum;
        }

        public String getBffkNum() {
            return bffkNum;
        }

        public void setBffkNum(String bffkNum) {
            this.bffkNum = bffkNum;
        }
    }
}
