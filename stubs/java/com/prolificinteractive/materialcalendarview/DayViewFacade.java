// Stands in for the material-calendarview library (2.x ThreeTen API line, with the project's own additions).
package com.prolificinteractive.materialcalendarview;

import android.graphics.drawable.Drawable;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.List;

/** What a decorator gives a day: spans on its label, a background, a selection drawable and keyed drawables. */
public class DayViewFacade {

    Drawable backgroundDrawable;
    Drawable selectionDrawable;
    final List<Object> spans = new ArrayList<>();
    /** Drawables added under a key; a day shows the one whose key is its CalendarDay.hashCode(). */
    final SparseArray<Drawable> drawables = new SparseArray<>();

    DayViewFacade() {
    }

    public void setBackgroundDrawable(Drawable drawable) {
        backgroundDrawable = drawable;
    }

    public void setSelectionDrawable(Drawable drawable) {
        selectionDrawable = drawable;
    }

    public void addSpan(Object span) {
        spans.add(span);
    }

    public void addDrawable(int key, Drawable drawable) {
        drawables.put(key, drawable);
    }

    /** Lays this facade over another: drawables replace, spans add up. */
    void applyTo(DayViewFacade other) {
        if (backgroundDrawable != null) {
            other.backgroundDrawable = backgroundDrawable;
        }
        if (selectionDrawable != null) {
            other.selectionDrawable = selectionDrawable;
        }
        other.spans.addAll(spans);
        for (int i = 0; i < drawables.size(); i++) {
            other.drawables.put(drawables.keyAt(i), drawables.valueAt(i));
        }
    }
}
