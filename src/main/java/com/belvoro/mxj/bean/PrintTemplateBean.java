/*
 * Holds a list of print templates whose rows also serve as picker items through IPickerViewData.
 * Each row's picker label is its name, so calling setName on a row changes the text the picker
 * displays for it.
 */
package com.belvoro.mxj.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class PrintTemplateBean {
    private List<ListBean> list;

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements IPickerViewData {
        private String updateTime;
        private String onum;
        private String name;
        private String createTime;
        /**
         * isdefault is a boxed Integer. Comparing it with an int unboxes it, which throws
         * NullPointerException when it is null.
         */
        private Integer isdefault;
        private String id;

        public String getUpdateTime() {
            return updateTime;
        }

        public String getOnum() {
            return onum;
        }

        public void setOnum(String onum) {
            this.onum = onum;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCreateTime() {
            return createTime;
        }

        public Integer getIsdefault() {
            return isdefault;
        }

        public String getId() {
            return id;
        }

        /** What the template picker shows for this template. */
        public String getPickerViewText() {
            return name;
        }
    }
}
