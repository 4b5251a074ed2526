/*
 * Holds a page of records reached through getList().getList(), each with remarks, a start and end
 * time as text, and an id.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class ShouldPurchaseBean {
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
            private String remarks;
            /**
             * Both times are strings; ordering or range checks need parsing first.
             */
            private String startTime;
            private String endTime;
            private String id;

            public String getRemarks() {
                return remarks;
            }

            public String getStartTime() {
                return startTime;
            }

            public String getEndTime() {
                return endTime;
            }

            public String getId() {
                return id;
            }
        }
    }
}
