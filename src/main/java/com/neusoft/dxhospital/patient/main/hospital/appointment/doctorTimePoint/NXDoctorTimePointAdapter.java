/*
 * Supplies a sticky-header list of registration time slots, one section per department. The
 * constructor sorts the given list in place by department id so that rows sharing a department sit
 * next to each other. getHeaderId turns that id into the section key, and getHeaderView shows the
 * department name. getView builds each row's time text from the slot's point type, adds the
 * remaining count or a full marker, and greys out rows that are full or already over. All row and
 * header lookups go through getItem, so positions always refer to the sorted order.
 */
package com.neusoft.dxhospital.patient.main.hospital.appointment.doctorTimePoint;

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
import com.telralor.api1.tf.resp.RegPointDto;
import com.telralor.logic.utils.LogUtils;

import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersAdapter;

/**
 * 
 * 类描述：挂号时段列表适配器
 */
public class NXDoctorTimePointAdapter extends BaseAdapter implements
		StickyListHeadersAdapter {

	public static final String TAG = "NXDoctorTimePointAdapter";
	private static LogUtils logUtil = LogUtils.getLog();
	private LayoutInflater inflater;
	private List<RegPointDto> regPointsDtoList;
	private Context context;
	private DateUtils dateUtils;

	public static class ViewHolder {
		@ViewInject(R.id.tv_doctor_time_point)
		public TextView tvDoctorTimePoint;
		@ViewInject(R.id.tv_reg_level)
		public TextView tvRegLevel;
		@ViewInject(R.id.tv_total_fee)
		public TextView tvTotalFee;
		@ViewInject(R.id.tv_doctor_point_number)
		public TextView tv_doctor_point_number;
	}

	public static class HeaderViewHolder {
		@ViewInject(R.id.tv_dept_name)
		TextView tvDeptName;
	};

	public NXDoctorTimePointAdapter(Context context,
			List<RegPointDto> regPointsDtoList) {
		inflater = LayoutInflater.from(context);
		this.regPointsDtoList = regPointsDtoList;
		this.context = context;
		// The DateUtils instance is kept for getView, which uses it to parse slot start and end
		// strings into dates and to format those dates as hour and minute.
		dateUtils = DateUtils.getInstance(context);
		// 排序
		Comparator<RegPointDto> comp = new SortComparator();
		// Collections.sort reorders the caller's own list, so the caller sees the new order too.
		// Equal department ids end up next to each other, which lets the sticky header list give
		// each department one header.
		Collections.sort(NXDoctorTimePointAdapter.this.regPointsDtoList, comp);
	}

	@Override
	public View getHeaderView(int position, View convertView, ViewGroup parent) {
		HeaderViewHolder headerHolder;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.header_doctor_time_point,
					parent, false);
			headerHolder = new HeaderViewHolder();
			ViewUtils.inject(headerHolder, convertView);
			convertView.setTag(headerHolder);
		} else {
			headerHolder = (HeaderViewHolder) convertView.getTag();
		}

		// The row at the same position supplies the header text; if its department name is empty,
		// a recycled header keeps its old text.
		RegPointDto regPointDto = getItem(position);
		if (regPointDto != null) {
			String deptName = regPointDto.getDeptName();
			if (!TextUtils.isEmpty(deptName)) {
				headerHolder.tvDeptName.setText(deptName);
			}
		}
		return convertView;
	}

	@Override
	public long getHeaderId(int position) {
		RegPointDto regPointDto = getItem(position);
		/* 以科室ID作为分组ID */
		if (regPointDto != null) {
			String deptId = regPointDto.getDeptId();
			if (!TextUtils.isEmpty(deptId)) {
				// A department id that is not a number falls back to -1, so every such row shares
				// one section. A missing or empty id returns 0 below.
				long deptIdInt = -1;
				try {
					deptIdInt = Long.valueOf(deptId);
				} catch (Exception e) {
					e.printStackTrace();
				}
				return deptIdInt;
			}
		}
		return 0;
	}

	@Override
	public int getCount() {
		return regPointsDtoList != null ? regPointsDtoList.size() : 0;
	}

	@Override
	public RegPointDto getItem(int position) {
		// Positions at or past the end, or a null list, give null; callers skip binding in that
		// case.
		return (regPointsDtoList != null && position < regPointsDtoList.size()) ? regPointsDtoList
				.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_doctor_time_point,
					null);
			viewHolder = new ViewHolder();
			ViewUtils.inject(viewHolder, convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		try {
			// A recycled row may still hold another slot's text, so these three fields are cleared
			// first. The fee is only filled in again when a fee is present.
			viewHolder.tvDoctorTimePoint.setText("");
			viewHolder.tvRegLevel.setText("");
			viewHolder.tvTotalFee.setText("");

			RegPointDto regPointDto = getItem(position);
			if (regPointDto != null) {
				// 时段类型:
				String pointType;
				if (regPointDto.isSetPointType()) {
					pointType = regPointDto.getPointType();
				} else {
					pointType = "";
				}

				if (!TextUtils.isEmpty(pointType)) {
					String timePoint;
					boolean isNeedTimePointGray = false;
					// A non-empty point name wins over every point type. For example, a type "1"
					// slot that has a name shows the name and not its start and end times.
					if (!TextUtils.isEmpty(regPointDto.getPointName())) {
						// 时段名称，优先显示时段名称
						timePoint = regPointDto.getPointName();
					} else if ("0".equals(pointType)) {
						// 如果显示时段类型
						if (regPointDto.isSetPointName()) {
							timePoint = regPointDto.getPointName();
						} else {
							timePoint = "";
						}
					} else if ("1".equals(pointType)) {
						// 时段起始时间
						String startTime;
						if (regPointDto.isSetStartTime()) {
							startTime = regPointDto.getStartTime();
						} else {
							startTime = "";
						}
						// 时段终止时间
						String endTime;
						if (regPointDto.isSetEndTime()) {
							endTime = regPointDto.getEndTime();
						} else {
							endTime = "";
						}

						Date startDate = dateUtils
								.getDateByYYYYMMDDHHMMSSString(startTime);
						Date endDate = dateUtils
								.getDateByYYYYMMDDHHMMSSString(endTime);
						// For type "1" the two hour-minute strings are joined with a hyphen. Any
						// other non-empty type shows only the start time.
						timePoint = dateUtils.getHHMMString(startDate) + "-"
								+ dateUtils.getHHMMString(endDate);
					} else {
						// 时段起始时间
						String startTime = "";
						if (regPointDto.isSetStartTime()) {
							startTime = regPointDto.getStartTime();
						}
						Date startDate = dateUtils
								.getDateByYYYYMMDDHHMMSSString(startTime);
						timePoint = dateUtils.getHHMMString(startDate);
					}

					// 剩余人数
					int rmngNum = Integer.parseInt(regPointDto.getRmngNum());
					// getRmngNum is parsed as an int. A null or non-numeric value throws, and the
					// catch at the end leaves the row with the cleared texts only. A count of zero
					// or less marks the slot full and grey.
					if (rmngNum <= 0) {
						timePoint = timePoint
								+ "  "
								+ context.getResources().getString(
										R.string.appointment_full);
						viewHolder.tv_doctor_point_number.setText("");
						isNeedTimePointGray = true;
					} else {
						// Type "0" rows never show a remaining count, so the previous text of a
						// recycled view is cleared.
						if ("0".equals(pointType)) {
							viewHolder.tv_doctor_point_number.setText("");
						} else {
							viewHolder.tv_doctor_point_number
									.setText(context
											.getString(R.string.remaining)
											+ rmngNum
											+ context
													.getString(R.string.no_point));
						}
					}
					viewHolder.tvDoctorTimePoint.setText(timePoint);

					// 过期显示灰色
					String endTime = regPointDto.getEndTime();
					// The expiry check reads the end time for every point type, not only type "1".
					// It compares that time with the current clock to grey out slots that are
					// already over.
					Date endDate = dateUtils
							.getDateByYYYYMMDDHHMMSSString(endTime);
					Date nowDate = new Date();
					if (endDate.getTime() < nowDate.getTime()) {
						// 已过期
						isNeedTimePointGray = true;
					}

					// Both branches set the text and background colours so that a recycled row
					// never keeps the grey of an earlier full or expired slot.
					if (isNeedTimePointGray) {
						viewHolder.tvDoctorTimePoint.setTextColor(context
								.getResources().getColor(
										R.color.text_gray_color));
						convertView.setBackgroundColor(context.getResources()
								.getColor(R.color.background_divider_color));
					} else {
						viewHolder.tvDoctorTimePoint.setTextColor(context
								.getResources().getColor(
										R.color.text_primary_color));
						convertView.setBackgroundColor(context.getResources()
								.getColor(R.color.background_primary_color));
					}
				}

				String regLevel;
				// 挂号级别:
				if (regPointDto.isSetRegLevelName()) {
					regLevel = regPointDto.getRegLevelName();
				} else {
					regLevel = "";
				}
				viewHolder.tvRegLevel.setText(regLevel);

				String totalFee;
				// 总费用
				if (regPointDto.isSetTotalFee()) {
					totalFee = regPointDto.getTotalFee();
				} else {
					totalFee = "";
				}
				if (!TextUtils.isEmpty(totalFee)) {
					// For example, a fee of "10" is shown as the money-sign string, then a space,
					// then "10".
					totalFee = context.getString(R.string.money_sign)
							+ " "
							+ totalFee;
					viewHolder.tvTotalFee.setText(totalFee);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}

	/**
	 * Orders slots by department id as plain strings, so "10" sorts before "9". When either id is
	 * empty the pair counts as equal.
	 */
	class SortComparator implements Comparator<RegPointDto> {

		@Override
		public int compare(RegPointDto regPointDto1, RegPointDto regPointDto2) {
			String deptId1 = regPointDto1.getDeptId();
			String deptId2 = regPointDto2.getDeptId();

			if (!TextUtils.isEmpty(deptId1) && !TextUtils.isEmpty(deptId2)) {
				return deptId1.compareTo(deptId2);
			} else {
				return 0;
			}
		}
	}
}
