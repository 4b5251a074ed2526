/*
 * Binds three views of an activity's layout and forwards clicks on yulan_image_tv, pdf_image_tv
 * and share_image_tv to the activity's onClick. share_image_tv gets a listener but no field in the
 * activity, so the saved view reference is the only handle unbind has to detach it.
 */
package com.belvoro.mxj.printyingmei;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class YuLanImageCustomActivity_ViewBinding implements Unbinder {
    private YuLanImageCustomActivity target;

    private View view7f0a1141;
    private View view7f0a0747;
    private View view7f0a0925;

    public YuLanImageCustomActivity_ViewBinding(YuLanImageCustomActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YuLanImageCustomActivity_ViewBinding(final YuLanImageCustomActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.yulan_image_tv, "field 'tv' and method 'onClick'");
        target.tv = Utils.castView(view, R.id.yulan_image_tv, "field 'tv'", TextView.class);
        view7f0a1141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pdf_image_tv, "field 'pdfImageTv' and method 'onClick'");
        target.pdfImageTv = Utils.castView(view, R.id.pdf_image_tv, "field 'pdfImageTv'", TextView.class);
        view7f0a0747 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // Bound without a listener, so no view reference is saved for it.
        target.wbYulan = Utils.findRequiredViewAsType(source, R.id.wb_yulan, "field 'wbYulan'", WebView.class);
        // The description names only the method because no field receives this view;
        // findRequiredView still throws if share_image_tv is absent.
        view = Utils.findRequiredView(source, R.id.share_image_tv, "method 'onClick'");
        view7f0a0925 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        YuLanImageCustomActivity target = this.target;
        // unbind works once per binding; a repeat call throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tv = null;
        target.pdfImageTv = null;
        target.wbYulan = null;

        view7f0a1141.setOnClickListener(null);
        view7f0a1141 = null;
        view7f0a0747.setOnClickListener(null);
        view7f0a0747 = null;
        // This listener must be removed through view7f0a0925, because no field of the activity
        // refers to this view.
        view7f0a0925.setOnClickListener(null);
        view7f0a0925 = null;
    }
}
