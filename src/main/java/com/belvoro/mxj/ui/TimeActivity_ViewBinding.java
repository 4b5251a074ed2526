/*
 * Binds TimeActivity's view fields to views found by id under a source view. It routes clicks on
 * twelve ids to onViewClicked through debouncing listeners, which drop a rapid repeat tap. unbind
 * reverses this by nulling the fields and detaching each listener.
 */
package com.belvoro.mxj.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class TimeActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which sets it to null; a null target marks the bindings as already cleared.
   */
  private TimeActivity target;

  /**
   * Each clicked view is kept so that unbind can detach its listener. iv_time_close has no field
   * in the activity, so closeClickView is its only reference here.
   */
  private View xdsjClickView;
  private View sdsjClickView;
  private View zrClickView;
  private View jrClickView;
  private View mrClickView;
  private View xsqbClickView;
  private View kssjClickView;
  private View jssjClickView;
  private View czClickView;
  private View cxClickView;
  private View rlayoutClickView;
  private View closeClickView;

  /**
   * Uses the window's decor view as the source, so it works only after setContentView.
   * TimeActivity keeps this order by calling ButterKnife.bind after setContentView.
   */
  public TimeActivity_ViewBinding(TimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: findRequiredView throws if an id is missing from source, and the
   * description string names the field or method in that error.
   */
  public TimeActivity_ViewBinding(final TimeActivity target, View source) {
    this.target = target;

    View view;
    // Each bound click view follows the same three steps: find the view, cast it into the activity
    // field, then store it and attach a listener that forwards to onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_time_xdsj, "field 'tvTimeXdsj' and method 'onViewClicked'");
    target.tvTimeXdsj = Utils.castView(view, R.id.tv_time_xdsj, "field 'tvTimeXdsj'", TextView.class);
    xdsjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_sdsj, "field 'tvTimeSdsj' and method 'onViewClicked'");
    target.tvTimeSdsj = Utils.castView(view, R.id.tv_time_sdsj, "field 'tvTimeSdsj'", TextView.class);
    sdsjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_zr, "field 'tvTimeZr' and method 'onViewClicked'");
    target.tvTimeZr = Utils.castView(view, R.id.tv_time_zr, "field 'tvTimeZr'", TextView.class);
    zrClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_jr, "field 'tvTimeJr' and method 'onViewClicked'");
    target.tvTimeJr = Utils.castView(view, R.id.tv_time_jr, "field 'tvTimeJr'", TextView.class);
    jrClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_mr, "field 'tvTimeMr' and method 'onViewClicked'");
    target.tvTimeMr = Utils.castView(view, R.id.tv_time_mr, "field 'tvTimeMr'", TextView.class);
    mrClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_xsqb, "field 'tvTimeXsqb' and method 'onViewClicked'");
    target.tvTimeXsqb = Utils.castView(view, R.id.tv_time_xsqb, "field 'tvTimeXsqb'", TextView.class);
    xsqbClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_kssj, "field 'tvTimeKssj' and method 'onViewClicked'");
    target.tvTimeKssj = Utils.castView(view, R.id.tv_time_kssj, "field 'tvTimeKssj'", TextView.class);
    kssjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_jssj, "field 'tvTimeJssj' and method 'onViewClicked'");
    target.tvTimeJssj = Utils.castView(view, R.id.tv_time_jssj, "field 'tvTimeJssj'", TextView.class);
    jssjClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_cz, "field 'tvTimeCz' and method 'onViewClicked'");
    target.tvTimeCz = Utils.castView(view, R.id.tv_time_cz, "field 'tvTimeCz'", TextView.class);
    czClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_time_cx, "field 'tvTimeCx' and method 'onViewClicked'");
    target.tvTimeCx = Utils.castView(view, R.id.tv_time_cx, "field 'tvTimeCx'", TextView.class);
    cxClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // llayoutTime is bound as a field only, with no click listener.
    target.llayoutTime = Utils.findRequiredViewAsType(source, R.id.llayout_time, "field 'llayoutTime'", LinearLayout.class);
    // rlayoutTime both fills a field and forwards clicks, which is why tapping the outer area
    // closes the screen.
    view = Utils.findRequiredView(source, R.id.rlayout_time, "field 'rlayoutTime' and method 'onViewClicked'");
    target.rlayoutTime = Utils.castView(view, R.id.rlayout_time, "field 'rlayoutTime'", RelativeLayout.class);
    rlayoutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The close icon is looked up only to attach a click listener; no activity field receives it.
    view = Utils.findRequiredView(source, R.id.iv_time_close, "method 'onViewClicked'");
    closeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * A second call throws IllegalStateException, because the first call has already cleared target.
   */
  @Override
  public void unbind() {
    TimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeated unbind fails at the check above rather
    // than touching the views again.
    this.target = null;

    // Nulling the activity's fields stops it from holding views past unbinding; the activity's own
    // code dereferences these fields without null checks.
    target.tvTimeXdsj = null;
    target.tvTimeSdsj = null;
    target.tvTimeZr = null;
    target.tvTimeJr = null;
    target.tvTimeMr = null;
    target.tvTimeXsqb = null;
    target.tvTimeKssj = null;
    target.tvTimeJssj = null;
    target.tvTimeCz = null;
    target.tvTimeCx = null;
    target.llayoutTime = null;
    target.rlayoutTime = null;

    // Listeners are removed before the references are dropped, so no view keeps a listener that
    // still points at the activity.
    xdsjClickView.setOnClickListener(null);
    xdsjClickView = null;
    sdsjClickView.setOnClickListener(null);
    sdsjClickView = null;
    zrClickView.setOnClickListener(null);
    zrClickView = null;
    jrClickView.setOnClickListener(null);
    jrClickView = null;
    mrClickView.setOnClickListener(null);
    mrClickView = null;
    xsqbClickView.setOnClickListener(null);
    xsqbClickView = null;
    kssjClickView.setOnClickListener(null);
    kssjClickView = null;
    jssjClickView.setOnClickListener(null);
    jssjClickView = null;
    czClickView.setOnClickListener(null);
    czClickView = null;
    cxClickView.setOnClickListener(null);
    cxClickView = null;
    rlayoutClickView.setOnClickListener(null);
    rlayoutClickView = null;
    closeClickView.setOnClickListener(null);
    closeClickView = null;
  }
}
