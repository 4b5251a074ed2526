/*
 * Read-only template record. isdefault is a boxed Integer that may be null, so check it before
 * unboxing.
 */
package com.belvoro.mxj.bean;

public class PrintTemplateTicketBean {
    private String name;
    private String createTime;
    private Integer isdefault;
    private String id;

    public String getName() {
        return name;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getIsdefault() {
        return isdefault;
    }

    public String getId() {
        return id;
    }
}
