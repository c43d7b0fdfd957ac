/*
 * Row renderer for TLA over TItem items: it gets the row's holder, list, item, position and view,
 * and returns the view to show.
 */
package com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class TLAI<VO extends TItem> {

	public abstract View getView(VH holder, List<VO> list, VO item,
			Context context, int pistion, View convertView,
			LayoutInflater inflater, ViewGroup parent);

}
