/*
 * Shows a department's doctor schedule for seven days starting today as a table. onCreate reads
 * the hospital and department ids from the intent, then init fills the seven-day header through
 * loadDate, which also builds dateList. init then sets the titles and starts
 * loadDoctorScheduleTable. That call fetches visits for the same seven-day range on an IO thread.
 * Back on the main thread, it builds an optional stop-notice layout, turns each ScheduleDto into
 * an NXDoctorScheduleInfo matched against dateList, adds footers and sets the adapter. dateList
 * must be filled before the response arrives, because every row's day columns are resolved against
 * it.
 */
package com.neusoft.dxhospital.patient.main.hospital.appointment.doctorSchedule;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.hospital.appointment.horzontalCalendar.NXHorizontalCalendarData;
import com.neusoft.dxhospital.patient.utils.NXCalendarUtils;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.GetVisitsResp;
import com.telralor.api1.tf.resp.ScheduleDto;
import com.telralor.api1.tf.resp.StopScheduleDto;
import com.telralor.logic.utils.LogUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NXDoctorScheduleTableActivity extends NXBaseActivity {

	private static final String TAG = "NXDoctorScheduleTableActivity";

	// 7天日期及星期几显示
	@ViewInject(R.id.tv_schedule_month)
	private TextView tvScheduleMonth;
	@ViewInject(R.id.tv_schedule_week_first)
	private TextView tvScheduleWeekFirst;
	@ViewInject(R.id.tv_schedule_week_second)
	private TextView tvScheduleWeekSecond;
	@ViewInject(R.id.tv_schedule_week_third)
	private TextView tvScheduleWeekThird;
	@ViewInject(R.id.tv_schedule_week_fourth)
	private TextView tvScheduleWeekFourth;
	@ViewInject(R.id.tv_schedule_week_fifth)
	private TextView tvScheduleWeekFifth;
	@ViewInject(R.id.tv_schedule_week_sixth)
	private TextView tvScheduleWeekSixth;
	@ViewInject(R.id.tv_schedule_week_seventh)
	private TextView tvScheduleWeekSeventh;

	@ViewInject(R.id.tv_schedule_date_first)
	private TextView tvScheduleDateFirst;
	@ViewInject(R.id.tv_schedule_date_second)
	private TextView tvScheduleDateSecond;
	@ViewInject(R.id.tv_schedule_date_third)
	private TextView tvScheduleDateThird;
	@ViewInject(R.id.tv_schedule_date_fourth)
	private TextView tvScheduleDateFourth;
	@ViewInject(R.id.tv_schedule_date_fifth)
	private TextView tvScheduleDateFifth;
	@ViewInject(R.id.tv_schedule_date_sixth)
	private TextView tvScheduleDateSixth;
	@ViewInject(R.id.tv_schedule_date_seventh)
	private TextView tvScheduleDateSeven;

	@ViewInject(R.id.ll_schedule_date_info)
	private LinearLayout llScheduleDateInfo;
	@ViewInject(R.id.lv_doctor_schedule_table)
	private ListView llDoctorScheduleInfo;
	@ViewInject(R.id.tv_schedule_table_toolbar)
	private TextView tvScheduleTitle;
	@ViewInject(R.id.layout_previous)
	private LinearLayout layoutPrevious;

	NXDoctorScheduleTableAdapter myAdapter;

	NXCalendarUtils calendarUtils;
	/**
	 * Filled once by loadDate with seven entries, today at index 0. The same list object is handed
	 * to every NXDoctorScheduleInfo.
	 */
	ArrayList<NXHorizontalCalendarData> dateList = new ArrayList<NXHorizontalCalendarData>();

	private static LogUtils logUtil = LogUtils.getLog();

	private List<ScheduleDto> scheduleList;
	private List<StopScheduleDto> stopScheduleList;//停诊信息
	/**
	 * Assigned in onNext before loadDoctorSchedule runs, because that method attaches it as a
	 * footer when it is non-null.
	 */
	private LinearLayout llScheduleStopLayout;
	/**
	 * With throttleFirst, only the first click within each 500 ms window reaches the action.
	 */
	private static final int THROTTLE_TIME = 500;
	private int hospId;
	private String hisDeptId;
	private String hisDeptName;
	private long deptId;//科室id

	private static final String KEY_ISNETAPPOINT = "isNetAppoint";
	private boolean isNetAppoint = false;

	/**
	 * Rows accumulate here and the adapter receives this same list.
	 */
	private ArrayList<NXDoctorScheduleInfo> doctorInfoList = new ArrayList<>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doctor_schedule_table);
		ViewUtils.inject(this);
		try {
			Intent intent = getIntent();
			if (intent != null) {
				// Defaults when an extra is absent: hospId -1, deptId 0, isNetAppoint false.
				hospId = intent.getIntExtra("hospId", -1);
				hisDeptId = intent.getStringExtra("hisDeptId");
				hisDeptName = intent.getStringExtra("deptName");
				deptId = intent.getLongExtra("deptId", 0L);
				isNetAppoint = intent.getBooleanExtra(KEY_ISNETAPPOINT, false);
				logUtil.d(TAG, "hospID+hesDeptId+hisDeptName"
						+ hospId + hisDeptId + hisDeptName+deptId);
			}
			// Runs inside the try so any setup exception is logged rather than propagated. Steps
			// after the failing one are then skipped.
			init();
		} catch (Exception e) {
			logUtil.e(TAG, "Error", e);
		}

	}

	private void init() {
		// Must run first: the month label below reads dateList.get(0), which throws on an empty
		// list.
		loadDate();

		// Hidden until a response arrives. onNext shows it and hides it again on failure.
		llScheduleDateInfo.setVisibility(View.GONE);

		tvScheduleTitle.setText("");
		if (!TextUtils.isEmpty(hisDeptName)) {
			tvScheduleTitle.setText(hisDeptName + getString(R.string.table_visit));
		} else {
			tvScheduleTitle.setText(getString(R.string.table_visit));
		}

		initRxClick(layoutPrevious, new Action1<Void>() {
			@Override
			public void call(Void aVoid) {
				finish();
			}
		});

		// The year comes from the current calendar and the month from the first date entry, which
		// is today.
		tvScheduleMonth.setText(Calendar.getInstance().get(Calendar.YEAR)
				+ getResources().getString(R.string.schedule_year)
				+ dateList.get(0).getMonthString()
				+ getResources().getString(R.string.schedule_month));
		loadDoctorScheduleTable();
		setNoDataBackgroundView(llDoctorScheduleInfo, getString(R.string.no_doctor_schedule));
	}

	private void initRxClick(View view, Action1<Void> action) {
		// The stream is composed with the activity's bindToLifecycle transformer, which ties the
		// subscription to the activity's lifecycle.
		RxView.clicks(view)
				.throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS)
				.compose(this.<Void>bindToLifecycle())
				.subscribe(action);
	}

	/**
	 * 获取科室排班信息
	 */
	private void loadDoctorScheduleTable() {
		// Every terminal path of the subscriber (onNext, onCompleted, onError) hides this dialog
		// again.
		showWaitingDialog();

		Observable<GetVisitsResp> loadDoctorScheduleInfo = Observable.create(new Observable.OnSubscribe<GetVisitsResp>() {
			@Override
			public void call(Subscriber<? super GetVisitsResp> subscriber) {
				try {
					if (!subscriber.isUnsubscribed()) {
						//添加横向日期工具类
						calendarUtils = NXCalendarUtils.getInstance(NXDoctorScheduleTableActivity.this);
						NXHorizontalCalendarData date = new NXHorizontalCalendarData();
						Calendar calendarNow = calendarUtils.now();
						//第7天的日期
						Calendar calendarLast = calendarUtils.addDays(calendarNow,6);
						//开始时间
						date.setCalendar(calendarNow);
						String startDate = date.getDataYYYYMMddString(NXDoctorScheduleTableActivity.this);
						//结束时间
						date.setCalendar(calendarLast);
						String endDate = date.getDataYYYYMMddString(NXDoctorScheduleTableActivity.this);

						// Blocking network call, allowed here because subscribeOn puts this block
						// on the IO scheduler.
						GetVisitsResp resp = nioxApi.getVisits(hospId, deptId, startDate, endDate);
						if (resp != null) {
							subscriber.onNext(resp);
							subscriber.onCompleted();
						} else {
							// A null response still goes through onNext. That shows the date
							// header and hides the dialog but adds no rows.
							subscriber.onNext(null);
							subscriber.onCompleted();

						}
					}
				} catch (Exception e) {
					// The error is forwarded only while still subscribed. onError hides the dialog
					// but shows nothing to the user.
					if (!subscriber.isUnsubscribed()) {
						subscriber.onError(e);
					}
					logUtil.e(TAG, "Error", e);
				}
			}
		});

		loadDoctorScheduleInfo
				// 后台处理
				.subscribeOn(Schedulers.io())
				// 都完成后到主线程进行UI更新
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<GetVisitsResp>() {

					@Override
					public void onCompleted() {
						hideWaitingDialog();
					}

					@Override
					public void onError(Throwable e) {
						hideWaitingDialog();
					}

					@Override
					public void onNext(GetVisitsResp resp) {
						hideWaitingDialog();
						llScheduleDateInfo.setVisibility(View.VISIBLE);

						if (resp != null) {
							try {
								RespHeader header = resp.getHeader();
								// Only a header status of 0 counts as success. A null header or
								// any other status hides the date header.
								if (header != null && header.getStatus() == 0) {
									stopScheduleList = resp.getStopSchedules();
									logUtil.d(TAG, "stop size" + stopScheduleList);
									scheduleList = resp.getSchedules();
									// The stop layout is built before loadDoctorSchedule because
									// that method attaches it. When there are stops but no
									// schedules, it is built but never attached.
									if (stopScheduleList != null && stopScheduleList.size() > 0) {
										llScheduleStopLayout = loadDoctorStopInfo(stopScheduleList);

									}
									if (scheduleList != null && scheduleList.size() > 0) {
										loadDoctorSchedule(scheduleList);
									} else {
										llScheduleDateInfo.setVisibility(View.GONE);
									}
								} else {
									llScheduleDateInfo.setVisibility(View.GONE);
								}

							} catch (Exception e) {
								logUtil.e(TAG, "error", e);
							}
						}
					}
				});
	}

	//停诊信息
	private LinearLayout loadDoctorStopInfo(List<StopScheduleDto> stopList) {
		// Returns null if inflation or any entry throws, and the caller then adds no stop footer.
		LinearLayout llStop = null;
		try {
			llStop = (LinearLayout) View.inflate(NXDoctorScheduleTableActivity.this, R.layout.layout_stop_schedule_layout, null);
			for (StopScheduleDto stopDto : stopList) {
				View stopScheduleView = View.inflate(NXDoctorScheduleTableActivity.this, R.layout.item_doctor_stop_schedule, null);
				TextView tvInfo = (TextView) stopScheduleView.findViewById(R.id.tv_stop_schedule_info);

				stopDto.getOperatorName();
				String stopinfo = stopDto.getStopInfo();
				// Entries with an empty stop text are not added, so the returned container can be
				// empty.
				if (tvInfo!=null&&!TextUtils.isEmpty(stopinfo)) {
					tvInfo.setText("");
					// Converts the "&" separators to commas, for example "A&B" becomes "A,B".
					stopinfo = stopinfo.replace("&",",");
					tvInfo.setText(stopinfo);
					llStop.addView(stopScheduleView);
				}
			}

		} catch (Exception e) {
			llStop = null;
			logUtil.e(TAG, "stopInfo error", e);
		}
		return llStop;
	}


	//排班信息 这里调接口后要调用这个
	private void loadDoctorSchedule(List<ScheduleDto> scheduleList) {
		try {
			toDoctorScheduleArray(scheduleList);
			View tips = View.inflate(NXDoctorScheduleTableActivity.this, R.layout.item_doctor_schedule_footer, null);
			// Footers are added before setAdapter, which older Android ListView versions require.
			llDoctorScheduleInfo.addFooterView(tips);

			if (llScheduleStopLayout != null) {
				// The stop notice goes below the tips footer because footers appear in the order
				// they are added.
				llDoctorScheduleInfo.addFooterView(llScheduleStopLayout);
			}
			myAdapter = new NXDoctorScheduleTableAdapter(NXDoctorScheduleTableActivity.this, doctorInfoList);
			llDoctorScheduleInfo.setAdapter(myAdapter);
		} catch (Exception e) {
			logUtil.e(TAG, "loadDoctorSchedule Error:", e);
		}
	}

	/**
	 * Each ScheduleDto becomes one table row. An exception stops the loop but keeps the rows
	 * converted so far.
	 */
	private void toDoctorScheduleArray(List<ScheduleDto> scheduleList) {
		try {
			for (ScheduleDto info : scheduleList) {
				// Passes the shared dateList so each row's day columns line up with the header
				// dates.
				NXDoctorScheduleInfo doctorInfo = new NXDoctorScheduleInfo(NXDoctorScheduleTableActivity.this, info,dateList);
				doctorInfoList.add(doctorInfo);
			}
		} catch (Exception e) {
			logUtil.e(TAG, "toDoctorScheduleArray  error", e);
		}
	}

	/**
	 * 加载当前的日期
	 */
	private void loadDate() {

		//添加横向日期工具类
		calendarUtils = NXCalendarUtils.getInstance(this);
		// Both arrays list the views in the same order, so index i names the weekday and date
		// views of the same column.
		TextView [] weekView = new TextView[]{
				tvScheduleWeekFirst,
				tvScheduleWeekSecond,
				tvScheduleWeekThird,
				tvScheduleWeekFourth,
				tvScheduleWeekFifth,
				tvScheduleWeekSixth,
				tvScheduleWeekSeventh};
		TextView [] daysView = new TextView[]{
				tvScheduleDateFirst,
				tvScheduleDateSecond,
				tvScheduleDateThird,
				tvScheduleDateFourth,
				tvScheduleDateFifth,
				tvScheduleDateSixth,
				tvScheduleDateSeven
		};
		// Each iteration starts from a fresh now() and applies addDays with i. Entry 0 is today
		// and entry 6 is the last column.
		for (int i=0;i<7;i++){
			NXHorizontalCalendarData date = new NXHorizontalCalendarData();
			Calendar calendar = calendarUtils.now();
			calendar = calendarUtils.addDays(calendar,i);
			date.setCalendar(calendar);
			daysView[i].setText("");
			daysView[i].setText(date.getDayOfMonth());
			weekView[i].setText("");
			weekView[i].setText(date.getWeekdayString(this));
			// The order of insertion fixes the index that NXDoctorScheduleInfo maps to a day
			// field. Entry 0 becomes firstDay.
			dateList.add(date);
		}
	}

}
