/*
 * Wires DialogSelectShiPan's ivClose and rv fields to the inflated layout. It also routes
 * close-icon clicks to target.onClick through a DebouncingOnClickListener. The close view is kept
 * in ivCloseView so unbind can detach that listener. unbind may run once; a second call throws.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogSelectShiPan_ViewBinding implements Unbinder {
    private DialogSelectShiPan target;

    private View ivCloseView;

    @UiThread
    public DialogSelectShiPan_ViewBinding(final DialogSelectShiPan target, View source) {
        this.target = target;

        View view;
        // One lookup serves two purposes: the view becomes the ivClose field and also gets the
        // click listener. The message names both, so a missing view explains both failures.
        view = Utils.findRequiredView(source, R.id.iv_dialog_shipan_close, "field 'ivClose' and method 'onClick'");
        target.ivClose = Utils.castView(view, R.id.iv_dialog_shipan_close, "field 'ivClose'", ImageView.class);
        ivCloseView = view;
        // DebouncingOnClickListener ignores rapid repeat clicks before forwarding them to the
        // target.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv_dialog_shipan, "field 'rv'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        DialogSelectShiPan target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivClose = null;
        target.rv = null;

        // Detaching the listener drops the reference to the target that the anonymous listener
        // holds.
        ivCloseView.setOnClickListener(null);
        ivCloseView = null;
    }
}
