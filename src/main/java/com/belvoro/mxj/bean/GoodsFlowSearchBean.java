/*
 * Models a two-level list result: the outer list field wraps a ListBean whose own list holds
 * ListBeanX rows, so callers reach rows through getList().getList(). Each row keeps amounts and
 * prices as strings, so a caller must parse them and handle null before any arithmetic.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class GoodsFlowSearchBean {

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

            private String finReportOrderId;
            /**
             * Field names mix snake_case and camelCase; renaming any of them changes the name that
             * reflective field mapping looks for.
             */
            private String place_amount;
            private String unit;
            private String product_name;
            private String customer_name;
            private String real_price;

            public String getFinReportOrderId() {
                return finReportOrderId;
            }

            public String getPlace_amount() {
                return place_amount;
            }

            public String getUnit() {
                return unit;
            }

            public String getProduct_name() {
                return product_name;
            }

            public String getCustomer_name() {
                return customer_name;
            }

            public String getReal_price() {
                return real_price;
            }
        }
    }
}
