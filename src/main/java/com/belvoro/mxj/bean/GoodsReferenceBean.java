/*
 * Models a reference price list: list wraps a ListBean whose list holds ListBeanX rows. Each row
 * has a read-only id, category, unit and update time. Its name, purchase price, sales price and
 * storeNum also have setters, so those four can be changed in place on a row already in the list.
 * Prices and stock stay strings throughout.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class GoodsReferenceBean {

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

            private String productName;
            private String id;
            private String purchasePrice;
            private String salesPrice;
            private String storeNum;
            private String categoryName;
            private String unit;
            private String updateTime;

            public String getProductName() {
                return productName;
            }

            /**
             * Setters write straight to the field with no check, so a null or non-numeric string
             * is stored as given.
             */
            public void setProductName(String productName) {
                this.productName = productName;
            }

            /**
             * id has no setter, so it keeps its loaded value while the editable fields around it
             * change.
             */
            public String getId() {
                return id;
            }

            public String getPurchasePrice() {
                return purchasePrice;
            }

            public void setPurchasePrice(String purchasePrice) {
                this.purchasePrice = purchasePrice;
            }

            public String getSalesPrice() {
                return salesPrice;
            }

            public void setSalesPrice(String salesPrice) {
                this.salesPrice = salesPrice;
            }

            public String getStoreNum() {
                return storeNum;
            }

            /**
             * Like the price setters, this keeps the value as text, so any later parse must cope
             * with whatever was written here.
             */
            public void setStoreNum(String storeNum) {
                this.storeNum = storeNum;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public String getUnit() {
                return unit;
            }

            public String getUpdateTime() {
                return updateTime;
            }
        }
    }
}
