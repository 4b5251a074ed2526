/*
 * Holds a page of priced products reached through getList().getList(). Each row carries category,
 * name, unit, an int type, a text price, an id and a select flag. Only the flag can change after
 * loading, which lets a list of rows be marked for a later step.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class SetFloatingValueBean {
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
            private String categoryName;
            private String productName;
            private String unit;
            /**
             * A primitive int, so a missing value reads as 0.
             */
            private int type;
            /**
             * Text, not a number; parse it before any arithmetic.
             */
            private String price;
            /**
             * Starts false and is toggled only through setSelect.
             */
            private boolean select;
            private String id;

            public String getCategoryName() {
                return categoryName;
            }

            public String getProductName() {
                return productName;
            }

            public String getUnit() {
                return unit;
            }

            public int getType() {
                return type;
            }

            public String getPrice() {
                return price;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getId() {
                return id;
            }
        }
    }
}
