/*
 * Shows and edits the print settings of each field of one print template, in a landscape list.
 * getDetails loads every field row for the intent's "templateId" into the shared list that the
 * adapter displays. Adapter callbacks send single-field edits through updateInfo. After a
 * successful align, bold or show change, the whole list is reloaded; name, font size and sort
 * edits patch the row in place and reload only while isKeyBordHide is true. On tablets, a keyboard
 * listener keeps that flag in step and pulls focus off the edited text box when the keyboard
 * closes.
 */
package com.belvoro.mxj.ui.printtemplate;

import android.content.Intent;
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
import com.belvoro.mxj.adapter.PrintTemplateFieldSettingAdapter;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.CommonBean;
import com.belvoro.mxj.bean.PrintTemplateFieldSettingBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.JsonResult;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.printyingmei.YuLanImageTemplateActivity;
import com.belvoro.mxj.utils.SoftKeyBoardListener1;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnItemClickListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

/**
 * 打印模板字段设置
 */

public class PrintTemplateFieldSettingActivity extends BaseActivity {

    @BindView(R.id.rv_zdydy_zdset)
    RecyclerView rvZdydyZdset;
    /**
     * Container that jiaodian makes focusable and focuses, so a text box in a row loses focus and
     * its edit is checked.
     */
    @BindView(R.id.ll_zdydy_zdset)
    LinearLayout llZdydyZdset;
    private PrintTemplateFieldSettingAdapter adapter;
    /**
     * Rows shown by the adapter. setAdapter replaces this instance before passing it to the
     * adapter, and getDetails later refills that same instance in place. Positions from adapter
     * callbacks index into it.
     */
    private List<PrintTemplateFieldSettingBean.ListBean> list = new ArrayList<>();

    @Override
    public int setBaseView() {
        return R.layout.activity_printtemplate_fieldsetting;
    }

    @Override
    public void moreTextListener() {
        super.moreTextListener();
        startActivity(new Intent(mContext, YuLanImageTemplateActivity.class)
                .putExtra("TemplateId", getIntent().getStringExtra("templateId")));
    }

    @Override
    public void moreTextListener2(View view) {
        super.moreTextListener2(view);
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + MyUrl.busPrintTemplateFieldUpadte);
        okhttp.putParams("templateId", getIntent().getStringExtra("templateId"));
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccessMessage(int msgCode, String msg) {
                super.onSuccessMessage(msgCode, msg);
                getDetails();
            }
        });
        okhttp.Execute();
    }

    @Override
    public String setTitleText() {
        return "打印字段设置-" + getIntent().getStringExtra("title");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        setTvRight("打印预览");
        setTvRight2("更新字段");
        // The keyboard listener is installed only on tablets, where isKeyBordHide starts true. On
        // phones the flag stays false, so text edits patch the row locally with no dialog and no
        // reload.
        if (UtilBox.isPad(mContext)) {
            isKeyBordHide = true;
            initView();
        }
        // The adapter must exist before getDetails, because its success callback calls
        // adapter.notifyDataSetChanged.
        setAdapter();
        getDetails();
    }

    /**
     * Read by updateInfo to decide whether a text edit shows a loading dialog and reloads after
     * success. Only tablets change it.
     */
    private boolean isKeyBordHide = false;

    /**
     * Clears the flag when the keyboard shows. On hide, it sets the flag and calls jiaodian so
     * focus leaves the text box.
     */
    private void initView() {
        SoftKeyBoardListener1.setListener(this, new SoftKeyBoardListener1.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                isKeyBordHide = false;
            }

            @Override
            public void keyBoardHide(int height) {
                isKeyBordHide = true;
                jiaodian();
            }
        });
    }

    /**
     * Hides the keyboard, sets the flag again on tablets, then makes the container focusable and
     * focuses it. This takes focus from whichever row text box held it.
     */
    private void jiaodian() {
        UtilBox.hintKeyboard(this);
        if (UtilBox.isPad(mContext)) {
            isKeyBordHide = true;
        }
        llZdydyZdset.setFocusable(true);
        llZdydyZdset.setFocusableInTouchMode(true);
        llZdydyZdset.requestFocus();
    }

    private void setAdapter() {
        list = new ArrayList<>();
        adapter = new PrintTemplateFieldSettingAdapter(mContext, list);
        rvZdydyZdset.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_item_zdydymbzd_location:
                        // Align is stored as 1 to 3 and picker indexes run 0 to 2. For example,
                        // align 2 (centre) preselects index 1.
                        int align = list.get(position).getAlign();
                        List<CommonBean> listLocation = new ArrayList<>();
                        listLocation.add(new CommonBean("居左", "1"));
                        listLocation.add(new CommonBean("居中", "2"));
                        listLocation.add(new CommonBean("居右", "3"));
                        OptionsPickerView pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                                // Choosing the option already set sends nothing. Otherwise the
                                // chosen option's id, "1" to "3", is sent.
                                if ((align - 1) == options1) {
                                    return;
                                }
                                updateInfo("setAlign", listLocation.get(options1).getId(), position);
                            }
                        }).setTitleText("位置").setSubCalSize(15)
                                .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                                .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))
                                .setSelectOptions((align - 1))
                                .isDialog(true)
                                .build();
                        pickerView.setPicker(listLocation);
                        pickerView.show();
                        break;
                    case R.id.ll_item_zdydymbzd_isblod:
                        // Toggle rule: a stored 1 sends "2", and any other value sends "1". For
                        // example, isBold 1 sends "2", and isBold 2 or 0 sends "1".
                        updateInfo("setBold", list.get(position).getIsBold() != 1 ? "1" : "2", position);
                        break;
                    case R.id.ll_item_zdydymbzd_isshow:
                        updateInfo("setShow", list.get(position).getIsShow() != 1 ? "1" : "2", position);
                        break;
                    case R.id.ll_item_zdydymbzd:
                        // Tapping the row body moves focus away from its text boxes, which
                        // triggers the focus-loss checks below.
                        jiaodian();
                        break;
                }
            }
        });
        adapter.setOnEdittextChangeFocusListener(new PrintTemplateFieldSettingAdapter.OnEdittextChangeFocusListener() {
            @Override
            public void onEdittextChangeFocus(View view, int position, boolean hasFocus, EditText editText) {
                // A negative position cannot index list, so the event is dropped.
                if (position < 0) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.et_item_zdydymbzd_size:
                        // Edits are acted on only when the box loses focus. Unchanged text sends
                        // nothing, and an emptied box is refilled from the row; for example, a
                        // cleared font size of 12 shows 12 again.
                        if (!hasFocus) {
                            EditText et = (EditText) view;
                            if (TextUtils.equals(et.getText().toString(), list.get(position).getFontSize() + ""))
                                return;
                            if (TextUtils.isEmpty(et.getText().toString())) {
                                et.setText(list.get(position).getFontSize() + "");
                                return;
                            }
                            updateInfo("setFontSize", et.getText().toString(), position);
                        }
                        break;
                    // Same focus-loss rule as font size, comparing and restoring the name text
                    // directly.
                    case R.id.et_item_zdydymbzd_name:
                        if (!hasFocus) {
                            EditText et = (EditText) view;
                            if (TextUtils.equals(et.getText().toString(), list.get(position).getName()))
                                return;
                            if (TextUtils.isEmpty(et.getText().toString())) {
                                et.setText(list.get(position).getName());
                                return;
                            }

                            updateInfo("setName", et.getText().toString(), position);
                        }
                        break;
                    // Same focus-loss rule, applied to the sort number.
                    case R.id.et_item_zdydymbzd_sort:
                        if (!hasFocus) {
                            EditText et = (EditText) view;
                            if (TextUtils.equals(et.getText().toString(), list.get(position).getSort() + ""))
                                return;
                            if (TextUtils.isEmpty(et.getText().toString())) {
                                et.setText(list.get(position).getSort() + "");
                                return;
                            }
                            updateInfo("setSort", et.getText().toString(), position);
                        }
                        break;
                }
            }
        });
    }

    /**
     * Shows a loading dialog and fetches all field settings for the template. On success it
     * replaces the list contents and refreshes the adapter. The success, other-result and error
     * paths each dismiss the dialog.
     */
    private void getDetails() {
        UtilBox.showDialog(mContext, "");
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/busPrintTemplateFieldSetting/all");
        commonOkhttp.putParams("templateId", getIntent().getStringExtra("templateId"));
        commonOkhttp.putCallback(new MyGenericsCallback<PrintTemplateFieldSettingBean>(this, false) {
            @Override
            public void onSuccess(PrintTemplateFieldSettingBean obj) {
                super.onSuccess(obj);
                UtilBox.dismissDialog();
                // The list is cleared and refilled rather than reassigned, because the adapter
                // holds this same list object.
                list.clear();
                list.addAll(obj.getList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onOther(JsonResult<PrintTemplateFieldSettingBean> e) {
                super.onOther(e);
                UtilBox.dismissDialog();
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                super.onError(call, e, id);
                UtilBox.dismissDialog();
            }
        });
        commonOkhttp.Execute();
    }

    /**
     * Maps modifyType, one of the six names checked below, to its endpoint and form parameter,
     * adds the row id, and posts the request.
     */
    private void updateInfo(String modifyType, String params, int position) {
        String url = "";
        // Only text edits may show a dialog here, and only while isKeyBordHide is true. A reload
        // from getDetails shows and dismisses its own dialog.
        if ("setName".equals(modifyType) || "setFontSize".equals(modifyType) || "setSort".equals(modifyType)) {
            if (isKeyBordHide) {
                UtilBox.showDialog(mContext, "");
            }
        }
        HashMap<String, String> hashMap = new HashMap<>();
        if ("setName".equals(modifyType)) {
            url = MyUrl.baseUrl + "/api/busPrintTemplateFieldSetting/setName";
            hashMap.put("name", params);
        }
        if ("setFontSize".equals(modifyType)) {
            url = MyUrl.baseUrl + "/api/busPrintTemplateFieldSetting/setFontSize";
            hashMap.put("fontSize", params);
        }
        if ("setSort".equals(modifyType)) {
            url = MyUrl.baseUrl + "/api/busPrintTemplateFieldSetting/setSort";
            hashMap.put("sort", params);
        }
        if ("setAlign".equals(modifyType)) {
            url = MyUrl.baseUrl + "/api/busPrintTemplateFieldSetting/changeAlign";
            hashMap.put("align", params);
        }
        if ("setBold".equals(modifyType)) {
            url = MyUrl.baseUrl + "/api/busPrintTemplateFieldSetting/setBold";
            hashMap.put("isBold", params);
        }
        if ("setShow".equals(modifyType)) {
            url = MyUrl.baseUrl + "/api/busPrintTemplateFieldSetting/setShow";
            hashMap.put("isShow", params);
        }
        // The id is taken from list at position, so the position must still be valid when this
        // runs.
        hashMap.put("id", list.get(position).getId());
        OkHttpUtils.post().url(url).params(hashMap).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A cancelled call shows no error message, but the dialog is still dismissed.
                if (!call.isCanceled()) {
                    UtilBox.TER(mContext);
                }
                UtilBox.dismissDialog();
            }

            @Override
            public void onResponse(String response, int id) {
                // The message is shown whatever the code is. A code of 0 means success.
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                ToastUtils.showToast(mContext, bean.getMsg());
                if (bean.getCode() == 0) {
                    // Align, bold and show are not patched locally; the reload brings in the
                    // server's values.
                    if ("setAlign".equals(modifyType) || "setBold".equals(modifyType) || "setShow".equals(modifyType)) {
                        getDetails();
                    } else {
                        // A reload also dismisses the dialog shown earlier. The local patch below
                        // runs either way, so the row matches the box and the next focus loss on
                        // unchanged text returns early.
                        if (isKeyBordHide) {
                            getDetails();
                        }
                        if ("setName".equals(modifyType)) {
                            list.get(position).setName(params);
                        }
                        if ("setFontSize".equals(modifyType)) {
                            list.get(position).setFontSize(Integer.valueOf(params));
                        }
                        if ("setSort".equals(modifyType)) {
                            list.get(position).setSort(Integer.valueOf(params));
                        }
                    }
                } else {
                    // No reload follows a failure, so the dialog is dismissed here.
                    UtilBox.dismissDialog();
                }
            }
        });
    }
}
