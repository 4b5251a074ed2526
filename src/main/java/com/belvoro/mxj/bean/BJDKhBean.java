/*
 * Serializable customer entry holding an id plus a customer id and name; only id can be changed
 * after construction.
 */
package com.belvoro.mxj.bean;

import java.io.Serializable;

public class BJDKhBean implements Serializable {

    private String id;
    private String customerName;
    private String customerId;

    /**
     * Parameters run id, customerId, customerName, which differs from the field order. All three
     * are strings, so swapped arguments still compile.
     */
    public BJDKhBean(String id, String customerId, String customerName) {
        this.id = id;
        this.customerId = customerId;
        this.customerName = customerName;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerId() {
        return customerId;
    }
}
