/*
 * Serializable, read-only record of a device with name, address and id strings.
 */
package com.belvoro.mxj.bean;

import java.io.Serializable;

public class BindDeviceListBean implements Serializable {

    private String name;
    private String address;
    private String id;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public String getId() {
        return id;
    }
}
