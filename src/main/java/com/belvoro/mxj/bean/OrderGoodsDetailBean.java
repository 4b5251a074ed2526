/*
 * Holds an order-detail response as plain data. The outer bean carries one DataBean, which carries
 * a list of FinReportDetailsListBean rows, and each row is a flat set of String fields plus one
 * wildcard list. Nothing here computes, validates or converts anything: each getter returns the
 * stored reference and each setter overwrites it. Callers reach a row through getData(), then
 * getFinReportDetailsList(), then an index, and each hop can yield null because no field is
 * initialised.
 */
package com.belvoro.mxj.bean;

import java.util.List;

/**
 * 订单详情
 */
public class OrderGoodsDetailBean extends BaseBean {


    /**
     * Starts as null, as object fields do in Java, and stays null until setData is called, so code
     * that reads rows must check it first.
     */
    private DataBean data;

    /**
     * Returns the same DataBean object held here, not a copy, so changes made through the result
     * are seen by every later caller of getData.
     */
    public DataBean getData() {
        return data;
    }

    /**
     * Replaces the held DataBean as a whole, so rows of the old one are not merged in, and passing
     * null leaves getData returning null.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Declared static, so an instance can be created on its own with new
     * OrderGoodsDetailBean.DataBean() without an outer bean; its only content is the row list.
     */
    public static class DataBean {
        /**
         * Null and empty mean different states here: null when never set, and an empty list when
         * set with no rows. Loops over it need a null check to avoid a NullPointerException.
         */
        private List<FinReportDetailsListBean> finReportDetailsList;

        /**
         * Hands back the live list, so adding, removing or reordering through it changes this
         * DataBean's rows directly.
         */
        public List<FinReportDetailsListBean> getFinReportDetailsList() {
            return finReportDetailsList;
        }

        /**
         * Keeps the caller's list object rather than copying it, so later edits the caller makes
         * to that list also show up through getFinReportDetailsList.
         */
        public void setFinReportDetailsList(List<FinReportDetailsListBean> finReportDetailsList) {
            this.finReportDetailsList = finReportDetailsList;
        }

        /**
         * One row of the list. It is also static, so rows can be built with new
         * OrderGoodsDetailBean.DataBean.FinReportDetailsListBean() and filled through the setters
         * below.
         */
        public static class FinReportDetailsListBean {

            /**
             * Every scalar field of the row is a String that starts as null. Identifiers such as
             * this one are text, so compare them with equals rather than ==, which checks object
             * identity.
             */
            private String baseunitId;
            /**
             * baseunitName, baseunitNameTwo and chBaseunitName are three independent fields;
             * setting one leaves the other two as they were.
             */
            private String baseunitName;
            private String baseunitNameTwo;
            private String batchEntryId;
            private String batchId;
            /**
             * batchNo and batchNoStr are stored separately, and nothing in this class builds one
             * from the other, so both must be set if both are read.
             */
            private String batchNo;
            private String batchNoStr;
            private String beizhu;
            private String categoryId;
            private String categoryName;
            /**
             * The ch-prefixed fields (chBaseunitName, chMaterialspecs, chPackagedType, chUnit) sit
             * beside unprefixed fields of similar names, and the class keeps no link between any
             * such pair.
             */
            private String chBaseunitName;
            private String chMaterialspecs;
            private String chPackagedType;
            private String chUnit;
            private String chaZhi;
            /**
             * chremark, chremark2 and chremark3 are three separate text slots, also independent of
             * remarks and beizhu. An unset slot reads back as null, not as an empty string.
             */
            private String chremark;
            private String chremark2;
            private String chremark3;
            private String chuhuoUnit;
            private String collateralName;
            /**
             * Counts and prices such as collateralNum and collateralPrice are held as text.
             * Arithmetic needs a parse such as new BigDecimal(collateralPrice), which throws on
             * null or on text that is not a number, so check the value before parsing.
             */
            private String collateralNum;
            private String collateralPi;
            private String collateralPrice;
            private String companyId;
            private String createBy;
            /**
             * createTime and the other time fields are plain strings. This class neither parses
             * them nor fixes their format, so comparing two times needs a parse with a format
             * known to the caller.
             */
            private String createTime;
            private String curNum;
            private String customName;
            private String customerId;
            /**
             * delFlag is kept as the text it was given. Rows are not filtered on it here, so the
             * list may hold rows with any value in this field.
             */
            private String delFlag;
            private String deliveryTime;
            /**
             * Money fields such as discountAmt are strings too: "0", "" and null are three
             * different stored values, and only "0" parses as a number.
             */
            private String discountAmt;
            private String dj;
            private String factor;
            private String finPaymentEntryId;
            private String finPaymentId;
            private String finReportOrderId;
            private String id;
            private String images;
            /**
             * inPrice, realPrice, sellingPrice and settlePrice are independent, and no getter
             * recomputes one price from another.
             */
            private String inPrice;
            private String materialId;
            private String materialname;
            private String materialspecs;
            private String packagedType;
            private String placeAmount;
            private String productId;
            private String productName;
            /**
             * profit and profitStr are separate fields, so setting profit does not update
             * profitStr.
             */
            private String profit;
            private String profitStr;
            /**
             * qty, realQty and settleQty are stored independently of subtotal and realAmount. With
             * qty set to "3" and realPrice set to "2", getSubtotal still returns whatever was last
             * passed to setSubtotal, not "6".
             */
            private String qty;
            private String realAmount;
            private String realPrice;
            private String realQty;
            private String remarks;
            private String reportOrderStatus;
            private String sellingPrice;
            private String settleAmt;
            private String settlePrice;
            private String settleQty;
            private String sort;
            private String sortStatus;
            private String sortTime;
            private String specification;
            private String subtotal;
            private String totalWeight;
            private String unit;
            private String unitId;
            private String updateBy;
            private String updateTime;
            private String userId;
            /**
             * The wildcard type List<?> lets the setter take a list of any element type. Elements
             * read from it come out as Object and need a cast, and nothing except null can be
             * added through it.
             */
            private List<?> idsArray;


            /**
             * Each accessor below follows one pattern: the getter returns the field unchanged, and
             * the setter overwrites it with the argument, null and the empty string included, with
             * no trimming or checks.
             */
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

            public String getBaseunitNameTwo() {
                return baseunitNameTwo;
            }

            public void setBaseunitNameTwo(String baseunitNameTwo) {
                this.baseunitNameTwo = baseunitNameTwo;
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

            public String getBatchNoStr() {
                return batchNoStr;
            }

            public void setBatchNoStr(String batchNoStr) {
                this.batchNoStr = batchNoStr;
            }

            public String getBeizhu() {
                return beizhu;
            }

            public void setBeizhu(String beizhu) {
                this.beizhu = beizhu;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }

            public String getChBaseunitName() {
                return chBaseunitName;
            }

            public void setChBaseunitName(String chBaseunitName) {
                this.chBaseunitName = chBaseunitName;
            }

            public String getChMaterialspecs() {
                return chMaterialspecs;
            }

            public void setChMaterialspecs(String chMaterialspecs) {
                this.chMaterialspecs = chMaterialspecs;
            }

            public String getChPackagedType() {
                return chPackagedType;
            }

            public void setChPackagedType(String chPackagedType) {
                this.chPackagedType = chPackagedType;
            }

            public String getChUnit() {
                return chUnit;
            }

            public void setChUnit(String chUnit) {
                this.chUnit = chUnit;
            }

            public String getChaZhi() {
                return chaZhi;
            }

            public void setChaZhi(String chaZhi) {
                this.chaZhi = chaZhi;
            }

            public String getChremark() {
                return chremark;
            }

            public void setChremark(String chremark) {
                this.chremark = chremark;
            }

            public String getChremark2() {
                return chremark2;
            }

            public void setChremark2(String chremark2) {
                this.chremark2 = chremark2;
            }

            public String getChremark3() {
                return chremark3;
            }

            public void setChremark3(String chremark3) {
                this.chremark3 = chremark3;
            }

            public String getChuhuoUnit() {
                return chuhuoUnit;
            }

            public void setChuhuoUnit(String chuhuoUnit) {
                this.chuhuoUnit = chuhuoUnit;
            }

            public String getCollateralName() {
                return collateralName;
            }

            public void setCollateralName(String collateralName) {
                this.collateralName = collateralName;
            }

            public String getCollateralNum() {
                return collateralNum;
            }

            public void setCollateralNum(String collateralNum) {
                this.collateralNum = collateralNum;
            }

            public String getCollateralPi() {
                return collateralPi;
            }

            public void setCollateralPi(String collateralPi) {
                this.collateralPi = collateralPi;
            }

            public String getCollateralPrice() {
                return collateralPrice;
            }

            public void setCollateralPrice(String collateralPrice) {
                this.collateralPrice = collateralPrice;
            }

            public String getCompanyId() {
                return companyId;
            }

            public void setCompanyId(String companyId) {
                this.companyId = companyId;
            }

            public String getCreateBy() {
                return createBy;
            }

            public void setCreateBy(String createBy) {
                this.createBy = createBy;
            }

            public String getCreateTime() {
                return createTime;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            public String getCurNum() {
                return curNum;
            }

            public void setCurNum(String curNum) {
                this.curNum = curNum;
            }

            public String getCustomName() {
                return customName;
            }

            public void setCustomName(String customName) {
                this.customName = customName;
            }

            public String getCustomerId() {
                return customerId;
            }

            public void setCustomerId(String customerId) {
                this.customerId = customerId;
            }

            public String getDelFlag() {
                return delFlag;
            }

            public void setDelFlag(String delFlag) {
                this.delFlag = delFlag;
            }

            public String getDeliveryTime() {
                return deliveryTime;
            }

            public void setDeliveryTime(String deliveryTime) {
                this.deliveryTime = deliveryTime;
            }

            public String getDiscountAmt() {
                return discountAmt;
            }

            public void setDiscountAmt(String discountAmt) {
                this.discountAmt = discountAmt;
            }

            public String getDj() {
                return dj;
            }

            public void setDj(String dj) {
                this.dj = dj;
            }

            public String getFactor() {
                return factor;
            }

            public void setFactor(String factor) {
                this.factor = factor;
            }

            public String getFinPaymentEntryId() {
                return finPaymentEntryId;
            }

            public void setFinPaymentEntryId(String finPaymentEntryId) {
                this.finPaymentEntryId = finPaymentEntryId;
            }

            public String getFinPaymentId() {
                return finPaymentId;
            }

            public void setFinPaymentId(String finPaymentId) {
                this.finPaymentId = finPaymentId;
            }

            public String getFinReportOrderId() {
                return finReportOrderId;
            }

            public void setFinReportOrderId(String finReportOrderId) {
                this.finReportOrderId = finReportOrderId;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            /**
             * Returns the same list that was given to setIdsArray, so its element type is whatever
             * the caller stored; a wrong cast fails at runtime with ClassCastException.
             */
            public List<?> getIdsArray() {
                return idsArray;
            }

            /**
             * Accepts, for example, a List<String> or a List<Integer> alike, because the field's
             * declared type does not keep the element type.
             */
            public void setIdsArray(List<?> idsArray) {
                this.idsArray = idsArray;
            }

            public String getImages() {
                return images;
            }

            public void setImages(String images) {
                this.images = images;
            }

            public String getInPrice() {
                return inPrice;
            }

            public void setInPrice(String inPrice) {
                this.inPrice = inPrice;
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

            public String getPackagedType() {
                return packagedType;
            }

            public void setPackagedType(String packagedType) {
                this.packagedType = packagedType;
            }

            public String getPlaceAmount() {
                return placeAmount;
            }

            public void setPlaceAmount(String placeAmount) {
                this.placeAmount = placeAmount;
            }

            public String getProductId() {
                return productId;
            }

            public void setProductId(String productId) {
                this.productId = productId;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getProfit() {
                return profit;
            }

            public void setProfit(String profit) {
                this.profit = profit;
            }

            public String getProfitStr() {
                return profitStr;
            }

            public void setProfitStr(String profitStr) {
                this.profitStr = profitStr;
            }

            public String getQty() {
                return qty;
            }

            public void setQty(String qty) {
                this.qty = qty;
            }

            public String getRealAmount() {
                return realAmount;
            }

            public void setRealAmount(String realAmount) {
                this.realAmount = realAmount;
            }

            public String getRealPrice() {
                return realPrice;
            }

            public void setRealPrice(String realPrice) {
                this.realPrice = realPrice;
            }

            public String getRealQty() {
                return realQty;
            }

            public void setRealQty(String realQty) {
                this.realQty = realQty;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getReportOrderStatus() {
                return reportOrderStatus;
            }

            public void setReportOrderStatus(String reportOrderStatus) {
                this.reportOrderStatus = reportOrderStatus;
            }

            public String getSellingPrice() {
                return sellingPrice;
            }

            public void setSellingPrice(String sellingPrice) {
                this.sellingPrice = sellingPrice;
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

            public String getSort() {
                return sort;
            }

            public void setSort(String sort) {
                this.sort = sort;
            }

            public String getSortStatus() {
                return sortStatus;
            }

            public void setSortStatus(String sortStatus) {
                this.sortStatus = sortStatus;
            }

            public String getSortTime() {
                return sortTime;
            }

            public void setSortTime(String sortTime) {
                this.sortTime = sortTime;
            }

            public String getSpecification() {
                return specification;
            }

            public void setSpecification(String specification) {
                this.specification = specification;
            }

            /**
             * Returns the stored subtotal text as is; it is not computed from qty and a price.
             */
            public String getSubtotal() {
                return subtotal;
            }

            public void setSubtotal(String subtotal) {
                this.subtotal = subtotal;
            }

            public String getTotalWeight() {
                return totalWeight;
            }

            public void setTotalWeight(String totalWeight) {
                this.totalWeight = totalWeight;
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

            public void setUnitId(String unitId) {
                this.unitId = unitId;
            }

            public String getUpdateBy() {
                return updateBy;
            }

            public void setUpdateBy(String updateBy) {
                this.updateBy = updateBy;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public void setUpdateTime(String updateTime) {
                this.updateTime = updateTime;
            }

            public String getUserId() {
                return userId;
            }

            public void setUserId(String userId) {
                this.userId = userId;
            }


            /**
             * Declared after the accessors, which Java allows for fields. Like the rest it starts
             * as null, and it is independent of unit, chUnit and chuhuoUnit.
             */
            private String realUnit;

            public String getRealUnit() {
                return realUnit;
            }

            /**
             * Overwrites realUnit only, so unit, chUnit and chuhuoUnit keep their values.
             */
            public void setRealUnit(String realUnit) {
                this.realUnit = realUnit;
            }
        }
    }
}
