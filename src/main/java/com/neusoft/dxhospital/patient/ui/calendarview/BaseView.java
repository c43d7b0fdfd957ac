/*
 * setup gives the view its CalendarView and its day list. onMeasure turns the day count into whole
 * rows. onDraw derives the cell width and the text baseline, then hands each day and its cell
 * corner to the subclass's drawCell, and onTouchEvent maps a tap back to the same cell. Drawing
 * and hit testing share row-major order, with index i in column i % 7 and row i / 7. mItemWidth is
 * set only during onDraw, so taps before the first draw are ignored.
 */
package com.neusoft.dxhospital.patient.ui.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.ArrayList;
import java.util.List;

/**
 * Grid of day cells, seven to a row, shared by {@link MonthView} and {@link WeekView}: holds the
 * paints and cell size the subclasses draw with and reports tapped days to the CalendarView.
 */
abstract class BaseView extends View {

    /**
     * Field initializers run after View's constructor, so getContext is already available to
     * textPaint.
     */
    protected Paint mCurMonthTextPaint = textPaint(0xff333333, 14);
    protected Paint mOtherMonthTextPaint = textPaint(0xffe1e1e1, 14);
    protected Paint mCurMonthLunarTextPaint = textPaint(0xff999999, 10);
    protected Paint mSchemeTextPaint = textPaint(0xffffffff, 14);
    protected Paint mSelectTextPaint = textPaint(0xffffffff, 14);
    protected Paint mCurDayTextPaint = textPaint(0xffdf1356, 14);
    protected Paint mSchemePaint = fillPaint(0xff4ba1ff);
    protected Paint mSelectedPaint = fillPaint(0xff4ba1ff);

    protected int mItemHeight;
    protected int mItemWidth;
    protected float mTextBaseLine;

    CalendarView mParent;
    List<Calendar> mItems = new ArrayList<>();
    private float mDownX, mDownY;

    BaseView(Context context) {
        super(context);
        // Rows are a fixed 56 dp; subclasses may change the protected mItemHeight after this.
        mItemHeight = (int) (56 * getResources().getDisplayMetrics().density);
    }

    /**
     * Sizes are given in sp and converted with scaledDensity, so text follows the user's font
     * scale.
     */
    private Paint textPaint(int color, int sp) {
        Paint p = fillPaint(color);
        p.setTextAlign(Paint.Align.CENTER);
        p.setTextSize(sp * getContext().getResources().getDisplayMetrics().scaledDensity);
        return p;
    }

    private static Paint fillPaint(int color) {
        Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
        p.setStyle(Paint.Style.FILL);
        p.setColor(color);
        return p;
    }

    void setup(CalendarView parent, List<Calendar> items) {
        mParent = parent;
        // The list is kept by reference, and the view is laid out again because the row count may
        // have changed.
        mItems = items;
        requestLayout();
        invalidate();
    }

    /** Called before each draw, once the cell size is known. */
    protected void onPreviewHook() {
    }

    /** Draws one cell whose top left corner is x, y. */
    abstract void drawCell(Canvas canvas, Calendar calendar, int x, int y, boolean hasScheme, boolean isSelected);

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Rounds up: 30 days give (30 + 6) / 7 = 5 rows, 28 days give 4, and an empty list gives
        // zero height.
        int rows = (mItems.size() + 6) / 7;
        setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), rows * mItemHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mItemWidth = getWidth() / 7;
        Paint.FontMetrics metrics = mCurMonthTextPaint.getFontMetrics();
        // Puts the text's vertical middle at the cell's middle: half the cell height, plus half
        // the font's full height, minus its descent.
        mTextBaseLine = mItemHeight / 2 - metrics.descent + (metrics.bottom - metrics.top) / 2;
        onPreviewHook();
        // With no parent, selected is null, and equals(null) is false, so no cell is drawn as
        // selected.
        Calendar selected = mParent == null ? null : mParent.getSelected();
        for (int i = 0; i < mItems.size(); i++) {
            Calendar calendar = mItems.get(i);
            drawCell(canvas, calendar, (i % 7) * mItemWidth, (i / 7) * mItemHeight, calendar.hasScheme(), calendar.equals(selected));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The down position is kept so that the up event can tell a tap from a drag.
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mDownX = event.getX();
            mDownY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP && mItemWidth > 0
                && Math.hypot(event.getX() - mDownX, event.getY() - mDownY) < ViewConfiguration.get(getContext()).getScaledTouchSlop()) {
            // Example: with cells 150 wide and 168 high, a tap at x 460, y 200 is in row 1, column
            // 3, index 10; min(6, …) puts taps in the leftover pixels past the seventh column into
            // column 6.
            int index = (int) (event.getY() / mItemHeight) * 7 + Math.min(6, (int) (event.getX() / mItemWidth));
            // Taps below the last day of a partial row fall outside the list and are ignored.
            if (index >= 0 && index < mItems.size() && mParent != null) {
                mParent.onDayClicked(mItems.get(index));
                performClick();
            }
        }
        // Always consumes the event, so the up event still arrives after the down that began the
        // gesture.
        return true;
    }
}
