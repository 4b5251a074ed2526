/*
 * Read-only record of one cloud device entry: a name, devid, dkey and id, all strings with no
 * setter or constructor to fill them.
 */
package com.belvoro.mxj.bean;

public class CloudSheBeiBean {

    private String name;
    private String devid;
    private String dkey;
    private String id;

    public String getName() {
        return name;
    }

    public String getDevid() {
        return devid;
    }

    public String getDkey() {
        return dkey;
    }

    public String getId() {
        return id;
    }
}
