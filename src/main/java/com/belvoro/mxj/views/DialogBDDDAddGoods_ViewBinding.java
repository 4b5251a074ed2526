/*
 * Binds eight views from the goods-quantity dialog layout into DialogBDDDAddGoods fields, then
 * nulls them on unbind. Every lookup happens in the constructor, so a missing or mistyped view
 * fails immediately. Unbind may run only once; a repeat call throws.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogBDDDAddGoods_ViewBinding implements Unbinder {
    /**
     * Null after unbind, which is what the repeat-call guard tests.
     */
    private DialogBDDDAddGoods target;

    public DialogBDDDAddGoods_ViewBinding(DialogBDDDAddGoods target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view is not of the stated
        // class. The quoted text appears only in that error.
        target.btnDialogBdddaddClose = Utils.findRequiredViewAsType(source, R.id.btn_dialog_bdddadd_close, "field 'btnDialogBdddaddClose'", TextView.class);
        target.tvDialogBdddaddSave = Utils.findRequiredViewAsType(source, R.id.tv_dialog_bdddadd_save, "field 'tvDialogBdddaddSave'", TextView.class);
        target.tvDialogBdddaddGoodsname = Utils.findRequiredViewAsType(source, R.id.tv_dialog_bdddadd_goodsname, "field 'tvDialogBdddaddGoodsname'", TextView.class);
        target.tvDialogBdddaddBztype = Utils.findRequiredViewAsType(source, R.id.tv_dialog_bdddadd_bztype, "field 'tvDialogBdddaddBztype'", TextView.class);
        target.etDialogBdddaddCount = Utils.findRequiredViewAsType(source, R.id.et_dialog_bdddadd_count, "field 'etDialogBdddaddCount'", EditText.class);
        target.tvDialogBdddaddUnit = Utils.findRequiredViewAsType(source, R.id.tv_dialog_bdddadd_unit, "field 'tvDialogBdddaddUnit'", TextView.class);
        target.llDialogBdddaddKeybord = Utils.findRequiredViewAsType(source, R.id.ll_dialog_bdddadd_keybord, "field 'llDialogBdddaddKeybord'", LinearLayout.class);
        target.tvDialogBdddaddTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_bdddadd_title, "field 'tvDialogBdddaddTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        DialogBDDDAddGoods target = this.target;
        // Rejects a second unbind so fields are not cleared on a dialog that may have been
        // rebound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.btnDialogBdddaddClose = null;
        target.tvDialogBdddaddSave = null;
        target.tvDialogBdddaddGoodsname = null;
        target.tvDialogBdddaddBztype = null;
        target.etDialogBdddaddCount = null;
        target.tvDialogBdddaddUnit = null;
        target.llDialogBdddaddKeybord = null;
        target.tvDialogBdddaddTitle = null;
    }
}
