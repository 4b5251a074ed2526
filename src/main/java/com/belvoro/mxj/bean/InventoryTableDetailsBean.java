/*
 * Models an inventory detail result: list wraps a ListBean whose list holds ListBeanX change rows,
 * and t holds a TBean with two summary strings, rnum and cnum. Each row records a name, a type
 * code and type name, two times, a change amount and a unit.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class InventoryTableDetailsBean {

    private ListBean list;
    /**
     * TBean sits beside the row list, not inside it, so it is read independently of the rows.
     */
    private TBean t;

    public ListBean getList() {
        return list;
    }

    public TBean getT() {
        return t;
    }

    public static class ListBean {

        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public static class ListBeanX {

            private String name;
            private String typeName;
            private String orderTime;
            private String createTime;
            private String type;
            /**
             * changeNum is a string whose sign and decimal places are whatever text was stored;
             * parse it before arithmetic.
             */
            private String changeNum;
            private String unit;

            public String getName() {
                return name;
            }

            public String getTypeName() {
                return typeName;
            }

            public String getOrderTime() {
                return orderTime;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getType() {
                return type;
            }

            public String getChangeNum() {
                return changeNum;
            }

            public String getUnit() {
                return unit;
            }
        }
    }

    public static class TBean {

        /**
         * Both summary values are strings and are not computed from the rows in this class.
         */
        private String rnum;
        private String cnum;

        public String getRnum() {
            return rnum;
        }

        public String getCnum() {
            return cnum;
        }
    }
}
