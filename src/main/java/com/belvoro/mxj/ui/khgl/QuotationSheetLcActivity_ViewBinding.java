/*
 * Fills the four view fields of QuotationSheetLcActivity by id, looking them up in a given root
 * view or in the activity window's decor view, and sets them back to null on unbind. Each lookup
 * is required and typed, so a missing id or a wrong view class fails during binding rather than on
 * first use.
 */
package com.belvoro.mxj.ui.khgl;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class QuotationSheetLcActivity_ViewBinding implements Unbinder {
  private QuotationSheetLcActivity target;

  public QuotationSheetLcActivity_ViewBinding(QuotationSheetLcActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuotationSheetLcActivity_ViewBinding(QuotationSheetLcActivity target, View source) {
    this.target = target;

    target.llBjbTop = Utils.findRequiredViewAsType(source, R.id.ll_bjb_top, "field 'llBjbTop'", LinearLayout.class);
    target.rvBjb = Utils.findRequiredViewAsType(source, R.id.rv_bjb, "field 'rvBjb'", RecyclerView.class);
    target.srlBjb = Utils.findRequiredViewAsType(source, R.id.srl_bjb, "field 'srlBjb'", SmartRefreshLayout.class);
    target.llBjbBtns = Utils.findRequiredViewAsType(source, R.id.ll_bjb_btns, "field 'llBjbBtns'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    QuotationSheetLcActivity target = this.target;
    // unbind works once; the first call clears target, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llBjbTop = null;
    target.rvBjb = null;
    target.srlBjb = null;
    target.llBjbBtns = null;
  }
}
