/*
 * Shows disease search results in a RecyclerView as a title header, then disease rows, then a
 * "more" footer when the result list held more than two entries. The constructor trims the list
 * and sets isMore. getItemViewType, getItemCount and onBindViewHolder all work out row kinds from
 * that trimmed list, with row 0 always the header and disease rows read at position minus one.
 * Each disease row shows the name, recommended departments and description, tinting searchName
 * where it appears. Taps on disease rows and on the footer go to the listener set through
 * setOnRecyclerViewItemClickListener.
 */
package com.neusoft.dxhospital.patient.main.guide.multidimensionsearch;

import android.support.v7.widget.RecyclerView;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.R;
import com.telralor.api1.tf.resp.DiseaseDto;

import java.util.ArrayList;
import java.util.List;

public class NXGdSearchDiseaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Rows are read from this list. The constructor either fills it with the first three input
	 * entries or replaces it with the caller's list.
	 */
	private List<DiseaseDto> list = new ArrayList<>();

	private NXGdSearchActivity context;
	OnRecyclerViewItemClickListener clickListener;
	/**
	 * Set only when the input held more than two entries. It turns the last adapter position into
	 * the footer.
	 */
	private boolean isMore = false;
	private final int VIEW_TYPE_ITEM = 0;
	private final int VIEW_TYPE_HEADER = 1;
	private final int VIEW_TYPE_FOOTER = 2;
	/**
	 * Text looked for in each field; colorText tints its first occurrence.
	 */
	private String searchName;

	public NXGdSearchDiseaseAdapter(NXGdSearchActivity context, List<DiseaseDto> list, String searchName) {
		this.context = context;
		// With more than two results, three entries are copied and isMore is set. With two or
		// fewer, the caller's list object itself is kept, so later changes to it show up here.
		if (list.size() > 2) {
			isMore = true;
			for (int i = 0; i <= 2; i++) {
				this.list.add(list.get(i));
			}
		} else {
			this.list = list;
		}
		this.searchName = searchName;
	}

	@Override
	public int getItemViewType(int position) {
		// Example with five results: three are kept and getItemCount gives 4. Position 0 is the
		// header, positions 1 and 2 bind entries 0 and 1, and position 3 equals list.size() with
		// isMore set, so it is the footer.
		if (position == 0) {
			return VIEW_TYPE_HEADER;
		} else if (position == list.size() && isMore) {
			return VIEW_TYPE_FOOTER;
		}
		return VIEW_TYPE_ITEM;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		RecyclerView.ViewHolder holder;
		if (viewType == VIEW_TYPE_ITEM) {
			View item = LayoutInflater.from(context).inflate(R.layout.item_gd_disease, parent, false);
			holder = new DiseaseViewHolder(item);
		} else if (viewType == VIEW_TYPE_HEADER) {
			View header = LayoutInflater.from(context).inflate(R.layout.item_gd_search_hosp_header, parent, false);
			holder = new HeaderViewHolder(header);
		} else {
			View footer = LayoutInflater.from(context).inflate(R.layout.item_gd_footer, parent, false);
			holder = new FooterViewHolder(footer);
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		if (getItemViewType(position) == VIEW_TYPE_ITEM) {
			// Position minus one skips the header row.
			DiseaseDto dto = list.get(position - 1);
			// Each of the three fields follows the same pattern: it is hidden when null or empty,
			// otherwise shown, and tinted when it contains searchName.
			if (!TextUtils.isEmpty(dto.getName())) {
				((DiseaseViewHolder) holder).tvDiseaseName.setVisibility(View.VISIBLE);
				if (dto.getName().contains(searchName)) {
					((DiseaseViewHolder) holder).tvDiseaseName.setText(colorText(dto.getName()));
				} else {
					((DiseaseViewHolder) holder).tvDiseaseName.setText(dto.getName());
				}
			} else {
				((DiseaseViewHolder) holder).tvDiseaseName.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(dto.getRecomDepts())) {
				((DiseaseViewHolder) holder).tvDepartment.setVisibility(View.VISIBLE);
				if (dto.getRecomDepts().contains(searchName)) {
					((DiseaseViewHolder) holder).tvDepartment.setText(colorText(dto.getRecomDepts()));
				} else {
					((DiseaseViewHolder) holder).tvDepartment.setText(dto.getRecomDepts());
				}
			} else {
				((DiseaseViewHolder) holder).tvDepartment.setVisibility(View.GONE);
			}
			if (!TextUtils.isEmpty(dto.getDesc())) {
				((DiseaseViewHolder) holder).tvDiseaseContent.setVisibility(View.VISIBLE);
				if (dto.getDesc().contains(searchName)) {
					((DiseaseViewHolder) holder).tvDiseaseContent.setText(colorText(dto.getDesc()));
				} else {
					((DiseaseViewHolder) holder).tvDiseaseContent.setText(dto.getDesc());
				}
			} else {
				((DiseaseViewHolder) holder).tvDiseaseContent.setVisibility(View.GONE);
			}

		} else if (getItemViewType(position) == VIEW_TYPE_HEADER) {
			((HeaderViewHolder) holder).tvTitle.setText(context.getResources().getString(R.string.disease));
		} else if (getItemViewType(position) == VIEW_TYPE_FOOTER) {
			((FooterViewHolder) holder).tvMore.setText(context.getResources().getString(R.string.disease_more));
		}
	}

	private SpannableStringBuilder colorText(String s) {
		// Called only after contains(searchName) succeeded, so startPre is at least 0 and only the
		// first match is tinted. For "cold fever" with searchName "fever", the span covers 5 to
		// 10.
		int startPre = s.indexOf(searchName);
		int endPre = startPre + searchName.length();
		SpannableStringBuilder style = new SpannableStringBuilder(s);
		// SPAN_EXCLUSIVE_EXCLUSIVE keeps the tint from spreading to text later inserted at either
		// edge of the match.
		style.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.primary_color)), startPre, endPre, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
		return style;
	}

	@Override
	public int getItemCount() {
		// One extra slot is added for the header. The footer, when present, takes the last slot
		// rather than adding another.
		return list.size() + 1;
	}

	public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener clickListener) {
		this.clickListener = clickListener;
	}

	public interface OnRecyclerViewItemClickListener {
		void onItemClicked(NXGdSearchDiseaseAdapter adapter, int position);
	}

	/**
	 * The row reports getAdapterPosition(), which counts the header, so the matching list entry is
	 * at position minus one.
	 */
	class DiseaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		TextView tvDiseaseName;
		TextView tvDepartment;
		TextView tvDiseaseContent;

		public DiseaseViewHolder(View itemView) {
			super(itemView);
			tvDiseaseName = (TextView) itemView.findViewById(R.id.tv_disease_name);
			tvDepartment = (TextView) itemView.findViewById(R.id.tv_department);
			tvDiseaseContent = (TextView) itemView.findViewById(R.id.tv_disease_content);
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			if (clickListener != null) {
				clickListener.onItemClicked(NXGdSearchDiseaseAdapter.this, getAdapterPosition());
			}
		}
	}

	class HeaderViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		TextView tvTitle;

		public HeaderViewHolder(View itemView) {
			super(itemView);

			tvTitle = (TextView) itemView.findViewById(R.id.tvTitle);
		}

		@Override
		public void onClick(View v) {

		}
	}

	class FooterViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

		TextView tvMore;

		public FooterViewHolder(View itemView) {
			super(itemView);
			tvMore = (TextView) itemView.findViewById(R.id.tv_more);
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			if (clickListener != null) {
				// The footer reports list.size() as its position, which is its own adapter
				// position whenever isMore makes it a footer.
				clickListener.onItemClicked(NXGdSearchDiseaseAdapter.this, list.size());
			}
		}
	}

}
