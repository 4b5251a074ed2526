/*
 * Holds one page of customer records as plain mutable data. The outer class carries the paging
 * counters (current page size, page number, page size, total pages, total rows) and a list of
 * ListBean rows. Each ListBean holds one customer's fields. Every accessor only reads or writes
 * its own field: nothing is computed, checked or copied, and no call order is needed. Integer
 * counters start at 0, object fields start at null until a setter runs, and the one boolean starts
 * at false.
 */
package com.belvoro.mxj.bean;

import java.math.BigDecimal;
import java.util.List;

/**
 * Page envelope whose five int counters and row list are set independently. No setter checks them
 * against each other, so their consistency depends on whoever fills the object.
 */
public class CustomerListBDEntity {

    /**
     * Kept apart from pageSize and from list.size(). A mismatch between them is stored as given
     * and returned unchanged.
     */
    private int curPageSize;
    private int pageNum;
    private int pageSize;
    /**
     * Not derived from totalRows and pageSize. For example, with totalRows 45 and pageSize 20,
     * getTotalPages still returns 0 until setTotalPages is called.
     */
    private int totalPages;
    private int totalRows;
    /**
     * Null until setList runs, so callers iterating over getList() must handle null separately
     * from an empty page.
     */
    private List<ListBean> list;

    public int getCurPageSize() {
        return curPageSize;
    }

    public void setCurPageSize(int curPageSize) {
        this.curPageSize = curPageSize;
    }

    /**
     * Returns the same list object that was stored. Changes a caller makes to it also change this
     * page's contents.
     */
    public List<ListBean> getList() {
        return list;
    }

    /**
     * Keeps the caller's list reference as is, with no defensive copy. Later edits to that list
     * show through getList, and passing null clears the rows.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public int getPageNum() {
        return pageNum;
    }

    public void setPageNum(int pageNum) {
        this.pageNum = pageNum;
    }

    public int getPageSize() {
        return pageSize;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getTotalRows() {
        return totalRows;
    }

    public void setTotalRows(int totalRows) {
        this.totalRows = totalRows;
    }

    /**
     * Static nested row type, so it can be created on its own without an enclosing page instance.
     * Apart from isSelect and the three BigDecimal amounts, every field is a String, so times,
     * counts and flags here are kept as text and any parsing is left to callers.
     */
    public static class ListBean {

        /**
         * First field group, declared in no particular order. Each field has its own getter and
         * setter pair further down.
         */
        private String priceTagValue;
        private String remarks;
        private String statem;
        private String yawuhuan;
        private String yawuchu;
        private String postcodeReceipt;
        private String customerLevelId;
        private String status;
        /**
         * Time values such as this one, startTime, endTime and the proposal times are plain
         * Strings. No format is enforced and none is parsed here.
         */
        private String createTime;
        /**
         * One of only three BigDecimal fields, together with money and returnMoney. When comparing
         * such amounts, compareTo treats 1.0 and 1.00 as equal, while BigDecimal.equals does not
         * because it also compares scale.
         */
        private BigDecimal arrearsQuota;
        private String headquarters;
        private String customerPhone;
        private String type;
        private String bizArea;
        /**
         * keyWords and keyword further down are separate fields with separate accessors. Setting
         * one never changes the other.
         */
        private String keyWords;
        private String qiankuanamt;
        private String createBy;
        private String keyword;
        /**
         * Stored as a String, not a boolean. Nothing in this class ties its value to arrearsQuota.
         */
        private String arrearsQuotaSwitch;
        private String yawuqian;
        private String qiankuanDays;
        private String arrearsLimit;
        private String id;
        private String deliverAddress;
        private String taxInvoice;
        private String placeOrderTime;
        private String version;
        private String declCount;
        private String corporate;
        private String proposalId;
        private String paymentamt;
        private String customerCategory;
        private String addressInvoice;
        /**
         * Null until set. Arithmetic on getMoney() needs a null check first.
         */
        private BigDecimal money;
        private String proposalEndTime;
        private String startTime;
        private String qiankuanCount;
        private String endTime;
        private String lastReportTime;
        private String name;
        private String delFlag;
        private String bjdkhid;
        private String shortName;
        private String area;
        private String groupId;
        private String updateBy;
        private String updateTime;
        private String proposalIsLimitTime;
        private String proposalStartTime;
        private String taxScale;
        private String companyId;
        private String address;
        /**
         * Like money and arrearsQuota, this is a BigDecimal that stays null unless setReturnMoney
         * is called.
         */
        private BigDecimal returnMoney;
        private String onum;
        private String accountReceipt;
        private String busCompanyAccountId;
        private String debtCount;
        private String proposalName;

        /**
         * This accessor pair sits apart from the sorted block below. When searching for a member,
         * don't rely on its position in the file.
         */
        public String getGroupId() {
            return groupId;
        }

        public void setGroupId(String groupId) {
            this.groupId = groupId;
        }

        /**
         * A primitive field, so it reads false for rows whose value was never set, never null. It
         * is the only non-reference field in ListBean.
         */
        private boolean isSelect;//是否选定
        /**
         * A String despite the "is" prefix, so its accessors use get and set rather than the
         * boolean is form.
         */
        private String isEnabled;//是否启用
        private String zhekou;//折扣

        /**
         * Second field group. Its fields come in parallel invoice, payment and receipt sets with
         * matching names. Each is a separate field, and nothing copies values between the sets.
         */
        private String attachment;//	附件
        private String isShow;//	App端是否显示
        private String sort;//	排序
        private String bankInvoice;//	开户银行
        private String bankidInvoice;//	账号
        private String accountInvoice;//	开户名称
        private String addressReceipt;//	收货地址
        private String faxReceipt;//	传真
        /**
         * The payment set repeats the invoice set's bank, bank id and account fields. Editing one
         * set leaves the other untouched.
         */
        private String bankPayment;//	开户银行
        private String bankidPayment;//	账号
        private String accountPayment;//	开户名称
        private String phoneInvoice;//	电话
        private String unitPayment;//	单位名称
        private String phoneReceipt;//	电话
        private String unitInvoice;//	单位名称
        private String phoneFinancial;//	电话
        private String contactsFinancial;//	联系人
        private String corporatePhone;//	法人电话
        private String website;//	网址
        private String code;//	编号

        /**
         * From here down to getYawuqian, the accessor pairs follow case-sensitive sorted order of
         * property name, with uppercase before lowercase (delFlag before deliverAddress, keyWords
         * before keyword). The last six pairs, from isSelect to zhekou, come after that run and
         * are out of order.
         */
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

        /**
         * May return null, because the field has no default value.
         */
        public BigDecimal getArrearsQuota() {
            return arrearsQuota;
        }

        public void setArrearsQuota(BigDecimal arrearsQuota) {
            this.arrearsQuota = arrearsQuota;
        }

        /**
         * Returns whatever text was stored. No conversion to a boolean is done.
         */
        public String getArrearsQuotaSwitch() {
            return arrearsQuotaSwitch;
        }

        public void setArrearsQuotaSwitch(String arrearsQuotaSwitch) {
            this.arrearsQuotaSwitch = arrearsQuotaSwitch;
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

        /**
         * bizArea and area are distinct fields. Each accessor reads only its own.
         */
        public String getBizArea() {
            return bizArea;
        }

        public void setBizArea(String bizArea) {
            this.bizArea = bizArea;
        }

        public String getBusCompanyAccountId() {
            return busCompanyAccountId;
        }

        public void setBusCompanyAccountId(String busCompanyAccountId) {
            this.busCompanyAccountId = busCompanyAccountId;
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

        public String getCustomerPhone() {
            return customerPhone;
        }

        public void setCustomerPhone(String customerPhone) {
            this.customerPhone = customerPhone;
        }

        public String getDebtCount() {
            return debtCount;
        }

        public void setDebtCount(String debtCount) {
            this.debtCount = debtCount;
        }

        public String getDeclCount() {
            return declCount;
        }

        public void setDeclCount(String declCount) {
            this.declCount = declCount;
        }

        /**
         * Only stores the value. This class never filters rows on it, so a page's list holds
         * whatever rows were put in regardless of this field.
         */
        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getDeliverAddress() {
            return deliverAddress;
        }

        public void setDeliverAddress(String deliverAddress) {
            this.deliverAddress = deliverAddress;
        }

        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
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

        /**
         * The identifier is a String, compared by content only if callers use equals.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        /**
         * Uses the get prefix because the field is a String. Bean tooling therefore exposes it as
         * property isEnabled, unlike isSelect.
         */
        public String getIsEnabled() {
            return isEnabled;
        }

        public void setIsEnabled(String isEnabled) {
            this.isEnabled = isEnabled;
        }

        public String getIsShow() {
            return isShow;
        }

        public void setIsShow(String isShow) {
            this.isShow = isShow;
        }

        /**
         * Reads keyWords only. getKeyword below returns the separate keyword field.
         */
        public String getKeyWords() {
            return keyWords;
        }

        public void setKeyWords(String keyWords) {
            this.keyWords = keyWords;
        }

        /**
         * Reads keyword only, not keyWords.
         */
        public String getKeyword() {
            return keyword;
        }

        public void setKeyword(String keyword) {
            this.keyword = keyword;
        }

        public String getLastReportTime() {
            return lastReportTime;
        }

        public void setLastReportTime(String lastReportTime) {
            this.lastReportTime = lastReportTime;
        }

        /**
         * Returns the stored BigDecimal or null. No rounding or scaling is applied.
         */
        public BigDecimal getMoney() {
            return money;
        }

        public void setMoney(BigDecimal money) {
            this.money = money;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        /**
         * This amount-like value is a String, unlike money. Summing it with BigDecimal fields
         * needs parsing first.
         */
        public String getPaymentamt() {
            return paymentamt;
        }

        public void setPaymentamt(String paymentamt) {
            this.paymentamt = paymentamt;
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

        public String getPriceTagValue() {
            return priceTagValue;
        }

        public void setPriceTagValue(String priceTagValue) {
            this.priceTagValue = priceTagValue;
        }

        public String getProposalEndTime() {
            return proposalEndTime;
        }

        public void setProposalEndTime(String proposalEndTime) {
            this.proposalEndTime = proposalEndTime;
        }

        public String getProposalId() {
            return proposalId;
        }

        public void setProposalId(String proposalId) {
            this.proposalId = proposalId;
        }

        public String getProposalIsLimitTime() {
            return proposalIsLimitTime;
        }

        public void setProposalIsLimitTime(String proposalIsLimitTime) {
            this.proposalIsLimitTime = proposalIsLimitTime;
        }

        public String getProposalName() {
            return proposalName;
        }

        public void setProposalName(String proposalName) {
            this.proposalName = proposalName;
        }

        public String getProposalStartTime() {
            return proposalStartTime;
        }

        public void setProposalStartTime(String proposalStartTime) {
            this.proposalStartTime = proposalStartTime;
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

        /**
         * Also a String, so numeric use requires conversion by the caller.
         */
        public String getQiankuanamt() {
            return qiankuanamt;
        }

        public void setQiankuanamt(String qiankuanamt) {
            this.qiankuanamt = qiankuanamt;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getShortName() {
            return shortName;
        }

        public void setShortName(String shortName) {
            this.shortName = shortName;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }

        public String getStatem() {
            return statem;
        }

        public void setStatem(String statem) {
            this.statem = statem;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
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

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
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

        public String getYawuchu() {
            return yawuchu;
        }

        public void setYawuchu(String yawuchu) {
            this.yawuchu = yawuchu;
        }

        public String getYawuhuan() {
            return yawuhuan;
        }

        public void setYawuhuan(String yawuhuan) {
            this.yawuhuan = yawuhuan;
        }

        public String getYawuqian() {
            return yawuqian;
        }

        public void setYawuqian(String yawuqian) {
            this.yawuqian = yawuqian;
        }

        /**
         * Boolean bean convention: this getter and setSelect form a property named select. Mappers
         * that work by field name instead see isSelect, so the two naming styles do not match.
         */
        public boolean isSelect() {
            return isSelect;
        }

        /**
         * No this qualifier is needed, because the parameter name select differs from the field
         * name isSelect.
         */
        public void setSelect(boolean select) {
            isSelect = select;
        }

        /**
         * Stored and returned as given, with no link to id.
         */
        public String getBjdkhid() {
            return bjdkhid;
        }

        public void setBjdkhid(String bjdkhid) {
            this.bjdkhid = bjdkhid;
        }

        /**
         * Returns null unless setReturnMoney has stored a value.
         */
        public BigDecimal getReturnMoney() {
            return returnMoney;
        }

        public void setReturnMoney(BigDecimal returnMoney) {
            this.returnMoney = returnMoney;
        }

        /**
         * Stored as text. Numeric ordering of these values has to be done by callers.
         */
        public String getOnum() {
            return onum;
        }

        public void setOnum(String onum) {
            this.onum = onum;
        }

        /**
         * A plain String, separate from createTime. No time parsing happens here.
         */
        public String getPlaceOrderTime() {
            return placeOrderTime;
        }

        public void setPlaceOrderTime(String placeOrderTime) {
            this.placeOrderTime = placeOrderTime;
        }

        /**
         * Held as a String, so arithmetic use needs parsing. This class does no conversion.
         */
        public String getZhekou() {
            return zhekou;
        }

        public void setZhekou(String zhekou) {
            this.zhekou = zhekou;
        }
    }
}
