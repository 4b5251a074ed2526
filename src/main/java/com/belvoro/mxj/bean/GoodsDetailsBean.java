/*
 * Extends BaseBean with one data object describing a single goods item: names, images, packaging,
 * units, specification, prices, category, four generic parameters and flags. Several references
 * come as id and name pairs (collective, busMaterialMortgage, unit, baseunit, onecategory). The
 * class keeps each half separately, so nothing guarantees that a name matches its id. All fields
 * are read-only.
 */
package com.belvoro.mxj.bean;

public class GoodsDetailsBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * isReportShow and isEnabled are primitive ints, so an absent value reads as 0, the same
         * as an explicit 0.
         */
        private int isReportShow;
        private String collectiveId;
        private String collectiveName;
        private String busMaterialMortgageId;
        private String busMaterialMortgageName;
        /**
         * images is one string, returned exactly as supplied, and nothing here splits it into
         * several entries.
         */
        private String images;
        private String name;
        private String packagedType;
        private String baseunitName;
        private String unitId;
        private String unitName;
        private String specification;
        private int isEnabled;
        private String baseunitId;
        /**
         * Both prices are strings, and parsing null or empty text with BigDecimal or Double
         * throws, so check them before arithmetic.
         */
        private String sellingPrice;
        private String stockPrice;
        /**
         * param1 to param4 are generic text slots that the class never interprets.
         */
        private String param1;
        private String param2;
        private String param3;
        private String param4;
        /**
         * Unlike the two int flags, isStore is a string, so test it with equals rather than a
         * numeric comparison.
         */
        private String isStore;
        private String onecategoryName;
        private String onecategoryId;

        public int getIsReportShow() {
            return isReportShow;
        }

        public String getCollectiveId() {
            return collectiveId;
        }

        public String getCollectiveName() {
            return collectiveName;
        }

        public String getBusMaterialMortgageId() {
            return busMaterialMortgageId;
        }

        public String getBusMaterialMortgageName() {
            return busMaterialMortgageName;
        }

        public String getImages() {
            return images;
        }

        public String getName() {
            return name;
        }

        public String getPackagedType() {
            return packagedType;
        }

        public String getBaseunitName() {
            return baseunitName;
        }

        public String getUnitId() {
            return unitId;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getSpecification() {
            return specification;
        }

        public int getIsEnabled() {
            return isEnabled;
        }

        public String getBaseunitId() {
            return baseunitId;
        }

        public String getSellingPrice() {
            return sellingPrice;
        }

        public String getStockPrice() {
            return stockPrice;
        }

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

        public String getIsStore() {
            return isStore;
        }

        public String getOnecategoryName() {
            return onecategoryName;
        }

        public String getOnecategoryId() {
            return onecategoryId;
        }
    }
}
