/*
 * Shows a full-screen popup listing product-name corrections loaded from the server, each row
 * giving an original name and its correction with edit and delete buttons. The constructor
 * attaches the adapter to the shared list field, starts getList and shows the popup at once. The
 * getList, delete and save callbacks all change that same list in place and then refresh the
 * adapter. Adding and editing both go through showDialog, which collects two values and hands them
 * to addNew, and a successful save reloads the whole list. On dismiss, the current list is passed
 * to the caller's listener.
 */
package com.belvoro.mxj.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.CommonGoodsBean;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 校错-产品修正
 */

public class DialogJErrorGoods extends PopupWindow {

    /**
     * Filled by ButterKnife.bind in the constructor, so it is null before that call.
     */
    @BindView(R.id.rv_dialog_jccp)
    RecyclerView rvDialogJccp;
    /**
     * The one list behind the adapter; getList, the delete callback, showDialog and addNew all
     * read or change it in place, so reassigning it would leave the adapter showing the old
     * instance.
     */
    private List<CommonGoodsBean.DataBean> list = new ArrayList<>();
    private BaseQuickAdapter adapter;
    /**
     * Kept because the network callbacks and child dialogs run after the constructor returns and
     * still need a context for toasts and error reporting.
     */
    Context mContext;

    public DialogJErrorGoods(final Context context, final OnDialogListListener onDialogListListener) {
        super(context);
        mContext = context;
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.dialog_jerror_goods, null);
        // Must run before rvDialogJccp.setAdapter below, since the field is null until bound; it
        // also hooks onClick to the add and close buttons.
        ButterKnife.bind(this, view);


        // The adapter is given the list field itself, so every later clear, addAll or remove shows
        // on screen after notifyDataSetChanged.
        adapter = new BaseQuickAdapter<CommonGoodsBean.DataBean, BaseViewHolder>(R.layout.item_dialog_jerror_goods, list) {
            @Override
            protected void convert(BaseViewHolder helper, CommonGoodsBean.DataBean item) {
                helper.setText(R.id.tv_dialog_jerror_goods_name, item.getName())
                        .setText(R.id.tv_dialog_jerror_goods_name1, item.getName1());
            }
        };
        // Only the ids registered here reach the child-click listener below; a new row button must
        // be added to this call.
        adapter.addChildClickViewIds(R.id.btn_dialog_jerror_goods_1, R.id.btn_dialog_jerror_goods_2);


        rvDialogJccp.setAdapter(adapter);

        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps rejected by UtilBox.isFastClick are dropped, so a double tap cannot open
                // two edit dialogs or send two deletes.
                if (UtilBox.isFastClick()) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.btn_dialog_jerror_goods_1://编辑
                        // Type 1 with the row index makes showDialog prefill both fields from that
                        // row and makes addNew send the row's id.
                        showDialog(1, position);
                        break;
                    case R.id.btn_dialog_jerror_goods_2://删除
                        // The row's id is captured when delete is tapped, and the row with that
                        // id is removed when the response arrives.
                        final String rowId = list.get(position).getId();
                        new DialogCommonTip(mContext, "确认", "确认删除吗?", new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                // The delete request carries only the row id.
                                final HashMap<String, String> map = new HashMap<>();
                                map.put("id", rowId);
                                UtilBox.Log("入参==" + map);
                                OkHttpUtils.post().url(MyUrl.baseUrl + "/api/busMaterialError/delete").params(map).build().execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        UtilBox.TER(mContext);
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        // A code of 0 counts as success; the server message is
                                        // shown as a toast in either case.
                                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                                        ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                                        if (bean.getCode() == 0) {
                                            // If no row has that id any more, the loop ends
                                            // without removing anything and the adapter is only
                                            // refreshed.
                                            for (int i = 0; i < list.size(); i++) {
                                                if (list.get(i).getId().equals(rowId)) {
                                                    list.remove(i);
                                                    break;
                                                }
                                            }
                                            adapter.notifyDataSetChanged();
                                        }
                                    }
                                });
                            }
                        });

                        break;
                }
            }
        });
        // The request is asynchronous, so the popup first appears empty and the rows arrive when
        // the response does.
        getList();

        this.setContentView(view);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // A semi-transparent dark background covers the whole screen behind the content.
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        // The popup shows itself during construction, so creating the object is enough to display
        // it.
        showAtLocation(view, Gravity.CENTER, 0, 0);
        this.setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                // The listener gets the live list, holding whatever was loaded, saved or deleted
                // up to now; it is empty if loading failed or had not yet returned.
                onDialogListListener.onStringClick(list);
            }
        });

    }

    /**
     * Both buttons are bound to this method through DialogJErrorGoods_ViewBinding.
     */
    @OnClick({R.id.btn_dialog_jccp, R.id.ibtn_dialog_jccp_close})
    public void onClick(View view) {
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ibtn_dialog_jccp_close:
                dismiss();
                break;
            case R.id.btn_dialog_jccp:
                // Type 0 with position -1 means a new entry: showDialog leaves the fields blank
                // and addNew omits id and oldName.
                showDialog(0, -1);
                break;
        }
    }

    private void getList() {
        // Clearing first empties the screen while the request runs; on error or a non-zero code it
        // stays empty.
        list.clear();
        adapter.notifyDataSetChanged();

        HashMap<String, String> map = new HashMap<>();
        // An empty params map: the list endpoint is called with no filter.
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/busMaterialError/all").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response, int id) {

                CommonGoodsBean bean = new Gson().fromJson(response, CommonGoodsBean.class);
                if (bean.getCode() == 0) {
                    // The list is replaced rather than appended to, so repeated reloads never
                    // duplicate rows.
                    list.clear();
                    list.addAll(bean.getData());
                    adapter.notifyDataSetChanged();
                }

            }
        });

    }

    /**
     * type is 1 for edit and 0 for add; position is the row index for edit and -1 for add, and
     * addNew uses that -1 to tell the cases apart.
     */
    private void showDialog(final int type, final int position) {
        final CustomDialog dialog = new CustomDialog(mContext, R.layout.dialog_input);

        TextView tvDialogInputTitle = (TextView) dialog.findViewById(R.id.tv_dialog_input_title);
        ImageView ivDialogInputClose = (ImageView) dialog.findViewById(R.id.iv_dialog_input_close);
        TextView tvDialogInputName = (TextView) dialog.findViewById(R.id.tv_dialog_input_name);
        TextView tvDialogInput2 = (TextView) dialog.findViewById(R.id.tv_dialog_input_2);
        final EditText etDialogInput = (EditText) dialog.findViewById(R.id.et_dialog_input);
        final EditText etDialogInputUnit = (EditText) dialog.findViewById(R.id.et_dialog_input_unit);
        TextView tvDialogInputConfirm = (TextView) dialog.findViewById(R.id.tv_dialog_input_confirm);

        ivDialogInputClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        tvDialogInputName.setText("原识别结果");
        tvDialogInput2.setText("纠　正　为");

        // Only edit sets the title and prefills; for add the layout's own title and empty fields
        // remain.
        if (type == 1) {
            tvDialogInputTitle.setText("编辑");

            etDialogInput.setText(list.get(position).getName());
            etDialogInputUnit.setText(list.get(position).getName1());
        }

        tvDialogInputConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UtilBox.isFastClick()) {
                    return;
                }
                // Both fields must be non-blank after trimming; the first failing check shows a
                // toast and keeps the dialog open.
                if (TextUtils.isEmpty(etDialogInput.getText().toString().trim())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入识别结果");
                    return;
                }
                if (TextUtils.isEmpty(etDialogInputUnit.getText().toString().trim())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入纠正商品");
                    return;
                }

                // The input dialog stays open until the save succeeds, because addNew dismisses it
                // only on code 0. The first value is sent trimmed and the second as typed.
                addNew(dialog, position, etDialogInput.getText().toString().trim(), etDialogInputUnit.getText().toString());
            }
        });

        dialog.show();
    }

    private void addNew(final CustomDialog customDialog, int position, final String etname, final String etname1) {
        // A loading indicator is shown here and closed in both the error and response callbacks.
        UtilBox.showDialog(mContext, "");

        HashMap<String, String> map = new HashMap<>();
        if (position != -1) {
            map.put("id", list.get(position).getId());
            // oldName is the row's stored oldName when it has one, else its current name; e.g. a
            // row named "A" with no oldName sends oldName "A".
            map.put("oldName", TextUtils.isEmpty(list.get(position).getOldName()) ? list.get(position).getName() : list.get(position).getOldName());
        }
        map.put("name", etname);
        map.put("name1", etname1);

        UtilBox.Log("入参==" + map);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/busMaterialError/save").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.dismissDialog();
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.dismissDialog();
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                if (bean.getCode() == 0) {
                    customDialog.dismiss();

                    // After a successful save the whole list is fetched again, so a new row or
                    // edited values appear as the server returns them.
                    getList();
                }
            }
        });

    }

    /**
     * Called from onDismiss with the live list.
     */
    public interface OnDialogListListener {
        public void onStringClick(List<CommonGoodsBean.DataBean> list);
    }
}
