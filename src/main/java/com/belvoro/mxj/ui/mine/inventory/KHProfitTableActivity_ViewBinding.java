/*
 * Wires a KHProfitTableActivity to its layout in the form ButterKnife generates. The constructor
 * looks up each required view under a root view, casts it and stores it in the activity's fields.
 * It also attaches a debouncing click listener to nine of those views, each forwarding to the
 * activity's onClick. The nine clicked views are kept here as well, so unbind can detach their
 * listeners after it clears the activity's fields. unbind may be called only once per instance.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class KHProfitTableActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields this binding fills in; unbind sets it to null, and that null is how a
   * second unbind call is detected.
   */
  private KHProfitTableActivity target;

  /**
   * Each view that gets a click listener is also held in one of these nine fields, apart from the
   * activity's own fields, so unbind can still reach it to remove the listener after those fields
   * are nulled.
   */
  private View viewXqEnd;

  private View viewXqStart;

  private View viewXqQuery;

  private View viewKh;

  private View viewSort1;

  private View viewSort2;

  private View viewSort3;

  private View viewSort4;

  private View viewSort5;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be in place; otherwise the first required lookup throws.
   */
  public KHProfitTableActivity_ViewBinding(KHProfitTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * All lookups happen in one pass over source. A missing id or a view of the wrong class makes
   * the Utils call throw IllegalStateException, and the description string naming the field and
   * method is what appears in that message. Binding stops at the first failure, so later fields
   * stay unset.
   */
  public KHProfitTableActivity_ViewBinding(final KHProfitTableActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it carries the found view into castView, into its holder
    // field and into setOnClickListener.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_khprofittable_xq_start, "field 'tvKhprofittableXqStart' and method 'onClick'");
    target.tvKhprofittableXqStart = Utils.castView(view, R.id.tv_khprofittable_xq_start, "field 'tvKhprofittableXqStart'", TextView.class);
    viewXqStart = view;
    // Every listener forwards the tapped view to the same target.onClick, so that method has to
    // tell the nine views apart by the view it receives. The debouncing base class drops a click
    // that arrives before an earlier one is released, so a quick double tap calls onClick only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_khprofittable_xq_end, "field 'tvKhprofittableXqEnd' and method 'onClick'");
    target.tvKhprofittableXqEnd = Utils.castView(view, R.id.tv_khprofittable_xq_end, "field 'tvKhprofittableXqEnd'", TextView.class);
    viewXqEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_khprofittable_xq_query, "field 'tvKhprofittableXqQuery' and method 'onClick'");
    target.tvKhprofittableXqQuery = Utils.castView(view, R.id.tv_khprofittable_xq_query, "field 'tvKhprofittableXqQuery'", TextView.class);
    viewXqQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list, the refresh layout and the three text views bound with findRequiredViewAsType only
    // need to be found and typed; they get no listener and no holder field here.
    target.rvKhprofittableXq = Utils.findRequiredViewAsType(source, R.id.rv_khprofittable_xq, "field 'rvKhprofittableXq'", RecyclerView.class);
    target.srlKhprofittableXq = Utils.findRequiredViewAsType(source, R.id.srl_khprofittable_xq, "field 'srlKhprofittableXq'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_khprofittable_kh, "field 'tvKhprofittableKh' and method 'onClick'");
    target.tvKhprofittableKh = Utils.castView(view, R.id.tv_khprofittable_kh, "field 'tvKhprofittableKh'", TextView.class);
    viewKh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvKhprofittableXqXse = Utils.findRequiredViewAsType(source, R.id.tv_khprofittable_xq_xse, "field 'tvKhprofittableXqXse'", TextView.class);
    target.tvKhprofittableXqCb = Utils.findRequiredViewAsType(source, R.id.tv_khprofittable_xq_cb, "field 'tvKhprofittableXqCb'", TextView.class);
    target.tvKhprofittableXqLr = Utils.findRequiredViewAsType(source, R.id.tv_khprofittable_xq_lr, "field 'tvKhprofittableXqLr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_khprofittable_sort1, "field 'tvKhprofittableSort1' and method 'onClick'");
    target.tvKhprofittableSort1 = Utils.castView(view, R.id.tv_khprofittable_sort1, "field 'tvKhprofittableSort1'", TextView.class);
    viewSort1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_khprofittable_sort2, "field 'tvKhprofittableSort2' and method 'onClick'");
    target.tvKhprofittableSort2 = Utils.castView(view, R.id.tv_khprofittable_sort2, "field 'tvKhprofittableSort2'", TextView.class);
    viewSort2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_khprofittable_sort3, "field 'tvKhprofittableSort3' and method 'onClick'");
    target.tvKhprofittableSort3 = Utils.castView(view, R.id.tv_khprofittable_sort3, "field 'tvKhprofittableSort3'", TextView.class);
    viewSort3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_khprofittable_sort4, "field 'tvKhprofittableSort4' and method 'onClick'");
    target.tvKhprofittableSort4 = Utils.castView(view, R.id.tv_khprofittable_sort4, "field 'tvKhprofittableSort4'", TextView.class);
    viewSort4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_khprofittable_sort5, "field 'tvKhprofittableSort5' and method 'onClick'");
    target.tvKhprofittableSort5 = Utils.castView(view, R.id.tv_khprofittable_sort5, "field 'tvKhprofittableSort5'", TextView.class);
    viewSort5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls this.target before touching anything else, so a repeat call throws instead of running
   * again. It then clears the fourteen activity fields and last detaches the nine listeners, whose
   * anonymous classes capture the target and would otherwise keep the activity reachable through
   * the views.
   */
  @Override
  public void unbind() {
    KHProfitTableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvKhprofittableXqStart = null;
    target.tvKhprofittableXqEnd = null;
    target.tvKhprofittableXqQuery = null;
    target.rvKhprofittableXq = null;
    target.srlKhprofittableXq = null;
    target.tvKhprofittableKh = null;
    target.tvKhprofittableXqXse = null;
    target.tvKhprofittableXqCb = null;
    target.tvKhprofittableXqLr = null;
    target.tvKhprofittableSort1 = null;
    target.tvKhprofittableSort2 = null;
    target.tvKhprofittableSort3 = null;
    target.tvKhprofittableSort4 = null;
    target.tvKhprofittableSort5 = null;

    // These holder fields are set whenever an instance exists, because a constructor that throws
    // midway never returns an instance; unbind therefore dereferences them without null checks.
    viewXqStart.setOnClickListener(null);
    viewXqStart = null;
    viewXqEnd.setOnClickListener(null);
    viewXqEnd = null;
    viewXqQuery.setOnClickListener(null);
    viewXqQuery = null;
    viewKh.setOnClickListener(null);
    viewKh = null;
    viewSort1.setOnClickListener(null);
    viewSort1 = null;
    viewSort2.setOnClickListener(null);
    viewSort2 = null;
    viewSort3.setOnClickListener(null);
    viewSort3 = null;
    viewSort4.setOnClickListener(null);
    viewSort4 = null;
    viewSort5.setOnClickListener(null);
    viewSort5 = null;
  }
}
