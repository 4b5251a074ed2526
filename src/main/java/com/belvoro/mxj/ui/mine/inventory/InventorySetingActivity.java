/*
 * Lets the user set the inventory start date once. On create it binds views and asks the server
 * for the company record. If that record holds no start date, the save button is shown, and
 * tapping the time text opens a date-time picker whose start is one hour ahead. Saving asks for
 * confirmation, posts the text view's current text to the server, stores it locally under
 * inventoryStartDate and closes the screen.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.InfoBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.views.DialogCommonTip;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class InventorySetingActivity extends BaseActivity {


    @BindView(R.id.tv_inventoryset_time)
    TextView tvInventorysetTime;
    @BindView(R.id.btn_inventoryset)
    Button btnInventoryset;
    /**
     * Start date reported by the server. Empty means not yet set, and any non-empty value locks
     * the time picker.
     */
    private String inventoryStartDateNew="";

    @Override
    public int setBaseView() {
        return R.layout.activity_inventory_seting;
    }

    @Override
    public String setTitleText() {
        return "库存设置";
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Loading runs right after binding because the response writes into the bound text view
        // and button.
        getLimit();
    }

    private void getLimit() {
        // The progress dialog is dismissed in both callbacks, on error as well as on response.
        UtilBox.showDialog(mContext , "");
        Map<String,String> map = new HashMap<>();
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/bus-company/get")
                .params(map).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A cancelled call gets no error report, only the dialog dismissal.
                        if(!call.isCanceled()){
                            UtilBox.TER(mContext);
                        }
                        UtilBox.dismissDialog();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("======"+response);
                        UtilBox.dismissDialog();
                        InfoBean dataBean = new Gson().fromJson(response, InfoBean.class);
                        // Only code 0 counts as success. Any other code leaves
                        // inventoryStartDateNew empty and the button's visibility untouched.
                        if(dataBean.getCode()==0){
                            inventoryStartDateNew=dataBean.getData().getInventoryStartDateNew();
                            tvInventorysetTime.setText(dataBean.getData().getInventoryStartDateNew());
                            // The save button is made visible only when the server's date is
                            // empty.
                            if(TextUtils.isEmpty(dataBean.getData().getInventoryStartDateNew())){
                                btnInventoryset.setVisibility(View.VISIBLE);
                            }

                        }
                    }
                });
    }


    @OnClick({R.id.tv_inventoryset_time, R.id.btn_inventoryset})
    public void onClick(View view) {
        if (UtilBox.isFastClick())return;
        switch (view.getId()) {
            case R.id.tv_inventoryset_time:
                // Once a date exists the picker is not opened, which keeps to the set-once rule.
                if(!TextUtils.isEmpty(inventoryStartDateNew)){
                    return;
                }
                Calendar calendar = Calendar.getInstance();
                // Calendar.add rolls over day boundaries: at 23:30 the picker's start becomes
                // 00:30 the next day.
                calendar.add(Calendar.HOUR_OF_DAY, 1);
                Date date = calendar.getTime();
                UtilBox.Log("开始日期=="+new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
                // The text view is handed to the picker. The save step later reads whatever text
                // that view holds.
                UtilBox.chooseTimeHaveStart2(mContext, tvInventorysetTime, new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(date));
                break;
            case R.id.btn_inventoryset:
                // The server call runs only after the user confirms the set-once warning in this
                // dialog.
                new DialogCommonTip(mContext, "保存", "只可设置一次，设置后，不允许再修改", new DialogCommonTip.OnDialogClickListener() {
                    @Override
                    public void onDialogClick() {
                        CommonOkhttp commonOkhttp = new CommonOkhttp();
                        commonOkhttp.putUrl(MyUrl.baseUrl + "/api/bus-company/changeInventoryStartDateNew");
                        // Sends the text view's text as read when the dialog is confirmed, not a
                        // separately stored value.
                        commonOkhttp.putParams("inventoryStartDateNew", tvInventorysetTime.getText().toString());
                        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(InventorySetingActivity.this) {
                            @Override
                            public void onSuccessMessage(int code, String message) {
                                super.onSuccessMessage(code, message);
                                // The local copy is written only in the success callback, after
                                // the server has accepted the date.
                                SharedPreferenceUtil.SaveData("inventoryStartDate", tvInventorysetTime.getText().toString());
                                ToastUtils.getInstance(mContext).showMessage(message);
                                finishActivity();
                            }
                        });
                        commonOkhttp.Execute();
                    }
                });
                break;
        }
    }
}
