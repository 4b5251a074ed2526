/*
 * Connects an XDLTJDetailActivity to its layout: each required view is looked up in the source
 * view and stored in the activity's fields. Clicks on the start, end and search views are routed
 * to the activity's onClick through debouncing listeners. Those clickable views are kept here so
 * unbind can detach their listeners and clear the activity's view fields, after which this binding
 * cannot be used again.
 */
package com.belvoro.mxj.ui.xdltj;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class XDLTJDetailActivity_ViewBinding implements Unbinder {
  private XDLTJDetailActivity target;

  private View startView;

  private View endView;

  private View searchView;

  public XDLTJDetailActivity_ViewBinding(XDLTJDetailActivity target) {
    // With no explicit source, views are searched in the window's decor view, so the activity's
    // content must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public XDLTJDetailActivity_ViewBinding(final XDLTJDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails with an error built from its description string if the id is absent from
    // the source.
    target.etXdltjxqSeatch = Utils.findRequiredViewAsType(source, R.id.et_xdltjxq_seatch, "field 'etXdltjxqSeatch'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_xdltjxq_start, "field 'tvXdltjxqStart' and method 'onClick'");
    target.tvXdltjxqStart = Utils.castView(view, R.id.tv_xdltjxq_start, "field 'tvXdltjxqStart'", TextView.class);
    // Kept only so unbind can remove the listener.
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xdltjxq_end, "field 'tvXdltjxqEnd' and method 'onClick'");
    target.tvXdltjxqEnd = Utils.castView(view, R.id.tv_xdltjxq_end, "field 'tvXdltjxqEnd'", TextView.class);
    endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvXdltjxq = Utils.findRequiredViewAsType(source, R.id.rv_xdltjxq, "field 'rvXdltjxq'", RecyclerView.class);
    target.srlXdltjxq = Utils.findRequiredViewAsType(source, R.id.srl_xdltjxq, "field 'srlXdltjxq'", SmartRefreshLayout.class);
    // The search view has no field in the activity; it is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_xdltjxq_search, "method 'onClick'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XDLTJDetailActivity target = this.target;
    // A second unbind throws, since the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etXdltjxqSeatch = null;
    target.tvXdltjxqStart = null;
    target.tvXdltjxqEnd = null;
    target.rvXdltjxq = null;
    target.srlXdltjxq = null;

    // Removing the listeners stops these views from calling into the activity.
    startView.setOnClickListener(null);
    startView = null;
    endView.setOnClickListener(null);
    endView = null;
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
