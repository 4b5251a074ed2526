/*
 * Fills the six view fields of DialogSetFloatingValue from its inflated layout and nulls them on
 * unbind. Each lookup is required and typed, so a missing id or a view of a different class throws
 * at bind time, naming the field. That includes the name row, which must be a LinearLayout. unbind
 * clears the target first, so it can run only once and a second call throws.
 * DialogSetFloatingValue reads none of these fields until binding has run.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogSetFloatingValue_ViewBinding implements Unbinder {
    private DialogSetFloatingValue target;

    @UiThread
    public DialogSetFloatingValue_ViewBinding(DialogSetFloatingValue target, View source) {
        this.target = target;

        target.ivSetfdzClose = Utils.findRequiredViewAsType(source, R.id.iv_setfdz_close, "field 'ivSetfdzClose'", ImageView.class);
        target.tvSetfdzStart = Utils.findRequiredViewAsType(source, R.id.tv_setfdz_start, "field 'tvSetfdzStart'", TextView.class);
        target.etSetfdz = Utils.findRequiredViewAsType(source, R.id.et_setfdz, "field 'etSetfdz'", EditText.class);
        target.tvSetfdzConfirm = Utils.findRequiredViewAsType(source, R.id.tv_setfdz_confirm, "field 'tvSetfdzConfirm'", TextView.class);
        target.tvSetfdz = Utils.findRequiredViewAsType(source, R.id.tv_setfdz, "field 'tvSetfdz'", TextView.class);
        // The name row must be a LinearLayout, because the dialog hides it as a whole when no name
        // is given.
        target.llSetfdzName = Utils.findRequiredViewAsType(source, R.id.ll_setfdz_name, "field 'llSetfdzName'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DialogSetFloatingValue target = this.target;
        // Guards against a second unbind, which would otherwise null fields on a target that is
        // already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivSetfdzClose = null;
        target.tvSetfdzStart = null;
        target.etSetfdz = null;
        target.tvSetfdzConfirm = null;
        target.tvSetfdz = null;
        target.llSetfdzName = null;
    }
}
