/*
 * Shows a fixed layout under a set title and has no logic beyond what BaseActivity provides.
 */
package com.belvoro.mxj.ui;

import com.belvoro.mxj.R;
import com.belvoro.mxj.base.BaseActivity;

public class XieyiActivity extends BaseActivity {
    @Override
    public int setBaseView() {
        return R.layout.activity_xieyi;
    }

    @Override
    public String setTitleText() {
        return "服务政策和隐私协议";
    }

}
