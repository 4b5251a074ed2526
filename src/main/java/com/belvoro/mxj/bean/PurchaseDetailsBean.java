/*
 * One purchase line with stock, place and purchase amounts, product and category, unit, price,
 * supplier, remarks and a handled flag, all as text. id, productName, categoryName, unit and
 * placeAmount have no setters. The amounts, price, supplier, remarks and isHandle can be changed
 * in place.
 */
package com.belvoro.mxj.bean;

public class PurchaseDetailsBean {
    private String inventoryAmount;
    private String placeAmount;
    private String purchaseAmount;
    private String categoryName;
    private String productName;
    private String unit;
    private String purchasePrice;
    private String supplierName;
    private String remarks;
    /**
     * isHandle is text, not a boolean, so callers compare its string value and must allow for
     * null.
     */
    private String isHandle;
    private String id;
    /**
     * supplierId and supplierName are set separately, and setting one leaves the other unchanged.
     * Change both together to keep them matched.
     */
    private String supplierId;

    public String getInventoryAmount() {
        return inventoryAmount;
    }

    public void setInventoryAmount(String inventoryAmount) {
        this.inventoryAmount = inventoryAmount;
    }

    public String getPlaceAmount() {
        return placeAmount;
    }

    public String getPurchaseAmount() {
        return purchaseAmount;
    }

    public void setPurchaseAmount(String purchaseAmount) {
        this.purchaseAmount = purchaseAmount;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public String getProductName() {
        return productName;
    }

    public String getUnit() {
        return unit;
    }

    public String getPurchasePrice() {
        return purchasePrice;
    }

    public void setPurchasePrice(String purchasePrice) {
        this.purchasePrice = purchasePrice;
    }

    public String getSupplierName() {
        return supplierName;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getIsHandle() {
        return isHandle;
    }

    public void setIsHandle(String isHandle) {
        this.isHandle = isHandle;
    }

    public String getId() {
        return id;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }
}
