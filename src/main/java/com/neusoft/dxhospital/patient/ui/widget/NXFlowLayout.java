/*
 * Measures and places the children in wrapped rows. onMeasure measures every child with no height
 * limit and runs flow in counting mode to get the content height. onLayout runs the same flow with
 * placement on, so the measured height always matches the lines that are drawn. setMaxLines stores
 * the limit and requests a new layout.
 */
package com.neusoft.dxhospital.patient.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right and starts a new line where the next child would not fit.
 * The same spacing separates children on a line and the lines; lines past setMaxLines are not
 * shown.
 */
public class NXFlowLayout extends ViewGroup {

    /**
     * Gap of 8dp in pixels, used both between children on a line and between lines;
     * getVerticalSpacing returns this same value.
     */
    private final int mSpacing;
    private int mMaxLines = Integer.MAX_VALUE;

    public NXFlowLayout(Context context) {
        this(context, null);
    }

    public NXFlowLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NXFlowLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mSpacing = (int) (8 * context.getResources().getDisplayMetrics().density);
    }

    public int getVerticalSpacing() {
        return mSpacing;
    }

    public void setMaxLines(int maxLines) {
        mMaxLines = maxLines;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // With an UNSPECIFIED width the inner width is unbounded, so flow keeps every child on one
        // line, while the measured width still reports the spec's size.
        int inner = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE
                : width - getPaddingLeft() - getPaddingRight();
        for (int i = 0; i < getChildCount(); i++) {
            // Each child gets the parent's width spec but no height limit, so the child's own
            // height decides its line height.
            measureChild(getChildAt(i), widthMeasureSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        }
        int height = flow(inner, false) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        flow(r - l - getPaddingLeft() - getPaddingRight(), true);
    }

    /** Places (or, with layout false, only counts) the children; returns the content height. */
    private int flow(int innerWidth, boolean layout) {
        int x = 0, y = 0, lineHeight = 0, lines = 1, bottom = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            int w = child.getMeasuredWidth(), h = child.getMeasuredHeight();
            if (x > 0 && x + w > innerWidth) {
                lines++;
                x = 0;
                y += lineHeight + mSpacing;
                lineHeight = 0;
            }
            // Children on lines past mMaxLines get a zero-size frame at the origin and add nothing
            // to the returned height.
            if (lines > mMaxLines) {
                if (layout) {
                    child.layout(0, 0, 0, 0);
                }
                continue;
            }
            if (layout) {
                child.layout(getPaddingLeft() + x, getPaddingTop() + y, getPaddingLeft() + x + w, getPaddingTop() + y + h);
            }
            x += w + mSpacing;
            lineHeight = Math.max(lineHeight, h);
            // bottom is the lowest edge of the last shown line; with no visible children it stays
            // 0.
            bottom = y + lineHeight;
        }
        return bottom;
    }
}
