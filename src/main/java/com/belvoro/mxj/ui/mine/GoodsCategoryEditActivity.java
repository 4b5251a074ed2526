/*
 * Adds a new goods category, or edits or deletes an existing one, depending on whether an id extra
 * was passed. initData reads the id, name and onum extras and fills the form. Save checks the name
 * and calls edit, which posts to either the add or the edit endpoint. The delete button is shown
 * only in edit mode, asks for confirmation and then calls delete. On a success code, both requests
 * post the refreshGoodsCategory event, which makes the list screen reload from page 1, and then
 * close this screen.
 */
package com.belvoro.mxj.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.views.DialogCommonTip;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 功能：商品分类新增/编辑
 */
public class GoodsCategoryEditActivity extends BaseActivity {
    @BindView(R.id.et_name_category)
    EditText etName;
    @BindView(R.id.et_onum_category)
    EditText etOnum;
    @BindView(R.id.tv_save_category)
    TextView tvSave;
    @BindView(R.id.tv_del_category)
    TextView tvDel;

    /**
     * A non-empty id means edit mode. It is null when the screen is opened with no extras.
     */
    private String id;
    /**
     * name and onum are read only in edit mode and are used only to prefill the form.
     */
    private String name;
    private String onum;

    @Override
    public int setBaseView() {
        return R.layout.activity_category_edit;
    }

    @Override
    public String setTitleText() {
        return "商品分类";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
    }
    private void initData() {
        id = getIntent().getStringExtra("id");
        // TextUtils.isEmpty treats null and "" alike, so a missing id extra also gives add mode
        // with the delete button hidden.
        if (TextUtils.isEmpty(id)) {//新增
            tvDel.setVisibility(View.GONE);
        } else {
            name = getIntent().getStringExtra("name");
            onum = getIntent().getStringExtra("onum");

            etName.setText(name);
            etOnum.setText(onum);
            tvDel.setVisibility(View.VISIBLE);
        }
    }

    private void edit() {
        Map<String, String> map = new HashMap<>();
        // The endpoint depends on the mode, and only the edit request carries the id.
        String url = "";
        if (!TextUtils.isEmpty(id)) {//编辑接口
            url ="/api/bus-material-category/editCategory";
            map.put("id", id);
        }else {
            url ="/api/bus-material-category/addCategory";
        }
        map.put("name", etName.getText().toString().trim());
        // Both values are trimmed. onum may be sent empty, because the only check before saving is
        // on the name.
        map.put("onum", etOnum.getText().toString().trim());

        UtilBox.Log("Logs入参==" + map);
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url(MyUrl.baseUrl + url);
        builder
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        UtilBox.Log("Logs错误==" + e.toString());
                        ToastUtils.getInstance(mContext).showMessage("保存失败，请检查网络后重试");
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // The keyboard is hidden for every response, before the message is shown.
                        UtilBox.hintKeyboard(GoodsCategoryEditActivity.this);
                        UtilBox.Log("Logs编辑===" + response);
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                        // The event is posted before the screen finishes so the list reloads. On a
                        // non-zero code the screen stays open with the typed values, so the user
                        // can try again.
                        if (bean.getCode() == 0) {
                            EventBus.getDefault().post(new CommonEvent("refreshGoodsCategory"));
                            finishActivity();
                        }
                    }
                });
    }
    /**
     * Uses the id from the intent. It is reachable only through the delete button, which is
     * visible only in edit mode.
     */
    private void delete() {
        Map<String, String> map = new HashMap<>();
        map.put("id", id);
        UtilBox.Log("Logs入参==" + map);
        PostFormBuilder builder = OkHttpUtils
                .post()
                .url(MyUrl.baseUrl + "/api/bus-material-category/delete");
        builder
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        UtilBox.Log("Logs错误==" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("Logs添加===" + response);
                        BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                        ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                        if (bean.getCode() == 0) {
                            EventBus.getDefault().post(new CommonEvent("refreshGoodsCategory"));
                            finishActivity();
                        }
                    }
                });
    }

    @OnClick({R.id.tv_del_category, R.id.tv_save_category})
    public void onViewClicked(View view) {
        // Rapid repeat taps are ignored before any dialog or request starts.
        if (UtilBox.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_del_category:
                new DialogCommonTip(mContext, "确定", "确定要删除吗?", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        delete();
                    }
                });
                break;
            case R.id.tv_save_category:
                // An empty or whitespace-only name is rejected before any request is sent.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    showMessage("请输入分类名称");
                    return;
                }
                edit();
                break;
        }
    }
}
