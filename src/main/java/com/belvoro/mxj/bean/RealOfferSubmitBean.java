/*
 * Builds a real-offer submission. The outer object only has setters and no getters, and it is
 * filled field by field. Its detail rows are created with their four main values, and the optional
 * onum is added afterwards.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class RealOfferSubmitBean {
    private String saveTime;
    private String remarks;
    /**
     * The list reference passed to setDetailsList is stored as given, so later changes to that
     * list show up here.
     */
    private List<ListBean> detailsList;

    public void setSaveTime(String saveTime) {
        this.saveTime = saveTime;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setDetailsList(List<ListBean> detailsList) {
        this.detailsList = detailsList;
    }

    public static class ListBean {
        /**
         * Not set by the constructor, so it stays null until setOnum is called.
         */
        private String onum;
        private String productName;
        private String num;
        private String unit;
        private String remarks;

        /**
         * Argument order is product name, quantity, unit, remarks; swapping two of these compiles
         * silently because all are strings.
         */
        public ListBean(String productName, String num, String unit, String remarks) {
            this.productName = productName;
            this.num = num;
            this.unit = unit;
            this.remarks = remarks;
        }

        public void setOnum(String onum) {
            this.onum = onum;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }
    }
}
