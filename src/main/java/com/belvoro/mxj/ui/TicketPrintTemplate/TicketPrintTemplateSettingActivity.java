/*
 * Loads the print-template settings for one template from the server, shows them in an editable
 * form, and posts the edited values back. onCreate binds the views, shows a progress dialog and
 * starts the load. The load fills the three text fields, the subtotal radio choice and the image
 * preview, and keeps the returned record in data. A save click uploads a newly picked local image
 * first, puts the returned value in wxImg and then calls save(); with no new image it calls save()
 * directly. A successful save closes the screen.
 */
package com.belvoro.mxj.ui.TicketPrintTemplate;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.luck.picture.lib.basic.PictureSelector;
import com.luck.picture.lib.config.SelectMimeType;
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.BusPrintTemplateSetting;
import com.belvoro.mxj.bean.BusPrintTemplateSettingBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.GlideEngine;
import com.belvoro.mxj.utils.GlideUtils;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnDialogClickListener;
import com.belvoro.mxj.views.MyProgressDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class TicketPrintTemplateSettingActivity extends BaseActivity {
    @BindView(R.id.et_topContent_printtemplate_setting_ticket)
    EditText etTopContent;
    @BindView(R.id.et_bottomContent_printtemplate_setting_ticket)
    EditText etBottomContent;
    @BindView(R.id.et_topTitle_printtemplate_setting_ticket)
    EditText etTopTitle;
    @BindView(R.id.rb_isTipSubtotal1_printtemplate_setting_ticket)
    RadioButton rbIsTipSubtotal1;
    @BindView(R.id.rb_isTipSubtotal2_printtemplate_setting_ticket)
    RadioButton rbIsTipSubtotal2;
    @BindView(R.id.rg_isTipSubtotal_printtemplate_setting_ticket)
    RadioGroup rgIsTipSubtotal;
    @BindView(R.id.iv_wxImg_printtemplate_setting_ticket)
    ImageView ivWxImg;
    @BindView(R.id.tv_save_printtemplate_setting_ticket)
    TextView tvSave;
    @BindView(R.id.iv_wxImg_printtemplate_setting_ticket_del)
    ImageView ivWxImgPrinttemplateSettingDel;
    /**
     * Holds "1" or "2" for the subtotal radio choice, set by the radio listener or copied from the
     * loaded record. It stays empty if no button is ever checked, and whatever it holds is sent on
     * save.
     */
    private String isTipSubtotal = "";
    private MyProgressDialog progressDialog;
    /**
     * Record returned by the load; its id tells the save request which setting to update.
     */
    private BusPrintTemplateSetting data;
    /**
     * Image value sent as wxImg on save. It holds the loaded value, the upload result, or empty
     * after the delete button is pressed.
     */
    private String wxImg = "";
    /**
     * File path of an image picked on this screen and not yet uploaded; a non-empty value makes
     * the save click upload first.
     */
    private String wxImgLocal = "";
    private String templateId;

    @Override
    public String setTitleText() {
        return "打印设置-" + getIntent().getStringExtra("title");
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_ticket_printtemplate_setting;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views must be bound before initView and getData run, since both read the bound fields.
        ButterKnife.bind(this);
        initView();
        getData();
    }

    private void initView() {
        progressDialog = new MyProgressDialog(mContext);
        // The dialog stays up until the load request finishes, whether it succeeds, fails or
        // cannot be parsed.
        progressDialog.show();
        // The "templateId" intent extra is the only parameter getData sends.
        templateId = getIntent().getStringExtra("templateId");
        // The listener keeps isTipSubtotal in step with the UI. It also fires when getData calls
        // check(), writing back the value that was just loaded.
        rgIsTipSubtotal.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rbIsTipSubtotal1.getId() == checkedId) {
                    isTipSubtotal = "1";
                } else if (rbIsTipSubtotal2.getId() == checkedId) {
                    isTipSubtotal = "2";
                }
            }
        });
    }

    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("templateId", templateId);
        PostFormBuilder builder = OkHttpUtils.post().url(MyUrl.baseUrl + "/api/busPrintTemplateSetting/getByCompanyId");
        builder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // A network error only dismisses the dialog: the form stays empty and data stays
                // null, so a later save click does nothing.
                progressDialog.dismiss();
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    Gson gson = new Gson();
                    BusPrintTemplateSettingBean bean = gson.fromJson(response, BusPrintTemplateSettingBean.class);
                    // Code 0 marks success; any other code shows the server's message and leaves
                    // data unset.
                    if (bean.getCode() == 0) {
                        // save() reads data.getId(), so saving does nothing until this load
                        // succeeds.
                        data = bean.getData();
                        etTopContent.setText(data.getTopContent());
                        etBottomContent.setText(data.getBottomContent());
                        etTopTitle.setText(data.getTopTitle());
                        isTipSubtotal = data.getIsTipSubtotal();
                        // A loaded value other than "1" or "2" checks neither button, but
                        // isTipSubtotal keeps the raw value and sends it back on save.
                        if ("1".equals(isTipSubtotal)) {
                            rgIsTipSubtotal.check(rbIsTipSubtotal1.getId());
                        } else if ("2".equals(isTipSubtotal)) {
                            rgIsTipSubtotal.check(rbIsTipSubtotal2.getId());
                        }
                        wxImg = data.getWxImg();
                        // Only a non-null, non-empty image value shows the preview and the delete
                        // button; otherwise the layout's placeholder stays.
                        if (wxImg != null && !"".equals(wxImg)) {
                            GlideUtils.loadImageView(mContext, wxImg, ivWxImg);
                            ivWxImgPrinttemplateSettingDel.setVisibility(View.VISIBLE);
                        }

                    } else {
                        ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                    }

                } catch (Exception e) {
                    ToastUtils.getInstance(mContext).showMessage("数据解析失败");
                }

                progressDialog.dismiss();
            }
        });
    }


    @OnClick({R.id.iv_wxImg_printtemplate_setting_ticket, R.id.tv_save_printtemplate_setting_ticket, R.id.iv_wxImg_printtemplate_setting_ticket_del})
    public void onViewClicked(View view) {
        // Repeated fast taps are dropped before any branch runs.
        if (UtilBox.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_wxImg_printtemplate_setting_ticket:
                // The picker opens only from the click callback of the storage-permission hint
                // dialog.
                UtilBox.isShowPermissionHint(mContext, "为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(View v) {
                        PictureSelector.create(mContext)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setSelectionMode(SelectModeConfig.SINGLE)
                                .isDisplayCamera(true)
                                .setMaxSelectNum(1)
                                .setMinSelectNum(1)
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        // Single-selection mode is configured, so only the first
                                        // result is read.
                                        Uri imageUrl = Uri.parse(result.get(0).getPath());
                                        // Converts the picker's path to a real file path, because
                                        // uploadWx builds a File from it.
                                        wxImgLocal = UtilBox.getRealFilePath(mContext, imageUrl);

                                        // The preview shows the local file at once, but wxImg
                                        // keeps its old value until an upload succeeds.
                                        GlideUtils.loadImageView(mContext, wxImgLocal, ivWxImg);
                                        ivWxImgPrinttemplateSettingDel.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.tv_save_printtemplate_setting_ticket:
                // With a pending local pick, save is called from the upload's success callback
                // instead of here.
                if (!TextUtils.isEmpty(wxImgLocal)) {
                    uploadWx();
                } else {
                    save();
                }
                break;
            case R.id.iv_wxImg_printtemplate_setting_ticket_del:
                // Clearing both values means the next save skips the upload and sends an empty
                // wxImg.
                wxImg = "";
                wxImgLocal = "";
                ivWxImg.setImageResource(R.mipmap.add_icon_img);
                ivWxImgPrinttemplateSettingDel.setVisibility(View.GONE);
                break;
        }
    }

    private void uploadWx() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/upload");
        File wxImgFile = new File(wxImgLocal);
        // Sent as the multipart part named "file", under the file's own name.
        okhttp.putFile("file", wxImgFile.getName(), wxImgFile);
        okhttp.putCallback(new MyGenericsCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The upload result string becomes the wxImg value, and save() is reached only
                // from this success callback.
                wxImg = data;
                save();
            }
        });
        okhttp.Execute();
    }

    private void save() {
        Map<String, String> params = new HashMap<>();
        // Without a loaded record there is no id to send, so the click does nothing.
        if (data == null) {
            return;
        }
        params.put("id", data.getId());
        // Sends the current text of all three fields, whether or not they were edited.
        params.put("topContent", etTopContent.getText().toString());
        params.put("bottomContent", etBottomContent.getText().toString());
        params.put("topTitle", etTopTitle.getText().toString());
        params.put("isTipSubtotal", isTipSubtotal);
        params.put("wxImg", wxImg);
        // Logs the full parameter map before the request is sent.
        UtilBox.Log("入参==" + params);
        PostFormBuilder builder = OkHttpUtils.post().url(MyUrl.baseUrl + "/api/busPrintTemplateSetting/save");
        builder.params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();

                progressDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                Gson gson = new Gson();
                // As on the load path, a response that cannot be parsed shows a parse failure.
                try {
                    BaseBean baseBean = gson.fromJson(response, BaseBean.class);
                    // Code 0 shows a toast and closes the screen. Any other code keeps the screen
                    // open with the server's message, so the user can try again.
                    if (baseBean.getCode() == 0) {
                        ToastUtils.getInstance(mContext).showMessage("保存成功");
                        finishActivity();
                    } else {
                        ToastUtils.getInstance(mContext).showMessage(baseBean.getMsg());
                    }
                } catch (Exception e) {
                    ToastUtils.getInstance(mContext).showMessage("数据解析失败");
                }

                progressDialog.dismiss();
            }
        });
    }
}
