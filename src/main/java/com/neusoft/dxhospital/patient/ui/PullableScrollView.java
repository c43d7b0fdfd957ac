/*
 * Extends NestedScrollView with one scroll listener, which is called after the base class has
 * handled each scroll change. It implements Pullable by comparing the scroll position with the top
 * and with the first child's height.
 */
package com.neusoft.dxhospital.patient.ui;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * NestedScrollView that reports each scroll to a listener and tells whether it can be pulled
 * down (at its top) or up (at its bottom).
 */
public class PullableScrollView extends NestedScrollView implements Pullable {

    public interface OnScrollChangedListener {
        void onScrollChanged(NestedScrollView who, int left, int top, int oldLeft, int oldTop);
    }

    private OnScrollChangedListener mOnScrollChangedListener;

    public PullableScrollView(Context context) {
        super(context);
    }

    public PullableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullableScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOnScrollChangedListener(OnScrollChangedListener listener) {
        mOnScrollChangedListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnScrollChangedListener != null) {
            mOnScrollChangedListener.onScrollChanged(this, l, t, oldl, oldt);
        }
    }

    @Override
    public boolean canPullDown() {
        // True only at the very top, so a pull-down starts only when no content lies above.
        return getScrollY() == 0;
    }

    @Override
    public boolean canPullUp() {
        // An empty view counts as being at its bottom; otherwise the visible bottom edge must
        // reach the child's measured height, so scrollY 600 with a height of 800 meets a 1400
        // child.
        return getChildCount() == 0 || getScrollY() + getHeight() >= getChildAt(0).getMeasuredHeight();
    }
}
