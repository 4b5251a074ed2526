/*
 * Binds CGHZShareActivity's views to its fields and sends clicks on the two date fields, the
 * search view and the add button to the activity's onClick, which tells them apart by id. The
 * constructor finds each required id under the given root, throws if one is missing, and keeps its
 * own reference to every clickable view. unbind clears the activity's fields, then detaches those
 * listeners, and may be called only once.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class CGHZShareActivity_ViewBinding implements Unbinder {
  private CGHZShareActivity target;

  private View viewTvCghzshareStart;

  private View viewTvCghzshareEnd;

  private View viewTvCghzshareSearch;

  private View viewBtnCghzshareAdd;

  public CGHZShareActivity_ViewBinding(CGHZShareActivity target) {
    // With only the activity given, every id is searched for under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public CGHZShareActivity_ViewBinding(final CGHZShareActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cghzshare_start, "field 'tvCghzshareStart' and method 'onClick'");
    target.tvCghzshareStart = Utils.castView(view, R.id.tv_cghzshare_start, "field 'tvCghzshareStart'", TextView.class);
    viewTvCghzshareStart = view;
    // Each of the four click listeners here forwards to the same target.onClick. It also drops a
    // tap that arrives while an earlier one is still being handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cghzshare_end, "field 'tvCghzshareEnd' and method 'onClick'");
    target.tvCghzshareEnd = Utils.castView(view, R.id.tv_cghzshare_end, "field 'tvCghzshareEnd'", TextView.class);
    viewTvCghzshareEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cghzshare_search, "field 'tvCghzshareSearch' and method 'onClick'");
    target.tvCghzshareSearch = Utils.castView(view, R.id.tv_cghzshare_search, "field 'tvCghzshareSearch'", TextView.class);
    viewTvCghzshareSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and the refresh layout get no listener here; setAdapter in the activity wires both.
    // Binding therefore has to run before setAdapter does.
    target.rvCghzshare = Utils.findRequiredViewAsType(source, R.id.rv_cghzshare, "field 'rvCghzshare'", RecyclerView.class);
    target.srlCghzshare = Utils.findRequiredViewAsType(source, R.id.srl_cghzshare, "field 'srlCghzshare'", SmartRefreshLayout.class);
    // The add button has no field in the activity, so this saved reference is the only way unbind
    // can reach its listener.
    view = Utils.findRequiredView(source, R.id.btn_cghzshare_add, "method 'onClick'");
    viewBtnCghzshareAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CGHZShareActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target right after the check makes any second unbind throw instead of repeating the
    // teardown on views already cleared.
    this.target = null;

    target.tvCghzshareStart = null;
    target.tvCghzshareEnd = null;
    target.tvCghzshareSearch = null;
    target.rvCghzshare = null;
    target.srlCghzshare = null;

    viewTvCghzshareStart.setOnClickListener(null);
    viewTvCghzshareStart = null;
    viewTvCghzshareEnd.setOnClickListener(null);
    viewTvCghzshareEnd = null;
    viewTvCghzshareSearch.setOnClickListener(null);
    viewTvCghzshareSearch = null;
    viewBtnCghzshareAdd.setOnClickListener(null);
    viewBtnCghzshareAdd = null;
  }
}
