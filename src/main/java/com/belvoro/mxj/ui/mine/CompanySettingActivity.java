/*
 * Edits company-wide settings: eight on/off toggles (each held as an image view's selected state),
 * a percentage, a service phone and a local share-style choice. getData loads the settings, sets
 * each toggle from whether its field equals "1", remembers the record id, and copies some values
 * into SharedPreferences. Each toggle tap calls saveData with only that toggle's new value filled
 * in. The update request still sends every field, taking untouched toggles from their current view
 * state. Views flip and preferences are rewritten only once the server reports success. The
 * share-style tag choice is only stored locally and is never sent.
 */
package com.belvoro.mxj.ui.mine;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.UtilBox;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 公司设置
 */
public class CompanySettingActivity extends BaseActivity {
    @BindView(R.id.chb_gsset_1)
    ImageView chbGsset1;
    @BindView(R.id.iv_gsset_2)
    ImageView ivGsset2;
    @BindView(R.id.iv_gsset_3)
    ImageView ivGsset3;
    @BindView(R.id.iv_gsset_4)
    ImageView ivGsset4;
    @BindView(R.id.et_gsset_percent)
    EditText etGssetPercent;
    @BindView(R.id.iv_gsset_5)
    ImageView ivGsset5;
    @BindView(R.id.iv_gsset_6)
    ImageView ivGsset6;
    @BindView(R.id.et_servicePhone_setting_company)
    EditText etServicePhone;
    @BindView(R.id.fl_gssett_sharestyle)
    TagFlowLayout flGssettSharestyle;
    @BindView(R.id.iv_gsset_7)
    ImageView ivGsset7;
    @BindView(R.id.iv_gsset_8)
    ImageView ivGsset8;
    @BindView(R.id.ll_gsset_7)
    LinearLayout llGsset7;

    private TagAdapter adapter;

    private List<String> tagList;
    /**
     * Record id returned by getData and sent back with each update. It stays empty until the first
     * load succeeds.
     */
    private String id1 = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // The isShowFDZ preference hides this toggle's row. It also decides whether showFuDongZhi
        // is written on load and on save.
        if (!SharedPreferenceUtil.getBooleanData("isShowFDZ")) {
            llGsset7.setVisibility(View.GONE);
        }
        setAdapter();
        // Restores the previously chosen share-style tag by its stored index. notifyDataChanged is
        // needed so the flow layout redraws with that selection.
        adapter.setSelectedList(new int[]{SharedPreferenceUtil.getIntData("MBPrintShareType")});
        adapter.notifyDataChanged();
        getData();
    }

    private void getData() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/busSettingCompany/getByCompany");
        okhttp.putCallback(new MyGenericsCallback<SetInfoBean>(this, false) {
            @Override
            public void onSuccess(SetInfoBean data) {
                id1 = data.getId();
                // Only the exact string "1" turns a toggle on. Any other value, including null,
                // shows it as off.
                if ("1".equals(data.getAutoArchive()))
                    chbGsset1.setSelected(true);
                else chbGsset1.setSelected(false);
                if ("1".equals(data.getIsShowNum()))
                    ivGsset2.setSelected(true);
                else ivGsset2.setSelected(false);
                if ("1".equals(data.getIsShopFj()))
                    ivGsset3.setSelected(true);
                else ivGsset3.setSelected(false);
                if ("1".equals(data.getIsDjbdFj()))
                    ivGsset4.setSelected(true);
                else ivGsset4.setSelected(false);
                if ("1".equals(data.getIsBeizhu()))
                    ivGsset5.setSelected(true);
                else ivGsset5.setSelected(false);
                if ("1".equals(data.getIsJiucuo()))
                    ivGsset6.setSelected(true);
                else ivGsset6.setSelected(false);
                if ("1".equals(data.getIsFudongzhi()))
                    ivGsset7.setSelected(true);
                else ivGsset7.setSelected(false);
                if ("1".equals(data.getIsMiniEdit()))
                    ivGsset8.setSelected(true);
                else ivGsset8.setSelected(false);

                etServicePhone.setText(data.getServicePhone());
                // Values mirrored into preferences right after loading. ShowADDRemark and
                // ShowADDJiucuo are not written here; they are only written after a successful
                // save.
                SharedPreferenceUtil.SaveData("ShowCountButton", TextUtils.equals("1", data.getIsShowNum()));
                etGssetPercent.setText(data.getBfb());
                SharedPreferenceUtil.SaveData("CountPercent", data.getBfb());
                if (SharedPreferenceUtil.getBooleanData("isShowFDZ"))
                    SharedPreferenceUtil.SaveData("showFuDongZhi", "1".equals(data.getIsFudongzhi()));
                SharedPreferenceUtil.SaveData("isMiniEdit", data.getIsMiniEdit());
            }
        });
        okhttp.Execute();
    }

    /**
     * params 依次为 autoArchive、isShowNum、isShopFj、isDjbdFj、isBeizhu、isJiucuo、isFudongzhi、isMiniEdit，
     * 空串表示沿用当前选中状态
     */
    private void saveData(String... params) {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/busSettingCompany/update");
        okhttp.putParams("id", id1);
        // autoArchive uses "1"/"2" for on/off while every other toggle uses "1"/"0". For example,
        // an unchanged unselected archive toggle is sent as "2".
        okhttp.putParams("autoArchive", TextUtils.isEmpty(params[0]) ? (chbGsset1.isSelected() ? "1" :
                "2") : params[0]);
        okhttp.putParams("isShowNum", TextUtils.isEmpty(params[1]) ? (ivGsset2.isSelected() ? "1" :
                "0") : params[1]);
        okhttp.putParams("isShopFj", TextUtils.isEmpty(params[2]) ? (ivGsset3.isSelected() ? "1" :
                "0") : params[2]);
        okhttp.putParams("isDjbdFj", TextUtils.isEmpty(params[3]) ? (ivGsset4.isSelected() ? "1" :
                "0") : params[3]);

        // An empty or blank percentage is sent as "0". The same rule is used when it is cached
        // after saving.
        okhttp.putParams("bfb",
                TextUtils.isEmpty(etGssetPercent.getText().toString().trim()) ? "0" :
                        etGssetPercent.getText().toString().trim());
        okhttp.putParams("isBeizhu", TextUtils.isEmpty(params[4]) ? (ivGsset5.isSelected() ? "1" :
                "0") : params[4]);
        okhttp.putParams("isJiucuo", TextUtils.isEmpty(params[5]) ? (ivGsset6.isSelected() ? "1" :
                "0") : params[5]);
        // The phone number is sent trimmed and without any check, so an empty field clears it.
        okhttp.putParams("servicePhone", etServicePhone.getText().toString().trim());
        okhttp.putParams("isFudongzhi", TextUtils.isEmpty(params[6]) ? (ivGsset7.isSelected() ? "1" :
                "0") : params[6]);
        okhttp.putParams("isMiniEdit", TextUtils.isEmpty(params[7]) ? (ivGsset8.isSelected() ? "1" :
                "0") : params[7]);

        // onSuccessMessage is the handler this code relies on to update the UI; the onSuccess
        // override only passes through to the superclass.
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean data) {
                super.onSuccess(data);

            }

            @Override
            public void onSuccessMessage(int code, String message) {
                super.onSuccessMessage(code, message);
                ToastUtils.showToast(mContext, message);

                // Only the slots the caller filled are applied to their views, so a tapped toggle
                // changes only after the server confirms. If the request does not succeed, the
                // toggle keeps its old state.
                if (!TextUtils.isEmpty(params[0])) {
                    if (!"1".equals(params[0])) chbGsset1.setSelected(false);
                    else chbGsset1.setSelected(true);
                }

                if (!TextUtils.isEmpty(params[1])) {
                    if (!"1".equals(params[1])) ivGsset2.setSelected(false);
                    else ivGsset2.setSelected(true);
                }

                if (!TextUtils.isEmpty(params[2])) {
                    if (!"1".equals(params[2])) ivGsset3.setSelected(false);
                    else ivGsset3.setSelected(true);
                }

                if (!TextUtils.isEmpty(params[3])) {
                    if (!"1".equals(params[3])) ivGsset4.setSelected(false);
                    else ivGsset4.setSelected(true);
                }

                if (!TextUtils.isEmpty(params[4])) {
                    if (!"1".equals(params[4])) ivGsset5.setSelected(false);
                    else ivGsset5.setSelected(true);
                }
                if (!TextUtils.isEmpty(params[5])) {
                    if (!"1".equals(params[5])) ivGsset6.setSelected(false);
                    else ivGsset6.setSelected(true);
                }
                // Toggle 7 is only updated and cached when its row is enabled. Otherwise its view
                // stays untouched and showFuDongZhi is left as it was.
                if (SharedPreferenceUtil.getBooleanData("isShowFDZ")) {
                    if (!TextUtils.isEmpty(params[6])) {
                        if (!"1".equals(params[6])) ivGsset7.setSelected(false);
                        else ivGsset7.setSelected(true);
                    }
                    SharedPreferenceUtil.SaveData("showFuDongZhi", ivGsset7.isSelected());
                }

                if (!TextUtils.isEmpty(params[7])) {
                    if (!"1".equals(params[7])) ivGsset8.setSelected(false);
                    else ivGsset8.setSelected(true);
                }

                // Every successful save rewrites these cached preferences from the final view
                // state. This keeps other screens that read them in step with the server.
                SharedPreferenceUtil.SaveData("ShowCountButton", ivGsset2.isSelected());
                SharedPreferenceUtil.SaveData("CountPercent",
                        TextUtils.isEmpty(etGssetPercent.getText().toString().trim()) ? "0" :
                                etGssetPercent.getText().toString().trim());
                SharedPreferenceUtil.SaveData("ShowADDRemark", ivGsset5.isSelected());
                SharedPreferenceUtil.SaveData("ShowADDJiucuo", ivGsset6.isSelected());
                SharedPreferenceUtil.SaveData("isMiniEdit", ivGsset8.isSelected() ? "1" : "0");

            }
        });
        okhttp.Execute();
    }

    @OnClick({R.id.chb_gsset_1, R.id.iv_gsset_2, R.id.iv_gsset_3, R.id.iv_gsset_4, R.id.iv_gsset_5
            , R.id.iv_gsset_6, R.id.iv_gsset_7, R.id.iv_gsset_8,
            R.id.btn_gssett_save, R.id.btn_gssett_save1})
    public void onClick(View view) {
        // Returns early when UtilBox.isFastClick reports a rapid repeat tap, so a double tap does
        // not send two updates.
        if (UtilBox.isFastClick()) return;
        switch (view.getId()) {
            case R.id.chb_gsset_1:
                // Sends the opposite of the current state in this toggle's slot. For example, a
                // selected archive toggle sends "2", and after success it becomes unselected.
                saveData((chbGsset1.isSelected() ? "2" :
                        "1"), "", "", "", "", "", "", "");
                break;
            case R.id.iv_gsset_2:
                saveData("", (ivGsset2.isSelected() ? "0" :
                        "1"), "", "", "", "", "", "");
                break;
            case R.id.iv_gsset_3:
                saveData("", "", (ivGsset3.isSelected() ? "0" :
                        "1"), "", "", "", "", "");
                break;
            case R.id.iv_gsset_4:
                saveData("", "", "", (ivGsset4.isSelected() ? "0" :
                        "1"), "", "", "", "");
                break;
            case R.id.btn_gssett_save1:
            // Both save buttons pass all slots empty, which sends the current toggle states along
            // with the percentage and phone text.
            case R.id.btn_gssett_save:
                saveData("", "", "", "", "", "", "", "");
                break;
            case R.id.iv_gsset_5:
                saveData("", "", "", "", (ivGsset5.isSelected() ? "0" :
                        "1"), "", "", "");
                break;
            case R.id.iv_gsset_6:
                saveData("", "", "", "", "", (ivGsset6.isSelected() ? "0" :
                        "1"), "", "");
                break;
            case R.id.iv_gsset_7:
                saveData("", "", "", "", "", "", (ivGsset7.isSelected() ? "0" :
                        "1"), "");
                break;
            case R.id.iv_gsset_8:
                saveData("", "", "", "", "", "", "", (ivGsset8.isSelected() ? "0" :
                        "1"));
                break;
            default:
                break;
        }
    }


    @Override
    public int setBaseView() {
        return R.layout.activity_setting_company;
    }

    @Override
    public String setTitleText() {
        return "公司设置";
    }


    private void setAdapter() {

        // The tag positions 0 to 2 are the indexes stored under MBPrintShareType, so reordering
        // this list changes what saved values mean.
        tagList = new ArrayList<>();
        tagList.add("打印模版");
        tagList.add("赊欠凭证");
        tagList.add("A4图");
        adapter = new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_flowlayout_tv, parent,
                        false);
                tv.setText(s);
                return tv;
            }
        };
        flGssettSharestyle.setAdapter(adapter);
        flGssettSharestyle.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Only the tapped index is saved locally; nothing is sent to the server. Returning
                // true marks the tap as handled.
                SharedPreferenceUtil.SaveData("MBPrintShareType", position);
                return true;
            }
        });

    }


}
