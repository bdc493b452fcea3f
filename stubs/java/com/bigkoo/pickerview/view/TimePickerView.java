// Stand-in for the Android-PickerView library (com.bigkoo.pickerview): the date picker.
package com.bigkoo.pickerview.view;

import android.view.View;
import android.widget.NumberPicker;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.Calendar;

/** One wheel for each shown date field, kept within the range; submit hands the date to the listener. */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final NumberPicker[] pickers = new NumberPicker[FIELDS.length];
    private final Calendar current = Calendar.getInstance();

    public TimePickerView(PickerOptions options) {
        super(options);
        if (options.date != null) {
            current.setTimeInMillis(options.date.getTimeInMillis());
        }
        for (int i = 0; i < FIELDS.length; i++) {
            if (i >= options.type.length || !options.type[i]) {
                continue;
            }
            final int field = FIELDS[i];
            final String label = options.labels[i] == null ? "" : options.labels[i];
            pickers[i] = addWheel(options.isCenterLabel ? label : null);
            pickers[i].setFormatter(new NumberPicker.Formatter() {
                @Override
                public String format(int value) {
                    // Calendar counts months from 0.
                    String text = String.valueOf(field == Calendar.MONTH ? value + 1 : value);
                    return TimePickerView.this.options.isCenterLabel ? text : text + label;
                }
            });
            pickers[i].setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    select(field, newVal);
                }
            });
        }
    }

    private void select(int field, int value) {
        if (field == Calendar.DAY_OF_MONTH) {
            current.set(field, value);
        } else {
            // A day that the new month lacks (31 in June) becomes that month's last day.
            int day = current.get(Calendar.DAY_OF_MONTH);
            current.set(Calendar.DAY_OF_MONTH, 1);
            current.set(field, value);
            current.set(Calendar.DAY_OF_MONTH, Math.min(day, current.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
        refresh();
    }

    @Override
    protected void onShow() {
        refresh();
    }

    /** Keeps the date within the range and gives each wheel the values that the fields above it allow. */
    private void refresh() {
        Calendar start = options.startDate;
        Calendar end = options.endDate;
        if (start != null && current.before(start)) {
            current.setTimeInMillis(start.getTimeInMillis());
        }
        if (end != null && current.after(end)) {
            current.setTimeInMillis(end.getTimeInMillis());
        }
        // While every field above equals the start's (end's), this field starts (ends) where the start (end) does.
        boolean atStart = start != null;
        boolean atEnd = end != null;
        for (int i = 0; i < FIELDS.length; i++) {
            int field = FIELDS[i];
            int value = current.get(field);
            int min = field == Calendar.YEAR ? 1900 : current.getActualMinimum(field);
            int max = field == Calendar.YEAR ? 2100 : current.getActualMaximum(field);
            if (atStart) {
                min = start.get(field);
                atStart = value == min;
            }
            if (atEnd) {
                max = end.get(field);
                atEnd = value == max;
            }
            if (pickers[i] != null) {
                pickers[i].setMinValue(min);
                pickers[i].setMaxValue(max);
                pickers[i].setValue(value);
                pickers[i].setWrapSelectorWheel(options.cyclic);
            }
        }
    }

    @Override
    protected void onSubmit(View v) {
        if (options.timeSelectListener != null) {
            options.timeSelectListener.onTimeSelect(current.getTime(), v);
        }
    }
}
