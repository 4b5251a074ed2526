/*
 * Binds the inventory table screen's views into fields of an InventoryTableActivity and sends
 * their clicks to its onClick, then undoes both in unbind. The constructor looks up each id under
 * the source view, casts the result to the field's type and stores it on the target. For clickable
 * views it also keeps the view in a private field and installs a debouncing listener. unbind may
 * run once after construction: it nulls the target's fields and uses the kept views to detach
 * every listener it installed.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

/**
 * Keeps the nine clickable views itself because unbind needs them to remove listeners. The two
 * sort rows have no field on the activity, so these fields are the only references to them.
 */
public class InventoryTableActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind; a null value here is how a second unbind is
     * detected.
     */
    private InventoryTableActivity target;

    private View zeroView;
    private View categoryView;
    private View startView;
    private View endView;
    private View searchView;
    private View mergeView;
    private View fileView;
    private View sort1View;
    private View sort2View;

    /**
     * Uses the activity window's decor view as the search root, so every id below must be
     * somewhere in the activity's layout.
     */
    public InventoryTableActivity_ViewBinding(InventoryTableActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public InventoryTableActivity_ViewBinding(final InventoryTableActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent, and castView throws if the view is not of
        // the requested class. The quoted description names the field and method in those error
        // messages.
        view = Utils.findRequiredView(source, R.id.tv_inventorytable_zero, "field 'tvZero' and method 'onClick'");
        target.tvZero = Utils.castView(view, R.id.tv_inventorytable_zero, "field 'tvZero'", TextView.class);
        zeroView = view;
        // Every handler forwards to the same target.onClick, which tells sources apart by the
        // clicked view. The debouncing listener drops a click on any debounced view that arrives
        // before the re-enable posted by the previous click has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_inventorytable_category, "field 'tvCategory' and method 'onClick'");
        target.tvCategory = Utils.castView(view, R.id.tv_inventorytable_category, "field 'tvCategory'", TextView.class);
        categoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Views bound with findRequiredViewAsType do lookup and cast in one call; they get no
        // listener, so no private view field either.
        target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_inventorytable_search, "field 'etSearch'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_inventorytable_start, "field 'tvStart' and method 'onClick'");
        target.tvStart = Utils.castView(view, R.id.tv_inventorytable_start, "field 'tvStart'", TextView.class);
        startView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_inventorytable_end, "field 'tvEnd' and method 'onClick'");
        target.tvEnd = Utils.castView(view, R.id.tv_inventorytable_end, "field 'tvEnd'", TextView.class);
        endView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_inventorytable_search, "field 'tvSearch' and method 'onClick'");
        target.tvSearch = Utils.castView(view, R.id.tv_inventorytable_search, "field 'tvSearch'", TextView.class);
        searchView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvInventorytable = Utils.findRequiredViewAsType(source, R.id.rv_inventorytable, "field 'rvInventorytable'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.btn_inventorytable_merge, "field 'btnMerge' and method 'onClick'");
        target.btnMerge = Utils.castView(view, R.id.btn_inventorytable_merge, "field 'btnMerge'", Button.class);
        mergeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_inventorytable_file, "field 'btnFile' and method 'onClick'");
        target.btnFile = Utils.castView(view, R.id.btn_inventorytable_file, "field 'btnFile'", Button.class);
        fileView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.tvInventorytableSort = Utils.findRequiredViewAsType(source, R.id.tv_inventorytable_sort, "field 'tvInventorytableSort'", TextView.class);
        target.ivInventorytableSort1 = Utils.findRequiredViewAsType(source, R.id.iv_inventorytable_sort_1, "field 'ivInventorytableSort1'", ImageView.class);
        target.ivInventorytableSort2 = Utils.findRequiredViewAsType(source, R.id.iv_inventorytable_sort_2, "field 'ivInventorytableSort2'", ImageView.class);
        // The two sort rows are only click targets: the view is required but stored only in
        // sort1View and sort2View.
        view = Utils.findRequiredView(source, R.id.ll_inventorytable_sort_1, "method 'onClick'");
        sort1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_inventorytable_sort_2, "method 'onClick'");
        sort2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    /**
     * Clears the target first so a repeated call fails fast, then the activity's fields, then the
     * listeners, which breaks the link from each view back to the activity through the captured
     * target.
     */
    @Override
    public void unbind() {
        InventoryTableActivity target = this.target;
        // A second call throws IllegalStateException instead of doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvZero = null;
        target.tvCategory = null;
        target.etSearch = null;
        target.tvStart = null;
        target.tvEnd = null;
        target.tvSearch = null;
        target.rvInventorytable = null;
        target.btnMerge = null;
        target.btnFile = null;
        target.tvInventorytableSort = null;
        target.ivInventorytableSort1 = null;
        target.ivInventorytableSort2 = null;

        // No null checks are needed because the constructor either assigns every view field or
        // throws.
        zeroView.setOnClickListener(null);
        zeroView = null;
        categoryView.setOnClickListener(null);
        categoryView = null;
        startView.setOnClickListener(null);
        startView = null;
        endView.setOnClickListener(null);
        endView = null;
        searchView.setOnClickListener(null);
        searchView = null;
        mergeView.setOnClickListener(null);
        mergeView = null;
        fileView.setOnClickListener(null);
        fileView = null;
        sort1View.setOnClickListener(null);
        sort1View = null;
        sort2View.setOnClickListener(null);
        sort2View = null;
    }
}
