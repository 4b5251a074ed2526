/*
 * Reads one summary record under data, with an xdSum count and ordered, unsettled, yingjie and
 * settled money as text. Unlike XSTJBean, it holds one object rather than a list and has no name,
 * discount or refund.
 */
package com.belvoro.mxj.bean;

public class XSTJBena1 extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String xdSum;
        private String orderMoney;
        private String noSettleMoney;
        private String yingjieMoney;
        private String settleMoney;

        public String getXdSum() {
            return xdSum;
        }

        public String getOrderMoney() {
            return orderMoney;
        }

        public String getNoSettleMoney() {
            return noSettleMoney;
        }

        public String getYingjieMoney() {
            return yingjieMoney;
        }

        public String getSettleMoney() {
            return settleMoney;
        }
    }
}
