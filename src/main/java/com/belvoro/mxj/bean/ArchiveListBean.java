/*
 * Models a list of archive entries for reading, each an id and a saveDate String. The list is
 * nested twice: the outer list field holds a ListBean, and that ListBean's own list field holds
 * the rows. Reaching the entries takes getList().getList(), and either level can be null.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class ArchiveListBean {

    private ListBean list;

    public ListBean getList() {
        return list;
    }

    public static class ListBean {

        /**
         * The actual row list, nested inside the outer wrapper.
         */
        private List<ListBeanX> list;

        public List<ListBeanX> getList() {
            return list;
        }

        public static class ListBeanX {

            private String id;
            private String saveDate;

            public String getId() {
                return id;
            }

            public String getSaveDate() {
                return saveDate;
            }
        }
    }
}
