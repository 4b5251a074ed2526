/*
 * Binds a DialogLeftScreen to its layout with Butter Knife. The constructor resolves the required
 * views, fills twelve target fields and gives nine views a debounced listener that calls
 * target.onClick. It also remembers those nine views so that unbind can later null the fields,
 * detach each listener and refuse a second call.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogLeftScreen_ViewBinding implements Unbinder {
  /**
   * Holds the bound object until unbind, which uses a null value here to detect a repeat call.
   */
  private DialogLeftScreen target;

  /**
   * This and the following View fields exist only so unbind can reach the nine views that got
   * listeners.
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
   * source must already contain every id requested here. A missing id makes findRequiredView throw
   * IllegalStateException naming the field or method, and a wrong class makes castView throw, so a
   * layout change can break binding at this point.
   */
  public DialogLeftScreen_ViewBinding(final DialogLeftScreen target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_dialog_leftscreen_isprint, "field 'tvDialogLeftscreenIsprint' and method 'onClick'");
    target.tvDialogLeftscreenIsprint = Utils.castView(view, R.id.tv_dialog_leftscreen_isprint, "field 'tvDialogLeftscreenIsprint'", TextView.class);
    view2131297100 = view;
    // Debounced so that rapid repeat clicks produce a single onClick call. The clicked view is
    // passed through unchanged.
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
    // Containers bound with type checking only. Without a listener they need no private field, and
    // unbind simply nulls them.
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
    // The share text is read-only here. The click goes to the container bound next, which is why
    // that container is stored for unbinding.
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
    // Reset and search exist in the layout only as click sources. No target field is filled, and
    // the stored views serve just to remove the listeners.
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
    DialogLeftScreen target = this.target;
    // Calling unbind twice reaches this throw, since the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Done before any field is cleared, so a repeat call is refused right away.
    this.target = null;

    // Releases the target's references to the views.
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

    // The listeners capture target, so they are removed first and the view fields are nulled
    // after, leaving neither side holding the other.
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
