/*
 * Carries an inventory-count submission: remarks, inventory time, company, a type code and a list
 * of counted lines. Each line is built from product name, number, unit and price. onum stays null
 * unless setOnum is called.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class AddInventoryOrderSubmitBean {

    private String remarks;
    private String inventoryTime;
    private List<DetailsListBean> detailsList;
    private String companyId;
    /**
     * A String here, unlike the int type carried by the order line items.
     */
    private String type;

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setInventoryTime(String inventoryTime) {
        this.inventoryTime = inventoryTime;
    }

    public void setDetailsList(List<DetailsListBean> detailsList) {
        this.detailsList = detailsList;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public void setType(String type) {
        this.type = type;
    }

    public static class DetailsListBean {

        private String productName;
        private String num;
        private String unit;
        private String price;
        /**
         * Write-only: it has a setter but no getter, and the constructor does not fill it.
         */
        private String onum;

        /**
         * Argument order is productName, num, unit, price, all Strings; swapping num and price
         * compiles silently.
         */
        public DetailsListBean(String productName, String num, String unit, String price) {
            this.productName = productName;
            this.num = num;
            this.unit = unit;
            this.price = price;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public String getUnit() {
            return unit;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public String getPrice() {
            return price;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setOnum(String onum) {
            this.onum = onum;
        }
    }
}
