/*
 * Flat holder with one String field for each value some answer sends, each with a plain getter and
 * setter. An answer fills only the fields it names and leaves the rest null, so callers must know
 * which field their request returns.
 */
package com.belvoro.mxj.http;

/**
 * Data of an answer the caller reads without a bean of its own: small objects such as an id, a
 * setting value, an exported file's address or a switch. A failed or empty answer also carries
 * one, with every field null.
 */
public class EmptyBean {

    /**
     * Every field is a String, including the switch-like isOpen, isRegister and hasZero, so
     * callers compare text; nothing here converts to boolean or number.
     */
    private String id;
    private String value;
    /**
     * value and str are generic text slots; which one carries the answer depends on the request,
     * not on this class.
     */
    private String str;
    private String fileUrl;
    private String priceType;
    private String salesProfit;
    private String costElse;
    /**
     * lanyaXiaopiaoContent is kept as one opaque string, and nothing here splits or formats it.
     */
    private String lanyaXiaopiaoContent;
    private String isOpen;
    private String phone;
    private String isRegister;
    /**
     * The two purchaseShareOrder ids are separate fields with no link kept between them, so either
     * can be set without the other.
     */
    private String purchaseShareOrderSupplierId;
    private String purchaseShareOrderId;
    private String hasZero;
    private String chongfu;
    private String chongfuMsg;

    public String getId() {
        return id;
    }

    /**
     * The setters let code build or adjust an instance by hand as well as through parsing. None of
     * them validates or trims, and the getters return what was stored, null included.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getStr() {
        return str;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getPriceType() {
        return priceType;
    }

    public void setPriceType(String priceType) {
        this.priceType = priceType;
    }

    public String getSalesProfit() {
        return salesProfit;
    }

    public void setSalesProfit(String salesProfit) {
        this.salesProfit = salesProfit;
    }

    public String getCostElse() {
        return costElse;
    }

    public void setCostElse(String costElse) {
        this.costElse = costElse;
    }

    public String getLanyaXiaopiaoContent() {
        return lanyaXiaopiaoContent;
    }

    public void setLanyaXiaopiaoContent(String lanyaXiaopiaoContent) {
        this.lanyaXiaopiaoContent = lanyaXiaopiaoContent;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIsRegister() {
        return isRegister;
    }

    public void setIsRegister(String isRegister) {
        this.isRegister = isRegister;
    }

    public String getPurchaseShareOrderSupplierId() {
        return purchaseShareOrderSupplierId;
    }

    public void setPurchaseShareOrderSupplierId(String purchaseShareOrderSupplierId) {
        this.purchaseShareOrderSupplierId = purchaseShareOrderSupplierId;
    }

    public String getPurchaseShareOrderId() {
        return purchaseShareOrderId;
    }

    public void setPurchaseShareOrderId(String purchaseShareOrderId) {
        this.purchaseShareOrderId = purchaseShareOrderId;
    }

    public String getHasZero() {
        return hasZero;
    }

    public void setHasZero(String hasZero) {
        this.hasZero = hasZero;
    }

    public String getChongfu() {
        return chongfu;
    }

    public void setChongfu(String chongfu) {
        this.chongfu = chongfu;
    }

    public String getChongfuMsg() {
        return chongfuMsg;
    }

    public void setChongfuMsg(String chongfuMsg) {
        this.chongfuMsg = chongfuMsg;
    }
}
