package com.telralor.ui.bannerview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Banner pager (the support library's ViewPager) that can advance by itself every time span and
 * drives a FlowIndicator. The side buffer is the number of real pages behind a looping adapter;
 * the indicator shows that many dots.
 */
public class ViewFlow extends ViewPager {

    public interface ViewSwitchListener {
        /** Called when the page at position has become the current one. */
        void onSwitched(View view, int position);
    }

    private FlowIndicator mIndicator;
    /**
     * setmSideBuffer keeps this at 1 or more.
     */
    private int mSideBuffer = 1;
    /**
     * The time between automatic steps, in milliseconds.
     */
    private long mTimeSpan = 3000;
    private boolean mAutoFlow;

    private final Runnable mFlowRunnable = new Runnable() {
        @Override
        public void run() {
            if (getAdapter() != null && getAdapter().getCount() > 1) {
                // The pager wraps from the last item back to item 0. With one item or none,
                // nothing moves, but the timer keeps rescheduling.
                setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount(), true);
            }
            // The runnable reposts itself, so each step waits a full time span.
            scheduleFlow();
        }
    };

    public ViewFlow(Context context) {
        this(context, null);
    }

    public ViewFlow(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                if (mIndicator != null) {
                    mIndicator.onSwitched(ViewFlow.this, position);
                }
            }
        });
    }

    public void setmSideBuffer(int sideBuffer) {
        mSideBuffer = Math.max(1, sideBuffer);
    }

    /** Number of real pages, the dots of the indicator. */
    public int getViewsCount() {
        return mSideBuffer;
    }

    public void setFlowIndicator(FlowIndicator flowIndicator) {
        mIndicator = flowIndicator;
        mIndicator.setViewFlow(this);
        // This syncs the dots to the page already shown, because onPageSelected fires only on
        // later changes.
        mIndicator.onSwitched(this, getCurrentItem());
    }

    public void setSelection(int position) {
        setCurrentItem(position, false);
    }

    public void setTimeSpan(long timeSpan) {
        mTimeSpan = timeSpan;
    }

    public void startAutoFlowTimer() {
        mAutoFlow = true;
        scheduleFlow();
    }

    private void scheduleFlow() {
        // Removing first keeps at most one step pending, however often this is called (start,
        // touch up, attach).
        removeCallbacks(mFlowRunnable);
        if (mAutoFlow) {
            postDelayed(mFlowRunnable, mTimeSpan);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The timer waits while a finger is on the banner and starts over once it is lifted.
        int action = ev.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            // Touch down only cancels the pending step. mAutoFlow stays set, so lifting the finger
            // reposts it.
            removeCallbacks(mFlowRunnable);
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            scheduleFlow();
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mIndicator != null) {
            mIndicator.onScrolled(l, t, oldl, oldt);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // No step runs while the view is detached. onAttachedToWindow reposts it if auto flow was
        // started.
        removeCallbacks(mFlowRunnable);
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        scheduleFlow();
    }
}
