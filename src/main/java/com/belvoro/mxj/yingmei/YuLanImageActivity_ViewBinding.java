/*
 * Looks up the preview screen's views in a given root view and stores five of them in the target
 * activity's fields. Clicks from five views are routed to the activity's single onClick(View)
 * method, which tells them apart by the clicked view. The constructor does all the binding at
 * once. unbind reverses it by clearing the fields and listeners, and it may be called only once.
 * The private View fields keep the clicked views so unbind can detach their listeners after the
 * target's fields are cleared.
 */
package com.belvoro.mxj.yingmei;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.belvoro.mxj.R;

public class YuLanImageActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind; unbind checks it to detect a second call.
   */
  private YuLanImageActivity target;

  private View tvView;

  private View shareView;

  private View printPageSettingView;

  private View pdfView;

  private View shareSystemView;

  @UiThread
  public YuLanImageActivity_ViewBinding(YuLanImageActivity target) {
    // The window's decor view is the root, so every bound ID must be somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuLanImageActivity_ViewBinding(final YuLanImageActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the ID is missing or the view is of the wrong type; the quoted text names the
    // member in that error.
    target.iv = Utils.findRequiredViewAsType(source, R.id.yulan_image_iv, "field 'iv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.yulan_image_tv, "field 'tv' and method 'onClick'");
    target.tv = Utils.castView(view, R.id.yulan_image_tv, "field 'tv'", TextView.class);
    tvView = view;
    // DebouncingOnClickListener drops clicks that arrive while an earlier one is still pending, so
    // a fast double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.share_image_tv, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share_image_tv, "field 'share'", TextView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_print_pageSetting, "field 'tvPrintPageSetting' and method 'onClick'");
    target.tvPrintPageSetting = Utils.castView(view, R.id.tv_print_pageSetting, "field 'tvPrintPageSetting'", TextView.class);
    printPageSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sivYulan = Utils.findRequiredViewAsType(source, R.id.siv_yulan, "field 'sivYulan'", SubsamplingScaleImageView.class);
    // These two views have no field in the activity and are bound only as click sources, so the
    // description names just the method.
    view = Utils.findRequiredView(source, R.id.pdf_image_tv, "method 'onClick'");
    pdfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareSystem_image_tv, "method 'onClick'");
    shareSystemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    YuLanImageActivity target = this.target;
    // Stops a second unbind, which would otherwise dereference a null target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tv = null;
    target.share = null;
    target.tvPrintPageSetting = null;
    target.sivYulan = null;

    // Removing the listeners means the views no longer hold the anonymous listeners, which
    // reference the activity.
    tvView.setOnClickListener(null);
    tvView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    printPageSettingView.setOnClickListener(null);
    printPageSettingView = null;
    pdfView.setOnClickListener(null);
    pdfView = null;
    shareSystemView.setOnClickListener(null);
    shareSystemView = null;
  }
}
