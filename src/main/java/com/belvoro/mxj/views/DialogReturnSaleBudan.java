/*
 * Shows a full-screen popup that lists the return-order detail lines passed in as carList. The
 * user can delete a line after confirming, or submit. Submitting posts the remaining list as JSON,
 * together with the order id and the stored company id. carList is one shared list: the adapter,
 * the delete handler and the request all use it, so a deletion changes what is sent. A response
 * code of 0 calls the listener with null and closes the popup; any other code leaves it open with
 * nothing shown.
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
import com.belvoro.mxj.bean.AddReturnOrderSubmitBean;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnDialogClickListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class DialogReturnSaleBudan extends PopupWindow {
    @BindView(R.id.iv_bd_close)
    ImageView ivBdClose;
    @BindView(R.id.rv_bd)
    MaxHeightRecyclerView rvBd;
    @BindView(R.id.tv_bd_confirm)
    TextView tvBdConfirm;

    /**
     * Used for the loading dialog, as the request tag and for the error message in the network
     * callbacks.
     */
    Context mContext;
    /**
     * Called once, with a null argument, only after the server answers with code 0.
     */
    OnDialogClickListener listener;
    @BindView(R.id.tv_bd_dj)
    TextView tvBdDj;

    public DialogReturnSaleBudan(Context context, String id, List<AddReturnOrderSubmitBean.DetailsListBean> carList, OnDialogClickListener onDialogClickListener) {
        super(context);
        mContext = context;
        listener = onDialogClickListener;
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_baodan, null);
        ButterKnife.bind(this, view);
        // Forces this label visible, whatever its state in the inflated layout.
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
                // An empty list sends nothing. The loading dialog opens before the request, and
                // both onError and onResponse close it.
                if (carList.size() == 0) return;
                if (UtilBox.isFastClick()) return;
                UtilBox.showDialog(mContext, "");
                additionalPlaceOrder(id, carList);
            }
        });

        BaseQuickAdapter<AddReturnOrderSubmitBean.DetailsListBean, BaseViewHolder> adapter = new BaseQuickAdapter<AddReturnOrderSubmitBean.DetailsListBean, BaseViewHolder>(R.layout.item_goods_bd_bd_dj, carList) {
            @Override
            protected void convert(BaseViewHolder helper, AddReturnOrderSubmitBean.DetailsListBean item) {
                // The row number is 1-based, so the row at binding position 0 shows "1". Rows
                // renumber after a deletion because all rows are rebound.
                helper.setText(R.id.tv_index_item_goods_bd_dj, "" + (helper.getBindingAdapterPosition() + 1));
                helper.setText(R.id.tv_name_item_goods_bd_dj, item.getProductName());
                // Quantity and unit are joined with no separator, so 3 and kg show as 3kg.
                helper.setText(R.id.tv_num_item_goods_bd_dj, item.getNum() + item.getUnit()).setText(R.id.tv_price_item_goods_bd_dj, item.getPrice());
            }
        };
        rvBd.setLayoutManager(new LinearLayoutManager(context));
        rvBd.setAdapter(adapter);
        // Only the delete view is registered, so only taps on it reach the child-click listener
        // below.
        adapter.addChildClickViewIds(R.id.tv_delete_item_goods_bd_dj);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Nothing is removed unless the DialogCommonTip confirm callback runs.
                new DialogCommonTip(context, "确定", "确定要删除吗？", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        // Removes the line from the same list the adapter shows and that confirm
                        // submits. notifyDataSetChanged then redraws every row so the numbering
                        // stays continuous.
                        carList.remove(position);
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
        // Semi-transparent black backdrop behind the content.
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        setAnimationStyle(R.style.pupopWindowAnimation);
        // The popup shows itself from the constructor, so creating the object is enough to display
        // it.
        showAtLocation(view, Gravity.CENTER, 0, 0);
        // Any touch that reaches the root view and is not consumed by a child closes the popup.
        // Returning true consumes the event.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dismiss();
                return true;
            }
        });
    }

    /**
     * 带价补单
     */
    private void additionalPlaceOrder(String id, List<AddReturnOrderSubmitBean.DetailsListBean> carList) {
        // Form fields: companyId read from SharedPreferences, the return order id, and the whole
        // detail list serialized by Gson into "str".
        HashMap<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("saleReturnOrderId", id);
        map.put("str", new Gson().toJson(carList));
        UtilBox.Log("销售退货单-带价补单" + map);
        // Tagging with mContext lets requests be cancelled by that tag. A cancelled call then
        // reaches onError, which skips the error message.
        OkHttpUtils.post().url(MyUrl.baseUrl + MyUrl.saleReturnOrderDetailsadds)
                .params(map)
                .tag(mContext)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // The error message is shown only for calls that were not cancelled, but the
                // loading dialog is closed in either case.
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("补单" + response);
                UtilBox.dismissDialog();
                // Only code 0 counts as success. Other codes close the loading dialog but keep
                // this popup open with no message.
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                if (baseBean.getCode() == 0) {
                    listener.onDialogClick(null);
                    // The qualified this is needed because plain this here would be the callback
                    // object.
                    DialogReturnSaleBudan.this.dismiss();
                }
            }
        });
    }

}
