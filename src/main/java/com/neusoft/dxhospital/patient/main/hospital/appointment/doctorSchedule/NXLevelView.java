/*
 * Builds a doctor-level filter panel for NXDoctorScheduleActivity. getView inflates the panel,
 * fills a grid with level names from a string array, and sends taps on the grey area to the
 * activity. The grid adapter holds one selected level string. Tapping an item toggles that
 * selection and passes the mapped order code to the activity through setOrderBy, or -1 when
 * nothing is selected. The adapter is created on the first getView and reused afterwards, so its
 * selection state outlives each inflated panel until resetView or a later getView marks the first
 * item.
 */
package com.neusoft.dxhospital.patient.main.hospital.appointment.doctorSchedule;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.telralor.logic.utils.LogUtils;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 科室排序视图
 *
 */

public class NXLevelView{
	private static final String TAG = NXLevelView.class.getSimpleName();
	private static LogUtils logUtil = LogUtils.getLog();

	private NXDoctorScheduleActivity activity = null;
	private SortDeptAdapter adapter = null;
	/**
	 * Always holds the most recently inflated panel.
	 */
	private View parent = null;
	private ViewGroup container = null;
	private int dataType = 0;

	public NXLevelView(NXDoctorScheduleActivity context) {
		activity = context;
	}

	/** 重置视图 */
	public void resetView() {
		if (adapter != null) {
			adapter.notifyDataSetChanged();
			// This only marks the first array string as selected; setOrderBy is not called, so the
			// activity's current order is left as it is.
			adapter.setSortSelected(adapter.getItem(0));
		}
	}

	/** 获取排序视图 */
	@SuppressWarnings("deprecation")
	public View getView() {
		View view = null;

		try {
			if (activity != null) {
				container = (ViewGroup) activity.findViewById(R.id.fl_container);

				LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				view = inflater.inflate(R.layout.dialog_doctor_level, null);
				parent = view;

				// The adapter is built only on the first call and keeps the parent and container
				// from that first inflation. Later calls reuse it and preselect item 0.
				if (adapter == null) {
					adapter = new SortDeptAdapter(activity, parent, container);
				} else {
					adapter.notifyDataSetChanged();
					adapter.notifyDataSetChanged();
					adapter.setSortSelected(adapter.getItem(0));
				}

				GridView hlvDeptSort = (GridView) view.findViewById(R.id.hlv_dept_sort);
				hlvDeptSort.setAdapter(adapter);
				View gray = view.findViewById(R.id.v_gray);
				// A tap on the grey area sends -2 as the second argument, while item taps send -1.
				// Each getView call subscribes a new listener on its own freshly inflated view.
				RxView.clicks(gray).subscribe(new Action1<Void>() {
					@Override
					public void call(Void aVoid) {
						activity.setOrderBy(-1, -2);
					}
				});

			}
		} catch (Exception e) {
			// When the activity is null, or inflation fails before the assignment, the caller gets
			// null.
			logUtil.e(TAG, "in getView(), ERROR !!", e);
		}
		return view;
	}

	/** 科室排序adapter */

	private static class SortDeptAdapter extends BaseAdapter {
		/** Observable防抖时间 */
		private static final int THROTTLE_TIME = 500;

		private String[] items = null;

		public String[] getItems() {
			return items;
		}

		public void setItems(String[] items) {
			this.items = items;
		}

		private NXDoctorScheduleActivity cxt = null;
		private LayoutInflater inflater = null;
		/**
		 * Maps each displayed level string to its order code. Every string in the doctor_level
		 * array must also be a key here, because the click handler unboxes the looked-up value
		 * into an int.
		 */
		private Map<String, Integer> orderMap = new HashMap<>();
		private View parent = null;
		private ViewGroup container = null;
		/**
		 * A null value means no level is selected.
		 */
		private String sortSelected = null;

		SortDeptAdapter(NXDoctorScheduleActivity context, View parent, ViewGroup container) {
			this.cxt = context;
			this.parent = parent;
			this.container = container;

				items = cxt.getResources().getStringArray(R.array.doctor_level);

			logUtil.d(TAG, "in SortDeptAdapter(), items=" + Arrays.toString(items));

			inflater = (LayoutInflater) cxt.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			initMap();
		}

		@Override
		public int getCount() {
			return items == null ? 0 : items.length;
		}

		@Override
		public String getItem(int position) {
			// There is no bounds check; callers pass positions from 0 to getCount()-1.
			return items == null ? null : items[position];
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		public String getSortSelected() {
			return sortSelected;
		}

		public void setSortSelected(String sortSelected) {
			this.sortSelected = sortSelected;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			String item = getItem(position);
			SortDeptAdapter.ViewHolder viewHolder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.item_doctor_level, null);
				// The observer is attached once per inflated view. Because it reads the position
				// from the tag at click time, a recycled view reports the row it currently shows.
				setObserver(convertView);

				viewHolder = new SortDeptAdapter.ViewHolder();
				ViewUtils.inject(viewHolder, convertView);
				convertView.setTag(viewHolder);
			} else
				viewHolder = (SortDeptAdapter.ViewHolder) convertView.getTag();

			if (viewHolder != null) {
				logUtil.d(TAG, "in getView(), pos=" + position + ", item=" + item);
				// This updates the holder so that the click handler on a recycled view resolves
				// the item now displayed.
				viewHolder.position = position;
				viewHolder.tvSort.setText(item);
				// The mark is cleared before the check so that a recycled view does not keep the
				// previous row's activated state or icon.
				viewHolder.ivSortSelected.setVisibility(View.INVISIBLE);
				convertView.setActivated(false);
				if (!TextUtils.isEmpty(sortSelected) && sortSelected.equals(item)) {
					convertView.setActivated(true);
					viewHolder.ivSortSelected.setVisibility(View.VISIBLE);
				}
			}

			return convertView;
		}

		private void setObserver(final View item) {
			RxView.clicks(item)
			.throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS)
			.subscribe(new Action1<Void>() {
				@Override
				public void call(Void aVoid){
					try {

						SortDeptAdapter.ViewHolder viewHolder = (SortDeptAdapter.ViewHolder) item.getTag();
						if (viewHolder != null) {
							// Toggle example: with nothing selected, a tap on X selects X. A
							// second tap on X clears the selection. A tap on Y while X is selected
							// switches the selection to Y.
							String itemSort = getItem(viewHolder.position);
							if (sortSelected == null) {
								sortSelected = itemSort;
							} else {
								if (sortSelected.equals(itemSort)) {
									sortSelected = null;
								} else {
									sortSelected = itemSort;
								}
							}
						
							logUtil.d(TAG, "in setObserver(), sortSelected=" + sortSelected //
									+ ", item="+itemSort+", pos=" + viewHolder.position);
							// Invalidating forces every visible row to redraw, so the old mark
							// disappears and the new one appears.
							SortDeptAdapter.this.notifyDataSetInvalidated();

							// Example: selecting the main_doctor string gives orders=1 and
							// setOrderBy(1, -1). Clearing the selection gives -1, the same code as
							// the "all" string.
							int orders = (sortSelected != null ? orderMap.get(sortSelected) : -1);
								cxt.setOrderBy(orders, -1);

						}
					} catch (Exception e) {
						logUtil.e(TAG, "in setObserver(), ERROR !!", e);
					}
				}
			});
		}
		
		/** 初始化orderMap:排序对应的order值 */
		private void initMap() {
			if (cxt != null) {
				Resources res = cxt.getResources();
					// Codes: "all" is -1, "other" is 0, and main, second-main and attending
					// doctors are 1, 2 and 3.
					orderMap.put(res.getString(R.string.doctor_level_all_str), -1);
					orderMap.put(res.getString(R.string.main_doctor), 1);
					orderMap.put(res.getString(R.string.second_main_doctor), 2);
					orderMap.put(res.getString(R.string.attending_doctor), 3);
					orderMap.put(res.getString(R.string.doctor_level_other_str), 0);
				logUtil.d(TAG, "in initMap(), orderMap=" + orderMap);
			}
		}
		
		static class ViewHolder {
			/**
			 * This is overwritten on every bind, and the click handler reads it to find the
			 * current item.
			 */
			int position = 0;

			@ViewInject(R.id.tv_sort)
			private TextView tvSort;

			@ViewInject(R.id.iv_sort_selected)
			private ImageView ivSortSelected;
		}
	}
}
