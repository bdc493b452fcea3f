// Stands in for the material-calendarview library (2.x ThreeTen API line, with the project's own additions).
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.Gravity;
import android.widget.CheckedTextView;

import androidx.core.widget.TextViewCompat;

/** One cell of the month grid: the day number over its decorations; checked while selected. */
class DayView extends CheckedTextView {

    /**
     * Shows a day in one grid cell: bind applies the facade's spans, dims disabled text to three
     * eighths of its alpha and picks the drawable keyed by the day's hashCode, and onDraw paints
     * background, that drawable and, while checked, the selection beneath the text.
     */
    private CalendarDay day;
    private Drawable background;
    private Drawable selection;
    private Drawable extra;
    private int appliedAppearance;
    private ColorStateList textColors;

    DayView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        textColors = getTextColors();
    }

    CalendarDay getDay() {
        return day;
    }

    /** Shows the given day (null leaves the cell empty) with the merged decorations. */
    void bind(CalendarDay day, DayViewFacade facade, boolean enabled, int textAppearance) {
        this.day = day;
        setVisibility(day == null ? INVISIBLE : VISIBLE);
        if (day == null) {
            return;
        }
        if (textAppearance != appliedAppearance) {
            TextViewCompat.setTextAppearance(this, textAppearance);
            appliedAppearance = textAppearance;
            textColors = getTextColors();
        }
        SpannableString label = new SpannableString(String.valueOf(day.getDate().getDayOfMonth()));
        for (Object span : facade.spans) {
            label.setSpan(span, 0, label.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        setText(label);
        setEnabled(enabled);
        int color = textColors.getDefaultColor();
        if (enabled) {
            setTextColor(textColors);
        } else {
            setTextColor(Color.argb(Color.alpha(color) * 3 / 8, Color.red(color), Color.green(color), Color.blue(color)));
        }
        background = facade.backgroundDrawable;
        selection = facade.selectionDrawable;
        extra = facade.drawables.get(day.hashCode());
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth();
        int h = getHeight();
        int size = Math.min(w, h) - 4;
        int l = (w - size) / 2;
        int t = (h - size) / 2;
        if (background != null) {
            background.setBounds(0, 0, w, h);
            background.draw(canvas);
        }
        if (extra != null) {
            extra.setBounds(l, t, l + size, t + size);
            extra.draw(canvas);
        }
        if (selection != null && isChecked()) {
            selection.setState(getDrawableState());
            selection.setBounds(l, t, l + size, t + size);
            selection.draw(canvas);
        }
        super.onDraw(canvas);
    }
}
