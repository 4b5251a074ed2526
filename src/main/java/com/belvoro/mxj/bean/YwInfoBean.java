/*
 * Carries four string values describing one item: an id, a name, a price and a weight. Nothing is
 * parsed or validated, so price and weight stay as the text they were given.
 */
package com.belvoro.mxj.bean;

public class YwInfoBean {

    private String busMaterialMortgageId;
    private String busMaterialMortgageName;
    private String busMaterialMortgagePrice;
    private String busMaterialMortgageWeight;

    /**
     * Leaves every field null; values are then filled through the setters.
     */
    public YwInfoBean() {
    }

    /**
     * Assigns the arguments in declaration order: id, name, price, weight. Swapping two string
     * arguments at a call site still compiles but stores them in the wrong fields.
     */
    public YwInfoBean(String busMaterialMortgageId, String busMaterialMortgageName, String busMaterialMortgagePrice, String busMaterialMortgageWeight) {
        this.busMaterialMortgageId = busMaterialMortgageId;
        this.busMaterialMortgageName = busMaterialMortgageName;
        this.busMaterialMortgagePrice = busMaterialMortgagePrice;
        this.busMaterialMortgageWeight = busMaterialMortgageWeight;
    }

    public String getBusMaterialMortgageId() {
        return busMaterialMortgageId;
    }

    public void setBusMaterialMortgageId(String busMaterialMortgageId) {
        this.busMaterialMortgageId = busMaterialMortgageId;
    }

    public String getBusMaterialMortgageName() {
        return busMaterialMortgageName;
    }

    public void setBusMaterialMortgageName(String busMaterialMortgageName) {
        this.busMaterialMortgageName = busMaterialMortgageName;
    }

    public String getBusMaterialMortgagePrice() {
        return busMaterialMortgagePrice;
    }

    public void setBusMaterialMortgagePrice(String busMaterialMortgagePrice) {
        this.busMaterialMortgagePrice = busMaterialMortgagePrice;
    }

    public String getBusMaterialMortgageWeight() {
        return busMaterialMortgageWeight;
    }

    public void setBusMaterialMortgageWeight(String busMaterialMortgageWeight) {
        this.busMaterialMortgageWeight = busMaterialMortgageWeight;
    }
}
