/*
 * Holds one customer record as text fields plus a boolean selection flag, and implements
 * Serializable so whole instances can go through Java object serialization. Each field has a
 * getter and a setter that store and return the value unchanged. The exceptions are the proposal
 * start and end time getters, which turn null or empty into "" and otherwise cut the value at its
 * first space. No method calls another and no call order is required; a new instance has every
 * String null and isSelect false.
 */
package com.belvoro.mxj.bean;

import android.text.TextUtils;

import java.io.Serializable;

/**
 * No constructor is declared, so only the implicit no-argument one exists, and no setter checks
 * its input. No serialVersionUID is declared, so the JVM derives one from the class shape; adding,
 * removing or retyping members changes it, and older serialized streams then fail to read.
 */
public class CustomerListBean implements Serializable {

    /**
     * Every field except isSelect is a String, including those whose names suggest numbers or
     * switches, such as money, arrearsLimit and isEnabled. Callers must parse or compare them as
     * text; nothing here converts or checks their format.
     */
    private String accountInvoice;
    private String accountPayment;
    private String accountReceipt;
    private String address;
    private String addressInvoice;
    private String addressReceipt;
    private String area;
    private String arrearsLimit;
    private String attachment;
    private String bankInvoice;
    private String bankPayment;
    private String bankidInvoice;
    private String bankidPayment;
    private String bizArea;
    private String code;
    private String companyId;
    private String contactsFinancial;
    private String corporate;
    private String corporatePhone;
    private String createBy;
    private String createTime;
    private String customerCategory;
    private String customerLevelId;
    private String faxReceipt;
    private String headquarters;
    private String id;
    private String isEnabled;
    private String money;
    private String name;
    private String phoneFinancial;
    private String phoneInvoice;
    private String phoneReceipt;
    private String postcodeReceipt;
    private String remark;
    private String shortName;
    private String taxInvoice;
    private String taxScale;
    private String unitInvoice;
    private String unitPayment;
    private String updateBy;
    private String updateTime;
    private String version;
    private String website;
    private String groupId;//常用客户专用
    private String busCompanyAccountId;//选择客户时返回
    private String priceTagValue;//标签
    private String customerPhone;//选中客户时返回
    private String arrearsQuotaSwitch;//欠款额度开关
    private String arrearsQuota;//预设欠款额度
    private String qiankuanCount;//客户欠款单数
    private String qiankuanDays;//客户欠款天数

    private String deliverAddress;//送货地址
    private String isShow;//是否显示删除按钮

    /**
     * Primitive, so it starts false and can never be null. It is not marked transient, so it is
     * written out by serialization along with the text fields.
     */
    private boolean isSelect;

    /**
     * From here on, plain accessors return the field as last set, or null if it was never set, and
     * setters overwrite without any check. Only the two proposal time getters further down change
     * the value on the way out.
     */
    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getBusCompanyAccountId() {
        return busCompanyAccountId;
    }

    public void setBusCompanyAccountId(String busCompanyAccountId) {
        this.busCompanyAccountId = busCompanyAccountId;
    }

    public String getPriceTagValue() {
        return priceTagValue;
    }

    public void setPriceTagValue(String priceTagValue) {
        this.priceTagValue = priceTagValue;
    }

    public String getCustomerPhone() {
        return customerPhone;
    }

    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    public String getAccountInvoice() {
        return accountInvoice;
    }

    public void setAccountInvoice(String accountInvoice) {
        this.accountInvoice = accountInvoice;
    }

    public String getAccountPayment() {
        return accountPayment;
    }

    public void setAccountPayment(String accountPayment) {
        this.accountPayment = accountPayment;
    }

    public String getAccountReceipt() {
        return accountReceipt;
    }

    public void setAccountReceipt(String accountReceipt) {
        this.accountReceipt = accountReceipt;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAddressInvoice() {
        return addressInvoice;
    }

    public void setAddressInvoice(String addressInvoice) {
        this.addressInvoice = addressInvoice;
    }

    public String getAddressReceipt() {
        return addressReceipt;
    }

    public void setAddressReceipt(String addressReceipt) {
        this.addressReceipt = addressReceipt;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getArrearsLimit() {
        return arrearsLimit;
    }

    public void setArrearsLimit(String arrearsLimit) {
        this.arrearsLimit = arrearsLimit;
    }

    public String getAttachment() {
        return attachment;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }

    public String getBankInvoice() {
        return bankInvoice;
    }

    public void setBankInvoice(String bankInvoice) {
        this.bankInvoice = bankInvoice;
    }

    public String getBankPayment() {
        return bankPayment;
    }

    public void setBankPayment(String bankPayment) {
        this.bankPayment = bankPayment;
    }

    public String getBankidInvoice() {
        return bankidInvoice;
    }

    public void setBankidInvoice(String bankidInvoice) {
        this.bankidInvoice = bankidInvoice;
    }

    public String getBankidPayment() {
        return bankidPayment;
    }

    public void setBankidPayment(String bankidPayment) {
        this.bankidPayment = bankidPayment;
    }

    public String getBizArea() {
        return bizArea;
    }

    public void setBizArea(String bizArea) {
        this.bizArea = bizArea;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getContactsFinancial() {
        return contactsFinancial;
    }

    public void setContactsFinancial(String contactsFinancial) {
        this.contactsFinancial = contactsFinancial;
    }

    public String getCorporate() {
        return corporate;
    }

    public void setCorporate(String corporate) {
        this.corporate = corporate;
    }

    public String getCorporatePhone() {
        return corporatePhone;
    }

    public void setCorporatePhone(String corporatePhone) {
        this.corporatePhone = corporatePhone;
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

    public String getCustomerCategory() {
        return customerCategory;
    }

    public void setCustomerCategory(String customerCategory) {
        this.customerCategory = customerCategory;
    }

    public String getCustomerLevelId() {
        return customerLevelId;
    }

    public void setCustomerLevelId(String customerLevelId) {
        this.customerLevelId = customerLevelId;
    }

    public String getFaxReceipt() {
        return faxReceipt;
    }

    public void setFaxReceipt(String faxReceipt) {
        this.faxReceipt = faxReceipt;
    }

    public String getHeadquarters() {
        return headquarters;
    }

    public void setHeadquarters(String headquarters) {
        this.headquarters = headquarters;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getIsEnabled() {
        return isEnabled;
    }

    public void setIsEnabled(String isEnabled) {
        this.isEnabled = isEnabled;
    }

    public String getMoney() {
        return money;
    }

    public void setMoney(String money) {
        this.money = money;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPhoneFinancial() {
        return phoneFinancial;
    }

    public void setPhoneFinancial(String phoneFinancial) {
        this.phoneFinancial = phoneFinancial;
    }

    public String getPhoneInvoice() {
        return phoneInvoice;
    }

    public void setPhoneInvoice(String phoneInvoice) {
        this.phoneInvoice = phoneInvoice;
    }

    public String getPhoneReceipt() {
        return phoneReceipt;
    }

    public void setPhoneReceipt(String phoneReceipt) {
        this.phoneReceipt = phoneReceipt;
    }

    public String getPostcodeReceipt() {
        return postcodeReceipt;
    }

    public void setPostcodeReceipt(String postcodeReceipt) {
        this.postcodeReceipt = postcodeReceipt;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public String getShortName() {
        return shortName;
    }

    public void setShortName(String shortName) {
        this.shortName = shortName;
    }

    public String getTaxInvoice() {
        return taxInvoice;
    }

    public void setTaxInvoice(String taxInvoice) {
        this.taxInvoice = taxInvoice;
    }

    public String getTaxScale() {
        return taxScale;
    }

    public void setTaxScale(String taxScale) {
        this.taxScale = taxScale;
    }

    public String getUnitInvoice() {
        return unitInvoice;
    }

    public void setUnitInvoice(String unitInvoice) {
        this.unitInvoice = unitInvoice;
    }

    public String getUnitPayment() {
        return unitPayment;
    }

    public void setUnitPayment(String unitPayment) {
        this.unitPayment = unitPayment;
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

    public String getVersion() {
        return version;
    }

    public void setVersion(String version) {
        this.version = version;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getArrearsQuotaSwitch() {
        return arrearsQuotaSwitch;
    }

    public void setArrearsQuotaSwitch(String arrearsQuotaSwitch) {
        this.arrearsQuotaSwitch = arrearsQuotaSwitch;
    }

    public String getArrearsQuota() {
        return arrearsQuota;
    }

    public void setArrearsQuota(String arrearsQuota) {
        this.arrearsQuota = arrearsQuota;
    }

    public String getQiankuanCount() {
        return qiankuanCount;
    }

    public void setQiankuanCount(String qiankuanCount) {
        this.qiankuanCount = qiankuanCount;
    }

    public String getQiankuanDays() {
        return qiankuanDays;
    }

    public void setQiankuanDays(String qiankuanDays) {
        this.qiankuanDays = qiankuanDays;
    }

    public String getDeliverAddress() {
        return deliverAddress;
    }

    public void setDeliverAddress(String deliverAddress) {
        this.deliverAddress = deliverAddress;
    }

    public String getIsShow() {
        return isShow;
    }

    public void setIsShow(String isShow) {
        this.isShow = isShow;
    }

    /**
     * The getter is named isSelect and the setter setSelect. Accessor-based JavaBean introspection
     * therefore reports a property called select, not isSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    /**
     * From here on, fields sit next to their accessors and several are declared after them.
     * Declaration order does not change behaviour, and each of these fields still starts null.
     */
    private String proposalName;

    public String getProposalName() {
        return proposalName;
    }

    public void setProposalName(String proposalName) {
        this.proposalName = proposalName;
    }

    /**
     * TextUtils.isEmpty is true for both null and "", so either returns "". Otherwise split(" ")
     * keeps the text before the first space: "d t" gives "d", a value with no space comes back
     * whole, and a value that starts with a space gives "".
     */
    public String getProposalEndTime() {
        return TextUtils.isEmpty(proposalEndTime) ? "" : proposalEndTime.split(" ")[0];
    }

    /**
     * Stores the raw value, including any part after a space. Only the getter cuts it, so the
     * field and its serialized form keep the full string.
     */
    public void setProposalEndTime(String proposalEndTime) {
        this.proposalEndTime = proposalEndTime;
    }

    /**
     * Declared after its accessors; it is read only through getProposalEndTime, which returns a
     * shortened copy.
     */
    private String proposalEndTime;

    public String getProposalId() {
        return proposalId;
    }

    public void setProposalId(String proposalId) {
        this.proposalId = proposalId;
    }

    private String proposalId;

    public String getProposalIsLimitTime() {
        return proposalIsLimitTime;
    }

    public void setProposalIsLimitTime(String proposalIsLimitTime) {
        this.proposalIsLimitTime = proposalIsLimitTime;
    }

    private String proposalIsLimitTime;

    /**
     * Same rule as getProposalEndTime: null or empty gives "", otherwise the text before the first
     * space character. The pattern is a single space, so a tab or other whitespace is not treated
     * as a separator.
     */
    public String getProposalStartTime() {
        return TextUtils.isEmpty(proposalStartTime) ? "" : proposalStartTime.split(" ")[0];
    }

    /**
     * Keeps the full value; the cut happens only in getProposalStartTime.
     */
    public void setProposalStartTime(String proposalStartTime) {
        this.proposalStartTime = proposalStartTime;
    }

    private String proposalStartTime;

    /**
     * Returned exactly as stored. This getter does not apply the space cut that the proposal time
     * getters use.
     */
    public String getReturnMoney() {
        return returnMoney;
    }

    public void setReturnMoney(String returnMoney) {
        this.returnMoney = returnMoney;
    }

    private String returnMoney;

    /**
     * Returned whole with no split at spaces, unlike the proposal start and end times. A caller
     * that wants the same shape as those getters has to cut it itself.
     */
    public String getLastReportTime() {
        return lastReportTime;
    }

    public void setLastReportTime(String lastReportTime) {
        this.lastReportTime = lastReportTime;
    }

    private String lastReportTime;

    /**
     * Plain text holder like the rest. It is returned as set, or null.
     */
    public String getOnum() {
        return onum;
    }

    public void setOnum(String onum) {
        this.onum = onum;
    }

    private String onum;

    /**
     * Also returned whole, anything after a space included. Only proposalStartTime and
     * proposalEndTime are shortened on read.
     */
    public String getPlaceOrderTime() {
        return placeOrderTime;
    }

    public void setPlaceOrderTime(String placeOrderTime) {
        this.placeOrderTime = placeOrderTime;
    }

    private String placeOrderTime;

    /**
     * The last field of the class, kept as text. Any numeric use is left to the caller, because
     * the getter returns the stored string or null.
     */
    public String getZhekou() {
        return zhekou;
    }

    public void setZhekou(String zhekou) {
        this.zhekou = zhekou;
    }

    private String zhekou;
}
