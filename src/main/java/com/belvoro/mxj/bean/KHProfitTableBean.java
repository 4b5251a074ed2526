/*
 * Groups one TotalBean with a list of ListBean rows, each row carrying a name, id, chuNum and the
 * double amounts chuMoney and chengben. TotalBean's three totals are plain fields and nothing here
 * sums the rows, so keeping total consistent with list is the caller's job.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class KHProfitTableBean {

    private TotalBean total;
    /**
     * Null until setList is called, so callers iterating it must check first.
     */
    private List<ListBean> list;

    public TotalBean getTotal() {
        return total;
    }

    public void setTotal(TotalBean total) {
        this.total = total;
    }

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * All three totals are primitive doubles, so an unset one reads 0.0 rather than null. Sums
     * made in double carry binary rounding, e.g. 0.1 + 0.2 gives 0.30000000000000004.
     */
    public static class TotalBean {

        private double chuMoneyTotal;
        private double chengbenTotal;
        private double profitTotal;

        public double getChuMoneyTotal() {
            return chuMoneyTotal;
        }

        public void setChuMoneyTotal(double chuMoneyTotal) {
            this.chuMoneyTotal = chuMoneyTotal;
        }

        public double getChengbenTotal() {
            return chengbenTotal;
        }

        public void setChengbenTotal(double chengbenTotal) {
            this.chengbenTotal = chengbenTotal;
        }

        public double getProfitTotal() {
            return profitTotal;
        }

        public void setProfitTotal(double profitTotal) {
            this.profitTotal = profitTotal;
        }
    }

    public static class ListBean {

        private double chuMoney;
        /**
         * The quantity is a double, so fractional counts such as 2.5 can be represented.
         */
        private double chuNum;
        private double chengben;
        private String name;
        private String id;

        public double getChuMoney() {
            return chuMoney;
        }

        public void setChuMoney(double chuMoney) {
            this.chuMoney = chuMoney;
        }

        public double getChengben() {
            return chengben;
        }

        public void setChengben(double chengben) {
            this.chengben = chengben;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getChuNum() {
            return chuNum;
        }

        public void setChuNum(double chuNum) {
            this.chuNum = chuNum;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
