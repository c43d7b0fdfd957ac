/*
 * Supplies weekday labels for a calendar header: each string in the list becomes a centered
 * TextView inflated from a fixed layout, and every row reports itself disabled so it cannot be
 * selected or tapped.
 */
package com.neusoft.dxhospital.patient.main.hospital.reservation.calendar;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.R;

import java.util.List;

public class WeekdayArrayAdapter extends ArrayAdapter<String>{
	public static int textColor = Color.BLACK;
	
	public WeekdayArrayAdapter(Context context, int textViewResourceId, List<String> objects) {
		super(context, textViewResourceId, objects);
	}

	@Override
	public boolean areAllItemsEnabled() {
		// Returning false tells the list that some rows are disabled, so it consults isEnabled for
		// each position.
		return false;
	}

	@Override
	public boolean isEnabled(int position) {
		// Every position is disabled, so taps on a weekday label do nothing and show no highlight.
		return false;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// A new view is inflated on every call and convertView is never reused. The null root
		// means layout parameters declared on the layout's root are not applied.
		convertView = layoutInflater.inflate(R.layout.view_calendar_weekday_textview, null);
		
		TextView tv_weekday = (TextView) convertView.findViewById(R.id.tv_weekday);
		String nextDay = getItem(position);
		tv_weekday.setText(nextDay);
		tv_weekday.setGravity(Gravity.CENTER);
		
		return convertView;
	}
}
