/*
 * Fills a ProfitStatisticsActivity's view fields with views looked up by resource id under one
 * root view, and sends clicks on seven of those views to the activity's single onClick method. The
 * constructor does all lookups and installs the listeners. unbind undoes both steps: it nulls the
 * activity's view fields and removes the listeners, so neither the activity nor this object keeps
 * the views. Each binding can be cleared only once.
 */
package com.belvoro.mxj.ui.mine.profit;

import android.view.View;
import android.widget.Button;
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

public class ProfitStatisticsActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind runs. A null value here marks the binding as cleared.
   */
  private ProfitStatisticsActivity target;

  /**
   * The clickable views are kept in their own fields rather than read back from the activity,
   * because unbind nulls the activity's fields before it removes the listeners.
   */
  private View startClickView;

  private View endClickView;

  private View searchClickView;

  private View allClickView;

  private View countClickView;

  private View chooseClickView;

  private View khfzClickView;

  /**
   * The window's decor view is the search root, so every id looked up below must already be in the
   * activity's content view when this is called.
   */
  public ProfitStatisticsActivity_ViewBinding(ProfitStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProfitStatisticsActivity_ViewBinding(final ProfitStatisticsActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text only names the field in that error message.
    target.etProfitstatisticsSeatch = Utils.findRequiredViewAsType(source, R.id.et_profitstatistics_seatch, "field 'etProfitstatisticsSeatch'", EditText.class);
    target.rbProfitstatisticsXdsj = Utils.findRequiredViewAsType(source, R.id.rb_profitstatistics_xdsj, "field 'rbProfitstatisticsXdsj'", RadioButton.class);
    target.rbProfitstatisticsSdrq = Utils.findRequiredViewAsType(source, R.id.rb_profitstatistics_sdrq, "field 'rbProfitstatisticsSdrq'", RadioButton.class);
    target.rgProfitstatisticsTimeType = Utils.findRequiredViewAsType(source, R.id.rg_profitstatistics_time_type, "field 'rgProfitstatisticsTimeType'", RadioGroup.class);
    View view;
    // For clickable views the lookup and the cast are separate steps. That way the same View both
    // fills the field and receives the listener, and the error text names both the field and the
    // method.
    view = Utils.findRequiredView(source, R.id.tv_profitstatistics_start, "field 'tvProfitstatisticsStart' and method 'onClick'");
    target.tvProfitstatisticsStart = Utils.castView(view, R.id.tv_profitstatistics_start, "field 'tvProfitstatisticsStart'", TextView.class);
    startClickView = view;
    // DebouncingOnClickListener drops a click that comes right after another one. It then hands
    // the view to target.onClick, which must tell the seven views apart by their id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_profitstatistics_end, "field 'tvProfitstatisticsEnd' and method 'onClick'");
    target.tvProfitstatisticsEnd = Utils.castView(view, R.id.tv_profitstatistics_end, "field 'tvProfitstatisticsEnd'", TextView.class);
    endClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_profitstatistics_search, "field 'tvProfitstatisticsSearch' and method 'onClick'");
    target.tvProfitstatisticsSearch = Utils.castView(view, R.id.tv_profitstatistics_search, "field 'tvProfitstatisticsSearch'", TextView.class);
    searchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // These views only fill fields and get no listener, so taps on them never reach onClick
    // through this binding.
    target.rlProfitstatistics = Utils.findRequiredViewAsType(source, R.id.rl_profitstatistics, "field 'rlProfitstatistics'", RecyclerView.class);
    target.srlProfitstatistics = Utils.findRequiredViewAsType(source, R.id.srl_profitstatistics, "field 'srlProfitstatistics'", SmartRefreshLayout.class);
    target.ivProfitstatisticsAll = Utils.findRequiredViewAsType(source, R.id.iv_profitstatistics_all, "field 'ivProfitstatisticsAll'", ImageView.class);
    target.tvProfitstatisticsAll = Utils.findRequiredViewAsType(source, R.id.tv_profitstatistics_all, "field 'tvProfitstatisticsAll'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_profitstatistics_all, "field 'llProfitstatisticsAll' and method 'onClick'");
    target.llProfitstatisticsAll = Utils.castView(view, R.id.ll_profitstatistics_all, "field 'llProfitstatisticsAll'", LinearLayout.class);
    allClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_profitstatistics_count, "field 'btnProfitstatisticsCount' and method 'onClick'");
    target.btnProfitstatisticsCount = Utils.castView(view, R.id.btn_profitstatistics_count, "field 'btnProfitstatisticsCount'", Button.class);
    countClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_profitstatistics_choose, "field 'btnProfitstatisticsChoose' and method 'onClick'");
    target.btnProfitstatisticsChoose = Utils.castView(view, R.id.btn_profitstatistics_choose, "field 'btnProfitstatisticsChoose'", Button.class);
    chooseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // This view's id comes from a different naming group than the other ids, but it still goes to
    // the same onClick.
    view = Utils.findRequiredView(source, R.id.tv_spxstj_khfz, "field 'tvSpxstjKhfz' and method 'onClick'");
    target.tvSpxstjKhfz = Utils.castView(view, R.id.tv_spxstj_khfz, "field 'tvSpxstjKhfz'", TextView.class);
    khfzClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ProfitStatisticsActivity target = this.target;
    // Because this.target is cleared next, a second unbind call throws here instead of nulling
    // fields on an activity that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etProfitstatisticsSeatch = null;
    target.rbProfitstatisticsXdsj = null;
    target.rbProfitstatisticsSdrq = null;
    target.rgProfitstatisticsTimeType = null;
    target.tvProfitstatisticsStart = null;
    target.tvProfitstatisticsEnd = null;
    target.tvProfitstatisticsSearch = null;
    target.rlProfitstatistics = null;
    target.srlProfitstatistics = null;
    target.ivProfitstatisticsAll = null;
    target.tvProfitstatisticsAll = null;
    target.llProfitstatisticsAll = null;
    target.btnProfitstatisticsCount = null;
    target.btnProfitstatisticsChoose = null;
    target.tvSpxstjKhfz = null;

    // Each listener is an anonymous class that holds the final target reference. Removing it and
    // nulling the field leaves no path from the views back to the activity.
    startClickView.setOnClickListener(null);
    startClickView = null;
    endClickView.setOnClickListener(null);
    endClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    allClickView.setOnClickListener(null);
    allClickView = null;
    countClickView.setOnClickListener(null);
    countClickView = null;
    chooseClickView.setOnClickListener(null);
    chooseClickView = null;
    khfzClickView.setOnClickListener(null);
    khfzClickView = null;
  }
}
