/*
 * Shows a centered popup listing goods reference items, lets the user delete entries after a
 * confirmation, and on confirm posts the whole list to the server. The caller's list is given to
 * the adapter and is changed in place, both by deletions and by the numbering done before upload.
 * A reply with code 0 notifies the listener with null and closes the popup, while other replies
 * only show their message. Building the object also shows it.
 */
package com.belvoro.mxj.views;

import android.content.Context;
import android.graphics.Color;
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
import com.belvoro.mxj.base.AddGoodsReferenceBean;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnDialogClickListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class DialogAddGoodsReference extends PopupWindow {
    Context mContext;
    @BindView(R.id.iv_bd_close)
    ImageView ivBdClose;
    @BindView(R.id.rv_bd)
    MaxHeightRecyclerView rvBd;
    @BindView(R.id.tv_bd_confirm)
    TextView tvBdConfirm;
    /**
     * Called only after a successful upload, and always with null.
     */
    OnDialogClickListener listener;

    public DialogAddGoodsReference(Context context, String id, List<AddGoodsReferenceBean> carList, OnDialogClickListener onDialogClickListener) {
        super(context);
        this.mContext = context;
        this.listener = onDialogClickListener;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_baodan, null);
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
                // An empty list sends nothing, and taps for which UtilBox.isFastClick returns true
                // are ignored.
                if (carList.size() == 0) {
                    return;
                }
                if (UtilBox.isFastClick()) {
                    return;
                }
                additionalPlaceOrder(carList);
            }
        });

        BaseQuickAdapter<AddGoodsReferenceBean, BaseViewHolder> bdAdapter = new BaseQuickAdapter<AddGoodsReferenceBean, BaseViewHolder>(R.layout.item_goods_bd_bd, carList) {
            @Override
            protected void convert(BaseViewHolder helper, AddGoodsReferenceBean item) {
                // The row number is the 1-based adapter position, so it follows the list after
                // deletions.
                helper.setText(R.id.tv_index_item_goods_bd_bd, helper.getBindingAdapterPosition() + 1 + "");
                helper.setText(R.id.tv_name_item_goods_bd_bd, item.getProductName());
                // The quantity text is the store number followed directly by the unit, with no
                // separator.
                helper.setText(R.id.tv_num_item_goods_bd_bd, (item.getStoreNum() + item.getUnit()));
            }
        };

        rvBd.setLayoutManager(new LinearLayoutManager(context));
        rvBd.setAdapter(bdAdapter);
        // Only each row's delete view raises child clicks.
        bdAdapter.addChildClickViewIds(R.id.tv_delete_item_goods_bd_bd);
        bdAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int i) {
                // Removal happens only in the confirmation callback, which removes the item at
                // position i from carList itself and redraws the whole list, renumbering the rows.
                new DialogCommonTip(context, "确定", "确定要删除吗？", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        carList.remove(i);
                        baseQuickAdapter.notifyDataSetChanged();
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
        ColorDrawable dw = new ColorDrawable(Color.argb(0x50, 0x00, 0x00, 0x00));
        setBackgroundDrawable(dw);
        setAnimationStyle(R.style.pupopWindowAnimation);

        // Shown centered at once, so callers do not call show themselves.
        showAtLocation(view, Gravity.CENTER, 0, 0);

        // Touches that reach the root view without a child consuming them close the popup.
        view.setOnTouchListener(new View.OnTouchListener() {
            public boolean onTouch(View v, MotionEvent event) {
                dismiss();
                return true;
            }
        });
    }

    /**
     * 添加商品参考记录
     */
    private void additionalPlaceOrder(List<AddGoodsReferenceBean> carList) {
        // The loading dialog stays up until either callback dismisses it.
        UtilBox.showDialog(mContext, "");
        // Each item gets onum set to its 1-based position as a string, so the third item gets "3",
        // before the list is serialised.
        for (int i = 0; i < carList.size(); i++) {
            carList.get(i).setOnum(i + 1 + "");
        }

        Map<String, String> map = new HashMap<>();
        // The whole list goes as one JSON string in the form field "str".
        map.put("str", new Gson().toJson(carList));
        UtilBox.Log("商品参考记录添加" + map);
        // The request is tagged with the context so it can be cancelled by that tag, and a
        // cancelled call skips the error message in onError.
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/goodsReference/adds").params(map).tag(mContext).build().execute(new StringCallback() {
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
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                ToastUtils.getInstance(mContext).showMessage(baseBean.getMsg());
                // Only code 0 notifies the listener and closes; any other code leaves the popup
                // open with the list unchanged apart from its onum values.
                if (baseBean.getCode() == 0) {
                    listener.onDialogClick(null);
                    dismiss();
                }
            }
        });
    }
}
