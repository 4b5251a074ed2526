/*
 * Read-only goods row holding name, id, units, packaging type and remarks as strings. It has no
 * setters or constructor arguments, so each field stays null unless assigned outside ordinary
 * calls, such as by reflection.
 */
package com.belvoro.mxj.bean;

public class BDGoodsListBean {

    private String packagedType;
    private String baseunitName;
    private String unitName;
    private String name;
    private String id;
    private String remarks;

    public String getPackagedType() {
        return packagedType;
    }

    public String getBaseunitName() {
        return baseunitName;
    }

    public String getUnitName() {
        return unitName;
    }

    public String getName() {
        return name;
    }

    public String getId() {
        return id;
    }

    public String getRemarks() {
        return remarks;
    }
}
