/*
 * Extends BaseBean with a data object holding a list of categories, each a read-only name, onum
 * and id. Categories are reached through getData().getList(), and either step can return null.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class GoodsCategoryBean extends BaseBean {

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

            private String name;
            private String onum;
            private String id;

            public String getName() {
                return name;
            }

            public String getOnum() {
                return onum;
            }

            public String getId() {
                return id;
            }
        }
    }
}
