/*
 * Holds one account record as a plain mutable holder: an id, the account, username, realname and
 * phone fields, status and version, plus a set of is* flags, every one of them stored as a String.
 * Values enter only through the setters and leave only through the matching getters. No method
 * reads or changes another field, so the order of calls does not matter. The class is
 * Serializable, so instances can be written and read with Java object serialization.
 */
package com.belvoro.mxj.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class structure. Adding,
 * removing or retyping a field changes that value, and streams written before the change then fail
 * to deserialize.
 */
public class AccountListBean  implements Serializable{

    /**
     * Every flag below is text, not a boolean, and an unset flag is null. When testing a flag,
     * call equals on the expected literal rather than on the getter's result, which avoids a
     * NullPointerException.
     */
    private String isQuotation;
    private String isSortDataAuthority;
    private String account;
    private String isFj;
    private String isBaojiabiao;
    private String isGoodsManager;
    /**
     * version and status are also kept as strings, so any numeric comparison needs parsing first,
     * and a null value cannot be parsed.
     */
    private String version;
    private String ismajor;
    private String isPrStringSetting1;
    private String realname;
    private String isCash;
    private String isReturnGoods;
    private String isExportSummary;
    private String status;
    private String username;
    private String isEnterprice;
    private String phone;
    private String isReport;
    private String isExportList;
    /**
     * id is a String too, so ids "7" and "07" are different text even though both parse to the
     * same number.
     */
    private String id;
    private String isStore;
    private String isShare;
    private String isReportAuthority;
    private String isProfitabilityAnalysis;

    /**
     * Each getter returns the field exactly as last set, or null if its setter was never called;
     * none of them supplies a default.
     */
    public String getIsQuotation() {
        return isQuotation;
    }

    /**
     * Setters store the argument without checking it. Null, empty or repeated values are all
     * accepted and simply overwrite the previous one.
     */
    public void setIsQuotation(String isQuotation) {
        this.isQuotation = isQuotation;
    }

    public String getIsSortDataAuthority() {
        return isSortDataAuthority;
    }

    public void setIsSortDataAuthority(String isSortDataAuthority) {
        this.isSortDataAuthority = isSortDataAuthority;
    }

    public String getAccount() {
        return account;
    }

    public void setAccount(String account) {
        this.account = account;
    }

    public String getIsFj() {
        return isFj;
    }

    public void setIsFj(String isFj) {
        this.isFj = isFj;
    }

    public String getIsBaojiabiao() {
        return isBaojiabiao;
    }

    public void setIsBaojiabiao(String isBaojiabiao) {
        this.isBaojiabiao = isBaojiabiao;
    }

    public String getIsGoodsManager() {
        return isGoodsManager;
    }

    public void setIsGoodsManager(String isGoodsManager) {
        this.isGoodsManager = isGoodsManager;
    }

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getIsmajor() {
        return ismajor;
    }

    public void setIsmajor(String ismajor) {
        this.ismajor = ismajor;
    }

    public String getIsPrStringSetting1() {
        return isPrStringSetting1;
    }

    public void setIsPrStringSetting1(String isPrStringSetting1) {
        this.isPrStringSetting1 = isPrStringSetting1;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getIsCash() {
        return isCash;
    }

    public void setIsCash(String isCash) {
        this.isCash = isCash;
    }

    public String getIsReturnGoods() {
        return isReturnGoods;
    }

    public void setIsReturnGoods(String isReturnGoods) {
        this.isReturnGoods = isReturnGoods;
    }

    public String getIsExportSummary() {
        return isExportSummary;
    }

    public void setIsExportSummary(String isExportSummary) {
        this.isExportSummary = isExportSummary;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getIsEnterprice() {
        return isEnterprice;
    }

    public void setIsEnterprice(String isEnterprice) {
        this.isEnterprice = isEnterprice;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIsReport() {
        return isReport;
    }

    public void setIsReport(String isReport) {
        this.isReport = isReport;
    }

    public String getIsExportList() {
        return isExportList;
    }

    public void setIsExportList(String isExportList) {
        this.isExportList = isExportList;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsStore() {
        return isStore;
    }

    public void setIsStore(String isStore) {
        this.isStore = isStore;
    }

    public String getIsShare() {
        return isShare;
    }

    public void setIsShare(String isShare) {
        this.isShare = isShare;
    }

    public String getIsReportAuthority() {
        return isReportAuthority;
    }

    public void setIsReportAuthority(String isReportAuthority) {
        this.isReportAuthority = isReportAuthority;
    }

    public String getIsProfitabilityAnalysis() {
        return isProfitabilityAnalysis;
    }

    public void setIsProfitabilityAnalysis(String isProfitabilityAnalysis) {
        this.isProfitabilityAnalysis = isProfitabilityAnalysis;
    }
}
