/*
 * Models one bill's detail in four parts: billInfo with the bill's status and amounts,
 * paymentMaterialList with one row per settled material, mortgageList with one row per mortgage
 * item, and busCompany with a business name. Each part is read-only and may be null on its own, so
 * callers check each getter's result. Amounts are strings, apart from payAmt.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class OrderDetailsBean {
    private BillInfoBean billInfo;
    private List<PaymentMaterialListBean> paymentMaterialList;
    private List<MortgageListBean> mortgageList;
    private BusCompanyBean busCompany;

    public BillInfoBean getBillInfo() {
        return billInfo;
    }

    public List<PaymentMaterialListBean> getPaymentMaterialList() {
        return paymentMaterialList;
    }

    public List<MortgageListBean> getMortgageList() {
        return mortgageList;
    }

    public BusCompanyBean getBusCompany() {
        return busCompany;
    }

    /**
     * A material row keeps the settled quantity, price and amount next to realQty; settleAmt is
     * stored, not computed here from settlePrice and settleQty.
     */
    public static class PaymentMaterialListBean {
        private String materialname;
        private String packagedType;
        private String settlePrice;
        private String baseunitName;
        private String settleQty;
        private String unit;
        private String realQty;
        private String settleAmt;

        public String getMaterialname() {
            return materialname;
        }

        public String getPackagedType() {
            return packagedType;
        }

        public String getSettlePrice() {
            return settlePrice;
        }

        public String getBaseunitName() {
            return baseunitName;
        }

        public String getSettleQty() {
            return settleQty;
        }

        public String getUnit() {
            return unit;
        }

        public String getRealQty() {
            return realQty;
        }

        public String getSettleAmt() {
            return settleAmt;
        }
    }

    /**
     * allMoney is stored beside money and qty and is not derived from them in this class.
     */
    public static class MortgageListBean {
        private String mortgageName;
        private String money;
        private String qty;
        private String allMoney;

        public String getMortgageName() {
            return mortgageName;
        }

        public String getMoney() {
            return money;
        }

        public String getQty() {
            return qty;
        }

        public String getAllMoney() {
            return allMoney;
        }
    }

    public static class BillInfoBean {
        private String createTime;
        private String billProcStatus;
        /**
         * payAmt is a double, so it reads 0.0 when unset while the other amounts read null;
         * combining them in arithmetic means parsing the strings first.
         */
        private double payAmt;
        private String receivable;
        private String materialAmt;
        private String mortagageAmtAll;
        private String discountAmt;
        /**
         * balance, receivable and the other amounts are independent strings; nothing here checks
         * one against another.
         */
        private String balance;

        public String getCreateTime() {
            return createTime;
        }

        public String getBillProcStatus() {
            return billProcStatus;
        }

        public double getPayAmt() {
            return payAmt;
        }

        public String getReceivable() {
            return receivable;
        }

        public String getMaterialAmt() {
            return materialAmt;
        }

        public String getMortagageAmtAll() {
            return mortagageAmtAll;
        }

        public String getDiscountAmt() {
            return discountAmt;
        }

        public String getBalance() {
            return balance;
        }
    }

    public static class BusCompanyBean {
        /**
         * Only the business name is kept for the company.
         */
        private String businessname;

        public String getBusinessname() {
            return businessname;
        }
    }
}
