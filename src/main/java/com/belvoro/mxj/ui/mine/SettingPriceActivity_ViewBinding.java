/*
 * Connects SettingPriceActivity's fields to views in its layout and sends clicks from five views
 * to its onClick(View), following ButterKnife's Unbinder contract. The constructor looks up each
 * view by resource ID, casts it into the target's field where one exists, and attaches a
 * debouncing click listener. Each clickable view is also kept in this object's own fields so
 * unbind can reach it later. unbind reverses all of this once, clearing the target's fields and
 * detaching every listener.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class SettingPriceActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind, which sets it to null; that null is how a repeated unbind
   * is detected.
   */
  private SettingPriceActivity target;

  /**
   * One private reference per clickable view, so unbind can remove listeners even from the two
   * rows the activity has no field for.
   */
  private View llPricesetting1View;
  private View llPricesetting4View;
  private View btnPricesettingSaveView;
  private View llPricesetting2View;
  private View llPricesetting3View;

  public SettingPriceActivity_ViewBinding(SettingPriceActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the first required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public SettingPriceActivity_ViewBinding(final SettingPriceActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description if the ID is absent;
    // castView throws if the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.ll_pricesetting_1, "field 'llPricesetting1' and method 'onClick'");
    target.llPricesetting1 = Utils.castView(view, R.id.ll_pricesetting_1, "field 'llPricesetting1'", LinearLayout.class);
    llPricesetting1View = view;
    // DebouncingOnClickListener drops a click that arrives before the main thread re-enables
    // clicks, so a fast double tap reaches onClick once; the clicked view is passed on so onClick
    // can tell the five sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pricesetting_4, "field 'llPricesetting4' and method 'onClick'");
    target.llPricesetting4 = Utils.castView(view, R.id.ll_pricesetting_4, "field 'llPricesetting4'", LinearLayout.class);
    llPricesetting4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pricesetting_save, "field 'btnPricesettingSave' and method 'onClick'");
    target.btnPricesettingSave = Utils.castView(view, R.id.btn_pricesetting_save, "field 'btnPricesettingSave'", Button.class);
    btnPricesettingSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The four image views get no click handler, so lookup and cast happen in one call and nothing
    // is stored here for them.
    target.ivPricesetting1 = Utils.findRequiredViewAsType(source, R.id.iv_pricesetting_1, "field 'ivPricesetting1'", ImageView.class);
    target.ivPricesetting2 = Utils.findRequiredViewAsType(source, R.id.iv_pricesetting_2, "field 'ivPricesetting2'", ImageView.class);
    target.ivPricesetting3 = Utils.findRequiredViewAsType(source, R.id.iv_pricesetting_3, "field 'ivPricesetting3'", ImageView.class);
    target.ivPricesetting4 = Utils.findRequiredViewAsType(source, R.id.iv_pricesetting_4, "field 'ivPricesetting4'", ImageView.class);
    // These two rows feed onClick but have no field in the activity; only the local reference
    // keeps them reachable for unbind.
    view = Utils.findRequiredView(source, R.id.ll_pricesetting_2, "method 'onClick'");
    llPricesetting2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pricesetting_3, "method 'onClick'");
    llPricesetting3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingPriceActivity target = this.target;
    // A second call fails here instead of dereferencing the views already nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llPricesetting1 = null;
    target.llPricesetting4 = null;
    target.btnPricesettingSave = null;
    target.ivPricesetting1 = null;
    target.ivPricesetting2 = null;
    target.ivPricesetting3 = null;
    target.ivPricesetting4 = null;

    // Removing each listener drops the anonymous class holding the activity, so the views stop
    // keeping it reachable.
    llPricesetting1View.setOnClickListener(null);
    llPricesetting1View = null;
    llPricesetting4View.setOnClickListener(null);
    llPricesetting4View = null;
    btnPricesettingSaveView.setOnClickListener(null);
    btnPricesettingSaveView = null;
    llPricesetting2View.setOnClickListener(null);
    llPricesetting2View = null;
    llPricesetting3View.setOnClickListener(null);
    llPricesetting3View = null;
  }
}
