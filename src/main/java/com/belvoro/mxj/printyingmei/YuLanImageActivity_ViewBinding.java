/*
 * Connects YuLanImageActivity's fields and click handling to its layout, and later releases them.
 * The one-argument constructor uses the window's decor view as the root to search. The
 * two-argument constructor looks up each required view by id and stores it in the target's fields.
 * It also routes taps on three views to target.onClick through debouncing listeners, keeping those
 * views so unbind can detach them. unbind clears the target's fields and the listeners and may be
 * called only once.
 */
package com.belvoro.mxj.printyingmei;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class YuLanImageActivity_ViewBinding implements Unbinder {
  private YuLanImageActivity target;

  private View tvView;
  private View pdfImageTvView;
  private View shareImageTvView;

  public YuLanImageActivity_ViewBinding(YuLanImageActivity target) {
    // Searches from the decor view, so the activity's content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public YuLanImageActivity_ViewBinding(final YuLanImageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.yulan_image_tv, "field 'tv' and method 'onClick'");
    target.tv = Utils.castView(view, R.id.yulan_image_tv, "field 'tv'", TextView.class);
    tvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pdf_image_tv, "field 'pdfImageTv' and method 'onClick'");
    target.pdfImageTv = Utils.castView(view, R.id.pdf_image_tv, "field 'pdfImageTv'", TextView.class);
    pdfImageTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The web view is only assigned; it gets no click listener.
    target.wbYulan = Utils.findRequiredViewAsType(source, R.id.wb_yulan, "field 'wbYulan'", WebView.class);
    // This view is not stored on the target; only this binding keeps it, so unbind can clear its
    // listener.
    view = Utils.findRequiredView(source, R.id.share_image_tv, "method 'onClick'");
    shareImageTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YuLanImageActivity target = this.target;
    // A second call finds target null and throws, so bindings are released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.pdfImageTv = null;
    target.wbYulan = null;

    tvView.setOnClickListener(null);
    tvView = null;
    pdfImageTvView.setOnClickListener(null);
    pdfImageTvView = null;
    shareImageTvView.setOnClickListener(null);
    shareImageTvView = null;
  }
}
