/*
 * Binds each `MedInfoDto` of a list shared with its caller to a row: avatar, patient name, exam
 * name, time, fee and a status text colored by its value. Avatars load through `BitmapUtils`. Each
 * load stores a fresh token in the image's tag, so a late callback for a recycled view is dropped.
 * Row taps go to one listener, which receives the adapter position.
 */
package com.neusoft.dxhospital.patient.main.hospital.examination.myExamOrder;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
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
import com.neusoft.dxhospital.patient.utils.NXBitmapUtils;
import com.telralor.api1.tf.resp.MedInfoDto;
import com.telralor.logic.utils.LogUtils;

import java.util.List;

/**
 * 我的体检列表的Adapter
 *
 */
public class NXMyExamOrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	private  static  final String TAG = "NXMyExamOrderListAdapter";
	/**
	 * The caller's list, not a copy; `clearList` empties the caller's list as well.
	 */
	private List<MedInfoDto> mDatas;
	private Context mContext;
	private OnRecyclerViewItemClickListener listener;
	private BitmapUtils bitmapUtils;
	/**
	 * Static, so one logger serves all adapter instances.
	 */
	private static LogUtils logUtils = LogUtils.getLog();

	public interface OnRecyclerViewItemClickListener{
		void onItemClicked(NXMyExamOrderListAdapter adapter, int position);
	}

	public NXMyExamOrderListAdapter(Context context, List<MedInfoDto> datas) {
		this.mDatas = datas;
		this.mContext = context;
		// One loader per adapter instance, used by every `loadImage` call.
		bitmapUtils = new BitmapUtils(context);
	}
	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		View v = LayoutInflater.from(parent.getContext())
				.inflate(R.layout.item_myexam_order, parent, false);
		return new NXMyExamOrderListHolder(v);
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		NXMyExamOrderListHolder viewHolder = (NXMyExamOrderListHolder)holder;

		MedInfoDto dto = mDatas.get(position);

		if (!TextUtils.isEmpty(dto.getPatientHead()) ) {
			loadImage(dto.getPatientHead(),viewHolder.iv_head,dto.getGender());
			logUtils.d(TAG, dto.getPatientHead() + " : getPatientHead: " + dto.getGender());
		} else {
			// Clearing the token stops an avatar load still pending from a previous row from
			// replacing this default image.
			viewHolder.iv_head.setTag(R.id.iv_head, null);
			// Gender 0 gets the female image and any other value gets the male one; the same rule
			// is used when a load fails.
			if (dto.getGender() == 0) {
				viewHolder.iv_head.setBackgroundResource(R.drawable.pic_female_me);
			} else {
				viewHolder.iv_head.setBackgroundResource(R.drawable.pic_male_me);
			}
		}

		// setText clears a field that is empty, so a recycled holder keeps no previous row's value.
		if (!TextUtils.isEmpty(dto.getPatient())) {
			logUtils.d(TAG, dto.getPatient() + " : getPatient");
		}
		setText(viewHolder.tv_name,dto.getPatient());
		if (!TextUtils.isEmpty(dto.getPhysicalDto().getPhysicalName())) {
			logUtils.d(TAG, dto.getPhysicalDto().getPhysicalName() + " : getPhysicalName");
		}
		setText(viewHolder.tv_exam_name,dto.getPhysicalDto().getPhysicalName());
		if (!TextUtils.isEmpty(dto.getPhysicalDto().getPhysicalTime())) {
			logUtils.d(TAG, dto.getPhysicalDto().getPhysicalTime() + " : getPhysicalTime");
		}
		setText(viewHolder.tv_date,dto.getPhysicalDto().getPhysicalTime());
		if (!TextUtils.isEmpty(dto.getFee())) {
			logUtils.d(TAG, dto.getFee() + " : getFee");
		}
		setText(viewHolder.tv_price,dto.getFee());
		if (!TextUtils.isEmpty(dto.getStatus())) {
			logUtils.d(TAG, dto.getStatus() + " : getStatus");
		}
		setText(viewHolder.tv_state,dto.getStatus());
		// `"未支付"` is shown in the warning color; `"支付处理中"`, `"已支付"` and `"退费处理中"` use the primary
		// color. Any other value, including an empty status, falls to gray, so a recycled row
		// never keeps an old color.
		if ("未支付".equals(dto.getStatus())) {
			viewHolder.tv_state.setTextColor(mContext.getResources().getColor(R.color.text_warning_color));
		} else if ("支付处理中".equals(dto.getStatus()) ||
				"已支付".equals(dto.getStatus()) ||
				"退费处理中".equals(dto.getStatus())) {
			viewHolder.tv_state.setTextColor(mContext.getResources().getColor(R.color.primary_color));
		}else {
			viewHolder.tv_state.setTextColor(mContext.getResources().getColor(R.color.text_gray_color));
		}
	}

	@Override
	public int getItemCount() {

		return mDatas.size();
	}

	private class NXMyExamOrderListHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
		@ViewInject(R.id.iv_head)
		private ImageView iv_head;
		@ViewInject(R.id.tv_name)
		private TextView tv_name;
		@ViewInject(R.id.tv_exam_name)
		private TextView tv_exam_name;
		@ViewInject(R.id.tv_date)
		private TextView tv_date;
		@ViewInject(R.id.tv_price)
		private TextView tv_price;
		@ViewInject(R.id.tv_state)
		private TextView tv_state;

		private NXMyExamOrderListHolder(View itemView) {
			super(itemView);
			// The item view's tag holds its holder.
			itemView.setTag(this);
			ViewUtils.inject(this, itemView);
			itemView.setOnClickListener(this);
		}
		@Override
		public void onClick(View v) {
			if (listener != null) {
				// The position can be -1 while the row is being removed; the activity's handler
				// checks the range.
				listener.onItemClicked(NXMyExamOrderListAdapter.this, getAdapterPosition());
			}
		}
	}
	/**
	 * The view is not notified here; the caller must call `notifyDataSetChanged` afterwards, as
	 * the activity's `clearList` does.
	 */
	public void clearList() {
		if(mDatas != null){
			mDatas.clear();
		}
	}
	/**
	 * 加载头像图片，失败时按性别显示默认头像
	 */
	public void loadImage(String url, final ImageView img_header, final int gender) {
		// Compared by reference in both callbacks. Example: a holder starts loading row A's
		// avatar, is rebound to row B, and B's token replaces A's, so A's late callback returns
		// without drawing.
		final Object token = new Object();
		img_header.setTag(R.id.iv_head, token);
		bitmapUtils.display(img_header, url, new BitmapLoadCallBack<ImageView>() {
			@Override
			public void onLoadCompleted(ImageView imageView, String s, Bitmap bitmap, BitmapDisplayConfig bitmapDisplayConfig, BitmapLoadFrom bitmapLoadFrom) {
				if (imageView.getTag(R.id.iv_head) != token) {
					return;
				}
				// Set as the background rounded, matching the default images, which are also set
				// as backgrounds.
				BitmapDrawable drawable = new BitmapDrawable(NXBitmapUtils.toRoundBitmap(bitmap));
				imageView.setBackgroundDrawable(drawable);
			}

			@Override
			public void onLoadFailed(ImageView imageView, String s, Drawable drawable) {
				if (imageView.getTag(R.id.iv_head) != token) {
					return;
				}
				if (gender  == 0) {
					imageView.setBackgroundResource(R.drawable.pic_female_me);
				} else {
					imageView.setBackgroundResource(R.drawable.pic_male_me);
				}
			}
		});
	}

	/**
	 * 设置TextView的文本
	 */
	private void setText(TextView tv, String s) {
		// An empty or null string writes `""`, so a recycled row shows no text left over from
		// another order.
		if(!TextUtils.isEmpty(s)) {
			tv.setText(s);
		}else {
			tv.setText("");
		}
	}

	/**
	 * A single listener; a later call replaces the earlier one, and with none set, taps are
	 * ignored.
	 */
	public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener){
		this.listener = listener;
	}
}
