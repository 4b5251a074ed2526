/*
 * Holds a page of split records reached through getList().getList(). Each record pairs two
 * quantities with their own units under a name.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class SplitRecordBean {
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
            /**
             * The numbered pairs go together: num1 with unit1 and num2 with unit2. Nothing here
             * relates one pair to the other.
             */
            private String num2;
            private String unit2;
            private String num1;
            private String unit1;
            private String name;

            public String getNum2() {
                return num2;
            }

            public String getUnit2() {
                return unit2;
            }

            public String getNum1() {
                return num1;
            }

            public String getUnit1() {
                return unit1;
            }

            public String getName() {
                return name;
            }
        }
    }
}
