/*
 * Models a mapping table reached through getList().getList(): each row pairs a productName and
 * unit with an originalProductName and originalUnit, plus an id.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class NameContrastTableBean {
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
            private String productName;
            private String unit;
            /**
             * The original pair is held beside the current pair; nothing in this class checks that
             * both are present or that they differ.
             */
            private String originalProductName;
            private String originalUnit;
            private String id;

            public String getProductName() {
                return productName;
            }

            public String getUnit() {
                return unit;
            }

            public String getOriginalProductName() {
                return originalProductName;
            }

            public String getOriginalUnit() {
                return originalUnit;
            }

            public String getId() {
                return id;
            }
        }
    }
}
