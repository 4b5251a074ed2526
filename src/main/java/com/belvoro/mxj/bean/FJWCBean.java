/*
 * Extends BaseBean with a single data object whose only field, qiankuan, is a read-only string.
 */
package com.belvoro.mxj.bean;

public class FJWCBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String qiankuan;

        public String getQiankuan() {
            return qiankuan;
        }
    }
}
