/*
 * Fills account rows of a BaseQuickAdapter list with a 1-based index, the account and the phone,
 * plus a toggle button whose caption follows the account status.
 */
package com.belvoro.mxj.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.AccountListBean;

import java.util.List;

public class FJAccountAdapter extends BaseQuickAdapter<AccountListBean, BaseViewHolder> {
    public FJAccountAdapter(int layoutResId, List<AccountListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, AccountListBean accountListBean) {
        // TextUtils.equals is null-safe: status "1" gets the disable caption, and any other value,
        // null included, gets the enable caption. The row layout's spec button is hidden for every
        // item.
        baseViewHolder.setText(R.id.tv_item_temporaryGoods_index, (baseViewHolder.getBindingAdapterPosition() + 1)+"")
                .setText(R.id.tv_item_temporaryGoods_flmc, accountListBean.getAccount())
                .setText(R.id.tv_item_temporaryGoods_spmc, accountListBean.getPhone())
                .setText(R.id.btn_item_temporaryGoods_delete, TextUtils.equals("1",accountListBean.getStatus())? "点击禁用":"点击启用")
                .setGone(R.id.btn_item_temporaryGoods_spec, true);
    }
}
