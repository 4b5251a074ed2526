/*
 * Holds the detail rows of a real offer as a flat list under the outer object. Each row can be
 * edited in place for quantity, store unit and remarks, while name, update time and id only have
 * getters.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class RealOfferDetailsBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        /**
         * Quantity is stored as text; setNum takes whatever string it is given with no numeric
         * check.
         */
        private String num;
        private String storeProductName;
        private String storeUnit;
        private String updateTime;
        private String remarks;
        private String id;

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getStoreProductName() {
            return storeProductName;
        }

        public String getStoreUnit() {
            return storeUnit;
        }

        public void setStoreUnit(String storeUnit) {
            this.storeUnit = storeUnit;
        }

        public String getUpdateTime() {
            return updateTime;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getId() {
            return id;
        }
    }
}
