/*
 * Draws one dot per page the attached ViewFlow reports, centred in the view, with the current dot
 * opaque white and the others half-transparent. ViewFlow pushes page changes through onSwitched()
 * and scrolls through onScrolled(). setViewFlow() re-measures because the width depends on the dot
 * count.
 */
package com.telralor.ui.bannerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * Row of dots under a ViewFlow, one per real page; the dot of the current page is filled.
 */
public class CircleFlowIndicater extends View implements FlowIndicator {

    private final Paint mActivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mInactivePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mRadius;
    private ViewFlow mViewFlow;
    private int mCurrent;

    public CircleFlowIndicater(Context context) {
        this(context, null);
    }

    public CircleFlowIndicater(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The radius is 3.5 dp in pixels; at density 2 it is 7 px, giving a 28 px step between dot
        // centres.
        mRadius = 3.5f * getResources().getDisplayMetrics().density;
        mActivePaint.setColor(0xffffffff);
        mInactivePaint.setColor(0x80ffffff);
    }

    @Override
    public void setViewFlow(ViewFlow view) {
        mViewFlow = view;
        requestLayout();
        invalidate();
    }

    private int count() {
        return mViewFlow == null ? 0 : mViewFlow.getViewsCount();
    }

    @Override
    public void onSwitched(View view, int position) {
        // Maps a looping adapter position onto a dot: for example, position 7 with 3 dots selects
        // dot 1. With no pages it stays 0, which avoids dividing by zero.
        mCurrent = count() == 0 ? 0 : position % count();
        invalidate();
    }

    @Override
    public void onScrolled(int h, int v, int oldh, int oldv) {
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Each dot takes a slot four radii wide, so 3 dots at radius 7 ask for 84 px plus padding.
        int width = (int) (count() * 4 * mRadius) + getPaddingLeft() + getPaddingRight();
        int height = (int) (2 * mRadius) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = count();
        float step = 4 * mRadius;
        // Centres the row: with width 100, 3 dots and step 28, the first centre is (100 - 84) / 2
        // + 14 = 22, then 50 and 78.
        float left = (getWidth() - count * step) / 2 + step / 2;
        float cy = getHeight() / 2f;
        for (int i = 0; i < count; i++) {
            canvas.drawCircle(left + i * step, cy, mRadius, i == mCurrent ? mActivePaint : mInactivePaint);
        }
    }
}
