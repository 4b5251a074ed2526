/*
 * Holds a page of real-offer records, reached through getList().getList(). Each record carries
 * only its save time, update time and id.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class RealOfferListBean {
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
             * No setter or constructor writes these fields, so they keep whatever value the object
             * was built with, or null.
             */
            private String saveTime;
            private String updateTime;
            private String id;

            public String getSaveTime() {
                return saveTime;
            }

            public String getUpdateTime() {
                return updateTime;
            }

            public String getId() {
                return id;
            }
        }
    }
}
