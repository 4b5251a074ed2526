/*
 * Shows the same popup layout as DialogBd, with the tv_bd_dj view made visible, for a
 * supplementary order whose rows carry prices. The constructor binds the views, builds an inline
 * adapter, wires the handlers and shows the popup. Confirm goes straight to additionalPlaceOrder,
 * with no duplicate check. The caller's carList is shared: deletions change it in place, and it is
 * the list serialised into the request. On a response with code 0 the listener receives null and
 * the popup closes.
 */
package com.belvoro.mxj.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.AddDJBDSubmitBean;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.PlaceOrderDJBean;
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

/**
 * 补单
 */
public class DialogBdDJ extends PopupWindow {
    @BindView(R.id.iv_bd_close)
    ImageView ivBdClose;
    @BindView(R.id.rv_bd)
    MaxHeightRecyclerView rvBd;
    @BindView(R.id.tv_bd_confirm)
    TextView tvBdConfirm;
    @BindView(R.id.tv_bd_dj)
    TextView tvBdDj;

    Context mContext;
    OnDialogClickListener listener;

    public DialogBdDJ(Context context, String id, List<AddDJBDSubmitBean.DetailsListBean> carList, OnDialogClickListener listener) {
        super(context);
        mContext = context;
        this.listener = listener;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_baodan, null);
        ButterKnife.bind(this, view);
        // The layout is shared with DialogBd, which leaves this view alone; only this popup forces
        // it visible.
        tvBdDj.setVisibility(View.VISIBLE);
        ivBdClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvBdConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list ignores the tap, and a fast repeat tap is dropped by
                // UtilBox.isFastClick().
                if (carList.size() != 0) {
                    if (UtilBox.isFastClick()) {
                        return;
                    }
                    // The loading dialog opens here rather than inside additionalPlaceOrder; that
                    // method's callbacks close it.
                    UtilBox.showDialog(mContext,"");
                    additionalPlaceOrder(id, carList);
                }
            }
        });

        BaseQuickAdapter<AddDJBDSubmitBean.DetailsListBean, BaseViewHolder> bdAdapter = new BaseQuickAdapter<AddDJBDSubmitBean.DetailsListBean, BaseViewHolder>
                (R.layout.item_goods_bd_bd_dj, carList) {
            @Override
            protected void convert(@NonNull BaseViewHolder baseViewHolder, AddDJBDSubmitBean.DetailsListBean s) {
                // The index is the adapter position plus one, so the third row shows "3"; the + ""
                // turns the sum into text.
                baseViewHolder.setText(R.id.tv_index_item_goods_bd_dj, baseViewHolder.getBindingAdapterPosition() + 1 + "");
                baseViewHolder.setText(R.id.tv_name_item_goods_bd_dj, s.getProductName());
                // Amount and unit name are joined with no separator, so 5 and 箱 show as "5箱";
                // realPrice fills the price column.
                baseViewHolder.setText(R.id.tv_num_item_goods_bd_dj, s.getPlaceAmount() + s.getBaseunitName())
                        .setText(R.id.tv_price_item_goods_bd_dj, s.getRealPrice());
            }
        };
        rvBd.setLayoutManager(new LinearLayoutManager(context));
        rvBd.setAdapter(bdAdapter);
        // Only taps on the row's delete view reach the listener below.
        bdAdapter.addChildClickViewIds(R.id.tv_delete_item_goods_bd_dj);
        bdAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                new DialogCommonTip(context, "确定", "确定要删除吗？", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        // Runs only after the user confirms in the tip; position is the row that
                        // was tapped.
                        carList.remove(position);
                        // A full refresh re-runs convert on every row, so the index column
                        // renumbers after a deletion.
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });

        setContentView(view);

        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        UtilBox.fitPopupWindowOverStatusBar(this, true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        setAnimationStyle(R.style.pupopWindowAnimation);
        showAtLocation(view, Gravity.CENTER, 0, 0);
        // Touches that no child consumes reach the root and close the popup without submitting.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                dismiss();
                return true;
            }
        });
    }


    /**
     * Builds a PlaceOrderDJBean from id, the stored companyId and the current rows, then posts it
     * as JSON under str to the same endpoint as DialogBd.additionalPlaceOrder, tagged with
     * mContext.
     */
    private void additionalPlaceOrder(String id, List<AddDJBDSubmitBean.DetailsListBean> carList) {
        PlaceOrderDJBean bean = new PlaceOrderDJBean();
        bean.setId(id);
        bean.setCompanyId(SharedPreferenceUtil.getStringData("companyId"));
        bean.setDetailsList(carList);
        Map<String, String> params = new HashMap<>();
        params.put("str", new Gson().toJson(bean));
        UtilBox.Log("带价补单" + params);
        OkHttpUtils.post()
                .url(MyUrl.baseUrl + "/wx/bus-material/additionalPlaceOrder")
                .params(params)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call skips UtilBox.TER; the loading dialog closes in both
                        // cases.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("补单" + response);
                        UtilBox.dismissDialog();
                        Gson gson = new Gson();
                        BaseBean bean = gson.fromJson(response, BaseBean.class);
                        // Only code 0 notifies the listener and closes the popup; any other code
                        // keeps the rows for another try.
                        if (bean.getCode() == 0) {
                            listener.onDialogClick(null);
                            dismiss();
                        }
                    }
                });
    }

}
