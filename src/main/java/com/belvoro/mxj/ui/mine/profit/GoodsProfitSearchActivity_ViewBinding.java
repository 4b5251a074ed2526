/*
 * Binds the views of the goods-profit search screen to fields of GoodsProfitSearchActivity and
 * routes clicks on ten of those views to its single onClick method. The constructor looks up each
 * required view by id in a root view, casts it to the expected widget type, and assigns it to the
 * activity. For clickable views it also keeps a local reference and attaches a debouncing
 * listener. unbind() reverses all of this once: it nulls the activity's fields, detaches every
 * listener and drops the local references.
 */
package com.belvoro.mxj.ui.mine.profit;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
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
 * One instance serves one activity; after unbind() it cannot be reused, because the target it
 * needs is cleared.
 */
public class GoodsProfitSearchActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() reads it as the flag telling whether
   * bindings are still live.
   */
  private GoodsProfitSearchActivity target;

  /**
   * These View fields hold only the views that received click listeners, so unbind() can detach
   * those listeners without going through the activity's fields, which it has already nulled.
   */
  private View ibtnBackView;

  private View tvStartView;

  private View tvEndView;

  private View tvQueryView;

  private View tvSort1View;

  private View tvSort2View;

  private View tvSort3View;

  private View tvFlView;

  /**
   * The two buttons have no field on the activity and are bound only for clicks, so these
   * references are the only way unbind() can reach them.
   */
  private View dchzButton;

  private View dcmxButton;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise every required lookup fails.
   */
  public GoodsProfitSearchActivity_ViewBinding(GoodsProfitSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public GoodsProfitSearchActivity_ViewBinding(final GoodsProfitSearchActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException when the id is absent from source; the
    // description string names the field and method for that error message.
    view = Utils.findRequiredView(source, R.id.ibtn_goodsprofit_search_back, "field 'ibtnGoodsprofitSearchBack' and method 'onClick'");
    // castView throws if the found view is not an ImageButton, so a layout type change fails here
    // at bind time rather than later in the activity.
    target.ibtnGoodsprofitSearchBack = Utils.castView(view, R.id.ibtn_goodsprofit_search_back, "field 'ibtnGoodsprofitSearchBack'", ImageButton.class);
    ibtnBackView = view;
    // The debouncing listener ignores a second click that arrives before its reset is posted, so a
    // fast double tap reaches onClick once; every listener here forwards to the same
    // target.onClick, which must tell the views apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views bound by field alone use the combined find-and-cast call and keep no local reference,
    // since they have no listener to detach later.
    target.etGoodsprofitSearchSeatch = Utils.findRequiredViewAsType(source, R.id.et_goodsprofit_search_seatch, "field 'etGoodsprofitSearchSeatch'", EditText.class);
    target.rbGoodsprofitSearchXdsj = Utils.findRequiredViewAsType(source, R.id.rb_goodsprofit_search_xdsj, "field 'rbGoodsprofitSearchXdsj'", RadioButton.class);
    target.rbGoodsprofitSearchSdrq = Utils.findRequiredViewAsType(source, R.id.rb_goodsprofit_search_sdrq, "field 'rbGoodsprofitSearchSdrq'", RadioButton.class);
    target.rgGoodsprofitSearchTimeType = Utils.findRequiredViewAsType(source, R.id.rg_goodsprofit_search_time_type, "field 'rgGoodsprofitSearchTimeType'", RadioGroup.class);
    // Each click-bound view is stored in `view`, cast into the activity field, saved to its own
    // local field, and then given a listener; the shared variable is reassigned for every one of
    // them.
    view = Utils.findRequiredView(source, R.id.tv_goodsprofit_search_start, "field 'tvGoodsprofitSearchStart' and method 'onClick'");
    target.tvGoodsprofitSearchStart = Utils.castView(view, R.id.tv_goodsprofit_search_start, "field 'tvGoodsprofitSearchStart'", TextView.class);
    tvStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goodsprofit_search_end, "field 'tvGoodsprofitSearchEnd' and method 'onClick'");
    target.tvGoodsprofitSearchEnd = Utils.castView(view, R.id.tv_goodsprofit_search_end, "field 'tvGoodsprofitSearchEnd'", TextView.class);
    tvEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and its refresh container are only looked up here; their adapter and refresh
    // handling are configured outside this binder.
    target.rvGoodsprofitSearch = Utils.findRequiredViewAsType(source, R.id.rv_goodsprofit_search, "field 'rvGoodsprofitSearch'", RecyclerView.class);
    target.srlGoodsprofitSearch = Utils.findRequiredViewAsType(source, R.id.srl_goodsprofit_search, "field 'srlGoodsprofitSearch'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_goodsprofit_search_query, "field 'tvGoodsprofitSearchQuery' and method 'onClick'");
    target.tvGoodsprofitSearchQuery = Utils.castView(view, R.id.tv_goodsprofit_search_query, "field 'tvGoodsprofitSearchQuery'", TextView.class);
    tvQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvGoodsprofitSearchXse = Utils.findRequiredViewAsType(source, R.id.tv_goodsprofit_search_xse, "field 'tvGoodsprofitSearchXse'", TextView.class);
    target.tvGoodsprofitSearchCb = Utils.findRequiredViewAsType(source, R.id.tv_goodsprofit_search_cb, "field 'tvGoodsprofitSearchCb'", TextView.class);
    target.tvGoodsprofitSearchLr = Utils.findRequiredViewAsType(source, R.id.tv_goodsprofit_search_lr, "field 'tvGoodsprofitSearchLr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goodsprofit_search_sort1, "field 'tvGoodsprofitSearchSort1' and method 'onClick'");
    target.tvGoodsprofitSearchSort1 = Utils.castView(view, R.id.tv_goodsprofit_search_sort1, "field 'tvGoodsprofitSearchSort1'", TextView.class);
    tvSort1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goodsprofit_search_sort2, "field 'tvGoodsprofitSearchSort2' and method 'onClick'");
    target.tvGoodsprofitSearchSort2 = Utils.castView(view, R.id.tv_goodsprofit_search_sort2, "field 'tvGoodsprofitSearchSort2'", TextView.class);
    tvSort2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goodsprofit_search_sort3, "field 'tvGoodsprofitSearchSort3' and method 'onClick'");
    target.tvGoodsprofitSearchSort3 = Utils.castView(view, R.id.tv_goodsprofit_search_sort3, "field 'tvGoodsprofitSearchSort3'", TextView.class);
    tvSort3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goodsprofit_search_fl, "field 'tvGoodsprofitSearchFl' and method 'onClick'");
    target.tvGoodsprofitSearchFl = Utils.castView(view, R.id.tv_goodsprofit_search_fl, "field 'tvGoodsprofitSearchFl'", TextView.class);
    tvFlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound only for its click handler, so no cast or activity field is involved; the lookup still
    // throws if the id is missing.
    view = Utils.findRequiredView(source, R.id.btn_goodsprofit_search_dchz, "method 'onClick'");
    dchzButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_goodsprofit_search_dcmx, "method 'onClick'");
    dcmxButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called at most once, typically when the activity is being torn down.
   */
  @Override
  public void unbind() {
    GoodsProfitSearchActivity target = this.target;
    // A second call fails loudly instead of dereferencing the nulled view fields below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the other steps, so a later call is rejected by the check above.
    this.target = null;

    // Nulling the activity's fields stops it from holding widget references once its views are
    // gone.
    target.ibtnGoodsprofitSearchBack = null;
    target.etGoodsprofitSearchSeatch = null;
    target.rbGoodsprofitSearchXdsj = null;
    target.rbGoodsprofitSearchSdrq = null;
    target.rgGoodsprofitSearchTimeType = null;
    target.tvGoodsprofitSearchStart = null;
    target.tvGoodsprofitSearchEnd = null;
    target.rvGoodsprofitSearch = null;
    target.srlGoodsprofitSearch = null;
    target.tvGoodsprofitSearchQuery = null;
    target.tvGoodsprofitSearchXse = null;
    target.tvGoodsprofitSearchCb = null;
    target.tvGoodsprofitSearchLr = null;
    target.tvGoodsprofitSearchSort1 = null;
    target.tvGoodsprofitSearchSort2 = null;
    target.tvGoodsprofitSearchSort3 = null;
    target.tvGoodsprofitSearchFl = null;

    // Each anonymous listener captures target, so clearing the listeners keeps these views from
    // retaining the activity; dropping the local references releases the views from this binder as
    // well.
    ibtnBackView.setOnClickListener(null);
    ibtnBackView = null;
    tvStartView.setOnClickListener(null);
    tvStartView = null;
    tvEndView.setOnClickListener(null);
    tvEndView = null;
    tvQueryView.setOnClickListener(null);
    tvQueryView = null;
    tvSort1View.setOnClickListener(null);
    tvSort1View = null;
    tvSort2View.setOnClickListener(null);
    tvSort2View = null;
    tvSort3View.setOnClickListener(null);
    tvSort3View = null;
    tvFlView.setOnClickListener(null);
    tvFlView = null;
    dchzButton.setOnClickListener(null);
    dchzButton = null;
    dcmxButton.setOnClickListener(null);
    dcmxButton = null;
  }
}
