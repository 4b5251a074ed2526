/*
 * Connects a BDOrderFragment to the views of its layout, wires their clicks, and undoes both on
 * request. The constructor looks up each view by resource id under the source view and stores it
 * in a field of the fragment. Clickable views also get a debouncing listener that passes the
 * clicked view to the fragment's single onViewClicked method. Each clickable view is kept in a
 * private field of this binder because unbind needs those references to detach the listeners.
 * unbind succeeds once; a second call throws.
 */
package com.belvoro.mxj.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Implements Unbinder so the caller can hold this object as a handle and release every binding
 * through unbind.
 */
public class BDOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; unbind treats a null value as proof that the
   * bindings were already cleared.
   */
  private BDOrderFragment target;

  /**
   * Each view that gets a click listener is kept in a field like this one so that unbind can
   * remove the listener later; nothing else in this class reads these fields.
   */
  private View tvBdddIsPrintView;

  private View tvBdddSanlianView;

  private View llAllOrderBdView;

  private View llYifenjianOrderBdView;

  private View llWeifenjianOrderBdView;

  private View llZzfenjianOrderBdView;

  private View tvBdddAddView;

  private View tvBdOrderTimeZrView;

  private View tvBdOrderTimeJrView;

  private View tvBdOrderTimeMrView;

  private View llayoutBdOrderTimeView;

  private View tvBdOrderTimeAllView;

  private View tvBdddPlwcView;

  private View tvBdddPldyView;

  private View tvBdddPllableView;

  private View tvBdddLyxppldyView;

  private View tvBdddKhView;

  private View tvBdddAddsyView;

  private View tvBdddFexppldyView;

  private View tvBdddAllselectView;

  private View tvBdddLyxppldyChdView;

  private View tvBdddExportRemarkView;

  private View tvBdddExportGroupView;

  private View tvBdddAddqpView;

  private View tvBdddExportTemplateView;

  /**
   * This field and the two below it hold views that are click targets only, with no matching
   * fragment field, so these private references are the only ones the binding keeps to them.
   */
  private View tvBdddSearchView;

  private View llYichengwanOrderBdView;

  private View tvBdddExportView;

  /**
   * Every lookup searches beneath source by id. If an id is absent or a view has the wrong class,
   * ButterKnife's Utils throws IllegalStateException, and the quoted text naming the field or
   * method appears in the message. Fields assigned before such a failure stay set on the fragment.
   */
  public BDOrderFragment_ViewBinding(final BDOrderFragment target, View source) {
    // Kept for unbind only. The click listeners below capture the final parameter target, not this
    // field, so clearing this field does not by itself stop them from calling the fragment.
    this.target = target;

    // Views the fragment only reads are fetched and cast in one call. The class argument is
    // checked, so if the layout switches to a different widget type, the failure happens here
    // rather than as a ClassCastException later.
    target.etBdddSearch = Utils.findRequiredViewAsType(source, R.id.et_bddd_search, "field 'etBdddSearch'", EditText.class);
    target.rvBddd = Utils.findRequiredViewAsType(source, R.id.rv_bddd, "field 'rvBddd'", RecyclerView.class);
    target.refreshBddd = Utils.findRequiredViewAsType(source, R.id.refresh_bddd, "field 'refreshBddd'", SmartRefreshLayout.class);
    target.ivIncludeNoData = Utils.findRequiredViewAsType(source, R.id.iv_include_noData, "field 'ivIncludeNoData'", ImageView.class);
    target.tvAllOrderBd = Utils.findRequiredViewAsType(source, R.id.tv_all_order_bd, "field 'tvAllOrderBd'", TextView.class);
    // The line views are stored as plain View, so no class check is made for them.
    target.lineAllOrderBd = Utils.findRequiredView(source, R.id.line_all_order_bd, "field 'lineAllOrderBd'");
    target.tvYifenjianOrderBd = Utils.findRequiredViewAsType(source, R.id.tv_yifenjian_order_bd, "field 'tvYifenjianOrderBd'", TextView.class);
    target.lineYifenjianOrderBd = Utils.findRequiredView(source, R.id.line_yifenjian_order_bd, "field 'lineYifenjianOrderBd'");
    target.tvWeifenjianOrderBd = Utils.findRequiredViewAsType(source, R.id.tv_weifenjian_order_bd, "field 'tvWeifenjianOrderBd'", TextView.class);
    target.lineWeifenjianOrderBd = Utils.findRequiredView(source, R.id.line_weifenjian_order_bd, "field 'lineWeifenjianOrderBd'");
    target.tvZzfenjianOrderBd = Utils.findRequiredViewAsType(source, R.id.tv_zzfenjian_order_bd, "field 'tvZzfenjianOrderBd'", TextView.class);
    target.lineZzfenjianOrderBd = Utils.findRequiredView(source, R.id.line_zzfenjian_order_bd, "field 'lineZzfenjianOrderBd'");
    // Views that are both a fragment field and a click target are looked up once into the reused
    // local view. The description names both the field and onViewClicked, so an error message
    // covers either use.
    View view = Utils.findRequiredView(source, R.id.tv_bddd_isPrint, "field 'tv_bddd_isPrint' and method 'onViewClicked'");
    // castView checks and converts the view already found instead of searching again, so the
    // fragment field and the listener point to the same object.
    target.tv_bddd_isPrint = Utils.castView(view, R.id.tv_bddd_isPrint, "field 'tv_bddd_isPrint'", TextView.class);
    // Remembered so unbind can detach this listener; the local view is overwritten by the next
    // lookup.
    tvBdddIsPrintView = view;
    // DebouncingOnClickListener drops a click that arrives while another is still being handled.
    // Its gate is shared by all such listeners, so two of these views tapped at almost the same
    // moment give one call, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view goes to this same fragment method with the clicked view as p0, so
        // the fragment has to tell them apart, for example by p0.getId() equal to
        // R.id.tv_bddd_isPrint for this one.
        target.onViewClicked(p0);
      }
    });
    // Same pattern as above, with only the id and the two fields changing. The fragment field name
    // here must match the one unbind nulls, or that reference outlives the binding.
    view = Utils.findRequiredView(source, R.id.tv_bddd_sanlian, "field 'tvBdddSanlian' and method 'onViewClicked'");
    target.tvBdddSanlian = Utils.castView(view, R.id.tv_bddd_sanlian, "field 'tvBdddSanlian'", TextView.class);
    tvBdddSanlianView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Not clickable, so it is only fetched and cast. Its place among clickable lookups has no
    // effect because each lookup searches source on its own.
    target.tvAllOrderBdNum = Utils.findRequiredViewAsType(source, R.id.tv_all_order_bd_num, "field 'tvAllOrderBdNum'", TextView.class);
    // The whole LinearLayout is the click target, so onViewClicked receives this layout as p0, not
    // the TextView inside it, which gets no listener from this binding.
    view = Utils.findRequiredView(source, R.id.ll_all_order_bd, "field 'llAllOrderBd' and method 'onViewClicked'");
    target.llAllOrderBd = Utils.castView(view, R.id.ll_all_order_bd, "field 'llAllOrderBd'", LinearLayout.class);
    llAllOrderBdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yifenjian_order_bd, "field 'llYifenjianOrderBd' and method 'onViewClicked'");
    target.llYifenjianOrderBd = Utils.castView(view, R.id.ll_yifenjian_order_bd, "field 'llYifenjianOrderBd'", LinearLayout.class);
    llYifenjianOrderBdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Read-only count view beside its clickable layout; only the layout below is wired to clicks.
    target.tvWeifenjianOrderBdNum = Utils.findRequiredViewAsType(source, R.id.tv_weifenjian_order_bd_num, "field 'tvWeifenjianOrderBdNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_weifenjian_order_bd, "field 'llWeifenjianOrderBd' and method 'onViewClicked'");
    target.llWeifenjianOrderBd = Utils.castView(view, R.id.ll_weifenjian_order_bd, "field 'llWeifenjianOrderBd'", LinearLayout.class);
    llWeifenjianOrderBdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvZzfenjianOrderBdNum = Utils.findRequiredViewAsType(source, R.id.tv_zzfenjian_order_bd_num, "field 'tvZzfenjianOrderBdNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zzfenjian_order_bd, "field 'llZzfenjianOrderBd' and method 'onViewClicked'");
    target.llZzfenjianOrderBd = Utils.castView(view, R.id.ll_zzfenjian_order_bd, "field 'llZzfenjianOrderBd'", LinearLayout.class);
    llZzfenjianOrderBdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Another click-only-plus-field view; the fragment can both change its appearance through
    // tvBdddAdd and react to its clicks.
    view = Utils.findRequiredView(source, R.id.tv_bddd_add, "field 'tvBdddAdd' and method 'onViewClicked'");
    target.tvBdddAdd = Utils.castView(view, R.id.tv_bddd_add, "field 'tvBdddAdd'", TextView.class);
    tvBdddAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both of these time views are fetched without listeners, while the time options that follow
    // are bound to clicks.
    target.tvBdOrderTimeType = Utils.findRequiredViewAsType(source, R.id.tv_bdOrder_timeType, "field 'tvBdOrderTimeType'", TextView.class);
    target.tvBdOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_bdOrder_time, "field 'tvBdOrderTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_bdOrder_timeZr, "field 'tvBdOrderTimeZr' and method 'onViewClicked'");
    target.tvBdOrderTimeZr = Utils.castView(view, R.id.tv_bdOrder_timeZr, "field 'tvBdOrderTimeZr'", TextView.class);
    tvBdOrderTimeZrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bdOrder_timeJr, "field 'tvBdOrderTimeJr' and method 'onViewClicked'");
    target.tvBdOrderTimeJr = Utils.castView(view, R.id.tv_bdOrder_timeJr, "field 'tvBdOrderTimeJr'", TextView.class);
    tvBdOrderTimeJrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bdOrder_timeMr, "field 'tvBdOrderTimeMr' and method 'onViewClicked'");
    target.tvBdOrderTimeMr = Utils.castView(view, R.id.tv_bdOrder_timeMr, "field 'tvBdOrderTimeMr'", TextView.class);
    tvBdOrderTimeMrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Stored as a LinearLayout in the fragment, so the cast fails here if the layout uses another
    // container type.
    view = Utils.findRequiredView(source, R.id.llayout_bdOrder_time, "field 'llayoutBdOrderTime' and method 'onViewClicked'");
    target.llayoutBdOrderTime = Utils.castView(view, R.id.llayout_bdOrder_time, "field 'llayoutBdOrderTime'", LinearLayout.class);
    llayoutBdOrderTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYfjOrderBdNum = Utils.findRequiredViewAsType(source, R.id.tv_yfj_order_bd_num, "field 'tvYfjOrderBdNum'", TextView.class);
    // Bound like the other time options; each reports its own view to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_bdOrder_timeAll, "field 'tvBdOrderTimeAll' and method 'onViewClicked'");
    target.tvBdOrderTimeAll = Utils.castView(view, R.id.tv_bdOrder_timeAll, "field 'tvBdOrderTimeAll'", TextView.class);
    tvBdOrderTimeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These yichengwan views are fields only. The enclosing ll_yichengwan_order_bd is bound near
    // the end as a click target, without a fragment field.
    target.tvYichengwanOrderBd = Utils.findRequiredViewAsType(source, R.id.tv_yichengwan_order_bd, "field 'tvYichengwanOrderBd'", TextView.class);
    target.tvYichengwanOrderBdNum = Utils.findRequiredViewAsType(source, R.id.tv_yichengwan_order_bd_num, "field 'tvYichengwanOrderBdNum'", TextView.class);
    target.lineYichengwanOrderBd = Utils.findRequiredView(source, R.id.line_yichengwan_order_bd, "field 'lineYichengwanOrderBd'");
    // The views from here on follow the same find, cast, remember and listen steps, one id each.
    view = Utils.findRequiredView(source, R.id.tv_bddd_plwc, "field 'tvBdddPlwc' and method 'onViewClicked'");
    target.tvBdddPlwc = Utils.castView(view, R.id.tv_bddd_plwc, "field 'tvBdddPlwc'", TextView.class);
    tvBdddPlwcView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bddd_pldy, "field 'tvBdddPldy' and method 'onViewClicked'");
    target.tvBdddPldy = Utils.castView(view, R.id.tv_bddd_pldy, "field 'tvBdddPldy'", TextView.class);
    tvBdddPldyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bddd_pllable, "field 'tvBdddPllable' and method 'onViewClicked'");
    target.tvBdddPllable = Utils.castView(view, R.id.tv_bddd_pllable, "field 'tvBdddPllable'", TextView.class);
    tvBdddPllableView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bddd_lyxppldy, "field 'tvBdddLyxppldy' and method 'onViewClicked'");
    target.tvBdddLyxppldy = Utils.castView(view, R.id.tv_bddd_lyxppldy, "field 'tvBdddLyxppldy'", TextView.class);
    tvBdddLyxppldyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bddd_kh, "field 'tvBdddKh' and method 'onViewClicked'");
    target.tvBdddKh = Utils.castView(view, R.id.tv_bddd_kh, "field 'tvBdddKh'", TextView.class);
    tvBdddKhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bddd_addsy, "field 'tvBdddAddsy' and method 'onViewClicked'");
    target.tvBdddAddsy = Utils.castView(view, R.id.tv_bddd_addsy, "field 'tvBdddAddsy'", TextView.class);
    tvBdddAddsyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bddd_fexppldy, "field 'tvBdddFexppldy' and method 'onViewClicked'");
    target.tvBdddFexppldy = Utils.castView(view, R.id.tv_bddd_fexppldy, "field 'tvBdddFexppldy'", TextView.class);
    tvBdddFexppldyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Fetched without a listener; the views bound just before and after it each get their own
    // listener.
    target.llBdddBtnsPl = Utils.findRequiredViewAsType(source, R.id.ll_bddd_btns_pl, "field 'llBdddBtnsPl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_bddd_allselect, "field 'tvBdddAllselect' and method 'onViewClicked'");
    target.tvBdddAllselect = Utils.castView(view, R.id.tv_bddd_allselect, "field 'tvBdddAllselect'", TextView.class);
    tvBdddAllselectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Distinct id from tv_bddd_lyxppldy above, so the fragment sees a separate view for each in
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_bddd_lyxppldy_chd, "field 'tvBdddLyxppldyChd' and method 'onViewClicked'");
    target.tvBdddLyxppldyChd = Utils.castView(view, R.id.tv_bddd_lyxppldy_chd, "field 'tvBdddLyxppldyChd'", TextView.class);
    tvBdddLyxppldyChdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bddd_export_remark, "field 'tvBdddExportRemark' and method 'onViewClicked'");
    target.tvBdddExportRemark = Utils.castView(view, R.id.tv_bddd_export_remark, "field 'tvBdddExportRemark'", TextView.class);
    tvBdddExportRemarkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bddd_export_group, "field 'tvBdddExportGroup' and method 'onViewClicked'");
    target.tvBdddExportGroup = Utils.castView(view, R.id.tv_bddd_export_group, "field 'tvBdddExportGroup'", TextView.class);
    tvBdddExportGroupView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bddd_addqp, "field 'tvBdddAddqp' and method 'onViewClicked'");
    target.tvBdddAddqp = Utils.castView(view, R.id.tv_bddd_addqp, "field 'tvBdddAddqp'", TextView.class);
    tvBdddAddqpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_bddd_export_template, "field 'tvBdddExportTemplate' and method 'onViewClicked'");
    target.tvBdddExportTemplate = Utils.castView(view, R.id.tv_bddd_export_template, "field 'tvBdddExportTemplate'", TextView.class);
    tvBdddExportTemplateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on the views have no fragment field, so the description names only the method and
    // no castView is needed. The plain View reference is enough to attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_bddd_search, "method 'onViewClicked'");
    tvBdddSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yichengwan_order_bd, "method 'onViewClicked'");
    llYichengwanOrderBdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding; unbind releases it last as well.
    view = Utils.findRequiredView(source, R.id.tv_bddd_export, "method 'onViewClicked'");
    tvBdddExportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the fragment's view references and every click listener set in the constructor.
   */
  @Override
  public void unbind() {
    BDOrderFragment target = this.target;
    // A second call finds the null stored below and throws, so callers must not unbind twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the guard above stops a repeated call even if a later step
    // here throws.
    this.target = null;

    // Nulling each fragment field lets the old view tree be collected while the fragment lives on.
    // Later use of a stale view then fails with a NullPointerException instead of writing to a
    // detached view.
    target.etBdddSearch = null;
    target.rvBddd = null;
    target.refreshBddd = null;
    target.ivIncludeNoData = null;
    target.tvAllOrderBd = null;
    target.lineAllOrderBd = null;
    target.tvYifenjianOrderBd = null;
    target.lineYifenjianOrderBd = null;
    target.tvWeifenjianOrderBd = null;
    target.lineWeifenjianOrderBd = null;
    target.tvZzfenjianOrderBd = null;
    target.lineZzfenjianOrderBd = null;
    // This list matches every fragment field assigned in the constructor; a new binding added
    // there needs its own line here.
    target.tv_bddd_isPrint = null;
    target.tvBdddSanlian = null;
    target.tvAllOrderBdNum = null;
    target.llAllOrderBd = null;
    target.llYifenjianOrderBd = null;
    target.tvWeifenjianOrderBdNum = null;
    target.llWeifenjianOrderBd = null;
    target.tvZzfenjianOrderBdNum = null;
    target.llZzfenjianOrderBd = null;
    target.tvBdddAdd = null;
    target.tvBdOrderTimeType = null;
    target.tvBdOrderTime = null;
    target.tvBdOrderTimeZr = null;
    target.tvBdOrderTimeJr = null;
    target.tvBdOrderTimeMr = null;
    target.llayoutBdOrderTime = null;
    target.tvYfjOrderBdNum = null;
    target.tvBdOrderTimeAll = null;
    target.tvYichengwanOrderBd = null;
    target.tvYichengwanOrderBdNum = null;
    target.lineYichengwanOrderBd = null;
    target.tvBdddPlwc = null;
    target.tvBdddPldy = null;
    target.tvBdddPllable = null;
    target.tvBdddLyxppldy = null;
    target.tvBdddKh = null;
    target.tvBdddAddsy = null;
    target.tvBdddFexppldy = null;
    target.llBdddBtnsPl = null;
    target.tvBdddAllselect = null;
    target.tvBdddLyxppldyChd = null;
    target.tvBdddExportRemark = null;
    target.tvBdddExportGroup = null;
    target.tvBdddAddqp = null;
    target.tvBdddExportTemplate = null;

    // Removing the listener breaks the link from the view to the anonymous listener, which holds
    // the fragment through the captured constructor parameter. Without this step, a view kept
    // alive elsewhere would keep the fragment alive too. No null check is needed because
    // findRequiredView throws rather than returning null.
    tvBdddIsPrintView.setOnClickListener(null);
    tvBdddIsPrintView = null;
    tvBdddSanlianView.setOnClickListener(null);
    tvBdddSanlianView = null;
    llAllOrderBdView.setOnClickListener(null);
    llAllOrderBdView = null;
    llYifenjianOrderBdView.setOnClickListener(null);
    llYifenjianOrderBdView = null;
    llWeifenjianOrderBdView.setOnClickListener(null);
    llWeifenjianOrderBdView = null;
    llZzfenjianOrderBdView.setOnClickListener(null);
    llZzfenjianOrderBdView = null;
    tvBdddAddView.setOnClickListener(null);
    tvBdddAddView = null;
    tvBdOrderTimeZrView.setOnClickListener(null);
    tvBdOrderTimeZrView = null;
    tvBdOrderTimeJrView.setOnClickListener(null);
    tvBdOrderTimeJrView = null;
    tvBdOrderTimeMrView.setOnClickListener(null);
    tvBdOrderTimeMrView = null;
    llayoutBdOrderTimeView.setOnClickListener(null);
    llayoutBdOrderTimeView = null;
    tvBdOrderTimeAllView.setOnClickListener(null);
    tvBdOrderTimeAllView = null;
    tvBdddPlwcView.setOnClickListener(null);
    tvBdddPlwcView = null;
    tvBdddPldyView.setOnClickListener(null);
    tvBdddPldyView = null;
    tvBdddPllableView.setOnClickListener(null);
    tvBdddPllableView = null;
    tvBdddLyxppldyView.setOnClickListener(null);
    tvBdddLyxppldyView = null;
    tvBdddKhView.setOnClickListener(null);
    tvBdddKhView = null;
    tvBdddAddsyView.setOnClickListener(null);
    tvBdddAddsyView = null;
    tvBdddFexppldyView.setOnClickListener(null);
    tvBdddFexppldyView = null;
    tvBdddAllselectView.setOnClickListener(null);
    tvBdddAllselectView = null;
    tvBdddLyxppldyChdView.setOnClickListener(null);
    tvBdddLyxppldyChdView = null;
    tvBdddExportRemarkView.setOnClickListener(null);
    tvBdddExportRemarkView = null;
    tvBdddExportGroupView.setOnClickListener(null);
    tvBdddExportGroupView = null;
    tvBdddAddqpView.setOnClickListener(null);
    tvBdddAddqpView = null;
    tvBdddExportTemplateView.setOnClickListener(null);
    tvBdddExportTemplateView = null;
    // The click-only views are released the same way, and this is the only place their listeners
    // are removed.
    tvBdddSearchView.setOnClickListener(null);
    tvBdddSearchView = null;
    llYichengwanOrderBdView.setOnClickListener(null);
    llYichengwanOrderBdView = null;
    tvBdddExportView.setOnClickListener(null);
    tvBdddExportView = null;
  }
}
