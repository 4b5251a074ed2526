/*
 * Read-only record of an id, a name and a price, with the price held as text rather than a number.
 */
package com.belvoro.mxj.bean;

public class OverListBean {
    private String price;
    private String name;
    private String id;

    public String getPrice() {
        return price;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }
}
