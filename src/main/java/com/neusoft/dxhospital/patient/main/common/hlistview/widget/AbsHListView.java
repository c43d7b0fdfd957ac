package com.neusoft.dxhospital.patient.main.common.hlistview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ListAdapter;
import android.widget.OverScroller;

import com.neusoft.dxhospital.patient.main.common.hlistview.util.ViewHelperFactory;

/**
 * Horizontal scrolling, flinging and tapping for an adapter view whose children sit in one row.
 * The row is kept as the position of its first child and that child's left edge.
 */
public abstract class AbsHListView extends AdapterView<ListAdapter> {

	public interface OnScrollListener {
		int SCROLL_STATE_IDLE = 0;
		int SCROLL_STATE_TOUCH_SCROLL = 1;
		int SCROLL_STATE_FLING = 2;

		void onScrollStateChanged(AbsHListView view, int scrollState);

		void onScroll(AbsHListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount);
	}

	/** Left edge of the first child, 0 or less. */
	protected int mFirstLeft;
	protected ListAdapter mAdapter;

	private OnScrollListener mOnScrollListener;
	private int mScrollState = OnScrollListener.SCROLL_STATE_IDLE;
	private final OverScroller mScroller;
	private final ViewHelperFactory.ViewHelperDefault mViewHelper;
	private final int mTouchSlop, mMinFling, mMaxFling;
	private VelocityTracker mVelocityTracker;
	private float mDownX, mLastX;
	private boolean mDragging;
	private int mLastScrollerX;

	/**
	 * Each frame moves the row by the scroller's step since the last frame. It stops and reports
	 * idle when the scroller ends, or when the row is at an end and cannot move.
	 */
	private final Runnable mScrollRunnable = new Runnable() {
		@Override
		public void run() {
			if (!mScroller.computeScrollOffset()) {
				reportScrollState(OnScrollListener.SCROLL_STATE_IDLE);
				return;
			}
			int x = mScroller.getCurrX();
			// Both scroller runs start at x 0, so the difference is this frame's pixels. For
			// example, getCurrX of 130 after 100 moves the row 30.
			boolean moved = trackMotionScroll(x - mLastScrollerX);
			mLastScrollerX = x;
			// At either end trackMotionScroll returns false, which ends an unbounded fling at
			// once.
			if (moved && !mScroller.isFinished()) {
				mViewHelper.postOnAnimation(this);
			} else {
				mScroller.abortAnimation();
				reportScrollState(OnScrollListener.SCROLL_STATE_IDLE);
			}
		}
	};

	public AbsHListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		mScroller = new OverScroller(context);
		mViewHelper = ViewHelperFactory.create(this);
		ViewConfiguration vc = ViewConfiguration.get(context);
		mTouchSlop = vc.getScaledTouchSlop();
		mMinFling = vc.getScaledMinimumFlingVelocity();
		mMaxFling = vc.getScaledMaximumFlingVelocity();
	}

	/** Builds and places the children for mFirstPosition / mFirstLeft. */
	protected abstract void layoutChildren();

	@Override
	public ListAdapter getAdapter() {
		return mAdapter;
	}

	public void setOnScrollListener(OnScrollListener l) {
		mOnScrollListener = l;
		mReported = null;
		invokeOnItemScrollListener();
	}

	/** What the scroll listener was told last: first position, visible count, total count. */
	private int[] mReported;

	protected void invokeOnItemScrollListener() {
		// mReported starts null, and Arrays.equals with null is false. So the first call after a
		// new listener always reports.
		int[] now = {mFirstPosition, getChildCount(), mAdapter == null ? 0 : mAdapter.getCount()};
		// Told only of a change: a listener that updates views from onScroll makes the row lay out
		// again, and a report on every pass would keep that going.
		if (mOnScrollListener != null && !java.util.Arrays.equals(now, mReported)) {
			mReported = now;
			mOnScrollListener.onScroll(this, now[0], now[1], now[2]);
		}
	}

	private void reportScrollState(int state) {
		if (state != mScrollState) {
			mScrollState = state;
			if (mOnScrollListener != null) {
				mOnScrollListener.onScrollStateChanged(this, state);
			}
		}
	}

	/**
	 * Moves the content left by dx pixels (right for a negative dx).
	 *
	 * @return false when the row is already at that end and did not move
	 */
	protected boolean trackMotionScroll(int dx) {
		// No children means nothing moved. A zero step still counts as moved while children exist,
		// so a frame that lands on the same pixel does not end the fling.
		if (getChildCount() == 0 || dx == 0) {
			return dx == 0 && getChildCount() > 0;
		}
		int oldFirst = mFirstPosition, oldLeft = mFirstLeft;
		mFirstLeft -= dx;
		layoutChildren();
		// layoutChildren clamps mFirstLeft at both ends, so moved is judged on the clamped result.
		return oldFirst != mFirstPosition || oldLeft != mFirstLeft;
	}

	/**
	 * Scrolls so that the item at position is fully shown, at the left edge when it lies before
	 * the visible items and at the right edge when it lies after them.
	 */
	public void smoothScrollToPosition(int position) {
		int count = getChildCount();
		if (mAdapter == null || count == 0) {
			return;
		}
		position = Math.max(0, Math.min(position, mAdapter.getCount() - 1));
		// The average width of the visible children stands for every item. For example, 3 children
		// from -20 to 280 give 100.
		int itemWidth = (getChildAt(count - 1).getRight() - getChildAt(0).getLeft()) / count;
		// Offset as if all items had that width. For example, first position 4 at left -20 gives
		// 420.
		int current = mFirstPosition * itemWidth - mFirstLeft;
		int dx;
		// An item at or before the first visible one is brought to the left edge.
		if (position <= mFirstPosition) {
			dx = position * itemWidth - current;
		} else if (position <= getLastVisiblePosition() && getChildAt(position - mFirstPosition).getRight() <= getWidth()) {
			return;
		} else {
			// Otherwise its right edge goes to the right edge. For example, position 7, width 300
			// and current 420 give 800 - 300 - 420 = 80.
			dx = (position + 1) * itemWidth - getWidth() - current;
		}
		startScroll(dx, 0, 400);
	}

	private void startScroll(int dx, int velocityX, int duration) {
		mScroller.abortAnimation();
		// Both the fling and startScroll begin at x 0, and the runnable measures steps from here.
		mLastScrollerX = 0;
		if (velocityX != 0) {
			// The fling has no bounds; the ends are found when trackMotionScroll reports no
			// movement.
			mScroller.fling(0, 0, velocityX, 0, Integer.MIN_VALUE, Integer.MAX_VALUE, 0, 0);
		} else {
			mScroller.startScroll(0, 0, dx, 0, duration);
		}
		reportScrollState(OnScrollListener.SCROLL_STATE_FLING);
		mViewHelper.postOnAnimation(mScrollRunnable);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
			mDownX = mLastX = ev.getX();
			// A touch during a fling is a drag at once, so it stops the fling without clicking an
			// item.
			mDragging = !mScroller.isFinished();
			mScroller.abortAnimation();
		} else if (ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getX() - mDownX) > mTouchSlop) {
			mDragging = true;
		}
		return mDragging;
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		if (!isEnabled() || mAdapter == null) {
			return false;
		}
		if (mVelocityTracker == null) {
			mVelocityTracker = VelocityTracker.obtain();
		}
		mVelocityTracker.addMovement(ev);
		float x = ev.getX();
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				mDownX = mLastX = x;
				mScroller.abortAnimation();
				break;
			case MotionEvent.ACTION_MOVE:
				if (!mDragging && Math.abs(x - mDownX) > mTouchSlop) {
					mDragging = true;
					// On first passing the slop, the drag starts from here, so the slop distance
					// itself is not scrolled.
					mLastX = x;
				}
				if (mDragging && mScrollState != OnScrollListener.SCROLL_STATE_TOUCH_SCROLL) {
					// This is done once per drag; the state then stays TOUCH_SCROLL until up or
					// cancel.
					getParent().requestDisallowInterceptTouchEvent(true);
					reportScrollState(OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
				}
				if (mDragging) {
					// A finger moving left (x falling) gives a positive dx and moves the content
					// left.
					trackMotionScroll((int) (mLastX - x));
					mLastX = x;
				}
				break;
			case MotionEvent.ACTION_UP:
				if (mDragging) {
					// Pixels per second, capped at the maximum fling velocity.
					mVelocityTracker.computeCurrentVelocity(1000, mMaxFling);
					int velocity = (int) mVelocityTracker.getXVelocity();
					if (Math.abs(velocity) > mMinFling) {
						// The velocity is negated to match trackMotionScroll's sign: a leftward
						// fling moves the content left.
						startScroll(0, -velocity, 0);
					} else {
						reportScrollState(OnScrollListener.SCROLL_STATE_IDLE);
					}
				} else {
					// The child under x is clicked; x between or past all children clicks nothing.
					performTap((int) x);
				}
				endTouch();
				break;
			case MotionEvent.ACTION_CANCEL:
				reportScrollState(OnScrollListener.SCROLL_STATE_IDLE);
				endTouch();
				break;
		}
		return true;
	}

	private void endTouch() {
		mDragging = false;
		if (mVelocityTracker != null) {
			// A new tracker is obtained on the next touch event.
			mVelocityTracker.recycle();
			mVelocityTracker = null;
		}
	}

	private void performTap(int x) {
		for (int i = 0; i < getChildCount(); i++) {
			View child = getChildAt(i);
			if (x >= child.getLeft() && x < child.getRight()) {
				int position = mFirstPosition + i;
				performItemClick(child, position, mAdapter.getItemId(position));
				return;
			}
		}
	}
}
