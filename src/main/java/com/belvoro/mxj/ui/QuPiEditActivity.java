/*
 * Edits one jin value or creates a new one, depending on whether an id arrived in the intent.
 * initData reads the extras, prefills the weight field and shows the delete button only for an
 * existing record. Save and delete both post to the server. On code 0 each one broadcasts a
 * refreshQuPi CommonEvent so the list screen reloads, then closes this screen; a non-zero code
 * leaves it open with the server message shown.
 */
package com.belvoro.mxj.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.views.DialogCommonTip;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

public class QuPiEditActivity extends BaseActivity {
    @BindView(R.id.et_jin_qupi)
    EditText etJinQupi;
    @BindView(R.id.tv_del_qupi)
    TextView tvDelQupi;
    @BindView(R.id.tv_save_qupi)
    TextView tvSaveQupi;
    /**
     * Both values come from intent extras; id stays null when the screen is opened for a new
     * record.
     */
    private String jin, id;

    @Override
    public int setBaseView() {
        return R.layout.activity_qupi_edit;
    }

    @Override
    public String setTitleText() {
        return "编辑去皮重量";
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initData();
    }

    private void initData() {
        id = getIntent().getStringExtra("id");
        // An empty or missing id means a new entry, so there is nothing to delete and the weight
        // field starts blank.
        if (TextUtils.isEmpty(id)) {
            tvDelQupi.setVisibility(View.GONE);
        } else {
            jin = getIntent().getStringExtra("jin");
            etJinQupi.setText(jin);
            tvDelQupi.setVisibility(View.VISIBLE);
        }
    }

    private void editQP() {
        //请求参数
        Map<String, String> params = new HashMap<>();
        // A null id is sent as an empty string, so adding and editing share the one save request
        // and differ only in this value.
        params.put("id", id == null ? "" : id);
        // The weight is sent trimmed, matching the trimmed emptiness check in onViewClicked.
        params.put("jin", etJinQupi.getText().toString().trim());
        UtilBox.Log("Logs入参==" + params);
        OkHttpUtils.post()//post请求
                .url("https://app.example/api/bus-peel/save")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        UtilBox.Log("Logs错误==" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("Logs编辑去皮===" + response);
                        BaseBean qpListBean = new Gson().fromJson(response, BaseBean.class);
                        ToastUtils.getInstance(mContext).showMessage(qpListBean.getMsg());
                        if (qpListBean.getCode() == 0) {
                            // The event is posted before finishing so that QuPiActivity, which is
                            // still registered, reloads its rows.
                            EventBus.getDefault().post(new CommonEvent("refreshQuPi"));
                            finishActivity();
                        }
                    }
                });
    }

    private void deleteQP() {
        //请求参数
        Map<String, String> params = new HashMap<>();
        // id is passed without a check here; the delete button that leads here is visible only
        // when initData found a non-empty id.
        params.put("id", id);
        UtilBox.Log("Logs入参==" + params);
        OkHttpUtils.post()//post请求
                .url("https://app.example/api/bus-peel/delete")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        e.printStackTrace();
                        UtilBox.Log("Logs错误==" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("Logs添加去皮===" + response);
                        BaseBean qpListBean = new Gson().fromJson(response, BaseBean.class);
                        ToastUtils.getInstance(mContext).showMessage(qpListBean.getMsg());
                        if (qpListBean.getCode() == 0) {
                            EventBus.getDefault().post(new CommonEvent("refreshQuPi"));
                            finishActivity();
                        }
                    }
                });
    }

    @OnClick({R.id.tv_del_qupi, R.id.tv_save_qupi})
    public void onViewClicked(View view) {
        // Taps flagged by UtilBox.isFastClick are dropped, so a double tap does not send two save
        // or delete requests.
        if (UtilBox.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_del_qupi:
                // Deletion waits for the dialog's confirm callback; tapping the button alone sends
                // nothing.
                new DialogCommonTip(mContext, "确定", "确定要删除吗?", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        deleteQP();
                    }
                });
                break;
            case R.id.tv_save_qupi:
                // A blank or whitespace-only weight stops the save with a prompt; no other format
                // check is made before sending.
                if (TextUtils.isEmpty(etJinQupi.getText().toString().trim())) {
                    showMessage("请输入去皮重量");
                    return;
                }
                editQP();
                break;
        }
    }
}
