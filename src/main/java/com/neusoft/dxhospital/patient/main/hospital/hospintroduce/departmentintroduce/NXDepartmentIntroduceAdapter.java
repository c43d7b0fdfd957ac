/*
 * Binds a list of FindDoctorOutput doctors to item_favor_dr rows through the BaseAdapter contract.
 * Each row's child views are cached in a ViewHolder that is stored as the row's tag. getView maps
 * the remaining-slot count to one of four register badges and the consult flag to a badge. It
 * halves the evaluation onto the rating bar and picks the avatar. A head image URL goes through
 * loadImage, which rounds the bitmap when the load succeeds and falls back to a gender default
 * when it fails. The constructor keeps the list reference that getCount, getItem and getView all
 * read.
 */
package com.neusoft.dxhospital.patient.main.hospital.hospintroduce.departmentintroduce;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatRatingBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.utils.NXBitmapUtils;
import com.telralor.api1.tf.resp.FindDoctorOutput;

import java.util.List;

public class NXDepartmentIntroduceAdapter extends BaseAdapter {
	
	private List<FindDoctorOutput> mFindDocOutput;
	private Context c;
	private LayoutInflater mInflater;

	public NXDepartmentIntroduceAdapter(Context c, List<FindDoctorOutput> findDoctorOutputs) {
		this.c = c;
		this.mFindDocOutput = findDoctorOutputs;
		mInflater = LayoutInflater.from(c);
	}

	@Override
	public int getCount() {
		// The list given to the constructor must not be null, because size and get are called on
		// it directly.
		return mFindDocOutput.size();
	}

	@Override
	public Object getItem(int i) {
		return mFindDocOutput.get(i);
	}

	@Override
	public long getItemId(int i) {
		// Every row reports id 0, so the id cannot tell rows apart.
		return 0;
	}

	/**
	 * Recycled views keep earlier values: the name and position are only set when the data has
	 * them, so an empty field shows the previous row's text.
	 */
	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder holder;

		if (view == null) {
			// Passing the parent with false applies its layout params without attaching the row;
			// the list adds the row itself.
			view = mInflater.inflate(R.layout.item_favor_dr, viewGroup, false);
			holder = new ViewHolder();
			holder.mIvDoctorImg = (ImageView) view.findViewById(R.id.iv_doctor_img);
			holder.mIvAuthentication = (ImageView) view.findViewById(R.id.iv_authentication);
			holder.mTvDoctorName = (TextView) view.findViewById(R.id.tv_doctor_name);
			holder.mTvDoctorPosition = (TextView) view.findViewById(R.id.tv_doctor_position);
			holder.mTvTreatNum = (TextView) view.findViewById(R.id.tv_treat_num);
			holder.mRbEvaluate = (AppCompatRatingBar) view.findViewById(R.id.rb_evaluate);
			holder.mTvRemark = (TextView) view.findViewById(R.id.tv_remark);
			holder.mTvRemarkTitle = (TextView) view.findViewById(R.id.tv_remark_title);
			holder.ivRegnum= (ImageView) view.findViewById(R.id.iv_regnum);
			holder.ivConsult= (ImageView) view.findViewById(R.id.iv_consult);
            // The tag holds the holder, so a recycled row skips the findViewById lookups.
            view.setTag( holder);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		// Thresholds: 0 or less gives register_4_an, 1–9 gives register_3_an, 10–30 gives
		// register_2_an and above 30 gives register_an. For example, 10 takes register_2_an and 31
		// takes register_an.
		int num  =  mFindDocOutput.get(i).getRmngNum();
		if (num<=0){
			  holder.ivRegnum.setBackgroundResource(R.drawable.register_4_an);
		} else if (num<10){
			holder.ivRegnum.setBackgroundResource(R.drawable.register_3_an);
		}else if (num<=30){
			holder.ivRegnum.setBackgroundResource(R.drawable.register_2_an);
		}
		else {
			holder.ivRegnum.setBackgroundResource(R.drawable.register_an);
		}
		// Only the exact string "11" counts as consulted; null or any other value gives
		// consultation_false.
		if  ("11".equals(mFindDocOutput.get(i).getIsConsulted())){
			holder.ivConsult.setBackgroundResource(R.drawable.consultation_true);

		}else	{
			holder.ivConsult.setBackgroundResource(R.drawable.consultation_false);
		}
		setText(holder.mTvTreatNum, mFindDocOutput.get(i).getConsVisits() + "");

		//  头像
		String gender="";
		// gender stays "" when missing, so the equals calls below never run on null; only "0"
		// chooses the female default.
		if(!TextUtils.isEmpty(mFindDocOutput.get(i).getGender())){
			gender = mFindDocOutput.get(i).getGender();
		}
		// With no head image a default picture is chosen by gender.
		if (!TextUtils.isEmpty(mFindDocOutput.get(i).getHeadImg())) {
			String url ;
			// Appends ".png" when it is missing, so "img/123" becomes "img/123.png" while
			// "img/123.png" is used as is.
			if ((mFindDocOutput.get(i).getHeadImg()).endsWith(".png")){
				url =mFindDocOutput.get(i).getHeadImg();
			}else{
				url =mFindDocOutput.get(i).getHeadImg() + ".png";
			}
			loadImage(holder.mIvDoctorImg, url,gender);
		} else if (gender.equals("0")) {
			holder.mIvDoctorImg.setImageBitmap(BitmapFactory.decodeResource(c.getResources(), R.drawable.doctor_woman));
		} else {
			holder.mIvDoctorImg.setImageBitmap(BitmapFactory.decodeResource(c.getResources(), R.drawable.doctor_man));
		}
		//  判断是否认证
		if("1".equals(mFindDocOutput.get(i).getQualStatus())){
			// Only a status of "1" shows the badge; any other value sets it GONE, so it takes no
			// space.
			holder.mIvAuthentication.setVisibility(View.VISIBLE);
		}else{
			holder.mIvAuthentication.setVisibility(View.GONE);
		}
		//  名称
		if (!TextUtils.isEmpty(mFindDocOutput.get(i).getDocName())) {
			setText(holder.mTvDoctorName, mFindDocOutput.get(i).getDocName());
		}
		//  等级
		if (!TextUtils.isEmpty(mFindDocOutput.get(i).getLevelName())) {
			setText(holder.mTvDoctorPosition, mFindDocOutput.get(i).getLevelName());
		}
		//  评分
		if (!TextUtils.isEmpty(mFindDocOutput.get(i).getEvaluation())) {
			// The score is halved for the bar, so "8" shows 4.0 stars; a non-numeric value makes
			// parseFloat throw a NumberFormatException out of getView.
			float general = Float.parseFloat(mFindDocOutput.get(i).getEvaluation())/2;
			holder.mRbEvaluate.setRating(general);
		} else {
			// Reset to 0 so that a recycled row does not keep the previous doctor's rating.
			holder.mRbEvaluate.setRating(0);
		}

		//  简介
		if (!TextUtils.isEmpty(mFindDocOutput.get(i).getRemark())) {
			setText(holder.mTvRemark, mFindDocOutput.get(i).getRemark());
			holder.mTvRemarkTitle.setVisibility(View.VISIBLE);
		} else {
			// Clears the text and sets the title INVISIBLE, which keeps its space, so a recycled
			// row shows no stale remark.
			setText(holder.mTvRemark, "");
			holder.mTvRemarkTitle.setVisibility(View.INVISIBLE);
		}
		return view;
	}

	private void setText(TextView tv, String str) {
		tv.setText(str);
	}

	private class ViewHolder {
		ImageView mIvDoctorImg, mIvAuthentication;
		TextView mTvDoctorName, mTvDoctorPosition, mTvTreatNum, mTvRemark, mTvRemarkTitle;
		AppCompatRatingBar mRbEvaluate;
		ImageView ivRegnum,ivConsult;
	}



	/**
	 * Builds a new BitmapUtils on each call. gender must not be null, because onLoadFailed calls
	 * equals on it; getView passes "" when gender is missing, which yields the male default.
	 */
	public void loadImage(ImageView imageView, String imageURL ,final String  gender) {
		  final BitmapUtils utils = new BitmapUtils(c);
		utils.display(imageView, imageURL, new BitmapLoadCallBack<ImageView>() {
                        @Override
			public void onLoadCompleted(ImageView container, String uri, Bitmap bitmap,
										BitmapDisplayConfig config, BitmapLoadFrom bitmapLoadFrom) {
				container.setImageBitmap(NXBitmapUtils.toRoundBitmap(bitmap));

			}
			@Override
			public void onLoadFailed(ImageView container, String uri, Drawable drawable) {
				if(gender.equals("0")){
					//  女--默认头像
					container.setImageBitmap(BitmapFactory.decodeResource(c.getResources(), R.drawable.doctor_woman));
				}else {
					//  男--默认头像
					container.setImageBitmap(BitmapFactory.decodeResource(c.getResources(), R.drawable.doctor_man));
				}
			}
                });
	}

}
