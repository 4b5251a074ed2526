/*
 * Wires the seven view fields of a CGHZ2Adapter2 row holder to the inflated row layout and later
 * clears them. The constructor looks each id up under source through Utils.findRequiredViewAsType,
 * which throws if a view is missing or has another type, so item_cghz2_list must hold all seven.
 * unbind then sets the same fields back to null.
 */
package com.belvoro.mxj.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.belvoro.mxj.views.CustomHorizontalScrollView;

public class CGHZ2Adapter2$ViewHolder_ViewBinding implements Unbinder {
  private CGHZ2Adapter2.ViewHolder target;

  public CGHZ2Adapter2$ViewHolder_ViewBinding(CGHZ2Adapter2.ViewHolder target, View source) {
    this.target = target;

    target.tvItemCghz2Spfl = Utils.findRequiredViewAsType(source, R.id.tv_item_cghz2_spfl, "field 'tvItemCghz2Spfl'", TextView.class);
    target.tvItemCghz2Name = Utils.findRequiredViewAsType(source, R.id.tv_item_cghz2_name, "field 'tvItemCghz2Name'", TextView.class);
    target.tvItemCghz2Unit = Utils.findRequiredViewAsType(source, R.id.tv_item_cghz2_unit, "field 'tvItemCghz2Unit'", TextView.class);
    target.tvItemCghz2Xdsl = Utils.findRequiredViewAsType(source, R.id.tv_item_cghz2_xdsl, "field 'tvItemCghz2Xdsl'", TextView.class);
    target.hvItemCghz2List = Utils.findRequiredViewAsType(source, R.id.hv_item_cghz2_list, "field 'hvItemCghz2List'", CustomHorizontalScrollView.class);
    target.llItemCghz2 = Utils.findRequiredViewAsType(source, R.id.ll_item_cghz2, "field 'llItemCghz2'", LinearLayout.class);
    target.llItemCghz2Counts = Utils.findRequiredViewAsType(source, R.id.ll_item_cghz2_counts, "field 'llItemCghz2Counts'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CGHZ2Adapter2.ViewHolder target = this.target;
    // Unbinding is allowed once: after the first call target is null, so a second call throws
    // rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the holder's fields are nulled, so this object keeps no link
    // to the row once unbound.
    this.target = null;

    target.tvItemCghz2Spfl = null;
    target.tvItemCghz2Name = null;
    target.tvItemCghz2Unit = null;
    target.tvItemCghz2Xdsl = null;
    target.hvItemCghz2List = null;
    target.llItemCghz2 = null;
    target.llItemCghz2Counts = null;
  }
}
