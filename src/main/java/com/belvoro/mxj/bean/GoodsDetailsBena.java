/*
 * Holds a single goods record: the outer object, which extends BaseBean, carries one DataBean
 * under data, and DataBean exposes descriptive text fields through getters only. No setter or
 * constructor writes any field, so each value stays null until something outside this class's code
 * fills it, such as reflection.
 */
package com.belvoro.mxj.bean;

public class GoodsDetailsBena extends BaseBean {

    /**
     * Never assigned here, so it may be null; check it before calling any DataBean getter.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * param1 to param4 are four separate free text slots; this class gives none of them a
         * fixed meaning or format.
         */
        private String param1;
        private String param2;
        private String param3;
        private String param4;
        private String supplierName;
        private String batchNoStr;
        private String packagedType;
        private String unitName;
        private String baseunitName;
        private String specification;
        private String image;
        private String name;
        private String batchEntryId;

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

        public String getSupplierName() {
            return supplierName;
        }

        public String getBatchNoStr() {
            return batchNoStr;
        }

        public String getPackagedType() {
            return packagedType;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getBaseunitName() {
            return baseunitName;
        }

        public String getSpecification() {
            return specification;
        }

        public String getImage() {
            return image;
        }

        public String getName() {
            return name;
        }

        public String getBatchEntryId() {
            return batchEntryId;
        }
    }
}
