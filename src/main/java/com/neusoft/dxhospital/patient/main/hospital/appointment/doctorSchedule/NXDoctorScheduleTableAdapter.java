/*
 * Adapter that shows one row per schedule entry: a doctor name and seven day cells. Each row view
 * is inflated once, and its TextViews are bound into a holder by xUtils injection. Recycled views
 * get that holder back from their tag. On every bind, all cells are first blanked to white with no
 * text, and then only the non-empty values are filled and tinted.
 */
package com.neusoft.dxhospital.patient.main.hospital.appointment.doctorSchedule;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.telralor.logic.utils.LogUtils;

import java.util.ArrayList;

public class NXDoctorScheduleTableAdapter extends BaseAdapter {
	
	private static LogUtils logUtil = LogUtils.getLog();
	
	private Context context;
	/**
	 * The caller's list is kept by reference, not copied. It may be null, and getCount then
	 * reports zero rows.
	 */
	private ArrayList<NXDoctorScheduleInfo> doctorInfoList;
	
	public NXDoctorScheduleTableAdapter(Context context, ArrayList<NXDoctorScheduleInfo> doctorInfoList) {
		this.doctorInfoList = doctorInfoList;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows, so getView is never asked for a position and its unchecked
		// doctorInfoList.get is not reached.
		return doctorInfoList == null ? 0 : doctorInfoList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position itself as an Integer rather than the schedule entry, so callers of
		// getItem cannot get the data object from here.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ScheduleTableHolder scheduleTableHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.layout_doctor_schedule_table, null);
			scheduleTableHolder = new ScheduleTableHolder();
			// ViewUtils.inject fills the holder's @ViewInject fields by view id, and the tag keeps
			// the holder so recycled views skip those lookups.
			ViewUtils.inject(scheduleTableHolder, convertView);
			convertView.setTag(scheduleTableHolder);
		} else {
			scheduleTableHolder = (ScheduleTableHolder) convertView.getTag();
		}

		//避免显示重复
		scheduleTableHolder.tvScheduleToday.setText("");
		// Example: if a recycled view last showed a row whose third day had text, and the new
		// row's third day is empty, then without this reset the old text and highlight would stay
		// on screen.
		scheduleTableHolder.tvScheduleToday.setBackgroundResource(R.color.white);
		scheduleTableHolder.tvDoctorName.setText("");
		scheduleTableHolder.tvScheduleSecondDay.setText("");
		scheduleTableHolder.tvScheduleSecondDay.setBackgroundResource(R.color.white);
		scheduleTableHolder.tvScheduleThirdDay.setText("");
		scheduleTableHolder.tvScheduleThirdDay.setBackgroundResource(R.color.white);
		scheduleTableHolder.tvScheduleFourthDay.setText("");
		scheduleTableHolder.tvScheduleFourthDay.setBackgroundResource(R.color.white);
		scheduleTableHolder.tvScheduleFifthDay.setText("");
		scheduleTableHolder.tvScheduleFifthDay.setBackgroundResource(R.color.white);
		scheduleTableHolder.tvScheduleSixthDay.setText("");
		scheduleTableHolder.tvScheduleSixthDay.setBackgroundResource(R.color.white);
		scheduleTableHolder.tvScheduleSeventhDay.setText("");
		scheduleTableHolder.tvScheduleSeventhDay.setBackgroundResource(R.color.white);

		// The position comes from the list view in the range 0 to getCount()-1, so get does not go
		// out of bounds while the list is unchanged.
		NXDoctorScheduleInfo info = doctorInfoList.get(position);
		//医生名字
		if(!TextUtils.isEmpty(doctorInfoList.get(position).getDoctorName())) {
			// The name is set only when non-empty; otherwise the cell keeps the blank text from
			// the reset above.
			scheduleTableHolder.tvDoctorName.setText(doctorInfoList.get(position).getDoctorName());
		}
		//七天信息
		if(!TextUtils.isEmpty(info.getFirstDay())) {
			// The first-day value goes into the "today" cell. A null or empty value fails
			// TextUtils.isEmpty and leaves the cell white and blank; any other value gets text
			// plus the schedule_info_bg colour.
			scheduleTableHolder.tvScheduleToday.setText(info.getFirstDay());
			scheduleTableHolder.tvScheduleToday.setBackgroundResource(R.color.schedule_info_bg);
		}
		if(!TextUtils.isEmpty(info.getSecondDay())) {
			scheduleTableHolder.tvScheduleSecondDay.setText(info.getSecondDay());
			scheduleTableHolder.tvScheduleSecondDay.setBackgroundResource(R.color.schedule_info_bg);
		}
		if(!TextUtils.isEmpty(info.getThirdDay())) {
			scheduleTableHolder.tvScheduleThirdDay.setText(info.getThirdDay());
			scheduleTableHolder.tvScheduleThirdDay.setBackgroundResource(R.color.schedule_info_bg);
		}
		if(!TextUtils.isEmpty(info.getFourthDay())) {
			scheduleTableHolder.tvScheduleFourthDay.setText(info.getFourthDay());
			scheduleTableHolder.tvScheduleFourthDay.setBackgroundResource(R.color.schedule_info_bg);
		}
		if(!TextUtils.isEmpty(info.getFifthDay())) {
			scheduleTableHolder.tvScheduleFifthDay.setText(info.getFifthDay());
			scheduleTableHolder.tvScheduleFifthDay.setBackgroundResource(R.color.schedule_info_bg);
		}
		if(!TextUtils.isEmpty(info.getSixthDay())) {
			scheduleTableHolder.tvScheduleSixthDay.setText(info.getSixthDay());
			scheduleTableHolder.tvScheduleSixthDay.setBackgroundResource(R.color.schedule_info_bg);
		}
		if(!TextUtils.isEmpty(info.getSeventhDay())) {
			scheduleTableHolder.tvScheduleSeventhDay.setText(info.getSeventhDay());
			scheduleTableHolder.tvScheduleSeventhDay.setBackgroundResource(R.color.schedule_info_bg);
		}

		// The same view is returned whether it was freshly inflated or recycled.
		return convertView;
	}
	
	//holder
	public class ScheduleTableHolder {
		
		/**
		 * getView uses all eight fields without null checks, so every id here has to exist in
		 * layout_doctor_schedule_table.
		 */
		@ViewInject(R.id.tv_schedule_doctor_name)
		TextView tvDoctorName;
		@ViewInject(R.id.tv_schedule_today)
		TextView tvScheduleToday;
		@ViewInject(R.id.tv_schedule_second_day)
		TextView tvScheduleSecondDay;
		@ViewInject(R.id.tv_schedule_third_day)
		TextView tvScheduleThirdDay;
		@ViewInject(R.id.tv_schedule_fourth_day)
		TextView tvScheduleFourthDay;
		@ViewInject(R.id.tv_schedule_fifth_day)
		TextView tvScheduleFifthDay;
		@ViewInject(R.id.tv_schedule_sixth_day)
		TextView tvScheduleSixthDay;
		@ViewInject(R.id.tv_schedule_seventh_day)
		TextView tvScheduleSeventhDay;
		
	}

}
