/*
 * Lists quotation items by product name, unit and unit price, all as text and without ids. The
 * list getter returns null rather than an empty list when no list was set.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class QuotationGoodsListBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String unitPrice;
        private String unit;
        private String productName;

        public String getUnitPrice() {
            return unitPrice;
        }

        public String getUnit() {
            return unit;
        }

        public String getProductName() {
            return productName;
        }
    }
}
