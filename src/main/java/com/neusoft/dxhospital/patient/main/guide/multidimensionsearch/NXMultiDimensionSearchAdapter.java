/*
 * Lists saved search terms between a header and a footer in a RecyclerView. Position 0 is the
 * header, positions 1 to size hold terms read at position minus one, and position size plus one is
 * the footer. Tapping a term reports its adapter position to the listener. Tapping the footer
 * erases the stored history string, empties the list and refreshes the view, after which
 * getItemCount returns 0 and nothing is drawn.
 */
package com.neusoft.dxhospital.patient.main.guide.multidimensionsearch;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.telralor.db.utils.cache.NXThriftPrefUtils;

import java.util.ArrayList;
import java.util.HashMap;

public class NXMultiDimensionSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's own list object, so changes made by the activity or by the footer are seen by
     * both. Each entry holds its term under the "history" key.
     */
    private ArrayList<HashMap<String, String>> list;
    private NXMultiDimensionSearchActivity context;
    OnRecyclerViewItemClickListener clickListener;
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_HEADER = 1;
    private final int VIEW_TYPE_FOOTER = 2;

    public NXMultiDimensionSearchAdapter(NXMultiDimensionSearchActivity context, ArrayList<HashMap<String, String>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return VIEW_TYPE_HEADER;
        } else if (position == list.size() + 1) {
            return VIEW_TYPE_FOOTER;
        }
        return VIEW_TYPE_ITEM;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == VIEW_TYPE_ITEM) {
            View item = LayoutInflater.from(context).inflate(R.layout.item_multi_dimension_search, parent, false);
            holder = new HistoryViewHolder(item);
        } else if (viewType == VIEW_TYPE_HEADER) {
            View header = LayoutInflater.from(context).inflate(R.layout.item_gd_search_header, parent, false);
            holder = new HeaderViewHolder(header);
        } else {
            View footer = LayoutInflater.from(context).inflate(R.layout.item_gd_search_footer, parent, false);
            holder = new FooterViewHolder(footer);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //Footer为最后一项，所以最后一项需要判断类型
        if (getItemViewType(position) == VIEW_TYPE_ITEM) {
            final HashMap<String, String> dto = list.get(position - 1);
            ((HistoryViewHolder) holder).tvSearchContent.setText((dto.get("history").toString()));
        }
    }

    @Override
    public int getItemCount() {
        //Header和Footer各占一个
        return (null != list && list.size() > 0) ? list.size() + 2 : 0;
    }

    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * RecyclerView的Item点击监听
     */
    public interface OnRecyclerViewItemClickListener {
        void onItemClicked(NXMultiDimensionSearchAdapter adapter, int position);
    }

    class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvSearchContent;

        public HistoryViewHolder(View itemView) {
            super(itemView);

            tvSearchContent = (TextView) itemView.findViewById(R.id.tv_search_content);

            itemView.setOnClickListener(this);

        }

        @Override
        public void onClick(View v) {
            if (clickListener != null) {
                // The reported position includes the header, so the list index is position minus
                // one.
                clickListener.onItemClicked(NXMultiDimensionSearchAdapter.this, getAdapterPosition());
            }
        }

    }

    class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @ViewInject(R.id.tvTitle)
        TextView tvTitle;

        public HeaderViewHolder(View itemView) {
            super(itemView);

            // Fills the ViewInject fields from this row's view.
            ViewUtils.inject(this, itemView);
        }

        @Override
        public void onClick(View v) {

        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        @ViewInject(R.id.tv_footer)
        TextView tvFooter;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ViewUtils.inject(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Clears both the saved preference and the shared in-memory list; notifyDataSetChanged
            // then removes every row.
            NXThriftPrefUtils.putGdSearch(context, "");
            list.clear();
            notifyDataSetChanged();
        }
    }

}
