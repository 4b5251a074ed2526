/*
 * Finds the RecyclerView with id rv_shiyong_customer in the activity's decor view, or in a given
 * root view, and stores it in the activity's rv field. unbind clears that field and the stored
 * target, so a second call to unbind throws IllegalStateException.
 */
package com.belvoro.mxj.ui.xdltj;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class ShiYongCustomerActivity_ViewBinding implements Unbinder {
    private ShiYongCustomerActivity target;

    public ShiYongCustomerActivity_ViewBinding(ShiYongCustomerActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShiYongCustomerActivity_ViewBinding(ShiYongCustomerActivity target, View source) {
        this.target = target;

        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_shiyong_customer, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ShiYongCustomerActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rv = null;
    }
}
