/*
 * Fills six view fields of a DialogListBottom from its inflated content view through Butter Knife,
 * without attaching any listeners. unbind nulls the same fields and can run only once.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogListBottom_ViewBinding implements Unbinder {
  private DialogListBottom target;

  /**
   * Each lookup throws IllegalStateException, naming the field, when the id is missing from source
   * or the view has a different class.
   */
  public DialogListBottom_ViewBinding(DialogListBottom target, View source) {
    this.target = target;

    target.tvDialogListBottom = Utils.findRequiredViewAsType(source, R.id.tv_dialogListBottom, "field 'tvDialogListBottom'", TextView.class);
    target.rvDialogListBottom = Utils.findRequiredViewAsType(source, R.id.rv_dialogListBottom, "field 'rvDialogListBottom'", RecyclerView.class);
    target.tvDialogListBottomAdd = Utils.findRequiredViewAsType(source, R.id.tv_dialogListBottom_add, "field 'tvDialogListBottomAdd'", TextView.class);
    target.tvDialogListBottomZheng = Utils.findRequiredViewAsType(source, R.id.tv_dialogListBottom_zheng, "field 'tvDialogListBottomZheng'", TextView.class);
    target.tvDialogListBottomDao = Utils.findRequiredViewAsType(source, R.id.tv_dialogListBottom_dao, "field 'tvDialogListBottomDao'", TextView.class);
    target.llDialogListBottomSort = Utils.findRequiredViewAsType(source, R.id.ll_dialogListBottom_sort, "field 'llDialogListBottomSort'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogListBottom target = this.target;
    // Throws on a second call, because the first call set target to null right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvDialogListBottom = null;
    target.rvDialogListBottom = null;
    target.tvDialogListBottomAdd = null;
    target.tvDialogListBottomZheng = null;
    target.tvDialogListBottomDao = null;
    target.llDialogListBottomSort = null;
  }
}
