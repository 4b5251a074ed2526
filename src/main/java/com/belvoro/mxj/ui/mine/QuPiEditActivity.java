/*
 * Lets the user add a new tare weight or change or delete an existing one, then tells the list
 * screen to reload. initData picks the mode from the "id" extra: without it the delete button is
 * hidden and the field starts empty, and with it the current jin is filled in. Saving and deleting
 * both post to the server. On code 0 each posts a "refreshQuPi" event on EventBus and closes the
 * screen, so the list reloads only after the server reports success.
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
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 编辑去皮重量
 */
public class QuPiEditActivity extends BaseActivity {
    @BindView(R.id.et_jin_qupi)
    EditText etJinQupi;
    @BindView(R.id.tv_del_qupi)
    TextView tvDelQupi;
    @BindView(R.id.tv_save_qupi)
    TextView tvSaveQupi;
    /**
     * Both values come from the Intent in initData, and id stays null in add mode.
     */
    private String jin;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_qupi_edit;
    }

    @Override
    public String setTitleText() {
        return "编辑去皮重量";
    }

    private void initData() {
        id = getIntent().getStringExtra("id");
        // TextUtils.isEmpty treats both a missing extra (null) and an empty string as add mode.
        if (TextUtils.isEmpty(id)) {
            tvDelQupi.setVisibility(View.GONE);
        } else {
            jin = getIntent().getStringExtra("jin");
            etJinQupi.setText(jin);
            tvDelQupi.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 保存去皮
     */
    private void editQP() {
        Map<String, String> map = new HashMap<>();
        // A null id is sent as an empty string, so the save request always carries an id
        // parameter, which is empty in add mode.
        map.put("id", id == null ? "" : id);
        // The weight is sent as the trimmed text exactly as typed. onViewClicked has already
        // rejected an empty value, and no numeric check is made.
        map.put("jin", etJinQupi.getText().toString().trim());
        UtilBox.Log("Logs入参==" + map);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/bus-peel/save").params(map).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                UtilBox.Log("Logs错误==" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("Logs编辑去皮===" + response);
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                if (bean.getCode() == 0) {
                    // The event is posted before finishing so that QuPiActivity, which is still
                    // registered, reloads its list.
                    EventBus.getDefault().post(new CommonEvent("refreshQuPi"));
                    finishActivity();
                }
            }
        });
    }

    /**
     * 删除去皮
     */
    private void deleteQP() {
        Map<String, String> map = new HashMap<>();
        // Reachable only in edit mode, because the delete button is hidden when id is empty.
        map.put("id", id);
        UtilBox.Log("Logs入参==" + map);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/bus-peel/delete").params(map).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                UtilBox.Log("Logs错误==" + e.toString());
            }

            @Override
            public void onResponse(String response, int id) {
                UtilBox.Log("Logs添加去皮===" + response);
                BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                if (bean.getCode() == 0) {
                    EventBus.getDefault().post(new CommonEvent("refreshQuPi"));
                    finishActivity();
                }
            }
        });
    }

    @OnClick({R.id.tv_del_qupi, R.id.tv_save_qupi})
    public void onViewClicked(View view) {
        if (UtilBox.isFastClick()) {
            return;
        } else {
            switch (view.getId()) {
                case R.id.tv_del_qupi:
                    // Deletion runs only from the dialog's confirm callback.
                    new DialogCommonTip(mContext, "确定", "确定要删除吗?",
                            () -> deleteQP());
                    break;
                case R.id.tv_save_qupi:
                    // Empty or blank input shows a prompt and returns before any request is made.
                    if (TextUtils.isEmpty(etJinQupi.getText().toString().trim())) {
                        showMessage("请输入去皮重量");
                        return;
                    }
                    editQP();
                    break;
            }
        }
    }
}
