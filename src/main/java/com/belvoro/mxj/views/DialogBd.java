/*
 * Shows a full-screen popup that lists the goods of a supplementary order (补单) and submits them
 * for the order named by id. The constructor inflates the layout, binds the views, wires the list
 * adapter and shows the popup, so creating an instance is enough to display it. Confirm goes
 * through checkRepeatApp, which asks the server whether any goods already exist on the order. On a
 * duplicate the user picks additionalPlaceOrder2 (累加) or additionalPlaceOrder (新增); otherwise
 * additionalPlaceOrder runs at once. The caller's carList is shared: row deletions change it in
 * place, and it is the list that gets submitted.
 */
package com.belvoro.mxj.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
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
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.BDBdGoodsAdapter;
import com.belvoro.mxj.bean.AddBDSubmitBean;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.PlaceOrderBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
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
public class DialogBd extends PopupWindow {
    @BindView(R.id.iv_bd_close)
    ImageView ivBdClose;
    @BindView(R.id.rv_bd)
    MaxHeightRecyclerView rvBd;
    @BindView(R.id.tv_bd_confirm)
    TextView tvBdConfirm;
    /**
     * Used for the loading dialog, the tip dialog and the request tag; checkRepeatApp casts it to
     * Activity, so it must be an Activity.
     */
    Context mContext;
    /**
     * Receives onDialogClick(null) after either submit method gets a response with code 0.
     */
    OnDialogClickListener listener;

    /**
     * carList is held by reference and not copied, so the caller sees every row deleted here.
     */
    public DialogBd(Context context, String id, List<AddBDSubmitBean.DetailsListBean> carList,OnDialogClickListener listener) {
        super(context);
        mContext = context;
        this.listener = listener;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_baodan, null);
        // Fills ivBdClose, rvBd and tvBdConfirm; they are null until this call, so it must come
        // before the listeners below.
        ButterKnife.bind(this, view);
        ivBdClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        tvBdConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty list makes the tap do nothing, for example after the user has deleted
                // every row.
                if (carList.size()!=0){
                    // When UtilBox.isFastClick() is true the tap is dropped, so a quick second tap
                    // does not start a second duplicate check.
                    if (UtilBox.isFastClick()){
                        return;
                    }
                    checkRepeatApp(id, carList);
                }
            }
        });

        BDBdGoodsAdapter carAdapter = new BDBdGoodsAdapter(R.layout.item_goods_bd_bd,carList);
        rvBd.setLayoutManager(new LinearLayoutManager(context));
        rvBd.setAdapter(carAdapter);
        // Only taps on each row's delete view reach the child-click listener registered next.
        carAdapter.addChildClickViewIds(R.id.tv_delete_item_goods_bd_bd);
        carAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                // The row is removed only inside the tip's callback; position is the row that was
                // tapped.
                new DialogCommonTip(context, "确定", "确定要删除吗？", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        carList.remove(position);
                        // Rebinds every row from the shortened list.
                        carAdapter.notifyDataSetChanged();
                    }
                });

            }
        });

        setContentView(view);

        // Match-parent size with a translucent black background makes the popup cover the screen
        // as a dimmed overlay; focusable lets it take input ahead of the window below.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        UtilBox.fitPopupWindowOverStatusBar(this, true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        setAnimationStyle(R.style.pupopWindowAnimation);
        // The popup is displayed here, so it is already visible when the constructor returns.
        showAtLocation(view, Gravity.CENTER, 0, 0);
        // Touches that no child view consumes reach the root, so tapping the dimmed area closes
        // the popup without submitting.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View arg0, MotionEvent arg1) {
                dismiss();
                return true;
            }
        });
    }

    /**
     * Builds the same payload as the submit methods and asks the server whether any rows duplicate
     * goods already on the order. The loading dialog opened here is closed on error, on onOther
     * and in the duplicate branch; in the direct-submit branch it stays up until
     * additionalPlaceOrder's callback closes it.
     */
    private void checkRepeatApp(String id,List<AddBDSubmitBean.DetailsListBean> carList) {
        UtilBox.showDialog(mContext,"");
        PlaceOrderBean bean = new PlaceOrderBean();
        bean.setId(id);
        // companyId comes from shared preferences; the whole bean is serialised to JSON and sent
        // as the single parameter str.
        bean.setCompanyId(SharedPreferenceUtil.getStringData("companyId"));
        bean.setDetailsList(carList);
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/finReportOrder/checkRepeatApp");
        okhttp.putParams("str",new Gson().toJson(bean));
        // The cast to Activity fails if the popup was built with any other Context.
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>((Activity) mContext, false) {
            @Override
            public void onSuccess(final EmptyBean data) {
                super.onSuccess(data);
                // Only the exact string "1" counts as a duplicate; null or any other value submits
                // directly through additionalPlaceOrder.
                if (TextUtils.equals("1", data.getChongfu())) {
                    UtilBox.dismissDialog();
                    final CustomDialog dialog = new CustomDialog(DialogBd.this.mContext, R.layout.dialog_common_tips);
                    TextView msgView = dialog.findViewById(R.id.tv_dialog_msg);
                    // The message is the server's chongfuMsg followed by 商品已存在, so a chongfuMsg of
                    // "X" shows "X商品已存在".
                    msgView.setText(data.getChongfuMsg() + "商品已存在");
                    TextView cancelView = dialog.findViewById(R.id.tv_dialog_cancel);
                    // The tip's cancel view is relabelled 累加, coloured red and routed to
                    // additionalPlaceOrder2.
                    cancelView.setText("累加");
                    cancelView.setTextColor(DialogBd.this.mContext.getResources().getColor(R.color.c_red));
                    cancelView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The tip and this popup both close before the request is sent; the
                            // listener is still notified when the response arrives.
                            dialog.dismiss();
                            DialogBd.this.dismiss();
                            additionalPlaceOrder2(id, carList);
                        }
                    });
                    TextView confirmView = dialog.findViewById(R.id.tv_dialog_confirm);
                    // The confirm view becomes 新增 and posts through additionalPlaceOrder, the same
                    // path as the no-duplicate case.
                    confirmView.setText("新增");
                    confirmView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                            DialogBd.this.dismiss();
                            additionalPlaceOrder(id, carList);
                        }
                    });
                    dialog.show();
                } else {
                    additionalPlaceOrder(id, carList);
                }
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                // No submit follows an error, so the loading dialog is closed here.
                UtilBox.dismissDialog();
            }

            @Override
            public void onOther(JsonResult<EmptyBean> data) {
                super.onOther(data);
                UtilBox.dismissDialog();
            }
        });
        okhttp.Execute();
    }

    /**
     * Posts the JSON payload to /wx/bus-material/additionalPlaceOrder with OkHttpUtils, tagging
     * the request with mContext so it can be cancelled by that tag.
     */
    private void additionalPlaceOrder(String id,List<AddBDSubmitBean.DetailsListBean> carList) {

        UtilBox.showDialog(mContext,"");
        PlaceOrderBean bean = new PlaceOrderBean();
        bean.setId(id);
        bean.setCompanyId(SharedPreferenceUtil.getStringData("companyId"));
        bean.setDetailsList(carList);
        Map<String, String> params = new HashMap<>();
        params.put("str",new Gson().toJson(bean));
        UtilBox.Log("补单" + params);
        OkHttpUtils.post()
                .url(MyUrl.baseUrl + "/wx/bus-material/additionalPlaceOrder")
                .params(params)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call skips UtilBox.TER; the loading dialog closes either
                        // way.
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
                        // Only code 0 counts as success; any other code leaves the popup open with
                        // its rows, so the user can confirm again.
                        if (bean.getCode() == 0) {
                            listener.onDialogClick(null);
                            dismiss();
                        }
                    }
                });
    }

    /**
     * Same payload and result handling as additionalPlaceOrder, but posted to
     * /api/finReportOrder/plbd1App; reached only from the 累加 choice after the server reports a
     * duplicate.
     */
    private void additionalPlaceOrder2(String id,List<AddBDSubmitBean.DetailsListBean> carList) {
        UtilBox.showDialog(mContext,"");
        PlaceOrderBean bean = new PlaceOrderBean();
        bean.setId(id);
        bean.setCompanyId(SharedPreferenceUtil.getStringData("companyId"));
        bean.setDetailsList(carList);
        Map<String, String> params = new HashMap<>();
        params.put("str",new Gson().toJson(bean));
        UtilBox.Log("补单" + params);
        OkHttpUtils.post()
                .url(MyUrl.baseUrl + "/api/finReportOrder/plbd1App")
                .params(params)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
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
                        if (bean.getCode() == 0) {
                            DialogBd.this.listener.onDialogClick(null);
                            dismiss();
                        }
                    }
                });
    }
}
