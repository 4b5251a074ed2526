/*
 * Finds the TagFlowLayout by id under the given root and assigns it to ChengSettingActivity's
 * field. unbind() sets the field back to null and throws IllegalStateException if the binding was
 * already cleared.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ChengSettingActivity_ViewBinding implements Unbinder {
  private ChengSettingActivity target;

  public ChengSettingActivity_ViewBinding(ChengSettingActivity target) {
    // Searches from the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChengSettingActivity_ViewBinding(ChengSettingActivity target, View source) {
    this.target = target;

    target.flowlayoutChengsetStyle = Utils.findRequiredViewAsType(source, R.id.flowlayout_chengset_style, "field 'flowlayoutChengsetStyle'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    ChengSettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flowlayoutChengsetStyle = null;
  }
}
