/*
 * Holds statement amounts as seven Strings with plain getters and setters. No field is computed
 * from the others, and each one reads null until set.
 */
package com.belvoro.mxj.bean;

public class StatementBean {

    /**
     * The amounts are independent texts. Setting totalmoney to "100" and discount to "10" leaves
     * needpaymoney at whatever was last set, or null.
     */
    private String materialmoney;
    private String totalmoney;
    private String mortgagemoney;
    private String customermoney;
    private String discount;
    private String needpaymoney;
    private String paymoney;

    public String getPaymoney() {
        return paymoney;
    }

    public void setPaymoney(String paymoney) {
        this.paymoney = paymoney;
    }

    public String getDiscount() {
        return discount;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public String getNeedpaymoney() {
        return needpaymoney;
    }

    public void setNeedpaymoney(String needpaymoney) {
        this.needpaymoney = needpaymoney;
    }

    public String getMaterialmoney() {
        return materialmoney;
    }

    public void setMaterialmoney(String materialmoney) {
        this.materialmoney = materialmoney;
    }

    public String getTotalmoney() {
        return totalmoney;
    }

    public void setTotalmoney(String totalmoney) {
        this.totalmoney = totalmoney;
    }

    public String getMortgagemoney() {
        return mortgagemoney;
    }

    public void setMortgagemoney(String mortgagemoney) {
        this.mortgagemoney = mortgagemoney;
    }

    public String getCustomermoney() {
        return customermoney;
    }

    public void setCustomermoney(String customermoney) {
        this.customermoney = customermoney;
    }
}
