/*
 * Callback that hands four strings back to its caller.
 */
package com.belvoro.mxj.utils.click;

public interface OnStringClickListener4 {

    void onStringClick(String parm1,String parm2,String parm3,String parm4);
}
