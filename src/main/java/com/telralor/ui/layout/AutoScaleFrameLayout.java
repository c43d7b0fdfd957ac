package com.telralor.ui.layout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

/**
 * FrameLayout that shrinks a little while it is pressed, as touch feedback for a clickable block.
 */
public class AutoScaleFrameLayout extends FrameLayout {

    public AutoScaleFrameLayout(Context context) {
        super(context);
    }

    public AutoScaleFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Scaling happens before the children see the event and whether or not they consume it. It
        // uses the same feedback as AutoScaleLinearLayout.
        AutoScaleLinearLayout.scaleOnTouch(this, ev);
        return super.dispatchTouchEvent(ev);
    }
}
