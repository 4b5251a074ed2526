package com.belvoro.mxj.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class BDDDXQAdapter2$ViewHolder2_ViewBinding implements Unbinder {
  private BDDDXQAdapter2.ViewHolder2 target;

  @UiThread
  public BDDDXQAdapter2$ViewHolder2_ViewBinding(BDDDXQAdapter2.ViewHolder2 target, View source) {
    this.target = target;

    // tvItemBdddxqCode1 shows the row's adapter position, so the first goods row after the header
    // reads "1".
    target.tvItemBdddxqCode1 = Utils.findRequiredViewAsType(source, R.id.tv_item_bdddxq_code1, "field 'tvItemBdddxqCode1'", TextView.class);
    // Throws, naming the field from its description string, if the id is missing or the view is
    // not an EditText.
    target.etItemBdddxqSpname = Utils.findRequiredViewAsType(source, R.id.et_item_bdddxq_spname, "field 'etItemBdddxqSpname'", EditText.class);
    target.tvItemBdddxqSpname = Utils.findRequiredViewAsType(source, R.id.tv_item_bdddxq_spname, "field 'tvItemBdddxqSpname'", TextView.class);
    target.tvItemBdddxqXdsl = Utils.findRequiredViewAsType(source, R.id.tv_item_bdddxq_xdsl, "field 'tvItemBdddxqXdsl'", TextView.class);
    target.etItemBdddxqFjsl = Utils.findRequiredViewAsType(source, R.id.et_item_bdddxq_fjsl, "field 'etItemBdddxqFjsl'", EditText.class);
    target.etItemBdddxqFjunit = Utils.findRequiredViewAsType(source, R.id.et_item_bdddxq_fjunit, "field 'etItemBdddxqFjunit'", EditText.class);
    target.etItemBdddxqPrice = Utils.findRequiredViewAsType(source, R.id.et_item_bdddxq_price, "field 'etItemBdddxqPrice'", EditText.class);
    target.llItemBdddxqGoods = Utils.findRequiredViewAsType(source, R.id.ll_item_bdddxq_goods, "field 'llItemBdddxqGoods'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BDDDXQAdapter2.ViewHolder2 target = this.target;
    // target is null after the first unbind(), so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvItemBdddxqCode1 = null;
    target.etItemBdddxqSpname = null;
    target.tvItemBdddxqSpname = null;
    target.tvItemBdddxqXdsl = null;
    target.etItemBdddxqFjsl = null;
    target.etItemBdddxqFjunit = null;
    target.etItemBdddxqPrice = null;
    target.llItemBdddxqGoods = null;
  }
}
