/*
 * Holds a login result: company and user ids, an access token, a business name, a phone number and
 * a target server, all read-only strings with no checks.
 */
package com.belvoro.mxj.bean;

public class LoginBean {

    private String companyId;
    private String userId;
    /**
     * getAccessToken returns this as plain text; nothing in this class clears or masks it.
     */
    private String accessToken;
    private String businessname;
    private String phone;
    private String targetServer;

    public String getCompanyId() {
        return companyId;
    }

    public String getUserId() {
        return userId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getBusinessname() {
        return businessname;
    }

    public String getPhone() {
        return phone;
    }

    public String getTargetServer() {
        return targetServer;
    }
}
