/*
 * Carries a list of accounts, each with an id, a login account, a real name and a name, all as
 * strings.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class AccountBean extends BaseBean {

    /**
     * Has a getter only, and stays null until the field is written.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String account;
        private String realname;
        private String name;

        public String getId() {
            return id;
        }

        public String getAccount() {
            return account;
        }

        public String getRealname() {
            return realname;
        }

        public String getName() {
            return name;
        }
    }
}
