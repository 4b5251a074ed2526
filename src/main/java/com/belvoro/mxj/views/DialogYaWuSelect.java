/*
 * Shows a full-screen popup listing items fetched from the server and reports the tapped item's id
 * and name to the caller. The constructor inflates the layout and binds its views, then runs
 * initData, initView and getData in that order. The adapter must wrap the shared list before the
 * request can fill it. initView already puts the popup on screen, so creating the object is enough
 * to show it. The network callback later refills that same list in place and refreshes the
 * adapter.
 */
package com.belvoro.mxj.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.TongChengSelectAdapter;
import com.belvoro.mxj.bean.TongChengBean;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnItemClickListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

public class DialogYaWuSelect extends PopupWindow {


    View view;
    Context mContext;

    @BindView(R.id.rv_printer)
    RecyclerView rvPrinter;
    @BindView(R.id.iv_createShebei_close)
    ImageView ivCreateShebeiClose;
    @BindView(R.id.tv_title_dialog_connect_printer)
    TextView tvTitle;
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;
    @BindView(R.id.et_dialog_tc_search)
    EditText etDialogTcSearch;
    @BindView(R.id.ll_dialog_tc_search)
    LinearLayout llDialogTcSearch;
    //列表
    List<TongChengBean.DataBean> list = new ArrayList<>();
    /**
     * Wraps the list instance created in initData; getData only clears and refills that instance,
     * so the adapter always sees the current rows.
     */
    TongChengSelectAdapter adapter;
    OnStringClickListener onDialogClick;
    /**
     * Start as the values passed to the constructor and are overwritten by the tapped row just
     * before the listener runs.
     */
    String id;
    String name;

    /**
     * Receives the chosen row's id and name once, right before the popup closes.
     */
    public interface OnStringClickListener {
        void onStringClick(String id,String name);
    }

    public DialogYaWuSelect(Context context,String id, String name, OnStringClickListener onDialogClick1) {
        super(context);
        this.id = id;
        this.name = name;
        mContext = context;
        onDialogClick = onDialogClick1;
        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.dialog_tongcheng_select, null);
        // Fills the annotated fields from the inflated view; this must come before initData and
        // initView, which both use those fields.
        ButterKnife.bind(this, view);
        initData();
        initView();
        getData();
    }

    private void initView() {
        tvTitle.setText("选择押物");
        // The layout includes a search row, which this popup keeps hidden.
        llDialogTcSearch.setVisibility(View.GONE);
        ivCreateShebeiClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UtilBox.hintKeyboard(mContext, ivCreateShebeiClose);
                dismiss();
            }
        });
        // 设置弹出窗体的View
        this.setContentView(view);
        // Resizes the window when the soft keyboard opens instead of letting the keyboard cover
        // the content.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置弹出窗体的宽
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        // 设置弹出窗体背景为半透明
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        // 设置弹出窗体动画效果
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        // Shows the popup at once, centred; the settings above are made first so it opens with
        // them.
        this.showAtLocation(view, Gravity.CENTER, 0, 0);
        // 点击弹窗时收起键盘并关闭
        view.setOnTouchListener(new View.OnTouchListener() {
            // Returning true consumes the touch, so any touch that reaches the root view hides the
            // keyboard and closes the popup.
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                UtilBox.hintKeyboard(mContext, v);
                dismiss();
                return true;
            }
        });
    }

    private void initData() {
        // Replaces the field's first list so the adapter and the request share this single
        // instance.
        list = new ArrayList<>();
        adapter = new TongChengSelectAdapter(mContext, list);
        // Hands the constructor's id to the adapter before any rows exist.
        adapter.setId(id);
        rvPrinter.setLayoutManager(new LinearLayoutManager(mContext));
        rvPrinter.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only taps reported with the row layout's id are acted on; any other view id
                // falls through and leaves the popup open.
                switch (view.getId()) {
                    case R.id.item_rlayout_tongcheng:
                        // position indexes the shared list, so it must match the rows the adapter
                        // currently shows.
                        id = list.get(position).getId();
                        name = list.get(position).getName();
                        onDialogClick.onStringClick(id,name);
                        // Hides the keyboard using the close button as the anchor view, then
                        // dismisses.
                        UtilBox.hintKeyboard(mContext, ivCreateShebeiClose);
                        dismiss();
                        break;
                }
            }
        });
    }


    private void getData() {
        HashMap<String, String> param = new HashMap<>();
        // The company id comes from shared preferences and is the request's only form parameter.
        param.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        OkHttpUtils
                .post()
                .url(MyUrl.baseUrl + "/api/bus-material-mortgage/materialList")
                .params(param)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call also reaches onError; it is skipped so that only real
                        // failures reach UtilBox.TER.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("押物列表" + response);
                        try {
                            Gson gson = new Gson();
                            TongChengBean bean = gson.fromJson(response, TongChengBean.class);
                            // A code of 0 is the success branch; any other code shows the server's
                            // message and leaves the current rows untouched.
                            if (bean.getCode() == 0) {
                                // Refilling in place keeps the adapter's reference valid; a reply
                                // with three rows leaves exactly three in the list.
                                list.clear();
                                list.addAll(bean.getData());
                                adapter.notifyDataSetChanged();
                                // The field is null once its binding is cleared, so it is checked
                                // first; an empty list shows the no-data image, and any rows hide
                                // it.
                                if (null != ivIncludeNoData) {
                                    if (list.size() == 0) {
                                        ivIncludeNoData.setVisibility(View.VISIBLE);
                                    } else {
                                        ivIncludeNoData.setVisibility(View.GONE);
                                    }
                                }

                            } else {
                                ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                            }
                        } catch (Exception e) {
                            ToastUtils.getInstance(mContext).showMessage("数据解析失败");
                        }
                    }
                });
    }
}
