/*
 * Draws adapter strings stacked around a middle band and turns touch into item changes. The
 * GestureDetector passes drag distances to doScroll, and a fling starts the Scroller, whose
 * positions computeScroll feeds to doScroll frame by frame. When scrolling stops, justify starts a
 * short scroll that brings scrollingOffset back to zero on an item. doScroll turns the accumulated
 * pixels into whole-item steps through setCurrentItem, which notifies the changing listeners, and
 * keeps the remainder in scrollingOffset for onDraw.
 */
package com.neusoft.dxhospital.patient.ui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Scroller;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical wheel of adapter items, the current one in the middle band. Dragging and flinging turn
 * the wheel, which then settles on the nearest item; with setCyclic(true) the first item follows
 * the last. Each change of the current item is reported to the changing listeners.
 */
public class WheelView extends View {

    /**
     * With a count of 0, doScroll and setCurrentItem return at once and onDraw draws only the two
     * band lines.
     */
    public interface WheelAdapter {
        int getItemsCount();

        String getItem(int index);

        /** Length in characters of the longest item, used to size the wheel. */
        int getMaximumLength();
    }

    /**
     * Called from setCurrentItem with the previous and new index, once per real change, including
     * each step taken while dragging or flinging.
     */
    public interface OnWheelChangedListener {
        void onChanged(WheelView wheel, int oldValue, int newValue);
    }

    public interface OnWheelScrollListener {
        void onScrollingStarted(WheelView wheel);

        void onScrollingFinished(WheelView wheel);
    }

    private WheelAdapter adapter;
    private int currentItem;
    private int visibleItems = 5;
    private boolean cyclic;
    private String label;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<>();

    /** Pixel offset of the current item from the middle band, positive when moved down. */
    private int scrollingOffset;
    /**
     * Scroller Y at the previous computeScroll, so each frame passes only the difference to
     * doScroll. It is reset to 0 before a fling or a justify because both start the scroller at 0.
     */
    private int lastScrollY;
    /**
     * True while the settling scroll from justify runs, so computeScroll does not start a second
     * justify before it ends.
     */
    private boolean justifying;
    private final Scroller scroller;
    private final GestureDetector gestureDetector;
    private final Paint itemPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint valuePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Row height in pixels, twice the text size; used to measure, to draw and to turn scroll
     * pixels into item steps.
     */
    private final int itemHeight;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float textSize = 18 * getResources().getDisplayMetrics().scaledDensity;
        itemPaint.setTextSize(textSize);
        itemPaint.setTextAlign(Paint.Align.CENTER);
        itemPaint.setColor(0xff999999);
        valuePaint.setTextSize(textSize);
        valuePaint.setTextAlign(Paint.Align.CENTER);
        valuePaint.setColor(0xff333333);
        valuePaint.setFakeBoldText(true);
        itemHeight = (int) (textSize * 2);
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // A new touch stops any running fling or settle so the finger takes over.
                scroller.forceFinished(true);
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // distanceY is positive when the finger moves up; negating it makes
                // scrollingOffset grow as the content moves down.
                doScroll((int) -distanceY);
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                lastScrollY = 0;
                justifying = false;
                // The fling starts at 0; only its velocity matters, because computeScroll passes
                // position changes rather than positions to doScroll.
                scroller.fling(0, 0, 0, (int) velocityY, 0, 0, -0x7ffffff, 0x7ffffff);
                invalidate();
                return true;
            }
        });
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    /** Changes the items; the current index is kept, so callers re-check it against the count. */
    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        requestLayout();
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    /** Text drawn after the current item, e.g. a unit. */
    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * Out-of-range indexes are ignored on a non-cyclic wheel and wrapped on a cyclic one. With 10
     * items, -1 becomes (-1 % 10 + 10) % 10 = 9 and 12 becomes 2. scrollingOffset is cleared even
     * when the index does not change.
     */
    public void setCurrentItem(int index) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        if (index < 0 || index >= count) {
            if (!cyclic) {
                return;
            }
            index = (index % count + count) % count;
        }
        scrollingOffset = 0;
        // Listeners hear only real changes; setting the same index again only redraws.
        if (index != currentItem) {
            int old = currentItem;
            currentItem = index;
            for (OnWheelChangedListener l : changingListeners) {
                l.onChanged(this, old, index);
            }
        }
        invalidate();
    }

    private int itemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    /** Moves the wheel by delta pixels, stepping the current item for each item passed. */
    private void doScroll(int delta) {
        int count = itemsCount();
        if (count == 0) {
            return;
        }
        scrollingOffset += delta;
        // Integer division truncates toward zero, so a step is taken only after a full itemHeight.
        // Example: itemHeight 72 and offset 150 give 2 steps, so the current item moves up by 2
        // and 150 - 144 = 6 pixels remain.
        int steps = scrollingOffset / itemHeight;
        int pos = currentItem - steps;
        if (cyclic) {
            pos = (pos % count + count) % count;
        } else if (pos < 0) {
            steps = currentItem;
            pos = 0;
        } else if (pos >= count) {
            steps = currentItem - count + 1;
            pos = count - 1;
        }
        int offset = scrollingOffset - steps * itemHeight;
        // setCurrentItem sets scrollingOffset to 0, so the remainder is computed before the call
        // and written back after it.
        setCurrentItem(pos);
        scrollingOffset = offset;
        // At the ends the wheel moves at most half an item past the first or last item.
        if (!cyclic && pos == 0 && scrollingOffset > 0) {
            scrollingOffset = Math.min(itemHeight / 2, scrollingOffset);
        } else if (!cyclic && pos == count - 1 && scrollingOffset < 0) {
            scrollingOffset = Math.max(-itemHeight / 2, scrollingOffset);
        }
        invalidate();
    }

    /** Settles on the item nearest to the middle band. */
    private void justify() {
        // By default the wheel scrolls back to the current item. Past half an item it moves on to
        // the neighbour instead, unless a non-cyclic wheel is at that end. Example: itemHeight 72
        // and offset 40 > 36 give delta 32, which brings the offset to 72; doScroll then turns
        // that into one step up with offset 0.
        int delta = -scrollingOffset;
        if (scrollingOffset > itemHeight / 2 && (cyclic || currentItem > 0)) {
            delta = itemHeight - scrollingOffset;
        } else if (scrollingOffset < -itemHeight / 2 && (cyclic || currentItem < itemsCount() - 1)) {
            delta = -itemHeight - scrollingOffset;
        }
        if (delta != 0) {
            lastScrollY = 0;
            justifying = true;
            // The settle lasts 200 ms and is driven through computeScroll the same way as a fling.
            scroller.startScroll(0, 0, 0, delta, 200);
            invalidate();
        }
    }

    @Override
    public void computeScroll() {
        // While the scroller runs, each frame applies its position change and asks for another
        // frame. When it stops with an offset left and no justify running, a justify starts; once
        // that justify has ended, the flag is cleared.
        if (scroller.computeScrollOffset()) {
            int y = scroller.getCurrY();
            doScroll(y - lastScrollY);
            lastScrollY = y;
            postInvalidate();
        } else if (!justifying && scrollingOffset != 0) {
            justify();
        } else {
            justifying = false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches are consumed but ignored while disabled or without an adapter.
        if (!isEnabled() || adapter == null) {
            return true;
        }
        // When the detector does not handle the lift and nothing is scrolling, justify settles the
        // wheel at once.
        if (!gestureDetector.onTouchEvent(event) && event.getAction() == MotionEvent.ACTION_UP && scroller.isFinished()) {
            justify();
        }
        if (event.getAction() == MotionEvent.ACTION_DOWN && getParent() != null) {
            // Keeps a scrolling parent from taking over the vertical drag.
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width allows the longest item, at least 2 characters, plus 2 spare, each measured as a
        // '0', plus the label. A longest item of 4 gives 6 widths of '0'.
        int max = adapter == null ? 2 : Math.max(2, adapter.getMaximumLength());
        int width = (int) (itemPaint.measureText("0") * (max + 2) + (label == null ? 0 : valuePaint.measureText(label)))
                + getPaddingLeft() + getPaddingRight();
        // Height asks for visibleItems rows of itemHeight.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(itemHeight * visibleItems, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int count = itemsCount();
        int centerY = getHeight() / 2;
        float centerX = getWidth() / 2f;
        Paint.FontMetrics fm = itemPaint.getFontMetrics();
        // Offset that puts the vertical centre of the text on the row's y.
        float baseline = -(fm.ascent + fm.descent) / 2;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, itemPaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, itemPaint);
        // One extra row is drawn above and below the visible ones, so rows sliding in during a
        // scroll are already painted.
        int half = visibleItems / 2 + 1;
        for (int i = -half; i <= half && count > 0; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                continue;
            }
            String text = adapter.getItem(index);
            if (text == null) {
                continue;
            }
            // Rows are spaced itemHeight apart from the centre and all shift together by
            // scrollingOffset.
            float y = centerY + i * itemHeight + scrollingOffset + baseline;
            canvas.drawText(text, centerX, y, i == 0 ? valuePaint : itemPaint);
            if (i == 0 && label != null) {
                // The label is centred so that its left edge sits 4 pixels after the right edge of
                // the centred value text.
                canvas.drawText(label, centerX + valuePaint.measureText(text) / 2 + valuePaint.measureText(label) / 2 + 4, y, valuePaint);
            }
        }
    }
}
