/*
 * Fills 24 view fields of the activity from a layout and routes clicks from 15 views to its single
 * onViewClicked(View) method; unbind clears the fields and detaches the listeners. Six of the
 * clickable views are also stored as fields, while the other nine exist only as click sources.
 * Each clickable view is kept in a private field of its own, because unbind needs it to remove the
 * listener after the activity's fields are cleared. Construction must come after the layout is in
 * place, and unbind can succeed only once.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.belvoro.mxj.views.CustomHorizontalScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Holds the activity only between construction and unbind.
 */
public class XSTJActivity_ViewBinding implements Unbinder {
  private XSTJActivity target;

  /**
   * Clickable views kept only for unbind, which detaches their listeners; these are separate from
   * the activity's own fields.
   */
  private View tvXstjStartView;

  private View tvXstjEndView;

  private View tvXstjBenyueView;

  private View tvXstjShangyueView;

  private View tvXstjSjyView;

  private View tvXstjKhfzView;

  private View ibtnXstjBackView;

  private View tvXstjSearchView;

  private View llXstjXiadanliangView;

  private View llXstjDingdanjineView;

  private View llXstjWeijiejineView;

  private View llXstjYhjeView;

  private View llXstjThjeView;

  private View tvXstjSearch1View;

  private View tvXstjExportView;

  /**
   * Searches from the window's decor view, so it must be called after the content view has been
   * set.
   */
  public XSTJActivity_ViewBinding(XSTJActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binding stops at the first missing or mistyped required view, because each lookup throws for
   * it.
   */
  public XSTJActivity_ViewBinding(final XSTJActivity target, View source) {
    this.target = target;

    View view;
    // For clickable views, lookup and cast are separate steps: the plain View takes the listener,
    // and the cast result fills the field.
    view = Utils.findRequiredView(source, R.id.tv_xstj_start, "field 'tvStart' and method 'onViewClicked'");
    target.tvStart = Utils.castView(view, R.id.tv_xstj_start, "field 'tvStart'", TextView.class);
    tvXstjStartView = view;
    // Every listener passes the clicked view to the same onViewClicked, which has to tell the
    // sources apart by that view; rapid repeat clicks are dropped by the debouncing base.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xstj_end, "field 'tvEnd' and method 'onViewClicked'");
    target.tvEnd = Utils.castView(view, R.id.tv_xstj_end, "field 'tvEnd'", TextView.class);
    tvXstjEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here through the two image views after the radio group, the views are plain fields with
    // no listener.
    target.rvXstj = Utils.findRequiredViewAsType(source, R.id.rv_xstj, "field 'rvXstj'", RecyclerView.class);
    target.srlXstj = Utils.findRequiredViewAsType(source, R.id.srl_xstj, "field 'srlXstj'", SmartRefreshLayout.class);
    target.tv_xstj_xdl = Utils.findRequiredViewAsType(source, R.id.tv_xstj_xdl, "field 'tv_xstj_xdl'", TextView.class);
    target.tv_xstj_ddje = Utils.findRequiredViewAsType(source, R.id.tv_xstj_ddje, "field 'tv_xstj_ddje'", TextView.class);
    target.tv_xstj_wjje = Utils.findRequiredViewAsType(source, R.id.tv_xstj_wjje, "field 'tv_xstj_wjje'", TextView.class);
    target.iv_xstj_xiadanliang = Utils.findRequiredViewAsType(source, R.id.iv_xstj_xiadanliang, "field 'iv_xstj_xiadanliang'", ImageView.class);
    target.iv_xstj_dingdanjine = Utils.findRequiredViewAsType(source, R.id.iv_xstj_dingdanjine, "field 'iv_xstj_dingdanjine'", ImageView.class);
    target.iv_xstj_weijiejine = Utils.findRequiredViewAsType(source, R.id.iv_xstj_weijiejine, "field 'iv_xstj_weijiejine'", ImageView.class);
    // Both radio buttons and their group get fields of their own; no listener is attached here to
    // any of them.
    target.rbXstjXdsj = Utils.findRequiredViewAsType(source, R.id.rb_xstj_xdsj, "field 'rbXstjXdsj'", RadioButton.class);
    target.rbXstjSdrq = Utils.findRequiredViewAsType(source, R.id.rb_xstj_sdrq, "field 'rbXstjSdrq'", RadioButton.class);
    target.rgXstjTimeType = Utils.findRequiredViewAsType(source, R.id.rg_xstj_time_type, "field 'rgXstjTimeType'", RadioGroup.class);
    target.ivXstjYhje = Utils.findRequiredViewAsType(source, R.id.iv_xstj_yhje, "field 'ivXstjYhje'", ImageView.class);
    target.ivXstjThje = Utils.findRequiredViewAsType(source, R.id.iv_xstj_thje, "field 'ivXstjThje'", ImageView.class);
    // These three clickable text views are also kept as fields, unlike the click-only views
    // further down.
    view = Utils.findRequiredView(source, R.id.tv_xstj_benyue, "field 'tvXstjBenyue' and method 'onViewClicked'");
    target.tvXstjBenyue = Utils.castView(view, R.id.tv_xstj_benyue, "field 'tvXstjBenyue'", TextView.class);
    tvXstjBenyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xstj_shangyue, "field 'tvXstjShangyue' and method 'onViewClicked'");
    target.tvXstjShangyue = Utils.castView(view, R.id.tv_xstj_shangyue, "field 'tvXstjShangyue'", TextView.class);
    tvXstjShangyueView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xstj_sjy, "field 'tvXstjSjy' and method 'onViewClicked'");
    target.tvXstjSjy = Utils.castView(view, R.id.tv_xstj_sjy, "field 'tvXstjSjy'", TextView.class);
    tvXstjSjyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The auto-complete field, two scroll views of the custom type and two text views are bound as
    // plain fields.
    target.etXstjSeatchKhAuto = Utils.findRequiredViewAsType(source, R.id.et_xstj_seatch_kh_auto, "field 'etXstjSeatchKhAuto'", AutoCompleteTextView.class);
    target.hvXstjTitle = Utils.findRequiredViewAsType(source, R.id.hv_xstj_title, "field 'hvXstjTitle'", CustomHorizontalScrollView.class);
    target.tvXstjYjje = Utils.findRequiredViewAsType(source, R.id.tv_xstj_yjje, "field 'tvXstjYjje'", TextView.class);
    target.tvXstjYijje = Utils.findRequiredViewAsType(source, R.id.tv_xstj_yijje, "field 'tvXstjYijje'", TextView.class);
    target.hvXstjBottom = Utils.findRequiredViewAsType(source, R.id.hv_xstj_bottom, "field 'hvXstjBottom'", CustomHorizontalScrollView.class);
    // This is the last clickable view that is also a field; the remaining clickable views are
    // looked up with a description that names only the method.
    view = Utils.findRequiredView(source, R.id.tv_xstj_khfz, "field 'tvXstjKhfz' and method 'onViewClicked'");
    target.tvXstjKhfz = Utils.castView(view, R.id.tv_xstj_khfz, "field 'tvXstjKhfz'", TextView.class);
    tvXstjKhfzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Click-only views: no activity field is set, so the activity reaches them only through the
    // view passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.ibtn_xstj_back, "method 'onViewClicked'");
    ibtnXstjBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xstj_search, "method 'onViewClicked'");
    tvXstjSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The five layout rows from here to ll_xstj_thje share the same handler as the text views.
    view = Utils.findRequiredView(source, R.id.ll_xstj_xiadanliang, "method 'onViewClicked'");
    llXstjXiadanliangView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xstj_dingdanjine, "method 'onViewClicked'");
    llXstjDingdanjineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xstj_weijiejine, "method 'onViewClicked'");
    llXstjWeijiejineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xstj_yhje, "method 'onViewClicked'");
    llXstjYhjeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_xstj_thje, "method 'onViewClicked'");
    llXstjThjeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Two more click-only views end the list, giving 15 click sources in all.
    view = Utils.findRequiredView(source, R.id.tv_xstj_search1, "method 'onViewClicked'");
    tvXstjSearch1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_xstj_export, "method 'onViewClicked'");
    tvXstjExportView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears fields and listeners; it must not be called twice.
   */
  @Override
  public void unbind() {
    XSTJActivity target = this.target;
    // Clearing this.target first makes a second call fail at once with this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 24 fields are set to null, so the activity no longer points at views of the released
    // layout.
    target.tvStart = null;
    target.tvEnd = null;
    target.rvXstj = null;
    target.srlXstj = null;
    target.tv_xstj_xdl = null;
    target.tv_xstj_ddje = null;
    target.tv_xstj_wjje = null;
    target.iv_xstj_xiadanliang = null;
    target.iv_xstj_dingdanjine = null;
    target.iv_xstj_weijiejine = null;
    target.rbXstjXdsj = null;
    target.rbXstjSdrq = null;
    target.rgXstjTimeType = null;
    target.ivXstjYhje = null;
    target.ivXstjThje = null;
    target.tvXstjBenyue = null;
    target.tvXstjShangyue = null;
    target.tvXstjSjy = null;
    target.etXstjSeatchKhAuto = null;
    target.hvXstjTitle = null;
    target.tvXstjYjje = null;
    target.tvXstjYijje = null;
    target.hvXstjBottom = null;
    target.tvXstjKhfz = null;

    // Each of the 15 stored views has its listener removed and its reference dropped, which cuts
    // the link from the view back to the activity.
    tvXstjStartView.setOnClickListener(null);
    tvXstjStartView = null;
    tvXstjEndView.setOnClickListener(null);
    tvXstjEndView = null;
    tvXstjBenyueView.setOnClickListener(null);
    tvXstjBenyueView = null;
    tvXstjShangyueView.setOnClickListener(null);
    tvXstjShangyueView = null;
    tvXstjSjyView.setOnClickListener(null);
    tvXstjSjyView = null;
    tvXstjKhfzView.setOnClickListener(null);
    tvXstjKhfzView = null;
    ibtnXstjBackView.setOnClickListener(null);
    ibtnXstjBackView = null;
    tvXstjSearchView.setOnClickListener(null);
    tvXstjSearchView = null;
    llXstjXiadanliangView.setOnClickListener(null);
    llXstjXiadanliangView = null;
    llXstjDingdanjineView.setOnClickListener(null);
    llXstjDingdanjineView = null;
    llXstjWeijiejineView.setOnClickListener(null);
    llXstjWeijiejineView = null;
    llXstjYhjeView.setOnClickListener(null);
    llXstjYhjeView = null;
    llXstjThjeView.setOnClickListener(null);
    llXstjThjeView = null;
    tvXstjSearch1View.setOnClickListener(null);
    tvXstjSearch1View = null;
    tvXstjExportView.setOnClickListener(null);
    tvXstjExportView = null;
  }
}
