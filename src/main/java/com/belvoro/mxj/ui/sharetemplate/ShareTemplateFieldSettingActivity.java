/*
 * Loads a print template's field settings into a landscape list and saves each edit to the server
 * one field and one row at a time. onCreate sets up the adapter and then calls getDetails, which
 * refills the shared list in place and refreshes the adapter. Item clicks (alignment picker, bold
 * and show toggles) and focus loss on the name, sort and font-size boxes all go through
 * updateInfo. updateInfo picks an endpoint by type and posts the row id with the new value. The
 * isKeyBordHide flag, kept by keyboard callbacks on tablets, decides whether a text edit shows a
 * progress dialog and reloads the list or only patches the local row.
 */
package com.belvoro.mxj.ui.sharetemplate;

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
import java.util.Map;

import okhttp3.Call;

/**
 * 打印模板定义-字段设置
 */
public class ShareTemplateFieldSettingActivity extends BaseActivity {
    @BindView(R.id.rv_zdydy_zdset)
    RecyclerView rvZdydyZdset;
    @BindView(R.id.ll_zdydy_zdset)
    LinearLayout llZdydyZdset;

    private PrintTemplateFieldSettingAdapter adapter;
    /**
     * Shared with the adapter by reference: setAdapter reassigns it before building the adapter,
     * and getDetails only clears and refills it, so the adapter keeps seeing the same list object.
     */
    private List<PrintTemplateFieldSettingBean.ListBean> list = new ArrayList<>();
    /**
     * Starts false, is set true on tablets in onCreate and on keyboard hide, and is set false on
     * keyboard show. On other devices nothing sets it true, so text edits there never show a
     * dialog or trigger a reload.
     */
    private boolean isKeyBordHide=false; // 是否软键盘隐藏


    @Override
    public void moreTextListener() {
        // Opens the preview, passing this screen's "templateId" extra on under the key
        // "TemplateId" with a capital T.
        super.moreTextListener();
        //打印预览
        startActivity(new Intent(mContext, YuLanImageTemplateActivity.class)
                .putExtra("TemplateId", getIntent().getStringExtra("templateId")));
    }

    @Override
    public void moreTextListener2(View v) {
        super.moreTextListener2(v);
//        更新字段

        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/busPrintTemplatePingzhengFieldSetting/updateField");
        commonOkhttp.putParams("templateId", getIntent().getStringExtra("templateId"));
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccessMessage(int code, String msg) {
                super.onSuccessMessage(code, msg);

                // Reloads the rows so the list shows what the server now holds after the update.
                getDetails();
            }
        });
        commonOkhttp.Execute();
    }

    @Override
    public String setTitleText() {
        // The title is a fixed prefix followed by the "title" extra from the launching intent.
        return "打印字段设置-" + getIntent().getStringExtra("title");
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_printtemplate_fieldsetting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // 横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);

        setTvRight("打印预览");
        setTvRight2("更新字段");

        // The keyboard listener is registered only on tablets, which also start with the flag
        // true.
        if (UtilBox.isPad(mContext)) {
            this.isKeyBordHide = true;
            initView();
        }
        // The adapter must exist before getDetails runs, because its success callback calls
        // notifyDataSetChanged on it.
        setAdapter();
        getDetails();
    }

    //软键盘相关
    private void initView() {
        //软键盘相关回调
        SoftKeyBoardListener1.setListener(this, new SoftKeyBoardListener1.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                isKeyBordHide = false;
            }

            @Override
            public void keyBoardHide(int height) {
                isKeyBordHide = true;
                // Hiding the keyboard moves focus away from the row being edited, which saves that
                // edit through the focus listener.
                jiaodian();
            }
        });
    }

    /**
     *                     软键盘隐藏后取消焦点
     */
    private void jiaodian() {
        UtilBox.hintKeyboard(this);
        if (UtilBox.isPad(mContext)) {
            isKeyBordHide = true;
        }
        // Making the container focusable and requesting focus takes focus from any row EditText.
        // That row's focus listener then fires with hasFocus false and commits the typed value.
        llZdydyZdset.setFocusable(true);
        llZdydyZdset.setFocusableInTouchMode(true);
        llZdydyZdset.requestFocus();
    }

    private void setAdapter() {
        // A fresh list is assigned first so the adapter created next holds this same instance.
        list = new ArrayList<>();
        adapter = new PrintTemplateFieldSettingAdapter(mContext, list);
        rvZdydyZdset.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                switch (view.getId()) {
                    case R.id.tv_item_zdydymbzd_location:  // 位置点击
                        // The stored align value runs 1 to 3, while picker indexes run 0 to 2. For
                        // example, align 2 (centre) preselects index 1.
                        int option = list.get(position).getAlign();
                        List<CommonBean> listLocation = new ArrayList<>();
                        listLocation.add(new CommonBean("居左", "1"));
                        listLocation.add(new CommonBean("居中", "2"));
                        listLocation.add(new CommonBean("居右", "3"));
                        OptionsPickerView pvCustomOptions = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
                            @Override
                            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                                // Picking the option that is already set sends nothing. For
                                // example, with align 3, choosing index 2 returns here.
                                if (option - 1 == options1) {
                                    return;
                                }
                                // Sends the option id "1", "2" or "3" as the new align value.
                                updateInfo("setAlign", listLocation.get(options1).getId(), position);
                            }
                        })
                                .setTitleText("位置")
                                .setSubCalSize(15)
                                .setSubmitColor(ContextCompat.getColor(mContext, R.color.themeColor))
                                .setCancelColor(ContextCompat.getColor(mContext, R.color.themeColor))
                                .setSelectOptions(option - 1)
                                .isDialog(true)
                                .build();
                        pvCustomOptions.setPicker(listLocation);
                        pvCustomOptions.show();
                        break;
                    case R.id.ll_item_zdydymbzd_isblod: //是否加粗
                        // Toggles the value: a current isBold of 1 sends "2", and any other value
                        // sends "1". The show toggle below works the same way.
                        updateInfo("setBold", list.get(position).getIsBold() != 1 ? "1" : "2", position);
                        break;
                    case R.id.ll_item_zdydymbzd_isshow: //是否展示
                        updateInfo("setShow", list.get(position).getIsShow() != 1 ? "1" : "2", position);
                        break;
                    // Tapping the row's own layout pulls focus off its edit boxes, which commits
                    // any pending text.
                    case R.id.ll_item_zdydymbzd://点击父布局，用来隐藏软键盘
                        jiaodian();
                        break;
                }

            }
        });

        adapter.setOnEdittextChangeFocusListener(new PrintTemplateFieldSettingAdapter.OnEdittextChangeFocusListener() {
            @Override
            public void onEdittextChangeFocus(View v, int position, boolean hasFocus, EditText editText) {
                // Events without a valid adapter position are ignored.
                if (position < 0) {
                    return;
                }
                switch (v.getId()) {
                    case R.id.et_item_zdydymbzd_name://名称字段
                        // Saving happens only when the box loses focus, not on each keystroke.
                        if (!hasFocus) {
                            EditText editText1 = (EditText) v;
                            // Unchanged text sends no request.
                            if (TextUtils.equals(editText1.getText().toString(), list.get(position).getName())) {
                                return;
                            }
                            // Clearing the box restores the stored name and sends nothing.
                            if (TextUtils.isEmpty(editText1.getText().toString())) {
                                editText1.setText(list.get(position).getName());
                                return;
                            }
                            updateInfo("setName", editText1.getText().toString(), position);
                        }
                        break;
                    case R.id.et_item_zdydymbzd_sort: // 排序
                        if (!hasFocus) {
                            EditText editText1 = (EditText) v;
                            // The number is compared as text. For example, a stored sort of 5
                            // matches the text "5", so no request is sent.
                            if (TextUtils.equals(editText1.getText().toString(), list.get(position).getSort() + "")) {
                                return;
                            }
                            if (TextUtils.isEmpty(editText1.getText().toString())) {
                                editText1.setText(list.get(position).getSort() + "");
                                return;
                            }
                            // The raw text is sent, and it is parsed to an int only after the
                            // server accepts it.
                            updateInfo("setSort", editText1.getText().toString(), position);
                        }
                        break;
                    case R.id.et_item_zdydymbzd_size: // 字体大小
                        if (!hasFocus) {
                            EditText editText1 = (EditText) v;
                            if (TextUtils.equals(editText1.getText().toString(), list.get(position).getFontSize() + "")) {
                                return;
                            }
                            if (TextUtils.isEmpty(editText1.getText().toString())) {
                                editText1.setText(list.get(position).getFontSize() + "");
                                return;
                            }
                            updateInfo("setFontSize", editText1.getText().toString(), position);
                        }
                        break;
                    default:
                        break;
                }

            }
        });
    }

    private void getDetails() {
        // The dialog opened here is closed in each of the three callbacks below.
        UtilBox.showDialog(mContext, "");
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/busPrintTemplatePingzhengFieldSetting/all");
        commonOkhttp.putParams("templateId", getIntent().getStringExtra("templateId"));
        commonOkhttp.putCallback(new MyGenericsCallback<PrintTemplateFieldSettingBean>(this, false) {
            @Override
            public void onSuccess(PrintTemplateFieldSettingBean data) {
                super.onSuccess(data);
                UtilBox.dismissDialog();
                // Refilling in place keeps the adapter's reference valid, unlike assigning a new
                // list.
                list.clear();
                list.addAll(data.getList());
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onOther(JsonResult<PrintTemplateFieldSettingBean> response) {
                super.onOther(response);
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
     * 单个数据更新
     * type 更新类型 setName、setSort、setFontSize、setAlign、setBold、setShow
     * value 更新的值
     * position 数据位置
     */
    private void updateInfo(String type, String value, int position) {
        // Only text edits with the flag set show a dialog here. Toggles and alignment get their
        // dialog from the getDetails call that follows their success.
        if (("setName".equals(type) || "setFontSize".equals(type) || "setSort".equals(type)) && isKeyBordHide) {
            UtilBox.showDialog(mContext, "");
        }
        String url = "";
        Map<String, String> map = new HashMap<>();
        // Each type picks its endpoint and parameter name. Alignment uses the changeAlign endpoint
        // but the parameter "align".
        if ("setName".equals(type)) {
            url = MyUrl.baseUrl + "/api/busPrintTemplatePingzhengFieldSetting/setName";
            map.put("name", value);
        } else if ("setFontSize".equals(type)) {
            url = MyUrl.baseUrl + "/api/busPrintTemplatePingzhengFieldSetting/setFontSize";
            map.put("fontSize", value);
        } else if ("setSort".equals(type)) {
            url = MyUrl.baseUrl + "/api/busPrintTemplatePingzhengFieldSetting/setSort";
            map.put("sort", value);
        } else if ("setAlign".equals(type)) {
            url = MyUrl.baseUrl + "/api/busPrintTemplatePingzhengFieldSetting/changeAlign";
            map.put("align", value);
        } else if ("setBold".equals(type)) {
            url = MyUrl.baseUrl + "/api/busPrintTemplatePingzhengFieldSetting/setBold";
            map.put("isBold", value);
        } else if ("setShow".equals(type)) {
            url = MyUrl.baseUrl + "/api/busPrintTemplatePingzhengFieldSetting/setShow";
            map.put("isShow", value);
        }
        // Every request carries the row's id, whatever field it changes.
        map.put("id", list.get(position).getId());
        OkHttpUtils
                .post()
                .url(url)
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call skips the error notice but still closes the dialog.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The server message is shown as a toast whether the update succeeded or
                        // not.
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        ToastUtils.showToast(mContext, baseBean.getMsg());

                        // A code of 0 means success.
                        if (baseBean.getCode() == 0) {
                            // 是否加粗  是否展示、 对齐方式 需要刷新
                            if (!"setAlign".equals(type) && !"setBold".equals(type) && !"setShow".equals(type)) {
                                // With the flag set, the list is reloaded, and that reload closes
                                // the dialog opened above.
                                if (isKeyBordHide) {
                                    getDetails();
                                }
                                // The local row is patched either way, so the next focus-loss
                                // check compares against the saved value and does not send it
                                // again.
                                if ("setName".equals(type)) {
                                    list.get(position).setName(value);
                                }
                                if ("setFontSize".equals(type)) {
                                    list.get(position).setFontSize(Integer.valueOf(value));
                                }
                                if ("setSort".equals(type)) {
                                    list.get(position).setSort(Integer.valueOf(value));
                                }
                            } else {
                                // Alignment, bold and show are only drawn from the list, so a
                                // reload is needed to show the change.
                                getDetails();
                            }
                        } else {
                            // On a rejected update, only the dialog is closed, and the local row
                            // keeps its old value.
                            UtilBox.dismissDialog();
                        }
                    }
                });
    }
}
