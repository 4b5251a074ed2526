/*
 * Extends BaseBean with a data list of currencies, each an id, a name and a symbol held as
 * read-only strings; the list is null until filled from outside.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class CurrencyBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String name;
        private String symbol;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSymbol() {
            return symbol;
        }
    }
}
