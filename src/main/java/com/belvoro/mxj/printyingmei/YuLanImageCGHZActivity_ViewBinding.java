/*
 * Looks up six views in an activity's layout, stores them into the activity's fields, and routes
 * clicks on four of them (share_image_tv, pdf_image_tv, shareSystem_image_excel, yulan_image_tv)
 * to the activity's single onClick method. The constructor does all the lookups at once. unbind
 * later reverses them: it nulls the activity's fields and removes each click listener. The four
 * view fields exist only so unbind can reach the clickable views again.
 */
package com.belvoro.mxj.printyingmei;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;
import com.belvoro.mxj.R;

public class YuLanImageCGHZActivity_ViewBinding implements Unbinder {
    private YuLanImageCGHZActivity target;

    private View view7f0a0925;
    private View view7f0a0747;
    private View view7f0a0922;
    private View view7f0a1141;

    /**
     * Binds against the window's decor view, so every id is searched for across the activity's
     * whole view tree.
     */
    public YuLanImageCGHZActivity_ViewBinding(YuLanImageCGHZActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public YuLanImageCGHZActivity_ViewBinding(final YuLanImageCGHZActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, with this description in the message, if
        // the id is absent. A layout lacking any of these views therefore fails here rather than
        // later with a null field. castView likewise throws if the view is not a TextView.
        view = Utils.findRequiredView(source, R.id.share_image_tv, "field 'share' and method 'onClick'");
        target.share = Utils.castView(view, R.id.share_image_tv, "field 'share'", TextView.class);
        view7f0a0925 = view;
        // DebouncingOnClickListener drops a click that arrives before the previous click's
        // re-enable has run on the main thread. The anonymous listener holds target, which unbind
        // releases.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.sivYulan = Utils.findRequiredViewAsType(source, R.id.siv_yulan, "field 'sivYulan'", SubsamplingScaleImageView.class);
        view = Utils.findRequiredView(source, R.id.pdf_image_tv, "field 'pdfImageTv' and method 'onClick'");
        target.pdfImageTv = Utils.castView(view, R.id.pdf_image_tv, "field 'pdfImageTv'", TextView.class);
        view7f0a0747 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.shareSystemImageTv = Utils.findRequiredViewAsType(source, R.id.shareSystem_image_tv, "field 'shareSystemImageTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.shareSystem_image_excel, "field 'shareSystemImageExcel' and method 'onClick'");
        target.shareSystemImageExcel = Utils.castView(view, R.id.shareSystem_image_excel, "field 'shareSystemImageExcel'", TextView.class);
        view7f0a0922 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.yulan_image_tv, "field 'yulanImageTv' and method 'onClick'");
        target.yulanImageTv = Utils.castView(view, R.id.yulan_image_tv, "field 'yulanImageTv'", TextView.class);
        view7f0a1141 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        YuLanImageCGHZActivity target = this.target;
        // A second unbind call fails here because target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.share = null;
        target.sivYulan = null;
        target.pdfImageTv = null;
        target.shareSystemImageTv = null;
        target.shareSystemImageExcel = null;
        target.yulanImageTv = null;

        view7f0a0925.setOnClickListener(null);
        view7f0a0925 = null;
        view7f0a0747.setOnClickListener(null);
        view7f0a0747 = null;
        view7f0a0922.setOnClickListener(null);
        view7f0a0922 = null;
        view7f0a1141.setOnClickListener(null);
        view7f0a1141 = null;
    }
}
