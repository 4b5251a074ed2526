/*
 * Binds GoodsReferenceActivity's views with ButterKnife. Five views are looked up by id and
 * assigned to the activity's fields. Three views get debounced listeners that call the activity's
 * onClick with the clicked view. The category text view is both a field and clickable, so it is
 * fetched once, cast, and then given a listener. The ll_goodsreference_voice and
 * ll_goodsreference_piliang views are only clickable and are referenced solely from this object.
 * unbind, allowed once, nulls the fields and detaches all three listeners.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsReferenceActivity_ViewBinding implements Unbinder {
    private GoodsReferenceActivity target;

    private View tvGoodsreferenceCategoryView;
    private View llGoodsreferenceVoiceView;
    private View llGoodsreferencePiliangView;

    /**
     * Uses the decor view as the search root, which only finds the layout's views after the
     * content view has been set.
     */
    public GoodsReferenceActivity_ViewBinding(GoodsReferenceActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoodsReferenceActivity_ViewBinding(final GoodsReferenceActivity target, View source) {
        this.target = target;

        target.etGoodsreferenceSearch = Utils.findRequiredViewAsType(source, R.id.et_goodsreference_search, "field 'etGoodsreferenceSearch'", EditText.class);
        View view;
        // Fetched as a plain View first so that one instance can be cast into the field and also
        // receive the listener; the description names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.tv_goodsreference_category, "field 'tvGoodsreferenceCategory' and method 'onClick'");
        // castView throws if the view with this id is not a TextView, rather than storing a wrong
        // type.
        target.tvGoodsreferenceCategory = Utils.castView(view, R.id.tv_goodsreference_category, "field 'tvGoodsreferenceCategory'", TextView.class);
        tvGoodsreferenceCategoryView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rvGoodsreference = Utils.findRequiredViewAsType(source, R.id.rv_goodsreference, "field 'rvGoodsreference'", RecyclerView.class);
        target.llGoodsreferenceRoot = Utils.findRequiredViewAsType(source, R.id.ll_goodsreference_root, "field 'llGoodsreferenceRoot'", LinearLayout.class);
        target.srlGoodsreference = Utils.findRequiredViewAsType(source, R.id.srl_goodsreference, "field 'srlGoodsreference'", SmartRefreshLayout.class);
        // No activity field receives this view, so llGoodsreferenceVoiceView is the only handle
        // unbind has to remove its listener.
        view = Utils.findRequiredView(source, R.id.ll_goodsreference_voice, "method 'onClick'");
        llGoodsreferenceVoiceView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_goodsreference_piliang, "method 'onClick'");
        llGoodsreferencePiliangView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        GoodsReferenceActivity target = this.target;
        // Calling unbind a second time lands here, because target is nulled before any other
        // cleanup.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etGoodsreferenceSearch = null;
        target.tvGoodsreferenceCategory = null;
        target.rvGoodsreference = null;
        target.llGoodsreferenceRoot = null;
        target.srlGoodsreference = null;

        // The activity's fields are already null at this point, so the listeners are removed
        // through this object's own View references.
        tvGoodsreferenceCategoryView.setOnClickListener(null);
        tvGoodsreferenceCategoryView = null;
        llGoodsreferenceVoiceView.setOnClickListener(null);
        llGoodsreferenceVoiceView = null;
        llGoodsreferencePiliangView.setOnClickListener(null);
        llGoodsreferencePiliangView = null;
    }
}
