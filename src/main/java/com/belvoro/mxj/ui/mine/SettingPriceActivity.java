/*
 * Lets the user pick one of four price types and save it. onCreate hides the first row unless a
 * stored flag is set, then loads the current type from the server. The shared priceType field is
 * written by the load callback and by row taps. change() redraws the four check images from it,
 * and save() sends its value, closing the screen on success.
 */
package com.belvoro.mxj.ui.mine;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.SharedPreferenceUtil;

public class SettingPriceActivity extends BaseActivity {
    @BindView(R.id.ll_pricesetting_1)
    LinearLayout llPricesetting1;
    @BindView(R.id.ll_pricesetting_4)
    LinearLayout llPricesetting4;
    @BindView(R.id.btn_pricesetting_save)
    Button btnPricesettingSave;
    @BindView(R.id.iv_pricesetting_1)
    ImageView ivPricesetting1;
    @BindView(R.id.iv_pricesetting_2)
    ImageView ivPricesetting2;
    @BindView(R.id.iv_pricesetting_3)
    ImageView ivPricesetting3;
    @BindView(R.id.iv_pricesetting_4)
    ImageView ivPricesetting4;

    /**
     * An empty string means no type is known yet. The first change() call turns it into "2".
     */
    private String priceType = "";//价格类型 1-4


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Row 1 is shown only when the stored boolean "isShowSPGL" is true, and is hidden
        // otherwise.
        if (SharedPreferenceUtil.getBooleanData("isShowSPGL")) {
            llPricesetting1.setVisibility(View.VISIBLE);
        } else {
            llPricesetting1.setVisibility(View.GONE);
        }

        // The load runs once per onCreate. When the reply comes back it replaces priceType, even
        // if the user has already tapped a row.
        getData();


    }

    private void getData() {
        CommonOkhttp show = new CommonOkhttp();
        show.putUrl(MyUrl.baseUrl + "/companypc/priceConfiguration/priceConfigurationSetting");
        show.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                // A null body or null type leaves priceType as it was. change() still runs, so an
                // empty value becomes "2" and gets drawn.
                if (data != null&&data.getPriceType()!=null)
                    priceType = data.getPriceType();
                change();

            }
        });
        show.Execute();
    }


    @OnClick({R.id.ll_pricesetting_1, R.id.ll_pricesetting_2, R.id.ll_pricesetting_3, R.id.ll_pricesetting_4, R.id.btn_pricesetting_save})
    public void onClick(View view) {
        // Each row tap sets its own digit and redraws right away. Nothing is sent until the save
        // button is pressed.
        switch (view.getId()) {
            case R.id.ll_pricesetting_1:
                priceType = "1";
                change();
                break;
            case R.id.ll_pricesetting_2:
                priceType = "2";
                change();
                break;
            case R.id.ll_pricesetting_3:
                priceType = "3";
                change();
                break;
            case R.id.ll_pricesetting_4:
                priceType = "4";
                change();
                break;
            case R.id.btn_pricesetting_save://保存
                save();
                break;
        }
    }


    private void change() {
        // All four images are reset to unchecked before one is marked. Without this the previous
        // choice would stay checked next to the new one.
        ivPricesetting1.setImageResource(R.mipmap.check_circle_s_1);
        ivPricesetting2.setImageResource(R.mipmap.check_circle_s_1);
        ivPricesetting3.setImageResource(R.mipmap.check_circle_s_1);
        ivPricesetting4.setImageResource(R.mipmap.check_circle_s_1);
        switch (priceType) {
            // This writes "2" back into priceType instead of only drawing it, so a later save
            // sends "2" and not the empty string.
            case ""://未设置时默认选中 2
                priceType="2";
                ivPricesetting2.setImageResource(R.mipmap.check_circle_s);
                break;
            case "1":
                ivPricesetting1.setImageResource(R.mipmap.check_circle_s);
                break;
            case "2":
                ivPricesetting2.setImageResource(R.mipmap.check_circle_s);
                break;
            case "3":
                ivPricesetting3.setImageResource(R.mipmap.check_circle_s);
                break;
            case "4":
                ivPricesetting4.setImageResource(R.mipmap.check_circle_s);
                break;
            // Any other value leaves all four unchecked and priceType unchanged, and that value is
            // what save sends.
            default:
                break;
        }
    }

    private void save() {
        CommonOkhttp save = new CommonOkhttp();
        save.putUrl(MyUrl.baseUrl + "/companypc/priceConfiguration/save");
        // Only the current priceType is sent. If the request fails, the screen stays open and the
        // selection is kept.
        save.putParams("priceType", priceType);
        save.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
                finishActivity();
            }
        });
        save.Execute();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_settingprice;
    }

    @Override
    public String setTitleText() {
        return "价格配置项";
    }
}
