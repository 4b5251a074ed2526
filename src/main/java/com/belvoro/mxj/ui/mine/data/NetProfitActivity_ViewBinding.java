/*
 * Binds six TextViews of a NetProfitActivity to its fields and sends clicks on five of them to the
 * activity's single onClick handler; unbind undoes both. The constructor looks up each id under a
 * source view, casts it and stores it on the target. The five clickable views are also kept here
 * so that unbind can detach their listeners even after the target's fields are cleared. unbind may
 * run only once: a second call finds target null and throws.
 */
package com.belvoro.mxj.ui.mine.data;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class NetProfitActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is detected.
   */
  private NetProfitActivity target;

  /**
   * Kept only so unbind can remove the click listener; the target's matching field is nulled
   * separately.
   */
  private View viewStart;

  private View viewEnd;

  private View viewQuery;

  private View viewXslr;

  private View viewQtfy;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the required lookups fail.
   */
  public NetProfitActivity_ViewBinding(NetProfitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NetProfitActivity_ViewBinding(final NetProfitActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description string names the field
    // and method so the error shows which binding broke.
    view = Utils.findRequiredView(source, R.id.tv_netprofit_start, "field 'tvNetprofitStart' and method 'onClick'");
    target.tvNetprofitStart = Utils.castView(view, R.id.tv_netprofit_start, "field 'tvNetprofitStart'", TextView.class);
    viewStart = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views share one handler, and the activity tells them apart by the view passed
        // in.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_netprofit_end, "field 'tvNetprofitEnd' and method 'onClick'");
    target.tvNetprofitEnd = Utils.castView(view, R.id.tv_netprofit_end, "field 'tvNetprofitEnd'", TextView.class);
    viewEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_netprofit_query, "field 'tvNetprofitQuery' and method 'onClick'");
    target.tvNetprofitQuery = Utils.castView(view, R.id.tv_netprofit_query, "field 'tvNetprofitQuery'", TextView.class);
    viewQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_netprofit_xslr, "field 'tvNetprofitXslr' and method 'onClick'");
    target.tvNetprofitXslr = Utils.castView(view, R.id.tv_netprofit_xslr, "field 'tvNetprofitXslr'", TextView.class);
    viewXslr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_netprofit_qtfy, "field 'tvNetprofitQtfy' and method 'onClick'");
    target.tvNetprofitQtfy = Utils.castView(view, R.id.tv_netprofit_qtfy, "field 'tvNetprofitQtfy'", TextView.class);
    viewQtfy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only: it is bound by type with no listener, so unbind has no listener to detach for
    // it and only nulls the field.
    target.tvNetprofitJlr = Utils.findRequiredViewAsType(source, R.id.tv_netprofit_jlr, "field 'tvNetprofitJlr'", TextView.class);
  }

  @Override
  public void unbind() {
    NetProfitActivity target = this.target;
    // Reading and clearing target first makes a repeated call fail instead of touching views that
    // are already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvNetprofitStart = null;
    target.tvNetprofitEnd = null;
    target.tvNetprofitQuery = null;
    target.tvNetprofitXslr = null;
    target.tvNetprofitQtfy = null;
    target.tvNetprofitJlr = null;

    // The listeners come off through the views held here, because the target's fields were nulled
    // just above.
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewEnd.setOnClickListener(null);
    viewEnd = null;
    viewQuery.setOnClickListener(null);
    viewQuery = null;
    viewXslr.setOnClickListener(null);
    viewXslr = null;
    viewQtfy.setOnClickListener(null);
    viewQtfy = null;
  }
}
