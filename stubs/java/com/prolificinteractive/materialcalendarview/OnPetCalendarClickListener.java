// Stands in for the material-calendarview library (2.x ThreeTen API line, with the project's own additions).
package com.prolificinteractive.materialcalendarview;

/** Called when the calendar icon in the title row is tapped (the callers close their popup). */
public interface OnPetCalendarClickListener {

    void onPetClick();
}
