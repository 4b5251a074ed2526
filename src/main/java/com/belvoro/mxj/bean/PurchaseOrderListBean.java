/*
 * Holds a list of purchase orders nested as list.list, plus a subtotal, the qiankuan string and a
 * BusCompanyAccountBean with the isPurchaseCheck setting. Rows carry a select flag and setters for
 * checkStatus, payStatus and totalMoney, so a caller can mark rows and update them in place. The
 * top-level subtotal is never recomputed from the rows.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class PurchaseOrderListBean {
    private BusCompanyAccountBean busCompanyAccount;
    private ListBean list;
    private String subtotal;
    private String qiankuan;

    public BusCompanyAccountBean getBusCompanyAccount() {
        return busCompanyAccount;
    }

    public ListBean getList() {
        return list;
    }

    public String getSubtotal() {
        return subtotal;
    }

    public String getQiankuan() {
        return qiankuan;
    }

    public static class ListBean {
        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public static class ListBeanX {
            private String sorce;
            private String number;
            private String supplierName;
            private String checkStatus;
            private String purchaseTime;
            private String totalMoney;
            private String payStatus;
            /**
             * select is a primitive boolean, so it defaults to false when no value was written,
             * and setSelect is the only way to change it here.
             */
            private boolean select;
            private String type;
            private String id;

            public String getSorce() {
                return sorce;
            }

            public String getNumber() {
                return number;
            }

            public String getSupplierName() {
                return supplierName;
            }

            public String getCheckStatus() {
                return checkStatus;
            }

            public void setCheckStatus(String checkStatus) {
                this.checkStatus = checkStatus;
            }

            public String getPurchaseTime() {
                return purchaseTime;
            }

            public String getTotalMoney() {
                return totalMoney;
            }

            /**
             * Changing one row's total leaves the outer subtotal field as it was. After this call,
             * the subtotal field and a sum taken over the rows can differ.
             */
            public void setTotalMoney(String totalMoney) {
                this.totalMoney = totalMoney;
            }

            public String getPayStatus() {
                return payStatus;
            }

            public void setPayStatus(String payStatus) {
                this.payStatus = payStatus;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getType() {
                return type;
            }

            public String getId() {
                return id;
            }
        }
    }

    public static class BusCompanyAccountBean {
        /**
         * A primitive int, so an absent value reads as 0. This class gives the numbers no meaning,
         * so the caller decides what each value implies.
         */
        private int isPurchaseCheck;

        public int getIsPurchaseCheck() {
            return isPurchaseCheck;
        }
    }
}
