/*
 * Connects a DialogLeftScreen2 to its inflated layout using Butter Knife. The constructor looks up
 * each required view in source and stores fourteen of them in the target's fields. It attaches a
 * debounced click listener to nine views, each forwarding to target.onClick, and keeps those nine
 * in private fields. unbind undoes this exactly once: it nulls the target's view fields and
 * detaches every listener.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogLeftScreen2_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind, which treats null here as the sign of a
   * second call.
   */
  private DialogLeftScreen2 target;

  /**
   * This and the eight View fields below each keep one view that got a click listener, so that
   * unbind can remove the listener later.
   */
  private View view2131297100;

  private View view2131297101;

  private View view2131297098;

  private View view2131297097;

  private View view2131297093;

  private View view2131297096;

  private View view2131297092;

  private View view2131297089;

  private View view2131297091;

  /**
   * Each lookup can throw on its own. findRequiredView raises IllegalStateException, quoting the
   * description string, when the id is absent from source. castView throws when the view is not of
   * the requested class. An exception partway through leaves the target partly bound.
   */
  public DialogLeftScreen2_ViewBinding(final DialogLeftScreen2 target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_dialog_leftscreen_isprint, "field 'tvDialogLeftscreenIsprint' and method 'onClick'");
    target.tvDialogLeftscreenIsprint = Utils.castView(view, R.id.tv_dialog_leftscreen_isprint, "field 'tvDialogLeftscreenIsprint'", TextView.class);
    view2131297100 = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a double tap
    // reaches target.onClick once. Every listener passes the clicked view, leaving onClick to tell
    // the sources apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_leftscreen_whoorder, "field 'tvDialogLeftscreenWhoorder' and method 'onClick'");
    target.tvDialogLeftscreenWhoorder = Utils.castView(view, R.id.tv_dialog_leftscreen_whoorder, "field 'tvDialogLeftscreenWhoorder'", TextView.class);
    view2131297101 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_leftscreen_khgroup, "field 'tvDialogLeftscreenKhgroup' and method 'onClick'");
    target.tvDialogLeftscreenKhgroup = Utils.castView(view, R.id.tv_dialog_leftscreen_khgroup, "field 'tvDialogLeftscreenKhgroup'", TextView.class);
    view2131297098 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_leftscreen_groupkh, "field 'tvDialogLeftscreenGroupkh' and method 'onClick'");
    target.tvDialogLeftscreenGroupkh = Utils.castView(view, R.id.tv_dialog_leftscreen_groupkh, "field 'tvDialogLeftscreenGroupkh'", TextView.class);
    view2131297097 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These two containers are only looked up and type-checked, with no listener, so unbind just
    // nulls them.
    target.llDialogLeftscreenIsprint = Utils.findRequiredViewAsType(source, R.id.ll_dialog_leftscreen_isprint, "field 'llDialogLeftscreenIsprint'", LinearLayout.class);
    target.llDialogLeftscreenWhoorder = Utils.findRequiredViewAsType(source, R.id.ll_dialog_leftscreen_whoorder, "field 'llDialogLeftscreenWhoorder'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_leftscreen_classify, "field 'tvDialogLeftscreenClassify' and method 'onClick'");
    target.tvDialogLeftscreenClassify = Utils.castView(view, R.id.tv_dialog_leftscreen_classify, "field 'tvDialogLeftscreenClassify'", TextView.class);
    view2131297093 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDialogLeftscreenClassify = Utils.findRequiredViewAsType(source, R.id.ll_dialog_leftscreen_classify, "field 'llDialogLeftscreenClassify'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_leftscreen_sort, "field 'tvDialogLeftscreenSort' and method 'onClick'");
    target.tvDialogLeftscreenSort = Utils.castView(view, R.id.tv_dialog_leftscreen_sort, "field 'tvDialogLeftscreenSort'", TextView.class);
    view2131297096 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llDialogLeftscreenSort = Utils.findRequiredViewAsType(source, R.id.ll_dialog_leftscreen_sort, "field 'llDialogLeftscreenSort'", LinearLayout.class);
    // The share text gets no listener. Its LinearLayout container on the next line takes the
    // clicks, so the container is the view kept for unbinding.
    target.tvDialogLeftscreenIsshare = Utils.findRequiredViewAsType(source, R.id.tv_dialog_leftscreen_isshare, "field 'tvDialogLeftscreenIsshare'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_dialog_leftscreen_isshare, "field 'llDialogLeftscreenIsshare' and method 'onClick'");
    target.llDialogLeftscreenIsshare = Utils.castView(view, R.id.ll_dialog_leftscreen_isshare, "field 'llDialogLeftscreenIsshare'", LinearLayout.class);
    view2131297092 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Checked as EditText rather than TextView, so the layout must hold an EditText under this id
    // or the lookup fails.
    target.tvDialogLeftscreenOrdercode = Utils.findRequiredViewAsType(source, R.id.tv_dialog_leftscreen_ordercode, "field 'tvDialogLeftscreenOrdercode'", EditText.class);
    target.llDialogLeftscreenOrdercode = Utils.findRequiredViewAsType(source, R.id.ll_dialog_leftscreen_ordercode, "field 'llDialogLeftscreenOrdercode'", LinearLayout.class);
    // The reset and search buttons have no target field. The description names only the method,
    // and the view is kept here just for listener removal.
    view = Utils.findRequiredView(source, R.id.btn_dialog_leftscreen_reset, "method 'onClick'");
    view2131297089 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_dialog_leftscreen_search, "method 'onClick'");
    view2131297091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DialogLeftScreen2 target = this.target;
    // A repeated unbind throws here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so any later call fails at the check above even though
    // this call still works through the local copy.
    this.target = null;

    target.tvDialogLeftscreenIsprint = null;
    target.tvDialogLeftscreenWhoorder = null;
    target.tvDialogLeftscreenKhgroup = null;
    target.tvDialogLeftscreenGroupkh = null;
    target.llDialogLeftscreenIsprint = null;
    target.llDialogLeftscreenWhoorder = null;
    target.tvDialogLeftscreenClassify = null;
    target.llDialogLeftscreenClassify = null;
    target.tvDialogLeftscreenSort = null;
    target.llDialogLeftscreenSort = null;
    target.tvDialogLeftscreenIsshare = null;
    target.llDialogLeftscreenIsshare = null;
    target.tvDialogLeftscreenOrdercode = null;
    target.llDialogLeftscreenOrdercode = null;

    // Each listener is an anonymous class that captures target. Clearing it breaks the
    // view-to-target reference, and nulling the field then drops the view itself.
    view2131297100.setOnClickListener(null);
    view2131297100 = null;
    view2131297101.setOnClickListener(null);
    view2131297101 = null;
    view2131297098.setOnClickListener(null);
    view2131297098 = null;
    view2131297097.setOnClickListener(null);
    view2131297097 = null;
    view2131297093.setOnClickListener(null);
    view2131297093 = null;
    view2131297096.setOnClickListener(null);
    view2131297096 = null;
    view2131297092.setOnClickListener(null);
    view2131297092 = null;
    view2131297089.setOnClickListener(null);
    view2131297089 = null;
    view2131297091.setOnClickListener(null);
    view2131297091 = null;
  }
}
