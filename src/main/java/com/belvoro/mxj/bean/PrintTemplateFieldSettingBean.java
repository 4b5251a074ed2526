/*
 * Lists per-field print settings for a template: source name, display name, type, sort flags and
 * order, bold, visibility, font size and alignment. Only name, sort and fontSize have setters, so
 * these are the only values callers can change on a row.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class PrintTemplateFieldSettingBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {
        private String sourceName;
        private String name;
        /**
         * type, isBold and isShow are primitive ints, so an absent value reads as 0. isSort, sort,
         * fontSize and align are Integer and read as null, so unbox them only after a null check.
         */
        private int type;
        private Integer isSort;
        private Integer sort;
        private int isBold;
        private int isShow;
        private Integer fontSize;
        private Integer align;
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

        public Integer getIsSort() {
            return isSort;
        }

        public Integer getSort() {
            return sort;
        }

        public void setSort(Integer sort) {
            this.sort = sort;
        }

        public int getIsBold() {
            return isBold;
        }

        public int getIsShow() {
            return isShow;
        }

        public Integer getFontSize() {
            return fontSize;
        }

        public void setFontSize(Integer fontSize) {
            this.fontSize = fontSize;
        }

        public Integer getAlign() {
            return align;
        }

        public String getId() {
            return id;
        }
    }
}
