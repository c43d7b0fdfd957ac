/*
 * Shows the search history as a list framed by a header row and a footer row, and reports taps on
 * history rows through OnRecyclerViewItemClickListener. Adapter position 0 is the header,
 * positions 1..n map to list indices 0..n-1, and n+1 is the footer; for example, three entries
 * give a count of 5 with the footer at position 4. The list is the caller's own instance, so the
 * footer's clear action empties the stored history, that list and the view together.
 */
package com.neusoft.dxhospital.patient.main.hospital.register;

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

/**
 * 医生搜索历史
 */
public class NXDocSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final int VIEW_TYPE_ITEM = 0;
    private final int VIEW_TYPE_HEADER = 1;
    private final int VIEW_TYPE_FOOTER = 2;
    private NXDocSearchActivity context;
    private ArrayList<HashMap<String, String>> list;

    public NXDocSearchAdapter(NXDocSearchActivity context, ArrayList<HashMap<String, String>> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public int getItemViewType(int position) {
        //第0个位置为表头
        int viewType = VIEW_TYPE_ITEM;
        if (position == 0) {
            viewType = VIEW_TYPE_HEADER;
            //最后一个位置为表尾
        } else if (position == list.size() + 1) {
            viewType = VIEW_TYPE_FOOTER;
        } else {
            //其他情况为普通item
            viewType = VIEW_TYPE_ITEM;
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Any view type other than item or header falls through to the footer layout.
        RecyclerView.ViewHolder holder = null;
        if (viewType == VIEW_TYPE_ITEM) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_multi_dimension_search, parent, false);
            holder = new HistoryViewHolder(view);
        } else if (viewType == VIEW_TYPE_HEADER) {
            View view = LayoutInflater.from(context).inflate(R.layout.item_gd_search_header, parent, false);
            holder = new HeaderViewHolder(view);
        } else {
            View view = LayoutInflater.from(context).inflate(R.layout.item_gd_search_footer, parent, false);
            holder = new FooterViewHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        //如果是normal item类型，我们需要绑定数据
        if (getItemViewType(position) == VIEW_TYPE_ITEM) {

            HashMap<String, String> dto = list.get(position - 1);//减去表头
            ((HistoryViewHolder) holder).tvSearchContent.setText(dto.get("history").toString());
        }

    }

    @Override
    public int getItemCount() {
        // A null or empty list yields 0, so neither header nor footer is shown; otherwise two
        // extra rows wrap the entries.
        return (null != list && list.size() > 0) ? list.size() + 2 : 0;

    }

    //item的点击监听
    OnRecyclerViewItemClickListener clickListener;

    class HistoryViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvSearchContent;

        public HistoryViewHolder(View itemView) {
            super(itemView);
            tvSearchContent = (TextView) itemView.findViewById(R.id.tv_search_content);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            if (clickListener != null) {
                // Sends the raw adapter position, header included, so the listener must subtract 1
                // to index the list.
                clickListener.onItemClicked(NXDocSearchAdapter.this, getAdapterPosition());
            }
        }
    }
    //表头部局

    class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @ViewInject(R.id.tvTitle)
        TextView tvTitle;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ViewUtils.inject(this, itemView);
        }

        /**
         * Empty, and never registered on the header view, so taps on the header do nothing.
         */
        @Override
        public void onClick(View view) {

        }
    }

    //表底部局

    class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        @ViewInject(R.id.tv_footer)
        TextView tvFooter;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ViewUtils.inject(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // Stores an empty string as the history, clears the shared list, then refreshes.
            // getItemCount then returns 0, so the header and footer disappear as well.
            NXThriftPrefUtils.putDocSearch(context, "");
            list.clear();
            notifyDataSetChanged();
        }
    }

    /**
     * Only one listener is held: a later call replaces the earlier one, and while none is set,
     * item taps are ignored.
     */
    public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public interface OnRecyclerViewItemClickListener {
        void onItemClicked(NXDocSearchAdapter adapter, int position);
    }
}
