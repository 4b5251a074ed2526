/*
 * Sets the close icon, list and confirm views of DialogAddGoodsReference from its layout when
 * ButterKnife.bind is called on it, and sets them to null on unbind.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogAddGoodsReference_ViewBinding implements Unbinder {
  private DialogAddGoodsReference target;

  @UiThread
  public DialogAddGoodsReference_ViewBinding(DialogAddGoodsReference target, View source) {
    this.target = target;

    // Each lookup requires the id to be present in source and of the given type.
    target.ivBdClose = Utils.findRequiredViewAsType(source, R.id.iv_bd_close, "field 'ivBdClose'", ImageView.class);
    target.rvBd = Utils.findRequiredViewAsType(source, R.id.rv_bd, "field 'rvBd'", MaxHeightRecyclerView.class);
    target.tvBdConfirm = Utils.findRequiredViewAsType(source, R.id.tv_bd_confirm, "field 'tvBdConfirm'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogAddGoodsReference target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBdClose = null;
    target.rvBd = null;
    target.tvBdConfirm = null;
  }
}
