/*
 * Binds six views of an activity's layout, including an image viewer and a WebView, to the
 * activity's fields. Clicks on four TextViews go to the activity's one onClick method, which must
 * tell them apart by the clicked view. The constructor binds in a fixed order and fails on the
 * first missing or mistyped view. unbind clears the fields and detaches each listener through the
 * four saved view references.
 */
package com.belvoro.mxj.printyingmei;

import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.belvoro.mxj.R;

public class YuLanImageChdActivity_ViewBinding implements Unbinder {
    private YuLanImageChdActivity target;

    private View view7f0a1141;
    private View view7f0a0925;
    private View view7f0a0922;
    private View view7f0a0923;

    /**
     * The decor view is the root, so the activity's content must already be set; otherwise
     * findRequiredView cannot find the ids.
     */
    public YuLanImageChdActivity_ViewBinding(YuLanImageChdActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YuLanImageChdActivity_ViewBinding(final YuLanImageChdActivity target, View source) {
        this.target = target;

        View view;
        // The description string only feeds the exception message thrown when yulan_image_tv is
        // missing or not a TextView.
        view = Utils.findRequiredView(source, R.id.yulan_image_tv, "field 'tv' and method 'onClick'");
        target.tv = Utils.castView(view, R.id.yulan_image_tv, "field 'tv'", TextView.class);
        view7f0a1141 = view;
        // The clicked view p0 is passed on unchanged, so onClick receives the same object stored
        // in tv.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_image_tv, "field 'share' and method 'onClick'");
        target.share = Utils.castView(view, R.id.share_image_tv, "field 'share'", TextView.class);
        view7f0a0925 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.sivYulan = Utils.findRequiredViewAsType(source, R.id.siv_yulan, "field 'sivYulan'", SubsamplingScaleImageView.class);
        view = Utils.findRequiredView(source, R.id.shareSystem_image_excel, "field 'shareSystemImageExcel' and method 'onClick'");
        target.shareSystemImageExcel = Utils.castView(view, R.id.shareSystem_image_excel, "field 'shareSystemImageExcel'", TextView.class);
        view7f0a0922 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // wbYulan and sivYulan get no listener, so unbind only nulls them and keeps no extra
        // reference to them.
        target.wbYulan = Utils.findRequiredViewAsType(source, R.id.wb_yulan, "field 'wbYulan'", WebView.class);
        view = Utils.findRequiredView(source, R.id.shareSystem_image_getimg, "field 'shareSystemImageGetimg' and method 'onClick'");
        target.shareSystemImageGetimg = Utils.castView(view, R.id.shareSystem_image_getimg, "field 'shareSystemImageGetimg'", TextView.class);
        view7f0a0923 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        YuLanImageChdActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the field resets makes any later unbind throw instead of touching
        // the activity again.
        this.target = null;

        target.tv = null;
        target.share = null;
        target.sivYulan = null;
        target.shareSystemImageExcel = null;
        target.wbYulan = null;
        target.shareSystemImageGetimg = null;

        // Removing the listener drops the anonymous class's hold on the activity, so a view that
        // outlives this binding no longer reaches it.
        view7f0a1141.setOnClickListener(null);
        view7f0a1141 = null;
        view7f0a0925.setOnClickListener(null);
        view7f0a0925 = null;
        view7f0a0922.setOnClickListener(null);
        view7f0a0922 = null;
        view7f0a0923.setOnClickListener(null);
        view7f0a0923 = null;
    }
}
