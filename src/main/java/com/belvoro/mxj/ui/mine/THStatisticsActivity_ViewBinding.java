/*
 * Connects THStatisticsActivity's six view fields to its layout and sends clicks from the back
 * button, both date fields, search and reset to the activity's onClick. The constructor binds by
 * id from the source view, failing with an error naming the field when an id is absent, and keeps
 * each clickable view so unbind can strip its listener. unbind clears target first so a repeated
 * call throws, then nulls the activity's fields; the activity's null check on its refresh layout
 * in network callbacks covers this.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class THStatisticsActivity_ViewBinding implements Unbinder {
  private THStatisticsActivity target;

  private View tvThtjStartClickView;
  private View tvThtjEndClickView;
  private View backClickView;
  private View searchClickView;
  private View restClickView;

  public THStatisticsActivity_ViewBinding(THStatisticsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public THStatisticsActivity_ViewBinding(final THStatisticsActivity target, View source) {
    this.target = target;

    View view;
    target.etThtjSearchGoods = Utils.findRequiredViewAsType(source, R.id.et_thtj_search_goods, "field 'etThtjSearchGoods'", EditText.class);
    target.etThtjSeatchKh = Utils.findRequiredViewAsType(source, R.id.et_thtj_seatch_kh, "field 'etThtjSeatchKh'", EditText.class);
    // The date fields are both bound to a field and wired for clicks, because the activity writes
    // dates into them and also opens a picker when they are tapped.
    view = Utils.findRequiredView(source, R.id.tv_thtj_start, "field 'tvThtjStart' and method 'onClick'");
    target.tvThtjStart = Utils.castView(view, R.id.tv_thtj_start, "field 'tvThtjStart'", TextView.class);
    tvThtjStartClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_thtj_end, "field 'tvThtjEnd' and method 'onClick'");
    target.tvThtjEnd = Utils.castView(view, R.id.tv_thtj_end, "field 'tvThtjEnd'", TextView.class);
    tvThtjEndClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvThtj = Utils.findRequiredViewAsType(source, R.id.rv_thtj, "field 'rvThtj'", RecyclerView.class);
    target.srlThtj = Utils.findRequiredViewAsType(source, R.id.srl_thtj, "field 'srlThtj'", SmartRefreshLayout.class);
    // Back, search and reset exist only as click sources: no activity field holds them, so this
    // binding keeps the only references unbind can use for them.
    view = Utils.findRequiredView(source, R.id.ibtn_thtj_back, "method 'onClick'");
    backClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_thtj_search, "method 'onClick'");
    searchClickView = view;
    // Each listener delegates to the same onClick, which runs its own fast-click check before
    // switching on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_thtj_rest, "method 'onClick'");
    restClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    THStatisticsActivity target = this.target;
    // Once cleared, target stays null, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etThtjSearchGoods = null;
    target.etThtjSeatchKh = null;
    target.tvThtjStart = null;
    target.tvThtjEnd = null;
    target.rvThtj = null;
    target.srlThtj = null;

    // Listeners are removed through this binding's own references, which are the only ones
    // available for back, search and reset.
    tvThtjStartClickView.setOnClickListener(null);
    tvThtjStartClickView = null;
    tvThtjEndClickView.setOnClickListener(null);
    tvThtjEndClickView = null;
    backClickView.setOnClickListener(null);
    backClickView = null;
    searchClickView.setOnClickListener(null);
    searchClickView = null;
    restClickView.setOnClickListener(null);
    restClickView = null;
  }
}
