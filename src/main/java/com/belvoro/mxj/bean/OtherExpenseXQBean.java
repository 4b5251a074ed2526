/*
 * Carries per-cost-type totals in typeCostList and per-day rows in list, where each row has a day,
 * its moneys and a total, plus the quan string. Only TypeCostListBean can be built in code. The
 * other types are read through their getters alone.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class OtherExpenseXQBean {
    private String quan;
    private List<TypeCostListBean> typeCostList;
    private List<ListBean> list;

    public String getQuan() {
        return quan;
    }

    public List<TypeCostListBean> getTypeCostList() {
        return typeCostList;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String day;
        private List<String> moneys;
        private String total;

        public String getDay() {
            return day;
        }

        public List<String> getMoneys() {
            return moneys;
        }

        public String getTotal() {
            return total;
        }
    }

    public static class TypeCostListBean {
        private String costTypeName;
        private String totalMoney;
        private String costTypeId;

        /**
         * Declaring this constructor removes the implicit no-argument one. costTypeId comes first
         * in the argument list, and this class gives it no getter.
         */
        public TypeCostListBean(String costTypeId, String costTypeName, String totalMoney) {
            this.costTypeId = costTypeId;
            this.costTypeName = costTypeName;
            this.totalMoney = totalMoney;
        }

        public String getCostTypeName() {
            return costTypeName;
        }

        public String getTotalMoney() {
            return totalMoney;
        }
    }
}
