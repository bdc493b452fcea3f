// The project's own addition to material-calendarview's spans (the library's stand-in is in stubs/java).
package com.prolificinteractive.materialcalendarview.spans;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

/** Draws a line in the given colour under a day label, centred as the label is. */
public class PetUnderLineSpan implements LineBackgroundSpan {

    private final int color;

    public PetUnderLineSpan(int color) {
        this.color = color;
    }

    @Override
    public void drawBackground(Canvas canvas, Paint paint, int left, int right, int top, int baseline, int bottom,
                               CharSequence text, int start, int end, int lineNumber) {
        int oldColor = paint.getColor();
        float oldWidth = paint.getStrokeWidth();
        float half = paint.measureText(text, start, end) / 2f;
        float center = (left + right) / 2f;
        float thickness = Math.max(2f, paint.getTextSize() / 8f);
        float y = bottom + thickness;
        paint.setColor(color);
        paint.setStrokeWidth(thickness);
        canvas.drawLine(center - half, y, center + half, y, paint);
        paint.setColor(oldColor);
        paint.setStrokeWidth(oldWidth);
    }
}
