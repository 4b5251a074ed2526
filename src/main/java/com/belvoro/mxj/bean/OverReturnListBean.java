/*
 * Holds a top-level record of String fields together with a list of ListBean groups, each of which
 * holds MxlistBean detail rows. Two getters, getWeihuanmoney and MxlistBean.getBackMoney,
 * substitute "0" when their field is null or empty, and every other getter returns the stored
 * value. ListBean also carries an open flag that starts false.
 */
package com.belvoro.mxj.bean;

import android.text.TextUtils;

import java.util.List;

public class OverReturnListBean {


    private String phone;
    private String yue;

    private String name;
    private String customerid;

    private String leijimoney;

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
     * Uses TextUtils.isEmpty, which is true only for null or a zero-length string. So null gives
     * "0", "" gives "0", "15.5" gives "15.5", and " " (one space) comes back unchanged because its
     * length is 1.
     */
    public String getWeihuanmoney() {
        return TextUtils.isEmpty(weihuanmoney) ? "0" : weihuanmoney;
    }

    public void setWeihuanmoney(String weihuanmoney) {
        this.weihuanmoney = weihuanmoney;
    }

    /**
     * Declared below its accessors, which Java allows. The stored value can still be null or
     * empty; only the getter hides that.
     */
    private String weihuanmoney;




    /**
     * Null until setList is called, and the getter does not replace null with an empty list.
     */
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private String count;

        public String getYw_kuangname() {
            return yw_kuangname;
        }

        public void setYw_kuangname(String yw_kuangname) {
            this.yw_kuangname = yw_kuangname;
        }

        private String yw_kuangname;
        private String zmoney;

        public String getZmoney() {
            return zmoney;
        }

        public void setZmoney(String zmoney) {
            this.zmoney = zmoney;
        }

        public String getCount() {
            return count;
        }

        public void setCount(String count) {
            this.count = count;
        }


        private List<MxlistBean> mxlist;

        public List<MxlistBean> getMxlist() {
            return mxlist;
        }

        public void setMxlist(List<MxlistBean> mxlist) {
            this.mxlist = mxlist;
        }

        /**
         * A boolean field defaults to false, so each group reads false until setOpen(true) is
         * called. The isOpen/setOpen pair names the bean property "open".
         */
        public boolean isOpen() {
            return isOpen;
        }

        public void setOpen(boolean open) {
            isOpen = open;
        }

        private boolean isOpen;

        public static class MxlistBean {

            private String zmoney1;
            private String yw_money;

            private String yw_id;
            private String znum1;

            public String getZmoney1() {
                return zmoney1;
            }

            public void setZmoney1(String zmoney1) {
                this.zmoney1 = zmoney1;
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

            public String getZnum1() {
                return znum1;
            }

            public void setZnum1(String znum1) {
                this.znum1 = znum1;
            }

            /**
             * ywKuangname here is a different field from ListBean's yw_kuangname, so setting one
             * leaves the other unchanged.
             */
            public String getYwKuangname() {
                return ywKuangname;
            }

            public void setYwKuangname(String ywKuangname) {
                this.ywKuangname = ywKuangname;
            }

            public String getBackCount() {
                return backCount;
            }

            public void setBackCount(String backCount) {
                this.backCount = backCount;
            }

            /**
             * Uses the same fallback as getWeihuanmoney: null or "" reads as "0". By contrast,
             * getYw_money and getZmoney1 return null as stored.
             */
            public String getBackMoney() {
                return TextUtils.isEmpty(backMoney) ? "0" : backMoney;
            }

            public void setBackMoney(String backMoney) {
                this.backMoney = backMoney;
            }

            private String ywKuangname;
            private String backCount;
            private String backMoney;
        }
    }
}
