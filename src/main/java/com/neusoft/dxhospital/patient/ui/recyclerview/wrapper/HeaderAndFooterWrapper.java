/*
 * Lays out header views, then the inner adapter's rows, then footer views, and translates
 * positions between the outer and inner lists. Header and footer rows get view types that encode
 * their index, and onCreateViewHolder decodes that back into the view to wrap. Inner rows keep
 * their own types and are bound with the header count subtracted.
 */
package com.neusoft.dxhospital.patient.ui.recyclerview.wrapper;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Wraps an adapter with header rows before and footer rows after its own rows.
 */
public class HeaderAndFooterWrapper<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Header i gets type 100000 + i and footer j gets 200000 + j, so the inner adapter's own types
     * must stay below 100000.
     */
    private static final int BASE_HEADER = 100000, BASE_FOOTER = 200000;

    private final RecyclerView.Adapter mInnerAdapter;
    private final List<View> mHeaderViews = new ArrayList<>();
    private final List<View> mFootViews = new ArrayList<>();

    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        mInnerAdapter = adapter;
    }

    public int getHeadersCount() {
        return mHeaderViews.size();
    }

    public void removeFootView() {
        if (!mFootViews.isEmpty()) {
            mFootViews.clear();
            notifyDataSetChanged();
        }
    }

    private int innerCount() {
        return mInnerAdapter.getItemCount();
    }

    @Override
    public int getItemCount() {
        return getHeadersCount() + innerCount() + mFootViews.size();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeadersCount()) {
            return BASE_HEADER + position;
        }
        if (position >= getHeadersCount() + innerCount()) {
            // Example: two headers and five inner rows put footer 0 at position 7, with type
            // 200000.
            return BASE_FOOTER + position - getHeadersCount() - innerCount();
        }
        return mInnerAdapter.getItemViewType(position - getHeadersCount());
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Footers are tested first because their types also pass the header test.
        if (viewType >= BASE_FOOTER) {
            return new RecyclerView.ViewHolder(mFootViews.get(viewType - BASE_FOOTER)) {
            };
        }
        if (viewType >= BASE_HEADER) {
            return new RecyclerView.ViewHolder(mHeaderViews.get(viewType - BASE_HEADER)) {
            };
        }
        return mInnerAdapter.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        int inner = position - getHeadersCount();
        // Header and footer rows are not bound; their views are shown as they were added.
        if (inner >= 0 && inner < innerCount()) {
            mInnerAdapter.onBindViewHolder(holder, inner);
        }
    }
}
