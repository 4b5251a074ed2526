/*
 * Holds a large account-and-settings record inside a DataBean, which the outer object exposes
 * through data on top of whatever BaseBean declares. Nearly every member is a plain String whose
 * getter returns it unchanged. Unset values therefore read as null, and flag-like or numeric
 * settings must be compared or parsed by the caller. The two inventory start date getters are the
 * exception: they test the stored value with TextUtils.isEmpty and substitute a fallback when it
 * is read, leaving the field itself as it was set. No method validates, converts or links fields
 * to one another.
 */
package com.belvoro.mxj.bean;

import android.text.TextUtils;

public class InfoBean extends BaseBean{

    /**
     * null until setData is called. getData returns the same DataBean instance, so edits made
     * through it change this object's state.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * As a static nested class, DataBean can be built and filled on its own without an InfoBean.
     * It has only the implicit no-argument constructor, so every field starts null.
     */
    public static class DataBean {

        /**
         * account, username, phone and email are independent fields. No getter derives one from
         * another, and setting one leaves the others as they were.
         */
        private String account;
        private String address;
        /**
         * avatar and lanyaReceiptImg are kept as the text they were given. This class does not
         * load or check whatever that text refers to.
         */
        private String avatar;
        private String basicMatter;
        /**
         * btPrintSwitch, cloudPrintSwitch, labelPrintSwitch, pdfPrintSwitch, the printTemplate
         * switches and the other print switches are Strings, not booleans. Any on/off test has to
         * compare text, and null must be handled as a separate case.
         */
        private String btPrintSwitch;
        private String businessname;
        private String canPrint;
        /**
         * city/cityName, district/districtName and province/provinceName are stored independently.
         * Setting one member of a pair does not update the other.
         */
        private String city;
        private String cityName;
        private String cloudPrintSwitch;
        private String contact;
        private String createBy;
        /**
         * createTime, updateTime, expireTime and payTime are kept as the strings they were set
         * with. No parsing or time-zone handling happens here, so any ordering or comparison must
         * parse them first.
         */
        private String createTime;
        /**
         * delFlag, disableAccount, isuse and status are separate text fields. Nothing here
         * combines them into a single state, so a caller checking the account's state must read
         * each one.
         */
        private String delFlag;
        private String disableAccount;
        private String district;
        private String districtName;
        private String email;
        private String expireTime;
        private String exportCustomerRemark;
        private String guidang;
        /**
         * id is text like the other keys here. Compare it with equals rather than ==, because two
         * equal strings can be different instances.
         */
        private String id;
        private String info;
        /**
         * Declared here, but their accessors come last in the class, and those getters behave
         * differently from the rest.
         */
        private String inventoryStartDate;
        private String inventoryStartDateNew;
        /**
         * isCheng, isJXC, isPay, isPiliang and the other is-prefixed members are text, and their
         * values are not normalised. Two different spellings of the same setting stay distinct.
         */
        private String isCheng;
        private String isJXC;
        private String isPay;
        private String isPay1;
        /**
         * isPay1Old and salesmanIdOld sit beside isPay1 and salesmanId as separate fields. Nothing
         * here copies the current value into the Old field when the current one changes.
         */
        private String isPay1Old;
        private String isPiliang;
        private String isRemind;
        private String isShowStore;
        private String isShowXc;
        private String isuse;
        private String label70x90PrintSwitch;
        /**
         * labelPrintNum and printNumber are counts stored as text. Parse them before use; a null
         * or non-numeric value makes parsing throw.
         */
        private String labelPrintNum;
        private String labelPrintSort;
        private String labelPrintSwitch;
        private String lanyaReceiptImg;
        private String lanyaXiaopiaoContentShow;
        private String lyWifiPrintSwitch;
        /**
         * password, salt and xcxSecret are handled exactly like the other String members: stored
         * as set and returned unchanged by public getters.
         */
        private String password;
        private String payTime;
        private String pdfPrintSwitch;
        private String phone;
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
         * remindTime and remindTimeStr are two separate stores. This class does not format
         * remindTimeStr from remindTime.
         */
        private String remindTime;
        private String remindTimeStr;
        private String salesmanId;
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
        private String version;
        private String weightReport;
        private String xcxAppid;
        private String xcxSecret;
        private String xpPrintSwitch;
        private String yunvtemplate;
        private String zdyPrintSwitch;

        /**
         * Like every accessor pair except the inventory start date getters, this returns the
         * stored field unchanged. A null that was set, or a field never set, reads back as null.
         */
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

        public String getBtPrintSwitch() {
            return btPrintSwitch;
        }

        public void setBtPrintSwitch(String btPrintSwitch) {
            this.btPrintSwitch = btPrintSwitch;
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

        public String getLabel70x90PrintSwitch() {
            return label70x90PrintSwitch;
        }

        public void setLabel70x90PrintSwitch(String label70x90PrintSwitch) {
            this.label70x90PrintSwitch = label70x90PrintSwitch;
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

        public String getRemindTime() {
            return remindTime;
        }

        public void setRemindTime(String remindTime) {
            this.remindTime = remindTime;
        }

        public String getRemindTimeStr() {
            return remindTimeStr;
        }

        public void setRemindTimeStr(String remindTimeStr) {
            this.remindTimeStr = remindTimeStr;
        }

        /**
         * salesmanId and salesmanName are set independently. The name is not looked up from the
         * id, so the two can disagree if only one is updated.
         */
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

        /**
         * thirdQqid and thirdWxid are independent fields. Setting one has no effect on the other,
         * or on account or username.
         */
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

        /**
         * Setters throughout, this one included, accept any text, including null and empty
         * strings, without complaint. Only the two inventory date getters below treat an empty
         * value specially.
         */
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

        // Falls back to a fixed default start date when none is set
        public String getInventoryStartDate() {
            // TextUtils.isEmpty is true for both null and a zero-length string, so after
            // setInventoryStartDate(null) or setInventoryStartDate("") this returns the literal.
            // Any non-empty text, even a single space, is returned as stored. The result is
            // therefore never null or empty.
            return TextUtils.isEmpty(inventoryStartDate) ? "2024-02-01" : inventoryStartDate;
        }

        /**
         * Stores the value as given, without checking its format. The field may hold null or "",
         * even though the getter never returns either.
         */
        public void setInventoryStartDate(String inventoryStartDate) {
            this.inventoryStartDate = inventoryStartDate;
        }

        public String getInventoryStartDateNew() {
            // Returns "" for a null or zero-length field, so the result is never null. For
            // example, after setInventoryStartDateNew(null) this yields "", while
            // getInventoryStartDate would still yield its default. A caller can test for emptiness
            // but cannot tell null from an empty string.
            return TextUtils.isEmpty(inventoryStartDateNew) ? "" : inventoryStartDateNew;
        }

        /**
         * The value is stored without conversion. The null-to-empty mapping happens only in the
         * getter, so anything that reads the field another way sees the raw value.
         */
        public void setInventoryStartDateNew(String inventoryStartDateNew) {
            this.inventoryStartDateNew = inventoryStartDateNew;
        }
    }
}
