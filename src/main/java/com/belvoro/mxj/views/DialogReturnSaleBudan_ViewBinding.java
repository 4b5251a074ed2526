/*
 * Fills the four view fields of DialogReturnSaleBudan from the inflated layout when
 * ButterKnife.bind is called, and nulls them on unbind. Each lookup is required, so a missing id
 * or a view of the wrong type throws at bind time, with the field name in the message.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogReturnSaleBudan_ViewBinding implements Unbinder {
    private DialogReturnSaleBudan target;

    @UiThread
    public DialogReturnSaleBudan_ViewBinding(DialogReturnSaleBudan target, View source) {
        this.target = target;

        target.ivBdClose = Utils.findRequiredViewAsType(source, R.id.iv_bd_close, "field 'ivBdClose'", ImageView.class);
        target.rvBd = Utils.findRequiredViewAsType(source, R.id.rv_bd, "field 'rvBd'", MaxHeightRecyclerView.class);
        target.tvBdConfirm = Utils.findRequiredViewAsType(source, R.id.tv_bd_confirm, "field 'tvBdConfirm'", TextView.class);
        target.tvBdDj = Utils.findRequiredViewAsType(source, R.id.tv_bd_dj, "field 'tvBdDj'", TextView.class);
    }

    @Override
    public void unbind() {
        DialogReturnSaleBudan target = this.target;
        // unbind can run only once. The target reference is cleared before the fields, so a second
        // call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivBdClose = null;
        target.rvBd = null;
        target.tvBdConfirm = null;
        target.tvBdDj = null;
    }
}
