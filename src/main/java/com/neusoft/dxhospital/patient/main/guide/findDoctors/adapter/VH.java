package com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter;

import android.util.SparseArray;
import android.view.View;

/**
 * Row holder of {@link LA} and {@link TLA}: finds the row's views by id once and keeps them.
 */
public class VH {

	private final View root;
	private final SparseArray<View> views = new SparseArray<View>();

	public VH(View root) {
		this.root = root;
	}

	@SuppressWarnings("unchecked")
	public <T extends View> T get(int id) {
		// An id missing from the row stays null here and is searched again on each call.
		View view = views.get(id);
		if (view == null) {
			view = root.findViewById(id);
			views.put(id, view);
		}
		// The cast is unchecked, so a wrong T fails with ClassCastException where the caller
		// assigns the result.
		return (T) view;
	}
}
