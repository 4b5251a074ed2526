/*
 * Connects GoodsReferenceActivity2 to its layout with ButterKnife. The constructor looks up five
 * views by resource id and stores them in the activity's fields. It then gives two more views
 * debounced click listeners, and both forward to the activity's onClick. Those two listener-only
 * views are kept in this object's fields so unbind can reach them. unbind may run once after
 * construction, and it clears everything the constructor set.
 */
package com.belvoro.mxj.ui.mine.inventory;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GoodsReferenceActivity2_ViewBinding implements Unbinder {
    private GoodsReferenceActivity2 target;

    private View llGoodsreferenceVoiceView;
    private View llGoodsreferencePiliangView;

    /**
     * Searches from the window's decor view, so the content view must already be set; otherwise
     * the required lookups below throw.
     */
    public GoodsReferenceActivity2_ViewBinding(GoodsReferenceActivity2 target) {
        this(target, target.getWindow().getDecorView());
    }

    public GoodsReferenceActivity2_ViewBinding(final GoodsReferenceActivity2 target, View source) {
        this.target = target;

        // Each required lookup throws if source has no view with that id or the view is not of the
        // given class; the quoted text only labels that error.
        target.etGoodsreferenceSearch = Utils.findRequiredViewAsType(source, R.id.et_goodsreference_search, "field 'etGoodsreferenceSearch'", EditText.class);
        target.rvGoodsreference = Utils.findRequiredViewAsType(source, R.id.rv_goodsreference, "field 'rvGoodsreference'", RecyclerView.class);
        target.llGoodsreferenceRoot = Utils.findRequiredViewAsType(source, R.id.ll_goodsreference_root, "field 'llGoodsreferenceRoot'", LinearLayout.class);
        target.srlGoodsreference = Utils.findRequiredViewAsType(source, R.id.srl_goodsreference, "field 'srlGoodsreference'", SmartRefreshLayout.class);
        target.rvGoodsreferenceFl = Utils.findRequiredViewAsType(source, R.id.rv_goodsreference_fl, "field 'rvGoodsreferenceFl'", RecyclerView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.ll_goodsreference_voice, "method 'onClick'");
        llGoodsreferenceVoiceView = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous debounced
        // click has been handled, so a quick double tap reaches onClick once.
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
        GoodsReferenceActivity2 target = this.target;
        // target is nulled right after this check, so a second unbind always fails here instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etGoodsreferenceSearch = null;
        target.rvGoodsreference = null;
        target.llGoodsreferenceRoot = null;
        target.srlGoodsreference = null;
        target.rvGoodsreferenceFl = null;

        // The anonymous listeners capture the activity, so removing them stops these views from
        // keeping it reachable.
        llGoodsreferenceVoiceView.setOnClickListener(null);
        llGoodsreferenceVoiceView = null;
        llGoodsreferencePiliangView.setOnClickListener(null);
        llGoodsreferencePiliangView = null;
    }
}
