package com.neusoft.dxhospital.patient.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.RadioButton;

/**
 * Tab button that can show a red dot at its top right corner, e.g. for unread messages.
 */
public class NotifyRadioButton extends RadioButton {

    private final Paint mDotPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean mNotify;

    public NotifyRadioButton(Context context) {
        this(context, null);
    }

    public NotifyRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        mDotPaint.setColor(0xffff3b30);
    }

    /** Shows or hides the dot. */
    public void notify(boolean show) {
        // Redraws only when the state actually changes.
        if (mNotify != show) {
            mNotify = show;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mNotify) {
            // The radius is 4 dp, centred 3 radii right of the middle and 2 radii from the top. At
            // density 3 that is radius 12 px at (width/2 + 36, 24).
            float radius = 4 * getResources().getDisplayMetrics().density;
            canvas.drawCircle(getWidth() / 2f + 3 * radius, 2 * radius, radius, mDotPaint);
        }
    }
}
