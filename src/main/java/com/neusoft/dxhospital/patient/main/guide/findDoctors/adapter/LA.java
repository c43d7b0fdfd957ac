/*
 * Generic ListView adapter over a caller-supplied list. getView inflates the layout only when no
 * recycled row is given, stores a new VH as that row's tag, and hands holder, list, item, position
 * and view to an LAI renderer whose result becomes the row. With no renderer it returns the bare
 * view. The mutators change the list in place without notifying, so callers must call
 * notifyDataSetChanged.
 */
package com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class LA<VO> extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	/**
	 * Held by reference, so outside changes to the same list change the rows.
	 */
	private List<VO> list;
	private int layout;
	private LAI<VO> itemRenderer;

	public LA(LAI<VO> itemRenderer, List<VO> list,
			Context context, int layout) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.layout = layout;
		this.list = list;
		this.itemRenderer = itemRenderer;
	}

	public int getCount() {

		return list.size();
	}

	public VO getItem(int position) {
		return list.get(position);
	}

	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		if (itemRenderer != null) {
			VH holder;
			View view = null;
			if (convertView == null) {
				view = inflater.inflate(this.layout, null);
				holder = new VH(view);
				view.setTag(holder);
			} else {
				view = convertView;
				// Relies on every recycled row coming from this adapter with a VH tag.
				holder = (VH) view.getTag();
			}
			return itemRenderer.getView(holder, this.list, this.list
					.get(position), this.context, position, view, inflater,
					parent);
		} else {
			return null == convertView ? inflater.inflate(this.layout, null)
					: convertView;
		}
	}

	public void setList(List<VO> list) {
		this.list = list;
	}

	public void addElement(VO item) {
		this.list.add(item);
	}

	public void addElements(List<VO> items) {
		this.list.addAll(items);
	}

	public void removeElement(VO item) {
		this.list.remove(item);
	}

	public void removeElements(List<VO> items) {
		this.list.removeAll(items);
	}

	public void clearElements() {
		this.list.clear();
	}

	public void setNLAI(LAI<VO> itemRenderer) {
		this.itemRenderer = itemRenderer;
	}
}
