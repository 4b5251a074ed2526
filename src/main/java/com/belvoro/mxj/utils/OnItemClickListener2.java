/*
 * Click callback receiving the clicked view and two ints.
 */
package com.belvoro.mxj.utils;

import android.view.View;

public interface OnItemClickListener2 {
    void onItemClick(View v, int pos, int pos2);
}
