/*
 * Connects BJBCustomerActivity's annotated fields and its click handler to the layout views. The
 * constructor finds each required view by id, casts it to the field's type and stores it on the
 * activity. The all row and the confirm button get debounced listeners that forward to the
 * activity's onClick. unbind reverses this once, nulling the fields and detaching both listeners.
 */
package com.belvoro.mxj.ui.khgl;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BJBCustomerActivity_ViewBinding implements Unbinder {
  private BJBCustomerActivity target;

  private View llBjbkhAllView;
  private View btnBjbkhScbjbkhView;

  @UiThread
  public BJBCustomerActivity_ViewBinding(BJBCustomerActivity target) {
    // With no root given, lookups start from the window's decor view, so the activity's layout
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BJBCustomerActivity_ViewBinding(final BJBCustomerActivity target, View source) {
    this.target = target;

    target.etBjbkhSeatch = Utils.findRequiredViewAsType(source, R.id.et_bjbkh_seatch, "field 'etBjbkhSeatch'", EditText.class);
    target.rlBjbkhXzdd = Utils.findRequiredViewAsType(source, R.id.rl_bjbkh_xzdd, "field 'rlBjbkhXzdd'", RecyclerView.class);
    target.srlBjbkhXzdd = Utils.findRequiredViewAsType(source, R.id.srl_bjbkh_xzdd, "field 'srlBjbkhXzdd'", SmartRefreshLayout.class);
    target.ivBjbkhAll = Utils.findRequiredViewAsType(source, R.id.iv_bjbkh_all, "field 'ivBjbkhAll'", ImageView.class);
    target.tvBjbkhAll = Utils.findRequiredViewAsType(source, R.id.tv_bjbkh_all, "field 'tvBjbkhAll'", TextView.class);
    View view;
    // Clickable views are found as plain Views first so the same reference can be cast into the
    // field and kept for unbind.
    view = Utils.findRequiredView(source, R.id.ll_bjbkh_all, "field 'llBjbkhAll' and method 'onClick'");
    target.llBjbkhAll = Utils.castView(view, R.id.ll_bjbkh_all, "field 'llBjbkhAll'", LinearLayout.class);
    llBjbkhAllView = view;
    // The debouncing listener filters out rapid repeat clicks, so a double tap on confirm does not
    // run onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_bjbkh_scbjbkh, "field 'btnBjbkhScbjbkh' and method 'onClick'");
    target.btnBjbkhScbjbkh = Utils.castView(view, R.id.btn_bjbkh_scbjbkh, "field 'btnBjbkhScbjbkh'", Button.class);
    btnBjbkhScbjbkhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BJBCustomerActivity target = this.target;
    // A second unbind throws, because the first call has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBjbkhSeatch = null;
    target.rlBjbkhXzdd = null;
    target.srlBjbkhXzdd = null;
    target.ivBjbkhAll = null;
    target.tvBjbkhAll = null;
    target.llBjbkhAll = null;
    target.btnBjbkhScbjbkh = null;

    // Removing the listeners stops the views from keeping the activity reachable through them.
    llBjbkhAllView.setOnClickListener(null);
    llBjbkhAllView = null;
    btnBjbkhScbjbkhView.setOnClickListener(null);
    btnBjbkhScbjbkhView = null;
  }
}
