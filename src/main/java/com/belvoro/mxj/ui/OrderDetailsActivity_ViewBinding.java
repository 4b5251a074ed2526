/*
 * Connects OrderDetailsActivity's annotated fields and click handler to views under a root view.
 * The constructor looks up each id, casts the view to its field's type and stores it on the
 * activity. It also attaches debouncing listeners to the print and settle views, and both forward
 * to onViewClicked. unbind reverses this by nulling every field and detaching both listeners, and
 * it may run only once per binding.
 */
package com.belvoro.mxj.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class OrderDetailsActivity_ViewBinding implements Unbinder {
    private OrderDetailsActivity target;

    /**
     * Held only so that unbind can remove the click listeners it attached.
     */
    private View view7f0a0f58;
    private View view7f0a0f56;

    public OrderDetailsActivity_ViewBinding(OrderDetailsActivity target) {
        // Searches from the window's decor view, so it must be called after the activity has set
        // its content view; otherwise the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public OrderDetailsActivity_ViewBinding(final OrderDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has another type. The
        // quoted field name appears in that error message.
        target.tvShanghangName = Utils.findRequiredViewAsType(source, R.id.tv_shanghangname_order_details, "field 'tvShanghangName'", TextView.class);
        target.tvKehuName = Utils.findRequiredViewAsType(source, R.id.tv_kehuname_order_details, "field 'tvKehuName'", TextView.class);
        target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number_order_details, "field 'tvNumber'", TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_order_details, "field 'tvTime'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_order_details, "field 'tvStatus'", TextView.class);
        target.tvDingdanPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_details_dingdanPrice, "field 'tvDingdanPrice'", TextView.class);
        target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_details_goodsPrice, "field 'tvGoodsPrice'", TextView.class);
        target.tvOverPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_details_overPrice, "field 'tvOverPrice'", TextView.class);
        target.tvYouhuiPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_details_youhuiPrice, "field 'tvYouhuiPrice'", TextView.class);
        target.tvYishouPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_details_yishouPrice, "field 'tvYishouPrice'", TextView.class);
        target.tvShengyuPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_details_shengyuPrice, "field 'tvShengyuPrice'", TextView.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_order_details, "field 'rv'", RecyclerView.class);
        target.rvYawuxq = Utils.findRequiredViewAsType(source, R.id.rv_yawuxq, "field 'rvYawuxq'", RecyclerView.class);
        // Found as a plain View first because the same view is both stored in tvPrint and given
        // the click listener.
        view = Utils.findRequiredView(source, R.id.tv_order_details_print, "field 'tvPrint' and method 'onViewClicked'");
        target.tvPrint = Utils.castView(view, R.id.tv_order_details_print, "field 'tvPrint'", TextView.class);
        view7f0a0f58 = view;
        // DebouncingOnClickListener drops repeated clicks that arrive in quick succession;
        // onViewClicked adds its own isFastClick check on top.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // Both views share one handler, and onViewClicked tells them apart by switching on
                // getId.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_details_jiezhang, "field 'tvJiezhang' and method 'onViewClicked'");
        target.tvJiezhang = Utils.castView(view, R.id.tv_order_details_jiezhang, "field 'tvJiezhang'", TextView.class);
        view7f0a0f56 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // target is copied and cleared before any other work, so a second unbind call throws
        // instead of nulling fields twice.
        OrderDetailsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping these references stops the activity from holding views after unbinding.
        target.tvShanghangName = null;
        target.tvKehuName = null;
        target.tvNumber = null;
        target.tvTime = null;
        target.tvStatus = null;
        target.tvDingdanPrice = null;
        target.tvGoodsPrice = null;
        target.tvOverPrice = null;
        target.tvYouhuiPrice = null;
        target.tvYishouPrice = null;
        target.tvShengyuPrice = null;
        target.rv = null;
        target.rvYawuxq = null;
        target.tvPrint = null;
        target.tvJiezhang = null;

        // Detaching the listeners removes their captured reference to the activity.
        view7f0a0f58.setOnClickListener(null);
        view7f0a0f58 = null;
        view7f0a0f56.setOnClickListener(null);
        view7f0a0f56 = null;
    }
}
