/*
 * Holds a page of goods nested three levels deep. getData().getList().getList() yields the rows,
 * and any level may be null. Each row carries supplier, category, product and image values,
 * several unit strings, numbered remarks, a cash flag and a price, all as text with getters only.
 * The class extends BaseBean, and only the row type implements Serializable, so rows can be
 * serialized one by one while the wrappers cannot.
 */
package com.belvoro.mxj.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Of this class's nesting, only ListBeanX is Serializable, so serializing this object or its
 * wrappers throws NotSerializableException.
 */
public class TemporaryGoodsBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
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
             * As a static nested class it serializes without its enclosing classes. It declares no
             * serialVersionUID, so changing its fields changes the computed one.
             */
            public static class ListBeanX implements Serializable {
                private String supplierName;
                private String productName;
                /**
                 * productUnit, chuUnit, xiaUnit, chuhuoUnit and rukuUnit are five independent
                 * strings; none is derived from another here.
                 */
                private String productUnit;
                private String categoryName;
                private String updateTime;
                private String id;
                private String supplierId;
                private String categoryId;
                private String imgUrl;
                /**
                 * The numbered remarks run from 3 to 7 only, each a separate optional string.
                 */
                private String remarks3;
                private String remarks4;
                private String remarks5;
                private String remarks6;
                private String remarks7;
                private String chuUnit;
                private String xiaUnit;
                private String chuhuoUnit;
                private String rukuUnit;
                /**
                 * A flag held as text, so callers compare strings rather than test a boolean.
                 */
                private String isCash;
                /**
                 * Price is text; parse it before any arithmetic.
                 */
                private String price;

                public String getSupplierName() {
                    return supplierName;
                }

                public String getProductName() {
                    return productName;
                }

                public String getProductUnit() {
                    return productUnit;
                }

                public String getCategoryName() {
                    return categoryName;
                }

                public String getUpdateTime() {
                    return updateTime;
                }

                public String getId() {
                    return id;
                }

                public String getSupplierId() {
                    return supplierId;
                }

                public String getCategoryId() {
                    return categoryId;
                }

                public String getImgUrl() {
                    return imgUrl;
                }

                public String getRemarks3() {
                    return remarks3;
                }

                public String getRemarks4() {
                    return remarks4;
                }

                public String getRemarks5() {
                    return remarks5;
                }

                public String getRemarks6() {
                    return remarks6;
                }

                public String getRemarks7() {
                    return remarks7;
                }

                public String getChuUnit() {
                    return chuUnit;
                }

                public String getXiaUnit() {
                    return xiaUnit;
                }

                public String getChuhuoUnit() {
                    return chuhuoUnit;
                }

                public String getRukuUnit() {
                    return rukuUnit;
                }

                public String getIsCash() {
                    return isCash;
                }

                public String getPrice() {
                    return price;
                }
            }
        }
    }
}
