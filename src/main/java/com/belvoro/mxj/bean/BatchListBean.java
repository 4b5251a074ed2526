/*
 * Wraps a list of batch summaries. Each summary is Serializable and holds its id, labels,
 * supplier, creation time, purchase and sell totals, and batch type as strings.
 */
package com.belvoro.mxj.bean;

import java.io.Serializable;
import java.util.List;

public class BatchListBean {

    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    /**
     * batchNoStr and supplierName can be both read and replaced. batchNo can only be set: it has
     * no getter, so a value stored through setBatchNo cannot be read back through this class.
     */
    public static class ListBean implements Serializable {

        private String id;
        private String batchNoStr;
        private String supplierName;
        private String batchNo;
        private String createTime;
        /**
         * Totals are stored, not summed here, so they stay as loaded even if other fields change.
         */
        private String totalPurchase;
        private String totalSell;
        private String batchType;

        public String getId() {
            return id;
        }

        public String getBatchNoStr() {
            return batchNoStr;
        }

        public void setBatchNoStr(String batchNoStr) {
            this.batchNoStr = batchNoStr;
        }

        public String getSupplierName() {
            return supplierName;
        }

        public void setSupplierName(String supplierName) {
            this.supplierName = supplierName;
        }

        public void setBatchNo(String batchNo) {
            this.batchNo = batchNo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getTotalPurchase() {
            return totalPurchase;
        }

        public String getTotalSell() {
            return totalSell;
        }

        public String getBatchType() {
            return batchType;
        }
    }
}
