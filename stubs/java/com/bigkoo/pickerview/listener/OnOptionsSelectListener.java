// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): the options picker's listener.
package com.bigkoo.pickerview.listener;

import android.view.View;

public interface OnOptionsSelectListener {
    /** The user confirmed the item at options1 of the first column, options2 and options3 of the next (0 where absent). */
    void onOptionsSelect(int options1, int options2, int options3, View v);
}
