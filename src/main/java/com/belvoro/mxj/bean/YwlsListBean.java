/*
 * Holds one customer's summary strings together with a list of row records. Every value is kept as
 * text. Only getWeihuanmoney adjusts what it returns, substituting "0" for a missing value so
 * callers can show or parse it without a null check. ListBean rows are independent of the summary
 * fields, and nothing recomputes the summary from them.
 */
package com.belvoro.mxj.bean;

import android.text.TextUtils;

import java.util.List;

public class YwlsListBean {

    private String phone;
    private String yue;
    private String name;
    private String customerid;
    private String leijimoney;
    private String weihuanmoney;
    private List<ListBean> list;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getYue() {
        return yue;
    }

    public void setYue(String yue) {
        this.yue = yue;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getCustomerid() {
        return customerid;
    }

    public void setCustomerid(String customerid) {
        this.customerid = customerid;
    }

    public String getLeijimoney() {
        return leijimoney;
    }

    public void setLeijimoney(String leijimoney) {
        this.leijimoney = leijimoney;
    }

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so a stored null or "" reads back as
     * "0", while "12.5" comes back unchanged. The field itself still holds the raw value, so the
     * getter and the field can differ.
     */
    public String getWeihuanmoney() {
        return TextUtils.isEmpty(weihuanmoney) ? "0" : weihuanmoney;
    }

    /**
     * Stores the value as given, including null or ""; the "0" substitution happens only on read.
     */
    public void setWeihuanmoney(String weihuanmoney) {
        this.weihuanmoney = weihuanmoney;
    }

    /**
     * Null until setList runs, with no fallback like weihuanmoney has; the stored reference is
     * returned directly.
     */
    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * One row record. All nine fields are strings with no defaults, so any unset field reads as
     * null, and numeric fields such as zmoney or yw_money must be parsed by the caller.
     */
    public static class ListBean {

        private String yw_num;
        private String customer_phone;
        private String zmoney;
        private String yw_money;
        private String create_time;
        private String yw_id;
        private String name;
        private String yw_type;
        private String yw_kuangname;

        public String getYw_kuangname() {
            return yw_kuangname;
        }

        public void setYw_kuangname(String yw_kuangname) {
            this.yw_kuangname = yw_kuangname;
        }

        public String getYw_num() {
            return yw_num;
        }

        public void setYw_num(String yw_num) {
            this.yw_num = yw_num;
        }

        public String getCreate_time() {
            return create_time;
        }

        public void setCreate_time(String create_time) {
            this.create_time = create_time;
        }

        public String getZmoney() {
            return zmoney;
        }

        public void setZmoney(String zmoney) {
            this.zmoney = zmoney;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCustomer_phone() {
            return customer_phone;
        }

        public void setCustomer_phone(String customer_phone) {
            this.customer_phone = customer_phone;
        }

        public String getYw_type() {
            return yw_type;
        }

        public void setYw_type(String yw_type) {
            this.yw_type = yw_type;
        }

        public String getYw_money() {
            return yw_money;
        }

        public void setYw_money(String yw_money) {
            this.yw_money = yw_money;
        }

        public String getYw_id() {
            return yw_id;
        }

        public void setYw_id(String yw_id) {
            this.yw_id = yw_id;
        }
    }
}
