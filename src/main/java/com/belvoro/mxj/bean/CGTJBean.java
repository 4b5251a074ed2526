/*
 * Carries a flat list of per-product rows, each with a name and id, a current number, a place
 * amount, chaZhi, a packaged type and two unit names. The class only exposes getters and computes
 * nothing, so chaZhi is whatever value was supplied and is not derived here from the other
 * numbers.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class CGTJBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String productName;
        private String productId;
        private String curNum;
        private String baseunitName;
        private String placeAmount;
        private String chaZhi;
        private String packagedType;
        private String unit;

        public String getProductName() {
            return productName;
        }

        public String getProductId() {
            return productId;
        }

        public String getCurNum() {
            return curNum;
        }

        public String getBaseunitName() {
            return baseunitName;
        }

        public String getPlaceAmount() {
            return placeAmount;
        }

        public String getChaZhi() {
            return chaZhi;
        }

        public String getPackagedType() {
            return packagedType;
        }

        public String getUnit() {
            return unit;
        }
    }
}
