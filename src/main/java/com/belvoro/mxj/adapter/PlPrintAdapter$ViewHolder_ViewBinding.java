/*
 * Binds the eight view fields of a PlPrintAdapter.ViewHolder to views looked up by id in a row,
 * and later clears them. The constructor does every lookup at once and keeps the holder. unbind
 * drops that reference and nulls each field, so it can succeed only once per binding instance.
 */
package com.belvoro.mxj.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class PlPrintAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. unbind sets this to null, and that null is how a cleared
   * binding is recognised.
   */
  private PlPrintAdapter.ViewHolder target;

  @UiThread
  public PlPrintAdapter$ViewHolder_ViewBinding(PlPrintAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts the view to the given class. If the id is
    // missing or the view has another type, Butter Knife raises an error that includes the quoted
    // field name.
    target.ivItemPlprintSelect = Utils.findRequiredViewAsType(source, R.id.iv_item_plprint_select, "field 'ivItemPlprintSelect'", ImageView.class);
    target.tvItemPlprintXdtime = Utils.findRequiredViewAsType(source, R.id.tv_item_plprint_xdtime, "field 'tvItemPlprintXdtime'", TextView.class);
    target.tvItemPlprintDdstatus = Utils.findRequiredViewAsType(source, R.id.tv_item_plprint_ddstatus, "field 'tvItemPlprintDdstatus'", TextView.class);
    target.tvItemPlprintName = Utils.findRequiredViewAsType(source, R.id.tv_item_plprint_name, "field 'tvItemPlprintName'", TextView.class);
    target.tvItemPlprintIsPrint = Utils.findRequiredViewAsType(source, R.id.tv_item_plprint_isPrint, "field 'tvItemPlprintIsPrint'", TextView.class);
    target.tvItemPlprintSdtime = Utils.findRequiredViewAsType(source, R.id.tv_item_plprint_sdtime, "field 'tvItemPlprintSdtime'", TextView.class);
    target.itemLlayoutDdxx = Utils.findRequiredViewAsType(source, R.id.item_llayout_ddxx, "field 'itemLlayoutDdxx'", LinearLayout.class);
    // Kept as a plain View, so no cast is needed.
    target.viewItemPlprintBottom = Utils.findRequiredView(source, R.id.view_item_plprint_bottom, "field 'viewItemPlprintBottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PlPrintAdapter.ViewHolder target = this.target;
    // A second call finds target null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivItemPlprintSelect = null;
    target.tvItemPlprintXdtime = null;
    target.tvItemPlprintDdstatus = null;
    target.tvItemPlprintName = null;
    target.tvItemPlprintIsPrint = null;
    target.tvItemPlprintSdtime = null;
    target.itemLlayoutDdxx = null;
    target.viewItemPlprintBottom = null;
  }
}
