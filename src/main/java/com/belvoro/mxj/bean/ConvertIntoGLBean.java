/*
 * Wraps a page of conversion rows two levels deep, each row holding a product name and unit, a
 * reduced number and unit, and an id. Every row field except id has a setter, so a row can be
 * edited in place while keeping its id, and nothing validates the new values.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class ConvertIntoGLBean {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {

        /**
         * Either this list or the outer list may be null, so check both before editing rows.
         */
        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public static class ListBeanX {

            private String reducedNum;
            private String reducedUnit;
            private String productName;
            private String unit;
            private String id;

            public String getReducedNum() {
                return reducedNum;
            }

            public void setReducedNum(String reducedNum) {
                this.reducedNum = reducedNum;
            }

            public String getReducedUnit() {
                return reducedUnit;
            }

            public void setReducedUnit(String reducedUnit) {
                this.reducedUnit = reducedUnit;
            }

            public String getProductName() {
                return productName;
            }

            public void setProductName(String productName) {
                this.productName = productName;
            }

            public String getUnit() {
                return unit;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public String getId() {
                return id;
            }
        }
    }
}
