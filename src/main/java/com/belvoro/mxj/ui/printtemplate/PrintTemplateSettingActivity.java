/*
 * Loads one print template's settings from the server into a form, lets the user edit them, and
 * posts them back. onCreate binds the views and runs initView, which shows a progress dialog,
 * reads the templateId extra and wires every radio group to a String field holding its option
 * code. getData then fetches the record, fills the inputs and writes the codes into those same
 * fields. On the save click the required entries are checked, and any locally picked images are
 * uploaded one after another, wx before zfb. Each upload callback hands on to the next step until
 * save() posts every field together with the loaded record's id, so the option fields and image
 * paths are state shared by the listeners, the load callback, the uploads and save().
 */
package com.belvoro.mxj.ui.printtemplate;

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
import com.belvoro.mxj.views.DialogCurrencySelect;
import com.belvoro.mxj.views.MyProgressDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

public class PrintTemplateSettingActivity extends BaseActivity {

    /**
     * Views injected by ButterKnife.bind in onCreate; they are null until that call, so initView
     * and getData, which both touch them, must run after it, as onCreate orders them.
     */
    @BindView(R.id.et_topContent_printtemplate_setting)
    EditText etTopContent;
    /**
     * Each radio group's buttons map by position to the codes "1", "2" and, for three-button
     * groups, "3"; the listeners in initView and the checks in getData both rely on that same
     * mapping.
     */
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
     * Shows the chosen currency label and opens the currency dialog when clicked; the id itself is
     * kept in currencyId, not read back from this view.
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
     * Clicking this image picks a new file; the delete view below is made visible whenever an
     * image is drawn here and hidden again by its own click.
     */
    @BindView(R.id.iv_wxImg_printtemplate_setting)
    ImageView ivWxImg;
    @BindView(R.id.iv_wxImg_printtemplate_setting_del)
    ImageView ivWxImgPrinttemplateSettingDel;
    @BindView(R.id.iv_zfbImg_printtemplate_setting)
    ImageView ivZfbImg;
    @BindView(R.id.iv_zfbImg_printtemplate_setting_del)
    ImageView ivZfbImgPrinttemplateSettingDel;
    @BindView(R.id.tv_save_printtemplate_setting)
    TextView tvSave;
    /**
     * Sent as addEmptyNum by save(), with an empty entry sent as "0".
     */
    @BindView(R.id.et_emptylines_printtemplate_setting)
    EditText etEmptylinesPrinttemplateSetting;

    /**
     * Currency id sent by save(); set from the loaded record, defaulted to "1" when the record has
     * none, replaced by the currency dialog, and the save click is refused while it is empty.
     */
    private String currencyId = "";
    /**
     * Option codes for the radio groups, held as the strings the server uses; they start empty,
     * are set from the loaded record and by user clicks, and save() sends them as held.
     */
    private String topAlign = "";
    private String bottomAlign = "";
    private String topSpanCount = "";
    private String tableGoodsSpanCount = "";
    private String tableGoodsOrientation = "";
    private String deliveryTimeSet = "";
    private String moneyFormatType = "";
    private String moneySignType = "";
    private String placeOrderUnitType = "";
    private String realitySellUnitType = "";
    private String isPrintNumberShow = "";
    private String isTipSubtotal = "";

    /**
     * Server-side image values: taken from the loaded record, replaced by an upload's response
     * string, cleared by the delete views and sent as wxImg and zfbImg.
     */
    private String wxImg = "";
    private String zfbImg = "";
    /**
     * Local file paths picked in the gallery but not yet uploaded; a non-empty value makes the
     * save click upload that file first, and save() itself never sends these paths.
     */
    private String wxImgLocal = "";
    private String zfbImgLocal = "";

    /**
     * The loaded record; it stays null until a load succeeds with code 0, and save() refuses to
     * run without it because the record id comes from here.
     */
    private BusPrintTemplateSetting data;
    /**
     * Shown in initView before the load and dismissed at the end of the load and save callbacks.
     */
    private MyProgressDialog progressDialog;

    /**
     * Id of the template whose settings are loaded, read from the launching intent and posted to
     * the load endpoint.
     */
    private String templateId;

    /**
     * Builds the bar title from a fixed prefix plus the intent's "title" extra; string
     * concatenation turns an absent extra into the text null after the prefix.
     */
    @Override
    public String setTitleText() {
        return "打印设置-"+getIntent().getStringExtra("title");
    }

    /**
     * Layout resource id handed to the base class for this screen.
     */
    @Override
    public int setBaseView() {
        return R.layout.activity_printtemplate_setting;
    }

    /**
     * Binding must come before initView, which registers listeners on the bound views, and getData
     * comes last so its callback finds those listeners already in place.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        initView();
        getData();
    }

    /**
     * Shows the progress dialog for the initial load, reads templateId, and registers one listener
     * per radio group that turns the checked button into its code.
     */
    private void initView() {
        progressDialog = new MyProgressDialog(mContext);
        progressDialog.show();
        templateId = getIntent().getStringExtra("templateId");

        // The listener compares the checked id with each button's id, so an id matching none of
        // them, such as -1 when a group is cleared, leaves topAlign as it was.
        rgTopAlign.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rbTopAlign1.getId() == checkedId) {
                    topAlign = "1";
                } else if (rbTopAlign2.getId() == checkedId) {
                    topAlign = "2";
                } else if (rbTopAlign3.getId() == checkedId) {
                    topAlign = "3";
                }
            }
        });
        rgBottomAlign.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rbBottomAlign1.getId() == checkedId) {
                    bottomAlign = "1";
                } else if (rbBottomAlign2.getId() == checkedId) {
                    bottomAlign = "2";
                } else if (rbBottomAlign3.getId() == checkedId) {
                    bottomAlign = "3";
                }
            }
        });
        rgTopSpanCount.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rbTopSpanCount1.getId() == checkedId) {
                    topSpanCount = "1";
                } else if (rbTopSpanCount2.getId() == checkedId) {
                    topSpanCount = "2";
                } else if (rbTopSpanCount3.getId() == checkedId) {
                    topSpanCount = "3";
                }
            }
        });
        // The groups from here on have two buttons, so their listeners only ever produce "1" or
        // "2".
        rgTableGoodsSpanCount.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rbTableGoodsSpanCount1.getId() == checkedId) {
                    tableGoodsSpanCount = "1";
                } else if (rbTableGoodsSpanCount2.getId() == checkedId) {
                    tableGoodsSpanCount = "2";
                }
            }
        });
        rgTableGoodsOrientation.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rbTableGoodsOrientation1.getId() == checkedId) {
                    tableGoodsOrientation = "1";
                } else if (rbTableGoodsOrientation2.getId() == checkedId) {
                    tableGoodsOrientation = "2";
                }
            }
        });
        rgDeliveryTimeSet.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rbDeliveryTimeSet1.getId() == checkedId) {
                    deliveryTimeSet = "1";
                } else if (rbDeliveryTimeSet2.getId() == checkedId) {
                    deliveryTimeSet = "2";
                }
            }
        });
        rgMoneyFormatType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rbMoneyFormatType1.getId() == checkedId) {
                    moneyFormatType = "1";
                } else if (rbMoneyFormatType2.getId() == checkedId) {
                    moneyFormatType = "2";
                }
            }
        });
        rgMoneySignType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rbMoneySignType1.getId() == checkedId) {
                    moneySignType = "1";
                } else if (rbMoneySignType2.getId() == checkedId) {
                    moneySignType = "2";
                }
            }
        });
        rgPlaceOrderUnitType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rbPlaceOrderUnitType1.getId() == checkedId) {
                    placeOrderUnitType = "1";
                } else if (rbPlaceOrderUnitType2.getId() == checkedId) {
                    placeOrderUnitType = "2";
                }
            }
        });
        rgRealitySellUnitType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rbRealitySellUnitType1.getId() == checkedId) {
                    realitySellUnitType = "1";
                } else if (rbRealitySellUnitType2.getId() == checkedId) {
                    realitySellUnitType = "2";
                }
            }
        });
        rgIsPrintNumberShow.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (rbIsPrintNumberShow1.getId() == checkedId) {
                    isPrintNumberShow = "1";
                } else if (rbIsPrintNumberShow2.getId() == checkedId) {
                    isPrintNumberShow = "2";
                }
            }
        });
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

    /**
     * Posts templateId to the getByCompanyId endpoint and fills the form from the response. Each
     * code field is written before its group is checked; because check() fires the listener from
     * initView when it changes the selection, the field then holds the code of the checked button.
     */
    private void getData() {
        Map<String, String> params = new HashMap<>();
        params.put("templateId", templateId);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/busPrintTemplateSetting/getByCompanyId").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                progressDialog.dismiss();
                e.printStackTrace();
            }

            @Override
            public void onResponse(String response, int id) {
                try {
                    // A body that is not JSON, or a success response whose data is null, throws
                    // here or in the getters below and lands in the catch, which shows a
                    // parse-failure toast.
                    BusPrintTemplateSettingBean bean = new Gson().fromJson(response, BusPrintTemplateSettingBean.class);
                    // Code 0 means success; any other code shows the server's message and leaves
                    // the form and data untouched.
                    if (bean.getCode() == 0) {
                        data = bean.getData();

                        etTopContent.setText(data.getTopContent());
                        topAlign = data.getTopAlign();
                        // Top alignment falls back to the third button for any value other than
                        // "1" or "2", including null; a stored "3" and an empty value both check
                        // rbTopAlign3, and once that check changes the selection the listener sets
                        // topAlign to "3".
                        if ("1".equals(topAlign)) {
                            rgTopAlign.check(rbTopAlign1.getId());
                        } else if ("2".equals(topAlign)) {
                            rgTopAlign.check(rbTopAlign2.getId());
                        } else {
                            rgTopAlign.check(rbTopAlign3.getId());
                        }
                        etBottomContent.setText(data.getBottomContent());
                        bottomAlign = data.getBottomAlign();
                        // Bottom alignment uses the same fallback to its third button.
                        if ("1".equals(bottomAlign)) {
                            rgBottomAlign.check(rbBottomAlign1.getId());
                        } else if ("2".equals(bottomAlign)) {
                            rgBottomAlign.check(rbBottomAlign2.getId());
                        } else {
                            rgBottomAlign.check(rbBottomAlign3.getId());
                        }
                        etTopTitle.setText(data.getTopTitle());
                        topSpanCount = data.getTopSpanCount();
                        // Unlike the alignment groups, the span count has no fallback: a value
                        // outside "1" to "3" checks nothing, and topSpanCount keeps that raw
                        // value, which save() then sends back unchanged.
                        if ("1".equals(topSpanCount)) {
                            rgTopSpanCount.check(rbTopSpanCount1.getId());
                        } else if ("2".equals(topSpanCount)) {
                            rgTopSpanCount.check(rbTopSpanCount2.getId());
                        } else if ("3".equals(topSpanCount)) {
                            rgTopSpanCount.check(rbTopSpanCount3.getId());
                        }
                        etLineHeight.setText(data.getLineHeight());

                        // The two-option groups below follow the span-count pattern: only "1" or
                        // "2" checks a button, and any other value stays in the field as received.
                        tableGoodsSpanCount = data.getTableGoodsSpanCount();
                        if ("1".equals(tableGoodsSpanCount)) {
                            rgTableGoodsSpanCount.check(rbTableGoodsSpanCount1.getId());
                        } else if ("2".equals(tableGoodsSpanCount)) {
                            rgTableGoodsSpanCount.check(rbTableGoodsSpanCount2.getId());
                        }
                        tableGoodsOrientation = data.getTableGoodsOrientation();
                        if ("1".equals(tableGoodsOrientation)) {
                            rgTableGoodsOrientation.check(rbTableGoodsOrientation1.getId());
                        } else if ("2".equals(tableGoodsOrientation)) {
                            rgTableGoodsOrientation.check(rbTableGoodsOrientation2.getId());
                        }
                        deliveryTimeSet = data.getDeliveryTimeSet();
                        if ("1".equals(deliveryTimeSet)) {
                            rgDeliveryTimeSet.check(rbDeliveryTimeSet1.getId());
                        } else if ("2".equals(deliveryTimeSet)) {
                            rgDeliveryTimeSet.check(rbDeliveryTimeSet2.getId());
                        }
                        // Font sizes and line heights are shown as the strings the server returned
                        // and are sent back as typed, with no number parsing on either side.
                        etTopTitleFontsize.setText(data.getTopTitleFontsize());
                        etTopTitleLineheight.setText(data.getTopTitleLineheight());
                        etTopContentFontsize.setText(data.getTopContentFontsize());
                        etTopAllLineheight.setText(data.getTopAllLineheight());
                        etBottomContentFontsize.setText(data.getBottomContentFontsize());
                        etBottomAllLineheight.setText(data.getBottomAllLineheight());

                        moneyFormatType = data.getMoneyFormatType();
                        if ("1".equals(moneyFormatType)) {
                            rgMoneyFormatType.check(rbMoneyFormatType1.getId());
                        } else if ("2".equals(moneyFormatType)) {
                            rgMoneyFormatType.check(rbMoneyFormatType2.getId());
                        }
                        moneySignType = data.getMoneySignType();
                        if ("1".equals(moneySignType)) {
                            rgMoneySignType.check(rbMoneySignType1.getId());
                        } else if ("2".equals(moneySignType)) {
                            rgMoneySignType.check(rbMoneySignType2.getId());
                        }
                        // A record without a currency shows the fixed default label and uses id
                        // "1", so the save check on currencyId passes even if the user never opens
                        // the dialog.
                        if (TextUtils.isEmpty(data.getCurrencyId())) {
                            currencyId = "1";
                            tvCurrencyId.setText("人民币(¥)");
                        } else {
                            currencyId = data.getCurrencyId();
                            // The label is built as name followed by the symbol in parentheses; a
                            // pick in the currency dialog later replaces it with the name alone.
                            tvCurrencyId.setText(data.getCurrencyName() + "(" + data.getCurrencySymbol() + ")");
                        }
                        placeOrderUnitType = data.getPlaceOrderUnitType();
                        if ("1".equals(placeOrderUnitType)) {
                            rgPlaceOrderUnitType.check(rbPlaceOrderUnitType1.getId());
                        } else if ("2".equals(placeOrderUnitType)) {
                            rgPlaceOrderUnitType.check(rbPlaceOrderUnitType2.getId());
                        }
                        realitySellUnitType = data.getRealitySellUnitType();
                        if ("1".equals(realitySellUnitType)) {
                            rgRealitySellUnitType.check(rbRealitySellUnitType1.getId());
                        } else if ("2".equals(realitySellUnitType)) {
                            rgRealitySellUnitType.check(rbRealitySellUnitType2.getId());
                        }
                        isPrintNumberShow = data.getIsPrintNumberShow();
                        if ("1".equals(isPrintNumberShow)) {
                            rgIsPrintNumberShow.check(rbIsPrintNumberShow1.getId());
                        } else if ("2".equals(isPrintNumberShow)) {
                            rgIsPrintNumberShow.check(rbIsPrintNumberShow2.getId());
                        }
                        isTipSubtotal = data.getIsTipSubtotal();
                        if ("1".equals(isTipSubtotal)) {
                            rgIsTipSubtotal.check(rbIsTipSubtotal1.getId());
                        } else if ("2".equals(isTipSubtotal)) {
                            rgIsTipSubtotal.check(rbIsTipSubtotal2.getId());
                        }

                        // Only non-empty values are drawn and get their delete view shown; a null
                        // or empty value leaves both views as the layout defines them, while the
                        // field keeps that value for save().
                        wxImg = data.getWxImg();
                        zfbImg = data.getZfbImg();
                        if (wxImg != null && !"".equals(wxImg)) {
                            GlideUtils.loadImageView(mContext, wxImg, ivWxImg);
                            ivWxImgPrinttemplateSettingDel.setVisibility(View.VISIBLE);
                        }

                        if (zfbImg != null && !"".equals(zfbImg)) {
                            GlideUtils.loadImageView(mContext, zfbImg, ivZfbImg);
                            ivZfbImgPrinttemplateSettingDel.setVisibility(View.VISIBLE);
                        }

                        // The empty-lines count is shown as returned; save() turns an empty entry
                        // back into "0".
                        etEmptylinesPrinttemplateSetting.setText(data.getAddEmptyNum());
                    } else {
                        ToastUtils.getInstance(mContext).showMessage(bean.getMsg());
                    }
                } catch (Exception e) {
                    ToastUtils.getInstance(mContext).showMessage("数据解析失败");
                }
                // Reached after the success branch, the error-code branch and the catch alike, so
                // the load dialog closes in every outcome except a network error, which closes it
                // in onError.
                progressDialog.dismiss();
            }
        });
    }

    /**
     * Sends the whole form in one post keyed by the record id; option codes go as held in the
     * fields, text fields as typed. It is called either straight from the save click or from the
     * last upload callback, so by then wxImg and zfbImg already hold any new upload results.
     */
    private void save() {
        // Without a loaded record there is no id to save against, so the user is told to close and
        // reopen the page.
        if (data == null) {
            ToastUtils.getInstance(mContext).showMessage("加载失败,关闭本页面重试");
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("id", data.getId());
        params.put("topContent", etTopContent.getText().toString());
        params.put("topAlign", topAlign);
        params.put("bottomContent", etBottomContent.getText().toString());
        params.put("bottomAlign", bottomAlign);
        params.put("topTitle", etTopTitle.getText().toString());
        params.put("topSpanCount", topSpanCount);
        params.put("lineHeight", etLineHeight.getText().toString());
        params.put("tableGoodsSpanCount", tableGoodsSpanCount);
        params.put("tableGoodsOrientation", tableGoodsOrientation);
        params.put("deliveryTimeSet", deliveryTimeSet);
        params.put("topTitleFontsize", etTopTitleFontsize.getText().toString());
        params.put("topTitleLineheight", etTopTitleLineheight.getText().toString());
        params.put("topContentFontsize", etTopContentFontsize.getText().toString());
        params.put("topAllLineheight", etTopAllLineheight.getText().toString());
        params.put("bottomContentFontsize", etBottomContentFontsize.getText().toString());
        params.put("bottomAllLineheight", etBottomAllLineheight.getText().toString());
        params.put("moneyFormatType", moneyFormatType);
        params.put("moneySignType", moneySignType);
        params.put("currencyId", currencyId);
        params.put("placeOrderUnitType", placeOrderUnitType);
        params.put("realitySellUnitType", realitySellUnitType);
        params.put("isPrintNumberShow", isPrintNumberShow);
        params.put("isTipSubtotal", isTipSubtotal);

        // These hold the loaded server value, an upload result, or an empty string after a delete.
        params.put("wxImg", wxImg);
        params.put("zfbImg", zfbImg);

        // An empty entry becomes "0" and "2" stays "2"; the text is not trimmed, so an entry of
        // only spaces is not empty and is sent as typed.
        params.put("addEmptyNum", TextUtils.isEmpty(etEmptylinesPrinttemplateSetting.getText().toString()) ? "0" : etEmptylinesPrinttemplateSetting.getText().toString());

        // Logs the full parameter map before the request.
        UtilBox.Log("入参==" + params);
        OkHttpUtils.post().url(MyUrl.baseUrl + "/api/busPrintTemplateSetting/save").params(params).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                e.printStackTrace();
                progressDialog.dismiss();
            }

            @Override
            public void onResponse(String response, int id) {
                // As with the load response, a body that is not JSON shows a parse failure.
                try {
                    BaseBean bean = new Gson().fromJson(response, BaseBean.class);
                    // Only a code of 0 closes the page; any other code shows the server message
                    // and keeps the edits on screen.
                    if (bean.getCode() == 0) {
                        ToastUtils.getInstance(mContext).showMessage("保存成功");
                        finishActivity();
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

    /**
     * One handler for the six clickable views; isFastClick drops rapid repeat taps before any
     * branch runs.
     */
    @OnClick({R.id.iv_wxImg_printtemplate_setting, R.id.iv_zfbImg_printtemplate_setting, R.id.iv_wxImg_printtemplate_setting_del, R.id.iv_zfbImg_printtemplate_setting_del, R.id.tv_currencyId_printtemplate_setting, R.id.tv_save_printtemplate_setting})
    public void onViewClicked(View view) {
        if (UtilBox.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.iv_wxImg_printtemplate_setting:
                // The gallery is only opened from the dialog-click callback handed to
                // isShowPermissionHint together with the storage permission and its prompt text.
                UtilBox.isShowPermissionHint(mContext, "为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能", new OnDialogClickListener() {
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
                                        // Minimum and maximum selection are both 1, so the first
                                        // item is the pick; its path is parsed to a Uri, resolved
                                        // to a file path, previewed and kept as pending. wxImg is
                                        // left alone here, so the old server value stays until an
                                        // upload replaces it.
                                        Uri uri = Uri.parse(result.get(0).getPath());
                                        wxImgLocal = UtilBox.getRealFilePath(mContext, uri);
                                        GlideUtils.loadImageView(mContext, wxImgLocal, ivWxImg);
                                        ivWxImgPrinttemplateSettingDel.setVisibility(View.VISIBLE);
                                    }

                                    // Cancelling the picker keeps the previous preview and pending
                                    // path.
                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.iv_zfbImg_printtemplate_setting:
                UtilBox.isShowPermissionHint(mContext, "为了实现存储文件、图片功能，需要访问您的存储权限，您如果拒绝开启，将无法使用上述功能", new OnDialogClickListener() {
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
                                        // Same steps as the wx pick, stored in zfbImgLocal and
                                        // previewed in ivZfbImg.
                                        Uri uri = Uri.parse(result.get(0).getPath());
                                        zfbImgLocal = UtilBox.getRealFilePath(mContext, uri);
                                        GlideUtils.loadImageView(mContext, zfbImgLocal, ivZfbImg);
                                        ivZfbImgPrinttemplateSettingDel.setVisibility(View.VISIBLE);
                                    }

                                    @Override
                                    public void onCancel() {
                                    }
                                });
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            // Clearing both the pending path and the server value means the next save starts no wx
            // upload and sends an empty wxImg; the view falls back to the add icon.
            case R.id.iv_wxImg_printtemplate_setting_del:
                wxImgLocal = "";
                wxImg = "";
                ivWxImg.setImageResource(R.mipmap.add_icon_img);
                ivWxImgPrinttemplateSettingDel.setVisibility(View.GONE);
                break;
            // Same reset for the zfb image.
            case R.id.iv_zfbImg_printtemplate_setting_del:
                zfbImgLocal = "";
                zfbImg = "";
                ivZfbImg.setImageResource(R.mipmap.add_icon_img);
                ivZfbImgPrinttemplateSettingDel.setVisibility(View.GONE);
                break;
            case R.id.tv_currencyId_printtemplate_setting:
                // The dialog is given the current id; its callback stores the new id and shows
                // only the name, without the symbol shown after loading.
                new DialogCurrencySelect(mContext, currencyId, new DialogCurrencySelect.OnStringClickListener() {
                    @Override
                    public void onStringClick(String id, String name, String images) {
                        currencyId = id;
                        tvCurrencyId.setText(name);
                    }
                });
                break;
            case R.id.tv_save_printtemplate_setting:
                // Only table line height, title line height and currency are required; all other
                // fields may be saved empty.
                if (TextUtils.isEmpty(etLineHeight.getText().toString().trim())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入表格行高");
                    return;
                }
                if (TextUtils.isEmpty(etTopTitleLineheight.getText().toString().trim())) {
                    ToastUtils.getInstance(mContext).showMessage("请输入标题行高");
                    return;
                }
                if (TextUtils.isEmpty(currencyId)) {
                    ToastUtils.getInstance(mContext).showMessage("请选择货币");
                    return;
                }
                // Pending images are uploaded first; the upload callbacks then trigger save()
                if (!TextUtils.isEmpty(wxImgLocal)) {
                    uploadWx();
                } else if (!TextUtils.isEmpty(zfbImgLocal)) {
                    uploadZfb();
                } else {
                    save();
                }
                break;
        }
    }

    /**
     * Uploads the pending wx file as the multipart field "file", named after the file; on success
     * the response string becomes wxImg and the chain moves on to the zfb upload when one is
     * pending, otherwise to save().
     */
    private void uploadWx() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/upload");
        okhttp.putFile("file", new File(wxImgLocal).getName(), new File(wxImgLocal));
        okhttp.putCallback(new MyGenericsCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                // The base callback runs first, then the response string is stored as the new
                // server value.
                super.onSuccess(data);
                wxImg = data;
                // Checked here rather than at the click so the two uploads run one after the other
                // and save() only runs after both results are stored.
                if (!TextUtils.isEmpty(zfbImgLocal)) {
                    uploadZfb();
                } else {
                    save();
                }
            }
        });
        okhttp.Execute();
    }

    /**
     * Last upload in the chain, reached either straight from the save click or after uploadWx; on
     * success the response string becomes zfbImg and save() follows.
     */
    private void uploadZfb() {
        CommonOkhttp okhttp = new CommonOkhttp();
        okhttp.putUrl(MyUrl.baseUrl + "/api/upload");
        okhttp.putFile("file", new File(zfbImgLocal).getName(), new File(zfbImgLocal));
        okhttp.putCallback(new MyGenericsCallback<String>(this) {
            @Override
            public void onSuccess(String data) {
                super.onSuccess(data);
                zfbImg = data;
                save();
            }
        });
        okhttp.Execute();
    }
}
