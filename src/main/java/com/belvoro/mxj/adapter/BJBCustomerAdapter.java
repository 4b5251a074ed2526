package com.belvoro.mxj.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.CustomerListBDEntity;

import java.util.List;

/**
 * Customers to tick for a quotation sheet: a check mark, the name and, for a sales quotation
 * sheet, the sheet the customer already belongs to.
 */
public class BJBCustomerAdapter extends BaseQuickAdapter<CustomerListBDEntity.ListBean, BaseViewHolder> {
    /**
     * true when picking for a purchase price table ("CGBJB"), where the sales sheet a customer
     * belongs to does not apply and is not shown.
     */
    private boolean isCGBJB;

    public BJBCustomerAdapter(int layoutResId, List<CustomerListBDEntity.ListBean> data) {
        super(layoutResId, data);
    }

    public void setCGBJB(boolean CGBJB) {
        isCGBJB = CGBJB;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CustomerListBDEntity.ListBean item) {
        baseViewHolder.setImageResource(R.id.iv_item_bjbkh_select, item.isSelect() ? R.mipmap.check_square_sf : R.mipmap.check_square_unsf)
                .setText(R.id.tv_item_bjbkh_name, item.getName())
                .setGone(R.id.tv_item_bjbkh_bjbname, isCGBJB || TextUtils.isEmpty(item.getProposalId()))
                .setText(R.id.tv_item_bjbkh_bjbname, "所属报价表：" + item.getProposalName());
    }
}
