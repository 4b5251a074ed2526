/*
 * Holds a flat list of category entries, each an id and name pair; unlike the two-level beans,
 * getList() returns the rows directly.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class GoodsReferenceFLBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String categoryId;
        private String categoryName;

        public String getCategoryId() {
            return categoryId;
        }

        public String getCategoryName() {
            return categoryName;
        }
    }
}
