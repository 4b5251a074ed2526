/*
 * Connects ShareOrderActivity's layout views to its fields and sends clicks from seven views to
 * the activity's single onClick, then undoes both in unbind. The constructor looks up each
 * required view by ID under the given root and checks its type before assigning it to the target.
 * Views that take clicks are also kept in this object's own fields, so unbind can detach their
 * listeners after the target's fields have been cleared. unbind may run only once, because a
 * second call throws.
 */
package com.belvoro.mxj.ui.khgl;

import android.view.View;
import android.widget.CheckBox;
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
 * Holds the activity and the clickable views for the lifetime of one binding; the target reference
 * also serves as the "still bound" flag that unbind checks.
 */
public class ShareOrderActivity_ViewBinding implements Unbinder {
  private ShareOrderActivity target;

  /**
   * These references belong to the binding rather than the activity, and they exist only so that
   * unbind can remove the click listeners set below.
   */
  private View tvShareorderByView;
  private View tvShareorderSyView;
  private View tvShareorderSearchView;
  private View tvShareorderStartView;
  private View tvShareorderEndView;
  private View tvShareorderNofinishView;
  private View btnShareorderShareView;

  /**
   * Uses the window's decor view as the search root, so every ID in the activity's window can be
   * found; the content view must already be set when this runs.
   */
  public ShareOrderActivity_ViewBinding(ShareOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShareOrderActivity_ViewBinding(final ShareOrderActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is not under source or the view is not of the
    // requested class; the quoted text names the field in that error.
    target.rbShareorderXdsj = Utils.findRequiredViewAsType(source, R.id.rb_shareorder_xdsj, "field 'rbShareorderXdsj'", RadioButton.class);
    target.rbShareorderSdrq = Utils.findRequiredViewAsType(source, R.id.rb_shareorder_sdrq, "field 'rbShareorderSdrq'", RadioButton.class);
    target.rgShareorderTimeType = Utils.findRequiredViewAsType(source, R.id.rg_shareorder_time_type, "field 'rgShareorderTimeType'", RadioGroup.class);
    View view;
    // Lookup and cast are separate steps here, so the same View instance can be stored in the
    // target field, kept in this binding and given a listener.
    view = Utils.findRequiredView(source, R.id.tv_shareorder_by, "field 'tvShareorderBy' and method 'onClick'");
    target.tvShareorderBy = Utils.castView(view, R.id.tv_shareorder_by, "field 'tvShareorderBy'", TextView.class);
    tvShareorderByView = view;
    // The debouncing listener ignores clicks that arrive in quick succession, so a rapid double
    // tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener forwards to the same target.onClick, so the activity has to tell the
        // views apart with p0.getId().
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shareorder_sy, "field 'tvShareorderSy' and method 'onClick'");
    target.tvShareorderSy = Utils.castView(view, R.id.tv_shareorder_sy, "field 'tvShareorderSy'", TextView.class);
    tvShareorderSyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shareorder_search, "field 'tvShareorderSearch' and method 'onClick'");
    target.tvShareorderSearch = Utils.castView(view, R.id.tv_shareorder_search, "field 'tvShareorderSearch'", TextView.class);
    tvShareorderSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shareorder_start, "field 'tvShareorderStart' and method 'onClick'");
    target.tvShareorderStart = Utils.castView(view, R.id.tv_shareorder_start, "field 'tvShareorderStart'", TextView.class);
    tvShareorderStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shareorder_end, "field 'tvShareorderEnd' and method 'onClick'");
    target.tvShareorderEnd = Utils.castView(view, R.id.tv_shareorder_end, "field 'tvShareorderEnd'", TextView.class);
    tvShareorderEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvShareorder = Utils.findRequiredViewAsType(source, R.id.rv_shareorder, "field 'rvShareorder'", RecyclerView.class);
    target.srlShareorder = Utils.findRequiredViewAsType(source, R.id.srl_shareorder, "field 'srlShareorder'", SmartRefreshLayout.class);
    target.tvShareorderTotalmoney = Utils.findRequiredViewAsType(source, R.id.tv_shareorder_totalmoney, "field 'tvShareorderTotalmoney'", TextView.class);
    target.tvShareorderTotalnum = Utils.findRequiredViewAsType(source, R.id.tv_shareorder_totalnum, "field 'tvShareorderTotalnum'", TextView.class);
    target.tvShareorderTotalqiankuan = Utils.findRequiredViewAsType(source, R.id.tv_shareorder_totalqiankuan, "field 'tvShareorderTotalqiankuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shareorder_nofinish, "field 'tvShareorderNofinish' and method 'onClick'");
    target.tvShareorderNofinish = Utils.castView(view, R.id.tv_shareorder_nofinish, "field 'tvShareorderNofinish'", TextView.class);
    tvShareorderNofinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShareorderTotaltuikuan = Utils.findRequiredViewAsType(source, R.id.tv_shareorder_totaltuikuan, "field 'tvShareorderTotaltuikuan'", TextView.class);
    target.chbShareorder = Utils.findRequiredViewAsType(source, R.id.chb_shareorder, "field 'chbShareorder'", CheckBox.class);
    target.tvShareorderTotalyw = Utils.findRequiredViewAsType(source, R.id.tv_shareorder_totalyw, "field 'tvShareorderTotalyw'", TextView.class);
    target.tvShareorderTotalhk = Utils.findRequiredViewAsType(source, R.id.tv_shareorder_totalhk, "field 'tvShareorderTotalhk'", TextView.class);
    // The share button has no field on the activity; the only reference to it is this binding's
    // field, which unbind uses to remove its listener.
    view = Utils.findRequiredView(source, R.id.btn_shareorder_share, "method 'onClick'");
    btnShareorderShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the activity's fields can
    // still be nulled below.
    ShareOrderActivity target = this.target;
    // A second unbind finds target already null and throws instead of clearing anything twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops it from keeping the view tree reachable after
    // unbinding.
    target.rbShareorderXdsj = null;
    target.rbShareorderSdrq = null;
    target.rgShareorderTimeType = null;
    target.tvShareorderBy = null;
    target.tvShareorderSy = null;
    target.tvShareorderSearch = null;
    target.tvShareorderStart = null;
    target.tvShareorderEnd = null;
    target.rvShareorder = null;
    target.srlShareorder = null;
    target.tvShareorderTotalmoney = null;
    target.tvShareorderTotalnum = null;
    target.tvShareorderTotalqiankuan = null;
    target.tvShareorderNofinish = null;
    target.tvShareorderTotaltuikuan = null;
    target.chbShareorder = null;
    target.tvShareorderTotalyw = null;
    target.tvShareorderTotalhk = null;

    // Removing the listeners drops the anonymous instances that capture target; each view
    // reference is then cleared.
    tvShareorderByView.setOnClickListener(null);
    tvShareorderByView = null;
    tvShareorderSyView.setOnClickListener(null);
    tvShareorderSyView = null;
    tvShareorderSearchView.setOnClickListener(null);
    tvShareorderSearchView = null;
    tvShareorderStartView.setOnClickListener(null);
    tvShareorderStartView = null;
    tvShareorderEndView.setOnClickListener(null);
    tvShareorderEndView = null;
    tvShareorderNofinishView.setOnClickListener(null);
    tvShareorderNofinishView = null;
    btnShareorderShareView.setOnClickListener(null);
    btnShareorderShareView = null;
  }
}
