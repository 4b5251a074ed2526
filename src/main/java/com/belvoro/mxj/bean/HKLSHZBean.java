/*
 * Wraps a DataBean of three money figures, stored as Strings, on top of whatever BaseBean
 * declares. data is null until it is set. The figures are kept as given, and no arithmetic relates
 * changeMoney, realPayMoney and discountMoney.
 */
package com.belvoro.mxj.bean;

public class HKLSHZBean extends BaseBean{

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String changeMoney;
        private String realPayMoney;
        private String discountMoney;

        public String getChangeMoney() {
            return changeMoney;
        }

        public void setChangeMoney(String changeMoney) {
            this.changeMoney = changeMoney;
        }

        public String getRealPayMoney() {
            return realPayMoney;
        }

        public void setRealPayMoney(String realPayMoney) {
            this.realPayMoney = realPayMoney;
        }

        public String getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(String discountMoney) {
            this.discountMoney = discountMoney;
        }
    }
}
