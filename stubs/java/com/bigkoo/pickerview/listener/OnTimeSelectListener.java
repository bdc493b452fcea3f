// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): the date picker's listener.
package com.bigkoo.pickerview.listener;

import android.view.View;

import java.util.Date;

public interface OnTimeSelectListener {
    /** The user confirmed date; v is the confirming button. */
    void onTimeSelect(Date date, View v);
}
