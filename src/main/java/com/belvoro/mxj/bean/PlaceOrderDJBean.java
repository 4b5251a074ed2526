/*
 * Same write-only shape as PlaceOrderBean, but its detail rows are
 * AddDJBDSubmitBean.DetailsListBean, so the lists of the two classes are not interchangeable.
 */
package com.belvoro.mxj.bean;

import java.util.List;

public class PlaceOrderDJBean {
    private String id;
    private List<AddDJBDSubmitBean.DetailsListBean> detailsList;
    private String companyId;

    public void setId(String id) {
        this.id = id;
    }

    public void setDetailsList(List<AddDJBDSubmitBean.DetailsListBean> detailsList) {
        this.detailsList = detailsList;
    }

    public void setCompanyId(String companyId) {
        this.companyId = companyId;
    }
}
