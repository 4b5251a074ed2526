/*
 * Edits the print settings of one template: it loads the stored setting for the template id passed
 * in the intent, fills text fields and radio groups from it, lets the user change them and pick or
 * clear two images, then posts everything back. Radio group choices are copied into string fields
 * such as topAlign, holding codes like "1", "2" or "3", by listeners. save reads those fields
 * together with the live text fields. onCreate binds the views, and initView shows a progress
 * dialog and registers the listeners before getData loads the record into data, which save needs
 * for its id. Pressing save starts a chain: upload a newly picked wx image, then a zfb image, then
 * save, each step started from the previous step's success callback.
 */
package com.belvoro.mxj.ui.sharetemplate;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.belvoro.mxj.views.DialogCurrencySelect;
import com.belvoro.mxj.views.MyProgressDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * The screen's layout comes from setBaseView and its title from setTitleText; views are injected
 * by ButterKnife in onCreate, so no bound field may be used before that bind call.
 */
public class ShareTemplateSettingActivity extends BaseActivity {
    @Override
    public String setTitleText() {
        // The title is the fixed prefix followed by the "title" extra from the launching intent,
        // so the caller decides the suffix shown.
        return "打印设置-"+getIntent().getStringExtra("title");
    }

    /**
     * Each choice setting below pairs a RadioGroup with its buttons; initView's listeners compare
     * the checked id against these button ids to turn a selection into a code string.
     */
    @BindView(R.id.et_topContent_printtemplate_setting)
    EditText etTopContent;
    @BindView(R.id.rg_topAlign_printtemplate_setting)
    RadioGroup rgTopAlign;
    @BindView(R.id.rb_topAlign1_printtemplate_setting)
    RadioButton rbTopAlign1;
    @BindView(R.id.rb_topAlign2_printtemplate_setting)
    RadioButton rbTopAlign2;
    @BindView(R.id.rb_topAlign3_printtemplate_setting)
    RadioButton rbTopAlign3;

    @BindView(R.id.et_bottomContent_printtemplate_setting)
    EditText etBottomContent;
    @BindView(R.id.rg_bottomAlign_printtemplate_setting)
    RadioGroup rgBottomAlign;
    @BindView(R.id.rb_bottomAlign1_printtemplate_setting)
    RadioButton rbBottomAlign1;
    @BindView(R.id.rb_bottomAlign2_printtemplate_setting)
    RadioButton rbBottomAlign2;
    @BindView(R.id.rb_bottomAlign3_printtemplate_setting)
    RadioButton rbBottomAlign3;

    @BindView(R.id.et_topTitle_printtemplate_setting)
    EditText etTopTitle;
    @BindView(R.id.rg_topSpanCount_printtemplate_setting)
    RadioGroup rgTopSpanCount;
    @BindView(R.id.rb_topSpanCount1_printtemplate_setting)
    RadioButton rbTopSpanCount1;
    @BindView(R.id.rb_topSpanCount2_printtemplate_setting)
    RadioButton rbTopSpanCount2;
    @BindView(R.id.rb_topSpanCount3_printtemplate_setting)
    RadioButton rbTopSpanCount3;
    /**
     * Table line height is one of the two text fields that the save button requires to be
     * non-blank.
     */
    @BindView(R.id.et_lineHeight_printtemplate_setting)
    EditText etLineHeight;

    @BindView(R.id.rg_tableGoodsSpanCount_printtemplate_setting)
    RadioGroup rgTableGoodsSpanCount;
    @BindView(R.id.rb_tableGoodsSpanCount1_printtemplate_setting)
    RadioButton rbTableGoodsSpanCount1;
    @BindView(R.id.rb_tableGoodsSpanCount2_printtemplate_setting)
    RadioButton rbTableGoodsSpanCount2;
    @BindView(R.id.rg_tableGoodsOrientation_printtemplate_setting)
    RadioGroup rgTableGoodsOrientation;
    @BindView(R.id.rb_tableGoodsOrientation1_printtemplate_setting)
    RadioButton rbTableGoodsOrientation1;
    @BindView(R.id.rb_tableGoodsOrientation2_printtemplate_setting)
    RadioButton rbTableGoodsOrientation2;

    @BindView(R.id.rg_deliveryTimeSet_printtemplate_setting)
    RadioGroup rgDeliveryTimeSet;
    @BindView(R.id.rb_deliveryTimeSet1_printtemplate_setting)
    RadioButton rbDeliveryTimeSet1;
    @BindView(R.id.rb_deliveryTimeSet2_printtemplate_setting)
    RadioButton rbDeliveryTimeSet2;

    @BindView(R.id.et_topTitleFontsize_printtemplate_setting)
    EditText etTopTitleFontsize;
    /**
     * Title line height is the other field that must be non-blank before saving.
     */
    @BindView(R.id.et_topTitleLineheight_printtemplate_setting)
    EditText etTopTitleLineheight;
    @BindView(R.id.et_topContentFontsize_printtemplate_setting)
    EditText etTopContentFontsize;
    @BindView(R.id.et_topAllLineheight_printtemplate_setting)
    EditText etTopAllLineheight;
    @BindView(R.id.et_bottomContentFontsize_printtemplate_setting)
    EditText etBottomContentFontsize;
    @BindView(R.id.et_bottomAllLineheight_printtemplate_setting)
    EditText etBottomAllLineheight;

    @BindView(R.id.rg_moneyFormatType_printtemplate_setting)
    RadioGroup rgMoneyFormatType;
    @BindView(R.id.rb_moneyFormatType1_printtemplate_setting)
    RadioButton rbMoneyFormatType1;
    @BindView(R.id.rb_moneyFormatType2_printtemplate_setting)
    RadioButton rbMoneyFormatType2;
    @BindView(R.id.rg_moneySignType_printtemplate_setting)
    RadioGroup rgMoneySignType;
    @BindView(R.id.rb_moneySignType1_printtemplate_setting)
    RadioButton rbMoneySignType1;
    @BindView(R.id.rb_moneySignType2_printtemplate_setting)
    RadioButton rbMoneySignType2;
    /**
     * Shows the chosen currency; tapping it opens the currency dialog, and its text is set both by
     * getData and by that dialog.
     */
    @BindView(R.id.tv_currencyId_printtemplate_setting)
    TextView tvCurrencyId;
    @BindView(R.id.rg_placeOrderUnitType_printtemplate_setting)
    RadioGroup rgPlaceOrderUnitType;
    @BindView(R.id.rb_placeOrderUnitType1_printtemplate_setting)
    RadioButton rbPlaceOrderUnitType1;
    @BindView(R.id.rb_placeOrderUnitType2_printtemplate_setting)
    RadioButton rbPlaceOrderUnitType2;
    @BindView(R.id.rg_realitySellUnitType_printtemplate_setting)
    RadioGroup rgRealitySellUnitType;
    @BindView(R.id.rb_realitySellUnitType1_printtemplate_setting)
    RadioButton rbRealitySellUnitType1;
    @BindView(R.id.rb_realitySellUnitType2_printtemplate_setting)
    RadioButton rbRealitySellUnitType2;
    @BindView(R.id.rg_isPrintNumberShow_printtemplate_setting)
    RadioGroup rgIsPrintNumberShow;
    @BindView(R.id.rb_isPrintNumberShow1_printtemplate_setting)
    RadioButton rbIsPrintNumberShow1;
    @BindView(R.id.rb_isPrintNumberShow2_printtemplate_setting)
    RadioButton rbIsPrintNumberShow2;

    @BindView(R.id.rg_isTipSubtotal_printtemplate_setting)
    RadioGroup rgIsTipSubtotal;
    @BindView(R.id.rb_isTipSubtotal1_printtemplate_setting)
    RadioButton rbIsTipSubtotal1;
    @BindView(R.id.rb_isTipSubtotal2_printtemplate_setting)
    RadioButton rbIsTipSubtotal2;
    /**
     * Each image view has a matching delete icon; the icon is made visible only while the view
     * holds a loaded or picked image.
     */
    @BindView(R.id.iv_wxImg_printtemplate_setting)
    ImageView ivWxImg;
    @BindView(R.id.iv_wxImg_printtemplate_setting_del)
    ImageView ivWxImgPrinttemplateSettingDel;
    @BindView(R.id.iv_zfbImg_printtemplate_setting)
    ImageView ivZfbImg;
    @BindView(R.id.iv_zfbImg_printtemplate_setting_del)
    ImageView ivZfbImgPrinttemplateSettingDel;

    /**
     * The save text triggers validation and then the upload and save chain in onViewClicked.
     */
    @BindView(R.id.tv_save_printtemplate_setting)
    TextView tvSave;

/**
 * Currency id sent by save; it stays empty until getData fills it or the dialog picks one, and the
 * save button refuses to continue while it is empty.
 */
private String currencyId="";


/**
 * Row of empty-line settings; it is hidden right after binding and nothing else in this screen
 * shows it.
 */
@BindView(R.id.ll_emptylines_printtemplate_setting)
    LinearLayout llEmptylinesPrinttemplateSetting;

/**
 * Setting record returned by getData; it stays null if the request fails, the response cannot be
 * parsed, or the code is non-zero, and save takes the record id from it.
 */
private BusPrintTemplateSetting data;


    /**
     * The order here matters: views are bound first, listeners are registered in initView, and
     * only then does getData start the request whose response drives those listeners.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);

        // Hidden after binding, so the layout's own visibility for this row does not matter.
        llEmptylinesPrinttemplateSetting.setVisibility(View.GONE);

        initView();
        getData();
    }

/**
 * One dialog shared by the load and save paths; getData's callbacks and save's callbacks both
 * dismiss it.
 */
private MyProgressDialog progressDialog;
/**
 * Template id read from the intent in initView and sent as the only parameter of getData.
 */
private String templateId;
    private void initView() {
        // The dialog is shown before the load request starts, and getData dismisses it on error
        // and after handling any response.
        progressDialog=new MyProgressDialog(mContext);
        progressDialog.show();

        // This must run before getData, which puts templateId into the request map.
        templateId=getIntent().getStringExtra("templateId");

        // These listeners are registered before getData, so the check calls in getData's response
        // handler also fire them and set the code fields the same way a user tap does.
        rgTopAlign.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // For example, checking rbTopAlign2, by tap or by rgTopAlign.check, sets topAlign
                // to "2"; an id that matches none of the three buttons leaves topAlign unchanged.
                if(rbTopAlign1.getId()==i){
                    topAlign="1";
                }else if(rbTopAlign2.getId()==i){
                    topAlign="2";
                }else if(rbTopAlign3.getId()==i){
                    topAlign="3";
                }
            }
        });
        rgBottomAlign.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if(rbBottomAlign1.getId()==i){
                    bottomAlign="1";
                }else if(rbBottomAlign2.getId()==i){
                    bottomAlign="2";
                }else if(rbBottomAlign3.getId()==i){
                    bottomAlign="3";
                }
            }
        });
        // Top span count has three choices mapped to "1", "2" and "3", like the alignment groups.
        rgTopSpanCount.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if(rbTopSpanCount1.getId()==i){
                    topSpanCount="1";
                }else if(rbTopSpanCount2.getId()==i){
                    topSpanCount="2";
                }else if(rbTopSpanCount3.getId()==i){
                    topSpanCount="3";
                }
            }
        });
        // This group and the ones after it have only two buttons, mapped to "1" and "2".
        rgTableGoodsSpanCount.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if(rbTableGoodsSpanCount1.getId()==i){
                    tableGoodsSpanCount="1";
                }else if(rbTableGoodsSpanCount2.getId()==i){
                    tableGoodsSpanCount="2";
                }
            }
        });
        rgTableGoodsOrientation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if(rbTableGoodsOrientation1.getId()==i){
                    tableGoodsOrientation="1";
                }else if(rbTableGoodsOrientation2.getId()==i){
                    tableGoodsOrientation="2";
                }
            }
        });
        rgDeliveryTimeSet.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if(rbDeliveryTimeSet1.getId()==i){
                    deliveryTimeSet="1";
                }else if(rbDeliveryTimeSet2.getId()==i){
                    deliveryTimeSet="2";
                }
            }
        });
        rgMoneyFormatType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if(rbMoneyFormatType1.getId()==i){
                    moneyFormatType="1";
                }else if(rbMoneyFormatType2.getId()==i){
                    moneyFormatType="2";
                }
            }
        });
        rgMoneySignType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if(rbMoneySignType1.getId()==i){
                    moneySignType="1";
                }else if(rbMoneySignType2.getId()==i){
                    moneySignType="2";
                }
            }
        });
        rgPlaceOrderUnitType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if(rbPlaceOrderUnitType1.getId()==i){
                    placeOrderUnitType="1";
                }else if(rbPlaceOrderUnitType2.getId()==i){
                    placeOrderUnitType="2";
                }
            }
        });
        rgRealitySellUnitType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if(rbRealitySellUnitType1.getId()==i){
                    realitySellUnitType="1";
                }else if(rbRealitySellUnitType2.getId()==i){
                    realitySellUnitType="2";
                }
            }
        });

        // Controls isPrintNumberShow, which save sends with the same "1" or "2" codes.
        rgIsPrintNumberShow.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if(rbIsPrintNumberShow1.getId()==i){
                    isPrintNumberShow="1";
                }else if(rbIsPrintNumberShow2.getId()==i){
                    isPrintNumberShow="2";
                }
            }
        });
        rgIsTipSubtotal.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                if(rbIsTipSubtotal1.getId()==i){
                    isTipSubtotal="1";
                }else if(rbIsTipSubtotal2.getId()==i){
                    isTipSubtotal="2";
                }
            }
        });

    }

    /**
     * Code strings sent by save; each starts empty and is overwritten first by getData with the
     * server's value and then by the radio listeners.
     */
    private String topAlign="";
    private String bottomAlign="";
    private String topSpanCount="";
    private String tableGoodsSpanCount="";
    private String tableGoodsOrientation="";
    private String deliveryTimeSet="";
    private String moneyFormatType="";
    private String moneySignType="";
    private String placeOrderUnitType="";
    private String realitySellUnitType="";
    private String isPrintNumberShow="";
    private String isTipSubtotal="";
    /**
     * Remote image values for the two pictures; getData sets them, a successful upload replaces
     * them, and the delete icons clear them to "".
     */
    private String wxImg="";
    private String zfbImg="";
    /**
     * Loads the setting for templateId and copies each property into its view and into the
     * matching code field, so save can send the values back unchanged if the user edits nothing.
     */
    private void getData(){
        Map<String,String> map=new HashMap<>();
        map.put("templateId", templateId);

        // The request is asynchronous; until a response arrives, data is null and the save button
        // stops with a message.
        OkHttpUtils.post()
                .url(MyUrl.baseUrl+"/api/busPrintTemplatePingzhengSetting/getByCompanyId")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error the dialog is only dismissed and the stack trace
                        // printed; no message is shown and data stays null.
                        progressDialog.dismiss();
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // Any exception in parsing or in filling the views lands in the catch
                        // below, which shows a parse-failure message; views already filled before
                        // the exception keep their values.
                        try {
                            BusPrintTemplateSettingBean bean=new Gson().fromJson(response,BusPrintTemplateSettingBean.class);
                            // Code 0 means success; any other code shows the server's msg instead.
                            if (bean.getCode()==0){
                                data=bean.getData();
                                etTopContent.setText(data.getTopContent());
                                // The server value is stored first and then the radio is checked,
                                // which through the listener may rewrite the field.
                                topAlign=data.getTopAlign();
                                if ("1".equals(topAlign)){
                                    rgTopAlign.check(rbTopAlign1.getId());
                                }else if ("2".equals(topAlign)){
                                    rgTopAlign.check(rbTopAlign2.getId());
                                }else {
                                    rgTopAlign.check(rbTopAlign3.getId());
                                }

                                etBottomContent.setText(data.getBottomContent());
                                // Same rule as topAlign: a bottomAlign of null or "" from the
                                // server ends up checked as button 3 and saved as "3".
                                bottomAlign=data.getBottomAlign();
                                if ("1".equals(bottomAlign)){
                                    rgBottomAlign.check(rbBottomAlign1.getId());
                                }else if ("2".equals(bottomAlign)){
                                    rgBottomAlign.check(rbBottomAlign2.getId());
                                }else {
                                    rgBottomAlign.check(rbBottomAlign3.getId());
                                }

                                etTopTitle.setText(data.getTopTitle());
                                topSpanCount=data.getTopSpanCount();
                                // No else branch here: a value outside "1" to "3" leaves the group
                                // unchecked, and topSpanCount keeps exactly what the server sent.
                                if ("1".equals(topSpanCount)){
                                    rgTopSpanCount.check(rbTopSpanCount1.getId());
                                }else if ("2".equals(topSpanCount)){
                                    rgTopSpanCount.check(rbTopSpanCount2.getId());
                                }else if ("3".equals(topSpanCount)){
                                    rgTopSpanCount.check(rbTopSpanCount3.getId());
                                }
                                etLineHeight.setText(data.getLineHeight());

                                // Two-choice groups like this one only check a button for "1" or
                                // "2"; any other server value is kept as is in the field and sent
                                // back by save.
                                tableGoodsSpanCount=data.getTableGoodsSpanCount();
                                if ("1".equals(tableGoodsSpanCount)){
                                    rgTableGoodsSpanCount.check(rbTableGoodsSpanCount1.getId());
                                }else if ("2".equals(tableGoodsSpanCount)){
                                    rgTableGoodsSpanCount.check(rbTableGoodsSpanCount2.getId());
                                }

                                tableGoodsOrientation=data.getTableGoodsOrientation();
                                if ("1".equals(tableGoodsOrientation)){
                                    rgTableGoodsOrientation.check(rbTableGoodsOrientation1.getId());
                                }else if ("2".equals(tableGoodsOrientation)){
                                    rgTableGoodsOrientation.check(rbTableGoodsOrientation2.getId());
                                }

                                deliveryTimeSet=data.getDeliveryTimeSet();
                                if ("1".equals(deliveryTimeSet)){
                                    rgDeliveryTimeSet.check(rbDeliveryTimeSet1.getId());
                                }else if ("2".equals(deliveryTimeSet)){
                                    rgDeliveryTimeSet.check(rbDeliveryTimeSet2.getId());
                                }

                                // These six text fields are filled straight from the server
                                // strings and are read back from the views in save, so they have
                                // no mirrored fields.
                                etTopTitleFontsize.setText(data.getTopTitleFontsize());
                                etTopTitleLineheight.setText(data.getTopTitleLineheight());
                                etTopContentFontsize.setText(data.getTopContentFontsize());
                                etTopAllLineheight.setText(data.getTopAllLineheight());
                                etBottomContentFontsize.setText(data.getBottomContentFontsize());
                                etBottomAllLineheight.setText(data.getBottomAllLineheight());

                                moneyFormatType=data.getMoneyFormatType();
                                if ("1".equals(moneyFormatType)){
                                    rgMoneyFormatType.check(rbMoneyFormatType1.getId());
                                }else if ("2".equals(moneyFormatType)){
                                    rgMoneyFormatType.check(rbMoneyFormatType2.getId());
                                }

                                moneySignType=data.getMoneySignType();
                                if ("1".equals(moneySignType)){
                                    rgMoneySignType.check(rbMoneySignType1.getId());
                                }else if ("2".equals(moneySignType)){
                                    rgMoneySignType.check(rbMoneySignType2.getId());
                                }

                                // An empty or null currency id falls back to id "1" with a fixed
                                // label; otherwise the label is built as name followed by symbol
                                // in parentheses, so a name N with symbol $ shows "N($)".
                                if(TextUtils.isEmpty(data.getCurrencyId())){
                                    currencyId="1";
                                    tvCurrencyId.setText("人民币(¥)");
                                }else{
                                    currencyId=data.getCurrencyId();
                                    tvCurrencyId.setText(data.getCurrencyName()+"("+data.getCurrencySymbol()+")");
                                }

                                placeOrderUnitType=data.getPlaceOrderUnitType();
                                if ("1".equals(placeOrderUnitType)){
                                    rgPlaceOrderUnitType.check(rbPlaceOrderUnitType1.getId());
                                }else if ("2".equals(placeOrderUnitType)){
                                    rgPlaceOrderUnitType.check(rbPlaceOrderUnitType2.getId());
                                }

                                realitySellUnitType=data.getRealitySellUnitType();
                                if ("1".equals(realitySellUnitType)){
                                    rgRealitySellUnitType.check(rbRealitySellUnitType1.getId());
                                }else if ("2".equals(realitySellUnitType)){
                                    rgRealitySellUnitType.check(rbRealitySellUnitType2.getId());
                                }

                                isPrintNumberShow=data.getIsPrintNumberShow();
                                if ("1".equals(isPrintNumberShow)){
                                    rgIsPrintNumberShow.check(rbIsPrintNumberShow1.getId());
                                }else if ("2".equals(isPrintNumberShow)){
                                    rgIsPrintNumberShow.check(rbIsPrintNumberShow2.getId());
                                }

                                isTipSubtotal=data.getIsTipSubtotal();
                                if ("1".equals(isTipSubtotal)){
                                    rgIsTipSubtotal.check(rbIsTipSubtotal1.getId());
                                }else if ("2".equals(isTipSubtotal)){
                                    rgIsTipSubtotal.check(rbIsTipSubtotal2.getId());
                                }

                                // Both image values are copied even when null; only a non-null,
                                // non-empty value loads a preview and shows its delete icon.
                                wxImg=data.getWxImg();
                                zfbImg=data.getZfbImg();
                                if (wxImg!=null&&!"".equals(wxImg)){
                                    GlideUtils.loadImageView(mContext,wxImg,ivWxImg);
                                    ivWxImgPrinttemplateSettingDel.setVisibility(View.VISIBLE);
                                }if (zfbImg!=null&&!"".equals(zfbImg)){
                                    GlideUtils.loadImageView(mContext,zfbImg,ivZfbImg);
                                    ivZfbImgPrinttemplateSettingDel.setVisibility(View.VISIBLE);
                                }
                            }else{
                                // A non-zero code leaves data as it was, null on this first load,
                                // which blocks saving.
                                ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                            }
                        }catch (Exception e){
                            ToastUtils.getInstance(mContext).showMessage("数据解析失败");
                        }

                        // Runs after both the success and the failure branch, and after the catch,
                        // so the dialog closes whenever any response arrives.
                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * Builds the form from the loaded record id, the live text of the edit fields and the mirrored
     * code fields, then posts it; it is called directly from the save button or at the end of the
     * upload chain.
     */
    private void save(){
        Map<String,String> map=new HashMap<>();
        // save reads data.getId(), so it depends on getData having succeeded; the save button
        // stops with a message when data was not loaded.
        map.put("id", data.getId());
        // Edit fields are read at call time, so text typed after loading is sent without any extra
        // bookkeeping.
        map.put("topContent", etTopContent.getText().toString());
        map.put("topAlign", topAlign);
        map.put("bottomContent", etBottomContent.getText().toString());
        map.put("bottomAlign", bottomAlign);

        map.put("topTitle", etTopTitle.getText().toString());
        map.put("topSpanCount", topSpanCount);
        map.put("lineHeight", etLineHeight.getText().toString());

        map.put("tableGoodsSpanCount", tableGoodsSpanCount);
        map.put("tableGoodsOrientation", tableGoodsOrientation);


        map.put("deliveryTimeSet", deliveryTimeSet);


        map.put("topTitleFontsize", etTopTitleFontsize.getText().toString());
        map.put("topTitleLineheight", etTopTitleLineheight.getText().toString());
        map.put("topContentFontsize", etTopContentFontsize.getText().toString());
        map.put("topAllLineheight", etTopAllLineheight.getText().toString());
        map.put("bottomContentFontsize", etBottomContentFontsize.getText().toString());
        map.put("bottomAllLineheight", etBottomAllLineheight.getText().toString());

        map.put("moneyFormatType", moneyFormatType);
        map.put("moneySignType", moneySignType);
        // Either the loaded id, the fallback "1", or the id last chosen in the currency dialog.
        map.put("currencyId", currencyId);
        map.put("placeOrderUnitType", placeOrderUnitType);
        map.put("realitySellUnitType", realitySellUnitType);
        map.put("isPrintNumberShow", isPrintNumberShow);

        map.put("isTipSubtotal", isTipSubtotal);
        // After a successful upload these hold the string the upload returned; otherwise they hold
        // the loaded value, or "" after the delete icon was pressed.
        map.put("wxImg", wxImg);
        map.put("zfbImg", zfbImg);
        // Logs the full parameter map before sending.
        UtilBox.Log("入参=="+map);

        OkHttpUtils.post()
                .url(MyUrl.baseUrl+"/api/busPrintTemplatePingzhengSetting/save")
                .params(map)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On a network error the stack trace is printed and the dialog closed; the
                        // screen stays open so the user can press save again.
                        e.printStackTrace();
                        progressDialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        // A response that is not valid JSON is reported as a parse failure and
                        // the dialog is still dismissed.
                        try {
                            BaseBean bean=new Gson().fromJson(response, BaseBean.class);
                            // Code 0 shows a success message and closes the screen; any other code
                            // shows the server's msg and keeps the screen open.
                            if (bean.getCode()==0){
                                ToastUtils.getInstance(mContext).showMessage("保存成功");
                                finishActivity();
                            }else{
                                ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                            }
                        }catch (Exception e){
                            ToastUtils.getInstance(mContext).showMessage("数据解析失败");
                        }

                        progressDialog.dismiss();
                    }
                });
    }

    /**
     * One handler for the currency label, the save button, both image views and both delete icons.
     */
    @OnClick({R.id.tv_currencyId_printtemplate_setting, R.id.tv_save_printtemplate_setting,
            R.id.iv_wxImg_printtemplate_setting, R.id.iv_wxImg_printtemplate_setting_del, R.id.iv_zfbImg_printtemplate_setting, R.id.iv_zfbImg_printtemplate_setting_del})
    public void onViewClicked(View view) {
        // Repeated taps that UtilBox reports as too fast are dropped before any branch runs, so
        // the save chain and the pickers cannot start twice from a double tap.
        if (UtilBox.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_wxImg_printtemplate_setting_del:
                // Deleting clears both the pending local pick and the remote value, so save
                // neither uploads a file nor sends the earlier image, and the preview goes back to
                // the add icon.
                wxImgLocal="";
                wxImg="";
                ivWxImg.setImageResource(R.mipmap.add_icon_img);
                ivWxImgPrinttemplateSettingDel.setVisibility(View.GONE);
                break;
            case R.id.iv_zfbImg_printtemplate_setting_del:
                zfbImgLocal="";
                zfbImg="";
                ivZfbImg.setImageResource(R.mipmap.add_icon_img);
                ivZfbImgPrinttemplateSettingDel.setVisibility(View.GONE);
                break;
            case R.id.iv_wxImg_printtemplate_setting:
                // The picker opens only from the hint dialog's click callback; the hint text and
                // the storage permission are passed to UtilBox, which decides when that callback
                // runs.
                UtilBox.isShowPermissionHint(mContext, "为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能", new OnDialogClickListener(){

                    @Override
                    public void onDialogClick(View view) {
                        // Opens the gallery for images only, with the camera offered, in single
                        // mode with exactly one item allowed.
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
                                        // The first result's path is converted to a real file path
                                        // and stored as the pending local file; wxImg keeps its
                                        // old value until the upload on save replaces it.
                                        Uri uris= Uri.parse(result.get(0).getPath());
                                        wxImgLocal= UtilBox.getRealFilePath(mContext,uris);
                                        GlideUtils.loadImageView(mContext,wxImgLocal,ivWxImg);
                                        // The delete icon is shown because the view now holds a
                                        // picked image, so the user can cancel the pick.
                                        ivWxImgPrinttemplateSettingDel.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }
                },android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.iv_zfbImg_printtemplate_setting:
                UtilBox.isShowPermissionHint(mContext, "为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能", new OnDialogClickListener(){

                    @Override
                    public void onDialogClick(View view) {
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
                                        // Same flow as the wx picker, but it fills zfbImgLocal and
                                        // the zfb preview.
                                        Uri uris= Uri.parse(result.get(0).getPath());
                                        zfbImgLocal= UtilBox.getRealFilePath(mContext,uris);
                                        GlideUtils.loadImageView(mContext,zfbImgLocal,ivZfbImg);
                                        ivZfbImgPrinttemplateSettingDel.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onCancel() {

                                    }
                                });
                    }
                },android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.tv_currencyId_printtemplate_setting:
                // The dialog receives the current id; its callback stores the new id and sets the
                // label to the name alone, and the images argument is not used.
                new DialogCurrencySelect(mContext, currencyId, new DialogCurrencySelect.OnStringClickListener() {
                    @Override
                    public void onStringClick(String id, String name,String images) {
                        currencyId=id;
                        tvCurrencyId.setText(name);
                    }
                });
                break;
            case R.id.tv_save_printtemplate_setting:
                // Checks run in order and stop at the first failure: table line height, title line
                // height, currency, then whether the record was loaded.
                if(TextUtils.isEmpty(etLineHeight.getText().toString().trim())){
                    ToastUtils.getInstance(mContext).showMessage("请输入表格行高");
                    return;
                }
                if(TextUtils.isEmpty(etTopTitleLineheight.getText().toString().trim())){
                    ToastUtils.getInstance(mContext).showMessage("请输入标题行高");
                    return;
                }
                if(TextUtils.isEmpty(currencyId)){
                    ToastUtils.getInstance(mContext).showMessage("请选择货币");
                    return;
                }
                if(data==null){
                    ToastUtils.getInstance(mContext).showMessage("加载失败,关闭本页面重试");
                    return;
                }

                // Chooses where the chain starts: with both images picked it runs uploadWx, then
                // uploadZfb, then save; with only a zfb pick it runs uploadZfb, then save; with no
                // pending pick it calls save directly.
                if(!TextUtils.isEmpty(wxImgLocal)){
                    uploadWx();
                }else if(!TextUtils.isEmpty(zfbImgLocal)){
                    uploadZfb();
                }else{
                    save();
                }

                break;
        }
    }

/**
 * Local file paths of newly picked images; a non-empty value means an upload is pending, the
 * picker sets it and the delete icon clears it.
 */
private String wxImgLocal="";
private String zfbImgLocal="";

    /**
     * Uploads the picked wx file as the "file" part, named after the file, and continues the chain
     * only from onSuccess.
     */
    private void uploadWx(){
        CommonOkhttp mCommonOkhttp=new CommonOkhttp();
        mCommonOkhttp.putUrl(MyUrl.baseUrl +"/api/upload");
        mCommonOkhttp.putFile("file",new File(wxImgLocal).getName(), new File(wxImgLocal));

        mCommonOkhttp.putCallback(new MyGenericsCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                // The string returned by the upload replaces the remote wx value, and save sends
                // it.
                wxImg=data;

                // Continues with the zfb upload if one is pending, so save sees both uploaded
                // values; otherwise it saves now.
                if(!TextUtils.isEmpty(zfbImgLocal)){
                    uploadZfb();
                }else{
                    save();
                }
            }
        });

        mCommonOkhttp.Execute();
    }

    /**
     * Last upload in the chain; on success it stores the returned string as zfbImg and always ends
     * in save.
     */
    private void uploadZfb(){
        CommonOkhttp mCommonOkhttp=new CommonOkhttp();
        mCommonOkhttp.putUrl(MyUrl.baseUrl +"/api/upload");
        mCommonOkhttp.putFile("file",new File(zfbImgLocal).getName(), new File(zfbImgLocal));

        mCommonOkhttp.putCallback(new MyGenericsCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                zfbImg=data;
                save();
            }
        });

        mCommonOkhttp.Execute();
    }

    /**
     * Layout resource that the base activity uses for this screen; the ButterKnife ids above must
     * exist in it.
     */
    @Override
    public int setBaseView() {
        return R.layout.activity_printtemplate_setting;
    }

}
