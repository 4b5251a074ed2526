/*
 * Carries a category's name and id together with an isShowPrice string and an isSelect flag that
 * callers can change.
 */
package com.belvoro.mxj.bean;

public class KHBJBGoodsFLBean {
    private String category_name;
    private String category_id;
    private String isShowPrice;
    private boolean isSelect;

    /**
     * Leaves isSelect false and isShowPrice null. There is no no-argument constructor, so name and
     * id are supplied at every creation.
     */
    public KHBJBGoodsFLBean(String category_name,String category_id){
        this.category_name = category_name;
        this.category_id = category_id;
    }
    public KHBJBGoodsFLBean(String category_name,String category_id,boolean isSelect){
        this.category_name = category_name;
        this.category_id = category_id;
        this.isSelect = isSelect;
    }

    public String getCategory_name() {
        return category_name;
    }

    public void setCategory_name(String category_name) {
        this.category_name = category_name;
    }

    public String getCategory_id() {
        return category_id;
    }

    public void setCategory_id(String category_id) {
        this.category_id = category_id;
    }

    public String getIsShowPrice() {
        return isShowPrice;
    }

    public void setIsShowPrice(String isShowPrice) {
        this.isShowPrice = isShowPrice;
    }

    /**
     * The boolean getter is named isSelect and its setter setSelect, following the is/set pattern
     * for a field that is itself called isSelect.
     */
    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
