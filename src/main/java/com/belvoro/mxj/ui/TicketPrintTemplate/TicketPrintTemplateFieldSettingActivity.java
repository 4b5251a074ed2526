/*
 * Lets the user edit how each field of a ticket print template is printed. It loads the template's
 * field rows into a list shown by a RecyclerView adapter, then turns row taps, picker choices and
 * edit-field focus loss into one POST per change. onCreate must build the adapter before fetching,
 * because getDetails refills the same list object the adapter holds and then notifies it. Each
 * successful change either reloads the whole list or writes the new value into the matching row
 * bean in place, and the dialog opened for a request is dismissed in the callbacks.
 */
package com.belvoro.mxj.ui.TicketPrintTemplate;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.google.gson.Gson;
import com.luck.picture.lib.utils.ToastUtils;
import com.belvoro.mxj.R;
import com.belvoro.mxj.adapter.TicketPrintTemplateFieldSettingAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.TicketPrintTemplateDetailsBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnItemClickListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

/**
 * 票样模板字段设置
 */
public class TicketPrintTemplateFieldSettingActivity extends BaseActivity {


    /**
     * Filled in by the ButterKnife binder; shows one row per template field.
     */
    @BindView(R.id.rv_printtemplate_fieldsetting_ticket)
    RecyclerView rvZdydyZdset;
    /**
     * Container that takes focus away from the row edit fields, which makes them commit their
     * edits.
     */
    @BindView(R.id.ll_printtemplate_fieldsetting_ticket)
    LinearLayout llZdydyZdset;

    private TicketPrintTemplateFieldSettingAdapter mAdapter;
    /**
     * Row beans shared with the adapter; replaced once in setAdapter, and afterwards only cleared
     * and refilled so the adapter keeps the same reference.
     */
    private List<TicketPrintTemplateDetailsBean.ListBean> list = new ArrayList<>();

    @Override
    public int setBaseView() {
        return R.layout.activity_ticket_printtemplate_fieldsetting;
    }

    @Override
    public String setTitleText() {
        // The fixed label is joined by a dash to the "title" extra; if the extra is missing,
        // string concatenation makes the title end in "null".
        return "打印字段设置" + "-" + getIntent().getStringExtra("title");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);//横屏
        // setAdapter must run first so the callbacks in getDetails find mAdapter and the shared
        // list in place.
        setAdapter();
        getDetails();
    }

    /**
     * Read by updateInfo: when true, text and font-size updates open the dialog and reload the
     * list on success.
     */
    private boolean isKeyBordHide = false;

    /**
     * 获取详情
     */
    private void getDetails() {
        // The dialog stays open until one of the three callbacks below dismisses it.
        UtilBox.showDialog(mContext, "");
        CommonOkhttp<TicketPrintTemplateDetailsBean> commonOkhttpPost = new CommonOkhttp<>();
        commonOkhttpPost.putUrl(MyUrl.baseUrl + "/api/busPrintTemplateReceipt/getDefault");
        commonOkhttpPost.putParams("templateId", getIntent().getStringExtra("templateId"));
        commonOkhttpPost.putCallback(new MyGenericsCallback<TicketPrintTemplateDetailsBean>(TicketPrintTemplateFieldSettingActivity.this, false) {
            @Override
            public void onSuccess(TicketPrintTemplateDetailsBean data) {
                super.onSuccess(data);
                UtilBox.dismissDialog();
                // Clears and refills rather than reassigning, because the adapter holds this list
                // instance.
                list.clear();
                list.addAll(data.getList());
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onOther(JsonResult<TicketPrintTemplateDetailsBean> data) {
                // A non-success result only closes the dialog; the list keeps its old rows.
                super.onOther(data);
                UtilBox.dismissDialog();
            }

            @Override
            public void onError(Call request, Exception e, int id) {
                super.onError(request, e, id);
                UtilBox.dismissDialog();
            }
        });
        commonOkhttpPost.Execute();
    }

    private void setAdapter() {
        // Fresh list handed to the adapter; any later reload must mutate this instance rather than
        // replace it.
        list = new ArrayList<>();
        mAdapter = new TicketPrintTemplateFieldSettingAdapter(mContext, list);
        rvZdydyZdset.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @SuppressLint("NonConstantResourceId")
            @Override
            public void onItemClick(View view, final int position) {
                switch (view.getId()) {
                    // Tapping a row body hides the keyboard and moves focus onto the container, so
                    // a focused edit field loses focus and its save runs in the focus listener
                    // below.
                    case R.id.ll_item_ticket_zdydymbzd:
                        jiaodian();
                        break;
                    case R.id.ll_item_ticket_zdydymbzd_isshow:

                        // Toggles visibility between 1 and 2: a row with isShow 1 sends "2", any
                        // other value sends "1", and the list is reloaded on success.
                        updateInfo("setShow", list.get(position).getIsShow() == 1 ? "2" : "1", position);
                        break;
                    case R.id.tv_item_ticket_zdydymbzd_size:
                        // fontSize is 1 for small or 2 for large, so fontSize - 1 is the picker
                        // index; for example, fontSize 2 preselects index 1.
                        final int option = list.get(position).getFontSize();
                        final List<CommonBean> listLocation = new ArrayList<>();
                        listLocation.add(new CommonBean("小", "1"));
                        listLocation.add(new CommonBean("大", "2"));
                        OptionsPickerView pvLocationOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // Picking the size already set sends nothing; with fontSize 2,
                                // index 1 returns here and index 0 sends an update.
                                if (option - 1 == options1) {
                                    return;
                                }
                                // Sends the id of the chosen option bean, not its label.
                                updateInfo("setFontSize", listLocation.get(options1).getId(), position);
                            }
                        }).setTitleText("字号").setSubCalSize(15).setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor)).setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor)).setSelectOptions(option - 1).isDialog(true).build();
                        pvLocationOptions.setPicker(listLocation);
                        pvLocationOptions.show();
                        break;
                }
            }
        });
        mAdapter.setOnEdittextChangeFocusListener(new TicketPrintTemplateFieldSettingAdapter.OnEdittextChangeFocusListener() {
            @Override
            public void onEdittextChangeFocus(View v, int position, boolean hasFocus, EditText editText) {
                // Negative positions are ignored, so list.get is only called for a real row.
                if (position >= 0) {
                    switch (v.getId()) {
                        case R.id.et_item_ticket_zdydymbzd_name://名称
                            // Saves only on focus loss; unchanged text sends nothing, and cleared
                            // text is restored from the bean instead of being sent.
                            if (!hasFocus) {
                                EditText et = (EditText) v;
                                if (TextUtils.equals(et.getText().toString(), list.get(position).getName())) {
                                    return;
                                }
                                if (TextUtils.isEmpty(et.getText().toString())) {
                                    et.setText(list.get(position).getName());
                                    return;
                                }
                                updateInfo("setName", et.getText().toString(), position);
                            }
                            break;
                        case R.id.et_item_ticket_zdydymbzd_sort://排序
                            if (!hasFocus) {
                                EditText et = (EditText) v;
                                // Sort is compared as text, so typing "05" against a stored 5
                                // counts as a change and is sent.
                                if (TextUtils.equals(et.getText().toString(), list.get(position).getSort() + "")) {
                                    return;
                                }
                                if (TextUtils.isEmpty(et.getText().toString())) {
                                    et.setText(list.get(position).getSort() + "");
                                    return;
                                }
                                updateInfo("setSort", et.getText().toString(), position);
                            }
                            break;
                    }

                }
            }
        });
    }

    /**
     * Hides the keyboard, then makes the container focusable and requests focus so whichever edit
     * field had focus loses it.
     */
    private void jiaodian() {
        UtilBox.hintKeyboard(TicketPrintTemplateFieldSettingActivity.this);
        llZdydyZdset.setFocusable(true);
        llZdydyZdset.setFocusableInTouchMode(true);
        llZdydyZdset.requestFocus();
    }

    /**
     * 设置字段属性
     */
    private void updateInfo(String method, String value, final int position) {
        // Only name, font-size and sort updates may open a dialog here, and only while
        // isKeyBordHide is set; the other methods get one from getDetails on success.
        if (("setName".equals(method) || "setFontSize".equals(method) || "setSort".equals(method)) && isKeyBordHide) {
            UtilBox.showDialog(mContext, "");
        }
        // Each method name maps to one endpoint and one parameter name; an unrecognised name
        // leaves url empty.
        String url = "";
        Map<String, String> params = new HashMap<>();
        if ("setName".equals(method)) {
            url = MyUrl.baseUrl + "/api/busPrintTemplateFieldSetting/setName";
            params.put("name", value);
        } else if ("setFontSize".equals(method)) {
            url = MyUrl.baseUrl + "/api/busPrintTemplateFieldSetting/setFontSize";
            params.put("fontSize", value);
        } else if ("setSort".equals(method)) {
            url = MyUrl.baseUrl + "/api/busPrintTemplateFieldSetting/setSort";
            params.put("sort", value);
        } else if ("setAlign".equals(method)) {
            url = MyUrl.baseUrl + "/api/busPrintTemplateFieldSetting/changeAlign";
            params.put("align", value);
        } else if ("setBold".equals(method)) {
            url = MyUrl.baseUrl + "/api/busPrintTemplateFieldSetting/setBold";
            params.put("isBold", value);
        } else if ("setShow".equals(method)) {
            url = MyUrl.baseUrl + "/api/busPrintTemplateFieldSetting/setShow";
            params.put("isShow", value);
        }
        // The row id is sent with every update.
        params.put("id", list.get(position).getId());
        OkHttpUtils.post().url(url).params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A cancelled call closes the dialog without showing the network-error message.
                if (!call.isCanceled()) {
                    UtilBox.TER(TicketPrintTemplateFieldSettingActivity.this.mContext); //提示网络错误的方法
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                // The reply is parsed as a BaseBean, and its msg is toasted whether or not the
                // update succeeded.
                BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                ToastUtils.showToast(TicketPrintTemplateFieldSettingActivity.this.mContext, baseBean.getMsg());

                if (baseBean.getCode() == 0) {
                    // These three changes are reloaded from the server; getDetails then closes the
                    // dialog.
                    if ("setAlign".equals(method) || "setBold".equals(method) || "setShow".equals(method)) {
                        getDetails();
                    } else {
                        // For name, size and sort the screen already shows the new value, so the
                        // bean is updated in place without notifying the adapter; later focus-loss
                        // comparisons then match and do not resend it.
                        if (isKeyBordHide) {
                            getDetails();
                        }
                        if ("setName".equals(method)) {
                            list.get(position).setName(value);
                        }
                        if ("setFontSize".equals(method)) {
                            list.get(position).setFontSize(Integer.valueOf(value));
                        }
                        if ("setSort".equals(method)) {
                            list.get(position).setSort(Integer.valueOf(value));
                        }
                    }
                } else {
                    // On a failed result the bean keeps its old value and any open dialog is
                    // closed.
                    UtilBox.dismissDialog();
                }
            }
        });
    }
}
