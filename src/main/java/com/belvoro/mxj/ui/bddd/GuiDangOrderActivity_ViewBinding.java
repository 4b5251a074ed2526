/*
 * Binds the archived-order list screen's view fields and click handlers by resource id, and
 * releases them again in unbind. The constructor looks up each view and, for clickable ones, keeps
 * the raw view in a private field and installs a debouncing listener. Every listener forwards the
 * clicked view to the activity's single onClick. unbind() relies on those private fields to detach
 * every listener it installed, so the constructor must have finished successfully before unbind is
 * called.
 */
package com.belvoro.mxj.ui.bddd;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GuiDangOrderActivity_ViewBinding implements Unbinder {
  /**
   * Cleared first in unbind; null means the bindings are already gone and a further unbind throws.
   */
  private GuiDangOrderActivity target;

  /**
   * These fields keep every view that received a click listener, including views with no matching
   * activity field, so that unbind can remove each listener later.
   */
  private View tvGdddIsPrintView;
  private View llAllOrderBdView;
  private View llWeifenjianOrderBdView;
  private View llZzfenjianOrderBdView;
  private View tvGdOrderStartView;
  private View tvGdOrderEndView;
  private View titleGdddBackView;
  private View tvGdddSearchView;
  private View tvGdOrderTimeClearView;
  private View tvGdOrderTimeSearchView;
  private View llBfpayOrderGdView;
  private View llNopayOrderGdView;
  private View llYpayOrderGdView;
  private View llGdddAllView;
  private View btnGdddQxgdView;

  /**
   * Uses the window's decor view as the search root, so setContentView must already have run or
   * the required lookups throw.
   */
  public GuiDangOrderActivity_ViewBinding(GuiDangOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because each anonymous listener captures it and calls back into it.
   */
  public GuiDangOrderActivity_ViewBinding(final GuiDangOrderActivity target, View source) {
    this.target = target;

    // One temporary is reused for every clickable view; its value is copied into a private field
    // before the next lookup replaces it.
    View view;
    // A clickable view is fetched untyped first, because the listener and the private field need
    // the plain View while the activity field needs the cast type.
    view = Utils.findRequiredView(source, R.id.tv_gddd_isPrint, "field 'tvGdddIsPrint' and method 'onClick'");
    // castView throws if the id resolves to a view that is not a TextView; the quoted text only
    // labels that error.
    target.tvGdddIsPrint = Utils.castView(view, R.id.tv_gddd_isPrint, "field 'tvGdddIsPrint'", TextView.class);
    tvGdddIsPrintView = view;
    // The debouncing listener drops a click that arrives while an earlier click is still pending,
    // which guards against double taps starting an action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All fifteen listeners call this same method with the clicked view, so any per-button
        // behaviour depends on the view passed in.
        target.onClick(p0);
      }
    });
    // Plain fields use the combined find-and-cast call, since they get no listener and do not need
    // the untyped view.
    target.etGdddSearch = Utils.findRequiredViewAsType(source, R.id.et_gddd_search, "field 'etGdddSearch'", EditText.class);
    target.tvAllOrderBd = Utils.findRequiredViewAsType(source, R.id.tv_all_order_gd, "field 'tvAllOrderBd'", TextView.class);
    target.tvAllOrderBdNum = Utils.findRequiredViewAsType(source, R.id.tv_all_order_gd_num, "field 'tvAllOrderBdNum'", TextView.class);
    // The divider lines are bound as plain View with no cast, so any widget class in the layout
    // satisfies them.
    target.lineAllOrderBd = Utils.findRequiredView(source, R.id.line_all_order_gd, "field 'lineAllOrderBd'");
    view = Utils.findRequiredView(source, R.id.ll_all_order_gd, "field 'llAllOrderBd' and method 'onClick'");
    target.llAllOrderBd = Utils.castView(view, R.id.ll_all_order_gd, "field 'llAllOrderBd'", LinearLayout.class);
    llAllOrderBdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWeifenjianOrderBd = Utils.findRequiredViewAsType(source, R.id.tv_weifenjian_order_gd, "field 'tvWeifenjianOrderBd'", TextView.class);
    target.tvWeifenjianOrderBdNum = Utils.findRequiredViewAsType(source, R.id.tv_weifenjian_order_gd_num, "field 'tvWeifenjianOrderBdNum'", TextView.class);
    target.lineWeifenjianOrderBd = Utils.findRequiredView(source, R.id.line_weifenjian_order_gd, "field 'lineWeifenjianOrderBd'");
    view = Utils.findRequiredView(source, R.id.ll_weifenjian_order_gd, "field 'llWeifenjianOrderBd' and method 'onClick'");
    target.llWeifenjianOrderBd = Utils.castView(view, R.id.ll_weifenjian_order_gd, "field 'llWeifenjianOrderBd'", LinearLayout.class);
    llWeifenjianOrderBdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvZzfenjianOrderBd = Utils.findRequiredViewAsType(source, R.id.tv_zzfenjian_order_gd, "field 'tvZzfenjianOrderBd'", TextView.class);
    target.tvZzfenjianOrderBdNum = Utils.findRequiredViewAsType(source, R.id.tv_zzfenjian_order_gd_num, "field 'tvZzfenjianOrderBdNum'", TextView.class);
    target.lineZzfenjianOrderBd = Utils.findRequiredView(source, R.id.line_zzfenjian_order_gd, "field 'lineZzfenjianOrderBd'");
    view = Utils.findRequiredView(source, R.id.ll_zzfenjian_order_gd, "field 'llZzfenjianOrderBd' and method 'onClick'");
    target.llZzfenjianOrderBd = Utils.castView(view, R.id.ll_zzfenjian_order_gd, "field 'llZzfenjianOrderBd'", LinearLayout.class);
    llZzfenjianOrderBdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list, refresh container and empty-state image are bound without listeners; the activity
    // updates them directly.
    target.rvGddd = Utils.findRequiredViewAsType(source, R.id.rv_gddd, "field 'rvGddd'", RecyclerView.class);
    target.refreshGddd = Utils.findRequiredViewAsType(source, R.id.refresh_gddd, "field 'refreshGddd'", SmartRefreshLayout.class);
    target.ivIncludeNoData = Utils.findRequiredViewAsType(source, R.id.iv_include_noData, "field 'ivIncludeNoData'", ImageView.class);
    // The two radio buttons and their group are bound separately, so the activity can read either
    // the checked button or the group state.
    target.rbGdOrderXdsj = Utils.findRequiredViewAsType(source, R.id.rb_gdOrder_xdsj, "field 'rbGdOrderXdsj'", RadioButton.class);
    target.rbGdOrderSdrq = Utils.findRequiredViewAsType(source, R.id.rb_gdOrder_sdrq, "field 'rbGdOrderSdrq'", RadioButton.class);
    target.rgGdOrderTimeType = Utils.findRequiredViewAsType(source, R.id.rg_gdOrder_time_type, "field 'rgGdOrderTimeType'", RadioGroup.class);
    // The start and end date labels are both fields and click sources, so they take the same
    // two-step path as the print label above.
    view = Utils.findRequiredView(source, R.id.tv_gdOrder_start, "field 'tvGdOrderStart' and method 'onClick'");
    target.tvGdOrderStart = Utils.castView(view, R.id.tv_gdOrder_start, "field 'tvGdOrderStart'", TextView.class);
    tvGdOrderStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gdOrder_end, "field 'tvGdOrderEnd' and method 'onClick'");
    target.tvGdOrderEnd = Utils.castView(view, R.id.tv_gdOrder_end, "field 'tvGdOrderEnd'", TextView.class);
    tvGdOrderEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The select-all icon and text are plain fields, while clicks on that row are bound later
    // through the separate ll_gddd_all container.
    target.ivGdddAll = Utils.findRequiredViewAsType(source, R.id.iv_gddd_all, "field 'ivGdddAll'", ImageView.class);
    target.tvGdddAll = Utils.findRequiredViewAsType(source, R.id.tv_gddd_all, "field 'tvGdddAll'", TextView.class);
    // The three payment tabs bind their text, count and line views here, but their click
    // containers are bound further down with no activity field.
    target.tvBfpayOrderGd = Utils.findRequiredViewAsType(source, R.id.tv_bfpay_order_gd, "field 'tvBfpayOrderGd'", TextView.class);
    target.tvBfpayOrderGdNum = Utils.findRequiredViewAsType(source, R.id.tv_bfpay_order_gd_num, "field 'tvBfpayOrderGdNum'", TextView.class);
    target.lineBfpayOrderGd = Utils.findRequiredView(source, R.id.line_bfpay_order_gd, "field 'lineBfpayOrderGd'");
    target.tvNopayOrderGd = Utils.findRequiredViewAsType(source, R.id.tv_nopay_order_gd, "field 'tvNopayOrderGd'", TextView.class);
    target.tvNopayOrderGdNum = Utils.findRequiredViewAsType(source, R.id.tv_nopay_order_gd_num, "field 'tvNopayOrderGdNum'", TextView.class);
    target.lineNopayOrderGd = Utils.findRequiredView(source, R.id.line_nopay_order_gd, "field 'lineNopayOrderGd'");
    target.tvYpayOrderGd = Utils.findRequiredViewAsType(source, R.id.tv_ypay_order_gd, "field 'tvYpayOrderGd'", TextView.class);
    target.tvYpayOrderGdNum = Utils.findRequiredViewAsType(source, R.id.tv_ypay_order_gd_num, "field 'tvYpayOrderGdNum'", TextView.class);
    target.lineYpayOrderGd = Utils.findRequiredView(source, R.id.line_ypay_order_gd, "field 'lineYpayOrderGd'");
    // Views bound only for clicks pass a message that names just the method, and they are stored
    // only in this binding's private fields.
    view = Utils.findRequiredView(source, R.id.title_gddd_back, "method 'onClick'");
    titleGdddBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gddd_search, "method 'onClick'");
    tvGdddSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gdOrder_time_clear, "method 'onClick'");
    tvGdOrderTimeClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_gdOrder_time_search, "method 'onClick'");
    tvGdOrderTimeSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_bfpay_order_gd, "method 'onClick'");
    llBfpayOrderGdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_nopay_order_gd, "method 'onClick'");
    llNopayOrderGdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ypay_order_gd, "method 'onClick'");
    llYpayOrderGdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gddd_all, "method 'onClick'");
    llGdddAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The last clickable view is bound here, so every private view field has been set by the time
    // the constructor returns.
    view = Utils.findRequiredView(source, R.id.btn_gddd_qxgd, "method 'onClick'");
    btnGdddQxgdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying to a local lets the activity's fields be cleared even after this binding has dropped
    // its own reference.
    GuiDangOrderActivity target = this.target;
    // A second unbind throws here, before any listener field is used, because by then those fields
    // are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each activity field set in the constructor is nulled, which covers both plain fields and
    // fields that also carry a listener.
    target.tvGdddIsPrint = null;
    target.etGdddSearch = null;
    target.tvAllOrderBd = null;
    target.tvAllOrderBdNum = null;
    target.lineAllOrderBd = null;
    target.llAllOrderBd = null;
    target.tvWeifenjianOrderBd = null;
    target.tvWeifenjianOrderBdNum = null;
    target.lineWeifenjianOrderBd = null;
    target.llWeifenjianOrderBd = null;
    target.tvZzfenjianOrderBd = null;
    target.tvZzfenjianOrderBdNum = null;
    target.lineZzfenjianOrderBd = null;
    target.llZzfenjianOrderBd = null;
    target.rvGddd = null;
    target.refreshGddd = null;
    target.ivIncludeNoData = null;
    target.rbGdOrderXdsj = null;
    target.rbGdOrderSdrq = null;
    target.rgGdOrderTimeType = null;
    target.tvGdOrderStart = null;
    target.tvGdOrderEnd = null;
    target.ivGdddAll = null;
    target.tvGdddAll = null;
    target.tvBfpayOrderGd = null;
    target.tvBfpayOrderGdNum = null;
    target.lineBfpayOrderGd = null;
    target.tvNopayOrderGd = null;
    target.tvNopayOrderGdNum = null;
    target.lineNopayOrderGd = null;
    target.tvYpayOrderGd = null;
    target.tvYpayOrderGdNum = null;
    target.lineYpayOrderGd = null;

    // Detaching each listener removes the view's reference to the anonymous listener and, through
    // it, to the activity, so the views no longer keep the activity reachable.
    tvGdddIsPrintView.setOnClickListener(null);
    tvGdddIsPrintView = null;
    llAllOrderBdView.setOnClickListener(null);
    llAllOrderBdView = null;
    llWeifenjianOrderBdView.setOnClickListener(null);
    llWeifenjianOrderBdView = null;
    llZzfenjianOrderBdView.setOnClickListener(null);
    llZzfenjianOrderBdView = null;
    tvGdOrderStartView.setOnClickListener(null);
    tvGdOrderStartView = null;
    tvGdOrderEndView.setOnClickListener(null);
    tvGdOrderEndView = null;
    // These views have no activity field; clearing their listener here is the only release they
    // get.
    titleGdddBackView.setOnClickListener(null);
    titleGdddBackView = null;
    tvGdddSearchView.setOnClickListener(null);
    tvGdddSearchView = null;
    tvGdOrderTimeClearView.setOnClickListener(null);
    tvGdOrderTimeClearView = null;
    tvGdOrderTimeSearchView.setOnClickListener(null);
    tvGdOrderTimeSearchView = null;
    llBfpayOrderGdView.setOnClickListener(null);
    llBfpayOrderGdView = null;
    llNopayOrderGdView.setOnClickListener(null);
    llNopayOrderGdView = null;
    llYpayOrderGdView.setOnClickListener(null);
    llYpayOrderGdView = null;
    llGdddAllView.setOnClickListener(null);
    llGdddAllView = null;
    // After this line every reference set by the constructor has been cleared, and the binding
    // cannot be used again.
    btnGdddQxgdView.setOnClickListener(null);
    btnGdddQxgdView = null;
  }
}
