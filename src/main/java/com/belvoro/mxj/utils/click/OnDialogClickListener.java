/*
 * Callback for a dialog button click, receiving the clicked view.
 */
package com.belvoro.mxj.utils.click;

import android.view.View;

public interface OnDialogClickListener {

    /**
     * 实现对话框的接口，通过在view的onClick()事件的实现，达到对按钮的自定义
     *
     * @param v
     */
    void onDialogClick(View v);
}
