/*
 * Models a list of per-product rows reached through getList().getList(), each with a product, its
 * category, a unit and several quantities. All quantities are strings, including kucun and
 * yingcaigou, so a caller parses them before comparing or summing.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class InventoryCGHZBean {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {

        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public static class ListBeanX {

            private String placeAmount;
            private String uni;
            private String productName;
            private String categoryName;
            /**
             * placeAmountEach is stored apart from placeAmount; nothing in this class derives one
             * from the other.
             */
            private String placeAmountEach;
            private String kucun;
            private String yingcaigou;

            public String getPlaceAmount() {
                return placeAmount;
            }

            public String getUni() {
                return uni;
            }

            public String getProductName() {
                return productName;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getPlaceAmountEach() {
                return placeAmountEach;
            }

            public String getKucun() {
                return kucun;
            }

            public String getYingcaigou() {
                return yingcaigou;
            }
        }
    }
}
