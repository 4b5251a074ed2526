/*
 * Holds order-list results as a summary plus one page of rows. StatisticBean carries aggregate
 * amounts and counts. ListBean carries paging counters and a list of ListBeanX order rows. Every
 * amount is kept as text, so arithmetic requires parsing first. No code here checks that the
 * summary matches the rows.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class ShareOrderBean {

    /**
     * Both parts are null until set, so callers must check getStatistic() and getList() before
     * reading nested fields.
     */
    private StatisticBean statistic;
    private ListBean list;

    public StatisticBean getStatistic() {
        return statistic;
    }

    public void setStatistic(StatisticBean statistic) {
        this.statistic = statistic;
    }

    public ListBean getList() {
        return list;
    }

    public void setList(ListBean list) {
        this.list = list;
    }

    /**
     * All summary values are Strings. Double.parseDouble on one of them throws
     * NullPointerException when it was never set, and NumberFormatException when the text is not a
     * number.
     */
    public static class StatisticBean {

        private String zje;
        private String qiankuan;
        private String num;
        private String nonum;
        private String refundAmount;
        private String mortagageAmt;
        private String returnMoney;

        public String getZje() {
            return zje;
        }

        public void setZje(String zje) {
            this.zje = zje;
        }

        public String getQiankuan() {
            return qiankuan;
        }

        public void setQiankuan(String qiankuan) {
            this.qiankuan = qiankuan;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getNonum() {
            return nonum;
        }

        public void setNonum(String nonum) {
            this.nonum = nonum;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public void setRefundAmount(String refundAmount) {
            this.refundAmount = refundAmount;
        }

        public String getMortagageAmt() {
            return mortagageAmt;
        }

        public void setMortagageAmt(String mortagageAmt) {
            this.mortagageAmt = mortagageAmt;
        }

        public String getReturnMoney() {
            return returnMoney;
        }

        public void setReturnMoney(String returnMoney) {
            this.returnMoney = returnMoney;
        }
    }

    /**
     * Unlike ProfitDetailsBean2.ListBean, this ListBean is the page wrapper, not a row. The rows
     * are the ListBeanX entries in its list.
     */
    public static class ListBean {

        /**
         * The paging ints default to 0 and are not tied to each other or to the list size. For
         * example, a list of 5 rows can sit beside totalRows 0 if that is what was set.
         */
        private int curPageSize;
        private int pageNum;
        private int pageSize;
        private int totalPages;
        private int totalRows;
        /**
         * The list is null until setList runs, and getList returns the same List object that was
         * passed in.
         */
        private List<ListBeanX> list;

        public int getCurPageSize() {
            return curPageSize;
        }

        public void setCurPageSize(int curPageSize) {
            this.curPageSize = curPageSize;
        }

        public List<ListBeanX> getList() {
            return list;
        }

        public void setList(List<ListBeanX> list) {
            this.list = list;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public int getTotalRows() {
            return totalRows;
        }

        public void setTotalRows(int totalRows) {
            this.totalRows = totalRows;
        }

        /**
         * One order row. Several of its names, such as qiankuan, refundAmount, mortagageAmt and
         * returnMoney, match StatisticBean fields, but no shown code sums the rows into those
         * totals.
         */
        public static class ListBeanX {

            /**
             * Fields like this one use underscores, with matching accessors such as
             * getPlace_order_time. Other fields use camelCase. Renaming either style changes the
             * bean property names derived from the accessors.
             */
            private String place_order_time;
            private String money;
            private String id;
            private String order_number;
            private String qiankuan;
            private String delivery_time;
            private String refundAmount;
            private String mortagageAmt;
            private String returnMoney;

            /**
             * report_order_status is free text; the class enforces no fixed set of values.
             */
            private String report_order_status;

            public String getMoney() {
                return money;
            }

            public void setMoney(String money) {
                this.money = money;
            }

            public String getQiankuan() {
                return qiankuan;
            }

            public void setQiankuan(String qiankuan) {
                this.qiankuan = qiankuan;
            }

            public String getOrder_number() {
                return order_number;
            }

            public void setOrder_number(String order_number) {
                this.order_number = order_number;
            }

            public String getPlace_order_time() {
                return place_order_time;
            }

            public void setPlace_order_time(String place_order_time) {
                this.place_order_time = place_order_time;
            }

            public String getReport_order_status() {
                return report_order_status;
            }

            public void setReport_order_status(String report_order_status) {
                this.report_order_status = report_order_status;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getDelivery_time() {
                return delivery_time;
            }

            public void setDelivery_time(String delivery_time) {
                this.delivery_time = delivery_time;
            }

            public String getRefundAmount() {
                return refundAmount;
            }

            public void setRefundAmount(String refundAmount) {
                this.refundAmount = refundAmount;
            }

            public String getMortagageAmt() {
                return mortagageAmt;
            }

            public void setMortagageAmt(String mortagageAmt) {
                this.mortagageAmt = mortagageAmt;
            }

            public String getReturnMoney() {
                return returnMoney;
            }

            public void setReturnMoney(String returnMoney) {
                this.returnMoney = returnMoney;
            }
        }
    }
}
