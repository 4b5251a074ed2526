/*
 * Attaches the views of a PLFinishActivity screen to the activity's fields and sends clicks on
 * nine of them to the activity's single onClick(View) method. The constructor finds each view by
 * resource id under a root view, casts it into the matching activity field, and keeps a private
 * reference to each view that gets a listener. unbind() reverses this: it nulls the activity
 * fields and detaches those listeners. The constructor must run before unbind(), and unbind() may
 * run only once, since a second call throws IllegalStateException.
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

public class PLFinishActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind() sets this to null, and that null is how a repeated unbind() is
   * detected.
   */
  private PLFinishActivity target;

  /**
   * These nine fields hold only the views that received a click listener, so unbind() can remove
   * each listener; views bound without a listener are not kept here.
   */
  private View isPrintView;
  private View search1View;
  private View todayView;
  private View searchView;
  private View resetView;
  private View startView;
  private View endView;
  private View selectallLayoutView;
  private View btnPlfinishView;

  /**
   * Searches from the window's decor view, so the activity's content must already be in place when
   * this runs, or the required lookups below fail.
   */
  public PLFinishActivity_ViewBinding(PLFinishActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Utils.findRequiredView throws when an id is absent under source, and the quoted description
   * names the field or method in that error, so binding stops at the first missing view instead of
   * leaving fields null.
   */
  public PLFinishActivity_ViewBinding(final PLFinishActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, so the same instance is both cast into the
    // activity field and saved for unbind().
    View view;
    view = Utils.findRequiredView(source, R.id.tv_plfinish_isPrint, "field 'tvPlfinishIsPrint' and method 'onClick'");
    target.tvPlfinishIsPrint = Utils.castView(view, R.id.tv_plfinish_isPrint, "field 'tvPlfinishIsPrint'", TextView.class);
    isPrintView = view;
    // DebouncingOnClickListener ignores a click that follows another too closely, so a quick
    // double tap reaches the handler once; every listener here forwards to the same
    // target.onClick, which must tell the controls apart by the passed view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // A view with no click handler is found and cast in a single call and is not stored in this
    // class, since unbind() has no listener to remove from it.
    target.etPlprintSearch = Utils.findRequiredViewAsType(source, R.id.et_plprint_search, "field 'etPlprintSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_plprint_search1, "field 'tvPlprintSearch1' and method 'onClick'");
    target.tvPlprintSearch1 = Utils.castView(view, R.id.tv_plprint_search1, "field 'tvPlprintSearch1'", TextView.class);
    search1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The two radio buttons and their group are bound as plain fields; any checked-change handling
    // would have to be set up by the activity itself.
    target.rbPlprintXdsj = Utils.findRequiredViewAsType(source, R.id.rb_plprint_xdsj, "field 'rbPlprintXdsj'", RadioButton.class);
    target.rbPlprintSdrq = Utils.findRequiredViewAsType(source, R.id.rb_plprint_sdrq, "field 'rbPlprintSdrq'", RadioButton.class);
    target.rgPlprintTimeType = Utils.findRequiredViewAsType(source, R.id.rg_plprint_time_type, "field 'rgPlprintTimeType'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_plprint_today, "field 'tvPlprintToday' and method 'onClick'");
    target.tvPlprintToday = Utils.castView(view, R.id.tv_plprint_today, "field 'tvPlprintToday'", TextView.class);
    todayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plprint_search, "field 'tvPlprintSearch' and method 'onClick'");
    target.tvPlprintSearch = Utils.castView(view, R.id.tv_plprint_search, "field 'tvPlprintSearch'", TextView.class);
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plprint_reset, "field 'tvPlprintReset' and method 'onClick'");
    target.tvPlprintReset = Utils.castView(view, R.id.tv_plprint_reset, "field 'tvPlprintReset'", TextView.class);
    resetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plprint_start, "field 'tvPlprintStart' and method 'onClick'");
    target.tvPlprintStart = Utils.castView(view, R.id.tv_plprint_start, "field 'tvPlprintStart'", TextView.class);
    startView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_plprint_end, "field 'tvPlprintEnd' and method 'onClick'");
    target.tvPlprintEnd = Utils.castView(view, R.id.tv_plprint_end, "field 'tvPlprintEnd'", TextView.class);
    endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and its refresh wrapper are bound without listeners here, so any paging or refresh
    // callbacks must be attached by the activity.
    target.rvPlprint = Utils.findRequiredViewAsType(source, R.id.rv_plprint, "field 'rvPlprint'", RecyclerView.class);
    target.srlPlprint = Utils.findRequiredViewAsType(source, R.id.srl_plprint, "field 'srlPlprint'", SmartRefreshLayout.class);
    target.ivPlfinishSelectall = Utils.findRequiredViewAsType(source, R.id.iv_plfinish_selectall, "field 'ivPlfinishSelectall'", ImageView.class);
    target.tvPlfinishSelectcount = Utils.findRequiredViewAsType(source, R.id.tv_plfinish_selectcount, "field 'tvPlfinishSelectcount'", TextView.class);
    // Only the row gets a click listener; the select-all image and count text bound just above
    // have none, so a tap on the row reaches onClick with the row as its view.
    view = Utils.findRequiredView(source, R.id.ll_plfinish_selectall, "field 'llPlfinishSelectall' and method 'onClick'");
    target.llPlfinishSelectall = Utils.castView(view, R.id.ll_plfinish_selectall, "field 'llPlfinishSelectall'", LinearLayout.class);
    selectallLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_plfinish, "field 'btnPlfinish' and method 'onClick'");
    target.btnPlfinish = Utils.castView(view, R.id.btn_plfinish, "field 'btnPlfinish'", TextView.class);
    btnPlfinishView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Reads and clears the target before any other work, so a second call throws at once instead of
   * failing later on null views.
   */
  @Override
  public void unbind() {
    PLFinishActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Sets to null every activity field assigned in the constructor, seventeen in all, so the
    // activity no longer holds views after unbinding.
    target.tvPlfinishIsPrint = null;
    target.etPlprintSearch = null;
    target.tvPlprintSearch1 = null;
    target.rbPlprintXdsj = null;
    target.rbPlprintSdrq = null;
    target.rgPlprintTimeType = null;
    target.tvPlprintToday = null;
    target.tvPlprintSearch = null;
    target.tvPlprintReset = null;
    target.tvPlprintStart = null;
    target.tvPlprintEnd = null;
    target.rvPlprint = null;
    target.srlPlprint = null;
    target.ivPlfinishSelectall = null;
    target.tvPlfinishSelectcount = null;
    target.llPlfinishSelectall = null;
    target.btnPlfinish = null;

    // Each anonymous listener captured target, so it has to be removed from its view; otherwise a
    // view that is still alive would keep the activity reachable after unbind().
    isPrintView.setOnClickListener(null);
    isPrintView = null;
    search1View.setOnClickListener(null);
    search1View = null;
    todayView.setOnClickListener(null);
    todayView = null;
    searchView.setOnClickListener(null);
    searchView = null;
    resetView.setOnClickListener(null);
    resetView = null;
    startView.setOnClickListener(null);
    startView = null;
    endView.setOnClickListener(null);
    endView = null;
    selectallLayoutView.setOnClickListener(null);
    selectallLayoutView = null;
    btnPlfinishView.setOnClickListener(null);
    btnPlfinishView = null;
  }
}
