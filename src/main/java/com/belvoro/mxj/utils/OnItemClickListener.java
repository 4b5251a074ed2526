/*
 * Click callback receiving the clicked view and one int.
 */
package com.belvoro.mxj.utils;

import android.view.View;

public interface OnItemClickListener {
    void onItemClick(View v, int pos);
}
