/*
 * Write-only order payload: setters fill id, companyId and a detail list whose elements are
 * AddBDSubmitBean.DetailsListBean, and no getter reads them back.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class PlaceOrderBean {
    private String id;
    private List<AddBDSubmitBean.DetailsListBean> detailsList;
    private String companyId;

    public void setId(String id) {
        this.id = id;
    }

    public void setDetailsList(List<AddBDSubmitBean.DetailsListBean> detailsList) {
        this.detailsList = detailsList;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
