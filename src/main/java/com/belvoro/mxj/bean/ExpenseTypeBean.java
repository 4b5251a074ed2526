/*
 * Extends BaseBean with a data list of expense types, each a read-only name and id pair; the list
 * reads null until filled from outside.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class ExpenseTypeBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String id;

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }
    }
}
