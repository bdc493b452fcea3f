// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): the settings that a builder gathers for its picker.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public final Context context;
    public OnTimeSelectListener timeSelectListener;
    public OnOptionsSelectListener optionsSelectListener;
    public String textSubmit = "OK";
    public String textCancel = "Cancel";
    public String textTitle = "";
    /** Text sizes in sp. */
    public int textSizeSubmitCancel = 17;
    public int textSizeTitle = 18;
    public int textSizeContent = 18;
    public int textColorTitle = 0xFF000000;
    public int textColorSubmit = 0xFF057DFF;
    public int textColorCancel = 0xFF057DFF;
    public int bgColorTitle = 0xFFF5F5F5;
    public int textColorCenter = 0xFF2A2A2A;
    public int textColorOut = 0xFFA8A8A8;
    public boolean cancelable = true;
    public boolean isCenterLabel;
    public boolean isDialog;
    /** Year, month, day, hour, minute, second: which date fields are shown. */
    public boolean[] type = {true, true, true, false, false, false};
    public String[] labels = {"", "", "", "", "", ""};
    public boolean cyclic;
    public Calendar date;
    public Calendar startDate;
    public Calendar endDate;
    public boolean[] optionsCyclic = {false, false, false};
    public boolean restoreItem;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
