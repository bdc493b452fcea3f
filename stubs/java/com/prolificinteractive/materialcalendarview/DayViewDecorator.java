// Stands in for the material-calendarview library (2.x ThreeTen API line, with the project's own additions).
package com.prolificinteractive.materialcalendarview;

/** Decides which days it decorates, and how (decorate is called once, its result is applied to each such day). */
public interface DayViewDecorator {

    boolean shouldDecorate(CalendarDay day);

    void decorate(DayViewFacade view);
}
