/*
 * Wires the two views of a Bluetooth list row into BluetAdapter.ViewHolder and later releases
 * them: the constructor looks them up from the row's root view, and unbind sets them back to null.
 */
package com.belvoro.mxj.printxp;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

/**
 * 绑定
 */

public class BluetAdapter$ViewHolder_ViewBinding implements Unbinder
{
    private BluetAdapter.ViewHolder target;

    public BluetAdapter$ViewHolder_ViewBinding(BluetAdapter.ViewHolder target, View source)
    {
        this.target = target;

        target.tvBluetooth = Utils.findRequiredViewAsType(source, R.id.tv_bluetooth, "field 'tvBluetooth'", TextView.class);
        target.llayoutBluetooth = Utils.findRequiredViewAsType(source, R.id.llayout_bluetooth, "field 'llayoutBluetooth'", LinearLayout.class);
    }

    @Override
    public void unbind()
    {
        BluetAdapter.ViewHolder target = this.target;
        // A second unbind call finds the target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvBluetooth = null;
        target.llayoutBluetooth = null;
    }
}
