package com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter;

/**
 * Item of a {@link TLA}: its view type picks the row layout when the adapter has several.
 */
public class TItem {

	/**
	 * This stays 0 until it is set.
	 */
	private int itemViewType;

	public int getItemViewType() {
		return itemViewType;
	}

	public void setItemViewType(int itemViewType) {
		this.itemViewType = itemViewType;
	}
}
