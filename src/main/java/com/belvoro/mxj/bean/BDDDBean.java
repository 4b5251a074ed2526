/*
 * Holds one snapshot made of a page of rows with order number, customer and money fields, a group
 * of count strings, a company record and three print-setting records, each in its own static
 * nested holder. Data goes in only through setters and comes out through getters. Each setter
 * stores the reference it is given as-is, so lists and nested objects are shared with the caller,
 * not copied. Almost every value is kept as a String with no checks or conversion, so callers must
 * parse and null-check it. The only method with logic is ListBean.getPrintProgress, which returns
 * a fixed label when the stored value is null or empty.
 */
package com.belvoro.mxj.bean;

import android.text.TextUtils;

import java.util.List;

/**
 * The outer holder has no constructor logic, so all six nested references start as null. A caller
 * must null-check each one before going deeper; for example, reaching the rows takes
 * getList().getList(), and either step can return null.
 */
public class BDDDBean {
    /**
     * The paginated row container. Its type is ListBean1 while the property is just "list", so the
     * outer getList and ListBean1.getList return different things: the first returns the page
     * wrapper, the second the row list inside it.
     */
    private ListBean1 list;
    /**
     * The property name countSortNum does not match its type name ListBean2. Code that wires this
     * property by name must use countSortNum, not a name taken from the class.
     */
    private ListBean2 countSortNum;

    /**
     * The company record, kept apart from the page of rows. Nothing here links a row's companyId
     * to this object's id; any such match is the caller's job.
     */
    private BusCompanyBean busCompany;
    /**
     * This record and busPrintSetting each carry a single isTipSubtotal string, and the template
     * record carries a third. The three are stored on their own and never reconciled, so they can
     * disagree. A caller must choose which one to read.
     */
    private BusPrintSetting1Bean busPrintSetting1;
    private BusPrintSettingBean busPrintSetting;
    /**
     * The largest print-setting record. Its layout values, such as font sizes, line heights and
     * span counts, all arrive as text.
     */
    private BusPrintTemplateSettingBean busPrintTemplateSetting;

    /**
     * Returns the stored wrapper itself. If the caller changes its inner list, this holder sees
     * the change, because no copy is made.
     */
    public ListBean1 getList() {
        return list;
    }

    /**
     * Stores the argument directly, null included. Passing null clears the page, and later getList
     * calls return null until a new wrapper is set.
     */
    public void setList(ListBean1 list) {
        this.list = list;
    }

    /**
     * Returns the count holder, or null if setCountSortNum has not been called.
     */
    public ListBean2 getCountSortNum() {
        return countSortNum;
    }

    /**
     * Replaces the whole count holder at once. The individual counts are not merged with any
     * earlier values.
     */
    public void setCountSortNum(ListBean2 countSortNum) {
        this.countSortNum = countSortNum;
    }

    /**
     * Returns the company record by reference, so changes made through its setters affect this
     * holder too.
     */
    public BusCompanyBean getBusCompany() {
        return busCompany;
    }

    public void setBusCompany(BusCompanyBean busCompany) {
        this.busCompany = busCompany;
    }

    /**
     * Returns the print setting whose class name ends in 1. Its shape is the same as
     * getBusPrintSetting's, so only the property name tells the two apart.
     */
    public BusPrintSetting1Bean getBusPrintSetting1() {
        return busPrintSetting1;
    }

    /**
     * Stores the reference as given. Nothing copies the isTipSubtotal value into the other
     * print-setting records.
     */
    public void setBusPrintSetting1(BusPrintSetting1Bean busPrintSetting1) {
        this.busPrintSetting1 = busPrintSetting1;
    }

    public BusPrintSettingBean getBusPrintSetting() {
        return busPrintSetting;
    }

    public void setBusPrintSetting(BusPrintSettingBean busPrintSetting) {
        this.busPrintSetting = busPrintSetting;
    }

    /**
     * Returns the template record, or null when none has been set. Callers that read layout values
     * from it must handle that null before parsing any field.
     */
    public BusPrintTemplateSettingBean getBusPrintTemplateSetting() {
        return busPrintTemplateSetting;
    }

    public void setBusPrintTemplateSetting(BusPrintTemplateSettingBean busPrintTemplateSetting) {
        this.busPrintTemplateSetting = busPrintTemplateSetting;
    }

    /**
     * A plain holder for receipt layout and display options. It splits the settings into a top
     * block (title, content, alignment, line height, span count), a bottom block, and money and
     * unit options. Apart from bottomContentList and topContentList, every field is a String, so
     * numeric options such as font sizes reach callers as text.
     */
    public static class BusPrintTemplateSettingBean{

        /**
         * Alignment stored as free text. The class does not limit it to any set of values, so
         * callers must handle values they do not expect.
         */
        private String bottomAlign;
        /**
         * Stored as text. Integer.parseInt on it throws NumberFormatException when it is null,
         * empty or non-numeric, so callers that need a number must guard that case.
         */
        private String bottomAllLineheight;
        private String bottomContent;
        /**
         * A font size kept as a String, not a number. For example, "12" has to be parsed before
         * use, and an empty value cannot be parsed at all.
         */
        private String bottomContentFontsize;
        private String companyId;
        private String createBy;
        private String createTime;
        /**
         * The four currency fields are separate strings and nothing keeps them consistent.
         * Changing currencyId does not update currencyName, currencySymbol or currencyUnit.
         */
        private String currencyId;
        private String currencyName;
        private String currencySymbol;
        private String currencyUnit;
        /**
         * Stored as text like every other flag. Comparisons must use equals, because == on strings
         * compares references, not content.
         */
        private String delFlag;
        private String deliveryTimeSet;
        private String id;
        private String isPrintNumberShow;
        /**
         * One of three isTipSubtotal copies reachable from the outer holder. This copy belongs to
         * the template, and setting it leaves the two single-field print-setting records
         * unchanged.
         */
        private String isTipSubtotal;
        private String lineHeight;
        /**
         * moneyFormatType and moneySignType are opaque strings. This class does no formatting with
         * them.
         */
        private String moneyFormatType;
        private String moneySignType;
        private String placeOrderUnitType;
        private String realitySellUnitType;
        private String remarks;
        private String tableGoodsOrientation;
        /**
         * A count kept as text, so a caller using it as a column count must parse it. A value of
         * "0" or a negative number passes through unchanged.
         */
        private String tableGoodsSpanCount;
        private String templateId;
        private String topAlign;
        private String topAllLineheight;
        private String topContent;
        private String topContentFontsize;
        /**
         * Like tableGoodsSpanCount, this is a count held as a String with no range check in the
         * setter.
         */
        private String topSpanCount;
        /**
         * The top title and its font size and line height are three independent strings. Setting
         * one does not fill in or check the others.
         */
        private String topTitle;
        private String topTitleFontsize;
        private String topTitleLineheight;
        private String updateBy;
        private String updateTime;
        private String wxImg;
        private String zfbImg;

        /**
         * Declared with the unbounded wildcard, so callers can read elements only as Object and
         * cannot add anything but null without a cast. Whatever concrete list is set is kept as it
         * is.
         */
        private List<?> bottomContentList;

        /**
         * Same wildcard typing as bottomContentList. This list and the plain topContent string are
         * stored separately, and nothing derives one from the other.
         */
        private List<?> topContentList;

        /**
         * Returns the raw stored alignment, or null when unset. No default is substituted here,
         * unlike ListBean.getPrintProgress.
         */
        public String getBottomAlign() {
            return bottomAlign;
        }

        public void setBottomAlign(String bottomAlign) {
            this.bottomAlign = bottomAlign;
        }

        public String getBottomAllLineheight() {
            return bottomAllLineheight;
        }

        public void setBottomAllLineheight(String bottomAllLineheight) {
            this.bottomAllLineheight = bottomAllLineheight;
        }

        public String getBottomContent() {
            return bottomContent;
        }

        public void setBottomContent(String bottomContent) {
            this.bottomContent = bottomContent;
        }

        public String getBottomContentFontsize() {
            return bottomContentFontsize;
        }

        public void setBottomContentFontsize(String bottomContentFontsize) {
            this.bottomContentFontsize = bottomContentFontsize;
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

        public String getCurrencyId() {
            return currencyId;
        }

        public void setCurrencyId(String currencyId) {
            this.currencyId = currencyId;
        }

        public String getCurrencyName() {
            return currencyName;
        }

        public void setCurrencyName(String currencyName) {
            this.currencyName = currencyName;
        }

        public String getCurrencySymbol() {
            return currencySymbol;
        }

        public void setCurrencySymbol(String currencySymbol) {
            this.currencySymbol = currencySymbol;
        }

        public String getCurrencyUnit() {
            return currencyUnit;
        }

        public void setCurrencyUnit(String currencyUnit) {
            this.currencyUnit = currencyUnit;
        }

        public String getDelFlag() {
            return delFlag;
        }

        public void setDelFlag(String delFlag) {
            this.delFlag = delFlag;
        }

        public String getDeliveryTimeSet() {
            return deliveryTimeSet;
        }

        public void setDeliveryTimeSet(String deliveryTimeSet) {
            this.deliveryTimeSet = deliveryTimeSet;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getIsPrintNumberShow() {
            return isPrintNumberShow;
        }

        public void setIsPrintNumberShow(String isPrintNumberShow) {
            this.isPrintNumberShow = isPrintNumberShow;
        }

        public String getIsTipSubtotal() {
            return isTipSubtotal;
        }

        public void setIsTipSubtotal(String isTipSubtotal) {
            this.isTipSubtotal = isTipSubtotal;
        }

        public String getLineHeight() {
            return lineHeight;
        }

        public void setLineHeight(String lineHeight) {
            this.lineHeight = lineHeight;
        }

        public String getMoneyFormatType() {
            return moneyFormatType;
        }

        public void setMoneyFormatType(String moneyFormatType) {
            this.moneyFormatType = moneyFormatType;
        }

        public String getMoneySignType() {
            return moneySignType;
        }

        public void setMoneySignType(String moneySignType) {
            this.moneySignType = moneySignType;
        }

        public String getPlaceOrderUnitType() {
            return placeOrderUnitType;
        }

        public void setPlaceOrderUnitType(String placeOrderUnitType) {
            this.placeOrderUnitType = placeOrderUnitType;
        }

        public String getRealitySellUnitType() {
            return realitySellUnitType;
        }

        public void setRealitySellUnitType(String realitySellUnitType) {
            this.realitySellUnitType = realitySellUnitType;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getTableGoodsOrientation() {
            return tableGoodsOrientation;
        }

        public void setTableGoodsOrientation(String tableGoodsOrientation) {
            this.tableGoodsOrientation = tableGoodsOrientation;
        }

        public String getTableGoodsSpanCount() {
            return tableGoodsSpanCount;
        }

        public void setTableGoodsSpanCount(String tableGoodsSpanCount) {
            this.tableGoodsSpanCount = tableGoodsSpanCount;
        }

        public String getTemplateId() {
            return templateId;
        }

        public void setTemplateId(String templateId) {
            this.templateId = templateId;
        }

        public String getTopAlign() {
            return topAlign;
        }

        public void setTopAlign(String topAlign) {
            this.topAlign = topAlign;
        }

        public String getTopAllLineheight() {
            return topAllLineheight;
        }

        public void setTopAllLineheight(String topAllLineheight) {
            this.topAllLineheight = topAllLineheight;
        }

        public String getTopContent() {
            return topContent;
        }

        public void setTopContent(String topContent) {
            this.topContent = topContent;
        }

        public String getTopContentFontsize() {
            return topContentFontsize;
        }

        public void setTopContentFontsize(String topContentFontsize) {
            this.topContentFontsize = topContentFontsize;
        }

        public String getTopSpanCount() {
            return topSpanCount;
        }

        public void setTopSpanCount(String topSpanCount) {
            this.topSpanCount = topSpanCount;
        }

        public String getTopTitle() {
            return topTitle;
        }

        public void setTopTitle(String topTitle) {
            this.topTitle = topTitle;
        }

        public String getTopTitleFontsize() {
            return topTitleFontsize;
        }

        public void setTopTitleFontsize(String topTitleFontsize) {
            this.topTitleFontsize = topTitleFontsize;
        }

        public String getTopTitleLineheight() {
            return topTitleLineheight;
        }

        public void setTopTitleLineheight(String topTitleLineheight) {
            this.topTitleLineheight = topTitleLineheight;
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

        public String getWxImg() {
            return wxImg;
        }

        public void setWxImg(String wxImg) {
            this.wxImg = wxImg;
        }

        public String getZfbImg() {
            return zfbImg;
        }

        public void setZfbImg(String zfbImg) {
            this.zfbImg = zfbImg;
        }

        /**
         * Returns the same list instance that was set, so changes made through it are visible to
         * every holder of the reference.
         */
        public List<?> getBottomContentList() {
            return bottomContentList;
        }

        /**
         * Accepts any List, typed or not, because of the wildcard, and keeps it by reference.
         */
        public void setBottomContentList(List<?> bottomContentList) {
            this.bottomContentList = bottomContentList;
        }

        public List<?> getTopContentList() {
            return topContentList;
        }

        /**
         * Replaces the list reference outright. Passing null makes getTopContentList return null,
         * not an empty list.
         */
        public void setTopContentList(List<?> topContentList) {
            this.topContentList = topContentList;
        }
    }

    /**
     * Carries just one flag string. It has the same shape as BusPrintSetting1Bean, but the two are
     * distinct types, so one cannot be assigned where the other is expected.
     */
    public static class BusPrintSettingBean {

        /**
         * Kept as text. Its allowed values are not checked here, so callers must compare with
         * equals and handle null.
         */
        private String isTipSubtotal;

        public String getIsTipSubtotal() {
            return isTipSubtotal;
        }

        public void setIsTipSubtotal(String isTipSubtotal) {
            this.isTipSubtotal = isTipSubtotal;
        }
    }

    /**
     * A holder with the same single field as BusPrintSettingBean. Being a separate class, it is
     * set and read on its own through setBusPrintSetting1 and getBusPrintSetting1.
     */
    public static class BusPrintSetting1Bean {
        private String isTipSubtotal;

        public String getIsTipSubtotal() {
            return isTipSubtotal;
        }

        public void setIsTipSubtotal(String isTipSubtotal) {
            this.isTipSubtotal = isTipSubtotal;
        }
    }

    /**
     * A flat record of company profile, location, account, switch and counter fields. Apart from
     * remindTime, every field is a String, including the many switch and flag fields. No method
     * reads or combines another field; each getter returns exactly what its setter stored.
     */
    public static class BusCompanyBean {

        private String account;
        private String address;
        private String avatar;
        private String basicMatter;
        private String businessname;
        /**
         * A flag held as a String. Treat both null and values you do not expect explicitly,
         * because no default is applied.
         */
        private String canPrint;
        /**
         * The location comes in pairs of a code-like field and a matching name field (city with
         * cityName, district with districtName, province with provinceName). Nothing here keeps
         * each pair in agreement.
         */
        private String city;
        private String cityName;
        /**
         * Each print switch field is a separate String, and the class does not say which values
         * mean on or off. A caller must compare with equals and decide what null means.
         */
        private String cloudPrintSwitch;
        private String contact;
        private String createBy;
        private String createTime;
        private String delFlag;
        private String disableAccount;
        private String district;
        private String districtName;
        private String email;
        /**
         * A time held as text with no parsing. Callers comparing it with other times must parse it
         * themselves and handle an empty or null value.
         */
        private String expireTime;
        private String exportCustomerRemark;
        private String guidang;
        private String id;
        private String info;
        private String isCheng;
        private String isJXC;
        private String isPay;
        /**
         * isPay1 and isPay1Old are independent strings. Setting one never copies its value into
         * the other.
         */
        private String isPay1;
        private String isPay1Old;
        private String isPiliang;
        private String isRemind;
        private String isShowStore;
        private String isShowXc;
        private String isuse;
        /**
         * Counts such as labelPrintNum and printNumber are strings, so arithmetic needs parsing.
         * Integer.parseInt on null or "" throws NumberFormatException.
         */
        private String labelPrintNum;
        private String labelPrintSort;
        private String labelPrintSwitch;
        private String lanyaReceiptImg;
        private String lanyaXiaopiaoContentShow;
        private String lyWifiPrintSwitch;
        /**
         * Stored and returned as given, with no transformation by getter or setter.
         */
        private String password;
        private String payTime;
        private String pdfPrintSwitch;
        private String phone;
        /**
         * Kept as a String like the other numeric-looking company fields.
         */
        private String point;
        private String printNumber;
        private String printTemplate1Switch;
        private String printTemplate2Switch;
        private String printTemplate3Switch;
        private String printTemplate4Switch;
        private String printTemplatezwSwitch;
        private String proposalSwitch;
        private String province;
        private String provinceName;
        private String realname;
        private String receiptPrintFont;
        private String remarks;
        /**
         * The only field in this record typed as Object. Callers must check its runtime type
         * before casting, and remindTimeStr is a separate field that is not derived from it.
         */
        private Object remindTime;
        /**
         * A String held next to remindTime. The setter for either field leaves the other
         * untouched.
         */
        private String remindTimeStr;
        private String salesmanId;
        /**
         * salesmanIdOld and salesmanId are stored separately. Nothing moves the current value into
         * the Old field when setSalesmanId is called.
         */
        private String salesmanIdOld;
        private String salesmanName;
        private String salt;
        private String slPrintSwitch;
        private String status;
        private String target;
        private String thirdQqid;
        private String thirdWxid;
        private String updateBy;
        private String updateTime;
        private String username;
        /**
         * A plain string, compared by callers as text. This class does no ordering or numeric
         * parsing of it.
         */
        private String version;
        private String weightReport;
        private String xcxAppid;
        private String xcxSecret;
        private String xpPrintSwitch;
        private String yunvtemplate;
        private String zdyPrintSwitch;

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getBasicMatter() {
            return basicMatter;
        }

        public void setBasicMatter(String basicMatter) {
            this.basicMatter = basicMatter;
        }

        public String getBusinessname() {
            return businessname;
        }

        public void setBusinessname(String businessname) {
            this.businessname = businessname;
        }

        public String getCanPrint() {
            return canPrint;
        }

        public void setCanPrint(String canPrint) {
            this.canPrint = canPrint;
        }

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getCityName() {
            return cityName;
        }

        public void setCityName(String cityName) {
            this.cityName = cityName;
        }

        public String getCloudPrintSwitch() {
            return cloudPrintSwitch;
        }

        public void setCloudPrintSwitch(String cloudPrintSwitch) {
            this.cloudPrintSwitch = cloudPrintSwitch;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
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

        public String getDisableAccount() {
            return disableAccount;
        }

        public void setDisableAccount(String disableAccount) {
            this.disableAccount = disableAccount;
        }

        public String getDistrict() {
            return district;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public String getDistrictName() {
            return districtName;
        }

        public void setDistrictName(String districtName) {
            this.districtName = districtName;
        }

        public String getEmail() {
            return email;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public String getExportCustomerRemark() {
            return exportCustomerRemark;
        }

        public void setExportCustomerRemark(String exportCustomerRemark) {
            this.exportCustomerRemark = exportCustomerRemark;
        }

        public String getGuidang() {
            return guidang;
        }

        public void setGuidang(String guidang) {
            this.guidang = guidang;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getInfo() {
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        public String getIsCheng() {
            return isCheng;
        }

        public void setIsCheng(String isCheng) {
            this.isCheng = isCheng;
        }

        public String getIsJXC() {
            return isJXC;
        }

        public void setIsJXC(String isJXC) {
            this.isJXC = isJXC;
        }

        public String getIsPay() {
            return isPay;
        }

        public void setIsPay(String isPay) {
            this.isPay = isPay;
        }

        public String getIsPay1() {
            return isPay1;
        }

        public void setIsPay1(String isPay1) {
            this.isPay1 = isPay1;
        }

        public String getIsPay1Old() {
            return isPay1Old;
        }

        public void setIsPay1Old(String isPay1Old) {
            this.isPay1Old = isPay1Old;
        }

        public String getIsPiliang() {
            return isPiliang;
        }

        public void setIsPiliang(String isPiliang) {
            this.isPiliang = isPiliang;
        }

        public String getIsRemind() {
            return isRemind;
        }

        public void setIsRemind(String isRemind) {
            this.isRemind = isRemind;
        }

        public String getIsShowStore() {
            return isShowStore;
        }

        public void setIsShowStore(String isShowStore) {
            this.isShowStore = isShowStore;
        }

        public String getIsShowXc() {
            return isShowXc;
        }

        public void setIsShowXc(String isShowXc) {
            this.isShowXc = isShowXc;
        }

        public String getIsuse() {
            return isuse;
        }

        public void setIsuse(String isuse) {
            this.isuse = isuse;
        }

        public String getLabelPrintNum() {
            return labelPrintNum;
        }

        public void setLabelPrintNum(String labelPrintNum) {
            this.labelPrintNum = labelPrintNum;
        }

        public String getLabelPrintSort() {
            return labelPrintSort;
        }

        public void setLabelPrintSort(String labelPrintSort) {
            this.labelPrintSort = labelPrintSort;
        }

        public String getLabelPrintSwitch() {
            return labelPrintSwitch;
        }

        public void setLabelPrintSwitch(String labelPrintSwitch) {
            this.labelPrintSwitch = labelPrintSwitch;
        }

        public String getLanyaReceiptImg() {
            return lanyaReceiptImg;
        }

        public void setLanyaReceiptImg(String lanyaReceiptImg) {
            this.lanyaReceiptImg = lanyaReceiptImg;
        }

        public String getLanyaXiaopiaoContentShow() {
            return lanyaXiaopiaoContentShow;
        }

        public void setLanyaXiaopiaoContentShow(String lanyaXiaopiaoContentShow) {
            this.lanyaXiaopiaoContentShow = lanyaXiaopiaoContentShow;
        }

        public String getLyWifiPrintSwitch() {
            return lyWifiPrintSwitch;
        }

        public void setLyWifiPrintSwitch(String lyWifiPrintSwitch) {
            this.lyWifiPrintSwitch = lyWifiPrintSwitch;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public String getPdfPrintSwitch() {
            return pdfPrintSwitch;
        }

        public void setPdfPrintSwitch(String pdfPrintSwitch) {
            this.pdfPrintSwitch = pdfPrintSwitch;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getPrintNumber() {
            return printNumber;
        }

        public void setPrintNumber(String printNumber) {
            this.printNumber = printNumber;
        }

        public String getPrintTemplate1Switch() {
            return printTemplate1Switch;
        }

        public void setPrintTemplate1Switch(String printTemplate1Switch) {
            this.printTemplate1Switch = printTemplate1Switch;
        }

        public String getPrintTemplate2Switch() {
            return printTemplate2Switch;
        }

        public void setPrintTemplate2Switch(String printTemplate2Switch) {
            this.printTemplate2Switch = printTemplate2Switch;
        }

        public String getPrintTemplate3Switch() {
            return printTemplate3Switch;
        }

        public void setPrintTemplate3Switch(String printTemplate3Switch) {
            this.printTemplate3Switch = printTemplate3Switch;
        }

        public String getPrintTemplate4Switch() {
            return printTemplate4Switch;
        }

        public void setPrintTemplate4Switch(String printTemplate4Switch) {
            this.printTemplate4Switch = printTemplate4Switch;
        }

        public String getPrintTemplatezwSwitch() {
            return printTemplatezwSwitch;
        }

        public void setPrintTemplatezwSwitch(String printTemplatezwSwitch) {
            this.printTemplatezwSwitch = printTemplatezwSwitch;
        }

        public String getProposalSwitch() {
            return proposalSwitch;
        }

        public void setProposalSwitch(String proposalSwitch) {
            this.proposalSwitch = proposalSwitch;
        }

        public String getProvince() {
            return province;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public String getProvinceName() {
            return provinceName;
        }

        public void setProvinceName(String provinceName) {
            this.provinceName = provinceName;
        }

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getReceiptPrintFont() {
            return receiptPrintFont;
        }

        public void setReceiptPrintFont(String receiptPrintFont) {
            this.receiptPrintFont = receiptPrintFont;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        /**
         * Returns an Object, so a cast to a concrete type can fail at runtime with
         * ClassCastException if the stored value has another type.
         */
        public Object getRemindTime() {
            return remindTime;
        }

        /**
         * Accepts any object, null included, with no type check.
         */
        public void setRemindTime(Object remindTime) {
            this.remindTime = remindTime;
        }

        public String getRemindTimeStr() {
            return remindTimeStr;
        }

        public void setRemindTimeStr(String remindTimeStr) {
            this.remindTimeStr = remindTimeStr;
        }

        public String getSalesmanId() {
            return salesmanId;
        }

        public void setSalesmanId(String salesmanId) {
            this.salesmanId = salesmanId;
        }

        public String getSalesmanIdOld() {
            return salesmanIdOld;
        }

        public void setSalesmanIdOld(String salesmanIdOld) {
            this.salesmanIdOld = salesmanIdOld;
        }

        public String getSalesmanName() {
            return salesmanName;
        }

        public void setSalesmanName(String salesmanName) {
            this.salesmanName = salesmanName;
        }

        public String getSalt() {
            return salt;
        }

        public void setSalt(String salt) {
            this.salt = salt;
        }

        public String getSlPrintSwitch() {
            return slPrintSwitch;
        }

        public void setSlPrintSwitch(String slPrintSwitch) {
            this.slPrintSwitch = slPrintSwitch;
        }

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getTarget() {
            return target;
        }

        public void setTarget(String target) {
            this.target = target;
        }

        public String getThirdQqid() {
            return thirdQqid;
        }

        public void setThirdQqid(String thirdQqid) {
            this.thirdQqid = thirdQqid;
        }

        public String getThirdWxid() {
            return thirdWxid;
        }

        public void setThirdWxid(String thirdWxid) {
            this.thirdWxid = thirdWxid;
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

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getVersion() {
            return version;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public String getWeightReport() {
            return weightReport;
        }

        public void setWeightReport(String weightReport) {
            this.weightReport = weightReport;
        }

        public String getXcxAppid() {
            return xcxAppid;
        }

        public void setXcxAppid(String xcxAppid) {
            this.xcxAppid = xcxAppid;
        }

        public String getXcxSecret() {
            return xcxSecret;
        }

        public void setXcxSecret(String xcxSecret) {
            this.xcxSecret = xcxSecret;
        }

        public String getXpPrintSwitch() {
            return xpPrintSwitch;
        }

        public void setXpPrintSwitch(String xpPrintSwitch) {
            this.xpPrintSwitch = xpPrintSwitch;
        }

        public String getYunvtemplate() {
            return yunvtemplate;
        }

        public void setYunvtemplate(String yunvtemplate) {
            this.yunvtemplate = yunvtemplate;
        }

        public String getZdyPrintSwitch() {
            return zdyPrintSwitch;
        }

        public void setZdyPrintSwitch(String zdyPrintSwitch) {
            this.zdyPrintSwitch = zdyPrintSwitch;
        }
    }

    /**
     * The page wrapper around the rows. pageNum, pageSize, totalPages and totalRows are primitive
     * ints, so when never set they read as 0, not null. curPageSize is a String and may be null.
     */
    public static class ListBean1 {

        /**
         * The only paging value held as a String. A caller mixing it with the int fields must
         * parse it first.
         */
        private String curPageSize;
        /**
         * Defaults to 0 when unset. The class does not say whether paging starts at 0 or 1, so
         * callers must agree on that with whatever sets it.
         */
        private int pageNum;
        private int pageSize;
        /**
         * Stored, not computed. For example, setting totalRows to 45 and pageSize to 20 leaves
         * totalPages at whatever was last set, possibly 0, rather than 3. Keeping the values
         * consistent is the caller's job.
         */
        private int totalPages;
        private int totalRows;
        /**
         * The rows of the current page. This is null until set, and an empty page would come in as
         * an empty list instead.
         */
        private List<ListBean> list;

        public String getCurPageSize() {
            return curPageSize;
        }

        public void setCurPageSize(String curPageSize) {
            this.curPageSize = curPageSize;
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
         * Returns the live row list. Removing or reordering rows through it changes what this
         * wrapper holds.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Keeps the given list by reference, so later changes the caller makes to that list show
         * up here.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One row. It holds identity, customer, money, status, time and print fields as strings,
         * plus a boolean selection flag. getPrintProgress is the one accessor that does not simply
         * return its field.
         */
        public static class ListBean {

            private String id;
            private String companyId;
            private String orderNumber;
            private String customerName;
            private String customerId;
            private String customerPhone;
            /**
             * The money fields are text, so a total is not checked against productMoney minus
             * discountMoney. For example, a row may carry "100", "120" and "20" in any combination
             * the setter was given.
             */
            private String orderTotalMoney;
            private String productMoney;
            private String discountMoney;
            /**
             * A paid amount held as a String, with no parsing or bounds check.
             */
            private String accumulativePaidMoney;
            private String cueDeclarationId;
            /**
             * A count stored as text, not an int. Incrementing it means parsing, adding and
             * storing a new string.
             */
            private String printTimes;
            private String cueDeclarationName;
            private String cueDeclarationPhone;
            private String remarks;
            private String reportOrderStatus;
            private String reportPayStatus;
            private String createTime;
            private String placeOrderTime;
            private String createBy;
            private String updateTime;
            private String updateBy;
            private String deliveryTime;
            /**
             * isPrint and printProgress are separate fields. Setting one never updates the other.
             */
            private String isPrint;
            /**
             * May hold null or "". The getter replaces both with a fixed label, so the raw stored
             * value cannot be read back through getPrintProgress.
             */
            private String printProgress;
            private String isShare;
            private String source;
            /**
             * A primitive boolean, so it is false until setSelect(true) is called. Its accessors
             * follow the boolean bean pattern isSelect and setSelect, so tools that read
             * properties by name see it as "select".
             */
            private boolean isSelect;

            public String getPrintTimes() {
                return printTimes;
            }

            public void setPrintTimes(String printTimes) {
                this.printTimes = printTimes;
            }

            public String getPlaceOrderTime() {
                return placeOrderTime;
            }

            public void setPlaceOrderTime(String placeOrderTime) {
                this.placeOrderTime = placeOrderTime;
            }

            public String getAccumulativePaidMoney() {
                return accumulativePaidMoney;
            }

            public void setAccumulativePaidMoney(String accumulativePaidMoney) {
                this.accumulativePaidMoney = accumulativePaidMoney;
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

            public String getCueDeclarationId() {
                return cueDeclarationId;
            }

            public void setCueDeclarationId(String cueDeclarationId) {
                this.cueDeclarationId = cueDeclarationId;
            }

            public String getCueDeclarationName() {
                return cueDeclarationName;
            }

            public void setCueDeclarationName(String cueDeclarationName) {
                this.cueDeclarationName = cueDeclarationName;
            }

            public String getCueDeclarationPhone() {
                return cueDeclarationPhone;
            }

            public void setCueDeclarationPhone(String cueDeclarationPhone) {
                this.cueDeclarationPhone = cueDeclarationPhone;
            }

            public String getCustomerId() {
                return customerId;
            }

            public void setCustomerId(String customerId) {
                this.customerId = customerId;
            }

            public String getCustomerName() {
                return customerName;
            }

            public void setCustomerName(String customerName) {
                this.customerName = customerName;
            }

            public String getCustomerPhone() {
                return customerPhone;
            }

            public void setCustomerPhone(String customerPhone) {
                this.customerPhone = customerPhone;
            }

            public String getDeliveryTime() {
                return deliveryTime;
            }

            public void setDeliveryTime(String deliveryTime) {
                this.deliveryTime = deliveryTime;
            }

            public String getDiscountMoney() {
                return discountMoney;
            }

            public void setDiscountMoney(String discountMoney) {
                this.discountMoney = discountMoney;
            }

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public void setOrderNumber(String orderNumber) {
                this.orderNumber = orderNumber;
            }

            public String getOrderTotalMoney() {
                return orderTotalMoney;
            }

            public void setOrderTotalMoney(String orderTotalMoney) {
                this.orderTotalMoney = orderTotalMoney;
            }

            public String getProductMoney() {
                return productMoney;
            }

            public void setProductMoney(String productMoney) {
                this.productMoney = productMoney;
            }

            public String getRemarks() {
                return remarks;
            }

            public void setRemarks(String remarks) {
                this.remarks = remarks;
            }

            public String getReportOrderStatus() {
                return reportOrderStatus;
            }

            public void setReportOrderStatus(String reportOrderStatus) {
                this.reportOrderStatus = reportOrderStatus;
            }

            public String getReportPayStatus() {
                return reportPayStatus;
            }

            public void setReportPayStatus(String reportPayStatus) {
                this.reportPayStatus = reportPayStatus;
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

            /**
             * Returns the selection state directly, false by default for a new row.
             */
            public boolean isSelect() {
                return isSelect;
            }

            /**
             * Assigns the field without the this prefix. That works because the parameter is named
             * select, not isSelect, so nothing shadows the field.
             */
            public void setSelect(boolean select) {
                isSelect = select;
            }

            public String getIsPrint() {
                return isPrint;
            }

            public void setIsPrint(String isPrint) {
                this.isPrint = isPrint;
            }

            /**
             * TextUtils.isEmpty is true for null and for a zero-length string, so both cases
             * return the fixed label instead. This getter never returns null or "". A value of a
             * single space is not empty and is returned unchanged.
             */
            public String getPrintProgress() {
                return TextUtils.isEmpty(printProgress) ? "未打印" : printProgress;
            }

            /**
             * Stores the value as given, null or empty included. The substitution happens only on
             * read, so the field can still be null while the getter returns the fixed label.
             */
            public void setPrintProgress(String printProgress) {
                this.printProgress = printProgress;
            }

            public String getIsShare() {
                return isShare;
            }

            public void setIsShare(String isShare) {
                this.isShare = isShare;
            }

            public String getSource() {
                return source;
            }

            public void setSource(String source) {
                this.source = source;
            }
        }

    }


    /**
     * Five count strings kept as text and never summed or checked against each other. For example,
     * quanbuSum is not computed from the other counts; it holds whatever value was set.
     */
    public static class ListBean2 {

        private String fjzSum;
        private String noFjSum;
        private String quanbuSum;
        /**
         * The field name starts with a lowercase y followed by an uppercase F. Its accessors are
         * therefore getyFjSum and setyFjSum, which keep the field's spelling after get and set.
         */
        private String yFjSum;
        private String yichengwan;

        /**
         * The lowercase y after get keeps this accessor matched to the field name yFjSum.
         */
        public String getyFjSum() {
            return yFjSum;
        }

        public void setyFjSum(String yFjSum) {
            this.yFjSum = yFjSum;
        }

        /**
         * Returns the stored string with no parsing, or null when unset.
         */
        public String getQuanbuSum() {
            return quanbuSum;
        }

        public void setQuanbuSum(String quanbuSum) {
            this.quanbuSum = quanbuSum;
        }

        public String getNoFjSum() {
            return noFjSum;
        }

        public void setNoFjSum(String noFjSum) {
            this.noFjSum = noFjSum;
        }

        public String getFjzSum() {
            return fjzSum;
        }

        public void setFjzSum(String fjzSum) {
            this.fjzSum = fjzSum;
        }

        /**
         * Returns the stored value as given, null included, with no default.
         */
        public String getYichengwan() {
            return yichengwan;
        }

        public void setYichengwan(String yichengwan) {
            this.yichengwan = yichengwan;
        }

    }
}
