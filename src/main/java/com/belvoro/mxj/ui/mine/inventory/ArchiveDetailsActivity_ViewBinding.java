/*
 * Fills ArchiveDetailsActivity's view fields from a root view and sends clicks on the search view
 * to its onClick; unbind undoes both.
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

public class ArchiveDetailsActivity_ViewBinding implements Unbinder {
    private ArchiveDetailsActivity target;
    private View searchClickView;

    public ArchiveDetailsActivity_ViewBinding(ArchiveDetailsActivity target) {
        // When no root view is given, the activity's window decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    public ArchiveDetailsActivity_ViewBinding(final ArchiveDetailsActivity target, View source) {
        this.target = target;

        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_archive_details_date, "field 'tvDate'", TextView.class);
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_archive_details_search, "field 'etSearch'", EditText.class);
        // One lookup serves both the tvSearch field and the click handler, and the view is kept in
        // searchClickView so unbind can remove the listener.
        View view = Utils.findRequiredView(source, R.id.tv_archive_details_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(view, R.id.tv_archive_details_search, "field 'tvSearch'", TextView.class);
        searchClickView = view;
        // The debouncing wrapper passes each accepted click on to the activity's onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvarchive_details = Utils.findRequiredViewAsType(source, R.id.rv_archive_details, "field 'rvarchive_details'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        ArchiveDetailsActivity target = this.target;
        // A second call to unbind throws, because the first one sets target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.tvDate = null;
        target.etSearch = null;
        target.tvSearch = null;
        target.rvarchive_details = null;

        searchClickView.setOnClickListener(null);
        searchClickView = null;
    }
}
