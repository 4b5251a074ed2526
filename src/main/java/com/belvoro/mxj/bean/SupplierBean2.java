/*
 * Holds suppliers as a flat id and name list under data, one level shallower than SupplierBean. It
 * extends BaseBean as well.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class SupplierBean2 extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
