/*
 * Models a goods list result: data holds a DataBeanX whose list holds DataBean rows, one per goods
 * item. DataBean is declared beside DataBeanX, not inside it, so it is referenced as
 * GoodsListBeanNew.DataBean. Rows expose counts and prices as strings and two flags as ints, all
 * read-only through getters.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class GoodsListBeanNew {

    private DataBeanX data;

    public DataBeanX getData() {
        return data;
    }

    public static class DataBeanX {

        private List<DataBean> list;

        public List<DataBean> getList() {
            return list;
        }
    }

    public static class DataBean {

        /**
         * Counts are strings, so parse them before comparing numerically; a null count is not the
         * same as zero.
         */
        private String countBatch;
        private String countPayMent;
        private String id;
        private String images;
        private String name;
        private String packagedType;
        private String sellingPrice;
        private String baseunitName;
        private String specification;
        private String unitName;
        /**
         * int flags read 0 when never set, the same as an explicit 0, so the two cases cannot be
         * told apart here.
         */
        private int isEnabled;
        private int isReportShow;
        private String countReportOrder;
        private String onecategoryName;
        /**
         * Unlike the two int flags, isStore is a String, so compare it as text, not as a number or
         * boolean.
         */
        private String isStore;

        public String getCountBatch() {
            return countBatch;
        }

        public String getCountPayMent() {
            return countPayMent;
        }

        public String getId() {
            return id;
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

        public String getSellingPrice() {
            return sellingPrice;
        }

        public String getBaseunitName() {
            return baseunitName;
        }

        public String getSpecification() {
            return specification;
        }

        public String getUnitName() {
            return unitName;
        }

        public int getIsEnabled() {
            return isEnabled;
        }

        public int getIsReportShow() {
            return isReportShow;
        }

        public String getCountReportOrder() {
            return countReportOrder;
        }

        public String getOnecategoryName() {
            return onecategoryName;
        }

        public String getIsStore() {
            return isStore;
        }
    }
}
