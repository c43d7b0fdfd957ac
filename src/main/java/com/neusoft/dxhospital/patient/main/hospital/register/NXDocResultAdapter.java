/*
 * Binds doctor search results (RegTargetDto) to rows inflated from item_search_doctors for a
 * RecyclerView. The constructor keeps the caller's list by reference, so the caller, attachData
 * and clearList all change the data the view shows. onBindViewHolder fills names, fee, rating,
 * visit count and a remaining-slot icon, sets a gender default avatar and then starts an
 * asynchronous load when a header URL exists. Row clicks go through RegTargetsHolder to the
 * listener set with setOnRecyclerViewItemClickListener, passing the adapter position.
 */
package com.neusoft.dxhospital.patient.main.hospital.register;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.utils.NXBitmapUtils;
import com.neusoft.dxhospital.patient.utils.NXNumberUtil;
import com.telralor.api1.tf.resp.RegTargetDto;

import java.util.List;

/**
 * 医生搜索结果的adapter
 */
public class NXDocResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	private Context context;
	private LayoutInflater inflater;
	/**
	 * Stored reference to the caller's list; getItemCount and onBindViewHolder read it directly.
	 */
	private List<RegTargetDto> regTargetDtoList;
	private NXDocResultAdapter.OnRecyclerViewItemClickListener listener;
	private BitmapUtils bitmapUtils;
	private boolean isFromHosp = false;

	public interface OnRecyclerViewItemClickListener {
		void onItemClicked(NXDocResultAdapter adapter, int position);
	}

	public NXDocResultAdapter(Context context, List<RegTargetDto> regTargetDtoList, boolean isFromHosp) {
		this.inflater = LayoutInflater.from(context);
		this.regTargetDtoList = regTargetDtoList;
		this.context = context;
		// One BitmapUtils instance serves every avatar load of this adapter.
		this.bitmapUtils = new BitmapUtils(context);
		this.isFromHosp = isFromHosp;
	}

	@Override
	public int getItemViewType(int position) {
		// Returns the default type, so every row uses the same holder and layout.
		return super.getItemViewType(position);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// Inflates with the parent for layout params but attachToRoot false, since RecyclerView
		// attaches the row itself.
		View v = LayoutInflater.from(context).inflate(R.layout.item_search_doctors, parent, false);
		return new NXDocResultAdapter.RegTargetsHolder(v);

	}

	private void loadImage(ImageView img_header, final RegTargetDto targetDto) {
		// Appends ".png" to the header URL; on success the image is replaced by a round copy of
		// the bitmap, on failure a gender background is set, and nothing is changed when gender is
		// empty.
		bitmapUtils.display(img_header,
				targetDto.getHeaderUrl() + ".png", new BitmapLoadCallBack<ImageView>() {

					@Override
					public void onLoadCompleted(ImageView imageView, String s, Bitmap bitmap, BitmapDisplayConfig bitmapDisplayConfig, BitmapLoadFrom bitmapLoadFrom) {
						imageView.setImageBitmap(NXBitmapUtils.toRoundBitmap(bitmap));
					}

					@Override
					public void onLoading(ImageView container, String uri, BitmapDisplayConfig config,
										   long total, long current) {

					}

					@Override
					public void onLoadFailed(ImageView imageView, String s, Drawable drawable) {
						if (!TextUtils.isEmpty(targetDto.getGender())) {
							if ("0".equals(targetDto.getGender())) {
								imageView.setBackgroundResource(R.drawable.doctor_woman);
							} else {//是男医生
								imageView.setBackgroundResource(R.drawable.doctor_man);
							}
						}
					}

				});

	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
		// Each row is bound from scratch because holders are recycled; the second name and level
		// checks below overwrite the first ones and treat an empty string like an unset field.
		RegTargetDto regTargetDto = regTargetDtoList.get(position);

		String doctorName;
		String doctorLevel;
		if (regTargetDto.isSetName()) {
			doctorName = regTargetDto.getName();
		} else {
			doctorName = "";
		}
		((RegTargetsHolder) holder).tvDoctorName.setText(doctorName);
		if (regTargetDto.isSetLevelName()) {
			doctorLevel = regTargetDto.getLevelName();
		} else {
			doctorLevel = "";
		}
		((RegTargetsHolder) holder).tvDoctorPosition.setText(doctorLevel);

		if(!TextUtils.isEmpty(regTargetDto.getDeptName())) {
			((RegTargetsHolder) holder).dept_txt.setText(regTargetDto.getDeptName());
		}

		if(!TextUtils.isEmpty(regTargetDto.getFee())) {
			((RegTargetsHolder) holder).tv_price.setText("¥"+regTargetDto.getFee());
		} else{
			((RegTargetsHolder) holder).tv_price.setText("");
		}

		((RegTargetsHolder) holder).ivDoctor.setImageDrawable(null);
		((RegTargetsHolder) holder).ivDoctor.setBackgroundResource(R.drawable.doctor_man);
		if ("1".equals(regTargetDto.getGender())) {
			((RegTargetsHolder) holder).ivDoctor.setBackgroundResource(R.drawable.doctor_man);
		} else {
			if ("0".equals(regTargetDto.getGender())) {
				((RegTargetsHolder) holder).ivDoctor.setBackgroundResource(R.drawable.doctor_woman);
			}

		}

		if (!TextUtils.isEmpty(regTargetDto.getHeaderUrl())) {
			loadImage(((RegTargetsHolder) holder).ivDoctor, regTargetDto);
		}

		if (!TextUtils.isEmpty(regTargetDto.getName())) {
			((RegTargetsHolder) holder).tvDoctorName.setText(regTargetDto.getName());
		} else {
			((RegTargetsHolder) holder).tvDoctorName.setText("");
		}

		if (!TextUtils.isEmpty(regTargetDto.getLevelName())) {
			((RegTargetsHolder) holder).tvDoctorPosition.setText(regTargetDto.getLevelName());
		} else {
			((RegTargetsHolder) holder).tvDoctorPosition.setText("");
		}

		// Positive visit counts go through NXNumberUtil.format with the pattern "0.0"; zero or
		// negative shows "0".
		if (regTargetDto.getTotalVisited() > 0) {
			((RegTargetsHolder) holder).tvTreatNum.setText(NXNumberUtil.format(context, String.valueOf(regTargetDto.getTotalVisited()), "0.0"));
		} else {
			((RegTargetsHolder) holder).tvTreatNum.setText("0");
		}

		// Remark text and its title are shown or hidden together.
		if (!TextUtils.isEmpty(regTargetDto.getRemark())) {
			((RegTargetsHolder) holder).tvRemark.setVisibility(View.VISIBLE);
			((RegTargetsHolder) holder).tvRemarkTitle.setVisibility(View.VISIBLE);
			((RegTargetsHolder) holder).tvRemark.setText(regTargetDto.getRemark());
		} else {
			((RegTargetsHolder) holder).tvRemark.setVisibility(View.GONE);
			((RegTargetsHolder) holder).tvRemarkTitle.setVisibility(View.GONE);
		}
		// 评价
		if (!TextUtils.isEmpty(regTargetDto.getEvaluation())) {
			// Float.parseFloat throws NumberFormatException if the evaluation is not a number.
			float evaluate = Float.parseFloat(regTargetDto.getEvaluation());
			((RegTargetsHolder) holder).tvEvaluate.setRating(evaluate);
		} else {
			((RegTargetsHolder) holder).tvEvaluate.setRating(0);
		}

		// Remaining-slot count picks the icon: 0 or less gives register_4_an, 1 to 9
		// register_3_an, 10 to 29 register_2_an, 30 or more register_an; for example 15 gives
		// register_2_an.
		int regnum = regTargetDto.getRmngNum();
		if (regnum <= 0) {
			((RegTargetsHolder) holder).ivRegnum.setBackgroundResource(R.drawable.register_4_an);
		} else {
			if (regnum > 0 && regnum < 10) {
				((RegTargetsHolder) holder).ivRegnum.setBackgroundResource(R.drawable.register_3_an);
			} else if (regnum >= 10 && regnum < 30) {
				((RegTargetsHolder) holder).ivRegnum.setBackgroundResource(R.drawable.register_2_an);
			} else if (regnum >= 30) {
				((RegTargetsHolder) holder).ivRegnum.setBackgroundResource(R.drawable.register_an);
			}
		}
		((RegTargetsHolder) holder).authentication.setVisibility(View.GONE);
	}

	@Override
	public int getItemCount() {
		return regTargetDtoList.size();
	}

	private class RegTargetsHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
		ImageView ivDoctor;//医生头像
		TextView tvDoctorName;//医生名
		TextView tvDoctorPosition;//医生职位
		AppCompatRatingBar tvEvaluate;//医生评价
		TextView tvTreatNum;//就诊人数
		TextView tvHospName;//医院名
		TextView tvDepartment;//科室
		TextView tvRemark;//挂号提示
		TextView tv_price;//挂号费
		TextView dept_txt;//科室显示
		ImageView authentication;
		TextView tvLine;//分隔线
		TextView tvRemarkTitle;//挂号提示title
		LinearLayout layout_item2;
		ImageView ivConsult;
		ImageView ivRegnum;

		private RegTargetsHolder(View itemView) {
			super(itemView);
			ivDoctor = (ImageView) itemView.findViewById(R.id.iv_doctor_img);
			tvDoctorName = (TextView) itemView.findViewById(R.id.tv_doctor_name);
			tvDoctorPosition = (TextView) itemView.findViewById(R.id.tv_doctor_position);
			ivConsult = (ImageView) itemView.findViewById(R.id.iv_consult);
			tvEvaluate = (AppCompatRatingBar) itemView.findViewById(R.id.rb_evaluate);
			tvTreatNum = (TextView) itemView.findViewById(R.id.tv_treat_num);
			tvHospName = (TextView) itemView.findViewById(R.id.tv_hosp_name);
			tvDepartment = (TextView) itemView.findViewById(R.id.tv_department);
			tvRemark = (TextView) itemView.findViewById(R.id.tv_remark);
			tv_price = (TextView) itemView.findViewById(R.id.tv_price);
			dept_txt = (TextView) itemView.findViewById(R.id.dept_txt);
			tvLine = (TextView) itemView.findViewById(R.id.tv_line);
			tvRemarkTitle = (TextView) itemView.findViewById(R.id.tv_remark_title);
			layout_item2 = (LinearLayout) itemView.findViewById(R.id.layout_item2);
			authentication = (ImageView) itemView.findViewById(R.id.iv_authentication);
			ivRegnum = (ImageView) itemView.findViewById(R.id.iv_regnum);
			// The whole row is the click target, forwarded to onClick below.
			itemView.setOnClickListener(this);
		}

		@Override
		public void onClick(View v) {
			// getAdapterPosition returns RecyclerView.NO_POSITION (-1) while the adapter is
			// mid-update, and the listener receives that value as is.
			if (listener != null)
				listener.onItemClicked(NXDocResultAdapter.this, getAdapterPosition());
		}
	}

	/**
	 * 调用服务器成功后添加分页数据
	 *
	 * @param list
	 */
	public void attachData(List<RegTargetDto> list) {
		// Appends to the shared backing list and redraws every row; when the caller passed its own
		// list, that list grows too.
		regTargetDtoList.addAll(list);
		notifyDataSetChanged();
	}

	/**
	 * 清空数据
	 */
	public void clearList() {
		// Empties the backing list without notifying the RecyclerView, so the caller must trigger
		// a refresh.
		if(regTargetDtoList!=null) {
			regTargetDtoList.clear();
		}
	}

	public void setOnRecyclerViewItemClickListener(OnRecyclerViewItemClickListener listener) {
		this.listener = listener;
	}
}
