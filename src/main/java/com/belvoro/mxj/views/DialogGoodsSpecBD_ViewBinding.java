/*
 * Connects a goods-spec dialog object to its inflated layout by looking up each view by resource
 * id, casting it to the widget type its field expects, and storing it in that field. A missing
 * view or one of the wrong type makes construction throw, with the quoted field description in the
 * message. Four views also get debouncing click listeners that all forward to the dialog's single
 * onViewClicked method. unbind then clears every field and listener, and it may run only once per
 * binding.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * State is just the bound dialog and the four clickable views, kept so unbind can detach their
 * listeners after the dialog's own fields are nulled.
 */
public class DialogGoodsSpecBD_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null value marks the binding as already
   * cleared.
   */
  private DialogGoodsSpecBD target;

  /**
   * Kept separately from target.lanya because unbind nulls that field before it removes the
   * listener from this view.
   */
  private View lanyaClick;

  private View tvDialogTjspLanyaClick;

  /**
   * No dialog field holds this view, so this reference is the only way unbind can reach it to
   * remove its listener.
   */
  private View llClickYiyouFenjian;

  private View llClickLinshiFenjian;

  /**
   * The source must be the inflated root that contains every id below; any lookup failure stops
   * construction before later fields or listeners are set.
   */
  public DialogGoodsSpecBD_ViewBinding(final DialogGoodsSpecBD target, View source) {
    this.target = target;

    target.tvDialogGoodsspecTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_title, "field 'tvDialogGoodsspecTitle'", TextView.class);
    target.etDialogGoodsspecUnitprice = Utils.findRequiredViewAsType(source, R.id.et_dialog_goodsspec_unitprice, "field 'etDialogGoodsspecUnitprice'", EditText.class);
    target.tvDialogGoodsspecPriceunit = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_priceunit, "field 'tvDialogGoodsspecPriceunit'", TextView.class);
    target.etDialogGoodsspecCount = Utils.findRequiredViewAsType(source, R.id.et_dialog_goodsspec_count, "field 'etDialogGoodsspecCount'", EditText.class);
    target.tvDialogGoodsspecCountunit = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_countunit, "field 'tvDialogGoodsspecCountunit'", TextView.class);
    target.llDialogGoodsspecCount = Utils.findRequiredViewAsType(source, R.id.ll_dialog_goodsspec_count, "field 'llDialogGoodsspecCount'", LinearLayout.class);
    target.tvDialogGoodsspecWeightunit = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_weightunit, "field 'tvDialogGoodsspecWeightunit'", TextView.class);
    target.etDialogGoodsspecWeight = Utils.findRequiredViewAsType(source, R.id.et_dialog_goodsspec_weight, "field 'etDialogGoodsspecWeight'", EditText.class);
    // Looked up and cast in two steps, rather than with findRequiredViewAsType, because the raw
    // view is also needed to attach a listener and to save for unbind.
    View view = Utils.findRequiredView(source, R.id.lanya, "field 'lanya' and method 'onViewClicked'");
    target.lanya = Utils.castView(view, R.id.lanya, "field 'lanya'", TextView.class);
    lanyaClick = view;
    // A debouncing listener ignores a further click until it is re-enabled after the current one
    // is handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call this same method, so onViewClicked has to tell the clicked views
        // apart, for example by the id of p0.
        target.onViewClicked(p0);
      }
    });
    target.llDialogGoodsspecWeight = Utils.findRequiredViewAsType(source, R.id.ll_dialog_goodsspec_weight, "field 'llDialogGoodsspecWeight'", LinearLayout.class);
    target.etDialogGoodsspecSpec = Utils.findRequiredViewAsType(source, R.id.et_dialog_goodsspec_spec, "field 'etDialogGoodsspecSpec'", EditText.class);
    target.llDialogGoodsspecSpec = Utils.findRequiredViewAsType(source, R.id.ll_dialog_goodsspec_spec, "field 'llDialogGoodsspecSpec'", LinearLayout.class);
    target.tvDialogGoodsspecCancel = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_cancel, "field 'tvDialogGoodsspecCancel'", TextView.class);
    target.tvDialogGoodsspecConfirm = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_confirm, "field 'tvDialogGoodsspecConfirm'", TextView.class);
    target.tvDialogGoodsspecPricename = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_pricename, "field 'tvDialogGoodsspecPricename'", TextView.class);
    target.ivDialogGoodsspecPriceunitDel = Utils.findRequiredViewAsType(source, R.id.iv_dialog_goodsspec_priceunit_Del, "field 'ivDialogGoodsspecPriceunitDel'", ImageView.class);
    target.tagDialogGoodsspec = Utils.findRequiredViewAsType(source, R.id.tag_dialog_goodsspec, "field 'tagDialogGoodsspec'", TagFlowLayout.class);
    target.ivDialogGoodsspecCountDel = Utils.findRequiredViewAsType(source, R.id.iv_dialog_goodsspec_count_Del, "field 'ivDialogGoodsspecCountDel'", ImageView.class);
    target.ivDialogGoodsspecWeightDel = Utils.findRequiredViewAsType(source, R.id.iv_dialog_goodsspec_weight_Del, "field 'ivDialogGoodsspecWeightDel'", ImageView.class);
    target.ll_dialog_goodsspec_goods = Utils.findRequiredViewAsType(source, R.id.ll_dialog_goodsspec_goods, "field 'll_dialog_goodsspec_goods'", LinearLayout.class);
    // The field name and the resource id differ here, and the description string uses the field
    // name, so an error message names rv rather than the id.
    target.rv = Utils.findRequiredViewAsType(source, R.id.rv_newsy_batchlist, "field 'rv'", RecyclerView.class);
    target.ll_goodslist = Utils.findRequiredViewAsType(source, R.id.ll_newsy_batchlist, "field 'll_goodslist'", LinearLayout.class);
    target.llChangeFenjian = Utils.findRequiredViewAsType(source, R.id.ll_change_fenjian, "field 'llChangeFenjian'", LinearLayout.class);
    target.ivYiyouFenjian = Utils.findRequiredViewAsType(source, R.id.iv_yiyou_fenjian, "field 'ivYiyouFenjian'", ImageView.class);
    target.ivLinshiFenjian = Utils.findRequiredViewAsType(source, R.id.iv_linshi_fenjian, "field 'ivLinshiFenjian'", ImageView.class);
    target.ll_yiyou_fenjian = Utils.findRequiredViewAsType(source, R.id.ll_yiyou_fenjian, "field 'll_yiyou_fenjian'", LinearLayout.class);
    target.tv_dialog_goodsspec_batch = Utils.findRequiredViewAsType(source, R.id.tv_dialog_goodsspec_batch, "field 'tv_dialog_goodsspec_batch'", TextView.class);
    target.iv_item_newsy_goods_img = Utils.findRequiredViewAsType(source, R.id.iv_item_newsy_goods_img, "field 'iv_item_newsy_goods_img'", ImageView.class);
    target.item_newsy_goods_name = Utils.findRequiredViewAsType(source, R.id.item_newsy_goods_name, "field 'item_newsy_goods_name'", TextView.class);
    target.ll_have = Utils.findRequiredViewAsType(source, R.id.ll_have, "field 'll_have'", LinearLayout.class);
    target.tv_select_goods = Utils.findRequiredViewAsType(source, R.id.tv_select_goods, "field 'tv_select_goods'", TextView.class);
    target.tvDialogTjspEdittag = Utils.findRequiredViewAsType(source, R.id.tv_dialog_tjsp_edittag, "field 'tvDialogTjspEdittag'", TextView.class);
    target.ll_dialog_goodsspec_count_unit_linshi = Utils.findRequiredViewAsType(source, R.id.ll_dialog_goodsspec_count_unit_linshi, "field 'll_dialog_goodsspec_count_unit_linshi'", LinearLayout.class);
    target.et_dialog_goodsspec_count_unit_linshi = Utils.findRequiredViewAsType(source, R.id.et_dialog_goodsspec_count_unit_linshi, "field 'et_dialog_goodsspec_count_unit_linshi'", EditText.class);
    target.iv_dialog_goodsspec_count_Del_linshi = Utils.findRequiredViewAsType(source, R.id.iv_dialog_goodsspec_count_Del_linshi, "field 'iv_dialog_goodsspec_count_Del_linshi'", ImageView.class);
    target.tv_linshi_goodsname = Utils.findRequiredViewAsType(source, R.id.tv_linshi_goodsname, "field 'tv_linshi_goodsname'", TextView.class);
    target.et_search_goods_spec = Utils.findRequiredViewAsType(source, R.id.et_search_goods_spec, "field 'et_search_goods_spec'", EditText.class);
    // The local variable is reused; the earlier view is already saved in lanyaClick, so
    // overwriting it here loses nothing.
    view = Utils.findRequiredView(source, R.id.tv_dialog_tjsp_lanya, "field 'tvDialogTjspLanya' and method 'onViewClicked'");
    target.tvDialogTjspLanya = Utils.castView(view, R.id.tv_dialog_tjsp_lanya, "field 'tvDialogTjspLanya'", TextView.class);
    tvDialogTjspLanyaClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description names only the method because this view is never stored on the dialog; it is
    // kept solely in llClickYiyouFenjian.
    view = Utils.findRequiredView(source, R.id.ll_click_yiyou_fenjian, "method 'onViewClicked'");
    llClickYiyouFenjian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same pattern as the view above: the listener is attached and the view is kept only in this
    // binding.
    view = Utils.findRequiredView(source, R.id.ll_click_linshi_fenjian, "method 'onViewClicked'");
    llClickLinshiFenjian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copied to a local first because the field is cleared on the next lines, while the dialog's
    // fields still have to be nulled through it.
    DialogGoodsSpecBD target = this.target;
    // A second unbind call lands here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any field is touched, so the binding no longer refers to the dialog even if a
    // later step throws.
    this.target = null;

    // Nulling each field drops the dialog's references to the layout's views; any dialog code that
    // runs after unbind will find these fields null.
    target.tvDialogGoodsspecTitle = null;
    target.etDialogGoodsspecUnitprice = null;
    target.tvDialogGoodsspecPriceunit = null;
    target.etDialogGoodsspecCount = null;
    target.tvDialogGoodsspecCountunit = null;
    target.llDialogGoodsspecCount = null;
    target.tvDialogGoodsspecWeightunit = null;
    target.etDialogGoodsspecWeight = null;
    target.lanya = null;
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
    target.ll_dialog_goodsspec_goods = null;
    target.rv = null;
    target.ll_goodslist = null;
    target.llChangeFenjian = null;
    target.ivYiyouFenjian = null;
    target.ivLinshiFenjian = null;
    target.ll_yiyou_fenjian = null;
    target.tv_dialog_goodsspec_batch = null;
    target.iv_item_newsy_goods_img = null;
    target.item_newsy_goods_name = null;
    target.ll_have = null;
    target.tv_select_goods = null;
    target.tvDialogTjspEdittag = null;
    target.ll_dialog_goodsspec_count_unit_linshi = null;
    target.et_dialog_goodsspec_count_unit_linshi = null;
    target.iv_dialog_goodsspec_count_Del_linshi = null;
    target.tv_linshi_goodsname = null;
    target.et_search_goods_spec = null;
    target.tvDialogTjspLanya = null;

    // Each anonymous listener captures target, so removing it from the saved view drops the view's
    // path back to the dialog. This relies on the four saved views still being non-null, which
    // holds whenever the constructor completed.
    lanyaClick.setOnClickListener(null);
    lanyaClick = null;
    tvDialogTjspLanyaClick.setOnClickListener(null);
    tvDialogTjspLanyaClick = null;
    llClickYiyouFenjian.setOnClickListener(null);
    llClickYiyouFenjian = null;
    llClickLinshiFenjian.setOnClickListener(null);
    llClickLinshiFenjian = null;
  }
}
