/*
 * Callback for a nested item click, given view, outer and child positions.
 */
package com.belvoro.mxj.utils.click;

import android.view.View;

public interface OnItemClickListener2 {
    void onItemClick(View v, int position,int childPosition);
}
