/*
 * Holds one supplier with its name, its id and two batch values, all read-only.
 */
package com.belvoro.mxj.bean;

public class SupplierListBean2 {
    private String supplierName;
    private String supplierId;
    /**
     * batchNoStr and batchNo are separate strings, each read back exactly as stored.
     */
    private String batchNoStr;
    private String batchNo;

    public String getSupplierName() {
        return supplierName;
    }

    public String getSupplierId() {
        return supplierId;
    }

    public String getBatchNoStr() {
        return batchNoStr;
    }

    public String getBatchNo() {
        return batchNo;
    }
}
