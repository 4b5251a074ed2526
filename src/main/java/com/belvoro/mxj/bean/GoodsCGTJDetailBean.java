/*
 * Holds one page of line-item rows and a separate summary object, as plain getter/setter data with
 * no logic. The outer object links a HejiBean, whose only value is settleAmtSum, to a PageVoBean
 * that carries paging counters and a List of ListBean rows. Nothing ties the summary to the rows,
 * so settleAmtSum is never recomputed from the rows' settleAmt values. Every field, including
 * counts and amounts, is a String. Callers must parse numbers themselves and must expect null for
 * anything that was never set.
 */
package com.belvoro.mxj.bean;

import java.util.List;

/**
 * The class has only the implicit no-argument constructor, so heji and pageVo both start null. A
 * reader must null-check each of them before reaching into its nested values.
 */
public class GoodsCGTJDetailBean {

    private HejiBean heji;
    private PageVoBean pageVo;

    public HejiBean getHeji() {
        return heji;
    }

    public void setHeji(HejiBean heji) {
        this.heji = heji;
    }

    public PageVoBean getPageVo() {
        return pageVo;
    }

    public void setPageVo(PageVoBean pageVo) {
        this.pageVo = pageVo;
    }

    /**
     * Being a static nested class, HejiBean can be created without an outer instance. Its one
     * field is a String, so a missing sum reads as null rather than as zero.
     */
    public static class HejiBean {

        private String settleAmtSum;

        public String getSettleAmtSum() {
            return settleAmtSum;
        }

        public void setSettleAmtSum(String settleAmtSum) {
            this.settleAmtSum = settleAmtSum;
        }
    }

    /**
     * Paging values are kept as text. For example, a pageNum of "2" must be parsed before any
     * arithmetic. Nothing here checks that pageNum stays within totalPages, or that the list size
     * matches curPageSize or pageSize.
     */
    public static class PageVoBean {

        private String curPageSize;
        private String pageNum;
        private String pageSize;
        private String totalPages;
        private String totalRows;
        /**
         * The list is held by reference. getList returns the same List that was passed to setList,
         * so a change made through either one is seen by both. The field is null until setList is
         * called.
         */
        private List<ListBean> list;

        public String getCurPageSize() {
            return curPageSize;
        }

        public void setCurPageSize(String curPageSize) {
            this.curPageSize = curPageSize;
        }

        public String getPageNum() {
            return pageNum;
        }

        public void setPageNum(String pageNum) {
            this.pageNum = pageNum;
        }

        public String getPageSize() {
            return pageSize;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public String getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(String totalPages) {
            this.totalPages = totalPages;
        }

        public String getTotalRows() {
            return totalRows;
        }

        public void setTotalRows(String totalRows) {
            this.totalRows = totalRows;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Each ListBean is one row. Several fields come in pairs, such as unit/chUnit,
         * packagedType/chPackagedType, baseunitName/chBaseunitName and realQty/chQty. The class
         * keeps the two halves of each pair independent and does no conversion between them.
         */
        public static class ListBean {

            private String baseunitName;
            private String billNo;
            private String chBaseunitName;
            private String chPackagedType;
            private String chQty;
            private String chUnit;
            private String customerPhone;
            private String finReportOrderId;
            /**
             * materialAmt, placeAmount, settleAmt and settlePrice are separate stored strings. No
             * price-times-quantity product is computed here, so each getter returns exactly what
             * was set, or null.
             */
            private String materialAmt;
            private String materialId;
            private String materialname;
            private String name;
            private String packagedType;
            private String placeAmount;
            private String realQty;
            private String settleAmt;
            private String settlePrice;
            private String unit;
            private String realUnit;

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

            public String getMaterialAmt() {
                return materialAmt;
            }

            public void setMaterialAmt(String materialAmt) {
                this.materialAmt = materialAmt;
            }

            public String getSettlePrice() {
                return settlePrice;
            }

            public void setSettlePrice(String settlePrice) {
                this.settlePrice = settlePrice;
            }

            public String getPackagedType() {
                return packagedType;
            }

            public void setPackagedType(String packagedType) {
                this.packagedType = packagedType;
            }

            public String getRealQty() {
                return realQty;
            }

            public void setRealQty(String realQty) {
                this.realQty = realQty;
            }

            public String getChQty() {
                return chQty;
            }

            public void setChQty(String chQty) {
                this.chQty = chQty;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getBaseunitName() {
                return baseunitName;
            }

            public void setBaseunitName(String baseunitName) {
                this.baseunitName = baseunitName;
            }

            public String getChUnit() {
                return chUnit;
            }

            public void setChUnit(String chUnit) {
                this.chUnit = chUnit;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getChBaseunitName() {
                return chBaseunitName;
            }

            public void setChBaseunitName(String chBaseunitName) {
                this.chBaseunitName = chBaseunitName;
            }

            public String getBillNo() {
                return billNo;
            }

            public void setBillNo(String billNo) {
                this.billNo = billNo;
            }

            public String getChPackagedType() {
                return chPackagedType;
            }

            public void setChPackagedType(String chPackagedType) {
                this.chPackagedType = chPackagedType;
            }

            public String getPlaceAmount() {
                return placeAmount;
            }

            public void setPlaceAmount(String placeAmount) {
                this.placeAmount = placeAmount;
            }

            public String getCustomerPhone() {
                return customerPhone;
            }

            public void setCustomerPhone(String customerPhone) {
                this.customerPhone = customerPhone;
            }

            public String getSettleAmt() {
                return settleAmt;
            }

            public void setSettleAmt(String settleAmt) {
                this.settleAmt = settleAmt;
            }

            public String getFinReportOrderId() {
                return finReportOrderId;
            }

            public void setFinReportOrderId(String finReportOrderId) {
                this.finReportOrderId = finReportOrderId;
            }

            /**
             * realUnit is declared apart from unit and chUnit. It is a third independent string
             * and is not derived from either of them.
             */
            public String getRealUnit() {
                return realUnit;
            }

            public void setRealUnit(String realUnit) {
                this.realUnit = realUnit;
            }
        }
    }
}
