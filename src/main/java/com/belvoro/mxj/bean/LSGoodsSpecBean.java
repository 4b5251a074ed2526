/*
 * Models a spec list three levels deep: data holds a DataBean, whose list holds a ListBean, whose
 * list holds ListBeanX rows of unit, weight and id. Reaching a row takes
 * getData().getList().getList(), with a null check at each step.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class LSGoodsSpecBean extends BaseBean {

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

                private String unit;
                /**
                 * weight is a string; parse it before any arithmetic.
                 */
                private String weight;
                private String id;

                public String getUnit() {
                    return unit;
                }

                public String getWeight() {
                    return weight;
                }

                public String getId() {
                    return id;
                }
            }
        }
    }
}
