/*
 * Holds one print template configuration: identifiers, top and bottom text with alignment, a
 * title, font sizes and line heights, money and unit format choices, currency details, two lists
 * of content entries, and image fields. Every scalar is stored as a String, even where the sample
 * holds a number such as 2 or 1.2, so callers convert values themselves. The two lists are held by
 * reference. Values go in only through setters and come out unchanged through getters, and no
 * field depends on another.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class BusPrintTemplateSetting {


    /**
     * id : 1287
     * companyId : 22
     * templateId : 1
     * topContent : ---,
     * topAlign : 3
     * bottomContent : ---,
     * bottomAlign : 3
     * topTitle : ---------
     * topSpanCount : 2
     * lineHeight : 2.0
     * tableGoodsSpanCount : 4
     * tableGoodsOrientation : 0
     * deliveryTimeSet : 1
     * topTitleFontsize : 1.0
     * topTitleLineheight : 1.2
     * topContentFontsize : 1.0
     * bottomContentFontsize : 1.0
     * topAllLineheight : 1.2
     * bottomAllLineheight : 1.2
     * moneyFormatType : 0
     * moneySignType : 0
     * placeOrderUnitType : 0
     * realitySellUnitType : 0
     * currencyId : 1
     * currencyName : 人民币
     * currencySymbol : ￥
     * currencyUnit : 元
     * topContentList : ["1"]
     * bottomContentList : ["2","3"]
     */

    private String id;
    /**
     * Identifier fields arrive as text; the sample has id 1287, companyId 22 and templateId 1.
     * Parse them before numeric use: Integer.parseInt("1287") gives 1287, while a null field
     * cannot be parsed.
     */
    private String companyId;
    private String templateId;
    private String topContent;
    /**
     * Alignment values are codes held as strings. The sample shows 3 for both top and bottom, and
     * the class does not restrict their range.
     */
    private String topAlign;
    private String bottomContent;
    private String bottomAlign;
    private String topTitle;
    /**
     * Span counts such as topSpanCount (sample 2) and tableGoodsSpanCount (sample 4) are whole
     * numbers in text form, and nothing here checks that they are positive.
     */
    private String topSpanCount;
    /**
     * isPrintNumberShow, isTipSubtotal, wxImg, zfbImg and addEmptyNum do not appear in the sample
     * above, and each stays null whenever its setter is not called.
     */
    private String isPrintNumberShow;
    /**
     * lineHeight and the font-size and line-height fields hold decimals such as 2.0 or 1.2.
     * Float.parseFloat("1.2") yields 1.2f, whereas Integer.parseInt("2.0") throws
     * NumberFormatException, so parse these as floating point.
     */
    private String lineHeight;
    private String tableGoodsSpanCount;
    private String tableGoodsOrientation;
    private String deliveryTimeSet;
    private String topTitleFontsize;
    private String topTitleLineheight;
    private String topContentFontsize;
    private String bottomContentFontsize;
    private String topAllLineheight;
    private String bottomAllLineheight;
    /**
     * Format and unit-type choices (0 each in the sample) are codes kept as text, so they are
     * compared as strings unless the caller converts them.
     */
    private String moneyFormatType;
    private String moneySignType;
    private String placeOrderUnitType;
    private String realitySellUnitType;
    private String isTipSubtotal;
    /**
     * currencyId is numeric in the sample, while currencyName, currencySymbol and currencyUnit are
     * display text (sample 人民币, ￥, 元).
     */
    private String currencyId;
    private String currencyName;
    private String currencySymbol;
    private String currencyUnit;
    /**
     * The sample lists hold string entries: topContentList is ["1"] and bottomContentList is
     * ["2","3"]. Either list is null if it was never set.
     */
    private List<String> topContentList;
    private List<String> bottomContentList;
    private String wxImg;
    private String zfbImg;
    private String addEmptyNum;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCompanyId() {
        return companyId;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }

    public String getTemplateId() {
        return templateId;
    }

    public void setTemplateId(String templateId) {
        this.templateId = templateId;
    }

    public String getTopContent() {
        return topContent;
    }

    public void setTopContent(String topContent) {
        this.topContent = topContent;
    }

    public String getTopAlign() {
        return topAlign;
    }

    public void setTopAlign(String topAlign) {
        this.topAlign = topAlign;
    }

    public String getBottomContent() {
        return bottomContent;
    }

    public void setBottomContent(String bottomContent) {
        this.bottomContent = bottomContent;
    }

    public String getBottomAlign() {
        return bottomAlign;
    }

    public void setBottomAlign(String bottomAlign) {
        this.bottomAlign = bottomAlign;
    }

    public String getTopTitle() {
        return topTitle;
    }

    public void setTopTitle(String topTitle) {
        this.topTitle = topTitle;
    }

    public String getTopSpanCount() {
        return topSpanCount;
    }

    public void setTopSpanCount(String topSpanCount) {
        this.topSpanCount = topSpanCount;
    }

    public String getLineHeight() {
        return lineHeight;
    }

    public void setLineHeight(String lineHeight) {
        this.lineHeight = lineHeight;
    }

    public String getTableGoodsSpanCount() {
        return tableGoodsSpanCount;
    }

    public void setTableGoodsSpanCount(String tableGoodsSpanCount) {
        this.tableGoodsSpanCount = tableGoodsSpanCount;
    }

    public String getTableGoodsOrientation() {
        return tableGoodsOrientation;
    }

    public void setTableGoodsOrientation(String tableGoodsOrientation) {
        this.tableGoodsOrientation = tableGoodsOrientation;
    }

    public String getDeliveryTimeSet() {
        return deliveryTimeSet;
    }

    public void setDeliveryTimeSet(String deliveryTimeSet) {
        this.deliveryTimeSet = deliveryTimeSet;
    }

    public String getTopTitleFontsize() {
        return topTitleFontsize;
    }

    public void setTopTitleFontsize(String topTitleFontsize) {
        this.topTitleFontsize = topTitleFontsize;
    }

    public String getTopTitleLineheight() {
        return topTitleLineheight;
    }

    public void setTopTitleLineheight(String topTitleLineheight) {
        this.topTitleLineheight = topTitleLineheight;
    }

    public String getTopContentFontsize() {
        return topContentFontsize;
    }

    public void setTopContentFontsize(String topContentFontsize) {
        this.topContentFontsize = topContentFontsize;
    }

    public String getBottomContentFontsize() {
        return bottomContentFontsize;
    }

    public void setBottomContentFontsize(String bottomContentFontsize) {
        this.bottomContentFontsize = bottomContentFontsize;
    }

    public String getTopAllLineheight() {
        return topAllLineheight;
    }

    public void setTopAllLineheight(String topAllLineheight) {
        this.topAllLineheight = topAllLineheight;
    }

    public String getBottomAllLineheight() {
        return bottomAllLineheight;
    }

    public void setBottomAllLineheight(String bottomAllLineheight) {
        this.bottomAllLineheight = bottomAllLineheight;
    }

    public String getMoneyFormatType() {
        return moneyFormatType;
    }

    public void setMoneyFormatType(String moneyFormatType) {
        this.moneyFormatType = moneyFormatType;
    }

    public String getMoneySignType() {
        return moneySignType;
    }

    public void setMoneySignType(String moneySignType) {
        this.moneySignType = moneySignType;
    }

    public String getPlaceOrderUnitType() {
        return placeOrderUnitType;
    }

    public void setPlaceOrderUnitType(String placeOrderUnitType) {
        this.placeOrderUnitType = placeOrderUnitType;
    }

    public String getRealitySellUnitType() {
        return realitySellUnitType;
    }

    public void setRealitySellUnitType(String realitySellUnitType) {
        this.realitySellUnitType = realitySellUnitType;
    }

    public String getIsPrintNumberShow() {
        return isPrintNumberShow;
    }

    public void setIsPrintNumberShow(String isPrintNumberShow) {
        this.isPrintNumberShow = isPrintNumberShow;
    }

    public String getIsTipSubtotal() {
        return isTipSubtotal;
    }

    public void setIsTipSubtotal(String isTipSubtotal) {
        this.isTipSubtotal = isTipSubtotal;
    }

    public String getCurrencyId() {
        return currencyId;
    }

    public void setCurrencyId(String currencyId) {
        this.currencyId = currencyId;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public String getCurrencyUnit() {
        return currencyUnit;
    }

    public void setCurrencyUnit(String currencyUnit) {
        this.currencyUnit = currencyUnit;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this object's state.
     */
    public List<String> getTopContentList() {
        return topContentList;
    }

    /**
     * Keeps the caller's list reference, so later changes the caller makes to that list show
     * through getTopContentList.
     */
    public void setTopContentList(List<String> topContentList) {
        this.topContentList = topContentList;
    }

    public List<String> getBottomContentList() {
        return bottomContentList;
    }

    /**
     * The bottom list is shared the same way as the top list: the reference is stored, not copied,
     * and null is accepted.
     */
    public void setBottomContentList(List<String> bottomContentList) {
        this.bottomContentList = bottomContentList;
    }

    public String getWxImg() {
        return wxImg;
    }

    public void setWxImg(String wxImg) {
        this.wxImg = wxImg;
    }

    public String getZfbImg() {
        return zfbImg;
    }

    public void setZfbImg(String zfbImg) {
        this.zfbImg = zfbImg;
    }

    public String getAddEmptyNum() {
        return addEmptyNum;
    }

    /**
     * Like the other scalars, addEmptyNum is stored as given. A caller that needs a count must
     * parse it and handle null or non-numeric text.
     */
    public void setAddEmptyNum(String addEmptyNum) {
        this.addEmptyNum = addEmptyNum;
    }
}
