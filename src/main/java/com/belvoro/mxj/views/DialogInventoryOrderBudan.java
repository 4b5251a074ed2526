/*
 * Shows a full-screen popup that lists the order lines in carList and submits them as an
 * additional order against the order id passed in. The constructor binds views, fills a list
 * adapter over carList, wires close, confirm and per-row delete, and shows the popup immediately.
 * Deleting a row asks for confirmation through DialogCommonTip and then removes the row from
 * carList, the same list object the caller passed in, so confirm later submits only what remains.
 * Confirm sends carList as JSON through additionalPlaceOrder. Only a response code of 0 notifies
 * listener and closes the popup.
 */
package com.belvoro.mxj.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.AddInventoryOrderSubmitBean;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnDialogClickListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

//返存单补单
public class DialogInventoryOrderBudan extends PopupWindow {
    Context mContext;
    OnDialogClickListener listener;
    @BindView(R.id.rv_bd)
    MaxHeightRecyclerView rvBd;
    @BindView(R.id.tv_bd_dj)
    TextView tvBdDj;
    @BindView(R.id.iv_bd_close)
    ImageView ivBdClose;
    @BindView(R.id.tv_bd_confirm)
    TextView tvBdConfirm;

    public DialogInventoryOrderBudan(Context mContext, String id, List<AddInventoryOrderSubmitBean.DetailsListBean> carList, OnDialogClickListener listener) {
        super(mContext);
        this.mContext = mContext;
        this.listener = listener;
        LayoutInflater mLayoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View contentView = mLayoutInflater.inflate(R.layout.dialog_baodan, null);
        ButterKnife.bind(this, contentView);

        tvBdDj.setVisibility(View.VISIBLE);
        ivBdClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        tvBdConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty carList makes confirm do nothing, so no empty order is posted. The
                // fast-click check comes next, and the loading dialog is shown only once both
                // checks pass.
                if (carList.size() == 0) {
                    return;
                }
                if (UtilBox.isFastClick()) {
                    return;
                }
                UtilBox.showDialog(mContext, "");
                additionalPlaceOrder(id, carList);
            }
        });
        // The adapter receives carList itself, and the delete handler below relies on removing
        // items from that list to change the rows shown.
        BaseQuickAdapter<AddInventoryOrderSubmitBean.DetailsListBean, BaseViewHolder> adapter = new BaseQuickAdapter<AddInventoryOrderSubmitBean.DetailsListBean, BaseViewHolder>(R.layout.item_goods_bd_bd_dj, carList) {
            @Override
            protected void convert(BaseViewHolder holder, AddInventoryOrderSubmitBean.DetailsListBean item) {
                // Rows are numbered from one, e.g. adapter position 0 shows 1. The trailing empty
                // string turns the sum into text.
                holder.setText(R.id.tv_index_item_goods_bd_dj, holder.getBindingAdapterPosition() + 1 + "");
                holder.setText(R.id.tv_name_item_goods_bd_dj, item.getProductName());
                // Quantity and unit are joined with no separator.
                holder.setText(R.id.tv_num_item_goods_bd_dj, item.getNum() + item.getUnit());
                holder.setText(R.id.tv_price_item_goods_bd_dj, item.getPrice());
            }
        };
        rvBd.setLayoutManager(new LinearLayoutManager(mContext));
        rvBd.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.tv_delete_item_goods_bd_dj);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                new DialogCommonTip(mContext, "确定", "确定要删除吗？", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        // position is captured when the delete tap happens. Removing that row from
                        // carList changes what confirm will serialise, and notifyDataSetChanged
                        // redraws every row so the numbering closes up.
                        carList.remove(position);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });

        setContentView(contentView);
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        UtilBox.fitPopupWindowOverStatusBar(this, true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        setAnimationStyle(R.style.pupopWindowAnimation);
        showAtLocation(contentView, Gravity.CENTER, 0, 0);
        // Touches that no child view consumes reach this root view and dismiss the popup.
        contentView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent e) {
                dismiss();
                return true;
            }
        });
    }

    /**
     * Posts companyId from SharedPreferenceUtil, the order id as inventoryOrderId, and carList
     * serialised by Gson as str. The request is tagged with mContext.
     */
    private void additionalPlaceOrder(String id, List<AddInventoryOrderSubmitBean.DetailsListBean> carList) {
        Map<String, String> params = new HashMap<>();
        params.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        params.put("inventoryOrderId", id);
        params.put("str", new Gson().toJson(carList));
        UtilBox.Log("销售退货单-带价补单" + params);
        OkHttpUtils
                .post()
                .url(MyUrl.baseUrl + "/api/inventoryOrderDetails/adds")
                .params(params)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Errors from a cancelled call are not reported, but the loading dialog
                        // shown on confirm is hidden in every case.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("补单" + response);
                        UtilBox.dismissDialog();
                        // Any code other than 0 leaves the popup open, with nothing shown beyond
                        // hiding the loading dialog. listener receives null as its argument.
                        BaseBean data = new Gson().fromJson(response, BaseBean.class);
                        switch (data.getCode()) {
                            case 0:
                                listener.onDialogClick(null);
                                dismiss();
                                break;
                        }
                    }
                });
    }
}
