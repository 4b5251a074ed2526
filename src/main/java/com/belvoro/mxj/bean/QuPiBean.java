/*
 * Extends BaseBean with a data list of rows, each holding an id and the jin value as text. data is
 * null when not set.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class QuPiBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String jin;
        private String id;

        public String getJin() {
            return jin;
        }

        public String getId() {
            return id;
        }
    }
}
