/*
 * Wires RealOfferDetailsActivity's date label, search box, search button and list to views under a
 * root, and routes debounced search-button clicks to the activity's onClick. Every lookup is
 * required, so the layout must already hold these ids. unbind clears the same fields and the
 * listener, and may run only once.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class RealOfferDetailsActivity_ViewBinding implements Unbinder {
    private RealOfferDetailsActivity target;
    /**
     * Kept so unbind can detach the listener from the exact view it was set on.
     */
    private View tvSearchView;

    public RealOfferDetailsActivity_ViewBinding(RealOfferDetailsActivity target) {
        // Without an explicit root, views are looked up under the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    public RealOfferDetailsActivity_ViewBinding(final RealOfferDetailsActivity target, View source) {
        this.target = target;

        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_realoffer_details_date, "field 'tvDate'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_realoffer_details_search, "field 'etSearch'", EditText.class);
        // Found once as a plain View so one instance serves both the field cast and the listener.
        View view = Utils.findRequiredView(source, R.id.tv_realoffer_details_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(view, R.id.tv_realoffer_details_search, "field 'tvSearch'", TextView.class);
        tvSearchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.rvrealoffer_details = Utils.findRequiredViewAsType(source, R.id.rv_realoffer_details, "field 'rvrealoffer_details'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        RealOfferDetailsActivity target = this.target;
        // The first unbind nulls target, so a second call throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvDate = null;
        target.etSearch = null;
        target.tvSearch = null;
        target.rvrealoffer_details = null;

        tvSearchView.setOnClickListener(null);
        tvSearchView = null;
    }
}
