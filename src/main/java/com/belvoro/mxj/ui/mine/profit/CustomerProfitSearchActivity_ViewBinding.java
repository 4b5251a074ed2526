/*
 * Binds CustomerProfitSearchActivity's views: start, end and query text views, two radio buttons
 * and their group, a search field, two buttons, three sort headers, a refreshable list and three
 * further text views. Nine of these forward clicks to one onClick(View) through debouncing
 * listeners, and each of the nine is also kept in a private field here. The constructor performs
 * all lookups in layout order and throws IllegalStateException at the first missing or mistyped
 * view, leaving the fields assigned before it already set. unbind runs once, clearing all eighteen
 * target fields and then detaching the nine listeners.
 */
package com.belvoro.mxj.ui.mine.profit;

import android.view.View;
import android.widget.Button;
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

public class CustomerProfitSearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity this binding serves; unbind sets it to null, which is how a repeated call is
   * detected.
   */
  private CustomerProfitSearchActivity target;

  /**
   * Nine stored views, one per listener, matching the nine setOnClickListener(null) calls in
   * unbind.
   */
  private View ibtnCustomerprofitSearchBackView;
  private View tvCustomerprofitSearchStartView;
  private View tvCustomerprofitSearchEndView;
  private View tvCustomerprofitSearchQueryView;
  private View btnCustomerprofitSearchDcmxView;
  private View btnCustomerprofitSearchDchzView;
  private View tvCustomerprofitSearchSort1View;
  private View tvCustomerprofitSearchSort2View;
  private View tvCustomerprofitSearchSort3View;

  public CustomerProfitSearchActivity_ViewBinding(CustomerProfitSearchActivity target) {
    // Uses the decor view as the search root, so call this only after the activity has set its
    // content view.
    this(target, target.getWindow().getDecorView());
  }

  public CustomerProfitSearchActivity_ViewBinding(final CustomerProfitSearchActivity target, View source) {
    this.target = target;

    View view;
    // The back control must be an ImageButton; castView rejects any other type with an
    // IllegalStateException quoting this field name.
    view = Utils.findRequiredView(source, R.id.ibtn_customerprofit_search_back, "field 'ibtnCustomerprofitSearchBack' and method 'onClick'");
    target.ibtnCustomerprofitSearchBack = Utils.castView(view, R.id.ibtn_customerprofit_search_back, "field 'ibtnCustomerprofitSearchBack'", ImageButton.class);
    ibtnCustomerprofitSearchBackView = view;
    // All nine listeners call the same onClick(View) and pass the clicked view, so that method
    // must branch on the view or its ID; the debouncing base class drops a click that follows
    // another before the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customerprofit_search_start, "field 'tvCustomerprofitSearchStart' and method 'onClick'");
    target.tvCustomerprofitSearchStart = Utils.castView(view, R.id.tv_customerprofit_search_start, "field 'tvCustomerprofitSearchStart'", TextView.class);
    tvCustomerprofitSearchStartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customerprofit_search_end, "field 'tvCustomerprofitSearchEnd' and method 'onClick'");
    target.tvCustomerprofitSearchEnd = Utils.castView(view, R.id.tv_customerprofit_search_end, "field 'tvCustomerprofitSearchEnd'", TextView.class);
    tvCustomerprofitSearchEndView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customerprofit_search_query, "field 'tvCustomerprofitSearchQuery' and method 'onClick'");
    target.tvCustomerprofitSearchQuery = Utils.castView(view, R.id.tv_customerprofit_search_query, "field 'tvCustomerprofitSearchQuery'", TextView.class);
    tvCustomerprofitSearchQueryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The radio buttons and their group are bound without listeners, so this class routes no
    // check-change events from them.
    target.rbCustomerprofitSearchSdrq = Utils.findRequiredViewAsType(source, R.id.rb_customerprofit_search_sdrq, "field 'rbCustomerprofitSearchSdrq'", RadioButton.class);
    target.rbCustomerprofitSearchXdsj = Utils.findRequiredViewAsType(source, R.id.rb_customerprofit_search_xdsj, "field 'rbCustomerprofitSearchXdsj'", RadioButton.class);
    target.rgCustomerprofitSearchTimeType = Utils.findRequiredViewAsType(source, R.id.rg_customerprofit_search_time_type, "field 'rgCustomerprofitSearchTimeType'", RadioGroup.class);
    // The search EditText likewise has no listener here, so no text-change events are routed from
    // it.
    target.etCustomerprofitSearchSeatch = Utils.findRequiredViewAsType(source, R.id.et_customerprofit_search_seatch, "field 'etCustomerprofitSearchSeatch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_customerprofit_search_dcmx, "field 'btnCustomerprofitSearchDcmx' and method 'onClick'");
    target.btnCustomerprofitSearchDcmx = Utils.castView(view, R.id.btn_customerprofit_search_dcmx, "field 'btnCustomerprofitSearchDcmx'", Button.class);
    btnCustomerprofitSearchDcmxView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_customerprofit_search_dchz, "field 'btnCustomerprofitSearchDchz' and method 'onClick'");
    target.btnCustomerprofitSearchDchz = Utils.castView(view, R.id.btn_customerprofit_search_dchz, "field 'btnCustomerprofitSearchDchz'", Button.class);
    btnCustomerprofitSearchDchzView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The list and its refresh layout are bound by type only and store nothing here.
    target.rvCustomerprofitSearch = Utils.findRequiredViewAsType(source, R.id.rv_customerprofit_search, "field 'rvCustomerprofitSearch'", RecyclerView.class);
    target.srlCustomerprofitSearch = Utils.findRequiredViewAsType(source, R.id.srl_customerprofit_search, "field 'srlCustomerprofitSearch'", SmartRefreshLayout.class);
    // The three sort headers share the same onClick, so a sort tap reaches the method that also
    // handles the back, date and query controls.
    view = Utils.findRequiredView(source, R.id.tv_customerprofit_search_sort1, "field 'tvCustomerprofitSearchSort1' and method 'onClick'");
    target.tvCustomerprofitSearchSort1 = Utils.castView(view, R.id.tv_customerprofit_search_sort1, "field 'tvCustomerprofitSearchSort1'", TextView.class);
    tvCustomerprofitSearchSort1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customerprofit_search_sort2, "field 'tvCustomerprofitSearchSort2' and method 'onClick'");
    target.tvCustomerprofitSearchSort2 = Utils.castView(view, R.id.tv_customerprofit_search_sort2, "field 'tvCustomerprofitSearchSort2'", TextView.class);
    tvCustomerprofitSearchSort2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_customerprofit_search_sort3, "field 'tvCustomerprofitSearchSort3' and method 'onClick'");
    target.tvCustomerprofitSearchSort3 = Utils.castView(view, R.id.tv_customerprofit_search_sort3, "field 'tvCustomerprofitSearchSort3'", TextView.class);
    tvCustomerprofitSearchSort3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Display-only text views bound without handlers; unbind clears them along with the rest.
    target.tvCustomerprofitSearchXse = Utils.findRequiredViewAsType(source, R.id.tv_customerprofit_search_xse, "field 'tvCustomerprofitSearchXse'", TextView.class);
    target.tvCustomerprofitSearchCb = Utils.findRequiredViewAsType(source, R.id.tv_customerprofit_search_cb, "field 'tvCustomerprofitSearchCb'", TextView.class);
    target.tvcustomerprofitSearchLr = Utils.findRequiredViewAsType(source, R.id.tvcustomerprofit_search_lr, "field 'tvcustomerprofitSearchLr'", TextView.class);
  }

  @Override
  public void unbind() {
    CustomerProfitSearchActivity target = this.target;
    // Throws before any field is touched, so a repeated call changes nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field the constructor set, in the same order, so the activity keeps no view
    // references after unbind.
    target.ibtnCustomerprofitSearchBack = null;
    target.tvCustomerprofitSearchStart = null;
    target.tvCustomerprofitSearchEnd = null;
    target.tvCustomerprofitSearchQuery = null;
    target.rbCustomerprofitSearchSdrq = null;
    target.rbCustomerprofitSearchXdsj = null;
    target.rgCustomerprofitSearchTimeType = null;
    target.etCustomerprofitSearchSeatch = null;
    target.btnCustomerprofitSearchDcmx = null;
    target.btnCustomerprofitSearchDchz = null;
    target.rvCustomerprofitSearch = null;
    target.srlCustomerprofitSearch = null;
    target.tvCustomerprofitSearchSort1 = null;
    target.tvCustomerprofitSearchSort2 = null;
    target.tvCustomerprofitSearchSort3 = null;
    target.tvCustomerprofitSearchXse = null;
    target.tvCustomerprofitSearchCb = null;
    target.tvcustomerprofitSearchLr = null;

    // Detaching each listener breaks the link from the view back to the activity through the
    // anonymous class, and only then is the stored reference dropped.
    ibtnCustomerprofitSearchBackView.setOnClickListener(null);
    ibtnCustomerprofitSearchBackView = null;
    tvCustomerprofitSearchStartView.setOnClickListener(null);
    tvCustomerprofitSearchStartView = null;
    tvCustomerprofitSearchEndView.setOnClickListener(null);
    tvCustomerprofitSearchEndView = null;
    tvCustomerprofitSearchQueryView.setOnClickListener(null);
    tvCustomerprofitSearchQueryView = null;
    btnCustomerprofitSearchDcmxView.setOnClickListener(null);
    btnCustomerprofitSearchDcmxView = null;
    btnCustomerprofitSearchDchzView.setOnClickListener(null);
    btnCustomerprofitSearchDchzView = null;
    tvCustomerprofitSearchSort1View.setOnClickListener(null);
    tvCustomerprofitSearchSort1View = null;
    tvCustomerprofitSearchSort2View.setOnClickListener(null);
    tvCustomerprofitSearchSort2View = null;
    tvCustomerprofitSearchSort3View.setOnClickListener(null);
    tvCustomerprofitSearchSort3View = null;
  }
}
