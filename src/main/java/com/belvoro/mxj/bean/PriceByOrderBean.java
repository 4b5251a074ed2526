/*
 * Lists products with a purchase unit and a purchase price, all as text. The list getter returns
 * null when no list was set, and the rows have no setters.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class PriceByOrderBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String productName;
        private String purchaseUnit;
        private String purchasePrice;

        public String getProductName() {
            return productName;
        }

        public String getPurchaseUnit() {
            return purchaseUnit;
        }

        public String getPurchasePrice() {
            return purchasePrice;
        }
    }
}
