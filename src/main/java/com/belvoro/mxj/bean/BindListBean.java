/*
 * Wraps a list of read-only entries, each holding a name, id and phone string; getList returns
 * null if the list was never assigned.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class BindListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String name;
        private String id;
        private String phone;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getPhone() {
            return phone;
        }
    }
}
