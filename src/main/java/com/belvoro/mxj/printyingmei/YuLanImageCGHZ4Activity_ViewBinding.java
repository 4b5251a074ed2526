/*
 * Connects YuLanImageCGHZ4Activity to its layout: it finds the text view and WebView fields and
 * sends clicks on both buttons to the activity's onClick. unbind reverses this.
 */
package com.belvoro.mxj.printyingmei;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class YuLanImageCGHZ4Activity_ViewBinding implements Unbinder {
    private YuLanImageCGHZ4Activity target;

    /**
     * Kept so that unbind can remove the click listener it attached.
     */
    private View view2131366209;
    private View view2131364133;

    public YuLanImageCGHZ4Activity_ViewBinding(YuLanImageCGHZ4Activity target) {
        // Uses the window's decor view as the root in which every id is looked up.
        this(target, target.getWindow().getDecorView());
    }

    public YuLanImageCGHZ4Activity_ViewBinding(final YuLanImageCGHZ4Activity target, View source) {
        this.target = target;

        View view;
        // A single view is both the tv field and a click source. A missing id fails at once with
        // the given description.
        view = Utils.findRequiredView(source, R.id.yulan_image_tv, "field 'tv' and method 'onClick'");
        target.tv = Utils.castView(view, R.id.yulan_image_tv, "field 'tv'", TextView.class);
        view2131366209 = view;
        // DebouncingOnClickListener ignores clicks that arrive too quickly after one it has just
        // handled, before they reach onClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.wbYulan = Utils.findRequiredViewAsType(source, R.id.wb_yulan, "field 'wbYulan'", WebView.class);
        view = Utils.findRequiredView(source, R.id.share_image_tv, "method 'onClick'");
        view2131364133 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        YuLanImageCGHZ4Activity target = this.target;
        // Calling unbind a second time throws, because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv = null;
        target.wbYulan = null;

        view2131366209.setOnClickListener(null);
        view2131366209 = null;
        view2131364133.setOnClickListener(null);
        view2131364133 = null;
    }
}
