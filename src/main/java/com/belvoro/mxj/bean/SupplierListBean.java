/*
 * Holds suppliers as a flat list of name, phone and id, without extending BaseBean.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class SupplierListBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /**
         * Phone is plain text with no format enforced here.
         */
        private String supplierPhone;
        private String id;

        public String getName() {
            return name;
        }

        public String getSupplierPhone() {
            return supplierPhone;
        }

        public String getId() {
            return id;
        }
    }
}
