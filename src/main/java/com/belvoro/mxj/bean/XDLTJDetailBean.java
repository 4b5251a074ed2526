/*
 * Reads the per-order rows behind a summary line: customer, order time, amount with its unit, a
 * beizhu text and an id. The rows sit under list.list, as in XDLTJBean, and every field is
 * read-only text.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class XDLTJDetailBean {
    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {
        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        /**
         * Unlike the summary rows, these rows have no select flag and no setters.
         */
        public static class ListBeanX {
            private String customerName;
            private String placeOrderTime;
            private String beizhu;
            private String placeAmount;
            private String uni;
            private String id;

            public String getCustomerName() {
                return customerName;
            }

            public String getPlaceOrderTime() {
                return placeOrderTime;
            }

            public String getBeizhu() {
                return beizhu;
            }

            public String getPlaceAmount() {
                return placeAmount;
            }

            public String getUni() {
                return uni;
            }

            public String getId() {
                return id;
            }
        }
    }
}
