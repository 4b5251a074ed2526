/*
 * Builds an outgoing request: callers fill a product name, a unit, a reduced amount, a time range
 * and a list of ListBean name and unit pairs through setters. There are no getters, so only code
 * that reads fields directly, such as reflective serialization, ever reads these values.
 */
package com.belvoro.mxj.bean;

import java.math.BigDecimal;
import java.util.List;

public class KuCunSubmitBean {

    private String storeProductName;
    private String storeUnit;
    /**
     * BigDecimal keeps an exact decimal amount, for example 0.1 stays exactly 0.1 rather than the
     * nearest binary double.
     */
    private BigDecimal reducedNum;
    /**
     * Start and end times are plain strings; no format, and no order between the two, is checked
     * here.
     */
    private String startTime;
    private String endTime;
    private List<ListBean> heBingDetailsList;

    public void setStoreProductName(String storeProductName) {
        this.storeProductName = storeProductName;
    }

    public void setStoreUnit(String storeUnit) {
        this.storeUnit = storeUnit;
    }

    public void setReducedNum(BigDecimal reducedNum) {
        this.reducedNum = reducedNum;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    /**
     * Stores the caller's list reference, so later changes to that list show through this bean.
     */
    public void setHeBingDetailsList(List<ListBean> heBingDetailsList) {
        this.heBingDetailsList = heBingDetailsList;
    }

    public static class ListBean {

        private String productName;
        private String unit;

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }
    }
}
