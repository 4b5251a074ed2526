/*
 * Builds a submit payload: a save date plus a list of product lines, each with a name, a unit and
 * two BigDecimal quantities. The outer class has setters but no getters, so its values can only be
 * read reflectively.
 */
package com.belvoro.mxj.bean;

import java.math.BigDecimal;
import java.util.List;

public class CunDangSubmitBean {

    private String saveDate;
    private List<ListBean> detailsList;

    public void setSaveDate(String saveDate) {
        this.saveDate = saveDate;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show up
     * in this bean.
     */
    public void setDetailsList(List<ListBean> detailsList) {
        this.detailsList = detailsList;
    }

    public static class ListBean {

        private String productName;
        private BigDecimal numInventory;
        private String unit;
        private BigDecimal num;

        public ListBean() {
        }

        /**
         * The argument order is num then numInventory, the reverse of the field declarations;
         * swapping them silently records each quantity in the other's place.
         */
        public ListBean(String productName, BigDecimal num, BigDecimal numInventory, String unit) {
            this.productName = productName;
            this.num = num;
            this.numInventory = numInventory;
            this.unit = unit;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public BigDecimal getNumInventory() {
            return numInventory;
        }

        public void setNumInventory(BigDecimal numInventory) {
            this.numInventory = numInventory;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setNum(BigDecimal num) {
            this.num = num;
        }
    }
}
