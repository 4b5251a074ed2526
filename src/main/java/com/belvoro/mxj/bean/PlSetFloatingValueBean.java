/*
 * Carries one id, which is set only through the constructor and has no getter.
 */
package com.belvoro.mxj.bean;

public class PlSetFloatingValueBean {
    private String id;

    public PlSetFloatingValueBean(String id) {
        this.id = id;
    }
}
