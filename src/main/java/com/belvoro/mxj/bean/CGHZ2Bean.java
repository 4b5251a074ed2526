/*
 * Holds three separate parts of a summary: customer entries, product entries that each carry their
 * own detail list, and a single total. The parts are independent lists, and this class does no
 * matching between a product entry and a customer entry.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class CGHZ2Bean {

    private List<KehuBean> kehu;
    private List<ListBean> list;
    private TotalBean total;

    public List<KehuBean> getKehu() {
        return kehu;
    }

    public List<ListBean> getList() {
        return list;
    }

    public TotalBean getTotal() {
        return total;
    }

    /**
     * A customer name paired with its placeNum, both strings.
     */
    public static class KehuBean {

        private String cusName;
        private String placeNum;

        public String getCusName() {
            return cusName;
        }

        public String getPlaceNum() {
            return placeNum;
        }
    }

    public static class ListBean {

        private String onecategoryName;
        private String productName;
        private String uni;
        private String placeAmount;
        /**
         * Per-product details, each pairing a beizhu with a placeNum. placeAmount on the product
         * is stored separately and is not summed from these details.
         */
        private List<DetailssBean> detailss;

        public String getOnecategoryName() {
            return onecategoryName;
        }

        public String getProductName() {
            return productName;
        }

        public String getUni() {
            return uni;
        }

        public String getPlaceAmount() {
            return placeAmount;
        }

        public List<DetailssBean> getDetailss() {
            return detailss;
        }

        public static class DetailssBean {

            private String beizhu;
            private String placeNum;

            public String getBeizhu() {
                return beizhu;
            }

            public String getPlaceNum() {
                return placeNum;
            }
        }
    }

    /**
     * Overall total heji as one string; it is not recomputed from the lists.
     */
    public static class TotalBean {

        private String heji;

        public String getHeji() {
            return heji;
        }
    }
}
