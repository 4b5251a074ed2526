/*
 * Binds the profit-table screen's widgets to fields of a GoodsProfitTableActivity and routes
 * clicks on nine of them to that activity's single onClick(View). The constructor looks up each
 * view by id under a root view, casts it to the field's type and stores it on the target.
 * Clickable views are also kept in this object's own fields so that unbind() can later detach
 * their listeners and drop every reference. The order of calls is fixed: construct once after the
 * layout exists, then unbind once.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsProfitTableActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind() sets it to null, and that null is how a second
   * unbind() is detected and rejected.
   */
  private GoodsProfitTableActivity target;

  /**
   * Each view* field holds one of the nine clickable views (back, start, end, query, kh and sort1
   * to sort5) only so unbind() can clear its click listener. The six display-only widgets are
   * reachable through the target alone.
   */
  private View viewBack;

  private View viewStart;

  private View viewEnd;

  private View viewQuery;

  private View viewKh;

  private View viewSort1;

  private View viewSort2;

  private View viewSort3;

  private View viewSort4;

  private View viewSort5;

  /**
   * Uses the activity window's decor view as the search root, so every id in the window can be
   * found. The content view must already be set, or the required lookups below fail.
   */
  public GoodsProfitTableActivity_ViewBinding(GoodsProfitTableActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: ButterKnife's findRequiredView throws IllegalStateException naming
   * the field in the quoted text when an id is absent, and castView throws when the view has a
   * different class. A layout change that drops or retypes one of these ids therefore fails here,
   * during binding, instead of later on a null field.
   */
  public GoodsProfitTableActivity_ViewBinding(final GoodsProfitTableActivity target, View source) {
    this.target = target;

    View view;
    // The same local variable is reused for each clickable view: first found, then cast into the
    // target's field, then kept for unbind(), then given a listener.
    view = Utils.findRequiredView(source, R.id.ibtn_goodsprofit_table_back, "field 'ibtnGoodsprofitTableBack' and method 'onClick'");
    target.ibtnGoodsprofitTableBack = Utils.castView(view, R.id.ibtn_goodsprofit_table_back, "field 'ibtnGoodsprofitTableBack'", ImageButton.class);
    viewBack = view;
    // All nine listeners forward to the same target.onClick. The activity must tell the buttons
    // apart by view id. The debouncing base class drops repeated clicks that arrive too close
    // together, across all bound views, before doClick runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The search box, list, refresh layout, check box and the two summary labels are bound by type
    // only and get no listener.
    target.etGoodsprofitTableSeatch = Utils.findRequiredViewAsType(source, R.id.et_goodsprofit_table_seatch, "field 'etGoodsprofitTableSeatch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_goodsprofit_table_start, "field 'tvGoodsprofitTableStart' and method 'onClick'");
    target.tvGoodsprofitTableStart = Utils.castView(view, R.id.tv_goodsprofit_table_start, "field 'tvGoodsprofitTableStart'", TextView.class);
    viewStart = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goodsprofit_table_end, "field 'tvGoodsprofitTableEnd' and method 'onClick'");
    target.tvGoodsprofitTableEnd = Utils.castView(view, R.id.tv_goodsprofit_table_end, "field 'tvGoodsprofitTableEnd'", TextView.class);
    viewEnd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goodsprofit_table_query, "field 'tvGoodsprofitTableQuery' and method 'onClick'");
    target.tvGoodsprofitTableQuery = Utils.castView(view, R.id.tv_goodsprofit_table_query, "field 'tvGoodsprofitTableQuery'", TextView.class);
    viewQuery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvGoodsprofitTable = Utils.findRequiredViewAsType(source, R.id.rv_goodsprofit_table, "field 'rvGoodsprofitTable'", RecyclerView.class);
    target.srlGoodsprofitTable = Utils.findRequiredViewAsType(source, R.id.srl_goodsprofit_table, "field 'srlGoodsprofitTable'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_goodsprofit_table_kh, "field 'tvGoodsprofitTableKh' and method 'onClick'");
    target.tvGoodsprofitTableKh = Utils.castView(view, R.id.tv_goodsprofit_table_kh, "field 'tvGoodsprofitTableKh'", TextView.class);
    viewKh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.chbGoodsprofitTable = Utils.findRequiredViewAsType(source, R.id.chb_goodsprofit_table, "field 'chbGoodsprofitTable'", CheckBox.class);
    target.tvGoodsprofitTableXse = Utils.findRequiredViewAsType(source, R.id.tv_goodsprofit_table_xse, "field 'tvGoodsprofitTableXse'", TextView.class);
    target.tvGoodsprofitTableLr = Utils.findRequiredViewAsType(source, R.id.tv_goodsprofit_table_lr, "field 'tvGoodsprofitTableLr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_goodsprofit_table_sort1, "field 'tvGoodsprofitTableSort1' and method 'onClick'");
    target.tvGoodsprofitTableSort1 = Utils.castView(view, R.id.tv_goodsprofit_table_sort1, "field 'tvGoodsprofitTableSort1'", TextView.class);
    viewSort1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goodsprofit_table_sort2, "field 'tvGoodsprofitTableSort2' and method 'onClick'");
    target.tvGoodsprofitTableSort2 = Utils.castView(view, R.id.tv_goodsprofit_table_sort2, "field 'tvGoodsprofitTableSort2'", TextView.class);
    viewSort2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goodsprofit_table_sort3, "field 'tvGoodsprofitTableSort3' and method 'onClick'");
    target.tvGoodsprofitTableSort3 = Utils.castView(view, R.id.tv_goodsprofit_table_sort3, "field 'tvGoodsprofitTableSort3'", TextView.class);
    viewSort3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goodsprofit_table_sort4, "field 'tvGoodsprofitTableSort4' and method 'onClick'");
    target.tvGoodsprofitTableSort4 = Utils.castView(view, R.id.tv_goodsprofit_table_sort4, "field 'tvGoodsprofitTableSort4'", TextView.class);
    viewSort4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_goodsprofit_table_sort5, "field 'tvGoodsprofitTableSort5' and method 'onClick'");
    target.tvGoodsprofitTableSort5 = Utils.castView(view, R.id.tv_goodsprofit_table_sort5, "field 'tvGoodsprofitTableSort5'", TextView.class);
    viewSort5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Clears the target's widget fields and then the listeners. The target is read into a local and
   * the field is nulled first, so a second call throws instead of touching a released activity.
   */
  @Override
  public void unbind() {
    GoodsProfitTableActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ibtnGoodsprofitTableBack = null;
    target.etGoodsprofitTableSeatch = null;
    target.tvGoodsprofitTableStart = null;
    target.tvGoodsprofitTableEnd = null;
    target.tvGoodsprofitTableQuery = null;
    target.rvGoodsprofitTable = null;
    target.srlGoodsprofitTable = null;
    target.tvGoodsprofitTableKh = null;
    target.chbGoodsprofitTable = null;
    target.tvGoodsprofitTableXse = null;
    target.tvGoodsprofitTableLr = null;
    target.tvGoodsprofitTableSort1 = null;
    target.tvGoodsprofitTableSort2 = null;
    target.tvGoodsprofitTableSort3 = null;
    target.tvGoodsprofitTableSort4 = null;
    target.tvGoodsprofitTableSort5 = null;

    // Setting the listener to null removes each view's reference to the anonymous listener, which
    // holds the target activity. After this, no bound view still points back at the activity.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewStart.setOnClickListener(null);
    viewStart = null;
    viewEnd.setOnClickListener(null);
    viewEnd = null;
    viewQuery.setOnClickListener(null);
    viewQuery = null;
    viewKh.setOnClickListener(null);
    viewKh = null;
    viewSort1.setOnClickListener(null);
    viewSort1 = null;
    viewSort2.setOnClickListener(null);
    viewSort2 = null;
    viewSort3.setOnClickListener(null);
    viewSort3 = null;
    viewSort4.setOnClickListener(null);
    viewSort4 = null;
    viewSort5.setOnClickListener(null);
    viewSort5 = null;
  }
}
