/*
 * Binds UseWordXQActivity's WebView and JzvdStd video player by resource ID from its layout, and
 * clears both fields again in unbind, which throws IllegalStateException if called a second time.
 * No click handlers are attached, so the target is the only reference kept here.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import cn.jzvd.JzvdStd;

public class UseWordXQActivity_ViewBinding implements Unbinder {
  private UseWordXQActivity target;

  public UseWordXQActivity_ViewBinding(UseWordXQActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UseWordXQActivity_ViewBinding(UseWordXQActivity target, View source) {
    this.target = target;

    target.wvContent = Utils.findRequiredViewAsType(source, R.id.wv_content, "field 'wvContent'", WebView.class);
    target.jzVideo = Utils.findRequiredViewAsType(source, R.id.jz_video, "field 'jzVideo'", JzvdStd.class);
  }

  @Override
  public void unbind() {
    UseWordXQActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wvContent = null;
    target.jzVideo = null;
  }
}
