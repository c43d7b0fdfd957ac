/*
 * Row callback used by LA: it gets the row's holder, list, item, position and view, and returns
 * the view to display.
 */
package com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface LAI<VO> {

	View getView(VH holder, List<VO> list, VO item, Context context,
			int pistion, View convertView, LayoutInflater inflater,
			ViewGroup parent);

}
