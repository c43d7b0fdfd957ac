/*
 * Fills a RecyclerView with news rows from a list of NewsDto. onCreateViewHolder inflates
 * item_news and the holder injects its views; onBindViewHolder then fills the title, pin badge,
 * type, read count, date and thumbnail, and wires a row click that hands that row's NewsDto to the
 * OnItemClickListener. Thumbnails go through loadImg, which uses the adapter's one BitmapUtils.
 * The list is held by reference and may be null, which counts as zero rows.
 */
package com.neusoft.dxhospital.patient.main.guide.healthinfo.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.utils.DateUtils;
import com.neusoft.dxhospital.patient.utils.NXBitmapUtils;
import com.telralor.api1.tf.resp.NewsDto;

import java.util.List;

/**
 * @ClassName: NXNewsAdapter
 */
public class NXNewsAdapter extends RecyclerView.Adapter<NXNewsAdapter
		.NXNewsViewHolder> {
	/**
	 * Kept as the caller's own list, not a copy, so the caller must notify the adapter after
	 * changing it.
	 */
	private List<NewsDto> newsDtos;
	private Context context;
	/**
	 * One xUtils loader per adapter, created in the constructor and shared by every row's
	 * thumbnail.
	 */
	private BitmapUtils bitmapUtils;
	private OnItemClickListener listener;
	private int maxCount;//最大显示条数

	public NXNewsAdapter(Context context, List<NewsDto> newsDtos) {
		this.context = context;
		this.newsDtos = newsDtos;
		bitmapUtils = new BitmapUtils(context);
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		this.listener = listener;
	}

	@SuppressLint("InflateParams")
	@Override
	public NXNewsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflated with no parent, which is why the InflateParams lint warning is suppressed.
		return new NXNewsViewHolder(LayoutInflater.from(context).inflate
				(R.layout.item_news, null));
	}

	@Override
	public void onBindViewHolder(NXNewsViewHolder holder, int position) {
		final NewsDto dto = newsDtos.get(position);
		// Hides the divider under the last row only; with 5 items, position 4 hides it and
		// positions 0 to 3 show it.
		if (position == getItemCount() - 1) {
			holder.vvDivider.setVisibility(View.GONE);
		} else {
			holder.vvDivider.setVisibility(View.VISIBLE);
		}
		//设置标题
		if (!TextUtils.isEmpty(dto.getTitle())) {
			holder.tvTitle.setText(dto.getTitle());
		} else {
			holder.tvTitle.setText("");
		}
		//是否置顶
		if (dto.isSetStick() && dto.getStick() == 1) {
			holder.tvTop.setVisibility(View.VISIBLE);
		} else {
			holder.tvTop.setVisibility(View.GONE);
		}
		//新闻类型
		if (!TextUtils.isEmpty(dto.getNewsTypeName())) {
			holder.tvNewsType.setText(dto.getNewsTypeName());
		} else {
			holder.tvNewsType.setText("");
		}
		//阅读数量
		if (dto.isSetReadAmount()) {
			holder.tvReadCount.setText(
					context.getResources().getString(R.string.fy_read_count, dto
							.getReadAmount()));
		} else {
			holder.tvReadCount.setText(
					context.getResources().getString(R.string.fy_read_count,
							0));
		}
		//发布日期
		if (!TextUtils.isEmpty(dto.getPublishDate())) {
			// Turns an eight-digit yyyyMMdd string into the dashed yyyy-MM-dd form.
			holder.tvDate.setText(DateUtils.getInstance(context)
					.getDateByCustom(dto.getPublishDate(), "yyyyMMdd",
							"yyyy-MM-dd"));
		} else {
			holder.tvDate.setText("");
		}
		//图片
		if (!TextUtils.isEmpty(dto.getNewsImgeUrl())) {
			loadImg(dto.getNewsImgeUrl(), holder.ivNewsIcon);
		} else {
			holder.ivNewsIcon.setImageResource(R.drawable.news_img);
		}

		//item监听
		holder.view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (listener != null) {
					listener.onClick(dto);
				}
			}
		});
	}

	@Override
	public int getItemCount() {
		return newsDtos == null ? 0 : newsDtos.size();
	}

	class NXNewsViewHolder extends RecyclerView.ViewHolder {
		View view;
		@ViewInject(R.id.iv_news_icon)
		ImageView ivNewsIcon;
		@ViewInject(R.id.tv_title)
		TextView tvTitle;
		@ViewInject(R.id.tv_top)
		TextView tvTop;
		@ViewInject(R.id.tv_news_type)
		TextView tvNewsType;
		@ViewInject(R.id.tv_read_count)
		TextView tvReadCount;
		@ViewInject(R.id.tv_date)
		TextView tvDate;
		@ViewInject(R.id.vv_divider)
		View vvDivider;

		NXNewsViewHolder(View itemView) {
			super(itemView);
			ViewUtils.inject(this, itemView);
			view = itemView;
		}
	}


	/**
	 * 加载网络图片
	 */
	private void loadImg(String url, final ImageView img_header) {
		// Loads asynchronously. On success the bitmap is redrawn with a corner radius of 5; on
		// failure the bundled news_img is shown, the same image used for an empty URL.
		bitmapUtils.display(img_header, url, new BitmapLoadCallBack<ImageView>() {
			@Override
			public void onLoadCompleted(ImageView imageView, String s, Bitmap bitmap,
										BitmapDisplayConfig bitmapDisplayConfig,
										BitmapLoadFrom bitmapLoadFrom) {
				imageView.setImageBitmap(NXBitmapUtils.getRoundCornerImage(bitmap, 5f));
			}

			@Override
			public void onLoadFailed(ImageView imageView, String s, Drawable drawable) {
				imageView.setImageResource(R.drawable.news_img);
			}
		});
	}

	public interface OnItemClickListener {
		void onClick(NewsDto newsDto);
	}
}
