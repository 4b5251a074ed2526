/*
 * Finds THStatisticsDetailsActivity's view fields by id under a root view, casts them to their
 * field types, and nulls them again in unbind.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class THStatisticsDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind runs; a null value afterwards marks the bindings as cleared.
   */
  private THStatisticsDetailsActivity target;

  @UiThread
  public THStatisticsDetailsActivity_ViewBinding(THStatisticsDetailsActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's layout can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public THStatisticsDetailsActivity_ViewBinding(THStatisticsDetailsActivity target, View source) {
    this.target = target;

    // Each lookup finds the id under source and casts it to the field type. ButterKnife throws if
    // a required view is missing, and the quoted text names the field in that message.
    target.ivThtjxqChl = Utils.findRequiredViewAsType(source, R.id.iv_thtjxq_chl, "field 'ivThtjxqChl'", ImageView.class);
    target.llThtjxqChl = Utils.findRequiredViewAsType(source, R.id.ll_thtjxq_chl, "field 'llThtjxqChl'", LinearLayout.class);
    target.ivThtjxqPjdj = Utils.findRequiredViewAsType(source, R.id.iv_thtjxq_pjdj, "field 'ivThtjxqPjdj'", ImageView.class);
    target.llThtjxqPjdj = Utils.findRequiredViewAsType(source, R.id.ll_thtjxq_pjdj, "field 'llThtjxqPjdj'", LinearLayout.class);
    target.ivThtjxqZje = Utils.findRequiredViewAsType(source, R.id.iv_thtjxq_zje, "field 'ivThtjxqZje'", ImageView.class);
    target.llThtjxqZje = Utils.findRequiredViewAsType(source, R.id.ll_thtjxq_zje, "field 'llThtjxqZje'", LinearLayout.class);
    target.rvSpxstjXq = Utils.findRequiredViewAsType(source, R.id.rv_spxstj_xq, "field 'rvSpxstjXq'", RecyclerView.class);
    target.srlSpxstjXq = Utils.findRequiredViewAsType(source, R.id.srl_spxstj_xq, "field 'srlSpxstjXq'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    THStatisticsDetailsActivity target = this.target;
    // A second unbind throws here instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the activity's view fields are null, so any later callback that touches them
    // needs a null check, as the refresh callbacks have.
    target.ivThtjxqChl = null;
    target.llThtjxqChl = null;
    target.ivThtjxqPjdj = null;
    target.llThtjxqPjdj = null;
    target.ivThtjxqZje = null;
    target.llThtjxqZje = null;
    target.rvSpxstjXq = null;
    target.srlSpxstjXq = null;
  }
}
