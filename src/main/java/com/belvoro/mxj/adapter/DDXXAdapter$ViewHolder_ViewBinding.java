/*
 * Binds the views of one order-summary row into a DDXXAdapter.ViewHolder and clears them again.
 * The constructor looks up five TextViews and one LinearLayout by id in the row view. unbind
 * clears the holder reference first and then nulls each field, so it can run only once.
 */
package com.belvoro.mxj.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DDXXAdapter$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null to record that the bindings are gone.
   */
  private DDXXAdapter.ViewHolder target;

  public DDXXAdapter$ViewHolder_ViewBinding(DDXXAdapter.ViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws, naming the quoted field, if the id is absent or the view has a
    // different type.
    target.itemTvDdxxNumber = Utils.findRequiredViewAsType(source, R.id.item_tv_ddxx_number, "field 'itemTvDdxxNumber'", TextView.class);
    target.itemTvDdxxName = Utils.findRequiredViewAsType(source, R.id.item_tv_ddxx_name, "field 'itemTvDdxxName'", TextView.class);
    target.itemTvDdxxBalance = Utils.findRequiredViewAsType(source, R.id.item_tv_ddxx_balance, "field 'itemTvDdxxBalance'", TextView.class);
    target.itemTvDdxxStatus = Utils.findRequiredViewAsType(source, R.id.item_tv_ddxx_status, "field 'itemTvDdxxStatus'", TextView.class);
    // The row container is bound as a LinearLayout; the adapter attaches its click listener to it.
    target.itemLlayoutDdxx = Utils.findRequiredViewAsType(source, R.id.item_llayout_ddxx, "field 'itemLlayoutDdxx'", LinearLayout.class);
    target.itemTvDdxxQk = Utils.findRequiredViewAsType(source, R.id.item_tv_ddxx_qk, "field 'itemTvDdxxQk'", TextView.class);
  }

  @Override
  public void unbind() {
    DDXXAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first means a repeated unbind fails the check above instead of clearing
    // fields twice.
    this.target = null;

    target.itemTvDdxxNumber = null;
    target.itemTvDdxxName = null;
    target.itemTvDdxxBalance = null;
    target.itemTvDdxxStatus = null;
    target.itemLlayoutDdxx = null;
    target.itemTvDdxxQk = null;
  }
}
