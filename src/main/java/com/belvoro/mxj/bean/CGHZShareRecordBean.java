/*
 * Wraps a page of share records two levels deep: the outer list field is an object whose own list
 * holds the rows, and each row gives an id, a share-order id, a supplier name and a creation time
 * as read-only strings.
 */
package com.belvoro.mxj.bean;

import java.util.List;

/**
 * One page of the suppliers a purchase share was sent to (/api/purchaseShareOrderSupplier/pageList).
 */
public class CGHZShareRecordBean {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {

        /**
         * Reaching a row takes getList().getList(), and either level can be null.
         */
        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public static class ListBeanX {

            private String id;
            private String purchaseShareOrderId;
            private String purchaseSupplierName;
            private String createTime;

            public String getId() {
                return id;
            }

            public String getPurchaseShareOrderId() {
                return purchaseShareOrderId;
            }

            public String getPurchaseSupplierName() {
                return purchaseSupplierName;
            }

            public String getCreateTime() {
                return createTime;
            }
        }
    }
}
