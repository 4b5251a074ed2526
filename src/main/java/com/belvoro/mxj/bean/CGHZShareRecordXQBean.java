/*
 * Pairs one supplier header (id and name) with a list of product lines carrying name, unit,
 * purchase number and weight. Every field is read-only and stored as a string, so numeric lines
 * must be parsed by the caller.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class CGHZShareRecordXQBean {

    private InfoBean info;
    private List<ListBean> list;

    public InfoBean getInfo() {
        return info;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class InfoBean {

        private String purchaseSupplierId;
        private String purchaseSupplierName;

        public String getPurchaseSupplierId() {
            return purchaseSupplierId;
        }

        public String getPurchaseSupplierName() {
            return purchaseSupplierName;
        }
    }

    public static class ListBean {

        /**
         * Both quantities are strings, and parsing null or empty text with BigDecimal or Double
         * throws, so check them before arithmetic.
         */
        private String purchaseWeight;
        private String productName;
        private String unit;
        private String purchaseNum;

        public String getPurchaseWeight() {
            return purchaseWeight;
        }

        public String getProductName() {
            return productName;
        }

        public String getUnit() {
            return unit;
        }

        public String getPurchaseNum() {
            return purchaseNum;
        }
    }
}
