/*
 * Carries a version record read from the data object: an app address, a version number, a beizhu
 * text and an isForce flag. All four are strings, so callers compare isForce as text.
 */
package com.belvoro.mxj.bean;

public class VersionBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String appAddress;
        private String versionNumber;
        private String beizhu;
        private String isForce;

        public String getAppAddress() {
            return appAddress;
        }

        public String getVersionNumber() {
            return versionNumber;
        }

        public String getBeizhu() {
            return beizhu;
        }

        public String getIsForce() {
            return isForce;
        }
    }
}
