/*
 * Runs the receipt printing settings screen, where some choices are kept on the device and some on
 * the server. Check boxes, radio groups and the two tag lists write to SharedPreferenceUtil as
 * soon as they change. A shop text and a receipt image are loaded from the server by getData and
 * sent back by saveData. The image is saved in two stages: picking a file sets imgLocal, and on
 * save uploadWx uploads it first, then passes the returned value into lanyaReceiptImg and calls
 * saveData. onCreate must call setAdapter before it restores the tag selections.
 */
package com.belvoro.mxj.ui.mine;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.luck.picture.lib.utils.ToastUtils;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.InfoBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.EmptyBean;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.GlideEngine;
import com.belvoro.mxj.utils.GlideUtils;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnDialogClickListener;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;

public class SwitchSettingActivity extends BaseActivity {

    @BindView(R.id.chb_mine_ch)
    CheckBox chbMineCh;
    @BindView(R.id.chb_mine_big)
    CheckBox chbMineBig;
    @BindView(R.id.et_switchset_shdz)
    EditText etSwitchsetShdz;
    @BindView(R.id.ll_switchset_shdz)
    LinearLayout llSwitchsetShdz;
    @BindView(R.id.flowlayout_xpset_style)
    TagFlowLayout flowlayoutXpsetStyle;
    @BindView(R.id.flowlayout_xpset_style1)
    TagFlowLayout flowlayoutXpsetStyle1;
    @BindView(R.id.rb_xpset_no)
    RadioButton rbXpsetNo;
    @BindView(R.id.rb_xpset_yes)
    RadioButton rbXpsetYes;
    @BindView(R.id.rg_xpset)
    RadioGroup rgXpset;
    @BindView(R.id.rb_xpset_jingeno)
    RadioButton rbXpsetJingeno;
    @BindView(R.id.rb_xpset_jingeyes)
    RadioButton rbXpsetJingeyes;
    @BindView(R.id.rg_xpset_jinge)
    RadioGroup rgXpsetJinge;
    @BindView(R.id.iv_switchset)
    ImageView ivSwitchset;
    @BindView(R.id.iv_switchset_del)
    ImageView ivSwitchsetDel;
    @BindView(R.id.chb_mine_0)
    CheckBox chbMine0;

    /**
     * Local file path of a newly picked image. While it is non-empty, the save button goes through
     * uploadWx instead of calling saveData directly.
     */
    private String imgLocal = "";
    /**
     * Image value that saveData sends to the server. It is set by getData, by a successful upload,
     * or cleared to "" by the delete button.
     */
    private String lanyaReceiptImg = "";

    /**
     * Labels for flowlayoutXpsetStyle; the clicked position is stored as an index into this list
     * under "LYXPXSDStyle".
     */
    private List<String> tagList;
    private TagAdapter adapter;
    /**
     * Labels for flowlayoutXpsetStyle1; the clicked position is stored under "LYXPCHDStyle".
     */
    private List<String> tagList1;
    private TagAdapter adapter1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Creates adapter and adapter1; the setSelectedList calls below would hit null adapters if
        // this ran later.
        setAdapter();
        // Asynchronous request; its response fills the text field and image at some later point,
        // after the local settings below are already restored.
        getData();

        // Each control is given its stored state before its listener is attached, so this restore
        // does not write the same value back.
        chbMine0.setChecked(SharedPreferenceUtil.getBooleanData("isLyxpHint0"));
        chbMine0.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferenceUtil.SaveData("isLyxpHint0", isChecked);
            }
        });
        chbMineCh.setChecked(SharedPreferenceUtil.getBooleanData("isShowCH"));
        chbMineCh.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SharedPreferenceUtil.SaveData("isShowCH", isChecked);
            }
        });
        // Marks the stored index as the selected tag, then redraws the list. Position 0 maps to
        // the first label, and so on.
        adapter.setSelectedList(SharedPreferenceUtil.getIntData("LYXPXSDStyle"));
        adapter.notifyDataChanged();
        adapter1.setSelectedList(SharedPreferenceUtil.getIntData("LYXPCHDStyle"));
        adapter1.notifyDataChanged();

        // The boolean picks which button of the pair is checked; both are set explicitly, so the
        // group never shows both or neither.
        if (SharedPreferenceUtil.getBooleanData("isShowLyxpMoney")) {
            rbXpsetYes.setChecked(true);
            rbXpsetNo.setChecked(false);
        } else {
            rbXpsetYes.setChecked(false);
            rbXpsetNo.setChecked(true);
        }
        // The "no" button stores false; any other checked id stores true.
        rgXpset.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == rbXpsetNo.getId()) {
                    SharedPreferenceUtil.SaveData("isShowLyxpMoney", false);
                } else {
                    SharedPreferenceUtil.SaveData("isShowLyxpMoney", true);
                }
            }
        });

        // This pair uses an inverted mapping: a stored true checks rbXpsetJingeno, and a stored
        // false checks rbXpsetJingeyes. The listener below writes with the same mapping, so a read
        // after a write restores the same button.
        if (SharedPreferenceUtil.getBooleanData("isShowLyxpCHDJG")) {
            rbXpsetJingeyes.setChecked(false);
            rbXpsetJingeno.setChecked(true);
        } else {
            rbXpsetJingeyes.setChecked(true);
            rbXpsetJingeno.setChecked(false);
        }
        rgXpsetJinge.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Choosing rbXpsetJingeyes stores false and the other button stores true, matching
                // the restore above.
                if (checkedId == rbXpsetJingeyes.getId()) {
                    SharedPreferenceUtil.SaveData("isShowLyxpCHDJG", false);
                } else {
                    SharedPreferenceUtil.SaveData("isShowLyxpCHDJG", true);
                }
            }
        });
    }

    private void setAdapter() {
        tagList = new ArrayList<>();
        tagList.add("销售单-销售数量");
        tagList.add("销售单-销售数量-大");
        tagList.add("销售单-下单数量");
        tagList.add("销售单-总出货量");
        tagList.add("销售单-赊欠凭证");
        tagList.add("销售单-赊欠凭证-大");
        // Adds a seventh tag only when either flag is on. Positions 0 to 5 are always the same
        // labels, and position 6 exists only in that case.
        if (SharedPreferenceUtil.getBooleanData("isShowXCBD") || SharedPreferenceUtil.getBooleanData("isShowQuPi")) {
            tagList.add("销售单-赊欠凭证-去皮");
        }
        adapter = new TagAdapter<String>(tagList) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                // Each tag is inflated from the shared layout_flowlayout_tv layout, with mContext
                // coming from BaseActivity.
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_flowlayout_tv, parent, false);
                tv.setText(s);
                return tv;
            }
        };
        flowlayoutXpsetStyle.setAdapter(adapter);
        flowlayoutXpsetStyle.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // The clicked index is saved immediately, so the choice persists without pressing
                // save. Returning true reports the click as handled.
                SharedPreferenceUtil.SaveData("LYXPXSDStyle", position);
                return true;
            }
        });

        tagList1 = new ArrayList<>();
        tagList1.add("出货单(原)");
        tagList1.add("出货单(小)");
        adapter1 = new TagAdapter<String>(tagList1) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.layout_flowlayout_tv, parent, false);
                tv.setText(s);
                return tv;
            }
        };
        flowlayoutXpsetStyle1.setAdapter(adapter1);
        flowlayoutXpsetStyle1.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                SharedPreferenceUtil.SaveData("LYXPCHDStyle", position);
                return true;
            }
        });
    }

    /**
     * Posts the current text field content and lanyaReceiptImg together. An empty lanyaReceiptImg,
     * for example after delete, is sent as an empty string. On success the server's message is
     * shown as a toast.
     */
    private void saveData() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/bus-company/changeInfo");
        okhttp.putParams("info", etSwitchsetShdz.getText().toString());
        okhttp.putParams("lanyaReceiptImg", lanyaReceiptImg);
        okhttp.putCallback(new MyGenericsCallback<EmptyBean>(this) {
            @Override
            public void onSuccess(EmptyBean getBean) {
                super.onSuccess(getBean);
            }

            @Override
            public void onSuccessMessage(int code, String msg) {
                super.onSuccessMessage(code, msg);
                ToastUtils.showToast(mContext, msg);
            }
        });
        okhttp.Execute();
    }

    /**
     * Posts with an empty parameter map and parses the raw string with Gson into InfoBean.
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/bus-company/get")
                .params(params)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // An error toast via UtilBox.TER appears only for failures that were not
                        // caused by cancelling the call.
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("======" + response);
                        InfoBean bean = new Gson().fromJson(response, InfoBean.class);
                        // The fields are filled only when the response code is 0; any other code
                        // leaves the screen as it is.
                        if (bean.getCode() == 0) {
                            etSwitchsetShdz.setText(bean.getData().getInfo());
                            // Moves the cursor to the end of the loaded text.
                            etSwitchsetShdz.setSelection(etSwitchsetShdz.getText().toString().length());

                            lanyaReceiptImg = bean.getData().getLanyaReceiptImg();
                            // The image is loaded and the delete button shown only for a non-null,
                            // non-empty value; otherwise the image view keeps its layout state.
                            if (lanyaReceiptImg != null && !"".equals(lanyaReceiptImg)) {
                                GlideUtils.loadImageView(mContext, lanyaReceiptImg, ivSwitchset);
                                ivSwitchsetDel.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                });
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_switch_set;
    }

    @Override
    public String setTitleText() {
        return "蓝牙小票打印配置";
    }

    @OnClick({R.id.btn_switchset_save, R.id.iv_switchset, R.id.iv_switchset_del})
    public void onClick(View view) {
        // Quick repeated taps are dropped here, in addition to the debouncing listener that
        // delivers the click.
        if (UtilBox.isFastClick())
            return;

        switch (view.getId()) {
            case R.id.btn_switchset_save:
                // A pending local image must be uploaded first, and uploadWx then calls saveData
                // itself. Without a pending image, the existing lanyaReceiptImg is saved as is.
                if (!TextUtils.isEmpty(imgLocal)) {
                    uploadWx();
                } else {
                    saveData();
                }
                break;
            case R.id.iv_switchset:
                // Shows the storage permission notice first; the gallery opens only from the
                // dialog callback, for a single image with the camera option shown.
                UtilBox.isShowPermissionHint(mContext, "为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(View v) {
                        PictureSelector.create(SwitchSettingActivity.this)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setSelectionMode(1)
                                .isDisplayCamera(true)
                                .setMaxSelectNum(1)
                                .setMinSelectNum(1)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // Takes the first result's path, parses it as a Uri and
                                        // resolves it to a file path. That path becomes the
                                        // pending upload and is previewed right away.
                                        Uri uri = Uri.parse(result.get(0).getPath());
                                        //图片路径
                                        imgLocal = UtilBox.getRealFilePath(mContext, uri);
                                        GlideUtils.loadImageView(mContext, imgLocal, ivSwitchset);
                                        ivSwitchsetDel.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.iv_switchset_del:
                // Clears both the pending local file and the server value, so the next save sends
                // an empty image, and restores the add placeholder.
                imgLocal = "";
                lanyaReceiptImg = "";
                ivSwitchset.setImageResource(R.mipmap.icon_add_zdysp);
                ivSwitchsetDel.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Sends imgLocal as a multipart "file" part named after the file. saveData runs only from
     * onSuccess, with the returned string as the new lanyaReceiptImg. If the upload fails,
     * imgLocal stays set and the next save tries the upload again.
     */
    private void uploadWx() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/upload");
        okhttp.putFile("file", new File(imgLocal).getName(), new File(imgLocal));
        okhttp.putCallback(new MyGenericsCallback<String>(this) {
            @Override
            public void onSuccess(String getBean) {
                super.onSuccess(getBean);
                lanyaReceiptImg = getBean;
                saveData();
            }
        });
        okhttp.Execute();
    }
}
