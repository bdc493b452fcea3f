/*
 * Applies a selection drawable only to the two end days of a range; addFirstAndLast replaces those
 * days as a pair.
 */
package com.synerel.pet.ui.decorators;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.synerel.pet.R;

import java.util.HashSet;

public class RangeDayDecorator implements DayViewDecorator {
    private final Drawable drawable;
    /**
     * Holds at most two days; if first and last are equal, only one remains.
     */
    private final HashSet<CalendarDay> list = new HashSet<>();


    public RangeDayDecorator(Context tv) {
        drawable = tv.getResources().getDrawable(R.drawable.pet_calendar_selector);
    }


    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return list.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setSelectionDrawable(drawable);
    }

    /**
     * We're changing the internals, so make sure to call {@link MaterialCalendarView#invalidateDecorators()}
     */

    public void addFirstAndLast(CalendarDay first, CalendarDay last) {
        // Clearing first drops the previous pair, so only the latest endpoints match.
        list.clear();
        list.add(first);
        list.add(last);

    }

}
