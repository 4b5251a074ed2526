/*
 * Finds the activity's list and container views by id, either in its decor view or in a given root
 * view, and stores them in its fields. unbind clears them once.
 */
package com.belvoro.mxj.ui.printtemplate;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class PrintTemplateFieldSettingActivity_ViewBinding implements Unbinder {
    private PrintTemplateFieldSettingActivity target;

    public PrintTemplateFieldSettingActivity_ViewBinding(PrintTemplateFieldSettingActivity target) {
        // Without a root view, binding searches the whole window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public PrintTemplateFieldSettingActivity_ViewBinding(PrintTemplateFieldSettingActivity target, View source) {
        this.target = target;

        target.rvZdydyZdset = Utils.findRequiredViewAsType(source, R.id.rv_zdydy_zdset, "field 'rvZdydyZdset'", RecyclerView.class);
        target.llZdydyZdset = Utils.findRequiredViewAsType(source, R.id.ll_zdydy_zdset, "field 'llZdydyZdset'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        PrintTemplateFieldSettingActivity target = this.target;
        // The target is nulled on the first unbind, so a second call throws instead of clearing
        // fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvZdydyZdset = null;
        target.llZdydyZdset = null;
    }
}
