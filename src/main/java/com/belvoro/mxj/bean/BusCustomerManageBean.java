/*
 * Read-only customer record with id, update time, phone and name, all strings; updateTime must be
 * parsed before any date comparison.
 */
package com.belvoro.mxj.bean;

public class BusCustomerManageBean {

    private String id;
    private String updateTime;
    private String customerPhone;
    private String name;

    public String getId() {
        return id;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getName() {
        return name;
    }
}
