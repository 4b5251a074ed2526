package com.belvoro.mxj.base;

import androidx.fragment.app.Fragment;

/**
 * Run-time permissions for the home tabs: the hosting PermissionRequestActivity shows the hint,
 * asks and answers the CallBack.
 */
public class PermissionRequestFragment extends Fragment {

    public interface CallBack extends PermissionRequestActivity.CallBack {
    }

    public void requestPermission(String hint, CallBack callBack, String... permissions) {
        ((PermissionRequestActivity) getActivity()).requestPermission(hint, callBack, permissions);
    }
}
