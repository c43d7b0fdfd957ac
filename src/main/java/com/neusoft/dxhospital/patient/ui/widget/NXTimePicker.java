/*
 * Connects year, month, day, hour and minute wheel views found inside a supplied view to numeric
 * adapters, keeps the day wheel's range in step with the chosen month and leap year, and reads the
 * selection back as a compact digit string. A view must be set, by a constructor or setView, and
 * initDateTimePicker called before getTime, because getTime reads the wheel fields that only
 * initDateTimePicker assigns. The year bounds are static, so changing them affects every picker
 * and must happen before initDateTimePicker, since year wheel positions are offsets from
 * START_YEAR.
 */
package com.neusoft.dxhospital.patient.ui.widget;

import android.content.Context;
import android.view.View;

import com.neusoft.dxhospital.patient.R;
import com.telralor.logic.utils.LogUtils;

import java.util.Arrays;
import java.util.List;

public class NXTimePicker {

	/** The string of log tag */
	private static final String TAG = "NXTimePicker";

	/** This field stands for print the log */
	private static LogUtils logUtil = LogUtils.getLog();

	/**
	 * Shared by all pickers; year wheel index i stands for year START_YEAR + i, so with the
	 * default 1900 index 124 is 2024.
	 */
	private static int START_YEAR = 1900, END_YEAR = 2100;

	private View view = null;

	public View getView() {
		return view;
	}

	public void setView(View view) {
		this.view = view;
	}

	public static int getStartYear() {
		return START_YEAR;
	}

	public static void setStartYear(int sTART_YEAR) {
		START_YEAR = sTART_YEAR;
	}

	public static int getEndYear() {
		return END_YEAR;
	}

	public static void setEndYear(int eND_YEAR) {
		END_YEAR = eND_YEAR;
	}

	private WheelView wv_year = null;

	private WheelView wv_month = null;

	private WheelView wv_day = null;

	private WheelView wv_hours = null;

	private WheelView wv_mins = null;

	/** 是否要选择时间 */
	private boolean hasSelectTime = false;

	public NXTimePicker(View view) {
		setView(view);
	}

	/**
	 * When hasSelectTime is false (also the default of the one-argument constructor), the hour and
	 * minute wheels are hidden and left out of getTime.
	 */
	public NXTimePicker(View view, boolean hasSelectTime) {
		this.hasSelectTime = hasSelectTime;
		setView(view);
	}

	/**
	 * 默认00:00，不开放设置选择时间
	 * 
	 * @param year
	 * @param month
	 * @param day
	 */
	public void initDateTimePicker(int year, int month, int day) {
		// Delegates with hour and minute both 0.
		this.initDateTimePicker(year, month, day, 0, 0);
	}

	/**
	 * month is zero-based (0 is January) while day is one-based; if no view is set the method does
	 * nothing and the wheels stay null.
	 */
	public void initDateTimePicker(int year, int month, int day, int h, int m) {
		if (view != null) {
			Context cxt = view.getContext();

			// Month numbers are kept as one-based strings, so lookups convert with
			// String.valueOf(month + 1).
			String months_big[] = { "1", "3", "5", "7", "8", "10", "12" };
			String months_little[] = { "4", "6", "9", "11" };

			final List<String> list_big = Arrays.asList(months_big);
			final List<String> list_little = Arrays.asList(months_little);

			wv_year = (WheelView) view.findViewById(R.id.wv_year);
			wv_year.setAdapter(new NumericWheelAdapter(START_YEAR, END_YEAR));
			wv_year.setCyclic(true);
			wv_year.setLabel(cxt.getString(R.string.time_picker_year));
			// A year becomes a wheel index by subtracting START_YEAR, e.g. 2024 becomes 124.
			wv_year.setCurrentItem(year - START_YEAR);

			wv_month = (WheelView) view.findViewById(R.id.wv_month);
			wv_month.setAdapter(new NumericWheelAdapter(1, 12));
			wv_month.setCyclic(true);
			wv_month.setLabel(cxt.getString(R.string.time_picker_month));
			// The wheel shows 1 to 12, so position month selects value month + 1; month 0 shows 1.
			wv_month.setCurrentItem(month);

			wv_day = (WheelView) view.findViewById(R.id.wv_day);
			wv_day.setCyclic(true);

			if (list_big.contains(String.valueOf(month + 1))) {
				wv_day.setAdapter(new NumericWheelAdapter(1, 31));
			} else if (list_little.contains(String.valueOf(month + 1))) {
				wv_day.setAdapter(new NumericWheelAdapter(1, 30));
			} else {
				// February, in neither list, falls through to the leap test: 2000 divides by 400
				// and gets 29 days, 1900 divides by 100 but not 400 and gets 28.
				if ((year % 4 == 0 && year % 100 != 0) || year % 400 == 0) {
					wv_day.setAdapter(new NumericWheelAdapter(1, 29));
				} else {
					wv_day.setAdapter(new NumericWheelAdapter(1, 28));
				}
			}
			wv_day.setLabel(cxt.getString(R.string.time_picker_day));
			// Subtracting 1 maps the one-based day to its index on a wheel starting at 1.
			wv_day.setCurrentItem(day - 1);

			wv_hours = (WheelView) view.findViewById(R.id.wv_hour);
			wv_mins = (WheelView) view.findViewById(R.id.wv_min);

			if (hasSelectTime) {
				wv_hours.setVisibility(View.VISIBLE);
				wv_mins.setVisibility(View.VISIBLE);

				wv_hours.setAdapter(new NumericWheelAdapter(0, 23));
				wv_hours.setCyclic(true);
				wv_hours.setLabel(cxt.getString(R.string.time_picker_hour));
				wv_hours.setCurrentItem(h);

				wv_mins.setAdapter(new NumericWheelAdapter(0, 59));
				wv_mins.setCyclic(true);
				wv_mins.setLabel(cxt.getString(R.string.time_picker_min));
				wv_mins.setCurrentItem(m);
			} else {
				// No adapter is set on the hidden wheels; getTime only reads them when
				// hasSelectTime is true.
				wv_hours.setVisibility(View.GONE);
				wv_mins.setVisibility(View.GONE);
			}

			WheelView.OnWheelChangedListener wheelListenerYear = new WheelView.OnWheelChangedListener() {

				@Override
				public void onChanged(WheelView wheel, int oldValue,
						int newValue) {
					// newValue is a wheel index, so adding START_YEAR gives the year; the current
					// month is read from the month wheel.
					int year_num = newValue + START_YEAR;
					// 判断大小月及是否闰年,用来确定"日"的数据

					if (list_big.contains(String.valueOf(wv_month
							.getCurrentItem() + 1))) {
						wv_day.setAdapter(new NumericWheelAdapter(1, 31));
					} else if (list_little.contains(String.valueOf(wv_month
							.getCurrentItem() + 1))) {
						wv_day.setAdapter(new NumericWheelAdapter(1, 30));
					} else {
						if ((year_num % 4 == 0 && year_num % 100 != 0)
								|| year_num % 400 == 0) {
							wv_day.setAdapter(new NumericWheelAdapter(1, 29));
						} else {
							wv_day.setAdapter(new NumericWheelAdapter(1, 28));
						}
					}

					// If the kept day index no longer fits, e.g. index 30 (day 31) after moving to
					// a 30-day month, it resets to index 0, day 1, instead of the last valid day.
					if (wv_day.getCurrentItem() >= wv_day.getAdapter()
							.getItemsCount()) {
						wv_day.setCurrentItem(0);
					}
				}
			};

			WheelView.OnWheelChangedListener wheelListenerMonth = new WheelView.OnWheelChangedListener() {

				@Override
				public void onChanged(WheelView wheel, int oldValue,
						int newValue) {
					int _month_num = newValue + 1;

					if (list_big.contains(String.valueOf(_month_num))) {
						wv_day.setAdapter(new NumericWheelAdapter(1, 31));
					} else if (list_little.contains(String.valueOf(_month_num))) {
						wv_day.setAdapter(new NumericWheelAdapter(1, 30));
					} else { // 判断大小月及是否闰年,用来确定"日"的数据
						// The leap test rebuilds the year from the year wheel's current index.
						if (((wv_year.getCurrentItem() + START_YEAR) % 4 == 0 && (wv_year
								.getCurrentItem() + START_YEAR) % 100 != 0)
								|| (wv_year.getCurrentItem() + START_YEAR) % 400 == 0) {
							wv_day.setAdapter(new NumericWheelAdapter(1, 29));
						} else {
							wv_day.setAdapter(new NumericWheelAdapter(1, 28));
						}
					}

					if (wv_day.getCurrentItem() >= wv_day.getAdapter()
							.getItemsCount()) {
						wv_day.setCurrentItem(0);
					}
				}
			};

			// Attached only after every wheel has its starting adapter and position.
			wv_year.addChangingListener(wheelListenerYear);
			wv_month.addChangingListener(wheelListenerMonth);

			WheelView.OnWheelScrollListener scrollListenerDay = new WheelView.OnWheelScrollListener() {
				@Override
				public void onScrollingStarted(WheelView wheel) {

				}

				@Override
				public void onScrollingFinished(WheelView wheel) {
					logUtil.d(TAG, "in scrollListenerDay.onScrollingFinished()");
					wheel.setCurrentItem(wheel.getCurrentItem());
				}
			};
		}
	}

	/**
	 * Builds yyyyMMdd, or yyyyMMddHHmm with time: year index 124, month index 2 and day index 4
	 * give "20240305"; hour 9 and minute 30 append "0930".
	 */
	public String getTime() {
		StringBuffer sb = new StringBuffer();

		int iMonth = (wv_month.getCurrentItem() + 1);
		String strMonth = formatNumber(iMonth);
		
		int iDay = (wv_day.getCurrentItem() + 1);
		String strDay = formatNumber(iDay);
		
		if (!hasSelectTime) {
			// 仅选择年月日
			sb.append((wv_year.getCurrentItem() + START_YEAR)).append(strMonth)
					.append(strDay);
		} else {
			sb.append((wv_year.getCurrentItem() + START_YEAR)).append(strMonth)
					.append(strDay)
					.append(formatNumber(wv_hours.getCurrentItem()))
					.append(formatNumber(wv_mins.getCurrentItem()));
		}

		return sb.toString();

	}

	/**
	 * 获取日期显示格式
	 * 
	 * @param num
	 */
	private String formatNumber(int num) {
		String str = "";

		// Pads only values below 10, so 5 becomes "05" and 12 stays "12".
		if (10 > num) {
			str = "0" + num;
		} else {
			str += num;
		}

		return str;
	}

	/**
	 * Numeric Wheel adapter.
	 */
	class NumericWheelAdapter implements WheelView.WheelAdapter {

		/** The default max value */
		public static final int DEFAULT_MAX_VALUE = 9;

		/** The default min value */
		private static final int DEFAULT_MIN_VALUE = 0;

		// Values
		private int minValue;
		private int maxValue;

		// format
		private String format;

		/**
		 * Default constructor
		 */
		public NumericWheelAdapter() {
			// Falls back to the range 0 to 9.
			this(DEFAULT_MIN_VALUE, DEFAULT_MAX_VALUE);
		}

		/**
		 * Constructor
		 * 
		 * @param minValue
		 *            the wheel min value
		 * @param maxValue
		 *            the wheel max value
		 */
		public NumericWheelAdapter(int minValue, int maxValue) {
			this(minValue, maxValue, null);
		}

		/**
		 * Constructor
		 * 
		 * @param minValue
		 *            the wheel min value
		 * @param maxValue
		 *            the wheel max value
		 * @param format
		 *            the format string
		 */
		public NumericWheelAdapter(int minValue, int maxValue, String format) {
			this.minValue = minValue;
			this.maxValue = maxValue;
			this.format = format;
		}

		@Override
		public String getItem(int index) {
			// Indexes outside 0 to count minus 1 give null; otherwise the value is minValue +
			// index, so the (1, 31) adapter returns 31 at index 30.
			if (index >= 0 && index < getItemsCount()) {
				int value = minValue + index;
				return format != null ? String.format(format, value)
						: Integer.toString(value);
			}
			return null;
		}

		@Override
		public int getItemsCount() {
			// Counts the inclusive range: (1, 31) gives 31 items, (1900, 2100) gives 201.
			return maxValue - minValue + 1;
		}

		@Override
		public int getMaximumLength() {
			// Takes the digit count of the larger absolute bound and adds one for a minus sign
			// when minValue is negative: (-5, 12) gives 2 + 1 = 3.
			int max = Math.max(Math.abs(maxValue), Math.abs(minValue));
			int maxLen = Integer.toString(max).length();
			if (minValue < 0) {
				maxLen++;
			}
			return maxLen;
		}
	}

}
