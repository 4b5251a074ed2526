/*
 * Reads a summary of ordered goods and its total. Each row names a product, its categories, a
 * customer, a unit and a packaging type, with amounts as text, and heji carries the overall
 * figure. The rows sit two levels down, reached through getList().getList(), so either level can
 * be null when the answer lacks it.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class XDLTJBean {
    private ListBean list;
    private HejiBean heji;

    public ListBean getList() {
        return list;
    }

    public HejiBean getHeji() {
        return heji;
    }

    public static class ListBean {
        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public static class ListBeanX {
            /**
             * All three amount fields are strings, so any sum or comparison must parse them first.
             */
            private String placeAmountEachs;
            private String cusName;
            private String beizhuEach;
            private String onecategoryName;
            private String productName;
            private String uni;
            private String placeAmount;
            private String placeAmountEach;
            /**
             * This is the only field with a setter, so a screen can mark rows as selected. It is a
             * primitive, so a row starts false unless the JSON carries true.
             */
            private boolean select;
            private String productId;
            private String packagedType;
            private String categoryId;
            private String baseunitName;

            public String getPlaceAmountEachs() {
                return placeAmountEachs;
            }

            public String getCusName() {
                return cusName;
            }

            public String getBeizhuEach() {
                return beizhuEach;
            }

            public String getOnecategoryName() {
                return onecategoryName;
            }

            public String getProductName() {
                return productName;
            }

            public String getUni() {
                return uni;
            }

            public String getPlaceAmount() {
                return placeAmount;
            }

            public String getPlaceAmountEach() {
                return placeAmountEach;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getProductId() {
                return productId;
            }

            public String getPackagedType() {
                return packagedType;
            }

            public String getCategoryId() {
                return categoryId;
            }

            public String getBaseunitName() {
                return baseunitName;
            }
        }
    }

    /**
     * The total is wrapped in its own object, so reading it takes getHeji().getHeji().
     */
    public static class HejiBean {
        private String heji;

        public String getHeji() {
            return heji;
        }
    }
}
