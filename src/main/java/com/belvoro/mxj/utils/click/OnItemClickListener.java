/*
 * Callback for a list item click, given the view and its position.
 */
package com.belvoro.mxj.utils.click;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View v, int position);
}
