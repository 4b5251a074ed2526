/*
 * Lets the user create or edit a temporary goods entry: pick a category from a dialog, type a
 * product name and optional unit and remark fields, optionally pick one image, then post the form
 * to the server. onCreate binds the views, shows or hides the ckunit row from the "isShowKC"
 * preference, and calls initEdit, which switches to edit mode when an "itemData" extra is present.
 * In edit mode it fills the fields and keeps id, categoryId and the old product name. On save, a
 * newly picked image is uploaded first and the returned string becomes imgUrl; without one, save
 * runs at once with the loaded imgUrl in edit mode, or an empty one otherwise. A reply with code 0
 * posts a "refreshTemporaryGoods" event and
 * closes the screen.
 */
package com.belvoro.mxj.ui.mine;

import android.Manifest;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.TemporaryGoodsBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.GlideEngine;
import com.belvoro.mxj.utils.GlideUtils;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnDialogClickListener;
import com.belvoro.mxj.utils.click.OnStringClickListener2;
import com.belvoro.mxj.views.DialogListCategory;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * 新增临时商品
 */

public class AddTemporaryGoodsActivity extends BaseActivity {
    /**
     * Shows the chosen category name, not the product name; tapping it opens the category dialog.
     */
    @BindView(R.id.et_name_category)
    TextView etName;
    /**
     * Holds the product name, sent as productName.
     */
    @BindView(R.id.et_onum_category)
    EditText etOnum;
    @BindView(R.id.tv_save_category)
    TextView tvSave;
    @BindView(R.id.iv_img_category)
    ImageView ivImgCategory;
    @BindView(R.id.et_xdunit_category)
    EditText etXdunitCategory;
    @BindView(R.id.et_chunit_category)
    EditText etChunitCategory;
    @BindView(R.id.et_bz3_category)
    EditText etBz3Category;
    @BindView(R.id.et_bz4_category)
    EditText etBz4Category;
    @BindView(R.id.et_bz5_category)
    EditText etBz5Category;
    @BindView(R.id.et_syunit_category)
    EditText etSyunitCategory;
    @BindView(R.id.et_ckunit_category)
    EditText etCkunitCategory;
    @BindView(R.id.et_bz6_category)
    EditText etBz6Category;
    @BindView(R.id.et_bz7_category)
    EditText etBz7Category;
    @BindView(R.id.ll_ckunit_category)
    LinearLayout llCkunitCategory;
    /**
     * Local file path of the image picked on this screen; while empty, save sends the loaded
     * imgUrl, or an empty one in add mode.
     */
    private String imgpath = "";
    /**
     * Taken from itemData in edit mode and replaced by the dialog's pick; it is also passed to the
     * dialog as the current choice.
     */
    String categoryId = "";
    /**
     * Product name as loaded in edit mode, sent as productNameOld so the server still gets the
     * earlier name after etOnum is changed.
     */
    String name = "";
    /**
     * Stays null in add mode and is set only by initEdit; save uses it to choose between add and
     * edit parameters.
     */
    String id ;
    /**
     * Entry being edited; save reads isCash and price from it only when id is non-empty.
     */
    private TemporaryGoodsBean.DataBean.ListBean.ListBeanX itemData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Must follow ButterKnife.bind, because llCkunitCategory is null until binding. Hiding the
        // row does not stop save from sending rukuUnit.
        llCkunitCategory.setVisibility(SharedPreferenceUtil.getBooleanData("isShowKC")?View.VISIBLE:View.GONE);
        initEdit();
    }

    @Override
    public String setTitleText() {
        return "新增";
    }

    @Override
    public int setBaseView() {
        return R.layout.activity_add_temporary_goods;
    }

    @OnClick({R.id.et_name_category, R.id.tv_save_category, R.id.iv_img_category})
    public void onViewClicked(View view) {
        // Drops rapid repeat taps so the dialog, picker or save request does not fire twice.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.et_name_category:
                // The callback sets categoryId and the shown name together, so the id sent always
                // matches the name on screen.
                new DialogListCategory(mContext, categoryId, false, new OnStringClickListener2() {
                    @Override
                    public void onStringClick(String categoryId, String name) {
                        AddTemporaryGoodsActivity.this.categoryId = categoryId;
                        etName.setText(name);
                    }

                });
                break;
            case R.id.iv_img_category:

                // The picker opens only from the dialog callback, after the storage permission
                // hint.
                UtilBox.isShowPermissionHint(mContext, "为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能", new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(View view) {
                        PictureSelector.create(mContext)
                                .openGallery(SelectMimeType.ofImage())
                                .setImageEngine(GlideEngine.createGlideEngine())
                                .setSelectionMode(SelectModeConfig.SINGLE)// 多选 or 单选
                                .isDisplayCamera(true)// 是否显示第一个item是相机入口
                                .setMaxSelectNum(1)// 最大图片选择数量
                                .setMinSelectNum(1)// 最小选择数量
                                .forResult(new OnResultCallbackListener<LocalMedia>() {
                                    @Override
                                    public void onResult(ArrayList<LocalMedia> result) {
                                        //获取uri
                                        Uri vFileUri = Uri.parse(result.get(0).getPath());
                                        // The picker is single-select with a minimum of 1, so
                                        // index 0 is the chosen image; its path is parsed to a Uri
                                        // and resolved to a real file path for the upload.
                                        imgpath = UtilBox.getRealFilePath(mContext, vFileUri);
                                        GlideUtils.loadImageView(mContext, imgpath, ivImgCategory);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.tv_save_category:
                // Only category and product name are required; every unit and remark field may be
                // left empty.
                if (TextUtils.isEmpty(etName.getText().toString().trim())) {
                    showMessage("请选择分类");
                    return;
                }
                if (TextUtils.isEmpty(etOnum.getText().toString().trim())) {
                    showMessage("请输入商品名称");
                    return;
                }
                // No image picked here means no upload, and save gets the loaded imgUrl or an
                // empty one.
                if (TextUtils.isEmpty(imgpath)) {
                    save(itemData != null && itemData.getImgUrl() != null ? itemData.getImgUrl() : "");
                } else {
                    upload();
                }
                break;
        }
    }

    private void initEdit() {
        // Edit mode depends only on the serializable "itemData" extra; without it every field
        // starts empty and id stays null.
        if (getIntent() != null && getIntent().getSerializableExtra("itemData") != null) {
            itemData = (TemporaryGoodsBean.DataBean.ListBean.ListBeanX) getIntent().getSerializableExtra("itemData");
            id = itemData.getId();
            // Title and button text change to show edit mode.
            setTvTitle("编辑");
            tvSave.setText("确认编辑");
            categoryId = itemData.getCategoryId();
            etName.setText(itemData.getCategoryName());
            name = itemData.getProductName();

            etOnum.setText(name);
            // The existing image is only displayed; imgpath stays empty, so save sends this
            // imgUrl unless a new image is picked.
            if (!TextUtils.isEmpty(itemData.getImgUrl()))
                GlideUtils.loadImageView(mContext,
                        itemData.getImgUrl(),
                        ivImgCategory);
            etBz3Category.setText(itemData.getRemarks3());
            etBz4Category.setText(itemData.getRemarks4());
            etBz5Category.setText(itemData.getRemarks5());
            etBz6Category.setText(itemData.getRemarks6());
            etBz7Category.setText(itemData.getRemarks7());
            // chuUnit fills etSyunitCategory and chuhuoUnit fills etChunitCategory; save reads
            // them back with the same pairing.
            etSyunitCategory.setText(itemData.getChuUnit());
            etXdunitCategory.setText(itemData.getXiaUnit());
            etChunitCategory.setText(itemData.getChuhuoUnit());
            etCkunitCategory.setText(itemData.getRukuUnit());

        }
    }

    /**
     * Sends imgpath as multipart field "file"; save runs only in the success callback, so the form
     * post waits for the upload to finish.
     */
    private void upload() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/upload");
        File file = new File(imgpath);
        okhttp.putFile("file", file.getName(), file);
        okhttp.putCallback(new MyGenericsCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // An empty reply stops here: nothing is saved and the screen stays open.
                if (TextUtils.isEmpty(data)) return;
                save(data);
            }
        });
        okhttp.Execute();
    }

    /**
     * Add and edit post to the same endpoint; only the id and productNameOld entries tell them
     * apart.
     */
    private void save(String url) {
        Map<String, String> params = new HashMap<>();
        params.put("categoryId", categoryId);
        // Category and product names go untrimmed; the unit and remark fields are trimmed.
        params.put("categoryName", etName.getText().toString());
        params.put("productName", etOnum.getText().toString());
        params.put("imgUrl", url);
        params.put("remarks3", etBz3Category.getText().toString().trim());
        params.put("remarks4", etBz4Category.getText().toString().trim());
        params.put("remarks5", etBz5Category.getText().toString().trim());
        params.put("remarks6", etBz6Category.getText().toString().trim());
        params.put("remarks7", etBz7Category.getText().toString().trim());
        params.put("xiaUnit", etXdunitCategory.getText().toString().trim());
        params.put("chuUnit", etSyunitCategory.getText().toString().trim());
        params.put("chuhuoUnit", etChunitCategory.getText().toString().trim());
        // Add mode sends isCash "2" and an empty price; edit mode copies both from itemData, since
        // this screen has no inputs for them.
        params.put("isCash", TextUtils.isEmpty(id) ? "2" : itemData.getIsCash());
        params.put("price", TextUtils.isEmpty(id) ? "" : itemData.getPrice());
        params.put("rukuUnit", etCkunitCategory.getText().toString().trim());
        // In edit mode id and the loaded name go along, so the server gets both the old and the
        // new product name.
        if (!TextUtils.isEmpty(id)) {
            params.put("id", id);
            params.put("productNameOld", name);
        }
        UtilBox.Log("添加/编辑" + params);
        OkHttpUtils
                .post()
                .url(MyUrl.baseUrl + "/api/busTemporaryCategoryRelation/save")
                .params(params)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // Cancelled calls are ignored; other failures are reported through
                        // UtilBox.TER.
                        if (call.isCanceled()) {
                            return;
                        }
                        UtilBox.TER(mContext);
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("添加/编辑" + response);
                        // The server message is shown whatever the code; only code 0 notifies
                        // listeners and closes, so on any other code the user stays and can retry.
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        ToastUtils.getInstance(mContext).showMessage(baseBean.getMsg());
                        if (baseBean.getCode() == 0) {
                            EventBus.getDefault().post(new CommonEvent("refreshTemporaryGoods"));
                            finish();
                        }
                    }
                });
    }
}
