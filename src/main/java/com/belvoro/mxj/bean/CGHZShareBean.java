/*
 * Uses the same two-level wrapping: getList returns a ListBean, and that object's own getList
 * returns the rows. Each row holds an id and four time strings, startTime, startTimed, endTimed
 * and endTime. These are stored separately, and none is derived from another.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class CGHZShareBean {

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

            private String startTime;
            private String startTimed;
            private String endTimed;
            private String endTime;
            private String id;

            public String getStartTime() {
                return startTime;
            }

            public String getStartTimed() {
                return startTimed;
            }

            public String getEndTimed() {
                return endTimed;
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
