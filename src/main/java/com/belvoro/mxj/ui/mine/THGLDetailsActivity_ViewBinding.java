/*
 * Wires THGLDetailsActivity's view fields to the views of its layout and routes clicks on five of
 * them to the activity's onClick, then undoes all of it in unbind. The constructor looks up every
 * view by id in the source hierarchy and casts each to its field's type. It keeps the five
 * clickable views in its own fields so unbind can later detach their listeners. unbind is
 * one-shot: it clears target first, so a second call throws, and it nulls every field it set on
 * the activity and every listener it installed.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class THGLDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held only so unbind can reach the activity; null means unbind has already run.
   */
  private THGLDetailsActivity target;

  /**
   * Kept apart from the activity's fields because unbind needs these references to remove the
   * listeners after it has nulled the activity's copies.
   */
  private View xgtimeClickView;
  private View printClickView;
  private View addClickView;
  private View jiezhangClickView;
  private View xgbzClickView;

  public THGLDetailsActivity_ViewBinding(THGLDetailsActivity target) {
    // Binding against the window's decor view means the activity's content must already be set, or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  public THGLDetailsActivity_ViewBinding(final THGLDetailsActivity target, View source) {
    this.target = target;

    View view;
    target.tvThglxqBh = Utils.findRequiredViewAsType(source, R.id.tv_thglxq_bh, "field 'tvThglxqBh'", TextView.class);
    target.tvThglxqTime = Utils.findRequiredViewAsType(source, R.id.tv_thglxq_time, "field 'tvThglxqTime'", TextView.class);
    // The description names both the field and onClick, so a missing id produces an error that
    // says which binding needed it; findRequiredView throws rather than returning null.
    view = Utils.findRequiredView(source, R.id.tv_thglxq_xgtime, "field 'tvThglxqXgtime' and method 'onClick'");
    target.tvThglxqXgtime = Utils.castView(view, R.id.tv_thglxq_xgtime, "field 'tvThglxqXgtime'", TextView.class);
    xgtimeClickView = view;
    // Butter Knife's debouncing listener drops further clicks until it re-enables itself after the
    // current one is handled, so rapid taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view shares this one handler and passes itself, so the activity tells
        // them apart by the view it receives.
        target.onClick(p0);
      }
    });
    target.tvThglxqKhname = Utils.findRequiredViewAsType(source, R.id.tv_thglxq_khname, "field 'tvThglxqKhname'", TextView.class);
    target.tvThglxqRemark = Utils.findRequiredViewAsType(source, R.id.tv_thglxq_remark, "field 'tvThglxqRemark'", TextView.class);
    target.tvThglxqTotal = Utils.findRequiredViewAsType(source, R.id.tv_thglxq_total, "field 'tvThglxqTotal'", TextView.class);
    target.rvThglxq = Utils.findRequiredViewAsType(source, R.id.rv_thglxq, "field 'rvThglxq'", RecyclerView.class);
    target.llRootThglxqXq = Utils.findRequiredViewAsType(source, R.id.ll_root_thglxq_xq, "field 'llRootThglxqXq'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_thglxq_print, "field 'btnThglxqPrint' and method 'onClick'");
    target.btnThglxqPrint = Utils.castView(view, R.id.btn_thglxq_print, "field 'btnThglxqPrint'", Button.class);
    printClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_thglxq_add, "field 'btnThglxqAdd' and method 'onClick'");
    target.btnThglxqAdd = Utils.castView(view, R.id.btn_thglxq_add, "field 'btnThglxqAdd'", Button.class);
    addClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_thglxq_jiezhang, "field 'btnThglxqJiezhang' and method 'onClick'");
    target.btnThglxqJiezhang = Utils.castView(view, R.id.btn_thglxq_jiezhang, "field 'btnThglxqJiezhang'", Button.class);
    jiezhangClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottomThglxqXq = Utils.findRequiredViewAsType(source, R.id.ll_bottom_thglxq_xq, "field 'llBottomThglxqXq'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_thglxq_xgbz, "field 'tvThglxqXgbz' and method 'onClick'");
    target.tvThglxqXgbz = Utils.castView(view, R.id.tv_thglxq_xgbz, "field 'tvThglxqXgbz'", TextView.class);
    xgbzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    THGLDetailsActivity target = this.target;
    // Guards against a second unbind; target is cleared next, so any later call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvThglxqBh = null;
    target.tvThglxqTime = null;
    target.tvThglxqXgtime = null;
    target.tvThglxqKhname = null;
    target.tvThglxqRemark = null;
    target.tvThglxqTotal = null;
    target.rvThglxq = null;
    target.llRootThglxqXq = null;
    target.btnThglxqPrint = null;
    target.btnThglxqAdd = null;
    target.btnThglxqJiezhang = null;
    target.llBottomThglxqXq = null;
    target.tvThglxqXgbz = null;

    // Removing the listeners drops the anonymous classes that captured target, so these views no
    // longer keep the activity reachable.
    xgtimeClickView.setOnClickListener(null);
    xgtimeClickView = null;
    printClickView.setOnClickListener(null);
    printClickView = null;
    addClickView.setOnClickListener(null);
    addClickView = null;
    jiezhangClickView.setOnClickListener(null);
    jiezhangClickView = null;
    xgbzClickView.setOnClickListener(null);
    xgbzClickView = null;
  }
}
