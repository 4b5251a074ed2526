/*
 * Holds a common status envelope made of a numeric code, a message and an optional set of role
 * flags. Subclasses such as BusPrintTemplateSettingBean add a data field on top of it. Each part
 * is set through its setter and read back through its getter, and nothing is computed.
 */
package com.belvoro.mxj.bean;

public class BaseBean {

    /**
     * code : 900
     * msg : 成功
     */

    private int code;
    private String msg;
    /**
     * hasRoleMap is null until setHasRoleMap runs, so check it before calling any of its is*
     * getters.
     */
    private HasRoleMapBean hasRoleMap;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public HasRoleMapBean getHasRoleMap() {
        return hasRoleMap;
    }

    public void setHasRoleMap(HasRoleMapBean hasRoleMap) {
        this.hasRoleMap = hasRoleMap;
    }

    /**
     * This is a static nested class, so it can be created without a BaseBean instance. Its eleven
     * flags are primitive booleans that default to false, so a flag that was never set reads the
     * same as an explicit false. The doc sample lists six of them. The getters use the is prefix,
     * so bean tooling names each property after its field, for example role_cash for isRole_cash.
     */
    public static class HasRoleMapBean {
        /**
         * role_quotation : true
         * role_profitability_analysis : true
         * role_report : true
         * role_store : true
         * role_cash : true
         * role_enterprice : true
         */

        private boolean role_quotation;
        private boolean role_profitability_analysis;
        private boolean role_report;
        private boolean role_store;
        private boolean role_cash;
        private boolean role_enterprice;
        private boolean role_fj;
        private boolean role_baojiabiao;
        private boolean role_goods_manager;
        private boolean role_return_goods;
        private boolean role_print_setting1;

        public boolean isRole_cash() {
            return role_cash;
        }

        public void setRole_cash(boolean role_cash) {
            this.role_cash = role_cash;
        }

        public boolean isRole_quotation() {
            return role_quotation;
        }

        public void setRole_quotation(boolean role_quotation) {
            this.role_quotation = role_quotation;
        }

        public boolean isRole_report() {
            return role_report;
        }

        public void setRole_report(boolean role_report) {
            this.role_report = role_report;
        }

        public boolean isRole_store() {
            return role_store;
        }

        public void setRole_store(boolean role_store) {
            this.role_store = role_store;
        }

        public boolean isRole_enterprice() {
            return role_enterprice;
        }

        public void setRole_enterprice(boolean role_enterprice) {
            this.role_enterprice = role_enterprice;
        }

        public boolean isRole_fj() {
            return role_fj;
        }

        public void setRole_fj(boolean role_fj) {
            this.role_fj = role_fj;
        }

        public boolean isRole_profitability_analysis() {
            return role_profitability_analysis;
        }

        public void setRole_profitability_analysis(boolean role_profitability_analysis) {
            this.role_profitability_analysis = role_profitability_analysis;
        }

        public boolean isRole_baojiabiao() {
            return role_baojiabiao;
        }

        public void setRole_baojiabiao(boolean role_baojiabiao) {
            this.role_baojiabiao = role_baojiabiao;
        }

        public boolean isRole_goods_manager() {
            return role_goods_manager;
        }

        public void setRole_goods_manager(boolean role_goods_manager) {
            this.role_goods_manager = role_goods_manager;
        }

        public boolean isRole_return_goods() {
            return role_return_goods;
        }

        public void setRole_return_goods(boolean role_return_goods) {
            this.role_return_goods = role_return_goods;
        }

        public boolean isRole_print_setting1() {
            return role_print_setting1;
        }

        public void setRole_print_setting1(boolean role_print_setting1) {
            this.role_print_setting1 = role_print_setting1;
        }

    }
}
