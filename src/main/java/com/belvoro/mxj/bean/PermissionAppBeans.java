/*
 * Holds two parts read together: a CompanyBean of company-level settings, and a list of MenusBean
 * entries that each expose one perms string. Nothing here checks or combines them. Finding whether
 * a given perms value is present means scanning menus, and a missing list is null rather than
 * empty.
 */
package com.belvoro.mxj.bean;

import java.util.List;

/**
 * Answer of /company/sys/getPermissionApp: the company switches and the permission menus
 * (each with its perms key).
 */
public class PermissionAppBeans {
    private CompanyBean company;
    private List<MenusBean> menus;

    public CompanyBean getCompany() {
        return company;
    }

    public List<MenusBean> getMenus() {
        return menus;
    }

    public static class MenusBean {
        /**
         * Compared as plain text. This class applies no trimming or case folding.
         */
        private String perms;

        public String getPerms() {
            return perms;
        }
    }

    /**
     * Every switch and flag here is a String, not a boolean or int, so callers compare text
     * values. Any key absent from the source leaves its field null, so calling equals on the
     * constant rather than on the field avoids a NullPointerException.
     */
    public static class CompanyBean {
        private String businessname;
        private String yunvtemplate;
        private String exportCustomerRemark;
        private String isPiliang;
        private String weightReport;
        private String disableAccount;
        /**
         * labelPrintNum is also text. Using it as a count requires parsing it and handling a null
         * or non-numeric value.
         */
        private String labelPrintNum;
        /**
         * inventoryStartDateNew is a date kept as an unparsed string.
         */
        private String inventoryStartDateNew;
        private String label70x90PrintSwitch;
        private String canPrint;
        private String labelPrintSwitch;
        private String xpPrintSwitch;
        private String isCheng;
        private String btPrintSwitch;
        private String exportCustomerMuban;
        private String cloudPrintSwitch;
        private String lyWifiPrintSwitch;
        private String pdfPrintSwitch;
        private String lanya;
        private String wifi;

        public String getBusinessname() {
            return businessname;
        }

        public String getYunvtemplate() {
            return yunvtemplate;
        }

        public String getExportCustomerRemark() {
            return exportCustomerRemark;
        }

        public String getIsPiliang() {
            return isPiliang;
        }

        public String getWeightReport() {
            return weightReport;
        }

        public String getDisableAccount() {
            return disableAccount;
        }

        public String getLabelPrintNum() {
            return labelPrintNum;
        }

        public String getInventoryStartDateNew() {
            return inventoryStartDateNew;
        }

        public String getLabel70x90PrintSwitch() {
            return label70x90PrintSwitch;
        }

        public String getCanPrint() {
            return canPrint;
        }

        public String getLabelPrintSwitch() {
            return labelPrintSwitch;
        }

        public String getXpPrintSwitch() {
            return xpPrintSwitch;
        }

        public String getIsCheng() {
            return isCheng;
        }

        public String getBtPrintSwitch() {
            return btPrintSwitch;
        }

        public String getExportCustomerMuban() {
            return exportCustomerMuban;
        }

        public String getCloudPrintSwitch() {
            return cloudPrintSwitch;
        }

        public String getLyWifiPrintSwitch() {
            return lyWifiPrintSwitch;
        }

        public String getPdfPrintSwitch() {
            return pdfPrintSwitch;
        }

        public String getLanya() {
            return lanya;
        }

        public String getWifi() {
            return wifi;
        }
    }
}
