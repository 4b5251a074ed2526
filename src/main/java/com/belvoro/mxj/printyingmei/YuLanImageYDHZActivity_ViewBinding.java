/*
 * Connects a YuLanImageYDHZActivity to its layout: the constructor finds the scale image view, web
 * view and text view under the given root, stores them in the activity's fields, and sends clicks
 * on two views to the activity's onClick through debouncing listeners. unbind undoes this once.
 */
package com.belvoro.mxj.printyingmei;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.belvoro.mxj.R;

public class YuLanImageYDHZActivity_ViewBinding implements Unbinder {
  private YuLanImageYDHZActivity target;

  private View view7f0a1141;

  private View view7f0a0925;

  public YuLanImageYDHZActivity_ViewBinding(YuLanImageYDHZActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public YuLanImageYDHZActivity_ViewBinding(final YuLanImageYDHZActivity target, View source) {
    this.target = target;

    View view;
    target.sivYulan = Utils.findRequiredViewAsType(source, R.id.siv_yulan, "field 'sivYulan'", SubsamplingScaleImageView.class);
    target.wbYulan = Utils.findRequiredViewAsType(source, R.id.wb_yulan, "field 'wbYulan'", WebView.class);
    view = Utils.findRequiredView(source, R.id.yulan_image_tv, "field 'tv' and method 'onClick'");
    target.tv = Utils.castView(view, R.id.yulan_image_tv, "field 'tv'", TextView.class);
    // Kept so unbind can remove this view's click listener.
    view7f0a1141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view only gets a click handler; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.share_image_tv, "method 'onClick'");
    view7f0a0925 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YuLanImageYDHZActivity target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sivYulan = null;
    target.wbYulan = null;
    target.tv = null;

    view7f0a1141.setOnClickListener(null);
    view7f0a1141 = null;
    view7f0a0925.setOnClickListener(null);
    view7f0a0925 = null;
  }
}
