/*
 * Holds a list of stock rows, each with a name, a unit, seven BigDecimal quantities and a
 * selection flag, and derives one text figure from three of those quantities. The quantities are
 * null until set and getCountInventory reads them directly, so rows must be filled before it is
 * called.
 */
package com.belvoro.mxj.bean;

import java.math.BigDecimal;
import java.util.List;

public class KuCunListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {
        private String name;
        private String unit;
        /**
         * BigDecimal keeps decimal quantities exact, unlike the double amounts in
         * KHProfitTableBean.
         */
        private BigDecimal qichu;
        private BigDecimal ru;
        private BigDecimal rutui;
        private BigDecimal chu;
        private BigDecimal chutui;
        private BigDecimal sunhao;
        private BigDecimal shengyu;

        /**
         * Defaults to false and is changed only through setSelect.
         */
        private boolean isSelect;

        private String countInventory;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public BigDecimal getQichu() {
            return qichu;
        }

        public void setQichu(BigDecimal qichu) {
            this.qichu = qichu;
        }

        public BigDecimal getRu() {
            return ru;
        }

        public void setRu(BigDecimal ru) {
            this.ru = ru;
        }

        public BigDecimal getRutui() {
            return rutui;
        }

        public void setRutui(BigDecimal rutui) {
            this.rutui = rutui;
        }

        public BigDecimal getChu() {
            return chu;
        }

        public void setChu(BigDecimal chu) {
            this.chu = chu;
        }

        public BigDecimal getChutui() {
            return chutui;
        }

        public void setChutui(BigDecimal chutui) {
            this.chutui = chutui;
        }

        public BigDecimal getSunhao() {
            return sunhao;
        }

        public void setSunhao(BigDecimal sunhao) {
            this.sunhao = sunhao;
        }

        public BigDecimal getShengyu() {
            return shengyu;
        }

        public void setShengyu(BigDecimal shengyu) {
            this.shengyu = shengyu;
        }

        // Computed from remaining + in - out; the stored field is not used here
        public String getCountInventory() {
            // Throws NullPointerException if shengyu, ru or chu is null; qichu, rutui, chutui and
            // sunhao take no part. The result keeps the largest scale of the three, e.g. shengyu
            // 10.50, ru 2, chu 1 gives 10.50 + 2 = 12.50, minus 1, returned as "11.50".
            return shengyu.add(ru).subtract(chu).toString();
        }

        public void setCountInventory(String countInventory) {
            this.countInventory = countInventory;
        }
    }
}
