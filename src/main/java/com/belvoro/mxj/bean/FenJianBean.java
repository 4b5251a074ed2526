/*
 * Extends BaseBean with one data object, not a list, describing a single line: material and
 * report-order names, supplier, batch, packaging, units, price, quantities, image, remark and four
 * generic parameters. Every field is a read-only string, returned exactly as filled and null when
 * absent, so numeric fields such as settlePrice, qty and realQty must be parsed by the caller.
 * Several identifiers sit side by side (id, materialId, finReportOrderDetailsId, batchEntryId), as
 * do three unit names (unit, baseunitName, bdBaseunitName), and none is derived from another, so
 * code must pick the one it needs.
 */
package com.belvoro.mxj.bean;

public class FenJianBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * param1 to param4 are generic slots, and the class gives them no meaning.
         */
        private String param1;
        private String param2;
        private String param3;
        private String param4;
        private String supplierName;
        private String batchNoStr;
        private String packagedType;
        private String unit;
        private String baseunitName;
        private String materialspecs;
        private String settlePrice;
        /**
         * qty and realQty are separate strings, and nothing here computes one from the other or
         * compares them.
         */
        private String qty;
        private String realQty;
        private String materialId;
        private String remark;
        private String image;
        /**
         * materialname and reportOrderMaterialName are independent, and neither falls back to the
         * other when null.
         */
        private String materialname;
        private String reportOrderMaterialName;
        private String id;
        private String finReportOrderDetailsId;
        private String batchEntryId;
        private String bdBaseunitName;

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

        public String getUnit() {
            return unit;
        }

        public String getBaseunitName() {
            return baseunitName;
        }

        public String getMaterialspecs() {
            return materialspecs;
        }

        public String getSettlePrice() {
            return settlePrice;
        }

        public String getQty() {
            return qty;
        }

        public String getRealQty() {
            return realQty;
        }

        public String getMaterialId() {
            return materialId;
        }

        public String getRemark() {
            return remark;
        }

        public String getImage() {
            return image;
        }

        public String getMaterialname() {
            return materialname;
        }

        public String getReportOrderMaterialName() {
            return reportOrderMaterialName;
        }

        public String getId() {
            return id;
        }

        public String getFinReportOrderDetailsId() {
            return finReportOrderDetailsId;
        }

        public String getBatchEntryId() {
            return batchEntryId;
        }

        public String getBdBaseunitName() {
            return bdBaseunitName;
        }
    }
}
