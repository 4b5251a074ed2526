/*
 * Pairs a customer total with a supplier total, each a count and a money amount held as text. The
 * two nested types declare the same fields but are separate classes, so one can't be passed where
 * the other is expected.
 */
package com.belvoro.mxj.bean;

public class OverSearchBean {
    private TotalCustomerBean totalCustomer;
    private TotalSupplierBean totalSupplier;

    public TotalCustomerBean getTotalCustomer() {
        return totalCustomer;
    }

    public TotalSupplierBean getTotalSupplier() {
        return totalSupplier;
    }

    public static class TotalCustomerBean {
        private String totalNum;
        private String totalMoney;

        public String getTotalNum() {
            return totalNum;
        }

        public String getTotalMoney() {
            return totalMoney;
        }
    }

    public static class TotalSupplierBean {
        private String totalNum;
        private String totalMoney;

        public String getTotalNum() {
            return totalNum;
        }

        public String getTotalMoney() {
            return totalMoney;
        }
    }
}
