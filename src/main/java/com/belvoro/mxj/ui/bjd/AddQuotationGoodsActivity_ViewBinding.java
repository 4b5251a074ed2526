/*
 * Connects AddQuotationGoodsActivity's annotated fields and save handler to the views in its
 * layout, and undoes that wiring on unbind. The constructors look up each view by id and fail if
 * any view is missing. unbind clears the fields and the click listener so the activity no longer
 * holds the views.
 */
package com.belvoro.mxj.ui.bjd;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class AddQuotationGoodsActivity_ViewBinding implements Unbinder {
    private AddQuotationGoodsActivity target;

    private View view2131361924;

    public AddQuotationGoodsActivity_ViewBinding(AddQuotationGoodsActivity target) {
        // Without an explicit root, views are looked up from the window's decor view, so the
        // layout must already be in place when binding runs.
        this(target, target.getWindow().getDecorView());
    }

    public AddQuotationGoodsActivity_ViewBinding(final AddQuotationGoodsActivity target, View source) {
        this.target = target;

        View view;
        target.etBjdAddgoodsName = Utils.findRequiredViewAsType(source, R.id.et_bjd_addgoods_name, "field 'etBjdAddgoodsName'", EditText.class);
        target.etBjdAddgoodsPrice = Utils.findRequiredViewAsType(source, R.id.et_bjd_addgoods_price, "field 'etBjdAddgoodsPrice'", EditText.class);
        target.etBjdAddgoodsUnit = Utils.findRequiredViewAsType(source, R.id.et_bjd_addgoods_unit, "field 'etBjdAddgoodsUnit'", EditText.class);
        target.etBjdAddgoodsSort = Utils.findRequiredViewAsType(source, R.id.et_bjd_addgoods_sort, "field 'etBjdAddgoodsSort'", EditText.class);
        view = Utils.findRequiredView(source, R.id.btn_bjd_addgoods_save, "method 'onViewClicked'");
        view2131361924 = view;
        // Clicks pass through DebouncingOnClickListener before reaching onViewClicked, which then
        // applies its own fast-click check.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        AddQuotationGoodsActivity target = this.target;
        // A second unbind throws instead of passing silently, because target is set to null on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etBjdAddgoodsName = null;
        target.etBjdAddgoodsPrice = null;
        target.etBjdAddgoodsUnit = null;
        target.etBjdAddgoodsSort = null;

        view2131361924.setOnClickListener(null);
        view2131361924 = null;
    }
}
