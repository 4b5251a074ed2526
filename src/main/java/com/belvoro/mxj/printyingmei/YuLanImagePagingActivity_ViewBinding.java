/*
 * Wires YuLanImagePagingActivity's views: the constructor finds the required WebView into wbYulan
 * and gives the button a debounced click handler that calls the activity's onClick. unbind undoes
 * both, and may run only once per binding.
 */
package com.belvoro.mxj.printyingmei;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

/**
 * Binds the preview WebView of YuLanImagePagingActivity and its print button's click.
 */
public class YuLanImagePagingActivity_ViewBinding implements Unbinder {
  private YuLanImagePagingActivity target;

  private View viewYulanImageTv;

  public YuLanImagePagingActivity_ViewBinding(YuLanImagePagingActivity target) {
    // The window's decor view is the lookup root, so the content view must already be set, or the
    // required-view lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public YuLanImagePagingActivity_ViewBinding(final YuLanImagePagingActivity target, View source) {
    this.target = target;

    View view;
    target.wbYulan = Utils.findRequiredViewAsType(source, R.id.wb_yulan, "field 'wbYulan'", WebView.class);
    view = Utils.findRequiredView(source, R.id.yulan_image_tv, "method 'onClick'");
    viewYulanImageTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YuLanImagePagingActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of touching views that
    // are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbYulan = null;

    viewYulanImageTv.setOnClickListener(null);
    viewYulanImageTv = null;
  }
}
