/*
 * Wraps a payment response: BaseBean supplies the shared part, and data holds the payment id, the
 * customer, the settled line items and the mortgage lines. Callers reach everything through
 * getData(), which returns null when no data was set, so each nested getter needs a null check
 * first. All values are text, so quantities, prices and amounts must be parsed before any
 * arithmetic.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class PaymentDetailBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private PaymentBean payment;
        private CustomerBean customer;
        private List<FinpaymententrylistBean> finpaymententrylist;
        private List<StkmortgagedetailedlistBean> stkmortgagedetailedlist;

        public PaymentBean getPayment() {
            return payment;
        }

        public CustomerBean getCustomer() {
            return customer;
        }

        public List<FinpaymententrylistBean> getFinpaymententrylist() {
            return finpaymententrylist;
        }

        public List<StkmortgagedetailedlistBean> getStkmortgagedetailedlist() {
            return stkmortgagedetailedlist;
        }

        /**
         * One settled line. Quantities (qty, realQty), unit data (unit, baseunitName, factor,
         * packagedType) and price and amount (settlePrice, settleAmt) are separate text fields.
         * Nothing here derives one from another, so the line's values are only as consistent as
         * the data it was given.
         */
        public static class FinpaymententrylistBean {
            private String settlePrice;
            private String materialname;
            private String packagedType;
            private String realQty;
            private String baseunitName;
            private String qty;
            private String unit;
            private String factor;
            private String settleAmt;
            private String id;
            /**
             * param1 to param4 are plain text fields that this class gives no meaning.
             */
            private String param1;
            private String param2;
            private String param3;
            private String param4;
            /**
             * mid, batchEntryId and materialId are separate identifiers held beside the line's own
             * id.
             */
            private String mid;
            private String batchEntryId;
            private String materialId;
            private String materialspecs;

            public String getSettlePrice() {
                return settlePrice;
            }

            public String getMaterialname() {
                return materialname;
            }

            public String getPackagedType() {
                return packagedType;
            }

            public String getRealQty() {
                return realQty;
            }

            public String getBaseunitName() {
                return baseunitName;
            }

            public String getQty() {
                return qty;
            }

            public String getUnit() {
                return unit;
            }

            public String getFactor() {
                return factor;
            }

            public String getSettleAmt() {
                return settleAmt;
            }

            public String getId() {
                return id;
            }

            public String getParam1() {
                return param1;
            }

            public String getParam2() {
                return param2;
            }

            public String getParam3() {
                return param3;
            }

            public String getParam4() {
                return param4;
            }

            public String getMid() {
                return mid;
            }

            public String getBatchEntryId() {
                return batchEntryId;
            }

            public String getMaterialId() {
                return materialId;
            }

            public String getMaterialspecs() {
                return materialspecs;
            }
        }

        /**
         * One mortgage line with its name, qty and money as text, plus its own id, a mortgageId
         * and a sourceId kept as separate fields.
         */
        public static class StkmortgagedetailedlistBean {
            private String money;
            private String mortgageName;
            private String qty;
            private String sourceId;
            private String mortgageId;
            private String id;

            public String getMoney() {
                return money;
            }

            public String getMortgageName() {
                return mortgageName;
            }

            public String getQty() {
                return qty;
            }

            public String getSourceId() {
                return sourceId;
            }

            public String getMortgageId() {
                return mortgageId;
            }

            public String getId() {
                return id;
            }
        }

        /**
         * Only the payment id is carried here.
         */
        public static class PaymentBean {
            private String id;

            public String getId() {
                return id;
            }
        }

        /**
         * getCustomer() returns null when no customer was set, so check it before reading id or
         * name.
         */
        public static class CustomerBean {
            private String id;
            private String name;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
