/*
 * Shows news categories as text items and highlights the one at selectItem. A tap moves the
 * selection, passes the chosen InfoClassifyDto to the OnChangeListener and redraws all rows. Taps
 * do nothing while the owner has set loading, or when they hit the item already selected.
 */
package com.neusoft.dxhospital.patient.main.guide.healthinfo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.telralor.api1.tf.resp.InfoClassifyDto;

import java.util.List;

/**
 * @ClassName: NXNewsTypeAdapter
 * @Description: 新闻类别
 */
public class NXNewsTypeAdapter extends RecyclerView.Adapter<NXNewsTypeAdapter
		.NXNewsTypeViewHolder> {
	/**
	 * Starts at 0, so the first category is highlighted before any tap.
	 */
	private int selectItem = 0;
	/**
	 * Set by the owner through setLoading to block category changes while a request is running.
	 */
	private boolean isLoading = false;
	private List<InfoClassifyDto> infoClassifyDtos;
	private Context context;
	private OnChangeListener listener;

	public NXNewsTypeAdapter(List<InfoClassifyDto> infoClassifyDtos,
							 Context
									 context) {
		this.infoClassifyDtos = infoClassifyDtos;
		this.context = context;
	}

	public void setOnChangeListener(OnChangeListener listener) {
		this.listener = listener;
	}

	public void setLoading(boolean loading) {
		isLoading = loading;
	}

	@SuppressLint("InflateParams")
	@Override
	public NXNewsTypeViewHolder onCreateViewHolder(ViewGroup parent, int
			viewType) {
		return new NXNewsTypeViewHolder(LayoutInflater.from(context)
				.inflate
				(R.layout.item_news_type, null));
	}

	@Override
	public void onBindViewHolder(NXNewsTypeViewHolder holder, final int position) {
		InfoClassifyDto dto = infoClassifyDtos.get(position);
		// Recycled holders always get one of the two colors, so no stale highlight survives.
		if (selectItem == position) {
			holder.tvType.setTextColor(ContextCompat.getColor(context, R.color
					.font_color_click));
		} else {
			holder.tvType.setTextColor(ContextCompat.getColor(context, R.color
					.text_medium_color));
		}
		holder.tvType.setText(dto.getInfoClassifyName());

		holder.tvType.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				//请求数据中直接不操作
				if (!isLoading) {
					// A second tap on the selected item sends no repeat request.
					if (selectItem == position) {
						return;
					}
					// Updated before the listener runs, so the listener sees the new selection if
					// it reads the adapter.
					selectItem = position;

					if (listener != null) {
						listener.change(infoClassifyDtos.get(position));
					}
					// Redraws every row. With 0 selected and a tap on 2, rows 0 and 2 swap colors.
					notifyDataSetChanged();
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		// A null list shows zero items.
		return infoClassifyDtos == null ? 0 : infoClassifyDtos.size();
	}


	class NXNewsTypeViewHolder extends RecyclerView.ViewHolder {
		@ViewInject(R.id.tv_type)
		TextView tvType;

		NXNewsTypeViewHolder(View itemView) {
			super(itemView);
			ViewUtils.inject(this, itemView);
		}
	}


	public interface OnChangeListener {
		void change(InfoClassifyDto infoClassifyDto);
	}
}
