/*
 * Carries a purchase order submission for a supplier. The header holds the supplier id and name,
 * purchase time, source (field spelled sorce), type, isGeneral, a shared-order supplier id and the
 * company. Each line item is built from product name, purchase number, purchase unit and purchase
 * price. The collateral values, reducedNum, storeUnit, remarks and onum are filled afterwards
 * through setters and stay null otherwise. The outer class has setters but no getters.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class AddPurchaseSubmitBean {

    private String supplierId;
    private String remarks;
    private String purchaseTime;
    private String supplierName;
    /**
     * Spelled sorce, and so is its setter, setSorce; a call to setSource will not compile against
     * this class.
     */
    private String sorce;
    private String type;
    /**
     * Stored by reference; later edits to the caller's list are visible here.
     */
    private List<DetailsListBean> detailsList;
    private String isGeneral;
    private String purchaseShareOrderSupplierId;
    private String companyId;

    public void setSupplierId(String supplierId) {
        this.supplierId = supplierId;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setPurchaseTime(String purchaseTime) {
        this.purchaseTime = purchaseTime;
    }

    public void setSupplierName(String supplierName) {
        this.supplierName = supplierName;
    }

    public void setSorce(String sorce) {
        this.sorce = sorce;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setDetailsList(List<DetailsListBean> detailsList) {
        this.detailsList = detailsList;
    }

    public void setIsGeneral(String isGeneral) {
        this.isGeneral = isGeneral;
    }

    public void setPurchaseShareOrderSupplierId(String purchaseShareOrderSupplierId) {
        this.purchaseShareOrderSupplierId = purchaseShareOrderSupplierId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    /**
     * One purchased product. It is shaped like the return-order line item, but the constructor-set
     * values are named purchaseNum, purchaseUnit and purchasePrice, and it also has per-item
     * remarks.
     */
    public static class DetailsListBean {

        private String remarks;
        private String collateralId;
        private String collateralName;
        private String collateralPrice;
        /**
         * The collateral id, name, price and number are filled only through setters; a line with
         * no collateral leaves all four null.
         */
        private String collateralNum;
        private String productName;
        private String purchaseUnit;
        /**
         * reducedNum and storeUnit are also set only by setter, apart from purchaseNum and
         * purchaseUnit, so both pairs can differ on one line.
         */
        private String reducedNum;
        private String storeUnit;
        private String purchaseNum;
        private String purchasePrice;
        private String onum;

        /**
         * Argument order is productName, purchaseNum, purchaseUnit, purchasePrice, all Strings, so
         * swapping the number and the price compiles silently.
         */
        public DetailsListBean(String productName, String purchaseNum, String purchaseUnit, String purchasePrice) {
            this.productName = productName;
            this.purchaseNum = purchaseNum;
            this.purchaseUnit = purchaseUnit;
            this.purchasePrice = purchasePrice;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getCollateralId() {
            return collateralId;
        }

        public void setCollateralId(String collateralId) {
            this.collateralId = collateralId;
        }

        public String getCollateralName() {
            return collateralName;
        }

        public void setCollateralName(String collateralName) {
            this.collateralName = collateralName;
        }

        public String getCollateralPrice() {
            return collateralPrice;
        }

        public void setCollateralPrice(String collateralPrice) {
            this.collateralPrice = collateralPrice;
        }

        public String getCollateralNum() {
            return collateralNum;
        }

        public void setCollateralNum(String collateralNum) {
            this.collateralNum = collateralNum;
        }

        public String getProductName() {
            return productName;
        }

        public void setProductName(String productName) {
            this.productName = productName;
        }

        public String getPurchaseUnit() {
            return purchaseUnit;
        }

        public void setPurchaseUnit(String purchaseUnit) {
            this.purchaseUnit = purchaseUnit;
        }

        public String getReducedNum() {
            return reducedNum;
        }

        public void setReducedNum(String reducedNum) {
            this.reducedNum = reducedNum;
        }

        public String getStoreUnit() {
            return storeUnit;
        }

        public void setStoreUnit(String storeUnit) {
            this.storeUnit = storeUnit;
        }

        public String getPurchaseNum() {
            return purchaseNum;
        }

        public void setPurchaseNum(String purchaseNum) {
            this.purchaseNum = purchaseNum;
        }

        public String getPurchasePrice() {
            return purchasePrice;
        }

        public void setPurchasePrice(String purchasePrice) {
            this.purchasePrice = purchasePrice;
        }

        /**
         * Write-only: it has a setter but no getter, and no constructor fills it.
         */
        public void setOnum(String onum) {
            this.onum = onum;
        }
    }
}
