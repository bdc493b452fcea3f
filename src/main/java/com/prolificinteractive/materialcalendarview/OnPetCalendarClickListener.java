// The project's own addition to material-calendarview (the library's stand-in is in stubs/java): the calendar icon's listener.
package com.prolificinteractive.materialcalendarview;

/** Called when the calendar icon in the title row is tapped (the callers close their popup). */
public interface OnPetCalendarClickListener {

    void onPetClick();
}
