/*
 * Renders one day's number in bold, starting with the current date at construction; setDate can
 * replace that day.
 */
package com.synerel.pet.ui.decorators;

import android.content.Context;
import android.graphics.Typeface;
import android.text.style.StyleSpan;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

import org.threeten.bp.LocalDate;

public class OneDayDecorator implements DayViewDecorator {

    private CalendarDay date;
    private final Context mContext;

    public OneDayDecorator(Context context) {
        this.mContext = context;
        // The date is fixed at construction, so an instance kept past midnight still marks the
        // earlier day until setDate is called.
        date = CalendarDay.today();
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // Matches by equality with the stored CalendarDay, so only one day matches at a time.
        return date != null && day.equals(date);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.addSpan(new StyleSpan(Typeface.BOLD));
    }

    /**
     * We're changing the internals, so make sure to call {@link MaterialCalendarView#invalidateDecorators()}
     */
    public void setDate(LocalDate date) {
        this.date = CalendarDay.from(date);
    }
}
