/*
 * Callback that hands any number of strings, possibly none, back.
 */
package com.belvoro.mxj.utils.click;

public interface OnStringsClickListener {

    void onStringClick(String... str);
}
