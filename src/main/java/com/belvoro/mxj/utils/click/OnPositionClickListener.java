/*
 * Callback passing only the position of a clicked item.
 */
package com.belvoro.mxj.utils.click;

public interface OnPositionClickListener {

    /**
     * 实现接口，传值获取点击的items的position
     * @param parm1
     */
    void onItemClick(int parm1);
}
