/*
 * Reads an answer whose data object holds a list of title and id pairs, with code and message from
 * BaseBean and the list one level down under data.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class UseWordFlBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String title;
            private String id;

            public String getTitle() {
                return title;
            }

            public String getId() {
                return id;
            }
        }
    }
}
