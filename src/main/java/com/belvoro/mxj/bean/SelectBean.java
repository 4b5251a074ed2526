/*
 * Pairs an id and name with a selection flag for pick-one or pick-many lists. Only the flag can
 * change after construction.
 */
package com.belvoro.mxj.bean;

public class SelectBean {
    private String name;
    private String id;
    private boolean select;

    /**
     * Parameters run id, name, select, unlike the field order, and both strings share a type, so
     * swapped arguments still compile.
     */
    public SelectBean(String id, String name, boolean select) {
        this.id = id;
        this.name = name;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
