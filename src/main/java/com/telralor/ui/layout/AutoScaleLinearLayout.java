package com.telralor.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

/**
 * LinearLayout that shrinks a little while it is pressed, as touch feedback for a clickable row.
 */
public class AutoScaleLinearLayout extends LinearLayout {

    private static final float PRESSED_SCALE = 0.95f;

    public AutoScaleLinearLayout(Context context) {
        super(context);
    }

    public AutoScaleLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        scaleOnTouch(this, ev);
        return super.dispatchTouchEvent(ev);
    }

    /** Scales an enabled, clickable view down on press and back on release or cancel. */
    static void scaleOnTouch(View view, MotionEvent ev) {
        // Layouts that are disabled or not clickable get no feedback.
        if (!view.isEnabled() || !view.isClickable()) {
            return;
        }
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Shrinks to 95 % over 100 ms. A new animate() on the same properties replaces the
            // running one, so a quick release reverses it smoothly.
            view.animate().scaleX(PRESSED_SCALE).scaleY(PRESSED_SCALE).setDuration(100).start();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            // Cancel also restores the size, for example when a parent takes over the gesture to
            // scroll.
            view.animate().scaleX(1f).scaleY(1f).setDuration(100).start();
        }
    }
}
