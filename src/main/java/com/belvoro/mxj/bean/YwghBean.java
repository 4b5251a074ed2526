/*
 * Pairs a yw_id with a backCount; both are set only through the constructor, and there are no
 * getters.
 */
package com.belvoro.mxj.bean;

public class YwghBean {
    private String yw_id;
    private String backCount;

    public YwghBean(String yw_id, String backCount) {
        this.yw_id = yw_id;
        this.backCount = backCount;
    }
}
