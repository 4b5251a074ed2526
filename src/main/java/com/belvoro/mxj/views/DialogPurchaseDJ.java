/*
 * A full-screen popup that lists AddPurchaseSubmitBean.DetailsListBean rows (1-based index, name,
 * quantity with unit, price) and submits them with their prices as an addition to a purchase
 * order. The constructor inflates and binds the layout, builds an adapter over the caller's list,
 * and shows itself. Row deletions mutate that same list, which is also what gets sent. The
 * listener is called with a View when the popup is closed by the close icon or by touching the
 * root, and with null after a successful submit, so a listener can tell the two apart. The request
 * adds companyId from SharedPreferenceUtil.
 */
package com.belvoro.mxj.views;

import android.annotation.SuppressLint;
import android.app.ActionBar;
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
import com.belvoro.mxj.bean.AddPurchaseSubmitBean;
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
import java.util.Map;

import okhttp3.Call;

public class DialogPurchaseDJ extends PopupWindow {
    @BindView(R.id.iv_bd_close)
    ImageView ivBdClose;
    @BindView(R.id.rv_bd)
    MaxHeightRecyclerView rvBd;
    @BindView(R.id.tv_bd_confirm)
    TextView tvBdConfirm;
    @BindView(R.id.tv_bd_dj)
    TextView tvBdDj;
    Context mContext;


    /**
     * Receives the tapped or touched View on close and null on success.
     */
    OnDialogClickListener listener;

    @SuppressLint("ClickableViewAccessibility")
    public DialogPurchaseDJ(Context context, String id, List<AddPurchaseSubmitBean.DetailsListBean> carList, OnDialogClickListener onDialogClickListener) {
        super(context);
        mContext = context;
        listener = onDialogClickListener;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_baodan, null);
        // Fills the @BindView fields; nothing above this line may touch them.
        ButterKnife.bind(this, view);
        tvBdDj.setVisibility(View.VISIBLE);
        ivBdClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener runs before dismiss here, but after dismiss in the root-touch
                // handler.
                listener.onDialogClick(view);
                dismiss();
            }
        });
        tvBdConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty list makes confirm do nothing; when UtilBox.isFastClick returns true
                // the request is skipped.
                if (carList.size() != 0) {
                    if (UtilBox.isFastClick()) {
                        return;
                    }
                    // Both request callbacks close this progress dialog.
                    UtilBox.showDialog(mContext, "");
                    additionalPlaceOrder(id, carList);
                }
            }
        });
        //初始化
        BaseQuickAdapter<AddPurchaseSubmitBean.DetailsListBean, BaseViewHolder> quickAdapter = new BaseQuickAdapter<AddPurchaseSubmitBean.DetailsListBean, BaseViewHolder>(R.layout.item_goods_bd_bd_dj, carList) {
            @Override
            protected void convert(BaseViewHolder baseViewHolder, AddPurchaseSubmitBean.DetailsListBean s) {
                // Position is 0-based, so the first row is numbered "1".
                baseViewHolder.setText(R.id.tv_index_item_goods_bd_dj, (baseViewHolder.getBindingAdapterPosition() + 1) + "");
                baseViewHolder.setText(R.id.tv_name_item_goods_bd_dj, s.getProductName());
                // Quantity and unit are joined with no separator, e.g. 2 and "箱" give "2箱".
                baseViewHolder.setText(R.id.tv_num_item_goods_bd_dj, s.getPurchaseNum() + s.getPurchaseUnit())
                        .setText(R.id.tv_price_item_goods_bd_dj, s.getPurchasePrice());
            }
        };
        rvBd.setLayoutManager(new LinearLayoutManager(context));
        rvBd.setAdapter(quickAdapter);

        // Without this registration, taps on the delete view would not reach the child-click
        // listener.
        quickAdapter.addChildClickViewIds(R.id.tv_delete_item_goods_bd_dj);
        quickAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is removed only after the user confirms; cancelling leaves the list
                // unchanged.
                new DialogCommonTip(context, "确定", "确定要删除吗？", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        carList.remove(position);
                        // A full refresh rebinds all rows so their 1-based numbers shift down
                        // after a removal.
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });


        this.setContentView(view);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setWidth(ActionBar.LayoutParams.MATCH_PARENT);
        this.setHeight(ActionBar.LayoutParams.MATCH_PARENT);
        UtilBox.fitPopupWindowOverStatusBar(this, true);
        this.setFocusable(true);
        // ARGB black at low alpha, which dims whatever lies behind the popup.
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        // The popup is shown as soon as the constructor has configured it.
        this.showAtLocation(view, Gravity.CENTER, 0, 0);
        // Any touch that reaches the root view closes the popup, notifies the listener with that
        // view, and consumes the event.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                dismiss();
                listener.onDialogClick(view);
                return true;
            }
        });
    }

    /**
     * 带价补单
     *
     * @param id      编号
     * @param carList 补单商品
     */
    private void additionalPlaceOrder(String id, List<AddPurchaseSubmitBean.DetailsListBean> carList) {
        // Form params: companyId read from SharedPreferenceUtil, purchaseOrderNewId, and str as
        // the list serialized to a JSON array.
        Map<String, String> map = new HashMap<>();
        map.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        map.put("purchaseOrderNewId", id);
        map.put("str", new Gson().toJson(carList));

        UtilBox.Log("采购单-带价补单" + map);
        PostFormBuilder post = OkHttpUtils.post();
        // The request is tagged with the context so okhttputils can cancel it by tag; a cancelled
        // call skips the error report.
        post.url(MyUrl.baseUrl + "/api/purchaseOrderDetailsNew/adds").params(map).tag(mContext).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                // The progress dialog is closed on every error, cancelled or not.
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("补单" + response);
                UtilBox.dismissDialog();
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                int code = baseBean.getCode();
                // Only code 0 notifies the listener with null and closes the popup; any other code
                // keeps it open with the list intact.
                if (code == 0) {
                    listener.onDialogClick(null);
                    dismiss();
                }
            }
        });
    }
}
