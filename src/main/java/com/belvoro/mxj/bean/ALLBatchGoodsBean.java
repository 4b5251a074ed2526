/*
 * Holds a list of batches, each with a supplier name, a batch number string and the entries in
 * that batch. Every value is a String or a list, and only getters are declared, so each field is
 * null until something writes it directly.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class ALLBatchGoodsBean {

    private List<FinBatchManageListBean> finBatchManageList;

    public List<FinBatchManageListBean> getFinBatchManageList() {
        return finBatchManageList;
    }

    /**
     * One batch. Its entries hang below it, so a caller walks the batches first and then the
     * entries of each.
     */
    public static class FinBatchManageListBean {

        private List<FinBatchManageEntryListBean> finBatchManageEntryList;
        private String supplierName;
        /**
         * Kept as text, so it is shown as given and never parsed here.
         */
        private String batchNoStr;

        public List<FinBatchManageEntryListBean> getFinBatchManageEntryList() {
            return finBatchManageEntryList;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public String getBatchNoStr() {
            return batchNoStr;
        }

        /**
         * One entry of a batch. It pairs the material's own id, name, type, unit, spec, selling
         * price and image with a second set of busMaterialMortgage id, name, price and weight.
         * param1 to param4 are only stored and returned.
         */
        public static class FinBatchManageEntryListBean {

            private String param1;
            private String param2;
            private String param3;
            private String param4;
            private String busMaterialMortgageId;
            private String busMaterialMortgageName;
            /**
             * Price and weight are strings, so any sum or comparison needs the caller to parse
             * them first, and a non-numeric value fails there, not here.
             */
            private String busMaterialMortgagePrice;
            private String busMaterialMortgageWeight;
            private String id;
            private String materialName;
            private String materialId;
            private String materialType;
            private String unitName;
            private String qtyName;
            private String materialspecs;
            /**
             * The selling price is a string as well, and an empty or null value reaches the caller
             * unchanged.
             */
            private String materialSellingPrice;
            private String materialImage;

            public String getParam1() {
                return param1;
            }

            public String getParam2() {
                return param2;
            }

            public String getParam3() {
                return param3;
            }

            public String getParam4() {
                return param4;
            }

            public String getBusMaterialMortgageId() {
                return busMaterialMortgageId;
            }

            public String getBusMaterialMortgageName() {
                return busMaterialMortgageName;
            }

            public String getBusMaterialMortgagePrice() {
                return busMaterialMortgagePrice;
            }

            public String getBusMaterialMortgageWeight() {
                return busMaterialMortgageWeight;
            }

            public String getId() {
                return id;
            }

            public String getMaterialName() {
                return materialName;
            }

            public String getMaterialId() {
                return materialId;
            }

            public String getMaterialType() {
                return materialType;
            }

            public String getUnitName() {
                return unitName;
            }

            public String getQtyName() {
                return qtyName;
            }

            public String getMaterialspecs() {
                return materialspecs;
            }

            public String getMaterialSellingPrice() {
                return materialSellingPrice;
            }

            public String getMaterialImage() {
                return materialImage;
            }
        }
    }
}
