/*
 * Connects the six annotated view fields of DialogYaWuSelect to the views under a given root, and
 * later clears them. ButterKnife.bind on a DialogYaWuSelect looks up this class by name, so the
 * constructor runs during that call. It fills each field by id and fails at once if an id is
 * missing or its view has the wrong type.
 */
package com.belvoro.mxj.views;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.belvoro.mxj.R;

public class DialogYaWuSelect_ViewBinding implements Unbinder {
    private DialogYaWuSelect target;

    public DialogYaWuSelect_ViewBinding(DialogYaWuSelect target, View source) {
        this.target = target;

        target.ivCreateShebeiClose = Utils.findRequiredViewAsType(source, R.id.iv_createShebei_close, "field 'ivCreateShebeiClose'", ImageView.class);
        target.rvPrinter = Utils.findRequiredViewAsType(source, R.id.rv_printer, "field 'rvPrinter'", RecyclerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_dialog_connect_printer, "field 'tvTitle'", TextView.class);
        target.ivIncludeNoData = Utils.findRequiredViewAsType(source, R.id.iv_include_noData, "field 'ivIncludeNoData'", ImageView.class);
        target.etDialogTcSearch = Utils.findRequiredViewAsType(source, R.id.et_dialog_tc_search, "field 'etDialogTcSearch'", EditText.class);
        target.llDialogTcSearch = Utils.findRequiredViewAsType(source, R.id.ll_dialog_tc_search, "field 'llDialogTcSearch'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DialogYaWuSelect target = this.target;
        // A second unbind throws instead of doing nothing, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the dialog's fields are null, which is why its network callback checks
        // ivIncludeNoData before use.
        target.ivCreateShebeiClose = null;
        target.rvPrinter = null;
        target.tvTitle = null;
        target.ivIncludeNoData =null;
        target.etDialogTcSearch = null;
        target.llDialogTcSearch = null;
    }
}
