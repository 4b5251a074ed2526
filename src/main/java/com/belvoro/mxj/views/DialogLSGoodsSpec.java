/*
 * Shows a full-screen popup that lists the unit and weight conversion rows for one goods relation
 * id, loaded from the server, and lets the user add, edit or delete rows. The constructor binds
 * the views, builds an adapter over the shared `list` field, starts `getList` and shows the popup
 * at once. Add and edit both go through `showDialog`, which collects input, then `addNew`, which
 * picks the add or update endpoint and reloads through `getList` on success. Delete asks for
 * confirmation through `DialogCommonTip` and removes the row locally. All handlers read and change
 * the same `list` that backs the adapter.
 */
package com.belvoro.mxj.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.InputType;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.LSGoodsSpecBean;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class DialogLSGoodsSpec extends PopupWindow {

    Context mContext;
    @BindView(R.id.ibtn_dialog_lsgoodsspec_close)
    ImageButton ibtnDialogLsgoodsspecClose;
    @BindView(R.id.rv_dialog_lsgoodsspec)
    RecyclerView rvDialogLsgoodsspec;
    @BindView(R.id.btn_dialog_lsgoodsspec)
    TextView btnDialogLsgoodsspec;
    @BindView(R.id.tv_dialog_lsgoodsspec_1)
    TextView tvDialogLsgoodsspec1;
    /**
     * The adapter holds this same list object, so it is refilled in place with clear and addAll
     * rather than replaced, and each change is followed by a notify call.
     */
    private List<LSGoodsSpecBean.DataBean.ListBean.ListBeanX> list = new ArrayList<>();
    private BaseQuickAdapter adapter;
    /**
     * The goods id from the constructor, sent as `relationId` when loading the list and when
     * adding a row.
     */
    private String relationId;

    /**
     * `baseunit` sets the header label and is compared with each row's unit to hide that row's
     * edit and delete buttons.
     */
    public DialogLSGoodsSpec(Context context, String goodsid,String baseunit) {
        super(context);
        this.mContext = context;
        relationId = goodsid;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.dialog_lsgoods_spec, null);
        // Must run before any bound field is touched, since the `@BindView` fields stay null until
        // the binding class fills them.
        ButterKnife.bind(this, popupView);
        tvDialogLsgoodsspec1.setText("折合数("+baseunit+")");
        adapter = new BaseQuickAdapter<LSGoodsSpecBean.DataBean.ListBean.ListBeanX, BaseViewHolder>(R.layout.item_dialog_lsgoodsspec, list) {
            @Override
            protected void convert(BaseViewHolder helper, LSGoodsSpecBean.DataBean.ListBean.ListBeanX item) {
                helper.setText(R.id.tv_dialog_lsgoodsspec_name, item.getUnit()).
                        setText(R.id.tv_dialog_lsgoodsspec_unit, item.getWeight());
                // the base unit row cannot be edited or deleted
                helper.setGone(R.id.btn_dialog_lsgoodsspec_3,TextUtils.equals(baseunit, item.getUnit()))
                        .setGone(R.id.btn_dialog_lsgoodsspec_2,TextUtils.equals(baseunit, item.getUnit()));
            }

        };
        // Child clicks are only delivered to the listener below for ids registered here.
        adapter.addChildClickViewIds(R.id.btn_dialog_lsgoodsspec_3, R.id.btn_dialog_lsgoodsspec_2);
        rvDialogLsgoodsspec.setAdapter(adapter);
        adapter.setOnItemChildClickListener((adapter1, view, position) -> {
            // `isFastClick` drops rapid repeat taps so one tap cannot open two dialogs or send two
            // requests.
            if (UtilBox.isFastClick()) {
                return;
            }
            switch (view.getId()) {
                case R.id.btn_dialog_lsgoodsspec_2:
                    // The id is kept in a local before the confirmation opens, so the callbacks
                    // work with the id rather than the position, which could point at another row
                    // after a reload.
                    String itemId = list.get(position).getId();
                    new DialogCommonTip(mContext, "确认", "确认删除吗?", () -> {
                        HashMap param = new HashMap();
                        // The id is read from the row that was tapped.
                        param.put("id", itemId);
                        UtilBox.Log("入参==" + param);
                        OkHttpUtils.post()
                                .url(MyUrl.baseUrl + "/api/busTemporaryCategoryRelationUnit/delete")
                                .params(param).build().execute(new StringCallback() {
                            @Override
                            public void onError(Call call, Exception e, int id) {
                                UtilBox.TER(mContext);
                            }

                            @Override
                            public void onResponse(String response, int id) {
                                // The server message is shown whatever the code is, and only code
                                // 0 counts as success, so a rejected delete leaves the list
                                // unchanged.
                                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                                ToastUtils.getInstance(mContext).showMessage(baseBean.getMsg());
                                if (baseBean.getCode() == 0) {
                                    // Removes the row with the deleted id locally instead of reloading.
                                    for (int i = 0; i < list.size(); i++) {
                                        if (list.get(i).getId().equals(itemId)) {
                                            list.remove(i);
                                            break;
                                        }
                                    }
                                    adapter.notifyDataSetChanged();
                                }
                            }
                        });
                    });
                    break;
                case R.id.btn_dialog_lsgoodsspec_3:
                    // Type 1 means edit, and the tapped position tells `showDialog` and `addNew`
                    // which row to prefill and update.
                    showDialog(1, position);
                    break;
            }
        });
        // The request is asynchronous, so the list is still empty when the popup first appears and
        // fills in once the response arrives.
        getList();
        setContentView(popupView);
        // Adjust-resize lets the window shrink when the soft keyboard opens.
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A translucent background drawable is set so that outside touches can dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        // The popup shows itself from the constructor, so callers only need to create it.
        showAtLocation(popupView, Gravity.CENTER, 0, 0);
    }

    /**
     * The binding class wires these two views here. Close dismisses the popup, and the add button
     * opens the input dialog with position -1, which `addNew` reads as "create a new row".
     */
    @OnClick({R.id.ibtn_dialog_lsgoodsspec_close, R.id.btn_dialog_lsgoodsspec})
    public void onClick(View view) {
        if (UtilBox.isFastClick()) return;
        switch (view.getId()) {
            case R.id.ibtn_dialog_lsgoodsspec_close:
                dismiss();
                break;
            case R.id.btn_dialog_lsgoodsspec:
                showDialog(0, -1);
                break;
        }
    }

    /**
     * Posts `relationId` to the page-list endpoint. On code 0 it replaces the whole list contents,
     * and a network error shows `TER`. Any other code leaves the list unchanged without a message.
     */
    private void getList() {
        HashMap param = new HashMap();
        param.put("relationId", relationId);
        OkHttpUtils.post()
                .url(MyUrl.baseUrl + "/api/busTemporaryCategoryRelationUnit/pageList")
                .params(param).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response, int id) {
                LSGoodsSpecBean lsGoodsSpecBean = new Gson().fromJson(response, LSGoodsSpecBean.class);
                if (lsGoodsSpecBean.getCode() == 0) {
                    list.clear();
                    list.addAll(lsGoodsSpecBean.getData().getList().getList());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Type 0 opens an empty form for adding, and type 1 prefills the unit and weight from
     * `list.get(position)` for editing. The input dialog stays open until `addNew` reports
     * success, so a failed save can be retried without retyping.
     */
    private void showDialog(int type, int position) {
        CustomDialog dialog = new CustomDialog(mContext, R.layout.dialog_input);
        LinearLayout llDialogInput2 = (LinearLayout) dialog.findViewById(R.id.ll_dialog_input_2);
        TextView tvDialogInputTitle = (TextView) dialog.findViewById(R.id.tv_dialog_input_title);
        ImageView ivDialogInputClose = (ImageView) dialog.findViewById(R.id.iv_dialog_input_close);
        TextView tvDialogInputName = (TextView) dialog.findViewById(R.id.tv_dialog_input_name);
        EditText etDialogInput = (EditText) dialog.findViewById(R.id.et_dialog_input);
        TextView tvDialogInput2 = (TextView) dialog.findViewById(R.id.tv_dialog_input_2);
        EditText etDialogInputUnit = (EditText) dialog.findViewById(R.id.et_dialog_input_unit);
        // The number type with the decimal flag accepts values such as 2.5 and gives no way to
        // type a minus sign.
        etDialogInputUnit.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        TextView tvDialogInputConfirm = (TextView) dialog.findViewById(R.id.tv_dialog_input_confirm);
        ivDialogInputClose.setOnClickListener(v -> dialog.dismiss());
        tvDialogInputName.setText("单    位");
        tvDialogInput2.setText("折合数");
        if (type == 1) {
            tvDialogInputTitle.setText("编辑");
            etDialogInput.setText(list.get(position).getUnit());
            etDialogInputUnit.setText(list.get(position).getWeight());
        }
        tvDialogInputConfirm.setOnClickListener(v -> {
            if (UtilBox.isFastClick()) return;
            // Both fields are checked after trimming, so input made only of spaces is rejected
            // with a toast and no request is sent.
            if (TextUtils.isEmpty(etDialogInput.getText().toString().trim())) {
                ToastUtils.getInstance(mContext).showMessage("请输入单位");
                return;
            }
            if (TextUtils.isEmpty(etDialogInputUnit.getText().toString().trim())) {
                ToastUtils.getInstance(mContext).showMessage("请输入折合数");
                return;
            }
            addNew(dialog, position, etDialogInputUnit.getText().toString(), etDialogInput.getText().toString().trim());
        });
        dialog.show();
    }

    /**
     * Shows a loading dialog and closes it in both callbacks. On code 0 it closes the input dialog
     * and reloads the list, so an edited or new row comes from the server rather than being
     * patched locally.
     */
    private void addNew(CustomDialog customDialog, int position, String weight, String unit) {
        UtilBox.showDialog(mContext, "");
        HashMap param = new HashMap();
        String url;
        // For example, the add button passes -1 and sends `relationId` to the add endpoint, while
        // editing the third row passes 2 and sends `list.get(2).getId()` to the update endpoint.
        if (position != -1) {
            param.put("id", list.get(position).getId());
            url = "/api/busTemporaryCategoryRelationUnit/update";
        } else {
            param.put("relationId", relationId);
            url = "/api/busTemporaryCategoryRelationUnit/add";
        }
        param.put("weight", weight);
        param.put("unit", unit);
        UtilBox.Log("入参==" + param);
        OkHttpUtils.post().url(MyUrl.baseUrl + url).params(param).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.dismissDialog();
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.dismissDialog();
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                ToastUtils.getInstance(mContext).showMessage(baseBean.getMsg());
                if (baseBean.getCode() == 0) {
                    customDialog.dismiss();
                    getList();
                }
            }
        });
    }
}
