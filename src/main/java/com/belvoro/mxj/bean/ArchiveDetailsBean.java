/*
 * Models a list of archived items for reading. Each item has an id, product name, unit and two
 * BigDecimal quantities, num and numInventory. Only numInventory has a setter, so it is the one
 * row value a caller can change. BigDecimal keeps these quantities exact, unlike the String
 * amounts in the submit beans.
 */
package com.belvoro.mxj.bean;

import java.math.BigDecimal;
import java.util.List;

public class ArchiveDetailsBean {

    private List<ListBean> list;

    /**
     * Returns the stored list itself, not a copy; it is null unless reflection filled it.
     */
    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String productName;
        private String unit;
        private BigDecimal numInventory;
        private BigDecimal num;

        public String getId() {
            return id;
        }

        public String getProductName() {
            return productName;
        }

        public String getUnit() {
            return unit;
        }

        public BigDecimal getNumInventory() {
            return numInventory;
        }

        /**
         * Replaces the reference only; num stays as loaded.
         */
        public void setNumInventory(BigDecimal numInventory) {
            this.numInventory = numInventory;
        }

        public BigDecimal getNum() {
            return num;
        }
    }
}
