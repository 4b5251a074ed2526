/*
 * Holds one record of 27 String fields covering unit, batch, bill, customer and supplier ids,
 * material details, mortagage values, quantities and settle figures, each exposed through a getter
 * and a setter. Nothing is computed or validated: every field starts null and keeps whatever text
 * is set. The same field set appears in LastPaymentEntry.DataBean, but neither class converts to
 * the other, so moving data between them means copying each field by hand.
 */
package com.belvoro.mxj.bean;

/**
 * Has only the implicit no-argument constructor, so an instance starts with all fields null and is
 * filled through setters.
 */
public class LastPaymentBean {

    /**
     * baseunitId and baseunitName sit beside unitId and unit as separate pairs, and setting one
     * pair does not touch the other.
     */
    private String baseunitId;
    private String baseunitName;
    /**
     * batchEntryId, batchId and batchNo are independent strings, and nothing here ties an entry id
     * to its batch.
     */
    private String batchEntryId;
    private String batchId;
    private String batchNo;
    private String billNo;
    private String customerId;
    /**
     * Amounts such as discountAmt are text, so a caller doing arithmetic must parse them first.
     * Parsing "12.50" with BigDecimal keeps it exact, while Double.parseDouble cannot hold a value
     * like "0.1" exactly.
     */
    private String discountAmt;
    /**
     * factor is stored as text with no numeric check, so a malformed value only fails when a
     * caller parses it.
     */
    private String factor;
    private String materialId;
    private String materialname;
    private String materialspecs;
    private String materialspecsId;
    private String mid;
    /**
     * The three mortagage fields are set separately, and nothing enforces that mortagageAmt and
     * mortagageQty belong to the same mortagageId.
     */
    private String mortagageAmt;
    private String mortagageId;
    private String mortagageQty;
    private String packagedType;
    /**
     * qty and realQty are separate strings that are never compared here, so they may differ or
     * either may be null.
     */
    private String qty;
    private String realQty;
    private String remark;
    /**
     * settleAmt, settlePrice and settleQty are stored independently, and none is computed from the
     * others.
     */
    private String settleAmt;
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

    /**
     * This is the last accessor pair. Like all the others, it returns and stores the reference
     * unchanged, with no trimming or null handling.
     */
    public String getUnitId() {
        return unitId;
    }

    public void setUnitId(String unitId) {
        this.unitId = unitId;
    }
}
