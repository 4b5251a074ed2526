/*
 * Looks up SupplierBillPayActivity's views by resource id under a root view and stores them in its
 * package-visible fields. The back and pay buttons are routed to the activity's single onClick,
 * which tells them apart by view id. Both clickable views are also kept here so that unbind can
 * remove their listeners. unbind then clears every bound field and may be called only once.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class SupplierBillPayActivity_ViewBinding implements Unbinder {
    private SupplierBillPayActivity target;
    private View ibtnSupplierbillpayBackView;
    private View tvSupplierbillpayPayView;

    /**
     * Uses the window's decor view as the root for every lookup.
     */
    public SupplierBillPayActivity_ViewBinding(SupplierBillPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public SupplierBillPayActivity_ViewBinding(final SupplierBillPayActivity target, View source) {
        this.target = target;
        View view;
        // findRequiredView fails with the given description if the id is absent under the root,
        // and castView then checks that the view has the expected type.
        view = Utils.findRequiredView(source, R.id.ibtn_supplierbillpay_back, "field 'ibtnSupplierbillpayBack' and method 'onClick'");
        target.ibtnSupplierbillpayBack = Utils.castView(view, R.id.ibtn_supplierbillpay_back, "field 'ibtnSupplierbillpayBack'", ImageButton.class);
        ibtnSupplierbillpayBackView = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the next frame and
        // passes each accepted click to doClick, which hands the view to target.onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_supplierbillpay_pay, "field 'tvSupplierbillpayPay' and method 'onClick'");
        target.tvSupplierbillpayPay = Utils.castView(view, R.id.tv_supplierbillpay_pay, "field 'tvSupplierbillpayPay'", TextView.class);
        tvSupplierbillpayPayView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // These views have no click handler, so each one is looked up and cast in a single call.
        target.rvSupplierbillpayTypes = Utils.findRequiredViewAsType(source, R.id.rv_supplierbillpay_types, "field 'rvSupplierbillpayTypes'", RecyclerView.class);
        target.tvSupplierbillpayPaymoney = Utils.findRequiredViewAsType(source, R.id.tv_supplierbillpay_paymoney, "field 'tvSupplierbillpayPaymoney'", TextView.class);
        target.scllSupplierbillpay = Utils.findRequiredViewAsType(source, R.id.scll_supplierbillpay, "field 'scllSupplierbillpay'", ScrollView.class);
        target.tvSupplierbillpayQiankuan = Utils.findRequiredViewAsType(source, R.id.tv_supplierbillpay_qiankuan, "field 'tvSupplierbillpayQiankuan'", TextView.class);
        target.etSupplierbillpayYhmoney = Utils.findRequiredViewAsType(source, R.id.et_supplierbillpay_yhmoney, "field 'etSupplierbillpayYhmoney'", EditText.class);
        target.etSupplierbillpayMoney = Utils.findRequiredViewAsType(source, R.id.et_supplierbillpay_money, "field 'etSupplierbillpayMoney'", EditText.class);
    }

    @Override
    public void unbind() {
        SupplierBillPayActivity target = this.target;
        // target also serves as the bound flag: a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ibtnSupplierbillpayBack = null;
        target.tvSupplierbillpayPay = null;
        target.rvSupplierbillpayTypes = null;
        target.tvSupplierbillpayPaymoney = null;
        target.scllSupplierbillpay = null;
        target.tvSupplierbillpayQiankuan = null;
        target.etSupplierbillpayYhmoney = null;
        target.etSupplierbillpayMoney = null;
        // Listeners are cleared through the views kept here, because the activity's own fields
        // were already set to null above.
        ibtnSupplierbillpayBackView.setOnClickListener(null);
        ibtnSupplierbillpayBackView = null;
        tvSupplierbillpayPayView.setOnClickListener(null);
        tvSupplierbillpayPayView = null;
    }
}
