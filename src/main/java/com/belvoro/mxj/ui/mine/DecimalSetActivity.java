/*
 * Screen for choosing one of five point settings, the strings "10" to "50", and saving the choice
 * to the server. onCreate binds the views and wires the radio group so that checking a button
 * writes its string into point. It then calls getLimit, which fetches the current value, stores it
 * in point and checks the matching button. The save button posts point and closes the screen on
 * success. point is the only state shared by the fetch, the listener and the save.
 */
package com.belvoro.mxj.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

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
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class DecimalSetActivity extends BaseActivity {
    @BindView(R.id.rb_decimalset_1)
    RadioButton rbDecimalset1;
    @BindView(R.id.rb_decimalset_2)
    RadioButton rbDecimalset2;
    @BindView(R.id.rb_decimalset_3)
    RadioButton rbDecimalset3;
    @BindView(R.id.rb_decimalset_4)
    RadioButton rbDecimalset4;
    @BindView(R.id.rb_decimalset_5)
    RadioButton rbDecimalset5;
    @BindView(R.id.rg_decimalset)
    RadioGroup rgDecimalset;
    @BindView(R.id.btn_decimalset_save)
    Button btnDecimalsetSave;
    /**
     * Stays empty until a button is checked or the server value arrives; saving is skipped while
     * it is empty.
     */
    private String point="";
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Each of the five button ids maps to a fixed string, and any other id leaves point
        // unchanged. For example, checking rb_decimalset_3 sets point to "30".
        rgDecimalset.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                switch (i){
                    case R.id.rb_decimalset_1:
                        point="10";
                        break;
                    case R.id.rb_decimalset_2:
                        point="20";
                        break;
                    case R.id.rb_decimalset_3:
                        point="30";
                        break;
                    case R.id.rb_decimalset_4:
                        point="40";
                        break;
                    case R.id.rb_decimalset_5:
                        point="50";
                        break;
                }
            }
        });
        // The listener is already attached here, so a button checked from the server value also
        // passes through it and writes the same string again.
        getLimit();
    }

    /**
     * Posts an empty parameter map to the company endpoint. A failure shows the error prompt from
     * UtilBox.TER only when the call was not cancelled.
     */
    private void getLimit() {
        Map<String, String> param = new HashMap<String, String>();
        OkHttpUtils
                .post()
                .url(MyUrl.baseUrl+"/api/bus-company/get")
                .params(param)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int i) {
                        if(!call.isCanceled()){
                            UtilBox.TER(mContext);
                        }
                    }

                    @Override
                    public void onResponse(String response, int i) {
                        UtilBox.Log("======"+response);
                        InfoBean info = new Gson().fromJson(response, InfoBean.class);
                        // Only code 0 is acted on; any other code leaves point and the buttons as
                        // they were.
                        if (info.getCode() == 0) {
                            // point takes the server string as is. A value outside "10" to "50" is
                            // kept and would be sent on save, but no button gets checked for it.
                            point=info.getData().getPoint();
                            if("10".equals(info.getData().getPoint())){
                                rbDecimalset1.setChecked(true);
                            }else if("20".equals(info.getData().getPoint())){
                                rbDecimalset2.setChecked(true);
                            }else if("30".equals(info.getData().getPoint())){
                                rbDecimalset3.setChecked(true);
                            }else if("40".equals(info.getData().getPoint())){
                                rbDecimalset4.setChecked(true);
                            }else if("50".equals(info.getData().getPoint())){
                                rbDecimalset5.setChecked(true);
                            }
                        }
                    }
                });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_decimalset;
    }

    @Override
    public String setTitleText() {
        return "账单小数点";
    }


    @OnClick(R.id.btn_decimalset_save)
    public void onClick() {
        // A click that counts as too fast returns before any request is built.
        if(UtilBox.isFastClick()){
            return;
        }
        // While point is empty no request is sent and no message is shown, so saving before the
        // fetch or a selection does nothing.
        if(TextUtils.isEmpty(point)){
            return;
        }
        CommonOkhttp commonOkhttp = new CommonOkhttp();
        commonOkhttp.putUrl(MyUrl.baseUrl+"/api/bus-company/changePoint");
        commonOkhttp.putParams("point",point);
        // Success shows a toast and closes the screen; any other outcome is left to
        // MyGenericsCallback.
        commonOkhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean emptyBean) {
                super.onSuccess(emptyBean);
                ToastUtils.getInstance(mContext).showMessage("操作成功");
                finishActivity();
            }
        });
        commonOkhttp.Execute();
    }
}
