/*
 * Carries the values for changing one order detail line. It is built through one of three
 * constructors depending on which values are known. Because explicit constructors are declared,
 * Java supplies no no-argument constructor. Fields a constructor does not take stay null.
 */
package com.belvoro.mxj.bean;

public class UpdateOrderInfoBean {

    private String finReportOrderDetailsId;
    private String settlePrice;
    private String mid;
    private String realQty;
    private String baseunitName;

    private String maozhong;//毛重
    private String pizhong;//皮重

    /**
     * Here the order is id, settlePrice, mid, and realQty and baseunitName stay null. Every
     * parameter is a String, so passing mid in the second position still compiles but stores it as
     * settlePrice.
     */
    public UpdateOrderInfoBean(String finReportOrderDetailsId, String settlePrice, String mid) {
        this.finReportOrderDetailsId = finReportOrderDetailsId;
        this.settlePrice = settlePrice;
        this.mid = mid;
    }

    /**
     * Here mid comes second, unlike in the three-argument form, and settlePrice stays null.
     */
    public UpdateOrderInfoBean(String finReportOrderDetailsId, String mid, String realQty, String baseunitName) {
        this.finReportOrderDetailsId = finReportOrderDetailsId;
        this.mid = mid;
        this.realQty = realQty;
        this.baseunitName = baseunitName;
    }

    /**
     * This form extends the four-argument one with maozhong and pizhong. settlePrice again stays
     * null unless set afterwards.
     */
    public UpdateOrderInfoBean(String finReportOrderDetailsId, String mid, String realQty, String baseunitName, String maozhong, String pizhong) {
        this.finReportOrderDetailsId = finReportOrderDetailsId;
        this.mid = mid;
        this.realQty = realQty;
        this.baseunitName = baseunitName;
        this.maozhong = maozhong;
        this.pizhong = pizhong;
    }

    public String getFinReportOrderDetailsId() {
        return finReportOrderDetailsId;
    }

    public void setFinReportOrderDetailsId(String finReportOrderDetailsId) {
        this.finReportOrderDetailsId = finReportOrderDetailsId;
    }

    public String getSettlePrice() {
        return settlePrice;
    }

    public void setSettlePrice(String settlePrice) {
        this.settlePrice = settlePrice;
    }

    public String getMid() {
        return mid;
    }

    public void setMid(String mid) {
        this.mid = mid;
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
}
