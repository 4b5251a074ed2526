/*
 * Binds a SortingAccountActivity to its layout by setting its list, refresh layout and add text
 * view, and wires the add view's clicks to the activity's no-argument onClick(). unbind clears
 * those fields and that listener once.
 */
package com.belvoro.mxj.ui.mine;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class SortingAccountActivity_ViewBinding implements Unbinder {
    private SortingAccountActivity target;
    private View view7f0a0a0e;

    /**
     * Uses the window's decor view as the root, so the activity's content must be set before this
     * runs.
     */
    public SortingAccountActivity_ViewBinding(SortingAccountActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * A missing id or a view of the wrong class throws IllegalStateException, so after
     * construction all three fields and view7f0a0a0e are non-null.
     */
    public SortingAccountActivity_ViewBinding(final SortingAccountActivity target, View source) {
        this.target = target;
        View view;

        target.rvSortingaccount = Utils.findRequiredViewAsType(source, R.id.rv_sortingaccount, "field 'rvSortingaccount'", RecyclerView.class);
        target.srlSortingaccount = Utils.findRequiredViewAsType(source, R.id.srl_sortingaccount, "field 'srlSortingaccount'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_add_sortingaccount, "field 'tvAddSortingaccount' and method 'onClick'");
        target.tvAddSortingaccount = Utils.castView(view, R.id.tv_add_sortingaccount, "field 'tvAddSortingaccount'", TextView.class);
        view7f0a0a0e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view p0 is not passed on because the target method takes no
                // arguments.
                target.onClick();
            }
        });
    }

    @Override
    public void unbind() {
        // Nulling this.target first makes any later call throw instead of clearing a second time.
        SortingAccountActivity target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.rvSortingaccount = null;
        target.srlSortingaccount = null;
        target.tvAddSortingaccount = null;

        // Removing the listener drops the activity reference captured by the anonymous class.
        view7f0a0a0e.setOnClickListener(null);
        view7f0a0a0e = null;
    }
}
