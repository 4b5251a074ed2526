/*
 * Holds a page of update entries reached through getList().getList(). Each entry has a title, a
 * creation time as text and an id.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class UpdateBean {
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
            private String title;
            /**
             * Kept as text, so ordering by time needs parsing first.
             */
            private String createTime;
            private String id;

            public String getTitle() {
                return title;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getId() {
                return id;
            }
        }
    }
}
