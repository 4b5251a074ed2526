/*
 * Holds one category option with a name, an id, a price-display string and a boolean selection
 * flag.
 */
package com.belvoro.mxj.bean;

public class CommonGoodsFLBean {

    /**
     * categoryName : 分类名称
     * categoryId : 分类ID
     */

    private String categoryName;
    private String categoryId;
    private String isShowPrice;
    private boolean isSelect;

    /**
     * This constructor leaves isSelect false and isShowPrice null; use the three-argument form to
     * start with the option selected.
     */
    public CommonGoodsFLBean(String categoryName, String categoryId) {
        this.categoryName = categoryName;
        this.categoryId = categoryId;
    }

    public CommonGoodsFLBean(String categoryName, String categoryId,boolean isSelect) {
        this.categoryName = categoryName;
        this.categoryId = categoryId;
        this.isSelect = isSelect;
    }

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getCategoryId() {
        return categoryId;
    }

    public void setCategoryId(String categoryId) {
        this.categoryId = categoryId;
    }

    public String getIsShowPrice() {
        return isShowPrice;
    }

    public void setIsShowPrice(String isShowPrice) {
        this.isShowPrice = isShowPrice;
    }

    /**
     * Because the getter is isSelect and the setter is setSelect, bean tooling sees the property
     * as select, not isSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
