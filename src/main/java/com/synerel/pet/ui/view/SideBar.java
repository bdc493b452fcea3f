/*
 * Draws a vertical strip of index letters and turns touches into letter picks. onDraw splits the
 * height into equal bands, one per letter, and highlights the band in choose. onTouchEvent maps
 * the touch y to a band, updates choose, the hint view and the listener when the band changes, and
 * clears them all on release or cancel.
 */
package com.synerel.pet.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

/**
 * The A-Z index bar beside the breed list. A touch picks the letter under the finger, shows it in
 * the hint TextView and reports it; lifting the finger hides the hint again.
 */
public class SideBar extends View {

    public interface OnTouchingLetterChangedListener {
        void onTouchingLetterChanged(String s);
    }

    /**
     * Twenty-seven labels, A to Z then #; array order is band order from top to bottom.
     */
    public static final String[] LETTERS = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K",
            "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z", "#"};

    private OnTouchingLetterChangedListener listener;
    private TextView mTextDialog;
    /**
     * Index of the highlighted letter, or -1 when nothing is touched.
     */
    private int choose = -1;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public SideBar(Context context) {
        this(context, null);
    }

    public SideBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Scaling by scaledDensity makes the letters 11 sp, so they follow the user's font size
        // setting.
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setTextView(TextView textDialog) {
        this.mTextDialog = textDialog;
    }

    public void setOnTouchingLetterChangedListener(OnTouchingLetterChangedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        // Each letter gets an equal share of the height: 540 px over 27 letters is 20 px per band.
        float singleHeight = (float) getHeight() / LETTERS.length;
        for (int i = 0; i < LETTERS.length; i++) {
            paint.setColor(i == choose ? Color.parseColor("#FF554F") : Color.parseColor("#3C3C3C"));
            paint.setFakeBoldText(i == choose);
            // The baseline sits three quarters down each band to centre the glyph roughly within
            // it.
            canvas.drawText(LETTERS[i], width / 2f, singleHeight * i + singleHeight * 0.75f, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        // Band from touch height: with height 540, y = 65 gives 65 / 540 × 27 = 3.25, cast to 3,
        // which is D.
        int index = (int) (event.getY() / getHeight() * LETTERS.length);
        // Release and cancel clear the highlight and hide the hint, but do not notify the
        // listener.
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            choose = -1;
            if (mTextDialog != null) {
                mTextDialog.setVisibility(View.INVISIBLE);
            }
            invalidate();
            return true;
        }
        // Fires only when the band changes, so holding a finger within one letter reports it once;
        // indices past the last band are ignored.
        if (index != choose && index >= 0 && index < LETTERS.length) {
            choose = index;
            if (listener != null) {
                listener.onTouchingLetterChanged(LETTERS[index]);
            }
            if (mTextDialog != null) {
                mTextDialog.setText(LETTERS[index]);
                mTextDialog.setVisibility(View.VISIBLE);
            }
            invalidate();
        }
        // Consumes every event, including those outside the letter range, so the view keeps
        // receiving the move and up events of the gesture.
        return true;
    }
}
