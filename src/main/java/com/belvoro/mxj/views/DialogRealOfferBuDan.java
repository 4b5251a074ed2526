/*
 * Shows a full-screen popup that lists the goods lines of one real inventory record, lets the user
 * delete lines after a confirm, and submits the rest. The constructor builds and shows the popup
 * itself, so callers only construct it. The confirm button calls checkBeforeAdds, whose server
 * answer either goes straight to realInventoryDetailsAdds or first asks for a confirm through
 * DialogCommonTip. The caller's carList is shared: the adapter shows it, deletions remove from it
 * in place, and both requests serialize its current contents to JSON.
 */
package com.belvoro.mxj.views;

import android.annotation.SuppressLint;
import android.app.Activity;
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

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.RealOfferSubmitBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnDialogClickListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

//实盘报单类
public class DialogRealOfferBuDan extends PopupWindow {

    @BindView(R.id.iv_bd_close)
    ImageView ivBdClose;
    @BindView(R.id.rv_bd)
    MaxHeightRecyclerView rvBd;
    @BindView(R.id.tv_bd_confirm)
    TextView tvBdConfirm;
    /**
     * Must be an Activity, because both request callbacks cast it to Activity when they are built.
     */
    Context mContext;

    /**
     * Called with null, and only after the save request returns code 0.
     */
    OnDialogClickListener listener;

    /**
     * id is sent as realInventoryId with both requests; carList is displayed and changed in place,
     * so the caller sees any deletions.
     */
    public DialogRealOfferBuDan(Context context, String id, List<RealOfferSubmitBean.ListBean> carList, OnDialogClickListener onDialogClickListener) {
        super(context);
        mContext = context;
        listener = onDialogClickListener;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_baodan, null);
        // Fills the three bound fields, so it has to run before any listener is set on them.
        ButterKnife.bind(this, view);

        ivBdClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tvBdConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an empty list the tap does nothing and the popup stays open.
                if (carList.size() != 0) {
                    // When UtilBox.isFastClick returns true the tap is dropped, so no second check
                    // request starts.
                    if (UtilBox.isFastClick()) {
                        return;
                    }
                    if (carList.size() == 0) {
                        dismiss();
                    } else {
                        checkBeforeAdds(id, carList);
                    }
                }
            }
        });

        BaseQuickAdapter carAdapter = new BaseQuickAdapter<RealOfferSubmitBean.ListBean, BaseViewHolder>(R.layout.item_goods_bd_bd, carList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, RealOfferSubmitBean.ListBean carGoodsBean) {
                // Row number is the 1-based binding position, so the third row shows "3"; after a
                // delete the full refresh renumbers the rows.
                baseViewHolder.setText(R.id.tv_index_item_goods_bd_bd, (baseViewHolder.getBindingAdapterPosition() + 1) + "");
                baseViewHolder.setText(R.id.tv_name_item_goods_bd_bd, carGoodsBean.getProductName());
                // Number and unit are joined with no separator, so 5 and "kg" show as "5kg".
                baseViewHolder.setText(R.id.tv_num_item_goods_bd_bd, carGoodsBean.getNum() + carGoodsBean.getUnit());
            }
        };
        rvBd.setLayoutManager(new LinearLayoutManager(context));
        rvBd.setAdapter(carAdapter);
        // The delete view has to be registered as a child click view, or onItemChildClick never
        // fires for it.
        carAdapter.addChildClickViewIds(R.id.tv_delete_item_goods_bd_bd);
        carAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position is the row tapped; nothing is removed unless the user confirms in
                // DialogCommonTip.
                new DialogCommonTip(context, "确定", "确定要删除吗？", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        // Removes from the caller's list, so the confirm button's empty check and
                        // the JSON sent later both reflect the deletion.
                        carList.remove(position);
                        carAdapter.notifyDataSetChanged();
                    }
                });
            }
        });


        /* 设置弹出窗体的View */
        this.setContentView(view);
        // Resizes the window when the keyboard opens instead of covering the content.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        /* 设置弹出窗体的宽 */
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        /* 设置弹出窗体的高 */
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        UtilBox.fitPopupWindowOverStatusBar(this, true);
        /* 设置弹出窗体可点击 */
        this.setFocusable(true);
        // 设置背景透明
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        /* 设置弹出窗体动画效果 */
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        // Shown immediately once all window settings are applied.
        showAtLocation(view, Gravity.CENTER, 0, 0);
        /* 触摸popupWindow，popupWindow消失 */
        view.setOnTouchListener(new View.OnTouchListener() {
            @SuppressLint("ClickableViewAccessibility")
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A touch that no child view consumes, such as one on the dimmed area, closes the
                // popup; returning true consumes the event.
                dismiss();
                return true;
            }
        });
    }


    /**
     * Asks the server whether the save would clash before writing. Only server values "2" (same
     * goods already present) and "1" (an inventory already exists for the date) lead to a
     * confirm-then-save; any other value saves directly without a confirm.
     */
    private void checkBeforeAdds(String id, List<RealOfferSubmitBean.ListBean> carList) {
        // Sends the same realInventoryId and JSON list that the save will use, so the server
        // checks exactly what would be written.
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/realInventoryDetails/checkBeforeAdds");
        commonOkhttp.putParams("realInventoryId", id);
        commonOkhttp.putParams("str", new Gson().toJson(carList));
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>((Activity) mContext) {
            @Override
            public void onSuccess(EmptyBean data) {
                // The base callback runs first; the branch below only picks whether to confirm
                // before saving.
                super.onSuccess(data);
                if ("2".equals(data.getValue())) {//存在相同商品
                    new DialogCommonTip(mContext, "确定", data.getStr() + "\n相同商品将会覆盖，确定要保存吗?", new DialogCommonTip.OnDialogClickListener() {
                        @Override
                        public void onDialogClick() {
                            realInventoryDetailsAdds(id, carList);
                        }
                    });
                } else if ("1".equals(data.getValue())) {//当前日期已有实盘
                    new DialogCommonTip(mContext, "确定", "当前日期已有实盘，确定要保存吗?", new DialogCommonTip.OnDialogClickListener() {
                        @Override
                        public void onDialogClick() {
                            realInventoryDetailsAdds(id, carList);
                        }
                    });
                } else {
                    realInventoryDetailsAdds(id, carList);
                }

            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Saves the lines through a direct OkHttpUtils post rather than CommonOkhttp, showing a
     * loading dialog that both outcomes dismiss.
     */
    private void realInventoryDetailsAdds(String id, List<RealOfferSubmitBean.ListBean> carList) {

        UtilBox.showDialog(mContext, "");

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("realInventoryId", id);
        params.put("str", new Gson().toJson(carList));

        UtilBox.Log("补单" + params);

        OkHttpUtils
                .post()
                .url(MyUrl.baseUrl + "/api/realInventoryDetails/adds")
                .params(params)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // UtilBox.TER only runs for real failures, not cancellations, but the
                        // loading dialog is dismissed in both cases.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("补单" + response);
                        UtilBox.dismissDialog();
                        // Any code other than 0 leaves the popup open with no message shown here.
                        BaseBean resultBean = new Gson().fromJson(response, BaseBean.class);

                        if (resultBean.getCode() == 0) {
                            listener.onDialogClick(null);
                            dismiss();
                        }
                    }
                });
    }

}
