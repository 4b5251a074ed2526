/*
 * Binds the activity's WebView field to the view with id commen_wv_wv and clears it again on
 * unbind. The one-argument constructor searches the window's decor view, and unbind may run once
 * only.
 */
package com.belvoro.mxj.ui;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class CommonWebViewActivity_ViewBinding implements Unbinder {
  private CommonWebViewActivity target;

  public CommonWebViewActivity_ViewBinding(CommonWebViewActivity target) {
    // The decor view holds the whole content layout, so the lookup can find the WebView anywhere
    // in it.
    this(target, target.getWindow().getDecorView());
  }

  public CommonWebViewActivity_ViewBinding(CommonWebViewActivity target, View source) {
    this.target = target;

    target.commenWvWv = Utils.findRequiredViewAsType(source, R.id.commen_wv_wv, "field 'commenWvWv'", WebView.class);
  }

  @Override
  public void unbind() {
    CommonWebViewActivity target = this.target;
    // A second unbind throws, because target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commenWvWv = null;
  }
}
