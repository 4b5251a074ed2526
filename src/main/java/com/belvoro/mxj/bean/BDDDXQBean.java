/*
 * Models one order-detail response as a root object with nested static types: line items, the
 * order header, bill totals, refund, payment and return records, company switches, and three print
 * settings. Callers take the root and walk into each part through its getter. The root has no
 * setters or constructor, so its parts stay null unless something assigns the private fields
 * directly. Amounts and quantities are kept as Strings, so any arithmetic or comparison needs
 * parsing by the caller, and an absent value reads as null. Each list getter returns the held
 * reference, so a caller that changes a list changes the bean's contents.
 */
package com.belvoro.mxj.bean;

import java.io.Serializable;
import java.util.List;

public class BDDDXQBean {

    /**
     * Line items of the order; this stays null if never assigned, so check for null before
     * iterating.
     */
    private List<FinReportDetailsListBean> finReportDetailsList;
    private FinReportOrderBean finReportOrder;
    /**
     * Order totals as a separate object; nothing here links these totals to the line items above.
     */
    private BillInfoBean billInfo;
    /**
     * Refund, payment and return records are three separate lists; each may be null independently
     * of the others.
     */
    private List<RefundListBean> refundList;
    private List<PayListBean> payList;
    private BusCompanyBean busCompany;
    private FinPaymentBean finPayment;
    private List<ReturnListBean> returnList;
    /**
     * The two print-setting beans have the same single field but are distinct types, so one cannot
     * be passed where the other is expected, and a caller must pick which one's isTipSubtotal to
     * read.
     */
    private BusPrintSettingBean busPrintSetting;
    private BusPrintSetting1Bean busPrintSetting1;
    /**
     * Template settings carry their own isTipSubtotal, held apart from the two settings beans
     * above.
     */
    private BusPrintTemplateSettingBean busPrintTemplateSetting;

    public List<FinReportDetailsListBean> getFinReportDetailsList() {
        return finReportDetailsList;
    }

    public FinReportOrderBean getFinReportOrder() {
        return finReportOrder;
    }

    public BillInfoBean getBillInfo() {
        return billInfo;
    }

    public List<RefundListBean> getRefundList() {
        return refundList;
    }

    public List<PayListBean> getPayList() {
        return payList;
    }

    public BusCompanyBean getBusCompany() {
        return busCompany;
    }

    public FinPaymentBean getFinPayment() {
        return finPayment;
    }

    public List<ReturnListBean> getReturnList() {
        return returnList;
    }

    public BusPrintSettingBean getBusPrintSetting() {
        return busPrintSetting;
    }

    public BusPrintSetting1Bean getBusPrintSetting1() {
        return busPrintSetting1;
    }

    public BusPrintTemplateSettingBean getBusPrintTemplateSetting() {
        return busPrintTemplateSetting;
    }

    /**
     * The only nested type here that implements Serializable, so it can be serialized on its own;
     * the root does not implement Serializable. lyWifiPrintSwitch and pdfPrintSwitch have setters
     * but no getters, while the other three fields have getters but no setters, so code can write
     * the first pair and read only the last three.
     */
    public static class BusCompanyBean implements Serializable {

        /**
         * Switch values are strings rather than booleans, so callers compare text; a field never
         * assigned reads as null.
         */
        private String lyWifiPrintSwitch;
        private String pdfPrintSwitch;
        private String slPrintSwitch;
        private String zdyPrintSwitch;
        private String inventoryStartDateNew;

        public void setLyWifiPrintSwitch(String lyWifiPrintSwitch) {
            this.lyWifiPrintSwitch = lyWifiPrintSwitch;
        }

        public void setPdfPrintSwitch(String pdfPrintSwitch) {
            this.pdfPrintSwitch = pdfPrintSwitch;
        }

        public String getSlPrintSwitch() {
            return slPrintSwitch;
        }

        public String getZdyPrintSwitch() {
            return zdyPrintSwitch;
        }

        public String getInventoryStartDateNew() {
            return inventoryStartDateNew;
        }
    }

    /**
     * One order line. Most fields are read-only, but productName, realUnit, realAmount,
     * settlePrice, categoryName and categoryId have setters, so a caller can overwrite those after
     * the object is filled.
     */
    public static class FinReportDetailsListBean {

        private String productName;
        private String realUnit;
        private String productId;
        /**
         * realAmount and placeAmount are two separate stored strings; neither is derived from the
         * other here.
         */
        private String realAmount;
        private String chPackagedType;
        private String qty;
        private String beizhu;
        private String baseunitName;
        private String packagedType;
        private String unit;
        private String placeAmount;
        private String settlePrice;
        /**
         * Subtotal is a stored value, not computed: nothing in this class multiplies qty by
         * settlePrice. For a line with qty 2, settlePrice 5 and subtotal 10, calling
         * setSettlePrice with 6 still leaves getSubtotal returning 10.
         */
        private String subtotal;
        private String materialId;
        private String sortStatus;
        private String categoryName;
        private String chUnit;
        private String chBaseunitName;
        private String id;
        private String char1;
        private String char2;
        private String money1;
        private String status1;
        private String categoryId;
        private String dj;
        /**
         * Unlike the other fields these are primitive booleans, so an absent value reads as false,
         * not null.
         */
        private boolean havePay;
        private boolean haveRefund;
        /**
         * bdXQMode is read-only and kept as a plain string.
         */
        private String bdXQMode;

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getRealUnit() {
            return realUnit;
        }

        public void setRealUnit(String realUnit) {
            this.realUnit = realUnit;
        }

        public String getProductId() {
            return productId;
        }

        public String getRealAmount() {
            return realAmount;
        }

        public void setRealAmount(String realAmount) {
            this.realAmount = realAmount;
        }

        public String getChPackagedType() {
            return chPackagedType;
        }

        public String getQty() {
            return qty;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public String getBaseunitName() {
            return baseunitName;
        }

        public String getPackagedType() {
            return packagedType;
        }

        public String getUnit() {
            return unit;
        }

        public String getPlaceAmount() {
            return placeAmount;
        }

        public String getSettlePrice() {
            return settlePrice;
        }

        public void setSettlePrice(String settlePrice) {
            this.settlePrice = settlePrice;
        }

        public String getSubtotal() {
            return subtotal;
        }

        public String getMaterialId() {
            return materialId;
        }

        public String getSortStatus() {
            return sortStatus;
        }

        public String getCategoryName() {
            return categoryName;
        }

        public void setCategoryName(String categoryName) {
            this.categoryName = categoryName;
        }

        public String getChUnit() {
            return chUnit;
        }

        public String getChBaseunitName() {
            return chBaseunitName;
        }

        public String getId() {
            return id;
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

        public String getCategoryId() {
            return categoryId;
        }

        /**
         * Category id and name have separate setters, so changing one does not update the other; a
         * caller changing the category must set both.
         */
        public void setCategoryId(String categoryId) {
            this.categoryId = categoryId;
        }

        public String getDj() {
            return dj;
        }

        public boolean isHavePay() {
            return havePay;
        }

        public boolean isHaveRefund() {
            return haveRefund;
        }

        public String getBdXQMode() {
            return bdXQMode;
        }
    }

    /**
     * One payment record; payAmt and createTime are strings, so summing amounts or ordering by
     * time needs parsing first.
     */
    public static class PayListBean {

        private String payAmt;
        private String payTypeName;
        private String createTime;

        public String getPayAmt() {
            return payAmt;
        }

        public String getPayTypeName() {
            return payTypeName;
        }

        public String getCreateTime() {
            return createTime;
        }
    }

    /**
     * A refund record that points to its order through finReportOrderId, a plain string; nothing
     * here checks that it matches FinReportOrderBean.getId.
     */
    public static class RefundListBean {

        private String id;
        private String finReportOrderId;
        private String refundAmount;
        private String type;
        private String refundTime;
        private String remarks;

        public String getId() {
            return id;
        }

        public String getFinReportOrderId() {
            return finReportOrderId;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public String getType() {
            return type;
        }

        public String getRefundTime() {
            return refundTime;
        }

        public String getRemarks() {
            return remarks;
        }
    }

    /**
     * One return record; num is a string count, not a number, and must be parsed before any
     * arithmetic.
     */
    public static class ReturnListBean {

        private String id;
        private String num;
        private String collateralName;
        private String remarks;
        private String createTime;

        public String getId() {
            return id;
        }

        public String getNum() {
            return num;
        }

        public String getCollateralName() {
            return collateralName;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getCreateTime() {
            return createTime;
        }
    }

    /**
     * Order header. isPrint, isShare, reportPayStatus and reportOrderStatus are strings, so their
     * states are compared as text rather than as booleans or enum values.
     */
    public static class FinReportOrderBean {

        private String orderNumber;
        private String customerName;
        private String customerPhone;
        private String cueDeclarationName;
        private String cueDeclarationPhone;
        private String deliveryTime;
        private String placeOrderTime;
        private String remarks;
        private String isPrint;
        /**
         * customerId is held separately from customerName and customerPhone; nothing here keeps
         * them consistent.
         */
        private String customerId;
        private String id;
        private String reportPayStatus;
        private String reportOrderStatus;
        private String isShare;

        public String getOrderNumber() {
            return orderNumber;
        }

        public String getCustomerName() {
            return customerName;
        }

        public String getCustomerPhone() {
            return customerPhone;
        }

        public String getCueDeclarationName() {
            return cueDeclarationName;
        }

        public String getCueDeclarationPhone() {
            return cueDeclarationPhone;
        }

        public String getDeliveryTime() {
            return deliveryTime;
        }

        public String getPlaceOrderTime() {
            return placeOrderTime;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getIsPrint() {
            return isPrint;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getId() {
            return id;
        }

        public String getReportPayStatus() {
            return reportPayStatus;
        }

        public String getReportOrderStatus() {
            return reportOrderStatus;
        }

        public String getIsShare() {
            return isShare;
        }
    }

    /**
     * Bill totals as strings. Each total is stored on its own: no method here computes balance or
     * receivable from payAmt, discountAmt or refundAmount, so they keep whatever values were
     * loaded.
     */
    public static class BillInfoBean {

        private String receivable;
        private String materialAmt;
        private String discountAmt;
        private String payAmt;
        private String balance;
        private String refundAmount;
        private String id;
        private String addAmount;
        private String mortagageAmt;
        private String returnMoney;

        public String getReceivable() {
            return receivable;
        }

        public String getMaterialAmt() {
            return materialAmt;
        }

        public String getDiscountAmt() {
            return discountAmt;
        }

        public String getPayAmt() {
            return payAmt;
        }

        public String getBalance() {
            return balance;
        }

        public String getRefundAmount() {
            return refundAmount;
        }

        public String getId() {
            return id;
        }

        public String getAddAmount() {
            return addAmount;
        }

        public String getMortagageAmt() {
            return mortagageAmt;
        }

        public String getReturnMoney() {
            return returnMoney;
        }
    }

    /**
     * Holds only the payment id.
     */
    public static class FinPaymentBean {

        private String id;

        public String getId() {
            return id;
        }
    }

    /**
     * Print setting with one isTipSubtotal string.
     */
    public static class BusPrintSettingBean {

        private String isTipSubtotal;

        public String getIsTipSubtotal() {
            return isTipSubtotal;
        }
    }

    /**
     * Same shape as BusPrintSettingBean but a separate type, read through getBusPrintSetting1.
     */
    public static class BusPrintSetting1Bean {

        private String isTipSubtotal;

        public String getIsTipSubtotal() {
            return isTipSubtotal;
        }
    }

    /**
     * Template setting pairing a templateId with its own isTipSubtotal string.
     */
    public static class BusPrintTemplateSettingBean {

        private String templateId;
        private String isTipSubtotal;

        public String getTemplateId() {
            return templateId;
        }

        public String getIsTipSubtotal() {
            return isTipSubtotal;
        }
    }
}
