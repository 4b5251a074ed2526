/*
 * Wires a RemovedOrderActivity to its layout. The constructor looks up each view by resource id
 * and stores it in one of the activity's fields. It gives each clickable view a debouncing
 * listener that forwards to the activity's onClick(View). Thirteen of those clickable views are
 * also kept in this object's own fields, because seven of them have no activity field at all, and
 * all thirteen must still be reachable when unbind() detaches their listeners. unbind() undoes the
 * work by clearing the activity's fields and the listeners, and throws if it is called a second
 * time.
 */
package com.belvoro.mxj.ui.chd;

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

/**
 * Holds the activity only between construction and unbind(); a null target is the marker that
 * unbinding has already happened.
 */
public class RemovedOrderActivity_ViewBinding implements Unbinder {
  private RemovedOrderActivity target;

  /**
   * Each of these thirteen fields keeps a view whose listener was set in the constructor, so
   * unbind() can call setOnClickListener(null) on it; all are non-null after a construction that
   * did not throw.
   */
  private View isPrintClickView;
  private View allYscddClickView;
  private View weifenjianClickView;
  private View zzfenjianClickView;
  private View startClickView;
  private View endClickView;
  private View titleBackClickView;
  private View searchClickView;
  private View timeClearClickView;
  private View timeSearchClickView;
  private View ypayClickView;
  private View yscddAllClickView;
  private View qxscClickView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups below find nothing and throw.
   */
  public RemovedOrderActivity_ViewBinding(RemovedOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required: a missing id, or a view whose class does not match the
   * requested type, makes Butter Knife throw IllegalStateException with the quoted description.
   * The fields assigned before that point stay set. The target parameter is final so the anonymous
   * listeners can capture it.
   */
  public RemovedOrderActivity_ViewBinding(final RemovedOrderActivity target, View source) {
    this.target = target;

    View view;
    // The view is first fetched untyped so the same reference can serve both the activity field,
    // through castView, and the click registration below.
    view = Utils.findRequiredView(source, R.id.tv_yscdd_isPrint, "field 'tvGdddIsPrint' and method 'onClick'");
    target.tvGdddIsPrint = Utils.castView(view, R.id.tv_yscdd_isPrint, "field 'tvGdddIsPrint'", TextView.class);
    isPrintClickView = view;
    // Butter Knife's debouncing listener ignores further clicks until its re-enable step runs on
    // the main thread, so a quick double tap reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through unchanged; it is the only thing onClick gets to tell
        // the thirteen sources apart.
        target.onClick(p0);
      }
    });
    target.etGdddSearch = Utils.findRequiredViewAsType(source, R.id.et_yscdd_search, "field 'etGdddSearch'", EditText.class);
    target.tvAllYscdd = Utils.findRequiredViewAsType(source, R.id.tv_all_yscdd, "field 'tvAllYscdd'", TextView.class);
    target.tvAllYscddNum = Utils.findRequiredViewAsType(source, R.id.tv_all_yscdd_num, "field 'tvAllYscddNum'", TextView.class);
    // Divider views are bound as plain View, so no cast check applies to them.
    target.lineAllYscdd = Utils.findRequiredView(source, R.id.line_all_yscdd, "field 'lineAllYscdd'");
    view = Utils.findRequiredView(source, R.id.ll_all_yscdd, "field 'llAllYscdd' and method 'onClick'");
    target.llAllYscdd = Utils.castView(view, R.id.ll_all_yscdd, "field 'llAllYscdd'", LinearLayout.class);
    allYscddClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvWeifenjianYscdd = Utils.findRequiredViewAsType(source, R.id.tv_weifenjian_yscdd, "field 'tvWeifenjianYscdd'", TextView.class);
    target.tvWeifenjianYscddNum = Utils.findRequiredViewAsType(source, R.id.tv_weifenjian_yscdd_num, "field 'tvWeifenjianYscddNum'", TextView.class);
    target.lineWeifenjianYscdd = Utils.findRequiredView(source, R.id.line_weifenjian_yscdd, "field 'lineWeifenjianYscdd'");
    view = Utils.findRequiredView(source, R.id.ll_weifenjian_yscdd, "field 'llWeifenjianYscdd' and method 'onClick'");
    target.llWeifenjianYscdd = Utils.castView(view, R.id.ll_weifenjian_yscdd, "field 'llWeifenjianYscdd'", LinearLayout.class);
    weifenjianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvZzfenjianYscdd = Utils.findRequiredViewAsType(source, R.id.tv_zzfenjian_yscdd, "field 'tvZzfenjianYscdd'", TextView.class);
    target.tvZzfenjianYscddNum = Utils.findRequiredViewAsType(source, R.id.tv_zzfenjian_yscdd_num, "field 'tvZzfenjianYscddNum'", TextView.class);
    target.lineZzfenjianYscdd = Utils.findRequiredView(source, R.id.line_zzfenjian_yscdd, "field 'lineZzfenjianYscdd'");
    view = Utils.findRequiredView(source, R.id.ll_zzfenjian_yscdd, "field 'llZzfenjianYscdd' and method 'onClick'");
    target.llZzfenjianYscdd = Utils.castView(view, R.id.ll_zzfenjian_yscdd, "field 'llZzfenjianYscdd'", LinearLayout.class);
    zzfenjianClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvGddd = Utils.findRequiredViewAsType(source, R.id.rv_yscdd, "field 'rvGddd'", RecyclerView.class);
    target.refreshGddd = Utils.findRequiredViewAsType(source, R.id.refresh_yscdd, "field 'refreshGddd'", SmartRefreshLayout.class);
    target.ivIncludeNoData = Utils.findRequiredViewAsType(source, R.id.iv_include_noData, "field 'ivIncludeNoData'", ImageView.class);
    target.rbYscddXdsj = Utils.findRequiredViewAsType(source, R.id.rb_yscdd_xdsj, "field 'rbYscddXdsj'", RadioButton.class);
    target.rbYscddSdrq = Utils.findRequiredViewAsType(source, R.id.rb_yscdd_sdrq, "field 'rbYscddSdrq'", RadioButton.class);
    target.rgYscddTimeType = Utils.findRequiredViewAsType(source, R.id.rg_yscdd_time_type, "field 'rgYscddTimeType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_yscdd_start, "field 'tvYscddStart' and method 'onClick'");
    target.tvYscddStart = Utils.castView(view, R.id.tv_yscdd_start, "field 'tvYscddStart'", TextView.class);
    startClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yscdd_end, "field 'tvYscddEnd' and method 'onClick'");
    target.tvYscddEnd = Utils.castView(view, R.id.tv_yscdd_end, "field 'tvYscddEnd'", TextView.class);
    endClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.ivGdddAll = Utils.findRequiredViewAsType(source, R.id.iv_yscdd_all, "field 'ivGdddAll'", ImageView.class);
    target.tvGdddAll = Utils.findRequiredViewAsType(source, R.id.tv_yscdd_all, "field 'tvGdddAll'", TextView.class);
    target.tvYpayYscdd = Utils.findRequiredViewAsType(source, R.id.tv_ypay_yscdd, "field 'tvYpayYscdd'", TextView.class);
    target.tvYpayYscddNum = Utils.findRequiredViewAsType(source, R.id.tv_ypay_yscdd_num, "field 'tvYpayYscddNum'", TextView.class);
    target.lineYpayYscdd = Utils.findRequiredView(source, R.id.line_ypay_yscdd, "field 'lineYpayYscdd'");
    // From here on the views are bound only for their click and have no activity field, so this
    // binding's own field is the sole reference later used to detach the listener.
    view = Utils.findRequiredView(source, R.id.title_yscdd_back, "method 'onClick'");
    titleBackClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yscdd_search, "method 'onClick'");
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yscdd_time_clear, "method 'onClick'");
    timeClearClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yscdd_time_search, "method 'onClick'");
    timeSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_ypay_yscdd, "method 'onClick'");
    ypayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_yscdd_all, "method 'onClick'");
    yscddAllClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_yscdd_qxsc, "method 'onClick'");
    qxscClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying the target to a local and nulling the field before any other work makes a second
    // unbind() stop at the null check. Without that check, a second call would dereference the
    // already-nulled listener fields.
    RemovedOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the activity's fields drops its references to the views; any later read of these
    // fields in the activity gets null.
    target.tvGdddIsPrint = null;
    target.etGdddSearch = null;
    target.tvAllYscdd = null;
    target.tvAllYscddNum = null;
    target.lineAllYscdd = null;
    target.llAllYscdd = null;
    target.tvWeifenjianYscdd = null;
    target.tvWeifenjianYscddNum = null;
    target.lineWeifenjianYscdd = null;
    target.llWeifenjianYscdd = null;
    target.tvZzfenjianYscdd = null;
    target.tvZzfenjianYscddNum = null;
    target.lineZzfenjianYscdd = null;
    target.llZzfenjianYscdd = null;
    target.rvGddd = null;
    target.refreshGddd = null;
    target.ivIncludeNoData = null;
    target.rbYscddXdsj = null;
    target.rbYscddSdrq = null;
    target.rgYscddTimeType = null;
    target.tvYscddStart = null;
    target.tvYscddEnd = null;
    target.ivGdddAll = null;
    target.tvGdddAll = null;
    target.tvYpayYscdd = null;
    target.tvYpayYscddNum = null;
    target.lineYpayYscdd = null;

    // Listeners are removed through the references this binding kept, including views whose
    // activity fields were just nulled. Without this, each view would keep its anonymous listener,
    // and through it the activity, reachable.
    isPrintClickView.setOnClickListener(null);
    isPrintClickView = null;
    allYscddClickView.setOnClickListener(null);
    allYscddClickView = null;
    weifenjianClickView.setOnClickListener(null);
    weifenjianClickView = null;
    zzfenjianClickView.setOnClickListener(null);
    zzfenjianClickView = null;
    startClickView.setOnClickListener(null);
    startClickView = null;
    endClickView.setOnClickListener(null);
    endClickView = null;
    titleBackClickView.setOnClickListener(null);
    titleBackClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    timeClearClickView.setOnClickListener(null);
    timeClearClickView = null;
    timeSearchClickView.setOnClickListener(null);
    timeSearchClickView = null;
    ypayClickView.setOnClickListener(null);
    ypayClickView = null;
    yscddAllClickView.setOnClickListener(null);
    yscddAllClickView = null;
    qxscClickView.setOnClickListener(null);
    qxscClickView = null;
  }
}
