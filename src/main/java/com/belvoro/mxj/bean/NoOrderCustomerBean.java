/*
 * Models a two-level list of customer rows, each with a name and a last report time string.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class NoOrderCustomerBean {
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
            private String name;
            /**
             * lastReportTime is plain text; parse it before comparing times.
             */
            private String lastReportTime;

            public String getName() {
                return name;
            }

            public String getLastReportTime() {
                return lastReportTime;
            }
        }
    }
}
