/*
 * Assigns each @BindView view of DialogBDAddSearchG by looking up its id in the inflated layout,
 * and clears those fields again on unbind.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class DialogBDAddSearchG_ViewBinding implements Unbinder {
    private DialogBDAddSearchG target;

    public DialogBDAddSearchG_ViewBinding(DialogBDAddSearchG target, View source) {
        this.target = target;

        // Each lookup is required: findRequiredViewAsType throws, naming the quoted field, if the
        // id is absent or the view has another type. The layout therefore must contain all six
        // ids.
        target.ivDialogBdaddSsspClose = Utils.findRequiredViewAsType(source,R.id.iv_dialog_bdadd_sssp_close, "field 'ivDialogBdaddSsspClose'", ImageView.class);
        target.etDialogBdaddSssp = Utils.findRequiredViewAsType(source,R.id.et_dialog_bdadd_sssp, "field 'etDialogBdaddSssp'", EditText.class);
        target.rvDialogBdaddSssp = Utils.findRequiredViewAsType(source,R.id.rv_dialog_bdadd_sssp, "field 'rvDialogBdaddSssp'", RecyclerView.class);
        target.ivIncludeNoData = Utils.findRequiredViewAsType(source, R.id.iv_include_noData, "field 'ivIncludeNoData'", ImageView.class);
        target.rvDialogBdaddSsspFl = Utils.findRequiredViewAsType(source,R.id.rv_dialog_bdadd_sssp_fl, "field 'rvDialogBdaddSsspFl'", RecyclerView.class);
        target.srlDialogBdaddSssp = Utils.findRequiredViewAsType(source,R.id.srl_dialog_bdadd_sssp, "field 'srlDialogBdaddSssp'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DialogBDAddSearchG target = this.target;
        // A second unbind throws, because the first call already nulled target.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulling target first makes the binder single-use; the six view fields are then released.
        this.target = null;

        target.ivDialogBdaddSsspClose = null;
        target.etDialogBdaddSssp = null;
        target.rvDialogBdaddSssp = null;
        target.ivIncludeNoData = null;
        target.rvDialogBdaddSsspFl = null;
        target.srlDialogBdaddSssp = null;
    }
}
