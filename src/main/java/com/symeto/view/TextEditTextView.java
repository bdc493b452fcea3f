/*
 * Edit text that passes a back-key release to a registered listener before the input method
 * handles the key; KeyboardDialog uses this to dismiss itself.
 */
package com.symeto.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class TextEditTextView extends AppCompatEditText {
    public TextEditTextView(Context context) {
        super(context);
    }

    public TextEditTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TextEditTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    private OnKeyboardDownEvent mEvent;

    public interface OnKeyboardDownEvent {
        /**
         * 输入法弹出时返回键抬起的回调
         */
        void onKeyDown();
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Only the release fires the listener, so one back press calls it once, and the press
            // itself goes to the default handling below.
            if(event.getAction() == KeyEvent.ACTION_UP) {
                super.onKeyPreIme(keyCode, event);
                Log.d("onKeyPreIme", keyCode + "-" + event.getAction());
                if (mEvent != null) {
                    mEvent.onKeyDown();
                }
                // Returning false leaves the event unconsumed, so the input method still receives
                // it.
                return false;
            }
        }
        return super.onKeyPreIme(keyCode, event);
    }
    public void setOnKeyboardDownEvent(OnKeyboardDownEvent event) {
        mEvent = event;
    }
}
