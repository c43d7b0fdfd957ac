/*
 * Builds only the items that fit across the width, laid out left to right from mFirstPosition,
 * with the first item's left edge at mFirstLeft. Scrolling in AbsHListView changes mFirstLeft and
 * then calls layoutChildren. That method sets the position and offset again from the measured item
 * widths, keeps the row inside the ends of the data, and lays the children out again. Views that
 * drop out of sight go into a small scrap list, tagged with their view type, and return to the
 * adapter as convert views for later positions.
 */
package com.neusoft.dxhospital.patient.main.common.hlistview.widget;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A list whose items sit side by side and scroll horizontally. Only the items in view are
 * children; views that leave the row are handed back to the adapter as convert views.
 */
public class HListView extends AbsHListView {

	/**
	 * Detached views waiting for reuse, capped at 8 by layoutChildren. takeScrap searches it from
	 * the end.
	 */
	private final List<View> mScrap = new ArrayList<>();
	/**
	 * The view type each adapter view was created for. It is keyed weakly, so views that are
	 * dropped from scrap do not stay in memory.
	 */
	private final Map<View, Integer> mViewTypes = new WeakHashMap<>();
	/**
	 * When set, the next layout treats no child as still showing its old position. Every child is
	 * sent to scrap and then bound again by the adapter.
	 */
	private boolean mDataChanged;

	/**
	 * Any change to the adapter's data forces all views to be bound again on the next layout.
	 */
	private final DataSetObserver mObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			mDataChanged = true;
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			onChanged();
		}
	};

	public HListView(Context context) {
		this(context, null);
	}

	public HListView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public HListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * Moves the observer from the old adapter to the new one. It also clears the scroll position,
	 * the children and the scrap, because old views may not suit the new adapter's types.
	 */
	@Override
	public void setAdapter(ListAdapter adapter) {
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mObserver);
		}
		mAdapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(mObserver);
		}
		mFirstPosition = 0;
		mFirstLeft = 0;
		removeAllViewsInLayout();
		mScrap.clear();
		mDataChanged = true;
		requestLayout();
	}

	/** Shows the item at position at the left edge. */
	public void setSelection(int position) {
		// Negative positions clamp to 0. Positions past the end are clamped later by
		// layoutChildren.
		mFirstPosition = Math.max(0, position);
		mFirstLeft = 0;
		requestLayout();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = MeasureSpec.getSize(heightMeasureSpec);
		// When the height is not fixed, the height of item 0 plus padding sets the height, capped
		// at the AT_MOST size. The view built for item 0 goes into scrap so the first layout can
		// reuse it.
		if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && mAdapter != null && mAdapter.getCount() > 0) {
			View first = mAdapter.getView(0, takeScrap(0), this);
			mViewTypes.put(first, mAdapter.getItemViewType(0));
			measureItem(first, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
			mScrap.add(first);
			int wanted = first.getMeasuredHeight() + getPaddingTop() + getPaddingBottom();
			height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(wanted, height) : wanted;
		}
		setMeasuredDimension(MeasureSpec.getSize(widthMeasureSpec), height);
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		// Item views are measured at the old height, so they are all built again for the new size.
		mDataChanged = true;
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		layoutChildren();
	}

	/**
	 * A fixed layout width is used exactly. Otherwise the item takes its natural width.
	 */
	private void measureItem(View child, int heightSpec) {
		ViewGroup.LayoutParams lp = child.getLayoutParams();
		int widthSpec = lp != null && lp.width >= 0 ? MeasureSpec.makeMeasureSpec(lp.width, MeasureSpec.EXACTLY)
				: MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
		child.measure(widthSpec, heightSpec);
	}

	@Override
	protected void layoutChildren() {
		SparseArray<View> old = new SparseArray<>();
		for (int i = 0; i < getChildCount(); i++) {
			// Children are normally kept, keyed by the position they showed at the last layout
			// (mFirstPositionOfChildren), not by mFirstPosition. Scrolling has already moved
			// mFirstPosition, but these views can still be placed again without calling the
			// adapter.
			if (mDataChanged) {
				mScrap.add(getChildAt(i));
			} else {
				old.put(mFirstPositionOfChildren + i, getChildAt(i));
			}
		}
		removeAllViewsInLayout();
		mDataChanged = false;
		int count = mAdapter == null ? 0 : mAdapter.getCount();
		if (count == 0) {
			mFirstPosition = mFirstLeft = 0;
			mFirstPositionOfChildren = 0;
			invokeOnItemScrollListener();
			invalidate();
			return;
		}
		SparseArray<View> built = new SparseArray<>();
		int width = getWidth();
		// Handles a shrunken data set or a setSelection call past the end.
		mFirstPosition = Math.min(mFirstPosition, count - 1);
		while (mFirstLeft > 0 && mFirstPosition > 0) {
			mFirstPosition--;
			mFirstLeft -= obtain(mFirstPosition, old, built).getMeasuredWidth();
		}
		if (mFirstPosition == 0 && mFirstLeft > 0) {
			mFirstLeft = 0;
		}
		// Drops items scrolled fully off the left edge. With widths of 100 and mFirstLeft -150,
		// position 0 is skipped and the row starts at position 1 with mFirstLeft -50.
		while (mFirstPosition < count - 1) {
			int w = obtain(mFirstPosition, old, built).getMeasuredWidth();
			if (mFirstLeft + w > 0) {
				break;
			}
			mFirstLeft += w;
			mFirstPosition++;
		}
		int x = mFirstLeft, pos = mFirstPosition;
		while (x < width && pos < count) {
			x += obtain(pos++, old, built).getMeasuredWidth();
		}
		// At the end of the data the last item is kept at the right edge.
		int gap = width - x;
		// Example: width 300, five items of 100, first position 3. The items end at 200, leaving a
		// gap of 100, so the row steps back to position 2 at -100 and then shifts to 0. Items 2 to
		// 4 then fill the width.
		while (pos == count && gap > 0 && (mFirstLeft < 0 || mFirstPosition > 0)) {
			if (mFirstLeft < 0) {
				int d = Math.min(gap, -mFirstLeft);
				mFirstLeft += d;
				gap -= d;
			} else {
				mFirstPosition--;
				mFirstLeft -= obtain(mFirstPosition, old, built).getMeasuredWidth();
			}
		}
		x = mFirstLeft;
		int top = getPaddingTop();
		for (pos = mFirstPosition; pos < count && x < width; pos++) {
			View child = obtain(pos, old, built);
			// Removing placed views from built leaves in it only views that were measured but not
			// shown, so they can go to scrap.
			built.remove(pos);
			ViewGroup.LayoutParams lp = child.getLayoutParams();
			addViewInLayout(child, -1, lp != null ? lp : new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT), true);
			child.layout(x, top, x + child.getMeasuredWidth(), top + child.getMeasuredHeight());
			x += child.getMeasuredWidth();
		}
		mFirstPositionOfChildren = mFirstPosition;
		// Unused views beyond 8 scrap entries are let go rather than kept.
		for (int i = 0; i < built.size() && mScrap.size() < 8; i++) {
			mScrap.add(built.valueAt(i));
		}
		for (int i = 0; i < old.size() && mScrap.size() < 8; i++) {
			mScrap.add(old.valueAt(i));
		}
		invokeOnItemScrollListener();
		invalidate();
	}

	private int mFirstPositionOfChildren;

	/** The measured view for position: the child already showing it, else one from the adapter. */
	private View obtain(int position, SparseArray<View> old, SparseArray<View> built) {
		// Views are looked up first among those built in this pass, then among the old children,
		// and only then made by the adapter. Each position is measured once per layout, at the
		// content height.
		View v = built.get(position);
		if (v == null) {
			v = old.get(position);
			old.remove(position);
			if (v == null) {
				v = mAdapter.getView(position, takeScrap(position), this);
				mViewTypes.put(v, mAdapter.getItemViewType(position));
				measureItem(v, MeasureSpec.makeMeasureSpec(Math.max(0, getHeight() - getPaddingTop() - getPaddingBottom()), MeasureSpec.EXACTLY));
			}
			built.put(position, v);
		}
		return v;
	}

	/** A scrap view made for the same view type as position, or null. */
	private View takeScrap(int position) {
		// A negative view type is never given a recycled view.
		int type = mAdapter.getItemViewType(position);
		if (type < 0) {
			return null;
		}
		for (int i = mScrap.size() - 1; i >= 0; i--) {
			Integer t = mViewTypes.get(mScrap.get(i));
			if (t != null && t == type) {
				return mScrap.remove(i);
			}
		}
		return null;
	}
}
