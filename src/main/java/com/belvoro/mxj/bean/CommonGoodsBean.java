/*
 * Extends BaseBean with a data list of goods rows, each holding names, a unit, an abbreviation, an
 * id, a count and a select flag. Only num and select have setters, so they are the only fields a
 * caller can change once a row is filled.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class CommonGoodsBean extends BaseBean {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private String name1;
        private String unit;
        private String abbreviation;
        /**
         * The count is kept as a string; setNum replaces it with whatever text is passed, without
         * validation.
         */
        private String num;
        private boolean select;
        private String id;
        private String oldName;

        public String getName() {
            return name;
        }

        public String getName1() {
            return name1;
        }

        public String getUnit() {
            return unit;
        }

        public String getAbbreviation() {
            return abbreviation;
        }

        public String getNum() {
            return num;
        }

        public void setNum(String num) {
            this.num = num;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }

        public String getId() {
            return id;
        }

        public String getOldName() {
            return oldName;
        }
    }
}
