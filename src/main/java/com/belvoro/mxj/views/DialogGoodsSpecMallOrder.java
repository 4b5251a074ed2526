/*
 * A full-screen popup shows a product's image and name and lets the user edit a unit price plus a
 * count and/or weight for an order line, then hands the three trimmed strings to a caller-supplied
 * OnStringClickListener5. The constructor stores every argument, inflates and binds the layout,
 * fills the fields through setGoodsData, wires handlers through initListener, and then shows
 * itself at once. packagedType ("0", "1" or "2") decides both which rows setGoodsData makes
 * visible and which fields panDuanYiYou requires. A price-tag strip backed by the shared priceTags
 * list can fill the price field from a tapped tag, and its tags can be edited through
 * DialogEditPriceTags.
 */
package com.belvoro.mxj.views;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.belvoro.mxj.R;
import com.belvoro.mxj.bean.PriceTagsBean;
import com.belvoro.mxj.http.MyUrl;
import com.belvoro.mxj.utils.GlideUtils;
import com.belvoro.mxj.utils.ToastUtils;
import com.belvoro.mxj.utils.UtilBox;
import com.belvoro.mxj.utils.click.OnStringClickListener4;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.List;

/**
 * The popup displays itself from inside the constructor, so creating an instance is enough to show
 * it and callers make no separate show call.
 */
public class DialogGoodsSpecMallOrder extends PopupWindow {

    @BindView(R.id.iv_item_newsy_goods_img)
    ImageView iv_item_newsy_goods_img;
    @BindView(R.id.item_newsy_goods_name)
    TextView item_newsy_goods_name;
    @BindView(R.id.tv_dialog_tjsp_edittag)
    TextView tvDialogTjspEdittag;
    @BindView(R.id.tag_dialog_goodsspec_mall)
    TagFlowLayout tagDialogGoodsspec;
    @BindView(R.id.tv_dialog_goodsspec_mall_title)
    TextView tvDialogGoodsspecTitle;
    @BindView(R.id.tv_dialog_goodsspec_mall_pricename)
    TextView tvDialogGoodsspecPricename;
    @BindView(R.id.tv_dialog_goodsspec_mall_priceunit)
    TextView tvDialogGoodsspecPriceunit;
    @BindView(R.id.et_dialog_goodsspec_mall_unitprice)
    EditText etDialogGoodsspecUnitprice;
    @BindView(R.id.iv_dialog_goodsspec_mall_priceunit_Del)
    ImageView ivDialogGoodsspecPriceunitDel;
    @BindView(R.id.ll_dialog_goodsspec_mall_count)
    LinearLayout llDialogGoodsspecCount;
    @BindView(R.id.et_dialog_goodsspec_mall_count)
    EditText etDialogGoodsspecCount;
    @BindView(R.id.tv_dialog_goodsspec_mall_countunit)
    TextView tvDialogGoodsspecCountunit;
    @BindView(R.id.iv_dialog_goodsspec_mall_count_Del)
    ImageView ivDialogGoodsspecCountDel;
    @BindView(R.id.ll_dialog_goodsspec_mall_weight)
    LinearLayout llDialogGoodsspecWeight;
    @BindView(R.id.et_dialog_goodsspec_mall_weight)
    EditText etDialogGoodsspecWeight;
    @BindView(R.id.iv_dialog_goodsspec_mall_weight_Del)
    ImageView ivDialogGoodsspecWeightDel;
    @BindView(R.id.tv_dialog_goodsspec_mall_weightunit)
    TextView tvDialogGoodsspecWeightunit;
    @BindView(R.id.ll_dialog_goodsspec_mall_spec)
    LinearLayout llDialogGoodsspecSpec;
    @BindView(R.id.tv_dialog_goodsspec_mall_cancel)
    TextView tvDialogGoodsspecCancel;
    @BindView(R.id.tv_dialog_goodsspec_mall_confirm)
    TextView tvDialogGoodsspecConfirm;
    @BindView(R.id.et_dialog_goodsspec_mall_spec)
    EditText etDialogGoodsspecSpec;


    /**
     * Assigned only in setJiaQian; the tag-edit callback calls notifyDataChanged on it after
     * rewriting priceTags, so it must exist before that callback runs.
     */
    TagAdapter tagAdapter;
    private Context mContext;

    private View view;
    /**
     * The list object passed in is cleared and refilled in place by the tag-edit callback, so any
     * caller holding the same reference sees those changes.
     */
    private List<PriceTagsBean> priceTags;//标签数据源
    private String packagedType;
    private String unit;
    private String baseUnitName;
    private String materialspecs;
    /**
     * The real* values take priority over the place* values when they are non-empty; the place*
     * values serve only as fallbacks.
     */
    private String placePrice;
    private String realPrice;
    private String realQty;
    private String placeAmount;
    private String realAmount;
    /**
     * Receives (unitPrice, num, weight) only from panDuanYiYou, after the checks for the current
     * packagedType have passed.
     */
    private OnStringClickListener5 OnStringClickListener;

    private String image;
    private String productName;
    private String id;
    private String productId;

    public DialogGoodsSpecMallOrder(Context mContext,
                                    List<PriceTagsBean> priceTags,
                                    String packagedType,
                                    String unit,
                                    String baseUnitName,
                                    String materialspecs,
                                    String placePrice,
                                    String realPrice,
                                    String realQty,
                                    String placeAmount,
                                    String realAmount,
                                    String image,
                                    String productName,
                                    String id,
                                    String productId,
                                    OnStringClickListener5 OnStringClickListener) {
        super(mContext);
        this.mContext = mContext;
        this.priceTags = priceTags;
        this.packagedType = packagedType;
        this.unit = unit;
        this.baseUnitName = baseUnitName;
        this.materialspecs = materialspecs;
        this.placePrice = placePrice;
        this.realPrice = realPrice;
        this.realQty = realQty;
        this.placeAmount = placeAmount;
        this.realAmount = realAmount;

        this.image = image;
        this.productName = productName;
        this.id = id;
        this.productId = productId;


        this.OnStringClickListener = OnStringClickListener;

        LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with no parent; the window's size is set further down through setWidth and
        // setHeight with MATCH_PARENT.
        view = inflater.inflate(R.layout.dialog_goods_spec_mall_order, null);
        // Binding has to run before setGoodsData and initListener, because both read the @BindView
        // fields, which stay null until this call.
        ButterKnife.bind(this, view);

        setGoodsData();

        initListener();

        this.setContentView(view);
        // SOFT_INPUT_ADJUST_RESIZE makes the popup's window resize when the keyboard opens, so the
        // input rows stay reachable.
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        //设置弹窗的宽和高
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Without focus the popup's EditTexts could not take input or raise the soft keyboard.
        this.setFocusable(true);

        //设置弹窗的背景
        this.setBackgroundDrawable(new ColorDrawable(0x50000000));

        this.setAnimationStyle(R.style.pupopWindowAnimation);
        this.showAtLocation(view, Gravity.RIGHT, 0, 0);

        // Posted 200 ms later rather than run directly, so focus and the keyboard are requested
        // only after showAtLocation has put the window on screen.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                //设置可以获取集点并把它主动获取
                etDialogGoodsspecUnitprice.requestFocus();
                UtilBox.showSoftInput(mContext);
            }
        }, 200);
        // Only touches that no child consumes reach the root view; such a touch hides the keyboard
        // and dismisses the popup, and returning true consumes it.
        view.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                UtilBox.hintKeyboard(mContext, view);
                dismiss();
                return true;
            }
        });


    }

    /**
     * Fills the product header and the price field, then picks the visible rows, titles, unit
     * labels and initial values from packagedType.
     */
    private void setGoodsData() {
        //图片
        GlideUtils.loadImageView(mContext, MyUrl.baseUrl + image, iv_item_newsy_goods_img);
        //名称
        item_newsy_goods_name.setText(productName);

        //编辑TAG标签
        tvDialogTjspEdittag.setVisibility(View.GONE);

        //单价
        etDialogGoodsspecUnitprice.setText(TextUtils.isEmpty(realPrice) ? placePrice : realPrice);
        // The TextWatcher that keeps the clear icon in sync is added later in initListener, so it
        // does not fire for the setText above, and this check sets the icon for pre-filled text.
        if (!TextUtils.isEmpty(etDialogGoodsspecUnitprice.getText().toString().trim())) {
            ivDialogGoodsspecPriceunitDel.setVisibility(View.VISIBLE);
        }


        // Any value other than "0", "1" or "2" matches no case and leaves every row as the layout
        // declares it.
        switch (packagedType) {
            case "0"://称重
                tvDialogGoodsspecTitle.setText("散装");
                tvDialogGoodsspecPriceunit.setText("元/" + baseUnitName);
                llDialogGoodsspecCount.setVisibility(View.GONE);
                tvDialogGoodsspecCountunit.setVisibility(View.GONE);

                llDialogGoodsspecWeight.setVisibility(View.VISIBLE);
                // Unlike the count, the weight has no fallback and shows realAmount as given, even
                // when it is empty.
                etDialogGoodsspecWeight.setText(realAmount);
                tvDialogGoodsspecWeightunit.setText("重量/" + baseUnitName);
                llDialogGoodsspecSpec.setVisibility(View.GONE);
                break;
            case "1"://带皮
                tvDialogGoodsspecTitle.setText("非定装");
                tvDialogGoodsspecPriceunit.setText("元/" + baseUnitName);

                llDialogGoodsspecCount.setVisibility(View.VISIBLE);
                // For example, realQty "" with placeAmount "3" shows "3"; a non-empty realQty
                // always wins.
                etDialogGoodsspecCount.setText(TextUtils.isEmpty(realQty) ? placeAmount : realQty);
                tvDialogGoodsspecCountunit.setVisibility(View.VISIBLE);
                tvDialogGoodsspecCountunit.setText(unit);

                llDialogGoodsspecWeight.setVisibility(View.VISIBLE);
                etDialogGoodsspecWeight.setText(realAmount);
                tvDialogGoodsspecWeightunit.setText("重量/" + baseUnitName);
                llDialogGoodsspecSpec.setVisibility(View.GONE);
                break;
            case "2"://定装
                tvDialogGoodsspecTitle.setText("定装");
                // The fixed-package case prices per unit, while cases "0" and "1" price per
                // baseUnitName.
                tvDialogGoodsspecPriceunit.setText("元/" + unit);

                llDialogGoodsspecCount.setVisibility(View.VISIBLE);
                etDialogGoodsspecCount.setText(TextUtils.isEmpty(realQty) ? placeAmount : realQty);
                tvDialogGoodsspecCountunit.setVisibility(View.VISIBLE);
                tvDialogGoodsspecCountunit.setText(unit);

                llDialogGoodsspecWeight.setVisibility(View.GONE);
                llDialogGoodsspecSpec.setVisibility(View.VISIBLE);
                // Builds the read-out by plain concatenation; materialspecs "5", baseUnitName "kg"
                // and unit "box" give "5kg/box".
                etDialogGoodsspecSpec.setText(materialspecs + baseUnitName + "/" + unit);
                break;
        }
    }

    /**
     * Attaches every click, text, focus and editor-action handler; it is called once, from the
     * constructor, after setGoodsData.
     */
    private void initListener() {
        //清空单价
        ivDialogGoodsspecPriceunitDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etDialogGoodsspecUnitprice.setText("");
            }
        });
        // Shows the price clear icon whenever the field holds any text, empty or not, independent
        // of focus.
        etDialogGoodsspecUnitprice.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                if (TextUtils.isEmpty(editable)) {
                    ivDialogGoodsspecPriceunitDel.setVisibility(View.GONE);
                } else {
                    ivDialogGoodsspecPriceunitDel.setVisibility(View.VISIBLE);
                }
            }
        });

        // The count and weight clear icons follow focus rather than content, so they show only
        // while their field is focused, even if it is empty.
        etDialogGoodsspecCount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    //获得焦点
                    ivDialogGoodsspecCountDel.setVisibility(View.VISIBLE);
                } else {
                    //失去焦点
                    ivDialogGoodsspecCountDel.setVisibility(View.GONE);
                }
            }
        });
        etDialogGoodsspecWeight.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (b) {
                    //获得焦点
                    ivDialogGoodsspecWeightDel.setVisibility(View.VISIBLE);
                } else {
                    //失去焦点
                    ivDialogGoodsspecWeightDel.setVisibility(View.GONE);
                }
            }
        });
        //非定装数量
        ivDialogGoodsspecCountDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etDialogGoodsspecCount.setText("");
            }
        });
        //非定装重量
        ivDialogGoodsspecWeightDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etDialogGoodsspecWeight.setText("");
            }
        });

        // Hides the keyboard through the popup's root view rather than the clicked view, then runs
        // the same validation and submit path as the IME Done action.
        tvDialogGoodsspecConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UtilBox.hintKeyboard(mContext, DialogGoodsSpecMallOrder.this.view);
                panDuanYiYou();
            }
        });
        tvDialogGoodsspecCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Pressing Done on the count or weight field submits without hiding the keyboard first;
        // returning true consumes Done, and false leaves other actions to default handling.
        etDialogGoodsspecCount.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    panDuanYiYou();
                    return true;
                }
                return false;
            }
        });
        etDialogGoodsspecWeight.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == EditorInfo.IME_ACTION_DONE) {
                    panDuanYiYou();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Checks only the fields that the current packagedType shows; on the first empty one it shows
     * a toast and returns, leaving the popup open. The price field is never checked, and unknown
     * packagedType values skip every check.
     */
    private void panDuanYiYou() {
        if (packagedType.equals("0")) {

            if (TextUtils.isEmpty(etDialogGoodsspecWeight.getText().toString().trim())) {
                ToastUtils.getInstance(mContext).showMessage("请输入重量");
                return;
            }
        } else if (packagedType.equals("1")) {
            if (TextUtils.isEmpty(etDialogGoodsspecCount.getText().toString().trim())) {
                ToastUtils.getInstance(mContext).showMessage("请输入数量");
                return;
            }
            if (TextUtils.isEmpty(etDialogGoodsspecWeight.getText().toString().trim())) {
                ToastUtils.getInstance(mContext).showMessage("请输入重量");
                return;
            }
        } else if (packagedType.equals("2")) {
            if (TextUtils.isEmpty(etDialogGoodsspecCount.getText().toString().trim())) {
                ToastUtils.getInstance(mContext).showMessage("请输入数量");
                return;
            }
        }

        // All three fields are read whatever their visibility, so for type "0" the count is
        // whatever the hidden count field holds (setGoodsData never fills it), and for type "2"
        // the weight likewise.
        OnStringClickListener.onStringClick(etDialogGoodsspecUnitprice.getText().toString().trim(), etDialogGoodsspecCount.getText().toString().trim(), etDialogGoodsspecWeight.getText().toString().trim());
        dismiss();
    }


    /**
     * Shows the edit-tag entry, binds priceTags to the tag flow layout, and wires tapping a tag
     * and editing the tags.
     */
    private void setJiaQian() {
        tvDialogTjspEdittag.setVisibility(View.VISIBLE);
        tagAdapter = new TagAdapter<PriceTagsBean>(priceTags) {
            @Override
            public View getView(FlowLayout parent, int position, PriceTagsBean priceTagsBean) {
                final TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.item_flowlayout_tv, parent, false);
                // The label comes from UtilBox.ddf(2, ...) on the raw tag with "元" appended, but a
                // tap below writes the raw tag string, not this label, into the price field.
                tv.setText(UtilBox.ddf(2, priceTagsBean.getTag()) + "元");

                return tv;
            }
        };
        tagDialogGoodsspec.setAdapter(tagAdapter);
        tagDialogGoodsspec.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                etDialogGoodsspecUnitprice.setText(priceTags.get(position).getTag());
                // Moves the cursor to the end of the new price so further typing appends to it.
                etDialogGoodsspecUnitprice.setSelection(etDialogGoodsspecUnitprice.getText().toString().length());
                return true;
            }
        });
        tvDialogTjspEdittag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each slot starts as "" and stays so when no tag carries that index; if two tags
                // share an index, the later one in the list wins.
                String tag1 = "";
                String tag2 = "";
                String tag3 = "";
                String tag4 = "";

                for (int i = 0; i < priceTags.size(); i++) {
                    if (priceTags.get(i).getIndex().equals("1")) {
                        tag1 = priceTags.get(i).getTag();
                    }
                    if (priceTags.get(i).getIndex().equals("2")) {
                        tag2 = priceTags.get(i).getTag();
                    }
                    if (priceTags.get(i).getIndex().equals("3")) {
                        tag3 = priceTags.get(i).getTag();
                    }
                    if (priceTags.get(i).getIndex().equals("4")) {
                        tag4 = priceTags.get(i).getTag();
                    }
                }

                // The editor gets productId and the four current values by slot and reports the
                // edited four values back through OnStringClickListener4.
                new DialogEditPriceTags(mContext, productId, tag1, tag2, tag3, tag4,
                        new OnStringClickListener4() {
                            @Override
                            public void onStringClick(String tag1, String tag2, String tag3, String tag4) {
                                // Rebuilds the list in index order 1 to 4, keeping only non-empty,
                                // non-zero values; ("2.5", "", "0", "4") becomes [("1","2.5"),
                                // ("4","4")], after which notifyDataChanged redraws the tags.
                                priceTags.clear();
                                if (!TextUtils.isEmpty(tag1) && Double.parseDouble(tag1) != 0) {
                                    priceTags.add(new PriceTagsBean("1", tag1));
                                }
                                if (!TextUtils.isEmpty(tag2) && Double.parseDouble(tag2) != 0) {
                                    priceTags.add(new PriceTagsBean("2", tag2));
                                }
                                if (!TextUtils.isEmpty(tag3) && Double.parseDouble(tag3) != 0) {
                                    priceTags.add(new PriceTagsBean("3", tag3));
                                }
                                if (!TextUtils.isEmpty(tag4) && Double.parseDouble(tag4) != 0) {
                                    priceTags.add(new PriceTagsBean("4", tag4));
                                }
                                tagAdapter.notifyDataChanged();
                            }
                        });


            }
        });
    }

    /**
     * Callback for a confirmed entry, receiving the trimmed unit price, count and weight text in
     * that order, any of which may be empty.
     */
    public interface OnStringClickListener5 {
        void onStringClick(String unitPrice, String num, String weight);
    }
}
