/*
 * Binds the views of GoodsFlowSearchActivity's layout into the activity's fields and sends clicks
 * on seven views to the activity's single onClick method. The constructor looks up each view by id
 * under a root view and casts it when a typed field receives it. Views that carry a listener are
 * also kept in private fields, so that unbind can detach each listener later. unbind then clears
 * every field, and it may run only once per binding.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsFlowSearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and a later unbind uses that null to detect
   * that it has already run.
   */
  private GoodsFlowSearchActivity target;

  /**
   * Each view that got a click listener, kept so unbind can remove that listener. Three of these
   * views are also stored in target fields; the other four are held only here.
   */
  private View tvSplsStartView;
  private View tvSplsEndView;
  private View tvSplsSjyView;
  private View tvSplsSearchView;
  private View tvSplsSearch1View;
  private View ibtnSplsBackView;
  private View tvSplsDaochuView;

  /**
   * Searches from the window's decor view, so the activity's content must already be set when this
   * is constructed.
   */
  public GoodsFlowSearchActivity_ViewBinding(GoodsFlowSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source is the root under which every id is looked up. A required view that is missing makes
   * the lookup throw, and the description string names the field or method in that error.
   */
  public GoodsFlowSearchActivity_ViewBinding(final GoodsFlowSearchActivity target, View source) {
    this.target = target;

    target.etSplsGoods = Utils.findRequiredViewAsType(source, R.id.et_spls_goods, "field 'etSplsGoods'", EditText.class);
    // One lookup serves both the typed field and the click listener, which is why the description
    // names both.
    View splsStartView = Utils.findRequiredView(source, R.id.tv_spls_start, "field 'tvSplsStart' and method 'onClick'");
    target.tvSplsStart = Utils.castView(splsStartView, R.id.tv_spls_start, "field 'tvSplsStart'", TextView.class);
    tvSplsStartView = splsStartView;
    // The debouncing listener ignores a further click until the current one has been handled, then
    // forwards the view to target.onClick. The activity tells the views apart by their ids.
    splsStartView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    View splsEndView = Utils.findRequiredView(source, R.id.tv_spls_end, "field 'tvSplsEnd' and method 'onClick'");
    target.tvSplsEnd = Utils.castView(splsEndView, R.id.tv_spls_end, "field 'tvSplsEnd'", TextView.class);
    tvSplsEndView = splsEndView;
    splsEndView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvSpls = Utils.findRequiredViewAsType(source, R.id.rv_spls, "field 'rvSpls'", RecyclerView.class);
    target.srlSpls = Utils.findRequiredViewAsType(source, R.id.srl_spls, "field 'srlSpls'", SmartRefreshLayout.class);
    target.etSplsKhAuto = Utils.findRequiredViewAsType(source, R.id.et_spls_kh_auto, "field 'etSplsKhAuto'", AutoCompleteTextView.class);
    target.rgXstjTimeType = Utils.findRequiredViewAsType(source, R.id.rg_spls_time_type, "field 'rgXstjTimeType'", RadioGroup.class);
    View sjyView = Utils.findRequiredView(source, R.id.tv_spls_sjy, "field 'tvXstjSjy' and method 'onClick'");
    target.tvXstjSjy = Utils.castView(sjyView, R.id.tv_spls_sjy, "field 'tvXstjSjy'", TextView.class);
    tvSplsSjyView = sjyView;
    sjyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views have a click handler but no field, so a single local is reused for each lookup.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_spls_search, "method 'onClick'");
    tvSplsSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_spls_search1, "method 'onClick'");
    tvSplsSearch1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ibtn_spls_back, "method 'onClick'");
    ibtnSplsBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_spls_daochu, "method 'onClick'");
    tvSplsDaochuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GoodsFlowSearchActivity target = this.target;
    // A second unbind fails here instead of passing quietly over the already cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views.
    target.etSplsGoods = null;
    target.tvSplsStart = null;
    target.tvSplsEnd = null;
    target.rvSpls = null;
    target.srlSpls = null;
    target.etSplsKhAuto = null;
    target.rgXstjTimeType = null;
    target.tvXstjSjy = null;

    // Each listener is removed before its view reference is dropped. Otherwise the view would keep
    // the anonymous listener, and with it the captured target.
    tvSplsStartView.setOnClickListener(null);
    tvSplsStartView = null;
    tvSplsEndView.setOnClickListener(null);
    tvSplsEndView = null;
    tvSplsSjyView.setOnClickListener(null);
    tvSplsSjyView = null;
    tvSplsSearchView.setOnClickListener(null);
    tvSplsSearchView = null;
    tvSplsSearch1View.setOnClickListener(null);
    tvSplsSearch1View = null;
    ibtnSplsBackView.setOnClickListener(null);
    ibtnSplsBackView = null;
    tvSplsDaochuView.setOnClickListener(null);
    tvSplsDaochuView = null;
  }
}
