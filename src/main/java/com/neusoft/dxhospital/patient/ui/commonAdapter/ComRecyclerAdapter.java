/*
 * Maps adapter positions to four row kinds and fills each row through hooks that subclasses can
 * override. getItemCount and getItemViewType both work from the same three layout ids and the
 * list. onCreateViewHolder picks the layout by row kind, and onBindViewHolder sends item rows to
 * convert with the header offset removed. The bottom check after every bind is what lets the
 * listener drive paging.
 */
package com.neusoft.dxhospital.patient.ui.commonAdapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * RecyclerView adapter over a list with one item layout, an optional header and footer layout
 * (-1 for none) and an optional layout shown while the list is empty. Binding the last row
 * reports the bottom to the listener unless setCanNotReadBottom(true) holds it back, e.g. while a
 * page is loading.
 */
public abstract class ComRecyclerAdapter<T> extends RecyclerView.Adapter<ComRecyclerViewHolder> {

    private static final int TYPE_ITEM = 0, TYPE_HEADER = 1, TYPE_FOOTER = 2, TYPE_EMPTY = 3;

    protected Context mContext;
    protected List<T> mDatas;
    private final int mItemLayoutId;
    /**
     * Any id of zero or below counts as absent, because the checks below only accept ids above
     * zero; all three start at -1.
     */
    private int mHeadViewId = -1, mFootViewId = -1, mEmptyViewId = -1;
    private boolean mCanNotReadBottom;
    private OnRecyclerViewBottomListener mBottomListener;

    public interface OnRecyclerViewBottomListener {
        void OnBottom();
    }

    public ComRecyclerAdapter(Context context, List<T> datas, int itemLayoutId) {
        mContext = context;
        mDatas = datas;
        mItemLayoutId = itemLayoutId;
    }

    public abstract void convert(ComRecyclerViewHolder holder, T t);

    public void convertHeader(ComRecyclerViewHolder holder) {
    }

    public void convertFooter(ComRecyclerViewHolder holder) {
    }

    public void setHeadViewId(int headViewId) {
        mHeadViewId = headViewId;
    }

    public void setFootViewId(int footViewId) {
        mFootViewId = footViewId;
    }

    public void setEmptyView(int emptyViewId) {
        mEmptyViewId = emptyViewId;
    }

    public boolean isCanNotReadBottom() {
        return mCanNotReadBottom;
    }

    public void setCanNotReadBottom(boolean canNotReadBottom) {
        mCanNotReadBottom = canNotReadBottom;
    }

    public void setOnRecyclerViewBottomListener(OnRecyclerViewBottomListener listener) {
        mBottomListener = listener;
    }

    private int headerCount() {
        return mHeadViewId > 0 ? 1 : 0;
    }

    private boolean showEmpty() {
        return mDatas.isEmpty() && mEmptyViewId > 0;
    }

    @Override
    public int getItemCount() {
        // Example: with a header and a footer set and three items this gives 1 + 3 + 1 = 5 rows.
        // An empty list with an empty view gives the header plus one empty row, and the footer is
        // left out.
        return headerCount() + (showEmpty() ? 1 : mDatas.size() + (mFootViewId > 0 ? 1 : 0));
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headerCount()) {
            return TYPE_HEADER;
        }
        if (showEmpty()) {
            return TYPE_EMPTY;
        }
        // With a header, position 0 is the header, positions 1 to size are items, and the next
        // position is the footer.
        return position - headerCount() < mDatas.size() ? TYPE_ITEM : TYPE_FOOTER;
    }

    @Override
    public ComRecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_HEADER ? mHeadViewId : viewType == TYPE_FOOTER ? mFootViewId
                : viewType == TYPE_EMPTY ? mEmptyViewId : mItemLayoutId;
        return new ComRecyclerViewHolder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ComRecyclerViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case TYPE_HEADER:
                convertHeader(holder);
                break;
            case TYPE_FOOTER:
                convertFooter(holder);
                break;
            case TYPE_ITEM:
                // Item rows are offset by the header: with a header, position 1 gets the first
                // list element.
                convert(holder, mDatas.get(position - headerCount()));
                break;
        }
        // Fires on each bind of the last row, whether an item or the footer, and never while the
        // list is empty. Rebinding that row, for example after scrolling back down, reports the
        // bottom again.
        if (position == getItemCount() - 1 && !mDatas.isEmpty() && !mCanNotReadBottom && mBottomListener != null) {
            mBottomListener.OnBottom();
        }
    }
}
