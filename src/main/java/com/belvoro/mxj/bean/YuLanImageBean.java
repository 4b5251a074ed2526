/*
 * Reads an answer whose data is one plain string, inside BaseBean's envelope.
 */
package com.belvoro.mxj.bean;

public class YuLanImageBean extends BaseBean {
    private String data;

    public String getData() {
        return data;
    }
}
