/*
 * Wires XDLTJActivity's views from a root view into its fields. It also sends clicks on the two
 * time texts, the search text and the two sort headers to the activity's onClick, which lists
 * those ids in @OnClick. unbind reverses both and may run only once. After unbind the activity's
 * view fields are null, which is why the activity's network callbacks null-check srlXdltj.
 */
package com.belvoro.mxj.ui.xdltj;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class XDLTJActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind.
   */
  private XDLTJActivity target;

  /**
   * Listener holders for the five click targets. The two time views also fill target fields; the
   * search and sort-header views exist only here.
   */
  private View viewTvXdltjStart;

  private View viewTvXdltjEnd;

  private View viewTvXdltjSearch;

  private View viewLlXdltjSpmc;

  private View viewLlXdltjXdl;

  public XDLTJActivity_ViewBinding(XDLTJActivity target) {
    // Looks up views under the window's decor view, so the layout from setBaseView must already be
    // in place.
    this(target, target.getWindow().getDecorView());
  }

  public XDLTJActivity_ViewBinding(final XDLTJActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required, so a missing id or a wrong view type throws an error that quotes
    // the field name.
    target.etXdltjGoods = Utils.findRequiredViewAsType(source, R.id.et_xdltj_goods, "field 'etXdltjGoods'", EditText.class);
    target.etXdltjKh = Utils.findRequiredViewAsType(source, R.id.et_xdltj_kh, "field 'etXdltjKh'", EditText.class);
    target.rbXdltjAll = Utils.findRequiredViewAsType(source, R.id.rb_xdltj_all, "field 'rbXdltjAll'", RadioButton.class);
    target.rbXdltjDz = Utils.findRequiredViewAsType(source, R.id.rb_xdltj_dz, "field 'rbXdltjDz'", RadioButton.class);
    target.rbXdltjSz = Utils.findRequiredViewAsType(source, R.id.rb_xdltj_sz, "field 'rbXdltjSz'", RadioButton.class);
    target.rbXdltjFdz = Utils.findRequiredViewAsType(source, R.id.rb_xdltj_fdz, "field 'rbXdltjFdz'", RadioButton.class);
    target.rbXdltjLs = Utils.findRequiredViewAsType(source, R.id.rb_xdltj_ls, "field 'rbXdltjLs'", RadioButton.class);
    target.rgXdltjBztype = Utils.findRequiredViewAsType(source, R.id.rg_xdltj_bztype, "field 'rgXdltjBztype'", RadioGroup.class);
    // One View is both the tvXdltjStart field and a click source, so the same object is cast for
    // the field and also kept for unbind.
    view = Utils.findRequiredView(source, R.id.tv_xdltj_start, "field 'tvXdltjStart' and method 'onClick'");
    target.tvXdltjStart = Utils.castView(view, R.id.tv_xdltj_start, "field 'tvXdltjStart'", TextView.class);
    viewTvXdltjStart = view;
    // Clicks pass through the library's debouncing listener and then into target.onClick, where
    // the activity applies its own isFastClick check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xdltj_end, "field 'tvXdltjEnd' and method 'onClick'");
    target.tvXdltjEnd = Utils.castView(view, R.id.tv_xdltj_end, "field 'tvXdltjEnd'", TextView.class);
    viewTvXdltjEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivXdltjSpmc = Utils.findRequiredViewAsType(source, R.id.iv_xdltj_spmc, "field 'ivXdltjSpmc'", ImageView.class);
    target.ivXdltjXdl = Utils.findRequiredViewAsType(source, R.id.iv_xdltj_xdl, "field 'ivXdltjXdl'", ImageView.class);
    target.rvXdltj = Utils.findRequiredViewAsType(source, R.id.rv_xdltj, "field 'rvXdltj'", RecyclerView.class);
    target.srlXdltj = Utils.findRequiredViewAsType(source, R.id.srl_xdltj, "field 'srlXdltj'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_xdltj_search, "method 'onClick'");
    viewTvXdltjSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xdltj_spmc, "method 'onClick'");
    viewLlXdltjSpmc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xdltj_xdl, "method 'onClick'");
    viewLlXdltjXdl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    XDLTJActivity target = this.target;
    // A second unbind fails here, because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields lets the activity outlive its views without holding on to them.
    // Activity code that runs afterward must null-check them.
    target.etXdltjGoods = null;
    target.etXdltjKh = null;
    target.rbXdltjAll = null;
    target.rbXdltjDz = null;
    target.rbXdltjSz = null;
    target.rbXdltjFdz = null;
    target.rbXdltjLs = null;
    target.rgXdltjBztype = null;
    target.tvXdltjStart = null;
    target.tvXdltjEnd = null;
    target.ivXdltjSpmc = null;
    target.ivXdltjXdl = null;
    target.rvXdltj = null;
    target.srlXdltj = null;

    // Removing each listener drops that view's reference to the captured target.
    viewTvXdltjStart.setOnClickListener(null);
    viewTvXdltjStart = null;
    viewTvXdltjEnd.setOnClickListener(null);
    viewTvXdltjEnd = null;
    viewTvXdltjSearch.setOnClickListener(null);
    viewTvXdltjSearch = null;
    viewLlXdltjSpmc.setOnClickListener(null);
    viewLlXdltjSpmc = null;
    viewLlXdltjXdl.setOnClickListener(null);
    viewLlXdltjXdl = null;
  }
}
