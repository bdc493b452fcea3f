package com.synerel.pet.ui.decorators;

import android.app.Activity;
import android.graphics.drawable.Drawable;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.synerel.pet.R;

/**
 * Applies the pet_calendar_selector drawable as the selection look on every day.
 */
public class MySelectorDecorator implements DayViewDecorator {

    private final Drawable drawable;

    public MySelectorDecorator(Activity context) {
        // The resource is fixed, so every instance shows the same selector.
        drawable = context.getResources().getDrawable(R.drawable.pet_calendar_selector);
    }

    @Override
    public void decorate(DayViewFacade view) {
        view.setSelectionDrawable(drawable);
    }

    /**
     * Decide whether the dates should be decorated by this decorator.
     *
     * @param day {@link CalendarDay} to possibly decorate
     * @return true if this dates should be decorated, false otherwise
     */
    @Override
    public boolean shouldDecorate(CalendarDay day) {
        return true;
    }
}
