/*
 * Wraps a list of batch goods rows. Each row is a Serializable record of a material, a mortgage
 * item stored in the same row, prices, and stock movement figures. Every row field is a string
 * with a getter only, so a row is read-only once filled, and each count or price has to be parsed
 * by whoever uses it.
 */
package com.belvoro.mxj.bean;

import java.io.Serializable;
import java.util.List;

public class BatchGoodsListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable, so a row can be serialized by itself; the outer wrapper does not implement
     * Serializable.
     */
    public static class ListBean implements Serializable {

        private String materialId;
        private String param1;
        private String param2;
        private String param3;
        private String param4;
        /**
         * The four busMaterialMortgage fields hold id, name, price and weight strings alongside
         * the material in the same row.
         */
        private String busMaterialMortgageId;
        private String busMaterialMortgageName;
        private String busMaterialMortgagePrice;
        private String busMaterialMortgageWeight;
        private String id;
        private String materialName;
        private String materialType;
        private String unitName;
        private String qtyName;
        private String materialspecs;
        private String materialSellingPrice;
        private String materialImage;
        private String type;
        /**
         * materialPrice and materialSellingPrice are kept independently; neither is derived from
         * the other.
         */
        private String materialPrice;
        /**
         * Income, out and current counts are separate stored values. Nothing here checks that
         * curNum equals incomeNum minus outNum: with incomeNum 10 and outNum 3, curNum is whatever
         * was loaded, not necessarily 7.
         */
        private String incomeNum;
        private String outNum;
        private String curNum;
        /**
         * A second set of income, out and current figures held beside the Num set; the class keeps
         * the two sets apart and does not convert between them.
         */
        private String incomeQty;
        private String outQty;
        private String curQty;
        private String zsj;
        private String zjj;

        public String getMaterialId() {
            return materialId;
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

        public String getType() {
            return type;
        }

        public String getMaterialPrice() {
            return materialPrice;
        }

        public String getIncomeNum() {
            return incomeNum;
        }

        public String getOutNum() {
            return outNum;
        }

        public String getCurNum() {
            return curNum;
        }

        public String getIncomeQty() {
            return incomeQty;
        }

        public String getOutQty() {
            return outQty;
        }

        public String getCurQty() {
            return curQty;
        }

        public String getZsj() {
            return zsj;
        }

        public String getZjj() {
            return zjj;
        }
    }
}
