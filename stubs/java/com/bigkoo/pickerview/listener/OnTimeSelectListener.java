// Stand-in for Android-PickerView (com.bigkoo.pickerview.listener.OnTimeSelectListener): the confirmed date.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    void onTimeSelect(Date date, View v);
}
