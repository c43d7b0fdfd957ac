/*
 * Lists inpatient stays as item_inhosptials rows. getView reads most fields by name through
 * NXThriftUtils.getTypedValue with defaults. It builds the status text, a fee split into whole and
 * fractional parts, the department, ward, optional bed, the formatted start and end times from
 * getTimeStringByStatus, and a day count from getDays. Status codes 0 and 2 share the "to now"
 * label and use the current time as the end of the stay; 1 shows and counts up to the recorded end
 * time. A null list is treated as empty.
 */
package com.neusoft.dxhospital.patient.main.hospital.inhospitals;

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
import com.neusoft.dxhospital.patient.utils.DateUtils;
import com.telralor.api1.tf.resp.InpatientInfo;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.NXThriftUtils;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class InHospitalsAdapter extends BaseAdapter {

	private static final String TAG = "InHospitalsAdapter";

	private static LogUtils logUtil = LogUtils.getLog();

	private Context cxt = null;

	private LayoutInflater inflater = null;

	private List<InpatientInfo> list = null;

	public InHospitalsAdapter(Context cxt, List<InpatientInfo> list) {
		this.cxt = cxt;
		this.list = list;
		inflater = (LayoutInflater) cxt.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public int getCount() {
		return list != null ? list.size() : 0;
	}

	@Override
	public InpatientInfo getItem(int position) {
		return list != null ? list.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		// The row position serves as its id.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Any exception while binding is logged and swallowed, and the row is returned with
		// whatever was set before the failure.
		try {
			InpatientInfo dto = getItem(position);
			logUtil.d(TAG, "in getView(), position=" + position + ", dto=" + dto);

			ViewHolder viewHolder =  null;
			if (convertView == null) {
				// Inflating with a null parent means the list's layout params are not applied to
				// the row root.
				convertView = inflater.inflate(R.layout.item_inhosptials, null);
				viewHolder = new ViewHolder();
				ViewUtils.inject(viewHolder, convertView);
				convertView.setTag(viewHolder);
			} else {
				viewHolder = (ViewHolder) convertView.getTag();
			}
			viewHolder.position = position;

			// status
			int status = NXThriftUtils.getTypedValue(dto, "status", 0);
			// 0 maps to inhospitals_doing, 2 to inhospitals_go, and any other value, 1 included,
			// to inhospitals_done.
			viewHolder.tvInHospitalsStatus.setText(0 == status ? R.string.inhospitals_doing :
					2 == status ? R.string.inhospitals_go : R.string.inhospitals_done);

			// fee
			String totalCost = NXThriftUtils.getTypedValue(dto, "totalCost", "");
			String fee1 = totalCost;
			String fee2 = "";
			// Splits at the first dot, so "1234.56" gives "1234" and ".56". With no dot, or a dot
			// at index 0 as in ".5", the whole string stays in fee1 and fee2 is "".
			int index = fee1.indexOf(".");
			if (index > 0) {
				fee1 = totalCost.substring(0, index);
				fee2 = totalCost.substring(index);
			}
			viewHolder.tvInHospitalsFee1.setText(fee1);
			viewHolder.tvInHospitalsFee2.setText(fee2);

			// department
			viewHolder.tvInHospitalsDep.setText(NXThriftUtils.getTypedValue(dto, "deptName", ""));

			// ward
			String wardNo = NXThriftUtils.getTypedValue(dto, "wardNo", "");
			// The suffix is appended even when wardNo is empty, so an empty ward shows the suffix
			// alone.
			wardNo = wardNo + cxt.getString(R.string.inhospitals_section);
			viewHolder.tvInHospitalsWard.setText(wardNo);

			// bed
			if (!TextUtils.isEmpty(dto.getBedNo())) {
				String bedNo = NXThriftUtils.getTypedValue(dto, "bedNo", "");
				bedNo = bedNo + cxt.getString(R.string.inhospitals_bed);
				viewHolder.tvInHospitalsBed.setVisibility(View.VISIBLE);
				viewHolder.tvInHospitalsBed.setText(bedNo);
			} else {
				viewHolder.tvInHospitalsBed.setVisibility(View.GONE);
			}

			// times
			String startTimeString = getTimeStringByStatus(dto, status, "startTime");
			viewHolder.tvInHospitalsStartTime.setText(startTimeString);
			// Only status 1 shows an end time; other statuses clear it so that a recycled row
			// keeps no old value.
			if (1 == status) {
				String endTimeString= getTimeStringByStatus(dto, status, "endTime");
				viewHolder.tvInHospitalsEndTime.setText(endTimeString);
			} else {
				viewHolder.tvInHospitalsEndTime.setText("");
			}
			viewHolder .tvInHospitalsTo.setText(0 == status || 2 == status ?
					R.string.inhosptials_to_now : R.string.inhosptials_to);

			// days
			int days = getDays(dto);
			// A negative count leaves the text as it was, so a recycled row can keep an earlier
			// count.
			if (days >= 0) {
				String during = String.format(cxt.getString(R.string.inhosptials_summer), days);
				viewHolder.tvInHospitalsDuring.setText(during);
			}
		} catch (Exception e) {
			logUtil.e(TAG, "", e);
		}

		return convertView;
	}

	static class ViewHolder {
		@ViewInject(R.id.tv_inHospitals_status)
		TextView tvInHospitalsStatus;

		@ViewInject(R.id.tv_inHospitals_fee1)
		TextView tvInHospitalsFee1;

		@ViewInject(R.id.tv_inHospitals_fee2)
		TextView tvInHospitalsFee2;

		@ViewInject(R.id.tv_inHospitals_dep)
		TextView tvInHospitalsDep;

		@ViewInject(R.id.tv_inHospitals_ward)
		TextView tvInHospitalsWard;

		@ViewInject(R.id.tv_inHospitals_bed)
		TextView tvInHospitalsBed;

		@ViewInject(R.id.tv_inHospitals_start_time)
		TextView tvInHospitalsStartTime;

		@ViewInject(R.id.tv_inHospitals_to)
		TextView tvInHospitalsTo;

		@ViewInject(R.id.tv_inHospitals_end_time)
		TextView tvInHospitalsEndTime;

		@ViewInject(R.id.tv_inHospitals_during)
		TextView tvInHospitalsDuring;

		int position = 0;
	}

	/**
	 * Reads the field named by getSection and returns "" when it is empty. For status 0 or 2, a
	 * date in the current year is reduced to yyyyMMdd and passed to getMonthAndDate, and other
	 * years use inhosptials_done_time_format. Every other status always uses that full format.
	 */
	private String getTimeStringByStatus(InpatientInfo dto, int status, String getSection) {
		DateUtils dateUtils = DateUtils.getInstance(cxt);
		String time = NXThriftUtils.getTypedValue(dto, getSection, "");
		if (TextUtils.isEmpty(time)) {
			time = "";
		} else {
			logUtil.d(TAG, "in getTimeStringByStatus(), status=" + status
					+ ", getSection=" + getSection + ", time=" + time);
			if (0 == status || 2 == status) {
				// Within the current year only month and day are shown
				Date date = dateUtils.getDateByYYYYMMDDHHMMSSString(time);
				Calendar dateCalender = Calendar.getInstance();
				dateCalender.setTime(date);
				Calendar today = Calendar.getInstance();
				// Compares against the current calendar year, not against the year of the stay's
				// other date.
				if (today.get(Calendar.YEAR) == dateCalender.get(Calendar.YEAR)) {
					String dateFormat = "yyyyMMdd";
					time = dateUtils.getStringFromeDateByFormat(date, dateFormat);
					time = dateUtils.getMonthAndDate(time, cxt);
				} else {
					String dateFormat = cxt.getString(R.string.inhosptials_done_time_format);
					time = dateUtils.getStringFromeDateByFormat(date, dateFormat);
				}
			} else {
				Date date = dateUtils.getDateByYYYYMMDDHHMMSSString(time);
				String dateFormat = cxt.getString(R.string.inhosptials_done_time_format);
				time = dateUtils.getStringFromeDateByFormat(date, dateFormat);
			}
		}

		return time;
	}

	/**
	 * The end defaults to now and is replaced by the parsed endTime only for status 1. The result
	 * adds 1 to DateUtils.getDaysBetween, so a difference of 0 yields 1. If parsing fails before
	 * days is assigned, 0 is returned, and getView shows 0 since 0 passes its days >= 0 check.
	 */
	private int getDays(InpatientInfo dto) {
		int days = 0;
		try {
			DateUtils dateUtils = DateUtils.getInstance(cxt);
			Calendar calendarEnd = Calendar.getInstance();
			int status = NXThriftUtils.getTypedValue(dto, "status", 0);
			String endTime = "";
			if (1 == status) {
				endTime = dto.getEndTime();
				Date end = dateUtils.getDateByYYYYMMDDHHMMSSString(endTime);
				calendarEnd.setTime(end);
			}
			String startTime = dto.getStartTime();
			Date start = dateUtils.getDateByYYYYMMDDHHMMSSString(startTime);
			Calendar calendarStart = Calendar.getInstance();
			calendarStart.setTime(start);
			days = dateUtils.getDaysBetween(calendarEnd, calendarStart) +1;

			logUtil.d(TAG, "in getDays(), days=" + days
					+ ", startTime=" + startTime
					+ ", endTime=" + endTime);
		} catch (Exception e) {
			logUtil.e(TAG, "getDays ERROR !!", e);
		}
		return days;
	}

}
