/*
 * Binds nine views of an activity's layout: seven clickable TextViews, a WebView and a
 * LinearLayout. Clicks on all seven go through debouncing listeners to the activity's single
 * onClick, which tells them apart by the view it receives. The constructor also stores each
 * clickable view in a view7f0a field. unbind nulls the eight activity fields, then uses those
 * seven fields to detach the listeners, after which the binding cannot be unbound again.
 */
package com.belvoro.mxj.printyingmei;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class YuLanImageCustomTemplateActivity_ViewBinding implements Unbinder {
    private YuLanImageCustomTemplateActivity target;

    private View view7f0a1141;
    private View view7f0a0747;
    private View view7f0a10f7;
    private View view7f0a10f8;
    private View view7f0a0924;
    private View view7f0a0152;
    private View view7f0a0925;

    /**
     * Takes the activity's decor view as the search root for every id below.
     */
    public YuLanImageCustomTemplateActivity_ViewBinding(YuLanImageCustomTemplateActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * The lookups run in source order. If one view is missing or wrongly typed,
     * IllegalStateException is thrown there: the views after it stay unbound, while earlier fields
     * stay set and their listeners stay attached.
     */
    public YuLanImageCustomTemplateActivity_ViewBinding(final YuLanImageCustomTemplateActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.yulan_image_tv, "field 'yulanImageTv' and method 'onClick'");
        target.yulanImageTv = Utils.castView(view, R.id.yulan_image_tv, "field 'yulanImageTv'", TextView.class);
        view7f0a1141 = view;
        // DebouncingOnClickListener passes a click to doClick only while its shared enabled flag
        // is set. It re-enables the flag after a runnable posted to the main thread runs, so a
        // fast double tap here or on another bound button yields one onClick call.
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
        target.wbYulan = Utils.findRequiredViewAsType(source, R.id.wb_yulan, "field 'wbYulan'", WebView.class);
        // The two sort TextViews share onClick with the other buttons; the click handler, not this
        // binding, decides what each one does.
        view = Utils.findRequiredView(source, R.id.tv_yulanig_sort1, "field 'tvYulanigSort1' and method 'onClick'");
        target.tvYulanigSort1 = Utils.castView(view, R.id.tv_yulanig_sort1, "field 'tvYulanigSort1'", TextView.class);
        view7f0a10f7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_yulanig_sort2, "field 'tvYulanigSort2' and method 'onClick'");
        target.tvYulanigSort2 = Utils.castView(view, R.id.tv_yulanig_sort2, "field 'tvYulanigSort2'", TextView.class);
        view7f0a10f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // llYulanigSort is looked up by type only and gets no listener, so unbind only nulls it.
        target.llYulanigSort = Utils.findRequiredViewAsType(source, R.id.ll_yulanig_sort, "field 'llYulanigSort'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.shareSystem_image_tv, "field 'shareSystemImageTv' and method 'onClick'");
        target.shareSystemImageTv = Utils.castView(view, R.id.shareSystem_image_tv, "field 'shareSystemImageTv'", TextView.class);
        view7f0a0924 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.cloud_image_tv, "field 'cloudImageTv' and method 'onClick'");
        target.cloudImageTv = Utils.castView(view, R.id.cloud_image_tv, "field 'cloudImageTv'", TextView.class);
        view7f0a0152 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // share_image_tv is found only to attach the listener; with no matching activity field,
        // view7f0a0925 is its sole reference.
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
        YuLanImageCustomTemplateActivity target = this.target;
        // Throws on a second call, because target is cleared right away and this check catches it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.yulanImageTv = null;
        target.pdfImageTv = null;
        target.wbYulan = null;
        target.tvYulanigSort1 = null;
        target.tvYulanigSort2 = null;
        target.llYulanigSort = null;
        target.shareSystemImageTv = null;
        target.cloudImageTv = null;

        // Each saved view has its listener removed before the reference is dropped, which releases
        // the activity captured by the anonymous listeners.
        view7f0a1141.setOnClickListener(null);
        view7f0a1141 = null;
        view7f0a0747.setOnClickListener(null);
        view7f0a0747 = null;
        view7f0a10f7.setOnClickListener(null);
        view7f0a10f7 = null;
        view7f0a10f8.setOnClickListener(null);
        view7f0a10f8 = null;
        view7f0a0924.setOnClickListener(null);
        view7f0a0924 = null;
        view7f0a0152.setOnClickListener(null);
        view7f0a0152 = null;
        view7f0a0925.setOnClickListener(null);
        view7f0a0925 = null;
    }
}
