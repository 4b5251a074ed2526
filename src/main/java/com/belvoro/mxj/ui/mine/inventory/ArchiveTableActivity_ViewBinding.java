/*
 * Fills ArchiveTableActivity's view fields from a root view and sends clicks on the start-date,
 * end-date and search views to its single onClick, which switches on the view id. Each clickable
 * view is kept in its own field so that unbind can remove its listener and then null the
 * activity's fields.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ArchiveTableActivity_ViewBinding implements Unbinder {
    private ArchiveTableActivity target;
    private View startClickView;
    private View endClickView;
    private View searchClickView;

    public ArchiveTableActivity_ViewBinding(ArchiveTableActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ArchiveTableActivity_ViewBinding(final ArchiveTableActivity target, View source) {
        this.target = target;

        // Each clickable view is found once and used for both its field and its listener; the
        // error message names both, so a missing id in the layout shows which binding failed.
        View view = Utils.findRequiredView(source, R.id.tv_archivetable_start, "field 'tvStart' and method 'onClick'");
        target.tvStart = Utils.castView(view, R.id.tv_archivetable_start, "field 'tvStart'", TextView.class);
        startClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Same pattern as above for the end-date view.
        View view1 = Utils.findRequiredView(source, R.id.tv_archivetable_end, "field 'tvEnd' and method 'onClick'");
        target.tvEnd = Utils.castView(view1, R.id.tv_archivetable_end, "field 'tvEnd'", TextView.class);
        endClickView = view1;
        view1.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        View view2 = Utils.findRequiredView(source, R.id.tv_archivetable_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(view2, R.id.tv_archivetable_search, "field 'tvSearch'", TextView.class);
        searchClickView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // The list and the refresh layout only need to be bound to fields; no listener is attached
        // to them here.
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_archivetable, "field 'rv'", RecyclerView.class);
        target.srl = Utils.findRequiredViewAsType(source, R.id.srl_archivetable, "field 'srl'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        ArchiveTableActivity target = this.target;
        // A second call to unbind throws, because the first one sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvStart = null;
        target.tvEnd = null;
        target.tvSearch = null;
        target.rv = null;
        target.srl = null;

        // Listeners are removed before the references are dropped, so the views no longer call
        // into the activity.
        startClickView.setOnClickListener(null);
        startClickView = null;
        endClickView.setOnClickListener(null);
        endClickView = null;
        searchClickView.setOnClickListener(null);
        searchClickView = null;
    }
}
