/*
 * Flat read-only record of one bill with its customer, number, time, status and amounts.
 */
package com.belvoro.mxj.bean;

public class DDXXBean {

    private String customerId;
    private String customerName;
    private String customerPhone;
    private String id;
    private String billNo;
    private String createTime;
    private String billProcStatus;
    /**
     * payAmt and amt are primitive doubles, so an absent value reads as 0.0 and cannot be told
     * apart from a real zero; payable and discountAmt are strings and read as null when absent.
     */
    private double payAmt;
    private String payable;
    private String discountAmt;
    private double amt;

    public String getCustomerId() {
        return customerId;
    }

    public String getCustomerName() {
        return customerName;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public String getId() {
        return id;
    }

    public String getBillNo() {
        return billNo;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getBillProcStatus() {
        return billProcStatus;
    }

    public double getPayAmt() {
        return payAmt;
    }

    public String getPayable() {
        return payable;
    }

    public String getDiscountAmt() {
        return discountAmt;
    }

    public double getAmt() {
        return amt;
    }
}
