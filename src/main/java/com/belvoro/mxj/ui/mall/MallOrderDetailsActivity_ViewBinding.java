/*
 * Binds the order details activity's views to its fields and routes two click targets to its
 * OnClick method, then undoes it all in unbind. The two-argument constructor looks each id up
 * under source, fails if a required view is missing or of the wrong type, and keeps the clickable
 * views so their listeners can be detached later. unbind may run only once; a second call throws.
 */
package com.belvoro.mxj.ui.mall;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class MallOrderDetailsActivity_ViewBinding implements Unbinder {
  private MallOrderDetailsActivity target;

  /**
   * Kept only so unbind can remove the listener set on the send view.
   */
  private View view7f0a0f0b;

  private View view7f0a0f0a;

  public MallOrderDetailsActivity_ViewBinding(MallOrderDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so the activity must already have its
    // content view set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MallOrderDetailsActivity_ViewBinding(final MallOrderDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvShouhuoren = Utils.findRequiredViewAsType(source, R.id.tv_shouhuoren_mall_order_details, "field 'tvShouhuoren'", TextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_mall_order_details, "field 'tvStatus'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number_mall_order_details, "field 'tvNumber'", TextView.class);
    target.tvReceiveAdr = Utils.findRequiredViewAsType(source, R.id.tv_receive_adr_mall_order_details, "field 'tvReceiveAdr'", TextView.class);
    target.tvSendTime = Utils.findRequiredViewAsType(source, R.id.tv_send_time_mall_order_details, "field 'tvSendTime'", TextView.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money_mall_order_details, "field 'tvTotalMoney'", TextView.class);
    target.tvShouHuoPhone = Utils.findRequiredViewAsType(source, R.id.tv_shouhuo_phone_mall_order_details, "field 'tvShouHuoPhone'", TextView.class);
    target.tvXiadanTime = Utils.findRequiredViewAsType(source, R.id.tv_xiadan_time_mall_order_details, "field 'tvXiadanTime'", TextView.class);
    target.rvBdddxq = Utils.findRequiredViewAsType(source, R.id.rv_mall_order_details, "field 'rvBdddxq'", RecyclerView.class);
    target.srl = Utils.findRequiredViewAsType(source, R.id.srl, "field 'srl'", SmartRefreshLayout.class);
    // The send view is both a field on the target and a click source, so it is found untyped first
    // and then cast into the field.
    view = Utils.findRequiredView(source, R.id.tv_mall_order_details_send, "field 'tvSend' and method 'OnClick'");
    target.tvSend = Utils.castView(view, R.id.tv_mall_order_details_send, "field 'tvSend'", TextView.class);
    view7f0a0f0b = view;
    // DebouncingOnClickListener drops clicks that arrive in quick succession before forwarding to
    // target.OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The print view has no field on the target; only this reference to it is kept, for clearing
    // its listener.
    view = Utils.findRequiredView(source, R.id.tv_mall_order_details_print, "method 'OnClick'");
    view7f0a0f0a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MallOrderDetailsActivity target = this.target;
    // target is set to null just below, so a second unbind reaches this check and throws instead
    // of clearing fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShouhuoren = null;
    target.tvStatus = null;
    target.tvNumber = null;
    target.tvReceiveAdr = null;
    target.tvSendTime = null;
    target.tvTotalMoney = null;
    target.tvShouHuoPhone = null;
    target.tvXiadanTime = null;
    target.rvBdddxq = null;
    target.srl = null;
    target.tvSend = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    view7f0a0f0b.setOnClickListener(null);
    view7f0a0f0b = null;
    view7f0a0f0a.setOnClickListener(null);
    view7f0a0f0a = null;
  }
}
