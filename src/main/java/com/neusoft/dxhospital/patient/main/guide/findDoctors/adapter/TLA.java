/*
 * Variant of LA that can use several row layouts. The int[] constructor sets layout to -1 as a
 * marker. In that mode each item's getItemViewType() indexes into layouts, and getViewTypeCount
 * reports layouts.length, so ListView recycles rows only within a type and each recycled VH tag
 * fits its layout. The single-layout constructor keeps BaseAdapter's single type.
 * notifyDataChanged supports paging by clearing on refresh, appending, then notifying.
 */
package com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.List;

public class TLA<VO extends TItem> extends BaseAdapter {

	private Context context;
	private LayoutInflater inflater;
	private List<VO> list;
	private int layout;
	private int[] layouts;
	private TLAI<VO> typedItemRenderer;

	public TLA(TLAI<VO> typedItemRenderer,
			List<VO> list, Context context, int layout) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		this.layout = layout;
		this.list = list;
		this.typedItemRenderer = typedItemRenderer;
	}

	public TLA(TLAI<VO> typedItemRenderer,
			List<VO> list, Context context, int[] layouts) {
		super();
		this.context = context;
		this.inflater = LayoutInflater.from(context);
		// -1 marks multi-layout mode; getView, getItemViewType and getViewTypeCount all test for
		// it.
		this.layout = -1;
		this.layouts = layouts;
		this.list = list;
		this.typedItemRenderer = typedItemRenderer;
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

		if (typedItemRenderer != null) {
			VH holder;
			View view = null;
			if (convertView == null) {
				view = inflater.inflate(
						this.layout == -1 ? this.layouts[getItemViewType(position)]
								: this.layout, null);
				holder = new VH(view);
				view.setTag(holder);
			} else {
				view = convertView;
				holder = (VH) view.getTag();
			}
			return typedItemRenderer.getView(holder, this.list, this.list
					.get(position), this.context, position, view, inflater,
					parent);
		} else {
			return null == convertView ? inflater.inflate(
					this.layout == -1 ? this.layouts[getItemViewType(position)]
							: this.layout, null) : convertView;
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Each item's type must lie in 0 to layouts.length - 1; with two layouts, a type of 2
		// makes getView throw ArrayIndexOutOfBoundsException.
		return this.layout == -1 ? this.list.get(position).getItemViewType()
				: super.getItemViewType(position);
	}

	@Override
	public int getViewTypeCount() {
		return this.layout == -1 ? this.layouts.length : super
				.getViewTypeCount();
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

	public void setTLAI(TLAI<VO> typedItemRenderer) {
		this.typedItemRenderer = typedItemRenderer;
	}

	/**
	 * For example, with 10 rows and 10 new items, isRefresh false leaves 20 rows and true leaves
	 * 10.
	 */
	public void notifyDataChanged(List<VO> data, boolean isRefresh) {
		if (isRefresh) {
			clearElements();
		}
		addElements(data);
		this.notifyDataSetChanged();
	}

	/**
	 * Returns the live list, not a copy.
	 */
	public List<VO> getData() {
		return list;
	}

}
