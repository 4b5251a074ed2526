/*
 * Binds twenty-three MainActivity fields to views looked up by id under a root view, and sends
 * clicks on seven LinearLayouts to the activity's onViewClicked. Only those seven clickable views
 * are also kept in this object, so unbind can detach their listeners after nulling every activity
 * field. Each lookup is required and type-checked, so a missing id or a view of the wrong class
 * throws during construction. unbind may be called once; the bound activity reference is cleared
 * first to enforce that.
 */
package com.belvoro.mxj.ui;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses a null here to reject a second call.
   */
  private MainActivity target;

  /**
   * One field per view with a click listener, seven in all. The plain image, text and frame views
   * are assigned only to the activity and are not kept here.
   */
  private View llMainOrderBdView;
  private View llMainOrderMallView;
  private View llMainSyView;
  private View llMainOrderView;
  private View llMainOrderDdfjView;
  private View llMainMineView;
  private View llMainOrderDdljView;

  /**
   * Takes the decor view as the root, so the content layout has to be set before this constructor
   * runs.
   */
  public MainActivity_ViewBinding(MainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType combines the required lookup with the cast, so flMainContent must be
    // a FrameLayout under fl_main_content or an exception names this field.
    target.flMainContent = Utils.findRequiredViewAsType(source, R.id.fl_main_content, "field 'flMainContent'", FrameLayout.class);
    target.ivMainSy = Utils.findRequiredViewAsType(source, R.id.iv_main_sy, "field 'ivMainSy'", ImageView.class);
    target.tvMainSy = Utils.findRequiredViewAsType(source, R.id.tv_main_sy, "field 'tvMainSy'", TextView.class);
    target.ivMainOrder = Utils.findRequiredViewAsType(source, R.id.iv_main_order, "field 'ivMainOrder'", ImageView.class);
    target.tvMainOrder = Utils.findRequiredViewAsType(source, R.id.tv_main_order, "field 'tvMainOrder'", TextView.class);
    target.ivMainOrderBD = Utils.findRequiredViewAsType(source, R.id.iv_main_order_bd, "field 'ivMainOrderBD'", ImageView.class);
    target.tvMainOrderBD = Utils.findRequiredViewAsType(source, R.id.tv_main_order_bd, "field 'tvMainOrderBD'", TextView.class);
    target.ivMainOrderMall = Utils.findRequiredViewAsType(source, R.id.iv_main_order_mall, "field 'ivMainOrderMall'", ImageView.class);
    target.tvMainOrderMall = Utils.findRequiredViewAsType(source, R.id.tv_main_order_mall, "field 'tvMainOrderMall'", TextView.class);
    target.ivMainMine = Utils.findRequiredViewAsType(source, R.id.iv_main_mine, "field 'ivMainMine'", ImageView.class);
    target.tvMainMine = Utils.findRequiredViewAsType(source, R.id.tv_main_mine, "field 'tvMainMine'", TextView.class);
    // The description names both the field and onViewClicked, so a missing ll_main_order_bd
    // produces an error that mentions the handler as well as the field.
    view = Utils.findRequiredView(source, R.id.ll_main_order_bd, "field 'llMainOrderBd' and method 'onViewClicked'");
    target.llMainOrderBd = Utils.castView(view, R.id.ll_main_order_bd, "field 'llMainOrderBd'", LinearLayout.class);
    llMainOrderBdView = view;
    // Clicks are debounced: one that arrives before the re-enable posted by the previous click has
    // run is dropped rather than passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven containers forward to the same onViewClicked with the clicked view, so the
        // handler must tell them apart by that argument.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_order_mall, "field 'llMainOrderMall' and method 'onViewClicked'");
    target.llMainOrderMall = Utils.castView(view, R.id.ll_main_order_mall, "field 'llMainOrderMall'", LinearLayout.class);
    llMainOrderMallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_sy, "field 'llMainSy' and method 'onViewClicked'");
    target.llMainSy = Utils.castView(view, R.id.ll_main_sy, "field 'llMainSy'", LinearLayout.class);
    llMainSyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_order, "field 'llMainOrder' and method 'onViewClicked'");
    target.llMainOrder = Utils.castView(view, R.id.ll_main_order, "field 'llMainOrder'", LinearLayout.class);
    llMainOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two Ddfj views get no listener; only their container below is clickable.
    target.ivMainOrderDdfj = Utils.findRequiredViewAsType(source, R.id.iv_main_order_ddfj, "field 'ivMainOrderDdfj'", ImageView.class);
    target.tvMainOrderDdfj = Utils.findRequiredViewAsType(source, R.id.tv_main_order_ddfj, "field 'tvMainOrderDdfj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_main_order_ddfj, "field 'llMainOrderDdfj' and method 'onViewClicked'");
    target.llMainOrderDdfj = Utils.castView(view, R.id.ll_main_order_ddfj, "field 'llMainOrderDdfj'", LinearLayout.class);
    llMainOrderDdfjView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_main_mine, "field 'llMainMine' and method 'onViewClicked'");
    target.llMainMine = Utils.castView(view, R.id.ll_main_mine, "field 'llMainMine'", LinearLayout.class);
    llMainMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llayoutMainDh is assigned only, with no listener and no stored reference.
    target.llayoutMainDh = Utils.findRequiredViewAsType(source, R.id.llayout_main_dh, "field 'llayoutMainDh'", LinearLayout.class);
    target.ivMainOrderDdlj = Utils.findRequiredViewAsType(source, R.id.iv_main_order_ddlj, "field 'ivMainOrderDdlj'", ImageView.class);
    target.tvMainOrderDdlj = Utils.findRequiredViewAsType(source, R.id.tv_main_order_ddlj, "field 'tvMainOrderDdlj'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_main_order_ddlj, "field 'llMainOrderDdlj' and method 'onViewClicked'");
    target.llMainOrderDdlj = Utils.castView(view, R.id.ll_main_order_ddlj, "field 'llMainOrderDdlj'", LinearLayout.class);
    llMainOrderDdljView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The binding reference is read into a local and then nulled before any clearing, which makes
    // a second unbind fail at the guard.
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // This list must match the constructor's assignments. A field bound there but not cleared here
    // stays pointing at its view after unbind.
    target.flMainContent = null;
    target.ivMainSy = null;
    target.tvMainSy = null;
    target.ivMainOrder = null;
    target.tvMainOrder = null;
    target.ivMainOrderBD = null;
    target.tvMainOrderBD = null;
    target.ivMainOrderMall = null;
    target.tvMainOrderMall = null;
    target.ivMainMine = null;
    target.tvMainMine = null;
    target.llMainOrderBd = null;
    target.llMainOrderMall = null;
    target.llMainSy = null;
    target.llMainOrder = null;
    target.ivMainOrderDdfj = null;
    target.tvMainOrderDdfj = null;
    target.llMainOrderDdfj = null;
    target.llMainMine = null;
    target.llayoutMainDh = null;
    target.ivMainOrderDdlj = null;
    target.tvMainOrderDdlj = null;
    target.llMainOrderDdlj = null;

    // The listeners capture the activity, so each is removed to drop the view's reference to it.
    // Each stored view is then nulled to release this object's hold on it.
    llMainOrderBdView.setOnClickListener(null);
    llMainOrderBdView = null;
    llMainOrderMallView.setOnClickListener(null);
    llMainOrderMallView = null;
    llMainSyView.setOnClickListener(null);
    llMainSyView = null;
    llMainOrderView.setOnClickListener(null);
    llMainOrderView = null;
    llMainOrderDdfjView.setOnClickListener(null);
    llMainOrderDdfjView = null;
    llMainMineView.setOnClickListener(null);
    llMainMineView = null;
    llMainOrderDdljView.setOnClickListener(null);
    llMainOrderDdljView = null;
  }
}
