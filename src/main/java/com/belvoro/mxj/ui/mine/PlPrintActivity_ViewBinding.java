/*
 * Binds PlPrintActivity's views from a root view into its fields and sends clicks on five views to
 * its single onClick, then undoes both in unbind. The constructor must run after the layout
 * exists, because every lookup is required and throws when an id is missing. Some click views are
 * also stored as fields on the activity; others are kept only in this class so their listeners can
 * be detached. unbind may run only once; afterwards the activity's view fields are null.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class PlPrintActivity_ViewBinding implements Unbinder {
  /**
   * Held from construction until unbind. A null value is how a second unbind is detected.
   */
  private PlPrintActivity target;

  /**
   * Kept only so unbind can detach the listener. This view is also copied into a target field,
   * while the next three exist only here.
   */
  private View viewTvBdddIsPrint;

  private View viewLlPlprintSelectall;

  private View viewBtnPlprintProgress;

  private View viewBtnPlprint;

  private View viewIvKhjzTime;

  /**
   * Searches under the window's decor view, so the activity's content view must already be set.
   */
  public PlPrintActivity_ViewBinding(PlPrintActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PlPrintActivity_ViewBinding(final PlPrintActivity target, View source) {
    this.target = target;

    View view;
    target.rvPlprint = Utils.findRequiredViewAsType(source, R.id.rv_plprint, "field 'rvPlprint'", RecyclerView.class);
    target.srlPlprint = Utils.findRequiredViewAsType(source, R.id.srl_plprint, "field 'srlPlprint'", SmartRefreshLayout.class);
    target.ivPlprintSelectall = Utils.findRequiredViewAsType(source, R.id.iv_plprint_selectall, "field 'ivPlprintSelectall'", ImageView.class);
    target.tvPlprintSelectcount = Utils.findRequiredViewAsType(source, R.id.tv_plprint_selectcount, "field 'tvPlprintSelectcount'", TextView.class);
    // The description names both the field and the method, so a missing-view error says what
    // needed it. The one View is then cast into the field and also kept as a listener holder.
    view = Utils.findRequiredView(source, R.id.tv_bddd_isPrint, "field 'tvBdddIsPrint' and method 'onClick'");
    target.tvBdddIsPrint = Utils.castView(view, R.id.tv_bddd_isPrint, "field 'tvBdddIsPrint'", TextView.class);
    viewTvBdddIsPrint = view;
    // Debouncing drops a repeat click that arrives before the first is handled. Every click view
    // feeds the same target.onClick, which must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPlprintSearch = Utils.findRequiredViewAsType(source, R.id.et_plprint_search, "field 'etPlprintSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.ll_plprint_selectall, "method 'onClick'");
    viewLlPlprintSelectall = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_plprint_progress, "method 'onClick'");
    viewBtnPlprintProgress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_plprint, "method 'onClick'");
    viewBtnPlprint = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_khjz_time, "method 'onClick'");
    viewIvKhjzTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PlPrintActivity target = this.target;
    // Copying to a local and clearing this.target first makes a repeated unbind fail fast instead
    // of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvPlprint = null;
    target.srlPlprint = null;
    target.ivPlprintSelectall = null;
    target.tvPlprintSelectcount = null;
    target.tvBdddIsPrint = null;
    target.etPlprintSearch = null;

    // Detaching the listener breaks the view's reference to the anonymous class that captured
    // target.
    viewTvBdddIsPrint.setOnClickListener(null);
    viewTvBdddIsPrint = null;
    viewLlPlprintSelectall.setOnClickListener(null);
    viewLlPlprintSelectall = null;
    viewBtnPlprintProgress.setOnClickListener(null);
    viewBtnPlprintProgress = null;
    viewBtnPlprint.setOnClickListener(null);
    viewBtnPlprint = null;
    viewIvKhjzTime.setOnClickListener(null);
    viewIvKhjzTime = null;
  }
}
