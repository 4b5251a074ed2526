/*
 * Holds a flat set of account and display settings. Every field is a String, including the ones
 * that read like yes/no switches. Getters return the stored value, and setters assign it without
 * validation or trimming. Any field never set reads back as null.
 */
package com.belvoro.mxj.bean;

public class SetInfoBean {

    /**
     * Each field stays null until its setter runs. Empty strings and surrounding whitespace are
     * kept exactly as given.
     */
    private String accountId;
    private String autoArchive;
    private String companyId;
    private String createBy;
    private String createTime;
    /**
     * delFlag, like the other flag fields, is text rather than a boolean, and the class does not
     * restrict which values it may hold.
     */
    private String delFlag;
    private String id;
    private String remarks;
    private String showNumTip;
    private String updateBy;
    private String updateTime;
    /**
     * The show* and is* switches are Strings, so callers have to compare text. Calling
     * getIsBeizhu().equals(x) throws NullPointerException when the field was never set, while
     * x.equals(getIsBeizhu()) with a non-null x just returns false.
     */
    private String show80Label;
    private String showFeieLabel;
    private String showFeieTicket;
    private String showJiaboTicket;
    private String showBjbpriceInGrid;
    private String showPriceInGrid;
    private String isShopFj;
    private String isDjbdFj;
    private String isShowNum;
    /**
     * bfb is stored as raw text. Code that needs a number must parse it and handle a null or
     * non-numeric value itself.
     */
    private String bfb;
    private String showBiaotuo;
    private String isBeizhu;
    private String isJiucuo;
    private String showYmLanya;
    private String showYmWifi;
    private String showBiaotuoYun;

    private String showKunhongCheng;
    private String showSprtBxLanyaXiaopiao;

    private String servicePhone;

    private String isFudongzhi;
    private String isMiniEdit;

    /**
     * The accessor names follow the field names exactly. Renaming a field without renaming its
     * getter and setter changes the JavaBeans property name that reflection-based tools derive
     * from the methods.
     */
    public String getAccountId() {
        return accountId;
    }

    public void setAccountId(String accountId) {
        this.accountId = accountId;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getCreateBy() {
        return createBy;
    }

    public void setCreateBy(String createBy) {
        this.createBy = createBy;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getDelFlag() {
        return delFlag;
    }

    public void setDelFlag(String delFlag) {
        this.delFlag = delFlag;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRemarks() {
        return remarks;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public String getShowNumTip() {
        return showNumTip;
    }

    public void setShowNumTip(String showNumTip) {
        this.showNumTip = showNumTip;
    }

    public String getUpdateBy() {
        return updateBy;
    }

    public void setUpdateBy(String updateBy) {
        this.updateBy = updateBy;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public String getAutoArchive() {
        return autoArchive;
    }

    public void setAutoArchive(String autoArchive) {
        this.autoArchive = autoArchive;
    }

    public String getShow80Label() {
        return show80Label;
    }

    public void setShow80Label(String show80Label) {
        this.show80Label = show80Label;
    }

    public String getShowFeieLabel() {
        return showFeieLabel;
    }

    public void setShowFeieLabel(String showFeieLabel) {
        this.showFeieLabel = showFeieLabel;
    }

    public String getShowFeieTicket() {
        return showFeieTicket;
    }

    public void setShowFeieTicket(String showFeieTicket) {
        this.showFeieTicket = showFeieTicket;
    }

    public String getShowJiaboTicket() {
        return showJiaboTicket;
    }

    public void setShowJiaboTicket(String showJiaboTicket) {
        this.showJiaboTicket = showJiaboTicket;
    }

    public String getShowBjbpriceInGrid() {
        return showBjbpriceInGrid;
    }

    public void setShowBjbpriceInGrid(String showBjbpriceInGrid) {
        this.showBjbpriceInGrid = showBjbpriceInGrid;
    }

    public String getShowPriceInGrid() {
        return showPriceInGrid;
    }

    public void setShowPriceInGrid(String showPriceInGrid) {
        this.showPriceInGrid = showPriceInGrid;
    }

    public String getIsShopFj() {
        return isShopFj;
    }

    /**
     * Because the getter is getIsShopFj and returns a String, the JavaBeans property name is
     * isShopFj. This differs from a boolean isX() getter, which would expose a property named x.
     */
    public void setIsShopFj(String isShopFj) {
        this.isShopFj = isShopFj;
    }

    public String getIsShowNum() {
        return isShowNum;
    }

    public void setIsShowNum(String isShowNum) {
        this.isShowNum = isShowNum;
    }

    public String getIsDjbdFj() {
        return isDjbdFj;
    }

    public void setIsDjbdFj(String isDjbdFj) {
        this.isDjbdFj = isDjbdFj;
    }

    public String getBfb() {
        return bfb;
    }

    public void setBfb(String bfb) {
        this.bfb = bfb;
    }

    public String getShowBiaotuo() {
        return showBiaotuo;
    }

    public void setShowBiaotuo(String showBiaotuo) {
        this.showBiaotuo = showBiaotuo;
    }

    public String getIsBeizhu() {
        return isBeizhu;
    }

    public void setIsBeizhu(String isBeizhu) {
        this.isBeizhu = isBeizhu;
    }

    public String getIsJiucuo() {
        return isJiucuo;
    }

    public void setIsJiucuo(String isJiucuo) {
        this.isJiucuo = isJiucuo;
    }

    public String getShowYmLanya() {
        return showYmLanya;
    }

    public void setShowYmLanya(String showYmLanya) {
        this.showYmLanya = showYmLanya;
    }

    public String getShowYmWifi() {
        return showYmWifi;
    }

    public void setShowYmWifi(String showYmWifi) {
        this.showYmWifi = showYmWifi;
    }

    public String getShowBiaotuoYun() {
        return showBiaotuoYun;
    }

    public void setShowBiaotuoYun(String showBiaotuoYun) {
        this.showBiaotuoYun = showBiaotuoYun;
    }

    public String getShowKunhongCheng() {
        return showKunhongCheng;
    }

    public void setShowKunhongCheng(String showKunhongCheng) {
        this.showKunhongCheng = showKunhongCheng;
    }

    public String getShowSprtBxLanyaXiaopiao() {
        return showSprtBxLanyaXiaopiao;
    }

    public void setShowSprtBxLanyaXiaopiao(String showSprtBxLanyaXiaopiao) {
        this.showSprtBxLanyaXiaopiao = showSprtBxLanyaXiaopiao;
    }

    public String getServicePhone() {
        return servicePhone;
    }

    public void setServicePhone(String servicePhone) {
        this.servicePhone = servicePhone;
    }

    public String getIsFudongzhi() {
        return isFudongzhi;
    }

    public void setIsFudongzhi(String isFudongzhi) {
        this.isFudongzhi = isFudongzhi;
    }

    public String getIsMiniEdit() {
        return isMiniEdit;
    }

    public void setIsMiniEdit(String isMiniEdit) {
        this.isMiniEdit = isMiniEdit;
    }
}
