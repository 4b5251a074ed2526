/*
 * Wraps a list of goods rows under a single list field. Each row exposes id, remarks, name, unit,
 * price and sort as strings. Remarks, name, unit and price have setters, so rows can be edited in
 * place, while id and sort stay read-only.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class BJBGoodsListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * getList returns the held list, so edits made through these setters change the rows the
     * wrapper holds.
     */
    public static class ListBean {

        private String id;
        private String remarks;
        private String goodsName;
        private String placeUnit;
        /**
         * Price stays as text; a caller converting it must handle null and non-numeric input
         * itself.
         */
        private String unitPrice;
        private String sort;

        public String getId() {
            return id;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public void setGoodsName(String goodsName) {
            this.goodsName = goodsName;
        }

        public String getPlaceUnit() {
            return placeUnit;
        }

        public void setPlaceUnit(String placeUnit) {
            this.placeUnit = placeUnit;
        }

        public String getUnitPrice() {
            return unitPrice;
        }

        public void setUnitPrice(String unitPrice) {
            this.unitPrice = unitPrice;
        }

        public String getSort() {
            return sort;
        }
    }
}
