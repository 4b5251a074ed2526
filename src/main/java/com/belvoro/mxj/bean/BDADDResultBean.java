/*
 * Carries one id string that can be read; no method in the class assigns it.
 */
package com.belvoro.mxj.bean;

public class BDADDResultBean {

    private String id;

    public String getId() {
        return id;
    }
}
