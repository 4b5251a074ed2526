/*
 * Read-only Bluetooth device entry; connect is a primitive boolean, so it reads false when never
 * set.
 */
package com.belvoro.mxj.bean;

public class BluetoothBean {

    private String name;
    private String address;
    private boolean connect;

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public boolean isConnect() {
        return connect;
    }
}
