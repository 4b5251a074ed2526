/*
 * Connects AddTemporaryGoodsActivity's annotated fields to views in its layout and routes clicks
 * on the category, save and image views to onViewClicked. The one-argument constructor searches
 * the window's decor view. The two-argument one looks up each required id, casts it to the field's
 * type and keeps the three clickable views. unbind clears every field and click listener, and may
 * run only once.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class AddTemporaryGoodsActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which is how a second unbind is detected.
   */
  private AddTemporaryGoodsActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View view7f0a0289;
  private View view7f0a1006;
  private View view7f0a0456;

  public AddTemporaryGoodsActivity_ViewBinding(AddTemporaryGoodsActivity target) {
    // Lookups start at the decor view, so the layout must already be set as content or the
    // required views are not found.
    this(target, target.getWindow().getDecorView());
  }

  public AddTemporaryGoodsActivity_ViewBinding(final AddTemporaryGoodsActivity target, View source) {
    this.target = target;

    View view;
    // Required lookup: a missing id or wrong view type throws, with this description in the
    // message.
    view = Utils.findRequiredView(source, R.id.et_name_category, "field 'etName' and method 'onViewClicked'");
    target.etName = Utils.castView(view, R.id.et_name_category, "field 'etName'", TextView.class);
    view7f0a0289 = view;
    // DebouncingOnClickListener drops clicks that arrive right after a handled one; onViewClicked
    // also runs its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without click handlers are found and cast in one call.
    target.etOnum = Utils.findRequiredViewAsType(source, R.id.et_onum_category, "field 'etOnum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save_category, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save_category, "field 'tvSave'", TextView.class);
    view7f0a1006 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img_category, "field 'ivImgCategory' and method 'onViewClicked'");
    target.ivImgCategory = Utils.castView(view, R.id.iv_img_category, "field 'ivImgCategory'", ImageView.class);
    view7f0a0456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etXdunitCategory = Utils.findRequiredViewAsType(source, R.id.et_xdunit_category, "field 'etXdunitCategory'", EditText.class);
    target.etChunitCategory = Utils.findRequiredViewAsType(source, R.id.et_chunit_category, "field 'etChunitCategory'", EditText.class);
    target.etBz3Category = Utils.findRequiredViewAsType(source, R.id.et_bz3_category, "field 'etBz3Category'", EditText.class);
    target.etBz4Category = Utils.findRequiredViewAsType(source, R.id.et_bz4_category, "field 'etBz4Category'", EditText.class);
    target.etBz5Category = Utils.findRequiredViewAsType(source, R.id.et_bz5_category, "field 'etBz5Category'", EditText.class);
    target.etSyunitCategory = Utils.findRequiredViewAsType(source, R.id.et_syunit_category, "field 'etSyunitCategory'", EditText.class);
    target.etCkunitCategory = Utils.findRequiredViewAsType(source, R.id.et_ckunit_category, "field 'etCkunitCategory'", EditText.class);
    target.etBz6Category = Utils.findRequiredViewAsType(source, R.id.et_bz6_category, "field 'etBz6Category'", EditText.class);
    target.etBz7Category = Utils.findRequiredViewAsType(source, R.id.et_bz7_category, "field 'etBz7Category'", EditText.class);
    target.llCkunitCategory = Utils.findRequiredViewAsType(source, R.id.ll_ckunit_category, "field 'llCkunitCategory'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddTemporaryGoodsActivity target = this.target;
    // A repeated unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etOnum = null;
    target.tvSave = null;
    target.ivImgCategory = null;
    target.etXdunitCategory = null;
    target.etChunitCategory = null;
    target.etBz3Category = null;
    target.etBz4Category = null;
    target.etBz5Category = null;
    target.etSyunitCategory = null;
    target.etCkunitCategory = null;
    target.etBz6Category = null;
    target.etBz7Category = null;
    target.llCkunitCategory = null;

    // Listeners are removed before the references are dropped, so the views no longer call back
    // into the activity.
    view7f0a0289.setOnClickListener(null);
    view7f0a0289 = null;
    view7f0a1006.setOnClickListener(null);
    view7f0a1006 = null;
    view7f0a0456.setOnClickListener(null);
    view7f0a0456 = null;
  }
}
