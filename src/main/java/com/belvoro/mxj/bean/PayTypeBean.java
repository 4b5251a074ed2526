/*
 * Names a payment option by name and type. select is the one mutable field and stays false until
 * setSelect changes it.
 */
package com.belvoro.mxj.bean;

public class PayTypeBean {
    private String name;
    private boolean select;
    private String type;

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getType() {
        return type;
    }
}
