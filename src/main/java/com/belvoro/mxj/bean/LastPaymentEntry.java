/*
 * Wraps a single DataBean under data inside a subclass of BaseBean, and DataBean repeats the 27
 * String fields of LastPaymentBean with the same names and accessors. Reading a value takes two
 * steps, getData() and then the field getter, and the first step returns null until setData is
 * called. Because DataBean is a separate type from LastPaymentBean, code holding one cannot pass
 * it where the other is expected.
 */
package com.belvoro.mxj.bean;

/**
 * Whatever BaseBean declares is inherited alongside data; only the data field is added here.
 */
public class LastPaymentEntry extends BaseBean {

    /**
     * Null until setData runs, so getData().getQty() and similar chains throw NullPointerException
     * on an unfilled entry.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * This is a static nested class, so it can be created without an enclosing LastPaymentEntry,
     * e.g. new LastPaymentEntry.DataBean(), and passed to setData afterwards.
     */
    public static class DataBean {

        /**
         * All fields start null and hold plain text, and no constructor or setter here validates
         * or converts them.
         */
        private String baseunitId;
        private String baseunitName;
        private String batchEntryId;
        private String batchId;
        private String batchNo;
        private String billNo;
        private String customerId;
        /**
         * discountAmt, like the other Amt and Price fields, must be parsed by the caller before
         * arithmetic. A value like "abc" is accepted here and only fails at parse time.
         */
        private String discountAmt;
        private String factor;
        private String materialId;
        private String materialname;
        private String materialspecs;
        private String materialspecsId;
        private String mid;
        private String mortagageAmt;
        /**
         * mortagageId, mortagageAmt and mortagageQty are set independently, so a record can carry
         * an amount with no id.
         */
        private String mortagageId;
        private String mortagageQty;
        private String packagedType;
        /**
         * qty, realQty and settleQty are three separate strings, and none is derived from another.
         */
        private String qty;
        private String realQty;
        private String remark;
        private String settleAmt;
        /**
         * settlePrice is not combined with any quantity here, so a caller computing a total must
         * parse both values itself.
         */
        private String settlePrice;
        private String settleQty;
        private String supplierId;
        private String unit;
        private String unitId;

        public String getBaseunitId() {
            return baseunitId;
        }

        public void setBaseunitId(String baseunitId) {
            this.baseunitId = baseunitId;
        }

        public String getBaseunitName() {
            return baseunitName;
        }

        public void setBaseunitName(String baseunitName) {
            this.baseunitName = baseunitName;
        }

        public String getBatchEntryId() {
            return batchEntryId;
        }

        public void setBatchEntryId(String batchEntryId) {
            this.batchEntryId = batchEntryId;
        }

        public String getBatchId() {
            return batchId;
        }

        /**
         * Replaces only batchId; batchNo and batchEntryId keep their previous values.
         */
        public void setBatchId(String batchId) {
            this.batchId = batchId;
        }

        public String getBatchNo() {
            return batchNo;
        }

        public void setBatchNo(String batchNo) {
            this.batchNo = batchNo;
        }

        public String getBillNo() {
            return billNo;
        }

        public void setBillNo(String billNo) {
            this.billNo = billNo;
        }

        public String getCustomerId() {
            return customerId;
        }

        public void setCustomerId(String customerId) {
            this.customerId = customerId;
        }

        public String getDiscountAmt() {
            return discountAmt;
        }

        public void setDiscountAmt(String discountAmt) {
            this.discountAmt = discountAmt;
        }

        public String getFactor() {
            return factor;
        }

        public void setFactor(String factor) {
            this.factor = factor;
        }

        public String getMaterialId() {
            return materialId;
        }

        public void setMaterialId(String materialId) {
            this.materialId = materialId;
        }

        public String getMaterialname() {
            return materialname;
        }

        public void setMaterialname(String materialname) {
            this.materialname = materialname;
        }

        public String getMaterialspecs() {
            return materialspecs;
        }

        public void setMaterialspecs(String materialspecs) {
            this.materialspecs = materialspecs;
        }

        public String getMaterialspecsId() {
            return materialspecsId;
        }

        public void setMaterialspecsId(String materialspecsId) {
            this.materialspecsId = materialspecsId;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getMortagageAmt() {
            return mortagageAmt;
        }

        public void setMortagageAmt(String mortagageAmt) {
            this.mortagageAmt = mortagageAmt;
        }

        public String getMortagageId() {
            return mortagageId;
        }

        public void setMortagageId(String mortagageId) {
            this.mortagageId = mortagageId;
        }

        public String getMortagageQty() {
            return mortagageQty;
        }

        public void setMortagageQty(String mortagageQty) {
            this.mortagageQty = mortagageQty;
        }

        public String getPackagedType() {
            return packagedType;
        }

        public void setPackagedType(String packagedType) {
            this.packagedType = packagedType;
        }

        public String getQty() {
            return qty;
        }

        /**
         * Stores the new reference as is, so an empty string is kept rather than turned into null.
         */
        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getRealQty() {
            return realQty;
        }

        public void setRealQty(String realQty) {
            this.realQty = realQty;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getSettleAmt() {
            return settleAmt;
        }

        public void setSettleAmt(String settleAmt) {
            this.settleAmt = settleAmt;
        }

        public String getSettlePrice() {
            return settlePrice;
        }

        public void setSettlePrice(String settlePrice) {
            this.settlePrice = settlePrice;
        }

        public String getSettleQty() {
            return settleQty;
        }

        public void setSettleQty(String settleQty) {
            this.settleQty = settleQty;
        }

        public String getSupplierId() {
            return supplierId;
        }

        public void setSupplierId(String supplierId) {
            this.supplierId = supplierId;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getUnitId() {
            return unitId;
        }

        /**
         * Changing unitId leaves unit, baseunitId and baseunitName as they were, so the id and
         * name pairs can drift apart if set separately.
         */
        public void setUnitId(String unitId) {
            this.unitId = unitId;
        }
    }
}
