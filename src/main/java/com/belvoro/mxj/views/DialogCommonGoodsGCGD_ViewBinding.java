/*
 * Binds and releases the eight view fields of DialogCommonGoodsGCGD. The constructor looks up each
 * id in the inflated view and casts it to the field's type, and unbind sets all of them back to
 * null.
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

public class DialogCommonGoodsGCGD_ViewBinding implements Unbinder {
  private DialogCommonGoodsGCGD target;

  public DialogCommonGoodsGCGD_ViewBinding(DialogCommonGoodsGCGD target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, naming
    // the field in the message. A layout change therefore fails here at bind time rather than
    // later at first use.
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
    DialogCommonGoodsGCGD target = this.target;
    // A second unbind is an error. target is cleared before the fields, and after this the popup's
    // view fields are null and must not be used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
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
