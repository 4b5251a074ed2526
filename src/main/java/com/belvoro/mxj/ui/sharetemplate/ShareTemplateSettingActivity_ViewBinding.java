/*
 * Connects a ShareTemplateSettingActivity to the views of its layout using ButterKnife helpers.
 * The constructor looks up each required view by its resource id and stores it in a field of the
 * activity. Six of those views also get a debounced click listener, and all six listeners call the
 * activity's single onViewClicked handler. Those six views are also kept in fields of this binder,
 * so unbind() can later remove their listeners after it clears every view field on the activity.
 * Binding happens once, in the constructor, and unbind() may run only once after it.
 */
package com.belvoro.mxj.ui.sharetemplate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

/**
 * Holds the bound activity and the clickable views from construction until unbind(), so the same
 * binder that set the listeners is the one that removes them.
 */
public class ShareTemplateSettingActivity_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind(); unbind() uses null here to mean the bindings have
     * already been released.
     */
    private ShareTemplateSettingActivity target;

    /**
     * Each of these six fields keeps the one view whose click listener this binder set, so
     * unbind() can clear that listener without searching for the view again.
     */
    private View view7f0a0b26;
    private View view7f0a04cc;
    private View view7f0a04da;
    private View view7f0a1007;
    private View view7f0a04cd;
    private View view7f0a04db;

    /**
     * Uses the window's decor view as the search root, so every view in the window can be found;
     * the activity's content view must already be set, or the required lookups below fail.
     */
    public ShareTemplateSettingActivity_ViewBinding(ShareTemplateSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Binds against any root view that contains the layout, which is useful when the views live
     * under a root other than the decor view.
     */
    public ShareTemplateSettingActivity_ViewBinding(final ShareTemplateSettingActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an IllegalStateException if the id is not under source or
        // the view is not an EditText; the quoted text names the field in that error message.
        target.etTopContent = Utils.findRequiredViewAsType(source, R.id.et_topContent_printtemplate_setting, "field 'etTopContent'", EditText.class);
        target.rbTopAlign1 = Utils.findRequiredViewAsType(source, R.id.rb_topAlign1_printtemplate_setting, "field 'rbTopAlign1'", RadioButton.class);
        target.rbTopAlign2 = Utils.findRequiredViewAsType(source, R.id.rb_topAlign2_printtemplate_setting, "field 'rbTopAlign2'", RadioButton.class);
        target.rbTopAlign3 = Utils.findRequiredViewAsType(source, R.id.rb_topAlign3_printtemplate_setting, "field 'rbTopAlign3'", RadioButton.class);
        // The group is bound on its own, next to its three buttons, so the activity can read the
        // checked id from the group or check a single button directly.
        target.rgTopAlign = Utils.findRequiredViewAsType(source, R.id.rg_topAlign_printtemplate_setting, "field 'rgTopAlign'", RadioGroup.class);
        target.etBottomContent = Utils.findRequiredViewAsType(source, R.id.et_bottomContent_printtemplate_setting, "field 'etBottomContent'", EditText.class);
        target.rbBottomAlign1 = Utils.findRequiredViewAsType(source, R.id.rb_bottomAlign1_printtemplate_setting, "field 'rbBottomAlign1'", RadioButton.class);
        target.rbBottomAlign2 = Utils.findRequiredViewAsType(source, R.id.rb_bottomAlign2_printtemplate_setting, "field 'rbBottomAlign2'", RadioButton.class);
        target.rbBottomAlign3 = Utils.findRequiredViewAsType(source, R.id.rb_bottomAlign3_printtemplate_setting, "field 'rbBottomAlign3'", RadioButton.class);
        target.rgBottomAlign = Utils.findRequiredViewAsType(source, R.id.rg_bottomAlign_printtemplate_setting, "field 'rgBottomAlign'", RadioGroup.class);
        target.etTopTitle = Utils.findRequiredViewAsType(source, R.id.et_topTitle_printtemplate_setting, "field 'etTopTitle'", EditText.class);
        target.rbTopSpanCount1 = Utils.findRequiredViewAsType(source, R.id.rb_topSpanCount1_printtemplate_setting, "field 'rbTopSpanCount1'", RadioButton.class);
        target.rbTopSpanCount2 = Utils.findRequiredViewAsType(source, R.id.rb_topSpanCount2_printtemplate_setting, "field 'rbTopSpanCount2'", RadioButton.class);
        target.rbTopSpanCount3 = Utils.findRequiredViewAsType(source, R.id.rb_topSpanCount3_printtemplate_setting, "field 'rbTopSpanCount3'", RadioButton.class);
        target.rgTopSpanCount = Utils.findRequiredViewAsType(source, R.id.rg_topSpanCount_printtemplate_setting, "field 'rgTopSpanCount'", RadioGroup.class);
        target.etLineHeight = Utils.findRequiredViewAsType(source, R.id.et_lineHeight_printtemplate_setting, "field 'etLineHeight'", EditText.class);
        target.rbTableGoodsSpanCount1 = Utils.findRequiredViewAsType(source, R.id.rb_tableGoodsSpanCount1_printtemplate_setting, "field 'rbTableGoodsSpanCount1'", RadioButton.class);
        target.rbTableGoodsSpanCount2 = Utils.findRequiredViewAsType(source, R.id.rb_tableGoodsSpanCount2_printtemplate_setting, "field 'rbTableGoodsSpanCount2'", RadioButton.class);
        target.rgTableGoodsSpanCount = Utils.findRequiredViewAsType(source, R.id.rg_tableGoodsSpanCount_printtemplate_setting, "field 'rgTableGoodsSpanCount'", RadioGroup.class);
        target.rbTableGoodsOrientation1 = Utils.findRequiredViewAsType(source, R.id.rb_tableGoodsOrientation1_printtemplate_setting, "field 'rbTableGoodsOrientation1'", RadioButton.class);
        target.rbTableGoodsOrientation2 = Utils.findRequiredViewAsType(source, R.id.rb_tableGoodsOrientation2_printtemplate_setting, "field 'rbTableGoodsOrientation2'", RadioButton.class);
        target.rgTableGoodsOrientation = Utils.findRequiredViewAsType(source, R.id.rg_tableGoodsOrientation_printtemplate_setting, "field 'rgTableGoodsOrientation'", RadioGroup.class);
        target.rbDeliveryTimeSet1 = Utils.findRequiredViewAsType(source, R.id.rb_deliveryTimeSet1_printtemplate_setting, "field 'rbDeliveryTimeSet1'", RadioButton.class);
        target.rbDeliveryTimeSet2 = Utils.findRequiredViewAsType(source, R.id.rb_deliveryTimeSet2_printtemplate_setting, "field 'rbDeliveryTimeSet2'", RadioButton.class);
        target.rgDeliveryTimeSet = Utils.findRequiredViewAsType(source, R.id.rg_deliveryTimeSet_printtemplate_setting, "field 'rgDeliveryTimeSet'", RadioGroup.class);
        target.etTopTitleFontsize = Utils.findRequiredViewAsType(source, R.id.et_topTitleFontsize_printtemplate_setting, "field 'etTopTitleFontsize'", EditText.class);
        target.etTopTitleLineheight = Utils.findRequiredViewAsType(source, R.id.et_topTitleLineheight_printtemplate_setting, "field 'etTopTitleLineheight'", EditText.class);
        target.etTopContentFontsize = Utils.findRequiredViewAsType(source, R.id.et_topContentFontsize_printtemplate_setting, "field 'etTopContentFontsize'", EditText.class);
        target.etTopAllLineheight = Utils.findRequiredViewAsType(source, R.id.et_topAllLineheight_printtemplate_setting, "field 'etTopAllLineheight'", EditText.class);
        target.etBottomContentFontsize = Utils.findRequiredViewAsType(source, R.id.et_bottomContentFontsize_printtemplate_setting, "field 'etBottomContentFontsize'", EditText.class);
        target.etBottomAllLineheight = Utils.findRequiredViewAsType(source, R.id.et_bottomAllLineheight_printtemplate_setting, "field 'etBottomAllLineheight'", EditText.class);
        target.rbMoneyFormatType1 = Utils.findRequiredViewAsType(source, R.id.rb_moneyFormatType1_printtemplate_setting, "field 'rbMoneyFormatType1'", RadioButton.class);
        target.rbMoneyFormatType2 = Utils.findRequiredViewAsType(source, R.id.rb_moneyFormatType2_printtemplate_setting, "field 'rbMoneyFormatType2'", RadioButton.class);
        target.rgMoneyFormatType = Utils.findRequiredViewAsType(source, R.id.rg_moneyFormatType_printtemplate_setting, "field 'rgMoneyFormatType'", RadioGroup.class);
        target.rbMoneySignType1 = Utils.findRequiredViewAsType(source, R.id.rb_moneySignType1_printtemplate_setting, "field 'rbMoneySignType1'", RadioButton.class);
        target.rbMoneySignType2 = Utils.findRequiredViewAsType(source, R.id.rb_moneySignType2_printtemplate_setting, "field 'rbMoneySignType2'", RadioButton.class);
        target.rgMoneySignType = Utils.findRequiredViewAsType(source, R.id.rg_moneySignType_printtemplate_setting, "field 'rgMoneySignType'", RadioGroup.class);
        // Views that take a click are looked up first as a plain View, because the same instance
        // is needed both for the typed field and for attaching the listener.
        View view = Utils.findRequiredView(source, R.id.tv_currencyId_printtemplate_setting, "field 'tvCurrencyId' and method 'onViewClicked'");
        // castView checks the type separately; a view with this id that is not a TextView fails
        // here with the field name in the message, not later with a ClassCastException.
        target.tvCurrencyId = Utils.castView(view, R.id.tv_currencyId_printtemplate_setting, "field 'tvCurrencyId'", TextView.class);
        // Keeping the view here is what allows unbind() to detach this listener; without it, the
        // listener would stay on the view and keep a reference to the activity.
        view7f0a0b26 = view;
        // DebouncingOnClickListener ignores further clicks until the main thread runs its
        // re-enable step, so a quick double tap runs the handler only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, so onViewClicked must tell the six sources apart
                // itself, for example by checking the view's id.
                target.onViewClicked(p0);
            }
        });
        target.rbPlaceOrderUnitType1 = Utils.findRequiredViewAsType(source, R.id.rb_placeOrderUnitType1_printtemplate_setting, "field 'rbPlaceOrderUnitType1'", RadioButton.class);
        target.rbPlaceOrderUnitType2 = Utils.findRequiredViewAsType(source, R.id.rb_placeOrderUnitType2_printtemplate_setting, "field 'rbPlaceOrderUnitType2'", RadioButton.class);
        target.rgPlaceOrderUnitType = Utils.findRequiredViewAsType(source, R.id.rg_placeOrderUnitType_printtemplate_setting, "field 'rgPlaceOrderUnitType'", RadioGroup.class);
        target.rbRealitySellUnitType1 = Utils.findRequiredViewAsType(source, R.id.rb_realitySellUnitType1_printtemplate_setting, "field 'rbRealitySellUnitType1'", RadioButton.class);
        target.rbRealitySellUnitType2 = Utils.findRequiredViewAsType(source, R.id.rb_realitySellUnitType2_printtemplate_setting, "field 'rbRealitySellUnitType2'", RadioButton.class);
        target.rgRealitySellUnitType = Utils.findRequiredViewAsType(source, R.id.rg_realitySellUnitType_printtemplate_setting, "field 'rgRealitySellUnitType'", RadioGroup.class);
        target.rbIsPrintNumberShow1 = Utils.findRequiredViewAsType(source, R.id.rb_isPrintNumberShow1_printtemplate_setting, "field 'rbIsPrintNumberShow1'", RadioButton.class);
        target.rbIsPrintNumberShow2 = Utils.findRequiredViewAsType(source, R.id.rb_isPrintNumberShow2_printtemplate_setting, "field 'rbIsPrintNumberShow2'", RadioButton.class);
        target.rgIsPrintNumberShow = Utils.findRequiredViewAsType(source, R.id.rg_isPrintNumberShow_printtemplate_setting, "field 'rgIsPrintNumberShow'", RadioGroup.class);
        target.rbIsTipSubtotal1 = Utils.findRequiredViewAsType(source, R.id.rb_isTipSubtotal1_printtemplate_setting, "field 'rbIsTipSubtotal1'", RadioButton.class);
        target.rbIsTipSubtotal2 = Utils.findRequiredViewAsType(source, R.id.rb_isTipSubtotal2_printtemplate_setting, "field 'rbIsTipSubtotal2'", RadioButton.class);
        target.rgIsTipSubtotal = Utils.findRequiredViewAsType(source, R.id.rg_isTipSubtotal_printtemplate_setting, "field 'rgIsTipSubtotal'", RadioGroup.class);
        // Bound in the same way as the currency view: one lookup, a typed cast, a kept reference,
        // and a listener that sends clicks to onViewClicked.
        View view2 = Utils.findRequiredView(source, R.id.iv_wxImg_printtemplate_setting, "field 'ivWxImg' and method 'onViewClicked'");
        target.ivWxImg = Utils.castView(view2, R.id.iv_wxImg_printtemplate_setting, "field 'ivWxImg'", ImageView.class);
        view7f0a04cc = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Same pattern as the image view above, with a different id; its clicks also reach
        // onViewClicked.
        View view3 = Utils.findRequiredView(source, R.id.iv_zfbImg_printtemplate_setting, "field 'ivZfbImg' and method 'onViewClicked'");
        target.ivZfbImg = Utils.castView(view3, R.id.iv_zfbImg_printtemplate_setting, "field 'ivZfbImg'", ImageView.class);
        view7f0a04da = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The save view is bound the same way, so it shares the debounce with the other clickable
        // views and cannot be triggered twice by a fast double tap.
        View view4 = Utils.findRequiredView(source, R.id.tv_save_printtemplate_setting, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view4, R.id.tv_save_printtemplate_setting, "field 'tvSave'", TextView.class);
        view7f0a1007 = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The two views whose ids end in _del are separate clickable views, each with its own
        // field and its own listener entry for unbind().
        View view5 = Utils.findRequiredView(source, R.id.iv_wxImg_printtemplate_setting_del, "field 'ivWxImgPrinttemplateSettingDel' and method 'onViewClicked'");
        target.ivWxImgPrinttemplateSettingDel = Utils.castView(view5, R.id.iv_wxImg_printtemplate_setting_del, "field 'ivWxImgPrinttemplateSettingDel'", ImageView.class);
        view7f0a04cd = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Last of the six clickable views; unbind() releases it last, following this order.
        View view6 = Utils.findRequiredView(source, R.id.iv_zfbImg_printtemplate_setting_del, "field 'ivZfbImgPrinttemplateSettingDel' and method 'onViewClicked'");
        target.ivZfbImgPrinttemplateSettingDel = Utils.castView(view6, R.id.iv_zfbImg_printtemplate_setting_del, "field 'ivZfbImgPrinttemplateSettingDel'", ImageView.class);
        view7f0a04db = view6;
        view6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        // Bound after the clickable views but still a required lookup, so a layout without this
        // LinearLayout makes construction fail.
        target.llEmptylinesPrinttemplateSetting = Utils.findRequiredViewAsType(source, R.id.ll_emptylines_printtemplate_setting, "field 'llEmptylinesPrinttemplateSetting'", LinearLayout.class);
    }

    /**
     * Releases everything the constructor set up, so the activity keeps no views and the views
     * keep no listener that points back to the activity.
     */
    @Override
    public void unbind() {
        ShareTemplateSettingActivity target = this.target;
        // A second call throws instead of running again; it would otherwise hit the listener
        // fields, which are already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the view fields are nulled, so any call after this one sees a released
        // binder even if a later step fails.
        this.target = null;

        // Every field set in the constructor is reset to null here; a view field added to the
        // constructor must also be cleared in this list.
        target.etTopContent = null;
        target.rbTopAlign1 = null;
        target.rbTopAlign2 = null;
        target.rbTopAlign3 = null;
        target.rgTopAlign = null;
        target.etBottomContent = null;
        target.rbBottomAlign1 = null;
        target.rbBottomAlign2 = null;
        target.rbBottomAlign3 = null;
        target.rgBottomAlign = null;
        target.etTopTitle = null;
        target.rbTopSpanCount1 = null;
        target.rbTopSpanCount2 = null;
        target.rbTopSpanCount3 = null;
        target.rgTopSpanCount = null;
        target.etLineHeight = null;
        target.rbTableGoodsSpanCount1 = null;
        target.rbTableGoodsSpanCount2 = null;
        target.rgTableGoodsSpanCount = null;
        target.rbTableGoodsOrientation1 = null;
        target.rbTableGoodsOrientation2 = null;
        target.rgTableGoodsOrientation = null;
        target.rbDeliveryTimeSet1 = null;
        target.rbDeliveryTimeSet2 = null;
        target.rgDeliveryTimeSet = null;
        target.etTopTitleFontsize = null;
        target.etTopTitleLineheight = null;
        target.etTopContentFontsize = null;
        target.etTopAllLineheight = null;
        target.etBottomContentFontsize = null;
        target.etBottomAllLineheight = null;
        target.rbMoneyFormatType1 = null;
        target.rbMoneyFormatType2 = null;
        target.rgMoneyFormatType = null;
        target.rbMoneySignType1 = null;
        target.rbMoneySignType2 = null;
        target.rgMoneySignType = null;
        target.tvCurrencyId = null;
        target.rbPlaceOrderUnitType1 = null;
        target.rbPlaceOrderUnitType2 = null;
        target.rgPlaceOrderUnitType = null;
        target.rbRealitySellUnitType1 = null;
        target.rbRealitySellUnitType2 = null;
        target.rgRealitySellUnitType = null;
        target.rbIsPrintNumberShow1 = null;
        target.rbIsPrintNumberShow2 = null;
        target.rgIsPrintNumberShow = null;
        target.rbIsTipSubtotal1 = null;
        target.rbIsTipSubtotal2 = null;
        target.rgIsTipSubtotal = null;
        target.ivWxImg = null;
        target.ivZfbImg = null;
        target.tvSave = null;
        target.ivWxImgPrinttemplateSettingDel = null;
        target.ivZfbImgPrinttemplateSettingDel = null;
        target.llEmptylinesPrinttemplateSetting = null;

        // Each listener is removed before its reference is dropped; the listener objects hold the
        // activity, so leaving one attached would keep the activity reachable through the view.
        view7f0a0b26.setOnClickListener(null);
        view7f0a0b26 = null;
        view7f0a04cc.setOnClickListener(null);
        view7f0a04cc = null;
        view7f0a04da.setOnClickListener(null);
        view7f0a04da = null;
        view7f0a1007.setOnClickListener(null);
        view7f0a1007 = null;
        view7f0a04cd.setOnClickListener(null);
        view7f0a04cd = null;
        view7f0a04db.setOnClickListener(null);
        // After this line the binder holds no views and no target, so it can be discarded.
        view7f0a04db = null;
    }
}
