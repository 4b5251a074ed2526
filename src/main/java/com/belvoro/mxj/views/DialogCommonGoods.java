/*
 * Shows a full-screen popup of common goods loaded from the server and lets the user filter them
 * by abbreviation, add or edit or delete entries, and pick amounts for them. getList fills list
 * and marks the goods that already appear in carList, then filter copies the matching rows into
 * searchlist, which the adapter displays. Add and edit go through showDialog and then addNew,
 * which saves and reloads the whole list. Deletes drop the row locally once the server reports
 * success. Chosen amounts are reported through OnStringClickListener4 as name, unit, amount and a
 * mode string, and the popup shows itself at the end of the constructor.
 */
package com.belvoro.mxj.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.AddBDSubmitBean;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.CommonGoodsBean;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener;
import com.belvoro.mxj.utils.click.OnStringClickListener4;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

//常用商品选择
public class DialogCommonGoods extends PopupWindow {
    @BindView(R.id.ibtn_dialog_cyqd_close)
    ImageButton ibtnDialogCyqdClose;
    @BindView(R.id.btn_dialog_cyqd)
    TextView btnDialogCyqd;
    @BindView(R.id.rv_dialog_cyqd)
    RecyclerView rvDialogCyqd;
    @BindView(R.id.et_dialog_cyqd_search)
    EditText etDialogCyqdSearch;
    @BindView(R.id.iv_dialog_cyqd)
    ImageView ivDialogCyqd;
    Context mContext;
    private OnStringClickListener4 onStringClickListener4;
    /**
     * Rows the adapter displays: a filtered subset of list holding the same objects, so setting
     * num or select on a row here also changes it in list.
     */
    private List<CommonGoodsBean.DataBean> searchlist = new ArrayList<>();
    /**
     * Full set of goods from the last successful load; filter always rebuilds searchlist from it.
     */
    private List<CommonGoodsBean.DataBean> list = new ArrayList<>();
    private BaseQuickAdapter adapter;
    /**
     * Items already chosen by the caller, matched against loaded goods by name and unit in
     * getList; only the reference is kept.
     */
    List<AddBDSubmitBean.DetailsListBean> carList;

    /**
     * ButterKnife.bind has to run before any bound view is used, and the adapter is built over
     * searchlist before getList starts, so the asynchronous response can fill it.
     */
    public DialogCommonGoods(Context context, List<AddBDSubmitBean.DetailsListBean> carlist, OnStringClickListener4 onStringClickListener) {
        super(context);
        this.mContext = context;
        this.onStringClickListener4 = onStringClickListener;
        this.carList = carlist;
        View view = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.dialog_commom_goods, null);
        ButterKnife.bind(this, view);
        // Selected rows get a yellow background and all others white, so the highlight follows
        // each bean's select flag on every redraw.
        adapter = new BaseQuickAdapter<CommonGoodsBean.DataBean, BaseViewHolder>(R.layout.item_dialog_common_goods, searchlist) {
            @Override
            protected void convert(BaseViewHolder helper, CommonGoodsBean.DataBean item) {
                helper.setText(R.id.tv_dialog_common_goods_name, item.getName())
                        .setText(R.id.tv_dialog_common_goods_unit, item.getUnit())
                        .setText(R.id.tv_dialog_common_goods_jname, item.getAbbreviation())
                        .setText(R.id.tv_dialog_common_goods_xdl, item.getNum())
                        .setBackgroundColor(R.id.ll_dialog_common_goods, item.isSelect() ? context.getResources().getColor(R.color.yellow) : context.getResources().getColor(R.color.white))
                ;
            }
        };
        //设置点击
        adapter.addChildClickViewIds(R.id.btn_dialog_common_goods_3, R.id.btn_dialog_common_goods_1, R.id.btn_dialog_common_goods_2, R.id.tv_dialog_common_goods_xdl);
        // Only the child views registered on the line above raise onItemChildClick, and the switch
        // below tells them apart by view id.
        rvDialogCyqd.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Repeated taps that isFastClick reports as too fast are dropped, so a double tap
                // cannot open two dialogs or send two requests.
                if (UtilBox.isFastClick()) {
                    return;
                }
                switch (view.getId()) {
                    //编辑
                    case R.id.btn_dialog_common_goods_3:
                        // showDialog takes type 1 for edit, 2 for choose and 0 for add (used from
                        // onClick), together with the row position in searchlist.
                        showDialog(1, position);
                        break;
                    //选择
                    case R.id.btn_dialog_common_goods_1:
                        showDialog(2, position);
                        break;
                    //删除
                    case R.id.btn_dialog_common_goods_2:
                        // The good's id is captured when delete is tapped, and the row with that
                        // id is removed when the response arrives.
                        final String goodId = searchlist.get(position).getId();
                        new DialogCommonTip(mContext, "确认", "确认删除吗?", new DialogCommonTip.OnDialogClickListener() {
                            @Override
                            public void onDialogClick() {
                                // The id is sent as a form parameter; the delete only happens
                                // after the user confirms in the tip dialog.
                                Map map = new HashMap();
                                map.put("id", goodId);
                                UtilBox.Log("入参==" + map);
                                OkHttpUtils.post().url(MyUrl.baseUrl + "/api/busMaterialCommon/delete").params(map).build().execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {
                                        UtilBox.TER(mContext);
                                    }

                                    @Override
                                    public void onResponse(String response, int id) {
                                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                                        ToastUtils.getInstance(mContext).showMessage(baseBean.getMsg());
                                        // Code 0 means success; the server message is toasted
                                        // whether or not the call succeeded.
                                        if (baseBean.getCode() == 0) {
                                            // searchlist holds the same objects as list, so the
                                            // row removed from list is removed from it too.
                                            for (int i = 0; i < list.size(); i++) {
                                                if (list.get(i).getId().equals(goodId)) {
                                                    // list.remove(i) returns the removed bean and
                                                    // searchlist.remove gets that bean, so one search of
                                                    // list updates both; if the current filter hides the
                                                    // row, only list changes.
                                                    searchlist.remove(list.remove(i));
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
                    // Tapping the amount text opens a count dialog and reports the entered value
                    // through the caller's listener.
                    case R.id.tv_dialog_common_goods_xdl:
                        //选择份量
                        new DialogCount(mContext, searchlist.get(position).getName() + "(" + searchlist.get(position).getUnit() + ")", true, "", new OnStringClickListener() {
                            @Override
                            public void onStringClick(String content) {
                                // An empty num means the good has no amount yet, so the mode is
                                // "add"; otherwise it is "edit". For example, num "" with entry
                                // "2" sends "add", and a later entry "5" sends "edit".
                                if (TextUtils.isEmpty(searchlist.get(position).getNum())) {
                                    onStringClickListener.onStringClick(searchlist.get(position).getName(), searchlist.get(position).getUnit(), content, "add");
                                } else {
                                    onStringClickListener.onStringClick(searchlist.get(position).getName(), searchlist.get(position).getUnit(), content, "edit");
                                }
                                // The entered amount is stored on the row after the callback,
                                // which is why the check above still sees the old value.
                                searchlist.get(position).setNum(content);
                                searchlist.get(position).setSelect(true);
                                adapter.notifyDataSetChanged();
                            }
                        });
                        break;

                }
            }
        });


        // Each edit of the search box reruns filter over the full list, so results never build on
        // an earlier filtered set.
        etDialogCyqdSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                filter(s.toString());
            }
        });
        // The request is asynchronous, so the popup first shows an empty list and fills in when
        // the response arrives.
        getList();

        setContentView(view);
        // 设置软件盘弹出的模式 避免弹出框辉遮挡住输入框
        // SOFT_INPUT_ADJUST_RESIZE：当软键盘弹出时，窗口调整大小。
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置宽高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        setFocusable(true);
        setOutsideTouchable(true);
        // A semi-transparent black background dims the screen behind the popup.
        setBackgroundDrawable(new ColorDrawable(0x50000000));
        // The constructor shows the popup itself, centred in the window, so callers only construct
        // it.
        this.showAtLocation(view, Gravity.CENTER, 0, 0);
    }

    /**
     * ButterKnife binds this method to both ids; the close button dismisses the popup and the
     * other button opens the add form.
     */
    @OnClick({R.id.ibtn_dialog_cyqd_close, R.id.btn_dialog_cyqd})
    public void onClick(View view) {
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.ibtn_dialog_cyqd_close:
                dismiss();
                break;
            case R.id.btn_dialog_cyqd:
                //添加商品
                showDialog(0, -1);
                break;
        }
    }

    /**
     * Posts with no parameters and, on success, rebuilds list and reapplies the carList marks and
     * the current filter.
     */
    private void getList() {
        // Cleared only in the response, so a failed load keeps the previous contents.
        Map map = new HashMap();
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/busMaterialCommon/all").params(map).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                UtilBox.TER(mContext);
            }

            @Override
            public void onResponse(String response, int id) {
                CommonGoodsBean bean = new Gson().fromJson(response, CommonGoodsBean.class);
                // Only a success code replaces list; any other code leaves the shown rows as they
                // were.
                if (bean.getCode() == 0) {
                    list.clear();
                    list.addAll(bean.getData());
                    // For each good, the first cart entry with the same name and unit copies its
                    // placeAmount into num and marks the good selected. For example, good Rice/kg
                    // with cart entry Rice/kg amount "3" gets num "3", while Rice/bag stays
                    // unmarked. TextUtils.equals treats two nulls as equal.
                    for (int i = 0; i < list.size(); i++) {
                        for (int j = 0; j < carList.size(); j++) {
                            if (TextUtils.equals(list.get(i).getName(), carList.get(j).getProductName()) &&
                                    TextUtils.equals(list.get(i).getUnit(), carList.get(j).getBaseunitName())) {
                                list.get(i).setNum(carList.get(j).getPlaceAmount());
                                list.get(i).setSelect(true);
                                break;
                            }
                        }
                    }
                    // Reapplies whatever is in the search box, so a reload after a save keeps the
                    // user's filter.
                    filter(etDialogCyqdSearch.getText().toString());
                }
            }
        });
    }

    /**
     * An empty key shows every good. Otherwise a good is kept when its abbreviation contains the
     * key as a case-sensitive substring. For example, key "dm" keeps "dmj" and "xdm" but not "DM".
     */
    private void filter(String key) {
        searchlist.clear();
        if (TextUtils.isEmpty(key)) {
            searchlist.addAll(list);
        } else {
            for (int i = 0; i < list.size(); i++) {
                if (list.get(i).getAbbreviation().contains(key)) {
                    searchlist.add(list.get(i));
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    /**
     * Builds an input dialog for one of three modes. Type 2 asks for an amount only. Type 1 fills
     * name, unit and abbreviation from the row. Type 0 leaves all fields blank with the
     * abbreviation row visible.
     */
    private void showDialog(int type, int position) {
        CustomDialog customDialogimage = new CustomDialog(mContext, R.layout.dialog_input);
        LinearLayout llDialogInput2 = (LinearLayout) customDialogimage.findViewById(R.id.ll_dialog_input_2);

        TextView tvDialogInputTitle = (TextView) customDialogimage.findViewById(R.id.tv_dialog_input_title);
        ImageView ivDialogInputClose = (ImageView) customDialogimage.findViewById(R.id.iv_dialog_input_close);
        TextView tvDialogInputName = (TextView) customDialogimage.findViewById(R.id.tv_dialog_input_name);
        EditText etDialogInput = (EditText) customDialogimage.findViewById(R.id.et_dialog_input);
        EditText etDialogInputUnit = (EditText) customDialogimage.findViewById(R.id.et_dialog_input_unit);
        TextView tvDialogInputConfirm = (TextView) customDialogimage.findViewById(R.id.tv_dialog_input_confirm);
        LinearLayout llDialogInputJc = (LinearLayout) customDialogimage.findViewById(R.id.ll_dialog_input_jc);
        // The abbreviation row is made visible for every type, and the type 2 branch hides it
        // again.
        llDialogInputJc.setVisibility(View.VISIBLE);
        EditText etDialogInputJc = (EditText) customDialogimage.findViewById(R.id.et_dialog_input_jc);
        ivDialogInputClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                customDialogimage.dismiss();
            }
        });
        //选择
        if (type == 2) {
            llDialogInput2.setVisibility(View.GONE);
            tvDialogInputTitle.setText("选择");
            tvDialogInputName.setText(searchlist.get(position).getName() + "(" + searchlist.get(position).getUnit() + ")");
            // Only digits and a decimal point can be typed in choose mode, so the reported amount
            // is numeric text.
            etDialogInput.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
            llDialogInputJc.setVisibility(View.GONE);

        } else if (type == 1) {
            //编辑
            tvDialogInputTitle.setText("编辑");
            etDialogInput.setText(searchlist.get(position).getName());
            etDialogInputUnit.setText(searchlist.get(position).getUnit());
            etDialogInputJc.setText(searchlist.get(position).getAbbreviation());
        }

        tvDialogInputConfirm.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                if (UtilBox.isFastClick()) {
                    return;
                }
                // The first field must be filled for every type: it holds the amount in choose
                // mode and the name otherwise.
                if (TextUtils.isEmpty(etDialogInput.getText().toString().trim())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入内容");
                    return;
                }

                // Choose mode reports the amount with an empty mode string and marks the row
                // selected. Unlike the amount-text path, it does not store the amount in num.
                if (type == 2) {
                    //选择
                    UtilBox.hintKeyboard(mContext, etDialogInput);
                    onStringClickListener4.onStringClick(searchlist.get(position).getName(), searchlist.get(position).getUnit(), etDialogInput.getText().toString().trim(), "");
                    customDialogimage.dismiss();
                    /**选中*/
                    searchlist.get(position).setSelect(true);
                    adapter.notifyDataSetChanged();
                    return;
                }
                // A unit is required only for add and edit; the abbreviation may be left empty and
                // is sent as an empty string.
                if (TextUtils.isEmpty(etDialogInputUnit.getText().toString().trim())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入单位");
                    return;
                }
                addNew(customDialogimage, position, etDialogInput.getText().toString().trim(), etDialogInputUnit.getText().toString().trim(), etDialogInputJc.getText().toString().trim());
            }
        });

        customDialogimage.show();
    }

    /**
     * Sends the name, unit and abbreviation, plus the row id when editing. A progress dialog
     * covers the request and is dismissed in both callbacks.
     */
    private void addNew(CustomDialog customDialogimage, int position, String content, String unit, String abbreviation) {
        UtilBox.showDialog(mContext, "");
        Map map = new HashMap();
        if (position != -1) {
            map.put("id", searchlist.get(position).getId());
        }
        map.put("name", content);
        map.put("unit", unit);
        map.put("abbreviation", abbreviation);
        UtilBox.Log("入参==" + map);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/busMaterialCommon/save").params(map).build().execute(new StringCallback() {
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
                    // On success the input dialog closes and getList reloads every good. The new
                    // bean objects regain select and num only from carList matches, so marks that
                    // were set locally are lost.
                    customDialogimage.dismiss();
                    getList();
                }
            }
        });
    }
}
