/*
 * Underlines the given days in the given color by adding a PetUnderLineSpan to each matching day.
 */
package com.synerel.pet.ui.decorators;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.spans.PetUnderLineSpan;

import java.util.Collection;
import java.util.HashSet;

public class EventDecorator implements DayViewDecorator {

    private int color;
    private HashSet<CalendarDay> dates;

    public EventDecorator(int color, Collection<CalendarDay> dates) {
        this.color = color;
        // Copying into a HashSet makes shouldDecorate a constant-time lookup, and later changes to
        // the caller's collection have no effect here; a null collection throws at this line.
        this.dates = new HashSet<>(dates);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return dates.contains(day);
    }

    @Override
    public void decorate(DayViewFacade view) {
        // A new span is created for each decorate call.
        view.addSpan(new PetUnderLineSpan(color));
    }
}
