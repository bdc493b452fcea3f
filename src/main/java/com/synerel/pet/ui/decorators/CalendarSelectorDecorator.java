/*
 * Gives every calendar day the same selection drawable, loaded once in the constructor from the
 * resource id passed in.
 */
package com.synerel.pet.ui.decorators;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;

public class CalendarSelectorDecorator implements DayViewDecorator {

    private final Drawable drawable;

    public CalendarSelectorDecorator(Activity context,int resid) {
        drawable =  context.getResources().getDrawable(resid);
    }

    @Override
    public boolean shouldDecorate(CalendarDay day) {
        // There is no filtering: returning true for every day makes decorate apply to the whole
        // calendar.
        return true;
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setSelectionDrawable(drawable);
    }
}
