/*
 * Wraps a list of goods rows. Each row's select flag is its only mutable value, so callers can
 * mark rows without altering their other data.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class BatchGoodsBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        /**
         * Primitive booleans default to false, so a row with no value reads as not existing and
         * not selected.
         */
        private boolean isExistPiCi;
        private boolean select;
        private String id;
        private String name;
        private String packagedType;
        private String sellingPrice;
        private String baseunitName;
        private String unitName;
        private String specification;
        private String image;

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getPackagedType() {
            return packagedType;
        }

        public String getSellingPrice() {
            return sellingPrice;
        }

        public String getBaseunitName() {
            return baseunitName;
        }

        public String getUnitName() {
            return unitName;
        }

        public String getSpecification() {
            return specification;
        }

        public String getImage() {
            return image;
        }

        /**
         * The getter is named isIsExistPiCi, doubling the is prefix onto the field name; callers
         * must use that exact name.
         */
        public boolean isIsExistPiCi() {
            return isExistPiCi;
        }
    }
}
