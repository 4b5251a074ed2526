/*
 * Binds a YuLanImageThdActivity's views to its fields and routes clicks to it. The constructor
 * looks up each view by id under a root view, casts it to the field's type and assigns it. Clicks
 * on the share and print text views go to target.onClick. It keeps the target and both clickable
 * views so that unbind() can null every field and detach both listeners, and unbind() may succeed
 * only once.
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

public class YuLanImageThdActivity_ViewBinding implements Unbinder {
  private YuLanImageThdActivity target;

  private View shareView;

  private View tvView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public YuLanImageThdActivity_ViewBinding(YuLanImageThdActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YuLanImageThdActivity_ViewBinding(final YuLanImageThdActivity target, View source) {
    this.target = target;

    // findRequiredView throws if an id is absent from the layout, so a layout missing any of the
    // six ids fails here, during binding.
    View view;
    view = Utils.findRequiredView(source, R.id.share_image_tv, "field 'share' and method 'onClick'");
    target.share = Utils.castView(view, R.id.share_image_tv, "field 'share'", TextView.class);
    shareView = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.sivYulan = Utils.findRequiredViewAsType(source, R.id.siv_yulan, "field 'sivYulan'", SubsamplingScaleImageView.class);
    target.shareSystemImageTv = Utils.findRequiredViewAsType(source, R.id.shareSystem_image_tv, "field 'shareSystemImageTv'", TextView.class);
    target.shareSystemImageExcel = Utils.findRequiredViewAsType(source, R.id.shareSystem_image_excel, "field 'shareSystemImageExcel'", TextView.class);
    target.wbYulan = Utils.findRequiredViewAsType(source, R.id.wb_yulan, "field 'wbYulan'", WebView.class);
    view = Utils.findRequiredView(source, R.id.yulan_image_tv, "field 'tv' and method 'onClick'");
    target.tv = Utils.castView(view, R.id.yulan_image_tv, "field 'tv'", TextView.class);
    tvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YuLanImageThdActivity target = this.target;
    // A null target means unbind already ran, so a second call throws instead of passing silently.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.share = null;
    target.sivYulan = null;
    target.shareSystemImageTv = null;
    target.shareSystemImageExcel = null;
    target.wbYulan = null;
    target.tv = null;

    shareView.setOnClickListener(null);
    shareView = null;
    tvView.setOnClickListener(null);
    tvView = null;
  }
}
