/*
 * Connects BatchAnalysisActivity's view fields to views under a root and later clears them. The
 * constructors look up each required view by id, cast it to the field's type and assign it
 * directly into the activity's package-visible fields. unbind nulls those fields again and may run
 * only once per binding.
 */
package com.belvoro.mxj.ui.rkgl;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BatchAnalysisActivity_ViewBinding implements Unbinder {
    private BatchAnalysisActivity target;

    public BatchAnalysisActivity_ViewBinding(BatchAnalysisActivity target) {
        // This form searches the window's decor view, so the activity's content must already be
        // set when it is constructed.
        this(target, target.getWindow().getDecorView());
    }

    public BatchAnalysisActivity_ViewBinding(BatchAnalysisActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has another type, and the quoted
        // field name appears in that error.
        target.tvBatchanalysisBatch = Utils.findRequiredViewAsType(source, R.id.tv_batchanalysis_batch, "field 'tvBatchanalysisBatch'", TextView.class);
        target.tvBatchanalysisTime = Utils.findRequiredViewAsType(source, R.id.tv_batchanalysis_time, "field 'tvBatchanalysisTime'", TextView.class);
        target.tvBatchanalysisStatus = Utils.findRequiredViewAsType(source, R.id.tv_batchanalysis_status, "field 'tvBatchanalysisStatus'", TextView.class);
        target.tvBatchanalysisJj = Utils.findRequiredViewAsType(source, R.id.tv_batchanalysis_jj, "field 'tvBatchanalysisJj'", TextView.class);
        target.tvBatchanalysisSj = Utils.findRequiredViewAsType(source, R.id.tv_batchanalysis_sj, "field 'tvBatchanalysisSj'", TextView.class);
        target.tvBatchanalysisLr = Utils.findRequiredViewAsType(source, R.id.tv_batchanalysis_lr, "field 'tvBatchanalysisLr'", TextView.class);
        target.rvBatchanalysis = Utils.findRequiredViewAsType(source, R.id.rv_batchanalysis, "field 'rvBatchanalysis'", RecyclerView.class);
        target.srlBatchanalysis = Utils.findRequiredViewAsType(source, R.id.srl_batchanalysis, "field 'srlBatchanalysis'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        BatchAnalysisActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields makes the activity's null checks on srlBatchanalysis skip network
        // callbacks that arrive late.
        target.tvBatchanalysisBatch = null;
        target.tvBatchanalysisTime = null;
        target.tvBatchanalysisStatus = null;
        target.tvBatchanalysisJj = null;
        target.tvBatchanalysisSj = null;
        target.tvBatchanalysisLr = null;
        target.rvBatchanalysis = null;
        target.srlBatchanalysis = null;
    }
}
