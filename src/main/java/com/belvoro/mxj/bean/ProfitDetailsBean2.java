/*
 * Holds a paged, two-level report of rows with an overall total. PageVoBean carries the paging
 * counters and a list of ListBean rows. Each row carries its own list of ListBeanX children.
 * HejiBean holds the subpur, subtotal and lirun doubles that are also kept on every row and child.
 * Every type is a plain mutable holder with the implicit no-argument constructor. None of them
 * computes or checks anything, so whoever fills the tree is responsible for keeping rows,
 * children, paging counters and heji consistent.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class ProfitDetailsBean2 {

    /**
     * Both top-level references start as null. A fresh instance returns null from getPageVo() and
     * getHeji() until the setters run, so callers must check before reaching into nested values.
     */
    private PageVoBean pageVo;
    /**
     * Nothing in this class derives heji from the rows. It keeps whatever HejiBean was last set,
     * even if it disagrees with the sum of the row values.
     */
    private HejiBean heji;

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
     * Each paging int defaults to 0, and the counters are not tied to each other. For example,
     * setting totalRows to 45 and pageSize to 20 leaves totalPages at its last set value rather
     * than 3.
     */
    public static class PageVoBean {

        private int curPageSize;
        private int pageNum;
        private int pageSize;
        private int totalPages;
        private int totalRows;
        /**
         * The list is null until setList runs. getList returns the same List object that was
         * passed in, so changes made through either reference show in both.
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
         * One row of the page. Its fields are repeated by the ListBeanX children in its list,
         * which makes the data a two-level tree.
         */
        public static class ListBean {

            private String customerId;
            private String deliveryTime;
            private String billNo;
            /**
             * subpur, subtotal and lirun are binary doubles, so adding 0.1 and 0.2 gives
             * 0.30000000000000004. Round or format these values before displaying or comparing
             * them.
             */
            private double subpur;
            private String name;
            private double subtotal;
            private double lirun;
            /**
             * The accessors are isOpen() and setOpen(), so under the JavaBeans naming rule the
             * property is called open while the field is named isOpen. It starts false for every
             * new row, and no shown code derives it from the other fields.
             */
            private boolean isOpen;
            private String finReportOrderId;
            /**
             * The child list is null until setList is called. It shares no reference with the
             * page-level list, even though both are reached through a method named getList.
             */
            private List<ListBeanX> list;

            public boolean isOpen() {
                return isOpen;
            }

            public void setOpen(boolean open) {
                isOpen = open;
            }

            public double getSubpur() {
                return subpur;
            }

            public void setSubpur(double subpur) {
                this.subpur = subpur;
            }

            public String getDeliveryTime() {
                return deliveryTime;
            }

            public void setDeliveryTime(String deliveryTime) {
                this.deliveryTime = deliveryTime;
            }

            public double getSubtotal() {
                return subtotal;
            }

            public void setSubtotal(double subtotal) {
                this.subtotal = subtotal;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCustomerId() {
                return customerId;
            }

            public void setCustomerId(String customerId) {
                this.customerId = customerId;
            }

            public List<ListBeanX> getList() {
                return list;
            }

            public void setList(List<ListBeanX> list) {
                this.list = list;
            }

            public String getBillNo() {
                return billNo;
            }

            public void setBillNo(String billNo) {
                this.billNo = billNo;
            }

            public double getLirun() {
                return lirun;
            }

            public void setLirun(double lirun) {
                this.lirun = lirun;
            }

            public String getFinReportOrderId() {
                return finReportOrderId;
            }

            public void setFinReportOrderId(String finReportOrderId) {
                this.finReportOrderId = finReportOrderId;
            }

            /**
             * A child row that repeats the first eight field names of ListBean and adds material
             * and pricing fields. It has no list or open flag of its own, so the tree stops at
             * this level.
             */
            public static class ListBeanX {

                private String customerId;
                private String deliveryTime;
                private String billNo;
                private double subpur;
                private String name;
                private double subtotal;
                private double lirun;
                private String finReportOrderId;
                private String materialname;
                /**
                 * inPrice, realAmount and realPrice are stored as set. The class computes no value
                 * from them; for example, realAmount 3 and realPrice 2.5 do not set subtotal to
                 * 7.5.
                 */
                private double inPrice;
                private double realAmount;
                private String realUnit;
                private double realPrice;

                public String getMaterialname() {
                    return materialname;
                }

                public void setMaterialname(String materialname) {
                    this.materialname = materialname;
                }

                public double getInPrice() {
                    return inPrice;
                }

                public void setInPrice(double inPrice) {
                    this.inPrice = inPrice;
                }

                public String getDeliveryTime() {
                    return deliveryTime;
                }

                public void setDeliveryTime(String deliveryTime) {
                    this.deliveryTime = deliveryTime;
                }

                public double getLirun() {
                    return lirun;
                }

                public void setLirun(double lirun) {
                    this.lirun = lirun;
                }

                public String getFinReportOrderId() {
                    return finReportOrderId;
                }

                public void setFinReportOrderId(String finReportOrderId) {
                    this.finReportOrderId = finReportOrderId;
                }

                public double getRealAmount() {
                    return realAmount;
                }

                public void setRealAmount(double realAmount) {
                    this.realAmount = realAmount;
                }

                public double getSubpur() {
                    return subpur;
                }

                public void setSubpur(double subpur) {
                    this.subpur = subpur;
                }

                public double getSubtotal() {
                    return subtotal;
                }

                public void setSubtotal(double subtotal) {
                    this.subtotal = subtotal;
                }

                public String getName() {
                    return name;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public String getCustomerId() {
                    return customerId;
                }

                public void setCustomerId(String customerId) {
                    this.customerId = customerId;
                }

                public String getRealUnit() {
                    return realUnit;
                }

                public void setRealUnit(String realUnit) {
                    this.realUnit = realUnit;
                }

                public String getBillNo() {
                    return billNo;
                }

                public void setBillNo(String billNo) {
                    this.billNo = billNo;
                }

                public double getRealPrice() {
                    return realPrice;
                }

                public void setRealPrice(double realPrice) {
                    this.realPrice = realPrice;
                }
            }
        }
    }

    /**
     * The total carries the same three double names as the rows. Its values default to 0.0 and
     * change only through its setters.
     */
    public static class HejiBean {

        private double subpur;
        private double subtotal;
        private double lirun;

        public double getSubpur() {
            return subpur;
        }

        public void setSubpur(double subpur) {
            this.subpur = subpur;
        }

        public double getSubtotal() {
            return subtotal;
        }

        public void setSubtotal(double subtotal) {
            this.subtotal = subtotal;
        }

        public double getLirun() {
            return lirun;
        }

        public void setLirun(double lirun) {
            this.lirun = lirun;
        }
    }
}
