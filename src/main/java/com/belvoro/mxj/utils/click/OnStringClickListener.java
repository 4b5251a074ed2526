/*
 * Callback that hands one string back to its caller.
 */
package com.belvoro.mxj.utils.click;

public interface OnStringClickListener {

    void onStringClick(String parm1);
}
