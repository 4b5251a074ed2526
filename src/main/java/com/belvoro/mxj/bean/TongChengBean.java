/*
 * Holds a flat list of entries under data, each with a name, an id and an images string. It
 * extends BaseBean.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class TongChengBean extends BaseBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String id;
        private String images;

        /**
         * Sets only id and name, so images stays null for entries built this way.
         */
        public DataBean(String id, String name) {
            this.id = id;
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public String getId() {
            return id;
        }

        public String getImages() {
            return images;
        }
    }
}
