/*
 * Connects the views of a goods-spec dialog layout to the matching fields of a
 * DialogGoodsSpecMallOrder, and later lets go of them. The constructor looks up each view in the
 * given root by resource id and stores it, cast to its widget type, in the target's field. Those
 * fields are usable only after the constructor returns. unbind clears the same fields and the
 * stored target, so each binding object can be released only once: a second unbind throws.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Implements Unbinder so the owner can release all twenty-one view references with one unbind
 * call.
 */
public class DialogGoodsSpecMallOrder_ViewBinding implements Unbinder {
    /**
     * The dialog whose fields are filled. It is set in the constructor and set to null by unbind,
     * so null means the bindings were already released.
     */
    private DialogGoodsSpecMallOrder target;

    /**
     * The source root must contain every id looked up here. A missing view, or a view of another
     * widget type, makes the lookup fail with an IllegalStateException that names the field. A
     * layout change that drops or retypes one of these ids therefore fails at binding time rather
     * than later in the dialog.
     */
    public DialogGoodsSpecMallOrder_ViewBinding(DialogGoodsSpecMallOrder target, View source) {
        this.target = target;

        // The quoted third argument is only the text used in the failure message; it does not
        // affect which view is found.
        target.tvDialogGoodsspecTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_mall_title, "field 'tvDialogGoodsspecTitle'", TextView.class);
        target.etDialogGoodsspecUnitprice = Utils.findRequiredViewAsType(source, R.id.et_dialog_goodsspec_mall_unitprice, "field 'etDialogGoodsspecUnitprice'", EditText.class);
        target.tvDialogGoodsspecPriceunit = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_mall_priceunit, "field 'tvDialogGoodsspecPriceunit'", TextView.class);
        target.etDialogGoodsspecCount = Utils.findRequiredViewAsType(source, R.id.et_dialog_goodsspec_mall_count, "field 'etDialogGoodsspecCount'", EditText.class);
        target.tvDialogGoodsspecCountunit = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_mall_countunit, "field 'tvDialogGoodsspecCountunit'", TextView.class);
        target.llDialogGoodsspecCount = Utils.findRequiredViewAsType(source, R.id.ll_dialog_goodsspec_mall_count, "field 'llDialogGoodsspecCount'", LinearLayout.class);
        target.tvDialogGoodsspecWeightunit = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_mall_weightunit, "field 'tvDialogGoodsspecWeightunit'", TextView.class);
        target.etDialogGoodsspecWeight = Utils.findRequiredViewAsType(source, R.id.et_dialog_goodsspec_mall_weight, "field 'etDialogGoodsspecWeight'", EditText.class);
        target.llDialogGoodsspecWeight = Utils.findRequiredViewAsType(source, R.id.ll_dialog_goodsspec_mall_weight, "field 'llDialogGoodsspecWeight'", LinearLayout.class);
        target.etDialogGoodsspecSpec = Utils.findRequiredViewAsType(source, R.id.et_dialog_goodsspec_mall_spec, "field 'etDialogGoodsspecSpec'", EditText.class);
        target.llDialogGoodsspecSpec = Utils.findRequiredViewAsType(source, R.id.ll_dialog_goodsspec_mall_spec, "field 'llDialogGoodsspecSpec'", LinearLayout.class);
        target.tvDialogGoodsspecCancel = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_mall_cancel, "field 'tvDialogGoodsspecCancel'", TextView.class);
        target.tvDialogGoodsspecConfirm = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_mall_confirm, "field 'tvDialogGoodsspecConfirm'", TextView.class);
        target.tvDialogGoodsspecPricename = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_mall_pricename, "field 'tvDialogGoodsspecPricename'", TextView.class);
        target.ivDialogGoodsspecPriceunitDel = Utils.findRequiredViewAsType(source, R.id.iv_dialog_goodsspec_mall_priceunit_Del, "field 'ivDialogGoodsspecPriceunitDel'", ImageView.class);
        // TagFlowLayout comes from a third-party flow layout library, so the view with this id
        // must be declared as that class in the layout or the typed lookup fails.
        target.tagDialogGoodsspec = Utils.findRequiredViewAsType(source, R.id.tag_dialog_goodsspec_mall, "field 'tagDialogGoodsspec'", TagFlowLayout.class);
        target.ivDialogGoodsspecCountDel = Utils.findRequiredViewAsType(source, R.id.iv_dialog_goodsspec_mall_count_Del, "field 'ivDialogGoodsspecCountDel'", ImageView.class);
        target.ivDialogGoodsspecWeightDel = Utils.findRequiredViewAsType(source, R.id.iv_dialog_goodsspec_mall_weight_Del, "field 'ivDialogGoodsspecWeightDel'", ImageView.class);
        // These two fields and their ids follow a different naming pattern from the rest of the
        // dialog's ids. They are still required, so the layout must include both views.
        target.iv_item_newsy_goods_img = Utils.findRequiredViewAsType(source, R.id.iv_item_newsy_goods_img, "field 'iv_item_newsy_goods_img'", ImageView.class);
        target.item_newsy_goods_name = Utils.findRequiredViewAsType(source, R.id.item_newsy_goods_name, "field 'item_newsy_goods_name'", TextView.class);
        target.tvDialogTjspEdittag = Utils.findRequiredViewAsType(source, R.id.tv_dialog_tjsp_edittag, "field 'tvDialogTjspEdittag'", TextView.class);
    }

    /**
     * Clears the stored target first, then nulls each of the twenty-one view fields in the order
     * they were bound, so the dialog no longer holds those views afterwards.
     */
    @Override
    public void unbind() {
        DialogGoodsSpecMallOrder target = this.target;
        // After the first unbind the stored target is null, so a repeated call throws instead of
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The local copy keeps the dialog reachable while its fields are cleared, even though the
        // stored reference is already gone.
        this.target = null;

        target.tvDialogGoodsspecTitle = null;
        target.etDialogGoodsspecUnitprice = null;
        target.tvDialogGoodsspecPriceunit = null;
        target.etDialogGoodsspecCount = null;
        target.tvDialogGoodsspecCountunit = null;
        target.llDialogGoodsspecCount = null;
        target.tvDialogGoodsspecWeightunit = null;
        target.etDialogGoodsspecWeight = null;
        target.llDialogGoodsspecWeight = null;
        target.etDialogGoodsspecSpec = null;
        target.llDialogGoodsspecSpec = null;
        target.tvDialogGoodsspecCancel = null;
        target.tvDialogGoodsspecConfirm = null;
        target.tvDialogGoodsspecPricename = null;
        target.ivDialogGoodsspecPriceunitDel = null;
        target.tagDialogGoodsspec = null;
        target.ivDialogGoodsspecCountDel = null;
        target.ivDialogGoodsspecWeightDel = null;
        target.iv_item_newsy_goods_img = null;
        target.item_newsy_goods_name = null;
        target.tvDialogTjspEdittag = null;
    }
}
