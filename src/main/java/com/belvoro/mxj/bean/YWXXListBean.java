/*
 * One row with a name, a weight, a price and an id, each kept as received text; with no setters,
 * only parsing fills it.
 */
package com.belvoro.mxj.bean;

public class YWXXListBean {
    private String name;
    private String weight;
    private String price;
    private String id;

    public String getName() {
        return name;
    }

    public String getWeight() {
        return weight;
    }

    public String getPrice() {
        return price;
    }

    public String getId() {
        return id;
    }
}
