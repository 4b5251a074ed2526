/*
 * Holds a pair of strings, originalProductName and originalUnit, fixed at construction and
 * replaceable later through the setters.
 */
package com.belvoro.mxj.bean;

public class KCBChangeBean {
    private String originalProductName;
    private String originalUnit;
    /**
     * This is the only constructor, so every instance must be given both values. Nulls are stored
     * as passed, without checks.
     */
    public KCBChangeBean(String originalProductName,String originalUnit){
        this.originalProductName = originalProductName;
        this.originalUnit = originalUnit;
    }

    public String getOriginalProductName() {
        return originalProductName;
    }

    public void setOriginalProductName(String originalProductName) {
        this.originalProductName = originalProductName;
    }

    public String getOriginalUnit() {
        return originalUnit;
    }

    public void setOriginalUnit(String originalUnit) {
        this.originalUnit = originalUnit;
    }
}
