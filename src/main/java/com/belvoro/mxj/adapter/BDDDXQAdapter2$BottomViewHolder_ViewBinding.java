/*
 * Looks up the eight footer-row views of BDDDXQAdapter2.BottomViewHolder under a source view and
 * stores them in the holder's fields, then nulls them again in unbind(). ButterKnife.bind in the
 * holder's constructor reaches this class by its name, so there is one instance per inflated
 * footer row.
 */
package com.belvoro.mxj.adapter;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class BDDDXQAdapter2$BottomViewHolder_ViewBinding implements Unbinder {
  private BDDDXQAdapter2.BottomViewHolder target;

  @UiThread
  public BDDDXQAdapter2$BottomViewHolder_ViewBinding(BDDDXQAdapter2.BottomViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the field from its description string, if the id is absent under
    // source or the view has another class, so the footer layout must carry every id used here.
    target.tvBdddxqDingdanPrice = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_dingdanPrice, "field 'tvBdddxqDingdanPrice'", TextView.class);
    target.tvBdddxqGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_goodsPrice, "field 'tvBdddxqGoodsPrice'", TextView.class);
    target.tvBdddxqYouhuiPrice = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_youhuiPrice, "field 'tvBdddxqYouhuiPrice'", TextView.class);
    target.tvBdddxqYifuPrice = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_yifuPrice, "field 'tvBdddxqYifuPrice'", TextView.class);
    target.tvBdddxqRefundPrice = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_refundPrice, "field 'tvBdddxqRefundPrice'", TextView.class);
    target.llBdddxqRefundPrice = Utils.findRequiredViewAsType(source, R.id.ll_bdddxq_refundPrice, "field 'llBdddxqRefundPrice'", LinearLayout.class);
    target.tvBdddxqQiankuanPrice = Utils.findRequiredViewAsType(source, R.id.tv_bdddxq_qiankuanPrice, "field 'tvBdddxqQiankuanPrice'", TextView.class);
    target.llBdddxqBottom = Utils.findRequiredViewAsType(source, R.id.ll_bdddxq_bottom, "field 'llBdddxqBottom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BDDDXQAdapter2.BottomViewHolder target = this.target;
    // target doubles as the bound flag: a second unbind() throws here instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the holder is no longer referenced from this object once
    // unbinding starts.
    this.target = null;

    target.tvBdddxqDingdanPrice = null;
    target.tvBdddxqGoodsPrice = null;
    target.tvBdddxqYouhuiPrice = null;
    target.tvBdddxqYifuPrice = null;
    target.tvBdddxqRefundPrice = null;
    target.llBdddxqRefundPrice = null;
    target.tvBdddxqQiankuanPrice = null;
    target.llBdddxqBottom = null;
  }
}
