/*
 * Binds the seven views of the print preview screen into YuLanImageChdActivity's fields, looking
 * each one up by ID in the given root view. It attaches no click listeners, since the activity
 * sets its own in onCreate; pdfImageTv and shareSystemImageTv are only fields here. unbind clears
 * every field and may be called just once.
 */
package com.belvoro.mxj.yingmei;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.belvoro.mxj.R;

public class YuLanImageChdActivity_ViewBinding implements Unbinder {
  private YuLanImageChdActivity target;

  @UiThread
  public YuLanImageChdActivity_ViewBinding(YuLanImageChdActivity target) {
    // Uses the window's decor view as the root, so each ID must be in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public YuLanImageChdActivity_ViewBinding(YuLanImageChdActivity target, View source) {
    this.target = target;

    // Each lookup throws if its view is missing or not of the given class, naming the field from
    // the quoted text.
    target.iv = Utils.findRequiredViewAsType(source, R.id.yulan_image_iv, "field 'iv'", ImageView.class);
    target.tv = Utils.findRequiredViewAsType(source, R.id.yulan_image_tv, "field 'tv'", TextView.class);
    target.share = Utils.findRequiredViewAsType(source, R.id.share_image_tv, "field 'share'", TextView.class);
    target.tvPrintPageSetting = Utils.findRequiredViewAsType(source, R.id.tv_print_pageSetting, "field 'tvPrintPageSetting'", TextView.class);
    target.sivYulan = Utils.findRequiredViewAsType(source, R.id.siv_yulan, "field 'sivYulan'", SubsamplingScaleImageView.class);
    target.pdfImageTv = Utils.findRequiredViewAsType(source, R.id.pdf_image_tv, "field 'pdfImageTv'", TextView.class);
    target.shareSystemImageTv = Utils.findRequiredViewAsType(source, R.id.shareSystem_image_tv, "field 'shareSystemImageTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    YuLanImageChdActivity target = this.target;
    // A second unbind finds target null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv = null;
    target.tv = null;
    target.share = null;
    target.tvPrintPageSetting = null;
    target.sivYulan = null;
    target.pdfImageTv = null;
    target.shareSystemImageTv = null;
  }
}
