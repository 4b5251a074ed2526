/*
 * Assigns the activity's list and container fields from the layout and clears them again on
 * unbind. The one-argument constructor searches the activity window's decor view, and the
 * two-argument one searches the given root view, requiring each id to be present with the expected
 * view type.
 */
package com.belvoro.mxj.ui.sharetemplate;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class ShareTemplateFieldSettingActivity_ViewBinding implements Unbinder {
    private ShareTemplateFieldSettingActivity target;

    public ShareTemplateFieldSettingActivity_ViewBinding(ShareTemplateFieldSettingActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ShareTemplateFieldSettingActivity_ViewBinding(ShareTemplateFieldSettingActivity target, View source) {
        this.target = target;

        target.rvZdydyZdset = Utils.findRequiredViewAsType(source, R.id.rv_zdydy_zdset, "field 'rvZdydyZdset'", RecyclerView.class);
        target.llZdydyZdset = Utils.findRequiredViewAsType(source, R.id.ll_zdydy_zdset, "field 'llZdydyZdset'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        ShareTemplateFieldSettingActivity target = this.target;
        // Because target is set to null below, a second unbind call fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvZdydyZdset = null;
        target.llZdydyZdset = null;
    }
}
