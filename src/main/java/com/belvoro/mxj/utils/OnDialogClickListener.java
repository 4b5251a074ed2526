/*
 * Callback invoked with the dialog view that was clicked.
 */
package com.belvoro.mxj.utils;

import android.view.View;

public interface OnDialogClickListener {
    void onDialogClick(View v);
}
