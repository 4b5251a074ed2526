/*
 * Summary of one purchase, set once through the constructor in the order name, amount, unit,
 * price. No setter follows, and amount and price stay text that callers must parse.
 */
package com.belvoro.mxj.bean;

public class PurchaseInfoBean {
    private String productName;
    private String purchaseAmount;
    private String unit;
    private String purchasePrice;

    public PurchaseInfoBean(String productName, String purchaseAmount, String unit, String purchasePrice) {
        this.productName = productName;
        this.purchaseAmount = purchaseAmount;
        this.unit = unit;
        this.purchasePrice = purchasePrice;
    }

    public String getProductName() {
        return productName;
    }

    public String getPurchaseAmount() {
        return purchaseAmount;
    }

    public String getUnit() {
        return unit;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }
}
