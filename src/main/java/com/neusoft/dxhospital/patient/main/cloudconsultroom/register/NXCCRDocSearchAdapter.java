/*
 * Lists saved doctor search history in a RecyclerView, with a header row before the entries and a
 * footer row after them. Each entry is a map whose "history_ccr" value is the text shown. Tapping
 * an entry passes its adapter position to a registered listener. Tapping the footer erases the
 * stored history and empties the list held by reference.
 */
package com.neusoft.dxhospital.patient.main.cloudconsultroom.register;

import android.content.Context;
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
 * Rows are header, then one row per history entry, then footer; adapter position p maps to list
 * index p - 1.
 */
public class NXCCRDocSearchAdapter extends
		RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private final int VIEW_TYPE_ITEM = 0;
	private final int VIEW_TYPE_HEADER = 1;
	private final int VIEW_TYPE_FOOTER = 2;
	private Context context;
	private ArrayList<HashMap<String, String>> list;
	
	OnRecyclerViewItemClickListener clickListener;

	public NXCCRDocSearchAdapter(Context context,
			ArrayList<HashMap<String, String>> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getItemViewType(int position) {
		// Example: with 3 entries, position 0 is the header, 1 to 3 are items and 4 is the footer.
		return position == 0 ? VIEW_TYPE_HEADER
				: position == list.size() + 1 ? VIEW_TYPE_FOOTER
						: VIEW_TYPE_ITEM;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent,
			int viewType) {

		RecyclerView.ViewHolder holder;
		if (viewType == VIEW_TYPE_ITEM) {
			View item = LayoutInflater.from(context).inflate(R.layout.item_multi_dimension_search,
					parent, false);
			holder = new HistoryViewHolder(item);
		} else if (viewType == VIEW_TYPE_HEADER) {
			View header = LayoutInflater.from(context).inflate(R.layout.item_gd_search_header,
					parent, false);
			holder = new HeaderViewHolder(header);
		} else {
			View footer = LayoutInflater.from(context).inflate(R.layout.item_gd_search_footer,
					parent, false);
			holder = new FooterViewHolder(footer);
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

		if (getItemViewType(position) == VIEW_TYPE_ITEM) {
			// Subtracts one for the header row; the entry must have a "history_ccr" value or
			// toString throws.
			HashMap<String, String> dto = list.get(position - 1);
			((HistoryViewHolder) holder).tvSearchContent.setText(dto
					.get("history_ccr").toString());
		}

	}

	@Override
	public int getItemCount() {
		// An empty or null list yields no rows, so the header and footer are hidden along with the
		// entries.
		return (list != null && list.size() > 0) ? list.size() + 2 : 0;
	}

	class HeaderViewHolder extends RecyclerView.ViewHolder implements
			View.OnClickListener {
		@ViewInject(R.id.tvTitle)
		TextView tvTitle;

		public HeaderViewHolder(View itemView) {
			super(itemView);
			ViewUtils.inject(this, itemView);
		}

		@Override
		public void onClick(View v) {

		}
	}

	class FooterViewHolder extends RecyclerView.ViewHolder implements
			View.OnClickListener {
		@ViewInject(R.id.tv_footer)
		TextView tvFooter;

		public FooterViewHolder(View itemView) {
			super(itemView);
			ViewUtils.inject(this, itemView);
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// Clears the saved preference and the shared list together, then redraws; with an
			// empty list the count drops to 0.
			NXThriftPrefUtils.putCCRDocSearch(context, "");
			list.clear();
			notifyDataSetChanged();

		}
	}

	
	class HistoryViewHolder extends RecyclerView.ViewHolder implements
	View.OnClickListener {
		
		TextView tvSearchContent;
		
		public HistoryViewHolder(View itemView) {
			super(itemView);
			tvSearchContent = (TextView) itemView.findViewById(R.id.tv_search_content);
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			if (clickListener != null) {
				// The position passed includes the header row, so the listener reads the entry at
				// position - 1.
				clickListener.onItemClicked(NXCCRDocSearchAdapter.this, getAdapterPosition());
			}
		}
	}
	/**
	 * Lets the owning screen react to a tapped history entry; only item rows call it.
	 */
	public interface OnRecyclerViewItemClickListener {
		void onItemClicked(NXCCRDocSearchAdapter adapter, int position);
	}
	public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
		this.clickListener = listener;
	}
}
