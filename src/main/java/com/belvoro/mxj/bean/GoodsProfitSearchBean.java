/*
 * Carries a company id, one page of per-material rows and a totals object, as plain data with no
 * logic. The row fields are Strings, but the paging counters are ints and the totals are doubles.
 * As a result, unset counters read as 0 and unset totals as 0.0, instead of null. The totals in
 * HejiBean are held on their own and are not summed from the rows' totalSell, totalPur and lirun
 * strings.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class GoodsProfitSearchBean {

    private String companyId;
    private PageVoBean pageVo;
    private HejiBean heji;

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public PageVoBean getPageVo() {
        return pageVo;
    }

    public void setPageVo(PageVoBean pageVo) {
        this.pageVo = pageVo;
    }

    public HejiBean getHeji() {
        return heji;
    }

    public void setHeji(HejiBean heji) {
        this.heji = heji;
    }

    public static class PageVoBean {

        /**
         * Primitive ints default to 0, so a page that was never filled looks like page 0 of 0 with
         * 0 rows. A caller cannot tell an unset counter from a real zero.
         */
        private int curPageSize;
        private int pageNum;
        private int pageSize;
        private int totalPages;
        private int totalRows;
        /**
         * Stored and returned by reference with no copy. It is null until setList is called.
         */
        private List<ListBean> list;

        public int getCurPageSize() {
            return curPageSize;
        }

        public void setCurPageSize(int curPageSize) {
            this.curPageSize = curPageSize;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalPages() {
            return totalPages;
        }

        public void setTotalPages(int totalPages) {
            this.totalPages = totalPages;
        }

        public int getTotalRows() {
            return totalRows;
        }

        public void setTotalRows(int totalRows) {
            this.totalRows = totalRows;
        }

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Row values are text, even though HejiBean holds the same three measures as doubles. To
         * check the totals against the rows, each string must be parsed first. A null or
         * non-numeric string makes a parse such as Double.parseDouble throw.
         */
        public static class ListBean {

            private String categoryName;
            private String lirun;
            private String materialname;
            private String totalPur;
            private String totalSell;

            public String getTotalSell() {
                return totalSell;
            }

            public void setTotalSell(String totalSell) {
                this.totalSell = totalSell;
            }

            public String getMaterialname() {
                return materialname;
            }

            public void setMaterialname(String materialname) {
                this.materialname = materialname;
            }

            public String getLirun() {
                return lirun;
            }

            public void setLirun(String lirun) {
                this.lirun = lirun;
            }

            public String getTotalPur() {
                return totalPur;
            }

            public void setTotalPur(String totalPur) {
                this.totalPur = totalPur;
            }

            public String getCategoryName() {
                return categoryName;
            }

            public void setCategoryName(String categoryName) {
                this.categoryName = categoryName;
            }
        }
    }

    /**
     * The double fields default to 0.0 and are subject to binary floating-point rounding. An
     * amount such as 0.1 is not stored exactly, so format the value before display.
     */
    public static class HejiBean {

        private double totalSell;
        private double lirun;
        private double totalPur;

        public double getTotalSell() {
            return totalSell;
        }

        public void setTotalSell(double totalSell) {
            this.totalSell = totalSell;
        }

        public double getLirun() {
            return lirun;
        }

        public void setLirun(double lirun) {
            this.lirun = lirun;
        }

        public double getTotalPur() {
            return totalPur;
        }

        public void setTotalPur(double totalPur) {
            this.totalPur = totalPur;
        }
    }
}
