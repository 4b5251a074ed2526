/*
 * Holds one message's id and content, both read-only strings.
 */
package com.belvoro.mxj.bean;

public class LastMsgBean {

    private String id;
    private String content;

    public String getId() {
        return id;
    }

    public String getContent() {
        return content;
    }
}
