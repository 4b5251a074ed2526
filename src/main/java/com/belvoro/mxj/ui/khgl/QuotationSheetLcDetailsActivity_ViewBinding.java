/*
 * Fills the six view fields of QuotationSheetLcDetailsActivity by id, either from a given root
 * view or from the activity window's decor view, and sets them to null on unbind. Every lookup is
 * required and checked against the expected class, so a layout without one of these ids, or with a
 * different view type behind one, fails while binding. The target reference is held only until
 * unbind.
 */
package com.belvoro.mxj.ui.khgl;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class QuotationSheetLcDetailsActivity_ViewBinding implements Unbinder {
  private QuotationSheetLcDetailsActivity target;

  public QuotationSheetLcDetailsActivity_ViewBinding(QuotationSheetLcDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuotationSheetLcDetailsActivity_ViewBinding(QuotationSheetLcDetailsActivity target,
      View source) {
    this.target = target;

    target.etBjbDetailsBjbname = Utils.findRequiredViewAsType(source, R.id.et_bjb_details_bjbname, "field 'etBjbDetailsBjbname'", TextView.class);
    target.chbBjbDetailsIslimit = Utils.findRequiredViewAsType(source, R.id.chb_bjb_details_islimit, "field 'chbBjbDetailsIslimit'", ImageView.class);
    target.tvBjbDetailsStart = Utils.findRequiredViewAsType(source, R.id.tv_bjb_details_start, "field 'tvBjbDetailsStart'", TextView.class);
    target.tvBjbDetailsEnd = Utils.findRequiredViewAsType(source, R.id.tv_bjb_details_end, "field 'tvBjbDetailsEnd'", TextView.class);
    target.rvBjbDetailsKh = Utils.findRequiredViewAsType(source, R.id.rv_bjb_details_kh, "field 'rvBjbDetailsKh'", RecyclerView.class);
    target.rvBjbDetailsGoods = Utils.findRequiredViewAsType(source, R.id.rv_bjb_details_goods, "field 'rvBjbDetailsGoods'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    QuotationSheetLcDetailsActivity target = this.target;
    // Clearing target first makes unbind one-shot; a repeated call throws instead of nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etBjbDetailsBjbname = null;
    target.chbBjbDetailsIslimit = null;
    target.tvBjbDetailsStart = null;
    target.tvBjbDetailsEnd = null;
    target.rvBjbDetailsKh = null;
    target.rvBjbDetailsGoods = null;
  }
}
