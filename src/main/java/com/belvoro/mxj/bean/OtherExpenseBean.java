/*
 * Holds expense records nested two levels deep: the outer list field wraps a ListBean, whose own
 * list holds the ListBeanX rows. Nothing in these classes assigns a value, so every field is read
 * back only through its getter.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class OtherExpenseBean {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public static class ListBeanX {
            private String startDate;
            private String endDate;
            private String costTypeName;
            private String customerName;
            /**
             * Money values are kept as text. Any sum or comparison needs the caller to parse them
             * and to handle null or non-numeric strings.
             */
            private String avegMoney;
            private String totalMoney;

            public String getStartDate() {
                return startDate;
            }

            public String getEndDate() {
                return endDate;
            }

            public String getCostTypeName() {
                return costTypeName;
            }

            public String getCustomerName() {
                return customerName;
            }

            public String getAvegMoney() {
                return avegMoney;
            }

            public String getTotalMoney() {
                return totalMoney;
            }
        }
    }
}
