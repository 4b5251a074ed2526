/*
 * Reads a statistics list under data. Each row has a name, an xdSum count and money figures for
 * ordered, unsettled, discount, refund, yingjie and settled amounts, all as strings; code and
 * message come from BaseBean.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class XSTJBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Money values are text as sent, so totals across rows need parsing. XSTJBena1 carries a
         * single summary of the same kind, without discount and refund.
         */
        public static class ListBean {
            private String name;
            private String xdSum;
            private String orderMoney;
            private String noSettleMoney;
            private String discountMoney;
            private String refundMoney;
            private String yingjieMoney;
            private String settleMoney;

            public String getName() {
                return name;
            }

            public String getXdSum() {
                return xdSum;
            }

            public String getOrderMoney() {
                return orderMoney;
            }

            public String getNoSettleMoney() {
                return noSettleMoney;
            }

            public String getDiscountMoney() {
                return discountMoney;
            }

            public String getRefundMoney() {
                return refundMoney;
            }

            public String getYingjieMoney() {
                return yingjieMoney;
            }

            public String getSettleMoney() {
                return settleMoney;
            }
        }
    }
}
