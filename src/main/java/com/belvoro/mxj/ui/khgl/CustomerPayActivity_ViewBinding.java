/*
 * Binds the payment screen. Five display views go into activity fields. Four views with ids
 * ibtn_khpay_back, tv_khpay_pay, ll_khpay_wx and ll_khpay_alpay get debounced listeners, and all
 * of them forward the clicked view to onViewClicked(View). Those four views are held only in this
 * binding, so unbind is the one place that detaches them. unbind clears the five fields and four
 * listeners and throws if called again.
 */
package com.belvoro.mxj.ui.khgl;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class CustomerPayActivity_ViewBinding implements Unbinder {
  private CustomerPayActivity target;

  /**
   * One entry per listener; none of these views is also assigned to an activity field.
   */
  private View ibtnKhpayBackView;
  private View tvKhpayPayView;
  private View llKhpayWxView;
  private View llKhpayAlpayView;

  public CustomerPayActivity_ViewBinding(CustomerPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because all four listeners capture it.
   */
  public CustomerPayActivity_ViewBinding(final CustomerPayActivity target, View source) {
    this.target = target;

    View view;
    target.scllKhpay = Utils.findRequiredViewAsType(source, R.id.scll_khpay, "field 'scllKhpay'", ScrollView.class);
    target.rvKhpayTypes = Utils.findRequiredViewAsType(source, R.id.rv_khpay_types, "field 'rvKhpayTypes'", RecyclerView.class);
    target.tvKhpayQiankuan = Utils.findRequiredViewAsType(source, R.id.tv_khpay_qiankuan, "field 'tvKhpayQiankuan'", TextView.class);
    // etKhpayYhmoney is type-checked as a TextView, so any TextView subclass, EditText included,
    // passes the check.
    target.etKhpayYhmoney = Utils.findRequiredViewAsType(source, R.id.et_khpay_yhmoney, "field 'etKhpayYhmoney'", TextView.class);
    target.tvKhpayPaymoney = Utils.findRequiredViewAsType(source, R.id.tv_khpay_paymoney, "field 'tvKhpayPaymoney'", TextView.class);
    // Listener-only binding: the description names just the method, and a missing id fails with
    // IllegalStateException.
    view = Utils.findRequiredView(source, R.id.ibtn_khpay_back, "method 'onViewClicked'");
    ibtnKhpayBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same handler with the clicked view, which is its only way to
        // tell them apart.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_khpay_pay, "method 'onViewClicked'");
    tvKhpayPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_khpay_wx, "method 'onViewClicked'");
    llKhpayWxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_khpay_alpay, "method 'onViewClicked'");
    llKhpayAlpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the target to a local first, so its fields can be cleared after the member is nulled.
    CustomerPayActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.scllKhpay = null;
    target.rvKhpayTypes = null;
    target.tvKhpayQiankuan = null;
    target.etKhpayYhmoney = null;
    target.tvKhpayPaymoney = null;

    // Detaching drops each view's hold on its listener and on the activity that listener captured.
    ibtnKhpayBackView.setOnClickListener(null);
    ibtnKhpayBackView = null;
    tvKhpayPayView.setOnClickListener(null);
    tvKhpayPayView = null;
    llKhpayWxView.setOnClickListener(null);
    llKhpayWxView = null;
    llKhpayAlpayView.setOnClickListener(null);
    llKhpayAlpayView = null;
  }
}
