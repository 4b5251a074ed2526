/*
 * An Android screen for adding a new goods item or editing an existing one, chosen by whether an
 * "id" extra is present. On start it shows a progress dialog and chains three requests: weight
 * units, then units, then (only when editing) the item record. The last request in the chain
 * dismisses the dialog. The two unit lists feed tag flow layouts, whose taps update the selected
 * weight unit and unit and the price and specification labels. Radio groups keep the packaging,
 * sale, report-visibility and store-visibility fields in step with the UI. Saving checks the
 * required fields, uploads a locally picked image first if there is one, then posts the whole form
 * to the add or update endpoint.
 */
package com.belvoro.mxj.ui.order;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import com.luck.picture.lib.config.SelectModeConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.interfaces.OnResultCallbackListener;
import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;
import com.belvoro.mxj.bean.BaseBean;
import com.belvoro.mxj.bean.CommonEvent;
import com.belvoro.mxj.bean.GoodsDetailsBean;
import com.belvoro.mxj.bean.TongChengBean;
import com.belvoro.mxj.http.CommonOkhttp;
import com.belvoro.mxj.http.MyGenericsCallback;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.GlideEngine;
import com.belvoro.mxj.utils.GlideUtils;
import com.belvoro.mxj.utils.SharedPreferenceUtil;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnDialogClickListener;
import com.belvoro.mxj.views.DialogTongChengSelect;
import com.belvoro.mxj.views.DialogYaWuSelect;
import com.belvoro.mxj.views.MyProgressDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;

import org.greenrobot.eventbus.EventBus;

/**
 * Keeps the form state in string fields that mirror the radio groups and tag selections. save()
 * sends those fields as they are, so any UI change must also update the matching field.
 */
public class AddGoodsActivity extends BaseActivity {
    @BindView(R.id.rb_tingshou_addgoods_new)
    RadioButton rbTingshouAddgoodsNew;
    @BindView(R.id.rg_status_addgoods_new)
    RadioGroup rgStatusAddgoodsNew;
    @BindView(R.id.rb_dingzhuang_addgoods_new)
    RadioButton rbDingzhuangAddgoodsNew;
    @BindView(R.id.rb_sanzhuang_addgoods_new)
    RadioButton rbSanzhuangAddgoodsNew;
    @BindView(R.id.rb_feiding_addgoods_new)
    RadioButton rbFeidingAddgoodsNew;
    @BindView(R.id.iv_img_addgoods_new)
    ImageView ivImgAddgoodsNew;
    @BindView(R.id.tv_save_addgoods_new)
    TextView tvSaveAddgoodsNew;
    @BindView(R.id.tv_tongcheng_addgoods_new)
    TextView tvTongchengAddgoodsNew;
    @BindView(R.id.ll_baodan_bdddxq)
    LinearLayout ll_baodan_bdddxq;
    @BindView(R.id.rb_kejian_addgoods_new)
    RadioButton rbKejianAddgoodsNew;
    @BindView(R.id.rb_bukejian_addgoods_new)
    RadioButton rbbukejianAddgoodsNew;
    @BindView(R.id.rg_baodan_addgoods_new)
    RadioGroup rgBaodanAddgoodsNew;
    @BindView(R.id.ll_guige_addgoods_new)
    LinearLayout llGuigeAddgoodsNew;
    @BindView(R.id.tv_guige_addgoods_new)
    TextView tvGuigeAddgoodsNew;
    @BindView(R.id.et_guige_addgoods_new)
    EditText etGuigeAddgoodsNew;
    @BindView(R.id.ll_danwei_addgoods_new)
    LinearLayout llDanweiAddgoodsNew;
    @BindView(R.id.rg_pf_addgoods_new)
    RadioGroup rgPfAddgoodsNew;
    @BindView(R.id.ll_yawu_addgoods)
    LinearLayout llYawuAddgoods;
    @BindView(R.id.ll_addgoods_pf)
    LinearLayout llAddgoodsPf;

    @BindView(R.id.tv_xiaoshoudanjia_addgoods_new)
    TextView tvXiaoshoudanjiaAddgoodsNew;
    @BindView(R.id.et_name_addgoods_new)
    EditText etNameAddgoodsNew;
    @BindView(R.id.rg_baozhuang_addgoods_new)
    RadioGroup rgBaozhuangAddgoodsNew;
    @BindView(R.id.rb_kaishou_addgoods_new)
    RadioButton rbKaishouAddgoodsNew;
    @BindView(R.id.et_jinhuodanjia_addgoods_new)
    EditText etJinhuodanjiaAddgoodsNew;
    @BindView(R.id.et_xiaoshoudanjia_addgoods_new)
    EditText etXiaoshoudanjiaAddgoodsNew;
    @BindView(R.id.et_jiaqian1_addgoods_new)
    EditText etJiaqian1;
    @BindView(R.id.et_jiaqian2_addgoods_new)
    EditText etJiaqian2;
    @BindView(R.id.et_jiaqian3_addgoods_new)
    EditText etJiaqian3;
    @BindView(R.id.et_jiaqian4_addgoods_new)
    EditText etJiaqian4;
    @BindView(R.id.tv_yawu_addgoods_new)
    TextView tvYaWuAddgoodsNew;
    @BindView(R.id.tv_jinhuodanjia_addgoods_new)
    TextView tvJinhuodanjiaAddgoodsNew;
    @BindView(R.id.tv_fenlei_addgoods_new)
    TextView tvFenleiAddgoodsNew;

    @BindView(R.id.tagFlow_weight_addgoods)
    TagFlowLayout tagFlowWeight;
    @BindView(R.id.tagFlow_unit_addgoods)
    TagFlowLayout tagFlowUnit;

    /**
     * Created and shown in initView, shown again by save(), and dismissed at every end point of
     * each request chain.
     */
    private MyProgressDialog progressDialog;

    /**
     * Empty or null means add mode; any other value means edit mode. It picks the title, whether
     * getData() runs, and whether save() calls the save or the update endpoint.
     */
    private String id;
    /**
     * Set from the loaded record or from the selection dialog. It is sent as collectiveId.
     */
    private String tongchengID = "";
    /**
     * The selected weight unit. The id drives tag highlighting and is sent as baseunitId; the name
     * feeds the price and specification labels and is sent as baseunitName.
     */
    private String zhongliangdanweiID = "", zhongliangdanwei = "";
    /**
     * The selected unit. It is sent as unitId and unitName, and under packaging type 2 its name
     * becomes the price label suffix.
     */
    private String danweiID = "", danwei = "";
    /**
     * The server-relative image path. Display prefixes it with MyUrl.baseUrl, and upload()
     * replaces it with the path the server returns before save() runs.
     */
    private String image = "";
    /**
     * Set from the loaded record or from DialogYaWuSelect, and sent as-is with the form.
     */
    private String busMaterialMortgageId = "";
    private String packagedType = "0";//装包类型:0散装、1非定、2定装
    private String isEnabled = "1";//销售状态:1开售、2停售
    private String isReportShow = "0";//报单是否可见:0不可见、1可见
    /**
     * When false, tag taps are ignored and the name, selector and packaging controls are locked in
     * initView.
     */
    private boolean canEdit = true;

    /**
     * Raw TagAdapters built in initTag(). They must exist before the unit request's callback calls
     * notifyDataChanged on them.
     */
    private TagAdapter tagAdapterWeight, tagAdapterUnit;
    /**
     * Each adapter holds the very list objects below. For that reason the lists are cleared and
     * refilled in place, never reassigned, so the adapters keep seeing the current data.
     */
    private List<TongChengBean.DataBean> listUnit = new ArrayList<>(), listWeight = new ArrayList<>();
    /**
     * Read from the intent in initView. When false they hide the store-visibility section and the
     * DialogYaWuSelect section.
     */
    private boolean role_cash = false, role_store = false;
    /**
     * Set from the loaded record or from the category dialog, and sent as onecategoryId.
     */
    private String onecategoryId = "";
    private String isStore = "1"; //0不可见 1可见
    /**
     * Local file path of an image picked from the gallery. When it is non-empty, saving goes
     * through upload() first; picking an entry in the tongcheng dialog clears it.
     */
    private String imgpath = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife must bind before initView and initTag touch any @BindView field.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // initView starts the unit requests before initTag builds the adapters. Their callbacks
        // later notify those adapters, so both methods must stay in onCreate.
        initView();
        initTag();
    }

    private void initTag() {
        // Each tag's look depends on whether its id equals zhongliangdanweiID. Calling
        // notifyDataChanged after a selection change redraws every tag, so only the selected one
        // shows the green border.
        tagAdapterWeight = new TagAdapter<TongChengBean.DataBean>(listWeight) {
            @Override
            public View getView(FlowLayout parent, int position, TongChengBean.DataBean dataBean) {
                TextView _tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_flowlayout_tv, parent, false);
                // Compares against the stored id rather than a position. The highlight therefore
                // also follows ids set by getData() or by the add-mode defaults.
                if (dataBean.getId().equals(zhongliangdanweiID)) {
                    _tv.setTextColor(getResources().getColor(R.color.green));
                    _tv.setBackgroundResource(R.drawable.bg_green_border_4);
                } else {
                    _tv.setTextColor(getResources().getColor(R.color.c_333));
                    _tv.setBackgroundResource(R.drawable.bg_gray_corner_4);
                }
                _tv.setText(dataBean.getName());
                return _tv;
            }
        };
        tagFlowWeight.setAdapter(tagAdapterWeight);
        tagFlowWeight.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Returning true still consumes the tap. In read-only mode nothing changes, and no
                // default tag selection is applied.
                if (!canEdit) {
                    return true;
                }
                // Stores the tapped weight unit, then rewrites only the labels that use it for the
                // current packaging type.
                zhongliangdanweiID = listWeight.get(position).getId();
                zhongliangdanwei = listWeight.get(position).getName();
                // Types 0 and 1 price per weight unit, so both price labels become "元/" plus its
                // name. Type 2 instead uses the weight unit in the specification label: with "kg"
                // and unit "box" that label reads "kg/box".
                if ("0".equals(packagedType) || "1".equals(packagedType)) {
                    tvXiaoshoudanjiaAddgoodsNew.setText("元/" + zhongliangdanwei);
                    tvJinhuodanjiaAddgoodsNew.setText("元/" + zhongliangdanwei);
                } else if ("2".equals(packagedType)) {
                    tvGuigeAddgoodsNew.setText(zhongliangdanwei + "/" + danwei);
                }
                // Redraws the tags so the new id takes the highlight.
                tagAdapterWeight.notifyDataChanged();
                return true;
            }
        });

        tagAdapterUnit = new TagAdapter<TongChengBean.DataBean>(listUnit) {
            @Override
            public View getView(FlowLayout parent, int position, TongChengBean.DataBean dataBean) {
                TextView _tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_flowlayout_tv, parent, false);
                // Same highlighting rule as the weight tags, keyed on danweiID.
                if (dataBean.getId().equals(danweiID)) {
                    _tv.setTextColor(getResources().getColor(R.color.green));
                    _tv.setBackgroundResource(R.drawable.bg_green_border_4);
                } else {
                    _tv.setTextColor(getResources().getColor(R.color.c_333));
                    _tv.setBackgroundResource(R.drawable.bg_gray_corner_4);
                }
                _tv.setText(dataBean.getName());
                return _tv;
            }
        };
        tagFlowUnit.setAdapter(tagAdapterUnit);
        // Unit taps change labels only under packaging type 2, where prices are per unit. Types 0
        // and 1 just store the selection.
        tagFlowUnit.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (!canEdit) {
                    return true;
                }
                danweiID = listUnit.get(position).getId();
                danwei = listUnit.get(position).getName();
                // Example: weight unit "kg" and a tapped unit "box" give a specification label of
                // "kg/box" and price labels of "元/box".
                if ("2".equals(packagedType)) {
                    tvGuigeAddgoodsNew.setText(zhongliangdanwei + "/" + danwei);
                    tvXiaoshoudanjiaAddgoodsNew.setText("元/" + danwei);
                    tvJinhuodanjiaAddgoodsNew.setText("元/" + danwei);
                }
                tagAdapterUnit.notifyDataChanged();
                return true;
            }
        });
    }

    /**
     * Reads the intent extras, applies role and edit restrictions, starts the request chain, sets
     * the add-mode defaults and then attaches the radio listeners. The order matters: listeners
     * added later do not fire for checks made before them.
     */
    private void initView() {
        progressDialog = new MyProgressDialog(mContext);
        // Shown here and dismissed by whichever request in the chain ends it: a failure, the
        // add-mode branch of the unit request, or getData().
        progressDialog.show();

        id = getIntent().getStringExtra("id");
        canEdit = getIntent().getBooleanExtra("canEdit", true);
        role_store = getIntent().getBooleanExtra("role_store", false);
        if (!role_store) {
            llAddgoodsPf.setVisibility(View.GONE);
        }
        role_cash = getIntent().getBooleanExtra("role_cash", false);
        if (!role_cash) {
            llYawuAddgoods.setVisibility(View.GONE);
        }
        // Only the selector text, the name field and the packaging radios are locked. The price
        // fields and the other groups stay editable.
        if (!canEdit) {
            tvTongchengAddgoodsNew.setClickable(false);
            etNameAddgoodsNew.setFocusable(false);
            etNameAddgoodsNew.setFocusableInTouchMode(false);
            // Disables each child button, so a user cannot change the selection. Programmatic
            // check() calls from getData() still work.
            disableRadioGroup(rgBaozhuangAddgoodsNew);
        }

        // The response arrives asynchronously, so the add-mode defaults below are set before any
        // unit data exists.
        getDataZhongLiangDanWei();

        if (TextUtils.isEmpty(id)) {
            setTvTitle("添加商品");
            // These checks run before the listeners are attached below, so they change nothing but
            // the UI. The field initialisers ("0", "1", "0", "1") remain the values that will be
            // sent.
            rgBaozhuangAddgoodsNew.check(rbSanzhuangAddgoodsNew.getId());
            rgStatusAddgoodsNew.check(rbKaishouAddgoodsNew.getId());
            rgBaodanAddgoodsNew.check(rbKejianAddgoodsNew.getId());
            rgPfAddgoodsNew.check(R.id.rb_kj_addgoods_new);
        } else {
            setTvTitle("编辑商品");
        }

        // Keeps packagedType, the visibility of the unit and specification rows, and the price
        // labels in step with the packaging radio. It also fires when getData() calls check(),
        // which is why getData() sets its labels after checking.
        rgBaozhuangAddgoodsNew.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Bulk (type 0): only the weight unit applies, so both the unit row and the
                // specification row are hidden.
                if (rbSanzhuangAddgoodsNew.getId() == checkedId) {//散装
                    packagedType = "0";
                    llDanweiAddgoodsNew.setVisibility(View.GONE);
                    llGuigeAddgoodsNew.setVisibility(View.GONE);
                    tvXiaoshoudanjiaAddgoodsNew.setText("元/" + zhongliangdanwei);
                    tvJinhuodanjiaAddgoodsNew.setText("元/" + zhongliangdanwei);
                } else if (rbFeidingAddgoodsNew.getId() == checkedId) {//非定
                    packagedType = "1";
                    llDanweiAddgoodsNew.setVisibility(View.VISIBLE);
                    llGuigeAddgoodsNew.setVisibility(View.GONE);
                    tvXiaoshoudanjiaAddgoodsNew.setText("元/" + zhongliangdanwei);
                    tvJinhuodanjiaAddgoodsNew.setText("元/" + zhongliangdanwei);
                } else if (rbDingzhuangAddgoodsNew.getId() == checkedId) {//定装
                    packagedType = "2";
                    llDanweiAddgoodsNew.setVisibility(View.VISIBLE);
                    llGuigeAddgoodsNew.setVisibility(View.VISIBLE);
                    tvGuigeAddgoodsNew.setText(zhongliangdanwei + "/" + danwei);
                    tvXiaoshoudanjiaAddgoodsNew.setText("元/" + danwei);
                    tvJinhuodanjiaAddgoodsNew.setText("元/" + danwei);
                }
            }
        });

        // Only the two known buttons change isEnabled; any other id leaves it as it was.
        rgStatusAddgoodsNew.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rbKaishouAddgoodsNew.getId() == checkedId) {//开售
                    isEnabled = "1";
                } else if (rbTingshouAddgoodsNew.getId() == checkedId) {//停售
                    isEnabled = "2";
                }
            }
        });

        // Keeps isReportShow in step with the radio. Note that the weight response and getData()
        // also set the field directly alongside their check() calls.
        rgBaodanAddgoodsNew.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rbKejianAddgoodsNew.getId() == checkedId) {//可见
                    isReportShow = "1";
                } else if (rbbukejianAddgoodsNew.getId() == checkedId) {//不可见
                    isReportShow = "0";
                }
            }
        });

        // Uses raw resource ids because these two buttons have no bound fields.
        rgPfAddgoodsNew.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb_kj_addgoods_new) {//可见
                    isStore = "1";
                } else if (checkedId == R.id.rb_bkj_addgoods_new) {//不可见
                    isStore = "0";
                }
            }
        });


    }
    /*禁用掉radiogroup中所有的子view
       设置RadioGroup中的所有子元素不可选
*/

    public void disableRadioGroup(RadioGroup radioGroup) {
        // Disables the direct children only, which is enough when the buttons sit straight inside
        // the group.
        for (int i = 0; i < radioGroup.getChildCount(); i++) {
            radioGroup.getChildAt(i).setEnabled(false);
        }
    }

    /*******************************************************************************
     * 重量单位
     * 网
     */
    private void getDataZhongLiangDanWei() {
        // Scoped to the company id stored in SharedPreferenceUtil.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        UtilBox.Log("重量单位" + params);
        // The request is tagged with mContext. A cancelled call then reaches onError with
        // isCanceled() true and shows no error notice.
        OkHttpUtils
                .post()
                .url(MyUrl.baseUrl + "/api/bus-material/selectWeight")
                .params(params)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e,
                                        int id) {
                        // Any failure ends the chain here: the dialog closes, and the unit request
                        // and getData() never run.
                        progressDialog.dismiss();
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("重量单位" + response);
                        try {
                            // A Gson failure, or a null field reached below, is caught and ends
                            // with the parse-failure toast and the dialog closed.
                            TongChengBean listBean = new Gson().fromJson(response, TongChengBean.class);
                            if (listBean.getCode() == 0) {
                                // The response also says whether the report role is granted. That
                                // decides whether the report section shows and resets isReportShow
                                // to "1" or "0".
                                if (listBean.getHasRoleMap().isRole_report()) {
                                    ll_baodan_bdddxq.setVisibility(View.VISIBLE);
                                    rgBaodanAddgoodsNew.check(rbKejianAddgoodsNew.getId());//可见
                                    isReportShow = "1";
                                } else {
                                    ll_baodan_bdddxq.setVisibility(View.GONE);
                                    isReportShow = "0";
                                }
                                // The list is refilled in place but not redrawn here. The weight
                                // tags are redrawn later, by the add-mode default branch or by
                                // getData().
                                listWeight.clear();
                                listWeight.addAll(listBean.getData());
                                // Chains to the unit request; the dialog stays open until that
                                // request finishes.
                                getDataDanWei();
                            } else {
                                // A non-zero code stops the chain and shows the server message.
                                progressDialog.dismiss();
                                ToastUtils.getInstance(mContext).showMessage(listBean.getMsg());
                            }
                        } catch (Exception e) {
                            progressDialog.dismiss();
                            ToastUtils.getInstance(mContext).showMessage("数据解析失败");
                        }
                    }
                });
    }

    /*******************************************************************************
     * 单位
     * 网
     */
    private void getDataDanWei() {
        // Second step of the chain. It runs only after the weight units have loaded successfully.
        HashMap<String, String> params = new HashMap<String, String>();
        params.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        UtilBox.Log("单位" + params);
        OkHttpUtils
                .post()
                .url(MyUrl.baseUrl + "/api/bus-material/selectUnit")
                .params(params)
                .tag(mContext)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e,
                                        int id) {
                        progressDialog.dismiss();
                        if (!call.isCanceled()) {
                            UtilBox.TER(mContext);
                        }
                    }

                    @Override
                    public void onResponse(String response, int id1) {
                        UtilBox.Log("单位" + response);
                        try {
                            TongChengBean listBean = new Gson().fromJson(response, TongChengBean.class);
                            if (listBean.getCode() == 0) {
                                // Refilled in place for the same adapter-sharing reason as
                                // listWeight.
                                listUnit.clear();
                                listUnit.addAll(listBean.getData());
                                tagAdapterUnit.notifyDataChanged();

                                // In edit mode the chain continues to getData(), which picks the
                                // saved units. In add mode the first entry of each list becomes
                                // the default here.
                                if (!TextUtils.isEmpty(id)) {
                                    getData();
                                } else {
                                    // With an empty weight list nothing is selected and
                                    // zhongliangdanwei stays "", so the price labels keep their
                                    // layout text.
                                    if (listWeight.size() > 0) {
                                        zhongliangdanweiID = listWeight.get(0).getId();
                                        zhongliangdanwei = listWeight.get(0).getName();
                                        tagAdapterWeight.notifyDataChanged();
                                        tvXiaoshoudanjiaAddgoodsNew.setText("元/" + listWeight.get(0).getName());
                                        tvJinhuodanjiaAddgoodsNew.setText("元/" + listWeight.get(0).getName());
                                    }
                                    // Picks the first unit but does not touch the labels, because
                                    // the default packaging type 0 does not show the unit.
                                    if (listUnit.size() > 0) {
                                        danweiID = listUnit.get(0).getId();
                                        danwei = listUnit.get(0).getName();
                                        tagAdapterUnit.notifyDataChanged();
                                    }
                                    // End of the add-mode chain.
                                    progressDialog.dismiss();
                                }
                            } else {
                                progressDialog.dismiss();
                                ToastUtils.getInstance(mContext).showMessage(listBean.getMsg());
                            }
                        } catch (Exception e) {
                            progressDialog.dismiss();
                            ToastUtils.getInstance(mContext).showMessage("数据解析失败");
                        }
                    }
                });
    }

    /**
     * Last step of the edit chain. It fills every control and field from the saved record, then
     * closes the dialog whatever the outcome.
     */
    private void getData() {
        HashMap<String, String> params = new HashMap<String, String>();
        // Guards against null even though this method runs only when id is non-empty.
        params.put("id", id == null ? "" : id);
        UtilBox.Log("商品信息" + params);
        OkHttpUtils
                .post()
                .url(MyUrl.baseUrl + "/api/bus-material/selectMaterialById")
                .params(params)
                .build()
                .execute(new StringCallback() {

                    // Unlike the unit requests, a failure here only logs and closes the dialog,
                    // showing no message.
                    @Override
                    public void onError(Call call, Exception e,
                                        int id) {
                        progressDialog.dismiss();
                        e.printStackTrace();
                        UtilBox.Log("商品信息" + e.toString());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("商品信息" + response);
                        try {
                            GoodsDetailsBean listBean = new Gson().fromJson(response, GoodsDetailsBean.class);
                            if (listBean.getCode() == 0) {
                                // The report visibility comes from the record when the role allows
                                // it, and is forced to "0" otherwise.
                                if (listBean.getHasRoleMap().isRole_report()) {
                                    ll_baodan_bdddxq.setVisibility(View.VISIBLE);
                                    if (listBean.getData().getIsReportShow() == 1) {
                                        rgBaodanAddgoodsNew.check(rbKejianAddgoodsNew.getId());//可见
                                        isReportShow = "1";
                                    } else {
                                        rgBaodanAddgoodsNew.check(rbbukejianAddgoodsNew.getId());//不可见
                                        isReportShow = "0";
                                    }
                                } else {
                                    ll_baodan_bdddxq.setVisibility(View.GONE);
                                    isReportShow = "0";
                                }
                                // Restores the selector id and name without opening the dialog.
                                tongchengID = listBean.getData().getCollectiveId();
                                tvTongchengAddgoodsNew.setText(listBean.getData().getCollectiveName());
                                busMaterialMortgageId = listBean.getData().getBusMaterialMortgageId();
                                tvYaWuAddgoodsNew.setText(listBean.getData().getBusMaterialMortgageName());
                                // imgpath is left untouched, so the server image is kept unless
                                // the user picks a new one.
                                image = listBean.getData().getImages();
                                GlideUtils.loadImageView(mContext, MyUrl.baseUrl + image, ivImgAddgoodsNew);
                                etNameAddgoodsNew.setText(listBean.getData().getName());

                                // check() below fires the packaging listener. That listener sets
                                // packagedType again to the same value and writes labels from the
                                // old unit names, so each branch sets its own rows and labels
                                // after the check.
                                packagedType = listBean.getData().getPackagedType();//装包类型:0散装、1非定、2定装
                                // Labels come straight from the record's names rather than from
                                // zhongliangdanwei and danwei, which still hold their add-mode
                                // values here.
                                if ("0".equals(packagedType)) {//散装
                                    rgBaozhuangAddgoodsNew.check(R.id.rb_sanzhuang_addgoods_new);
                                    llDanweiAddgoodsNew.setVisibility(View.GONE);
                                    llGuigeAddgoodsNew.setVisibility(View.GONE);
                                    tvXiaoshoudanjiaAddgoodsNew.setText("元/" + listBean.getData().getBaseunitName());
                                    tvJinhuodanjiaAddgoodsNew.setText("元/" + listBean.getData().getBaseunitName());
                                } else if ("1".equals(packagedType)) {//非定
                                    rgBaozhuangAddgoodsNew.check(R.id.rb_feiding_addgoods_new);
                                    llDanweiAddgoodsNew.setVisibility(View.VISIBLE);
                                    llGuigeAddgoodsNew.setVisibility(View.GONE);
                                    danweiID = listBean.getData().getUnitId();
                                    danwei = listBean.getData().getUnitName();
                                    tagAdapterUnit.notifyDataChanged();
                                    tvXiaoshoudanjiaAddgoodsNew.setText("元/" + listBean.getData().getBaseunitName());
                                    tvJinhuodanjiaAddgoodsNew.setText("元/" + listBean.getData().getBaseunitName());
                                } else if ("2".equals(packagedType)) {//定装
                                    rgBaozhuangAddgoodsNew.check(R.id.rb_dingzhuang_addgoods_new);
                                    llDanweiAddgoodsNew.setVisibility(View.VISIBLE);
                                    llGuigeAddgoodsNew.setVisibility(View.VISIBLE);
                                    danweiID = listBean.getData().getUnitId();
                                    danwei = listBean.getData().getUnitName();
                                    tagAdapterUnit.notifyDataChanged();
                                    etGuigeAddgoodsNew.setText(listBean.getData().getSpecification());
                                    tvGuigeAddgoodsNew.setText(listBean.getData().getBaseunitName() + "/" + listBean.getData().getUnitName());
                                    tvXiaoshoudanjiaAddgoodsNew.setText("元/" + listBean.getData().getUnitName());
                                    tvJinhuodanjiaAddgoodsNew.setText("元/" + listBean.getData().getUnitName());
                                }

                                // A numeric value becomes its string: 2 gives "2", which checks
                                // the stop-sale button.
                                isEnabled = listBean.getData().getIsEnabled() + "";
                                if ("1".equals(isEnabled)) {//开售
                                    rgStatusAddgoodsNew.check(R.id.rb_kaishou_addgoods_new);
                                } else if ("2".equals(isEnabled)) {//停售
                                    rgStatusAddgoodsNew.check(R.id.rb_tingshou_addgoods_new);
                                }

                                // Overwrites the value set in the report-role branch above,
                                // whatever the role, and checks the radio to match.
                                isReportShow = listBean.getData().getIsReportShow() + "";
                                if ("1".equals(isReportShow)) {//可见
                                    rgBaodanAddgoodsNew.check(rbKejianAddgoodsNew.getId());
                                } else {//不可见
                                    rgBaodanAddgoodsNew.check(rbbukejianAddgoodsNew.getId());
                                }

                                // Set after the packaging block, so the weight tag highlight moves
                                // to the saved weight unit once it is redrawn.
                                zhongliangdanweiID = listBean.getData().getBaseunitId();
                                zhongliangdanwei = listBean.getData().getBaseunitName();
                                tagAdapterWeight.notifyDataChanged();

                                etXiaoshoudanjiaAddgoodsNew.setText(listBean.getData().getSellingPrice());
                                etJinhuodanjiaAddgoodsNew.setText(listBean.getData().getStockPrice());
                                // A null extra price becomes an empty field rather than the text
                                // "null".
                                etJiaqian1.setText(listBean.getData().getParam1() == null ? "" : listBean.getData().getParam1());
                                etJiaqian2.setText(listBean.getData().getParam2() == null ? "" : listBean.getData().getParam2());
                                etJiaqian3.setText(listBean.getData().getParam3() == null ? "" : listBean.getData().getParam3());
                                etJiaqian4.setText(listBean.getData().getParam4() == null ? "" : listBean.getData().getParam4());

                                // Only "0" and "1" check a button. Any other value is still kept
                                // in isStore and sent on save.
                                isStore = listBean.getData().getIsStore();
                                if (isStore.equals("0")) {
                                    rgPfAddgoodsNew.check(R.id.rb_bkj_addgoods_new);
                                } else if (isStore.equals("1")) {
                                    rgPfAddgoodsNew.check(R.id.rb_kj_addgoods_new);
                                }

                                tvFenleiAddgoodsNew.setText(listBean.getData().getOnecategoryName());
                                onecategoryId = listBean.getData().getOnecategoryId();
                            } else {
                                ToastUtils.getInstance(mContext).showMessage(listBean.getMsg());
                            }
                        } catch (Exception e) {
                            ToastUtils.getInstance(mContext).showMessage("数据解析失败");
                        }
                        // Runs after success, a server error or a parse failure, so the dialog
                        // always closes once the record request answers.
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Posts the whole form. It is called directly from the save click, or from upload() once the
     * new image path has been stored in image.
     */
    private void save() {
        String url = "";
        // The endpoint follows add or edit mode; the same field set is sent to both.
        if (TextUtils.isEmpty(id)) {//添加
            url = "/api/bus-material/saveMaterial";
        } else {//编辑
            url = "/api/bus-material/updateMaterial";
        }
        progressDialog.show();

        HashMap<String, String> params = new HashMap<String, String>();
        params.put("companyId", SharedPreferenceUtil.getStringData("companyId"));
        // Add mode sends an empty id.
        params.put("id", TextUtils.isEmpty(id) ? "" : id);
        params.put("collectiveName", tvTongchengAddgoodsNew.getText().toString().trim());
        params.put("collectiveId", tongchengID);
        // When upload() ran first, this holds the path it returned; otherwise it is the loaded or
        // selected server path.
        params.put("image", image);
        params.put("packagedType", packagedType);//装包类型:0散装、1非定、2定装
        params.put("name", etNameAddgoodsNew.getText().toString().trim());
        params.put("isEnabled", isEnabled);//销售状态:1开售、2停售
        params.put("isReportShow", isReportShow);//报单是否可见 0不可见 1可见
        // The ids and names come from the tag selections. Under types 0 and 1 the unit values are
        // still sent even though the unit row does not apply.
        params.put("baseunitId", zhongliangdanweiID);
        params.put("busMaterialMortgageId", busMaterialMortgageId);
        params.put("baseunitName", zhongliangdanwei);
        params.put("unitId", danweiID);
        params.put("unitName", danwei);
        params.put("specification", etGuigeAddgoodsNew.getText().toString().trim());
        params.put("sellingPrice", etXiaoshoudanjiaAddgoodsNew.getText().toString().trim());
        params.put("stockPrice", etJinhuodanjiaAddgoodsNew.getText().toString().trim());
        params.put("param1", etJiaqian1.getText().toString().trim());
        params.put("param2", etJiaqian2.getText().toString().trim());
        params.put("param3", etJiaqian3.getText().toString().trim());
        params.put("param4", etJiaqian4.getText().toString().trim());
        params.put("onecategoryId", onecategoryId);
        params.put("isStore", isStore);
        UtilBox.Log("添加商品" + params);
        OkHttpUtils
                .post()
                .url(MyUrl.baseUrl + url)
                .params(params)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e,
                                        int id) {
                        e.printStackTrace();
                        UtilBox.Log("添加商品" + e.toString());
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        UtilBox.Log("添加商品" + response);
                        // On code 0 it shows the success toast and posts a "RefreshGoodsList"
                        // CommonEvent so EventBus subscribers can reload. It then finishes this
                        // screen; otherwise the server message is shown and the form stays open.
                        BaseBean baseBean = new Gson().fromJson(response, BaseBean.class);
                        if (baseBean.getCode() == 0) {
                            ToastUtils.getInstance(mContext).showMessage("保存成功");
                            EventBus.getDefault().post(new CommonEvent("RefreshGoodsList"));
                            finishActivity();
                        } else {
                            ToastUtils.getInstance(mContext).showMessage(baseBean.getMsg());
                        }
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Handles the image, category, save, selector and DialogYaWuSelect taps. UtilBox.isFastClick()
     * drops repeated taps first.
     */
    @OnClick({R.id.tv_tongcheng_addgoods_new, R.id.tv_save_addgoods_new, R.id.iv_img_addgoods_new, R.id.tv_fenlei_addgoods_new, R.id.tv_yawu_addgoods_new})
    public void onViewClicked(View view) {
        if (UtilBox.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.iv_img_addgoods_new://商品图片
                // The gallery opens from the hint dialog's click callback, which is given the
                // storage permission name to check.
                UtilBox.isShowPermissionHint(mContext,
                        "为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能",
                        new OnDialogClickListener() {
                            @Override
                            public void onDialogClick(View view) {
                                // Single-select from images, with a camera entry. The min and max
                                // are both 1, so a result holds exactly one item.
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
                                                // The picked path is parsed as a Uri and turned into
                                                // a real file path, which upload() later reads.
                                                Uri uri = Uri.parse(result.get(0).getPath());
                                                imgpath = UtilBox.getRealFilePath(mContext, uri);
                                                // Only previews the local file. image still holds
                                                // the old server path until upload() succeeds.
                                                GlideUtils.loadImageView(mContext, imgpath, ivImgAddgoodsNew);
                                            }

                                            @Override
                                            public void onCancel() {

                                            }
                                        });
                            }
                        },
                        "android.permission.WRITE_EXTERNAL_STORAGE");
                break;
            case R.id.tv_fenlei_addgoods_new://分类
                // Opens DialogTongChengSelect in "FL" mode. The chosen id and name replace the
                // category fields; the returned image is ignored.
                new DialogTongChengSelect(mContext, onecategoryId, tvFenleiAddgoodsNew.getText().toString(), "", "FL", new DialogTongChengSelect.OnStringClickListener() {
                    @Override
                    public void onStringClick(String id, String name, String img) {
                        onecategoryId = id;
                        tvFenleiAddgoodsNew.setText(name);
                    }
                });
                break;
            // Checks in order the name, the specification (only for type 2) and the selling price;
            // the first empty one shows its toast and stops. The purchase price and extra prices
            // are optional.
            case R.id.tv_save_addgoods_new://保存
                if (TextUtils.isEmpty(etNameAddgoodsNew.getText().toString().trim())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入商品名称");
                    return;
                }
                if ("2".equals(packagedType)) {
                    if (TextUtils.isEmpty(etGuigeAddgoodsNew.getText().toString().trim())) {
                        ToastUtils.getInstance(mContext).showMessage("请输入规格");
                        return;
                    }
                }
                if (TextUtils.isEmpty(etXiaoshoudanjiaAddgoodsNew.getText().toString().trim())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入销售单价");
                    return;
                }
                // A locally picked image must be uploaded first so its server path can go into the
                // form. Otherwise the current image path is saved directly.
                if (!TextUtils.isEmpty(imgpath)) {//手动上传了图片----------上传成功后---------执行保存接口
                    upload();
                } else {
                    save();
                }
                break;
            case R.id.tv_tongcheng_addgoods_new://商品选择
                // "TC" mode passes the current id and image. Picking an entry overwrites the
                // product name field and replaces the image with the entry's server image.
                new DialogTongChengSelect(mContext, tongchengID, tvTongchengAddgoodsNew.getText().toString(), image, "TC", new DialogTongChengSelect.OnStringClickListener() {
                    @Override
                    public void onStringClick(String id, String name, String img) {
                        // Clearing this keeps save() from uploading an older local pick over the
                        // image chosen here.
                        imgpath = "";//清空上面手动选择的照片
                        tongchengID = id;
                        image = img;
                        tvTongchengAddgoodsNew.setText(name);
                        etNameAddgoodsNew.setText(name);
                        GlideUtils.loadImageView(mContext, MyUrl.baseUrl + image, ivImgAddgoodsNew);
                    }
                });
                break;
            case R.id.tv_yawu_addgoods_new://押物
                // Stores the chosen id and shows its name; nothing else changes.
                new DialogYaWuSelect(mContext, busMaterialMortgageId, tvYaWuAddgoodsNew.getText().toString(), new DialogYaWuSelect.OnStringClickListener() {
                    @Override
                    public void onStringClick(String id, String name) {
                        busMaterialMortgageId = id;
                        tvYaWuAddgoodsNew.setText(name);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Uploads the file at imgpath through CommonOkhttp. Only the success callback continues to
     * save(), so a failed upload never saves the form.
     */
    private void upload() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/sys/fileUpload");
        // The file's own name is used as the multipart file name.
        okhttp.putFile("file", new File(imgpath).getName(), new File(imgpath));
        okhttp.putCallback(new MyGenericsCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The returned path replaces image before save() reads it into the form.
                image = data;
                save();
            }
        });
        okhttp.Execute();
    }

    /**
     * Layout resource this screen provides to BaseActivity.
     */
    @Override
    public int setBaseView() {
        return R.layout.fragment_addgoods_new;
    }

    /**
     * Base title text; initView separately sets the add or edit title through setTvTitle.
     */
    @Override
    public String setTitleText() {
        return "商品";
    }
}
