/*
 * Fills the list and title fields of a DialogGoodsType from its inflated layout by resource id,
 * and throws if either view is missing. unbind clears both fields, and a second unbind throws.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogGoodsType_ViewBinding implements Unbinder {
    private DialogGoodsType target;

    public DialogGoodsType_ViewBinding(DialogGoodsType target, View source) {
        this.target = target;

        // These lookups are independent, so their order relative to the field declarations does
        // not matter.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_goodstype, "field 'rv'", RecyclerView.class);
        target.tvDialogTitle = Utils.findRequiredViewAsType(source, R.id.tv_dialog_title, "field 'tvDialogTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        DialogGoodsType target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
        target.tvDialogTitle = null;
    }
}
