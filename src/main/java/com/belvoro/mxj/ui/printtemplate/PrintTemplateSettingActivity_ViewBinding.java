/*
 * Connects the print template settings screen's layout to the fields of
 * PrintTemplateSettingActivity and routes its taps to that activity. It implements ButterKnife's
 * Unbinder. The constructor looks up each view by resource id under a root view, casts it, and
 * stores it in a field of the activity. Six tappable views get a debouncing click listener that
 * forwards to the activity's single onViewClicked method, and the binder keeps those six views in
 * its own fields. unbind() later nulls every activity field, detaches those listeners and drops
 * the binder's references; it must run at most once, because a second call throws.
 */
package com.belvoro.mxj.ui.printtemplate;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

/**
 * One instance serves one activity instance; the constructor assigns every bound field, and
 * unbind() clears the same set, so a view added to one side must be added to the other.
 */
public class PrintTemplateSettingActivity_ViewBinding implements Unbinder {
    /**
     * The activity being bound. It is non-null from construction until unbind(), and unbind() uses
     * null here to detect a repeated call.
     */
    private PrintTemplateSettingActivity target;

    /**
     * These six fields hold the same View objects that carry click listeners; the binder keeps its
     * own references so unbind() can detach the listeners after the activity's fields are already
     * nulled.
     */
    private View currencyIdClickView;
    private View wxImgClickView;
    private View zfbImgClickView;
    private View saveClickView;
    private View wxImgDelClickView;
    private View zfbImgDelClickView;

    /**
     * Uses the window's decor view as the search root, so every id in the activity's content
     * layout can be found; the layout must already be set, or the first required lookup throws.
     */
    public PrintTemplateSettingActivity_ViewBinding(PrintTemplateSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * target is final so the anonymous listeners below can capture it; each listener therefore
     * holds a reference to the activity until unbind() detaches it.
     */
    public PrintTemplateSettingActivity_ViewBinding(final PrintTemplateSettingActivity target, View source) {
        this.target = target;
        // findRequiredViewAsType throws an IllegalStateException if the id is absent under source,
        // and the quoted text names the field in that message. A failure part way through leaves
        // earlier fields assigned and later ones unset.
        target.etTopContent = Utils.findRequiredViewAsType(source, R.id.et_topContent_printtemplate_setting, "field 'etTopContent'", EditText.class);
        target.rbTopAlign1 = Utils.findRequiredViewAsType(source, R.id.rb_topAlign1_printtemplate_setting, "field 'rbTopAlign1'", RadioButton.class);
        target.rbTopAlign2 = Utils.findRequiredViewAsType(source, R.id.rb_topAlign2_printtemplate_setting, "field 'rbTopAlign2'", RadioButton.class);
        target.rbTopAlign3 = Utils.findRequiredViewAsType(source, R.id.rb_topAlign3_printtemplate_setting, "field 'rbTopAlign3'", RadioButton.class);
        // The RadioGroup is bound along with its individual buttons, so the activity can either
        // read the group's checked id or set a particular button directly.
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
        // A free-text EditText; the binder does no parsing or range checking of the numbers typed
        // here, so any validation happens in the activity.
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
        // Views that also need a click handler are first fetched as plain View and then cast, so
        // the same reference can be stored for listener detachment in unbind().
        View view;
        view = Utils.findRequiredView(source, R.id.tv_currencyId_printtemplate_setting, "field 'tvCurrencyId' and method 'onViewClicked'");
        // castView throws if the found view is not a TextView, naming this field in the message.
        target.tvCurrencyId = Utils.castView(view, R.id.tv_currencyId_printtemplate_setting, "field 'tvCurrencyId'", TextView.class);
        // This field and target.tvCurrencyId refer to one object; only this copy is used to remove
        // the listener later.
        currencyIdClickView = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier
        // debounced click is still pending. Its guard is shared across instances, so a quick tap
        // on one of these views can briefly swallow a tap on another.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Every bound click goes to the same onViewClicked(View), so the activity must
                // tell the sources apart, presumably by the view's id.
                target.onViewClicked(p0);
            }
        });
        // Back to plain field bindings with no listener; these radio views are neither detached
        // nor tracked by the binder beyond being nulled in unbind().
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
        View view1;
        // Same find, cast, remember and listen sequence as the currency view, here for an
        // ImageView.
        view1 = Utils.findRequiredView(source, R.id.iv_wxImg_printtemplate_setting, "field 'ivWxImg' and method 'onViewClicked'");
        target.ivWxImg = Utils.castView(view1, R.id.iv_wxImg_printtemplate_setting, "field 'ivWxImg'", ImageView.class);
        wxImgClickView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view2;
        view2 = Utils.findRequiredView(source, R.id.iv_zfbImg_printtemplate_setting, "field 'ivZfbImg' and method 'onViewClicked'");
        target.ivZfbImg = Utils.castView(view2, R.id.iv_zfbImg_printtemplate_setting, "field 'ivZfbImg'", ImageView.class);
        zfbImgClickView = view2;
        // Each tappable view gets its own anonymous listener instance; all of them share the one
        // captured target.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view3;
        // The save view uses the same shared handler, so saving is triggered through onViewClicked
        // like the image taps.
        view3 = Utils.findRequiredView(source, R.id.tv_save_printtemplate_setting, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view3, R.id.tv_save_printtemplate_setting, "field 'tvSave'", TextView.class);
        saveClickView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view4;
        // This id carries a _del suffix and is a separate view from the image bound above; both
        // views route to the same handler.
        view4 = Utils.findRequiredView(source, R.id.iv_wxImg_printtemplate_setting_del, "field 'ivWxImgPrinttemplateSettingDel' and method 'onViewClicked'");
        target.ivWxImgPrinttemplateSettingDel = Utils.castView(view4, R.id.iv_wxImg_printtemplate_setting_del, "field 'ivWxImgPrinttemplateSettingDel'", ImageView.class);
        wxImgDelClickView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View view5;
        // This is the second view with the _del suffix; it is bound the same way as the first one.
        view5 = Utils.findRequiredView(source, R.id.iv_zfbImg_printtemplate_setting_del, "field 'ivZfbImgPrinttemplateSettingDel' and method 'onViewClicked'");
        target.ivZfbImgPrinttemplateSettingDel = Utils.castView(view5, R.id.iv_zfbImg_printtemplate_setting_del, "field 'ivZfbImgPrinttemplateSettingDel'", ImageView.class);
        zfbImgDelClickView = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // This is the only field bound after the listener setup; its position in the sequence has
        // no effect on behaviour unless a lookup fails.
        target.etEmptylinesPrinttemplateSetting = Utils.findRequiredViewAsType(source, R.id.et_emptylines_printtemplate_setting, "field 'etEmptylinesPrinttemplateSetting'", EditText.class);
    }

    /**
     * Call this once, typically when the activity is destroyed. Afterwards the activity's bound
     * fields are null, so any later access to them in activity code raises a NullPointerException.
     */
    @Override
    public void unbind() {
        // The field is copied to a local so it can be cleared at once and still be used to null
        // the activity's fields below.
        PrintTemplateSettingActivity target = this.target;
        // A second unbind() fails here, before anything is touched. This keeps unbind() from
        // calling setOnClickListener on the view fields, which were already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first means the binder no longer keeps the activity reachable,
        // even before the remaining steps finish.
        this.target = null;

        // Nulling the activity's fields drops its references to the view tree. These assignments
        // must mirror the constructor; a field that is missed keeps its view alive and stays
        // usable after unbind.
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
        // tvCurrencyId is nulled here with the other fields; the listener on the same view is
        // removed below through currencyIdClickView.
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
        target.etEmptylinesPrinttemplateSetting = null;

        // Removing each listener breaks the path from the view through the anonymous listener to
        // the captured activity. The view field is then cleared so the binder holds no view
        // either.
        currencyIdClickView.setOnClickListener(null);
        currencyIdClickView = null;
        wxImgClickView.setOnClickListener(null);
        wxImgClickView = null;
        zfbImgClickView.setOnClickListener(null);
        zfbImgClickView = null;
        // The save view's listener is removed in the same way, so a pending tap after unbind
        // cannot call into the activity.
        saveClickView.setOnClickListener(null);
        saveClickView = null;
        wxImgDelClickView.setOnClickListener(null);
        wxImgDelClickView = null;
        // This is the last of the six tracked views. After this line, neither the binder nor the
        // activity's bound fields refer to any view.
        zfbImgDelClickView.setOnClickListener(null);
        zfbImgDelClickView = null;
    }
}
