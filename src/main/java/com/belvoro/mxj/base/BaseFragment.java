/*
 * Gives fragments the same toast and plain-launch helpers as the base activities, using the
 * hosting activity as context.
 */
package com.belvoro.mxj.base;

import android.content.Intent;

import com.belvoro.mxj.utils.ToastUtils;

public class BaseFragment extends PermissionRequestFragment{

    public void showMessage(String msg){
        ToastUtils.getInstance(getActivity()).showMessage(msg);
    }

    public void goToActivity(Class cla) {
        startActivity(new Intent(getActivity(), cla));
    }
}
