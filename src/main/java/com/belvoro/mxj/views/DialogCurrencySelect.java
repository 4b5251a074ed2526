/*
 * Shows a full-screen popup listing currencies fetched from the server and reports the one the
 * user taps. The constructor binds the views, builds the adapter with the preselected id,
 * configures and shows the window, and then posts the request. The response is parsed with Gson,
 * and on code 0 it replaces the contents of the list the adapter holds. Selecting a row passes its
 * id, name and symbol to the listener, hides the keyboard and dismisses the popup.
 */
package com.belvoro.mxj.views;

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
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.CurrencySelectAdapter;
import com.belvoro.mxj.bean.CurrencyBean;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnItemClickListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class DialogCurrencySelect extends PopupWindow {
    @BindView(R.id.iv_createShebei_close)
    ImageView ivCreateShebeiClose;
    @BindView(R.id.rv_printer)
    RecyclerView rvPrinter;
    @BindView(R.id.tv_title_dialog_connect_printer)
    TextView tvTitle;
    @BindView(R.id.iv_include_noData)
    ImageView ivIncludeNoData;

    List<CurrencyBean.DataBean> list = new ArrayList<>();
    CurrencySelectAdapter adapter;
    Context mContext;
    OnStringClickListener onDialogClick;
    View view;

    /**
     * id goes to the adapter before any data loads, so rows can be matched against it when they
     * arrive. initData must run before getData because the response handler uses the adapter it
     * creates.
     */
    public DialogCurrencySelect(Context mContext, String id, OnStringClickListener onDialogClick) {
        super(mContext);
        this.mContext = mContext;
        this.onDialogClick = onDialogClick;
        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        view = inflater.inflate(R.layout.dialog_tongcheng_select, null);
        ButterKnife.bind(this, view);
        initData(id);
        initView();
        getData();
    }

    private void initView() {
        tvTitle.setText("选择货币");
        ivCreateShebeiClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden on every dismiss path: the close button, a touch on the
                // root view and a selection.
                UtilBox.hintKeyboard(mContext, ivCreateShebeiClose);
                dismiss();
            }
        });
        this.setContentView(view);
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        this.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        this.setFocusable(true);
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));
        this.setAnimationStyle(R.style.pupopWindowAnimation);
        this.showAtLocation(view, Gravity.CENTER, 0, 0);
        // Any touch that reaches the root view without being consumed by a child hides the
        // keyboard and dismisses the popup; returning true consumes the event.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                UtilBox.hintKeyboard(mContext, v);
                dismiss();
                return true;
            }
        });
    }

    private void initData(String id) {
        // The adapter keeps this list instance, so the response handler refills it in place with
        // clear and addAll instead of replacing it.
        list = new ArrayList<>();
        adapter = new CurrencySelectAdapter(mContext, list);
        adapter.setId(id);
        rvPrinter.setLayoutManager(new LinearLayoutManager(mContext));
        rvPrinter.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                // Only clicks reported for the row layout select a currency; clicks reported with
                // any other view id are ignored.
                if (v.getId() == R.id.item_rlayout_tongcheng) {
                    onDialogClick.onStringClick(list.get(position).getId(), list.get(position).getName(), list.get(position).getSymbol());
                    UtilBox.hintKeyboard(mContext,ivCreateShebeiClose);
                    dismiss();
                }
            }
        });
    }

    /*获取货币数据列表*/
    private void getData() {
        Map<String, String> map = new HashMap<>();
        // The form carries an empty parameter map, and tagging the request with mContext lets it
        // be cancelled by that tag.
        PostFormBuilder builder = OkHttpUtils.post();
        builder.url(MyUrl.baseUrl + "/bus/busCurrency/all");
        builder.params(map);
        builder.tag(mContext);
        builder.build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A cancelled call shows nothing; every other failure is passed to UtilBox.TER.
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
            }

            @Override
            public void onResponse(String response, int id) {
                // Any exception, such as malformed JSON, a null bean from an empty body, or a null
                // data list passed to addAll, ends in the parse-failure toast instead of
                // propagating.
                try {
                    Gson gson = new Gson();
                    CurrencyBean bean = gson.fromJson(response, CurrencyBean.class);
                    // Code 0 counts as success. Any other code shows the server's msg and leaves
                    // the current list unchanged.
                    if (bean.getCode() == 0) {
                        list.clear();
                        list.addAll(bean.getData());
                        adapter.notifyDataSetChanged();
                        // The no-data image appears only when a successful response carries an
                        // empty list.
                        if (ivIncludeNoData != null) {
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

    /**
     * The third argument is the currency's symbol value, taken from the tapped row.
     */
    public interface OnStringClickListener {
        void onStringClick(String id, String name, String symbol);
    }
}
