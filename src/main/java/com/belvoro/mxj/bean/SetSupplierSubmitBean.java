/*
 * Carries product and supplier mapping values to be submitted. The fields have no getters and are
 * fixed by whichever constructor is used.
 */
package com.belvoro.mxj.bean;

public class SetSupplierSubmitBean {
    private String productName;
    private String supplierProductId;
    private String unit;

    /**
     * Sets only the product name; supplierProductId and unit stay null.
     */
    public SetSupplierSubmitBean(String productName) {
        this.productName = productName;
    }

    public SetSupplierSubmitBean(String supplierProductId, String productName, String unit) {
        this.supplierProductId = supplierProductId;
        this.productName = productName;
        this.unit = unit;
    }
}
