/*
 * Models one order's detail view for reading. It has four independent parts: the order header
 * (FinReportOrderBean), the company's print switches (BusCompanyBean), a payment record
 * (FinPaymentBean) and the line items (FinReportDetailsListBean). The outer fields have no
 * setters, so each is filled only through reflection and stays null when absent. Every value,
 * including prices, quantities and switches, is a String, so any arithmetic has to parse first.
 * Line items are mostly read-only; only settlePrice, realAmount, realUnit, qty, inPrice, yuanjia
 * and zhekou have setters.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class AloneFjDetailBean {

    private FinReportOrderBean finReportOrder;
    private BusCompanyBean busCompany;
    private FinPaymentBean finPayment;
    private List<FinReportDetailsListBean> finReportDetailsList;

    public FinReportOrderBean getFinReportOrder() {
        return finReportOrder;
    }

    public BusCompanyBean getBusCompany() {
        return busCompany;
    }

    public FinPaymentBean getFinPayment() {
        return finPayment;
    }

    /**
     * Returns the stored list itself, so edits made through item setters persist in this bean.
     */
    public List<FinReportDetailsListBean> getFinReportDetailsList() {
        return finReportDetailsList;
    }

    /**
     * Holds four print switch Strings with getters only; this class does not define what values
     * they take.
     */
    public static class BusCompanyBean {

        private String lyWifiPrintSwitch;
        private String pdfPrintSwitch;
        private String zdyPrintSwitch;
        private String slPrintSwitch;

        public String getLyWifiPrintSwitch() {
            return lyWifiPrintSwitch;
        }

        public String getPdfPrintSwitch() {
            return pdfPrintSwitch;
        }

        public String getZdyPrintSwitch() {
            return zdyPrintSwitch;
        }

        public String getSlPrintSwitch() {
            return slPrintSwitch;
        }
    }

    /**
     * One line item of the order. It has a wide set of String fields, but getters cover only some
     * of them and setters even fewer.
     */
    public static class FinReportDetailsListBean {

        private String settlePrice;
        private String productName;
        private String id;
        private String beizhu;
        private String packagedType;
        private String chPackagedType;
        private String realAmount;
        private String realUnit;
        private String qty;
        private String productId;
        private String placeAmount;
        private String baseunitName;
        private String unit;
        private String char1;
        private String char2;
        private String money1;
        private String status1;
        private String money2;
        private String materialId;
        private String realPrice;
        private String fudongzhitype;
        private String fudongzhi;
        private String inPrice;
        private String yuanjia;
        private String zhekou;
        private String categoryName;
        /**
         * categoryName, sortStatus and subtotal have neither getter nor setter here, so they can
         * be reached only through reflection.
         */
        private String sortStatus;
        private String subtotal;

        public String getSettlePrice() {
            return settlePrice;
        }

        public void setSettlePrice(String settlePrice) {
            this.settlePrice = settlePrice;
        }

        public String getProductName() {
            return productName;
        }

        public String getId() {
            return id;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public String getPackagedType() {
            return packagedType;
        }

        public String getChPackagedType() {
            return chPackagedType;
        }

        public String getRealAmount() {
            return realAmount;
        }

        /**
         * realAmount, realUnit and qty are writable, while placeAmount, baseunitName and unit are
         * read-only. Editing a line therefore changes only the real and qty side and leaves the
         * ordered values as loaded.
         */
        public void setRealAmount(String realAmount) {
            this.realAmount = realAmount;
        }

        public String getRealUnit() {
            return realUnit;
        }

        public void setRealUnit(String realUnit) {
            this.realUnit = realUnit;
        }

        public String getQty() {
            return qty;
        }

        public void setQty(String qty) {
            this.qty = qty;
        }

        public String getProductId() {
            return productId;
        }

        public String getPlaceAmount() {
            return placeAmount;
        }

        public String getBaseunitName() {
            return baseunitName;
        }

        public String getUnit() {
            return unit;
        }

        public String getChar1() {
            return char1;
        }

        public String getChar2() {
            return char2;
        }

        public String getMoney1() {
            return money1;
        }

        public String getStatus1() {
            return status1;
        }

        public String getMoney2() {
            return money2;
        }

        public String getMaterialId() {
            return materialId;
        }

        public String getRealPrice() {
            return realPrice;
        }

        public String getFudongzhitype() {
            return fudongzhitype;
        }

        public String getFudongzhi() {
            return fudongzhi;
        }

        public String getInPrice() {
            return inPrice;
        }

        /**
         * inPrice, yuanjia and zhekou can be rewritten together with settlePrice. Nothing here
         * ties them to each other, so changing one does not recompute the others.
         */
        public void setInPrice(String inPrice) {
            this.inPrice = inPrice;
        }

        public String getYuanjia() {
            return yuanjia;
        }

        public void setYuanjia(String yuanjia) {
            this.yuanjia = yuanjia;
        }

        public String getZhekou() {
            return zhekou;
        }

        public void setZhekou(String zhekou) {
            this.zhekou = zhekou;
        }
    }

    /**
     * Holds only a payment id and bill number, both read-only.
     */
    public static class FinPaymentBean {

        private String id;
        private String billNo;

        public String getId() {
            return id;
        }

        public String getBillNo() {
            return billNo;
        }
    }

    /**
     * Holds the order header; all values are read-only Strings, including the two entry statuses
     * and reportOrderStatus.
     */
    public static class FinReportOrderBean {

        private String isPrint;
        private String entryPriceStatus;
        private String id;
        private String customerName;
        private String orderNumber;
        private String placeOrderTime;
        private String deliveryTime;
        private String remarks;
        private String reportOrderStatus;
        private String entryNumStatus;
        private String customerId;

        public String getIsPrint() {
            return isPrint;
        }

        public String getEntryPriceStatus() {
            return entryPriceStatus;
        }

        public String getId() {
            return id;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getPlaceOrderTime() {
            return placeOrderTime;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getReportOrderStatus() {
            return reportOrderStatus;
        }

        public String getEntryNumStatus() {
            return entryNumStatus;
        }

        public String getCustomerId() {
            return customerId;
        }
    }
}
