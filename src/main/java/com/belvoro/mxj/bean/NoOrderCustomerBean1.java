/*
 * Holds a flat list of customers, each with a name, phone, id and select flag; unlike
 * NoOrderCustomerBean, getList() returns the rows directly.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class NoOrderCustomerBean1 {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String name;
        private String customerPhone;
        /**
         * Starts false and is the only field with a setter; setting it touches this row alone.
         */
        private boolean select;
        private String id;

        public String getName() {
            return name;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getId() {
            return id;
        }
    }
}
