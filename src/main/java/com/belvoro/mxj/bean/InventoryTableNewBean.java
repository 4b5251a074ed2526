/*
 * Models a list of stock rows reached through getList().getList(), each with an id, category,
 * name, num and unit. Only select can change after creation; it defaults to false and has both a
 * getter and a setter.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class InventoryTableNewBean {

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

            private String id;
            private String categoryName;
            private String name;
            /**
             * num is text, so parse it before comparing quantities.
             */
            private String num;
            private String unit;
            /**
             * setSelect writes only this row's field, so selecting one row never clears another.
             */
            private boolean select;

            public String getId() {
                return id;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getName() {
                return name;
            }

            public String getNum() {
                return num;
            }

            public String getUnit() {
                return unit;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
