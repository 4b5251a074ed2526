/*
 * Holds a page of sale return records together with a company account setting. The rows are
 * reached through getList().getList(), while getBusCompanyAccount() returns the setting, an int
 * flag. Only each row's select flag can be changed after loading.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class ReturnOrderOfSaleBean {
    private ListBean list;
    /**
     * A sibling of list, not nested in it, so it can be present or null on its own.
     */
    private BusCompanyAccountBean busCompanyAccount;

    public ListBean getList() {
        return list;
    }

    public BusCompanyAccountBean getBusCompanyAccount() {
        return busCompanyAccount;
    }

    public static class ListBean {
        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public static class ListBeanX {
            private String number;
            private String confirmStatus;
            private String inventoryTime;
            private String totalMoney;
            /**
             * A primitive that starts as false; setSelect is the only way it changes.
             */
            private boolean select;
            private String customerName;
            private String returnTime;
            private String id;

            public String getNumber() {
                return number;
            }

            public String getConfirmStatus() {
                return confirmStatus;
            }

            public String getInventoryTime() {
                return inventoryTime;
            }

            public String getTotalMoney() {
                return totalMoney;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getReturnTime() {
                return returnTime;
            }

            public String getId() {
                return id;
            }
        }
    }

    public static class BusCompanyAccountBean {
        /**
         * A primitive int, so it reads as 0 when never assigned, which cannot be told apart from
         * an explicit 0.
         */
        private int isPankuCheck;

        public int getIsPankuCheck() {
            return isPankuCheck;
        }
    }
}
