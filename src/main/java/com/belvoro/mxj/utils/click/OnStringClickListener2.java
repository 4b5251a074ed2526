/*
 * Callback that hands two strings back to its caller.
 */
package com.belvoro.mxj.utils.click;

public interface OnStringClickListener2 {

    void onStringClick(String parm1,String parm2);
}
