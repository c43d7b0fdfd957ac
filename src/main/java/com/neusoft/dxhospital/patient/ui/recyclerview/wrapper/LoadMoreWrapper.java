/*
 * Adds one row after the inner adapter's rows when a load-more view is set and more data is
 * flagged. setLoadMoreView and setHasMore refresh the list so the row appears and disappears.
 * Every other position passes through unchanged, since the extra row sits after all inner rows.
 */
package com.neusoft.dxhospital.patient.ui.recyclerview.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * Wraps an adapter with a last "load more" row while there is more to load; showing that row asks
 * the listener for the next page.
 */
public class LoadMoreWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Must not clash with any view type of the inner adapter.
     */
    private static final int TYPE_LOAD_MORE = 300000;

    private final RecyclerView.Adapter mInnerAdapter;
    private View mLoadMoreView;
    private boolean mHasMore = true;
    private OnLoadMoreListener mOnLoadMoreListener;

    public interface OnLoadMoreListener {
        void onLoadMoreRequested();
    }

    public LoadMoreWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    public void setLoadMoreView(View loadMoreView) {
        mLoadMoreView = loadMoreView;
        notifyDataSetChanged();
    }

    public void setHasMore(boolean hasMore) {
        mHasMore = hasMore;
        notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mOnLoadMoreListener = listener;
    }

    private boolean showLoadMore() {
        return mHasMore && mLoadMoreView != null;
    }

    @Override
    public int getItemCount() {
        return mInnerAdapter.getItemCount() + (showLoadMore() ? 1 : 0);
    }

    @Override
    public int getItemViewType(int position) {
        // Example: with ten inner rows, positions 0 to 9 belong to the inner adapter and position
        // 10 is the load-more row.
        return position == mInnerAdapter.getItemCount() ? TYPE_LOAD_MORE : mInnerAdapter.getItemViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_LOAD_MORE) {
            return new RecyclerView.ViewHolder(mLoadMoreView) {
            };
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == mInnerAdapter.getItemCount()) {
            if (mOnLoadMoreListener != null) {
                // Called on every bind of the load-more row, for example each time it scrolls back
                // into view, not once per page.
                mOnLoadMoreListener.onLoadMoreRequested();
            }
            return;
        }
        mInnerAdapter.onBindViewHolder(holder, position);
    }
}
