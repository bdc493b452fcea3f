/*
 * Shades Saturdays and Sundays with one translucent background color and leaves the other weekdays
 * untouched.
 */
package com.synerel.pet.ui.decorators;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import org.threeten.bp.DayOfWeek;

public class HighlightWeekendsDecorator implements DayViewDecorator {

    /**
     * The string is parsed as AARRGGBB, so the leading 0x22 is the alpha: 34 of 255, about 13%
     * opacity.
     */
    private static final int color = Color.parseColor("#228BC34A");
    private final Drawable highlightDrawable;

    public HighlightWeekendsDecorator() {
        // One drawable is built here and shared by every weekend cell.
        highlightDrawable = new ColorDrawable(color);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        DayOfWeek weekDay = day.getDate().getDayOfWeek();
        return weekDay == DayOfWeek.SATURDAY || weekDay == DayOfWeek.SUNDAY;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setBackgroundDrawable(highlightDrawable);
    }
}
