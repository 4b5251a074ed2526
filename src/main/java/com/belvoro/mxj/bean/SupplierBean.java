/*
 * Holds a supplier page nested three levels deep: getData().getList().getList() yields the rows.
 * It extends BaseBean, so it also carries whatever that base holds, and each level may be null.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class SupplierBean extends BaseBean {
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

            public static class ListBeanX {
                private String name;
                private String onum;
                private String id;
                /**
                 * Read-only like the other row fields; nothing in the class assigns them.
                 */
                private String account;

                public String getName() {
                    return name;
                }

                public String getOnum() {
                    return onum;
                }

                public String getId() {
                    return id;
                }

                public String getAccount() {
                    return account;
                }
            }
        }
    }
}
