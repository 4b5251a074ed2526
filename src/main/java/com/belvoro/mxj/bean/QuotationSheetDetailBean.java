/*
 * Holds one quotation sheet in three parts: the ProposalBean header, the customers it covers, and
 * the goods lines with category, name, unit and unit price. Each part has its own getter and may
 * be null independently, so check each before use. All values are read-only text.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class QuotationSheetDetailBean {
    private ProposalBean proposal;
    private List<ProposalcustomerlistBean> proposalcustomerlist;
    private List<ProposaldetaillistBean> proposaldetaillist;

    public ProposalBean getProposal() {
        return proposal;
    }

    public List<ProposalcustomerlistBean> getProposalcustomerlist() {
        return proposalcustomerlist;
    }

    public List<ProposaldetaillistBean> getProposaldetaillist() {
        return proposaldetaillist;
    }

    public static class ProposalcustomerlistBean {
        private String id;
        private String customerId;
        /**
         * Each customer entry has its own id, separate from customerId, so the two must not be
         * used interchangeably.
         */
        private String customerName;

        public String getId() {
            return id;
        }

        public String getCustomerId() {
            return customerId;
        }

        public String getCustomerName() {
            return customerName;
        }
    }

    public static class ProposaldetaillistBean {
        private String categoryName;
        private String goodsName;
        private String placeUnit;
        private String unitPrice;

        public String getCategoryName() {
            return categoryName;
        }

        public String getGoodsName() {
            return goodsName;
        }

        public String getPlaceUnit() {
            return placeUnit;
        }

        public String getUnitPrice() {
            return unitPrice;
        }
    }

    public static class ProposalBean {
        private String name;
        private String isLimitTime;
        private String startTime;
        private String endTime;
        /**
         * isShowPrice and isLimitTime are flags held as text, so callers compare strings.
         * startTime and endTime are unparsed and never checked against each other.
         */
        private String isShowPrice;

        public String getName() {
            return name;
        }

        public String getIsLimitTime() {
            return isLimitTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getIsShowPrice() {
            return isShowPrice;
        }
    }
}
