/*
 * Binds AddSupplierGoodsActivity's supplier field, product and unit inputs and save text to views
 * under a root, and releases them on unbind. The supplier field and the save text are both fields
 * and click targets. Each is found once, cast to TextView and given a debouncing listener that
 * calls onViewClicked with the tapped view. That method tells the two apart by id.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class AddSupplierGoodsActivity_ViewBinding implements Unbinder {
    private AddSupplierGoodsActivity target;

    /**
     * Kept only so unbind can remove the listeners placed on these two views.
     */
    private View etNameView;
    private View tvSaveView;

    public AddSupplierGoodsActivity_ViewBinding(AddSupplierGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public AddSupplierGoodsActivity_ViewBinding(final AddSupplierGoodsActivity target, View source) {
        this.target = target;

        View view;
        // One lookup serves both the field and the click handler; castView throws if the view is
        // not a TextView.
        view = Utils.findRequiredView(source, R.id.et_name_suppliergoods, "field 'etName' and method 'onViewClicked'");
        target.etName = Utils.castView(view, R.id.et_name_suppliergoods, "field 'etName'", TextView.class);
        etNameView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etProduct = Utils.findRequiredViewAsType(source, R.id.et_product_suppliergoods, "field 'etProduct'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_save_suppliergoods, "field 'tvSave' and method 'onViewClicked'");
        target.tvSave = Utils.castView(view, R.id.tv_save_suppliergoods, "field 'tvSave'", TextView.class);
        tvSaveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_unit_suppliergoods, "field 'etUnit'", EditText.class);
    }

    @Override
    public void unbind() {
        AddSupplierGoodsActivity target = this.target;
        // Throws on a second unbind; nulling target afterwards is what makes the check work.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etName = null;
        target.etProduct = null;
        target.tvSave = null;
        target.etUnit = null;

        // Clearing listeners drops the anonymous classes that hold the activity.
        etNameView.setOnClickListener(null);
        etNameView = null;
        tvSaveView.setOnClickListener(null);
        tvSaveView = null;
    }
}
