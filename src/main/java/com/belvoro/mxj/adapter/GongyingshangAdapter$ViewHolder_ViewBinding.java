/*
 * Wires GongyingshangAdapter.ViewHolder to its row layout through ButterKnife. The constructor
 * looks up four views in the inflated row by id and type and stores them in the holder's fields.
 * unbind() detaches the holder and clears those fields.
 */
package com.belvoro.mxj.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class GongyingshangAdapter$ViewHolder_ViewBinding implements Unbinder {
  private GongyingshangAdapter.ViewHolder target;

  public GongyingshangAdapter$ViewHolder_ViewBinding(GongyingshangAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is absent from the layout or the view is of another
    // type, and the quoted field name is used in that error.
    target.itemTvGongyingshangName = Utils.findRequiredViewAsType(source, R.id.item_tv_gongyingshang_name, "field 'itemTvGongyingshangName'", TextView.class);
    target.itemTvGongyingshangPhone = Utils.findRequiredViewAsType(source, R.id.item_tv_gongyingshang_phone, "field 'itemTvGongyingshangPhone'", TextView.class);
    target.itemTvGongyingshangEdit = Utils.findRequiredViewAsType(source, R.id.item_tv_gongyingshang_edit, "field 'itemTvGongyingshangEdit'", TextView.class);
    target.itemLlayoutGongyingshang = Utils.findRequiredViewAsType(source, R.id.item_llayout_gongyingshang, "field 'itemLlayoutGongyingshang'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    GongyingshangAdapter.ViewHolder target = this.target;
    // unbind may succeed only once; target is nulled on the first call, so a second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.itemTvGongyingshangName = null;
    target.itemTvGongyingshangPhone = null;
    target.itemTvGongyingshangEdit = null;
    target.itemLlayoutGongyingshang = null;
  }
}
