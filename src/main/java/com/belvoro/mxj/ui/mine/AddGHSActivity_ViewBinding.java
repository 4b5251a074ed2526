/*
 * Wires AddGHSActivity's two text fields and its save button to the views of a given root, and
 * undoes that wiring on unbind. The one-argument constructor uses the window's decor view as the
 * root. The save button calls onViewClicked through ButterKnife's debouncing listener.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class AddGHSActivity_ViewBinding implements Unbinder {
    private AddGHSActivity target;

    private View saveButton;

    public AddGHSActivity_ViewBinding(AddGHSActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddGHSActivity_ViewBinding(final AddGHSActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if a view id is missing or of another type, so a layout
        // change fails at bind time.
        target.etaddghsName = Utils.findRequiredViewAsType(source, R.id.et_addghs_name, "field 'etaddghsName'", EditText.class);
        target.etaddghsPhone = Utils.findRequiredViewAsType(source, R.id.et_addghs_phone, "field 'etaddghsPhone'", EditText.class);
        View view;
        view = Utils.findRequiredView(source, R.id.btn_addghs_save, "method 'onViewClicked'");
        saveButton = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AddGHSActivity target = this.target;
        // A second unbind throws instead of passing silently; target is cleared right after so
        // that this check works.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etaddghsName = null;
        target.etaddghsPhone = null;

        // The kept button reference lets its listener be removed so it no longer holds the
        // activity.
        saveButton.setOnClickListener(null);
        saveButton = null;
    }
}
