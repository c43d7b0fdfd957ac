/*
 * Adapts a list of PatientDto into gallery tiles. The tile at the select index uses the large
 * layout and a round head image, other tiles use the normal layout, and the last tile may be an
 * add button. getView recomputes isAddShow on every call, overwriting the constructor's value, and
 * setSelect moves the highlight and forces a redraw. A head URL, when set, is loaded through
 * BitmapUtils, with setDefaultImage giving a gender-based image.
 */
package com.neusoft.dxhospital.patient.main.treatment;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.utils.NXBitmapUtils;
import com.neusoft.dxhospital.patient.utils.NXPatientHedaImageUtils;
import com.telralor.api1.tf.resp.PatientDto;
import com.telralor.logic.utils.LogUtils;

import java.util.List;

class NXPatientAdapter extends BaseAdapter {

	private static final String TAG = "NXPatientAdapter";
	private LayoutInflater layoutInflater;
	List<PatientDto> list;
	private Context context;
	private BitmapUtils bitmapUtils;
	

	private static LogUtils logUtil = LogUtils.getLog();

	public NXPatientAdapter(Context c, List<PatientDto> list,
			boolean isAddShow) {
		// 根据context上下文加载布局
		this.layoutInflater = LayoutInflater.from(c);
		this.list = list;
		this.context = c;
		bitmapUtils = new BitmapUtils(c);
		this.isAddShow = isAddShow;
	}

	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public PatientDto getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	private int select = 0;
	private boolean isAddShow = false;

	public void setSelect(int select) {
		this.select = select;
		this.notifyDataSetChanged();
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view;
		// The last tile is the add tile when there are fewer than 9 entries, whatever it holds, or
		// when its patient id is "-100"; an empty list short-circuits before getItem(-1). E.g.
		// with 5 entries, position 4 renders gallery_item_add.
		isAddShow = getCount() < 9 || "-100".equals(getItem(getCount() - 1).getPatientId());
		final PatientDto patientDto = getItem(position);
		if (position == list.size() - 1 && isAddShow) {
			view = layoutInflater.inflate(R.layout.gallery_item_add, null,
					false);

		} else {
			if (position == select) {
				view = layoutInflater.inflate(R.layout.gallery_item_big, null,
						false);

			} else {
				view = layoutInflater.inflate(R.layout.gallery_item_normal,
						null, false);
			}
		}
		ImageView image = (ImageView) view.findViewById(R.id.imageView);
		if (position == list.size() - 1 && isAddShow) {
			image.setBackgroundResource(R.drawable.add_to_med);
		} else {
			setDefaultImage(image, patientDto, position == select ? true
					: false, position);
			if(!TextUtils.isEmpty(patientDto.getPatientHead())){
				bitmapUtils.display(image, patientDto.getPatientHead(), new BitmapLoadCallBack<ImageView>() {

					@Override
					public void onLoadCompleted(ImageView container, String uri,
							Bitmap bitmap, BitmapDisplayConfig config, BitmapLoadFrom from) {
						// Only the selected tile shows the downloaded head, cropped round; other
						// tiles discard it and fall back to the default image.
						if (position == select) {
							NXBitmapUtils.isShowCircle = true;
							container.setImageBitmap(NXBitmapUtils.toRoundBitmap(bitmap));
						}else{
							container.setVisibility(View.VISIBLE);
							NXBitmapUtils.isShowCircle = false;
							setDefaultImage(container, patientDto, position == select ? true
									: false, position);
						}
						NXBitmapUtils.isShowCircle = false;
					}

					@Override
					public void onLoadFailed(ImageView container, String uri,
							Drawable drawable) {
						// On failure the tile keeps a default image computed as before the load.
						setDefaultImage(container, patientDto, position == select, position);
					}
				});
			
			}
							
		}
		return view;
	}
	protected void setDefaultImage(ImageView image,  PatientDto familyHistory,
			boolean isSelect, int position) {
		// Gender defaults to "1" when empty and relation is always "0"; a non-numeric gender makes
		// Integer.valueOf throw NumberFormatException.
		String sex = "1";
		String relation = "0";
		if(!TextUtils.isEmpty(familyHistory.getGender())){
			sex = familyHistory.getGender();
		}
		int patientHeadImageResId = NXPatientHedaImageUtils.patientHeadImageResId(Integer.valueOf(sex), Integer.valueOf(relation));
		int patientDefaultHeadImageResId = R.drawable.male_med;
		// Only gender "0" gets the female fallback; any other value uses the male one.
		if ("0".equals(sex)) {
			patientDefaultHeadImageResId = R.drawable.female_med;
		}
		if (isSelect) {
			NXBitmapUtils.isShowCircle = true;
			Bitmap decodeResource = BitmapFactory.decodeResource(
					context.getResources(), patientHeadImageResId);
			image.setImageBitmap(NXBitmapUtils.toRoundBitmap(decodeResource));
		}else{
			// Unselected tiles before the selected index are hidden, so with select 2 positions 0
			// and 1 are GONE and only tiles from 2 onward show.
			if (position < select) {
				image.setVisibility(View.GONE);
			}else{
				image.setVisibility(View.VISIBLE);
				NXBitmapUtils.isShowCircle = false;
				image.setImageResource(patientDefaultHeadImageResId);
			}
			
		}
			// The static isShowCircle flag is raised only around the round-bitmap call and is
			// false on every return.
			NXBitmapUtils.isShowCircle = false;
	}

}
