/*
 * Butter Knife binding for the select-list row holder. The constructor finds the name text and the
 * row layout in the inflated view and stores both on the holder; unbind nulls them along with the
 * target.
 */
package com.belvoro.mxj.adapter;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class CommonSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CommonSelectAdapter.ViewHolder target;

  public CommonSelectAdapter$ViewHolder_ViewBinding(CommonSelectAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_tongcheng_name, "field 'itemTvName'", TextView.class);
    target.itemRlayout = Utils.findRequiredViewAsType(source, R.id.item_rlayout_tongcheng, "field 'itemRlayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    CommonSelectAdapter.ViewHolder target = this.target;
    // The target is cleared on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvName = null;
    target.itemRlayout = null;
  }
}
