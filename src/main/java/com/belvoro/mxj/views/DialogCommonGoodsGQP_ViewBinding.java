/*
 * Connects DialogCommonGoodsGQP's annotated view fields to the views of a given layout and
 * disconnects them again. The constructor looks up each id in source as a required view of the
 * stated type and stores it on the target; unbind nulls the same fields and works only once.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DialogCommonGoodsGQP_ViewBinding implements Unbinder {
  private DialogCommonGoodsGQP target;

  /**
   * A lookup fails if its id is missing from source, and the quoted field name identifies which
   * binding failed.
   */
  public DialogCommonGoodsGQP_ViewBinding(DialogCommonGoodsGQP target, View source) {
    this.target = target;

    target.ivDialogBdaddSsspClose = Utils.findRequiredViewAsType(source, R.id.iv_dialog_bdadd_cycp_close, "field 'ivDialogBdaddSsspClose'", ImageView.class);
    target.etDialogBdaddSssp = Utils.findRequiredViewAsType(source, R.id.et_dialog_bdadd_cycp, "field 'etDialogBdaddSssp'", EditText.class);
    target.rvDialogBdaddSsspFl = Utils.findRequiredViewAsType(source, R.id.rv_dialog_bdadd_cycp_fl, "field 'rvDialogBdaddSsspFl'", RecyclerView.class);
    target.rvDialogBdaddSssp = Utils.findRequiredViewAsType(source, R.id.rv_dialog_bdadd_cycp, "field 'rvDialogBdaddSssp'", RecyclerView.class);
    target.ivIncludeNoData = Utils.findRequiredViewAsType(source, R.id.iv_include_noData, "field 'ivIncludeNoData'", ImageView.class);
    target.srlDialogBdaddSssp = Utils.findRequiredViewAsType(source, R.id.srl_dialog_bdadd_cycp, "field 'srlDialogBdaddSssp'", SmartRefreshLayout.class);
    target.tvDialogBdaddCycpAdd = Utils.findRequiredViewAsType(source, R.id.tv_dialog_bdadd_cycp_add, "field 'tvDialogBdaddCycpAdd'", TextView.class);
    target.tvDialogBdaddCycpSearch = Utils.findRequiredViewAsType(source, R.id.tv_dialog_bdadd_cycp_search, "field 'tvDialogBdaddCycpSearch'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogCommonGoodsGQP target = this.target;
    // A second call throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first also drops this binding's own reference to the dialog before its
    // fields are nulled.
    this.target = null;

    target.ivDialogBdaddSsspClose = null;
    target.etDialogBdaddSssp = null;
    target.rvDialogBdaddSsspFl = null;
    target.rvDialogBdaddSssp = null;
    target.ivIncludeNoData = null;
    target.srlDialogBdaddSssp = null;
    target.tvDialogBdaddCycpAdd = null;
    target.tvDialogBdaddCycpSearch = null;
  }
}
