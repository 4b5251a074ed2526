/*
 * Holds a single list of flat rows, each carrying order, customer, product, unit and price
 * details. Every row field is a String, including prices and profit, so any arithmetic needs
 * parsing first. The rows are independent holders, and no value in a row is derived from another.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class SortingListBean {
    /**
     * The list is null until setList runs. getList returns the same List object that was passed
     * in, so edits through it change this bean's contents.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Each field starts as null and is kept exactly as set, including empty strings.
     */
    public static class ListBean {

        private String customerName;
        private String orderNumber;
        private String placeOrderTime;
        /**
         * finReportOrderDetailsId, settlePrice and mid use the same names and String type as the
         * fields of UpdateOrderInfoBean.
         */
        private String finReportOrderDetailsId;
        private String realUnit;
        private String materialId;
        private String reportOrderStatus;
        private String deliveryTime;
        private String productName;
        private String finReportOrderId;
        /**
         * settlePrice, inPrice and profit are separate texts. Setting settlePrice to "12.5" and
         * inPrice to "10" leaves profit unchanged, and it stays null if never set.
         */
        private String settlePrice;
        private String inPrice;
        /**
         * xdsl is stored as raw text. Parsing it with Double.parseDouble throws
         * NumberFormatException on non-numeric text and NullPointerException when it was never
         * set.
         */
        private String xdsl;

        private String profit;
        private String chunit;
        private String onecategoryName;
        /**
         * mid, materialId, productId and finReportOrderId are independent fields; setting one does
         * not fill any other.
         */
        private String mid;
        private String chl;
        private String productId;

        public String getProductId() {
            return productId;
        }

        public void setProductId(String productId) {
            this.productId = productId;
        }

        public String getChl() {
            return chl;
        }

        public void setChl(String chl) {
            this.chl = chl;
        }

        public String getMid() {
            return mid;
        }

        public void setMid(String mid) {
            this.mid = mid;
        }

        public String getOnecategoryName() {
            return onecategoryName;
        }

        public void setOnecategoryName(String onecategoryName) {
            this.onecategoryName = onecategoryName;
        }

        public String getChunit() {
            return chunit;
        }

        public void setChunit(String chunit) {
            this.chunit = chunit;
        }

        public String getFinReportOrderDetailsId() {
            return finReportOrderDetailsId;
        }

        public void setFinReportOrderDetailsId(String finReportOrderDetailsId) {
            this.finReportOrderDetailsId = finReportOrderDetailsId;
        }

        public String getMaterialId() {
            return materialId;
        }

        public void setMaterialId(String materialId) {
            this.materialId = materialId;
        }

        public String getXdsl() {
            return xdsl;
        }

        public void setXdsl(String xdsl) {
            this.xdsl = xdsl;
        }

        public String getCustomerName() {
            return customerName;
        }

        public void setCustomerName(String customerName) {
            this.customerName = customerName;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getFinReportOrderId() {
            return finReportOrderId;
        }

        public void setFinReportOrderId(String finReportOrderId) {
            this.finReportOrderId = finReportOrderId;
        }

        public String getReportOrderStatus() {
            return reportOrderStatus;
        }

        public void setReportOrderStatus(String reportOrderStatus) {
            this.reportOrderStatus = reportOrderStatus;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public void setDeliveryTime(String deliveryTime) {
            this.deliveryTime = deliveryTime;
        }

        public String getRealUnit() {
            return realUnit;
        }

        public void setRealUnit(String realUnit) {
            this.realUnit = realUnit;
        }

        public String getSettlePrice() {
            return settlePrice;
        }

        public void setSettlePrice(String settlePrice) {
            this.settlePrice = settlePrice;
        }

        public String getInPrice() {
            return inPrice;
        }

        public void setInPrice(String inPrice) {
            this.inPrice = inPrice;
        }

        public String getProfit() {
            return profit;
        }

        public void setProfit(String profit) {
            this.profit = profit;
        }

        public String getOrderNumber() {
            return orderNumber;
        }

        public void setOrderNumber(String orderNumber) {
            this.orderNumber = orderNumber;
        }

        public String getPlaceOrderTime() {
            return placeOrderTime;
        }

        public void setPlaceOrderTime(String placeOrderTime) {
            this.placeOrderTime = placeOrderTime;
        }
    }
}
