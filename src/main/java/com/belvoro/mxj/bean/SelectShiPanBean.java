/*
 * Holds a flat list of product rows, each with a name, a unit and an inventory quantity.
 */
package com.belvoro.mxj.bean;

import java.math.BigDecimal;
import java.util.List;

public class SelectShiPanBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String productName;
        private String unit;
        /**
         * Unlike most quantities in these beans this is a BigDecimal, so it supports exact decimal
         * arithmetic. It may still be null.
         */
        private BigDecimal numInventory;

        public String getProductName() {
            return productName;
        }

        public String getUnit() {
            return unit;
        }

        public BigDecimal getNumInventory() {
            return numInventory;
        }
    }
}
