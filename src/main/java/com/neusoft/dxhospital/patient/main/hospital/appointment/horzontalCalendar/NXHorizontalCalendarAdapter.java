/*
 * Binds a list of calendar days to cells that each show a weekday label and a day-of-month number.
 * Each NXHorizontalCalendarData item carries its own selected flag. getView reads that flag to
 * highlight the selected day with the primary text colour and a visible circle, while all other
 * days get dark text and a hidden circle. The adapter only reads the list it is given; selection
 * changes are made on the data items themselves.
 */
package com.neusoft.dxhospital.patient.main.hospital.appointment.horzontalCalendar;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;

import java.util.List;

/**
 *
 * 
 * 类描述：挂号日期选择适配器
 */
public class NXHorizontalCalendarAdapter extends BaseAdapter {

	private LayoutInflater inflater = null;
	/**
	 * Holds whichever cell holder getView bound most recently. It is reassigned on every call, so
	 * each call only uses the holder of the view it is binding.
	 */
	private ViewHolder viewholder;
	private Context context;
    private List<NXHorizontalCalendarData> calendarList;
	private List<String> regDateList;
	public NXHorizontalCalendarAdapter(Context context,
			List<NXHorizontalCalendarData> calendarList) {
		this.context = context;
        this.calendarList = calendarList;
		inflater = LayoutInflater.from(context);
	}

	private class ViewHolder {
		@ViewInject(R.id.ll_weekday)
		public LinearLayout llWeekday;
		@ViewInject(R.id.tv_weekday)
		public TextView tvWeekday;
		@ViewInject(R.id.tv_date)
		public TextView tvDate;
		@ViewInject(R.id.img_date_selected_circle)
		public ImageView imgDateSelectedCircle;
	}

	@Override
	public int getCount() {
		return calendarList == null ? 0 : calendarList.size();
	}

	@Override
	public NXHorizontalCalendarData getItem(int position) {
		// A null list or a position past the end gives null, and the cell then keeps the empty
		// text set just before.
		return calendarList != null && position < calendarList.size() ? calendarList.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		if (convertView == null) {
			convertView = inflater.inflate(R.layout.item_horizontal_calendar,
					null);
			viewholder = new ViewHolder();
			convertView.setTag(viewholder);
			ViewUtils.inject(viewholder, convertView);
		} else {
			viewholder = (ViewHolder) convertView.getTag();
		}
		
		// Recycled cells are cleared first so that a missing data item never shows another day's
		// weekday or date.
		viewholder.tvWeekday.setText("");
		viewholder.tvDate.setText("");
		
		NXHorizontalCalendarData calendarData = getItem(position);
		if (calendarData != null) {
			viewholder.tvWeekday.setText(calendarData.getWeekdayString(context));
			viewholder.tvDate.setText(calendarData.getDayOfMonth());
			
			// Both colour and circle visibility are set in both branches; otherwise a recycled
			// cell would keep the highlight of the day it showed before.
			if (calendarData.isSelected()) {
				// 显示灰色边框的圆形
				viewholder.tvDate.setTextColor(context.getResources().getColor(R.color.primary_color));
				viewholder.imgDateSelectedCircle.setVisibility(View.VISIBLE);
			}else {
				// 不显示灰色边框的圆形
				viewholder.tvDate.setTextColor(context.getResources().getColor(R.color.text_dark_color));
				viewholder.imgDateSelectedCircle.setVisibility(View.INVISIBLE);
			}
		}

		return convertView;
	}

}
