/*
 * Loads the account's number-tip setting on start and shows it as the selected state of one image,
 * then lets the save button write the opposite value back. getData stores the record id in id1,
 * which saveData must send, so a save before the load completes sends the empty id. After a
 * successful update the image is flipped to match what was sent.
 */
package com.belvoro.mxj.ui.mine;

import android.os.Bundle;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.luck.picture.lib.utils.ToastUtils;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.SetInfoBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;

/**
 * 账号设置
 */
public class AccountSettingActivity extends BaseActivity {

    @BindView(R.id.chb_mine_1)
    ImageView chbMine1;
    /**
     * Server record id from getData; stays empty until that load succeeds.
     */
    private String id1 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        getData();
    }

    /**
     * 获取数据
     */
    private void getData() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/busSettingAccount/getByCompanyAndAccount");
        okhttp.putCallback(new MyGenericsCallback<SetInfoBean>(this, false) {
            @Override
            public void onSuccess(SetInfoBean data) {
                id1 = data.getId();
                // Only the string "1" marks the setting as on; any other value, including null,
                // shows it off.
                if ("1".equals(data.getShowNumTip())) {
                    chbMine1.setSelected(true);
                } else {
                    chbMine1.setSelected(false);
                }
            }
        });
        okhttp.Execute();
    }

    /**
     * 保存
     */
    @OnClick(R.id.btn_info_safe_save)
    public void onClick() {
        saveData();
    }

    /**
     * 保存数据
     */
    private void saveData() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/busSettingAccount/update");
        okhttp.putParams("id", id1);
        // Sends the inverse of the shown state: selected sends "2", unselected sends "1", so each
        // save flips the stored value.
        okhttp.putParams("showNumTip", chbMine1.isSelected() ? "2" : "1");
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);
            }

            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                ToastUtils.showToast(mContext, message);
                // Flips the image only after the server confirms, keeping the display in step with
                // the value sent above.
                if (chbMine1.isSelected()) {
                    chbMine1.setSelected(false);
                } else {
                    chbMine1.setSelected(true);
                }
            }
        });
        okhttp.Execute();
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_setting_account;
    }

    @Override
    public String setTitleText() {
        return "账号设置";
    }

}
