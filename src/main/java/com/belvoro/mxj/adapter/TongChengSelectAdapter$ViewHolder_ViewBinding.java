/*
 * Looks up the three views of a TongChengSelectAdapter row by resource id in the inflated row and
 * stores them in the holder's fields, then clears them again on unbind. The constructor fills the
 * fields, and unbind releases them, which must happen at most once per binding.
 */
package com.belvoro.mxj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class TongChengSelectAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TongChengSelectAdapter.ViewHolder target;

  public TongChengSelectAdapter$ViewHolder_ViewBinding(TongChengSelectAdapter.ViewHolder target,
      View source) {
    // The target is kept only so that unbind can later null the same holder's fields.
    this.target = target;

    target.itemTvName = Utils.findRequiredViewAsType(source, R.id.item_tv_tongcheng_name, "field 'itemTvName'", TextView.class);
    target.itemIvSelect = Utils.findRequiredViewAsType(source, R.id.item_iv_tongcheng_select, "field 'itemIvSelect'", ImageView.class);
    target.itemRlayout = Utils.findRequiredViewAsType(source, R.id.item_rlayout_tongcheng, "field 'itemRlayout'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TongChengSelectAdapter.ViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws rather than clearing nothing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvName = null;
    target.itemIvSelect = null;
    target.itemRlayout = null;
  }
}
