/*
 * Holds a paged report result as plain string fields: a totals block and a page block whose list
 * carries one row object per entry. PageVoBean pairs paging counters with the rows of the current
 * page, and HejiBean carries two summary values for the whole result. Nothing here parses, checks
 * or converts a value, so every count, price and quantity stays text, and each reader must convert
 * it and handle null itself.
 */
package com.belvoro.mxj.bean;

import java.util.List;

/**
 * Top-level holder. Both parts start null and stay null until their setters run, so callers must
 * check getHeji() and getPageVo() before reading into them.
 */
public class XSSPTJListBean {

    private HejiBean heji;
    private PageVoBean pageVo;

    public HejiBean getHeji() {
        return heji;
    }

    public void setHeji(HejiBean heji) {
        this.heji = heji;
    }

    public PageVoBean getPageVo() {
        return pageVo;
    }

    public void setPageVo(PageVoBean pageVo) {
        this.pageVo = pageVo;
    }

    /**
     * Paging counters are kept as strings, so a value such as "3" for totalPages must be parsed
     * before it can be compared or used in arithmetic. Nothing ties these counters to the size of
     * list.
     */
    public static class PageVoBean {
        private String curPageSize;
        private String totalPages;
        private String pageNum;
        private String pageSize;
        private String totalRows;
        /**
         * Null until setList runs. getList returns the stored reference itself, so changes made
         * through it show up in this bean.
         */
        private List<ListBean> list;

        public String getCurPageSize() {
            return curPageSize;
        }

        public void setCurPageSize(String curPageSize) {
            this.curPageSize = curPageSize;
        }

        public String getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(String totalPages) {
            this.totalPages = totalPages;
        }

        public String getPageNum() {
            return pageNum;
        }

        public void setPageNum(String pageNum) {
            this.pageNum = pageNum;
        }

        public String getPageSize() {
            return pageSize;
        }

        public void setPageSize(String pageSize) {
            this.pageSize = pageSize;
        }

        public String getTotalRows() {
            return totalRows;
        }

        public void setTotalRows(String totalRows) {
            this.totalRows = totalRows;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One row of the page. Every numeric-looking field, such as realQty or averagePrice, is a
         * string with no format enforced.
         */
        public static class ListBean {

            private String totalSell;
            private String packagedType;
            private String materialId;
            private String averagePrice;
            private String categoryId;
            private String baseunitName;
            private String realQty;
            private String materialname;

            public String getCategoryId() {
                return categoryId;
            }

            public void setCategoryId(String categoryId) {
                this.categoryId = categoryId;
            }

            public String getTotalSell() {
                return totalSell;
            }

            public void setTotalSell(String totalSell) {
                this.totalSell = totalSell;
            }

            public String getRealQty() {
                return realQty;
            }

            public void setRealQty(String realQty) {
                this.realQty = realQty;
            }

            public String getBaseunitName() {
                return baseunitName;
            }

            public void setBaseunitName(String baseunitName) {
                this.baseunitName = baseunitName;
            }

            public String getMaterialname() {
                return materialname;
            }

            public void setMaterialname(String materialname) {
                this.materialname = materialname;
            }

            public String getAveragePrice() {
                return averagePrice;
            }

            public void setAveragePrice(String averagePrice) {
                this.averagePrice = averagePrice;
            }

            public String getMaterialId() {
                return materialId;
            }

            public void setMaterialId(String materialId) {
                this.materialId = materialId;
            }

            public String getPackagedType() {
                return packagedType;
            }

            public void setPackagedType(String packagedType) {
                this.packagedType = packagedType;
            }
        }
    }


    /**
     * Summary block kept apart from the page, so its values are neither derived from nor checked
     * against the rows in list.
     */
    public static class HejiBean {
        private String countNums;

        private String sumTotalSell;

        public String getSumTotalSell() {
            return sumTotalSell;
        }

        public void setSumTotalSell(String sumTotalSell) {
            this.sumTotalSell = sumTotalSell;
        }

        public String getCountNums() {
            return countNums;
        }

        public void setCountNums(String countNums) {
            this.countNums = countNums;
        }
    }

}
