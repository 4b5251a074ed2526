/*
 * Binds the views of a DialogCommonGoodsG to its fields and clears them again. The constructor
 * looks up each view by resource ID under the source root and casts it to the field's type.
 * Utils.findRequiredViewAsType throws if an ID is absent or the view has another type, so a layout
 * that lacks one of these views fails when the binding is built, not on first use. unbind may run
 * only once; after it, the dialog's fields no longer hold these views.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DialogCommonGoodsG_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind; a null here is the only sign that the bindings
   * were already cleared.
   */
  private DialogCommonGoodsG target;

  @UiThread
  public DialogCommonGoodsG_ViewBinding(DialogCommonGoodsG target, View source) {
    this.target = target;

    // The quoted string only names the field in the exception message when the lookup or cast
    // fails.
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
  @CallSuper
  public void unbind() {
    DialogCommonGoodsG target = this.target;
    // A second unbind finds null and throws, rather than silently nulling fields that may already
    // have been reassigned.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field stops the dialog from keeping these views reachable through them.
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
