/*
 * Fills device rows of a BaseQuickAdapter list from SheBeiBean items, showing a type label and the
 * name, serial number and secret key.
 */
package com.belvoro.mxj.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.SheBeiBean;

import java.util.List;

public class DeviceListAdapter extends BaseQuickAdapter<SheBeiBean, BaseViewHolder> {
    public DeviceListAdapter(int layoutResId, List<SheBeiBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, SheBeiBean sheBeiBean) {
        // Type codes map to fixed labels: "1" and "3" are two printer kinds and "2" is a scale.
        // Any other code, null included, sets an empty label, so a recycled row keeps no stale
        // type.
        if ("1".equals(sheBeiBean.getType())) {
            baseViewHolder.setText(R.id.tv_item_device_type, "飞鹅小票打印机");
        } else if("3".equals(sheBeiBean.getType())) {
            baseViewHolder.setText(R.id.tv_item_device_type, "飞鹅标签打印机");
        } else if("2".equals(sheBeiBean.getType())) {
            baseViewHolder.setText(R.id.tv_item_device_type, "电子秤");
        }else {
            baseViewHolder.setText(R.id.tv_item_device_type, "");
        }

        // Name, serial and key are written for every item whatever its type.
        baseViewHolder.setText(R.id.tv_item_device_name, sheBeiBean.getName())
                .setText(R.id.tv_item_device_SN, sheBeiBean.getSnno())
                .setText(R.id.tv_item_device_key, sheBeiBean.getSecretKey());
    }
}
