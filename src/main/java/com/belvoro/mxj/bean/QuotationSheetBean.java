/*
 * Lists quotation sheets nested as list.list, with each row giving an id, a name and a time
 * window.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class QuotationSheetBean {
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
             * isLimitTime is text, not a boolean. startTime and endTime are unparsed strings, and
             * nothing here checks that they are present or that start comes before end.
             */
            private String isLimitTime;
            private String startTime;
            private String endTime;
            private String name;
            private String id;

            public String getIsLimitTime() {
                return isLimitTime;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getName() {
                return name;
            }

            public String getId() {
                return id;
            }
        }
    }
}
