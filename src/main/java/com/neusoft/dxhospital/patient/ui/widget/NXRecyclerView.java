/*
 * RecyclerView that swaps itself with a separate empty view when its adapter has no items, and
 * reports when scrolling stops at the bottom. setAdapter moves one shared data observer from the
 * old adapter to the new one, and each change that can alter the item count reruns checkIfEmpty.
 * onScrollStateChanged calls the OnBottomListener when scrolling goes idle and the list cannot
 * move further down.
 */
package com.neusoft.dxhospital.patient.ui.widget;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;

/**
 * Description:若要利用这个类，在布局需要引用此类。设置Adapter时要用nxRecyclerView.setAdapter(); 用的就不是 recyclerView.setAdapter();
 * Before you want to use the responding method to set OnBottomListener and EmptyView
 * If you want to use Scroll Load, you should call setOnBottomListener()
 * If you want to show Empty-Content message when no data displayed, you should call setEmptyView()
 */
public class NXRecyclerView extends RecyclerView {

	public interface OnBottomListener {
		void onBottom();
	}

	private OnBottomListener mListener = null;
	/**
	 * Only whole-set changes, insertions and removals are watched, because those are the events
	 * that can change the item count read by checkIfEmpty.
	 */
	private final AdapterDataObserver observer = new AdapterDataObserver() {
		@Override
		public void onChanged() {
			checkIfEmpty();
		}

		@Override
		public void onItemRangeInserted(int positionStart, int itemCount) {
			checkIfEmpty();
		}

		@Override
		public void onItemRangeRemoved(int positionStart, int itemCount) {
			checkIfEmpty();
		}
	};
	private View emptyView;

	public NXRecyclerView(Context context) {
		super(context);
	}

	public NXRecyclerView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NXRecyclerView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	void checkIfEmpty() {
		// Does nothing until both an empty view and an adapter are set; after that, exactly one of
		// the two views is visible.
		if (emptyView != null && getAdapter() != null) {
			final boolean emptyViewVisible = getAdapter().getItemCount() == 0;
			emptyView.setVisibility(emptyViewVisible ? VISIBLE : GONE);
			this.setVisibility(emptyViewVisible ? GONE : VISIBLE);
		}
	}

	@Override
	public void setAdapter(Adapter adapter) {
		final Adapter oldAdapter = getAdapter();
		// Unregistering from the old adapter stops its later changes from toggling this view's
		// visibility.
		if (oldAdapter != null) {
			oldAdapter.unregisterAdapterDataObserver(observer);
		}
		super.setAdapter(adapter);
		if (adapter != null) {
			adapter.registerAdapterDataObserver(observer);
		}
		// Runs at once so visibility matches the new adapter's current count; a null adapter
		// leaves visibility unchanged.
		checkIfEmpty();
	}

	// 当高度被RecyclerView填充满后，无法再往上滑动时回调；未填满的页面停止滑动时也会回调
	@Override
	public void onScrollStateChanged(int state) {
		super.onScrollStateChanged(state);
		// Fires on each transition to idle, so every fling that ends at the bottom calls onBottom
		// again.
		if (state == RecyclerView.SCROLL_STATE_IDLE)
			if (!canScrollVertically(1))
				if (mListener != null)
					mListener.onBottom();
	}

	public void setEmptyView(View emptyView) {
		this.emptyView = emptyView;
		// Applies the current state immediately if an adapter is already attached.
		checkIfEmpty();
	}

	public void setOnBottomListener(OnBottomListener listener) {
		mListener = listener;
	}

}
