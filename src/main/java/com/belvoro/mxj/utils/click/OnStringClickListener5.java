/*
 * Callback that hands five strings back to its caller.
 */
package com.belvoro.mxj.utils.click;

public interface OnStringClickListener5 {

    void onStringClick(String parm1,String parm2,String parm3,String parm4,String parm5);
}
