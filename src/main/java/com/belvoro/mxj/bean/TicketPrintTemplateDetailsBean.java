/*
 * Holds the fields of a ticket print template as a flat list. Each entry carries its source and
 * display names, a type, a sort position, a visibility flag, a font size and an id. Name, sort and
 * font size can be changed in place, while the rest stay as loaded.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class TicketPrintTemplateDetailsBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String sourceName;
        private String name;
        private int type;
        /**
         * A boxed Integer, unlike the other ints, so it can be null. Unboxing it for a sort
         * comparison then throws NullPointerException.
         */
        private Integer sort;
        /**
         * A primitive int, so a missing value reads as 0.
         */
        private int isShow;
        /**
         * Defaults to 0 when not set; setFontSize accepts any int without a range check.
         */
        private int fontSize;
        private String id;

        public String getSourceName() {
            return sourceName;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public int getType() {
            return type;
        }

        public Integer getSort() {
            return sort;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

        public int getIsShow() {
            return isShow;
        }

        public int getFontSize() {
            return fontSize;
        }

        public void setFontSize(int fontSize) {
            this.fontSize = fontSize;
        }

        public String getId() {
            return id;
        }
    }
}
