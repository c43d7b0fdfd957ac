/*
 * Shows one hospital's medical reports for a patient, with filters for time range, report type and
 * status, and loads them page by page. Startup reads the hospital id from the intent.
 * callQueryPatientsApi then fetches the user's patients and picks the stored default or the first
 * one. handlePatientData then either asks for missing card or ID data or calls callGetReportsApi.
 * Every filter change, pull-to-refresh or patient change resets paging through clearList before
 * fetching again. Network error callbacks post message codes to mHandler, which shows toasts or
 * sends the user to login.
 */
package com.neusoft.dxhospital.patient.main.hospital.report;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.hospital.NXHospServiceCode;
import com.neusoft.dxhospital.patient.main.treatment.selectpatient.NXSelectPatientActivity;
import com.neusoft.dxhospital.patient.main.user.register.NXAddPatientActivity;
import com.neusoft.dxhospital.patient.net.NXNetImplementation;
import com.neusoft.dxhospital.patient.net.interfaces.NXAPIErrorListener;
import com.neusoft.dxhospital.patient.net.models.NXGetReportsReq;
import com.neusoft.dxhospital.patient.ui.widget.NXRecyclerView;
import com.neusoft.dxhospital.patient.ui.widget.NXSwipeRefreshLayout;
import com.neusoft.dxhospital.patient.ui.widget.OnWheelViewClickListener;
import com.neusoft.dxhospital.patient.utils.UmengClickAgentUtil;
import com.telralor.api1.tf.base.Page;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.GetPatientsResp;
import com.telralor.api1.tf.resp.GetReportsResp;
import com.telralor.api1.tf.resp.PatientDto;
import com.telralor.api1.tf.resp.ReportDto;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Acts as its own API error listener, bottom-of-list listener and bind-success listener; all three
 * are registered in onCreate and init.
 */
public class NXReportListActivity extends NXBaseActivity implements NXAPIErrorListener, NXRecyclerView.OnBottomListener,NXBaseActivity.NXBindSuccessListener {

	@ViewInject(R.id.report_list)
	private NXRecyclerView recyclerView;
	@ViewInject(R.id.report_title)
	private TextView title;
	@ViewInject(R.id.sr_refresh)
	private NXSwipeRefreshLayout swipeRefreshLayout;
	@ViewInject(R.id.ll_filter_condition_report)
	private LinearLayout ll_filter_condition;
	@ViewInject(R.id.tv_filter_report_status)
	private TextView tvStatus;
	@ViewInject(R.id.tv_filter_report_time)
	private TextView tvTime;
	@ViewInject(R.id.tv_filter_report_type)
	private TextView tvType;
	@ViewInject(R.id.tv_no_data_message)
	private TextView noDate;
	@ViewInject(R.id.no_date_layout)
	private RelativeLayout noDateLayout;
	private final String Tag = "NXReportListActivity";
	private static LogUtils logUtil = LogUtils.getLog();
	private NXReportListAdapter adapter;
	private PatientDto patientDto;
	/**
	 * Parsed from the "hospId" intent extra in init and sent with every report request and the
	 * patient query.
	 */
	private int hospId = 0;
	private String hospName;
	private String[] reportTimes;
	private String[] reportTypes;
	/**
	 * An empty string requests all report types; the type wheel sets it to LIS, PACS or back to
	 * empty.
	 */
	private String type;
	private List<ReportDto> list = new ArrayList<>();
	private String patientId;
	private String[] reportStatus;
	/**
	 * The value -1 means no status filter, and callGetReportsApi then leaves status out of the
	 * request entirely.
	 */
	private int status = -1;
	private final String TYPE_LIS = "LIS";
	private final String TYPE_PACS = "PACS";
	private SimpleDateFormat simpleDateFormat;
	/**
	 * Holds an eight-digit yyyyMMdd string or an empty string; the time wheel only ever moves the
	 * start date.
	 */
	private String fromDate;
	private String toDate;
	/**
	 * Set again on each patient query to record whether the stored default patient was in the
	 * returned list.
	 */
	private boolean findPatient = false;
	private String defaultPatientId = null;
	/**
	 * Page requested next; the server's reply overwrites it, and onBottom increments it.
	 */
	private int pageNo = 1;
	private static final int PAGE_SIZE = 10;
	/**
	 * Starts at 1 so that list.size() < total is true before the server has reported a real total.
	 */
	private long total = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_report_list);
		// Injection must run before init, because init touches the @ViewInject fields right away.
		ViewUtils.inject(this);
		setNXBindSuccessListener(this);
		init();
	}

	@OnClick({ R.id.layout_previous, R.id.report_title, R.id.layout_filter_report_time, R.id.layout_filter_report_type,
			R.id.layout_filter_report_status })
	public void onclick(View view) {
		switch (view.getId()) {
		case R.id.layout_previous:
			finish();
			break;
		case R.id.report_title:
			startActivityForResult(new Intent(this, NXSelectPatientActivity.class), 0);
			break;
		case R.id.layout_filter_report_time:
			showWheelView(reportTimes, new OnWheelViewClickListener() {

				@Override
				public void onWheelClickListener(Dialog dialog, int position) {
					tvTime.setText(reportTimes[position]);
					Calendar cd = Calendar.getInstance();

					// The first four positions move a calendar set to now back by a week, a month,
					// six months or a year, and only fromDate is set. toDate stays at whatever it
					// last held, which is the empty string from init.
					if (position == 0) {//最近一周
						cd.add(Calendar.DAY_OF_MONTH, -7);
						Date date = cd.getTime();
						fromDate = simpleDateFormat.format(date);

					} else if (position == 1) {//最近一月
						cd.add(Calendar.MONTH, -1);
						Date date = cd.getTime();
						fromDate = simpleDateFormat.format(date);
					} else if (position == 2) {//最近半年
						cd.add(Calendar.MONTH, -6);
						Date date = cd.getTime();
						fromDate = simpleDateFormat.format(date);
					} else if (position == 3) {//最近一年
						cd.add(Calendar.YEAR, -1);
						Date date = cd.getTime();
						fromDate = simpleDateFormat.format(date);
					} else if (position == 4) {//全部
						fromDate = "";
						toDate = "";
					}
					logUtil.d(Tag, "fromDate = " + fromDate + ", toDate = " + toDate);
					dialog.dismiss();
					// Resets to page 1 before refetching. If no patient has been picked yet, it
					// queries patients first, and that query leads to the report fetch.
					clearList();
					if (patientId != null) {
						callGetReportsApi(patientId);
					} else {
						callQueryPatientsApi();
					}
				}
			}, new OnWheelViewClickListener() {

				@Override
				public void onWheelClickListener(Dialog dialog, int position) {
					dialog.dismiss();
				}
			});
			break;
		case R.id.layout_filter_report_type:
			showWheelView(reportTypes, new OnWheelViewClickListener() {

				@Override
				public void onWheelClickListener(Dialog dialog, int position) {
					tvType.setText(reportTypes[position]);
					// Position 0 maps to "LIS", 1 to "PACS" and 2 to the empty string for all
					// types.
					if (position == 0) {
						type = TYPE_LIS;
					} else if (position == 1) {
						type = TYPE_PACS;
					} else if (position == 2) {
						type = "";
					}
					logUtil.d(Tag, "type = " + type);
					dialog.dismiss();
					clearList();
					if (patientId != null) {
						callGetReportsApi(patientId);
					} else {
						callQueryPatientsApi();
					}
				}
			}, new OnWheelViewClickListener() {

				@Override
				public void onWheelClickListener(Dialog dialog, int position) {
					dialog.dismiss();
				}
			});
			break;
		case R.id.layout_filter_report_status:
			showWheelView(reportStatus, new OnWheelViewClickListener() {

				@Override
				public void onWheelClickListener(Dialog dialog, int position) {
					tvStatus.setText(reportStatus[position]);
					// Positions 0 and 1 are sent as status 0 and 1. Position 2 becomes -1, so for
					// example choosing the third entry removes the status filter.
					if (position == 2) {
						status = -1;
					} else {
						status = position;
					}
					logUtil.d(Tag, "status = " + status);
					dialog.dismiss();
					clearList();
					if (patientId != null) {
						callGetReportsApi(patientId);
					} else {
						callQueryPatientsApi();
					}
				}
			}, new OnWheelViewClickListener() {

				@Override
				public void onWheelClickListener(Dialog dialog, int position) {
					dialog.dismiss();
				}
			});
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request code 17 is the add-patient screen started from callQueryPatientsApi. Result 33
		// leaves the title as an add-patient prompt, and result 32 reloads the patients.
		if (requestCode == 17 && resultCode == 33) {
			title.setText(getString(R.string.add_patient));
		}
		if(requestCode==17 && resultCode==32){
			clearList();
			callQueryPatientsApi();
		}

		// Result codes 1 to 4 from any request, including the patient picker started with request
		// 0, clear the list and reload the patients.
		switch (resultCode) {
		case 1:
		case 2:
		case 3:
		case 4:
			clearList();
			callQueryPatientsApi();
			break;
		}
	}

	/**友盟统计*/
	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);       //统计时长
		MobclickAgent.onPageStart(getResources().getString(R.string.nx_report_list_activity));
	}
	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);         //统计时长
		MobclickAgent.onPageEnd(getResources().getString(R.string.nx_report_list_activity));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Drops queued error messages so that no toast or login redirect fires after the activity
		// is gone.
		mHandler.removeCallbacksAndMessages(null);
		NXNetImplementation.getNetwork().removeAPIErrorListener();
	}

	private void init() {
		// The filter bar stays hidden until the patient query returns at least one patient.
		ll_filter_condition.setVisibility(View.GONE);
		NXNetImplementation.attachTo(this);
		// The network client is set up and given this activity as error listener before the first
		// request, which callQueryPatientsApi sends a few lines below.
		NXNetImplementation.getNetwork().initialize(getString(R.string.host),
				getResources().getInteger(R.integer.ssl_port));
		NXNetImplementation.getNetwork().setAPIErrorListener(this);
		recyclerView.setOnBottomListener(this);

		title.setText(R.string.report_title);
		noDate.setText(R.string.no_report);
		Intent intent = getIntent();
		String hid = intent.getStringExtra("hospId");
		// The launching intent must carry "hospId" as a numeric string, otherwise parseInt throws
		// here during onCreate.
		hospId = Integer.parseInt(hid);
		hospName = intent.getStringExtra("hospName");
		type = "";
		status = -1;
		reportTimes = getResources().getStringArray(R.array.report_time);
		reportTypes = getResources().getStringArray(R.array.report_type);
		reportStatus = getResources().getStringArray(R.array.report_status);

		// Dates are formatted as yyyyMMdd, for example an eight-digit year-month-day string with
		// no separators.
		simpleDateFormat = new SimpleDateFormat("yyyyMMdd",Locale.getDefault());
		fromDate = "";
		toDate = "";
		logUtil.d(Tag, "fromDate = " + fromDate + ", toDate = " + toDate);
		callQueryPatientsApi();

		// Pull-to-refresh reloads page 1 for the current patientId without querying patients
		// again.
		swipeRefreshLayout.setOnRefreshListener(new NXSwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onStart() {
				clearList();
				callGetReportsApi(patientId);
			}
		});

	}

	private void clearList() {
		// Resets paging so the next callGetReportsApi asks for page 1, and onBottom is allowed to
		// load more again.
		pageNo = 1;
		total = 1;
		if (list != null && list.size() > 0) {
			list.clear();
		}
		if (adapter != null) {
			adapter.clearList();
			adapter.notifyDataSetChanged();
		}
	}

	//医院是否支持无证件号绑卡（极简模式）
	private boolean isChildAndHospSuppRegWithoutPaperNo() {
		return NXHospServiceCode.BIND_MED_CARD_WITHOUT_PAPER_NO.isSupport(hospId);
	}

	/**
	 * Clears shown data and starts a scheduled task named "queryPatients". The result listener
	 * then chooses a patient and passes it to handlePatientData.
	 */
	public void callQueryPatientsApi() {
		showWaitingDialog();
		clearList();
		if (adapter != null) {
			adapter.notifyDataSetChanged();
		}

		// With the list just cleared, refreshUI swaps in the empty-state layout unless a
		// pull-to-refresh is showing its own indicator.
		if (!swipeRefreshLayout.isRefreshing()) {
			refreshUI();
		}
		logUtil.d(Tag, "callQueryPatientsApi");
		TaskScheduler.Builder queryPatientBuilder = new TaskScheduler.Builder(this, "queryPatients", null,
				new TaskScheduler.OnResultListener() {

					@SuppressWarnings("unchecked")
					@Override
					public void onResultCreated(TaskScheduler scheduler) {
						// The waiting dialog is hidden first, so each early return below still
						// leaves the screen usable.
						hideWaitingDialog();
						Object result = scheduler.getResult();
						// A missing or wrongly typed result, or a header with a nonzero status,
						// ends handling silently and leaves the list empty.
						if (result == null || !(result instanceof GetPatientsResp)) {
							return;
						}
						GetPatientsResp queryPatientsResp = (GetPatientsResp) result;
						RespHeader header = queryPatientsResp.getHeader();
						if (header == null || header.getStatus() != 0) {
							return;
						}

						List<PatientDto> patientDtos = queryPatientsResp.getPatients();
						if (patientDtos != null && patientDtos.size() != 0) {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									ll_filter_condition.setVisibility(View.VISIBLE);
								}
							});
							// An empty stored id means no default patient yet. The first patient
							// returned then becomes the default and is saved.
							defaultPatientId = NXThriftPrefUtils.getPatientId(getApplicationContext(), "");
							if (defaultPatientId.equals("")) {
								defaultPatientId = patientDtos.get(0).getPatientId();
								NXThriftPrefUtils.putPatientId(getApplicationContext(), defaultPatientId);
							}
							findPatient = false;
							for (PatientDto patientDto : patientDtos) {
								if (patientDto.getPatientId().equals(defaultPatientId)) {//就诊人过滤
									findPatient = true;
									handlePatientData(patientDto);
									break;
								}
							}
							// If the saved default is no longer among the patients, the first one
							// is shown instead. It is kept only in the field and is not written
							// back to preferences.
							if (!findPatient) {
								defaultPatientId = patientDtos.get(0).getPatientId();
								handlePatientData(patientDtos.get(0));
							}
						} else {
							runOnUiThread(new Runnable() {
								@Override
								public void run() {
									ll_filter_condition.setVisibility(View.GONE);
								}
							});
							// With no patients, a resultCode of -1 opens the add-patient screen
							// with request 17. Any other value only changes the title to an
							// add-patient prompt.
							if(resultCode == -1){
								Intent intent = new Intent();
								intent.setClass(NXReportListActivity.this,
										NXAddPatientActivity.class);
								startActivityForResult(intent, 17);
							}else{
								runOnUiThread(new Runnable() {
									@Override
									public void run() {
										title.setText(getString(R.string.add_patient));
									}
								});
							}

						}

					}

				});
		queryPatientBuilder.execute();
	}

	//处理就诊人信息
	private void handlePatientData(final PatientDto patientDto) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				title.setText(String.format(getString(
						R.string.patient_title), patientDto.getName()));
				// In the mode where the hospital binds cards without an ID number, a main account
				// (isChild "0") goes through the same three checks. Any other account only needs a
				// card number.
				if (isChildAndHospSuppRegWithoutPaperNo()) {
					//极简模式  无证件号也可以绑卡
					if ("0".equals(patientDto.getIsChild())) {//主账号
						if( TextUtils.isEmpty(patientDto.getCardNo())&&
								TextUtils.isEmpty(patientDto.getPapersNo()) ){//无就诊卡号和无身份证件号
							// A patient id that is not a valid long is caught here, and the method
							// still returns without loading reports.
							try{
								callGetDictDataApi(hospId, hospName,Long.parseLong(patientDto.getPatientId()),
										patientDto.getName(), 3,patientDto);
							}catch (Exception e){
								System.out.println();
							}
							return;
						}
						if( TextUtils.isEmpty(patientDto.getCardNo()) ){
							//无就诊卡号
							try{
								callGetDictDataApi(hospId, hospName,Long.parseLong(patientDto.getPatientId()),
										patientDto.getName(), 2,patientDto);
							}catch (Exception e){
								System.out.println();
							}
							return;
						}
						if( TextUtils.isEmpty(patientDto.getPapersNo()) ){
							//无证件号
							try{
								callGetDictDataApi(hospId, hospName,Long.parseLong(patientDto.getPatientId()),
										patientDto.getName(), 1,patientDto);
							}catch (Exception e){
								System.out.println();
							}
							return;
						}
					}else {
						if(TextUtils.isEmpty(patientDto.getCardNo())){
							try{
								callGetDictDataApi(hospId, hospName,Long.parseLong(patientDto.getPatientId()),
										patientDto.getName(), 2,patientDto);
							}catch (Exception e){
								System.out.println();

							}
							return;
						}
					}

				} else {
					//非极简模式  完善就诊人信息
					if (TextUtils.isEmpty(patientDto.getCardNo()) &&
							TextUtils.isEmpty(patientDto.getPapersNo())) {//无就诊卡号和无身份证件号
						try{
							callGetDictDataApi(hospId, hospName,Long.parseLong(patientDto.getPatientId()),
									patientDto.getName(), 3,patientDto);
						}catch (Exception e){
							System.out.println();
						}
						return;
					}
					if (TextUtils.isEmpty(patientDto.getCardNo())) {
						//无就诊卡号
						try{
							callGetDictDataApi(hospId, hospName,Long.parseLong(patientDto.getPatientId()),
									patientDto.getName(), 2,patientDto);
						}catch (Exception e){
							System.out.println();
						}
						return;

					}
					if (TextUtils.isEmpty(patientDto.getPapersNo())) {
						//无证件号
						try{
							callGetDictDataApi(hospId, hospName,Long.parseLong(patientDto.getPatientId()),
									patientDto.getName(), 1,patientDto);
						}catch (Exception e){
							System.out.println();
						}
						return;
					}
				}
				// Only a patient that passed the checks becomes the current patient, and paging
				// restarts at page 1 for it.
				NXReportListActivity.this.patientDto = patientDto;
				pageNo = 1;
				total = 1;
				patientId = patientDto.getPatientId();
				callGetReportsApi(patientDto.getPatientId());
			}
		});
	}

	private void callGetReportsApi(String patientId) {
		final NXGetReportsReq req = new NXGetReportsReq();
		req.setHospId(hospId);
		// If the id is null or not numeric, the request is sent without a patient id instead of
		// failing.
		try{
			req.setPatientId(Long.parseLong(patientId));
		}catch(NullPointerException | NumberFormatException e){
			System.out.println();
		}
		req.setReportType(type);
		req.setFromDate(fromDate);
		req.setToDate(toDate);
		// The status field is set only for a real filter value, so -1 never reaches the server.
		if (status != -1) {
			req.setStatus(status);
		}
		Page page = new Page();
		page.setPageNo(pageNo);
		page.setPageSize(PAGE_SIZE);

		req.setPage(page);

		showWaitingDialog();
		// The blocking SSL request runs on the io scheduler and results arrive on the main thread.
		// bindToLifecycle ties the subscription to the activity's lifecycle. Any exception from
		// the request goes to onError.
		Observable.create(new Observable.OnSubscribe<GetReportsResp>() {
			@Override
			public void call(Subscriber<? super GetReportsResp> subscriber) {
				if (!subscriber.isUnsubscribed()) {
					try {
						GetReportsResp resp = NXNetImplementation.getNetwork().requestSslService(req);
						subscriber.onNext(resp);
						subscriber.onCompleted();
					} catch (Exception e) {
						subscriber.onError(e);
					}
				}
			}
		}).compose(NXReportListActivity.this.bindToLifecycle()).subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<GetReportsResp>() {

					@Override
					public void onCompleted() {
						System.out.println();
					}

					@Override
					public void onError(Throwable t) {
						// On failure, both the waiting dialog and the refresh indicator are
						// cleared, and the list keeps what it already showed.
						hideWaitingDialog();
						swipeRefreshLayout.setRefreshing(false);
					}

					@Override
					public void onNext(GetReportsResp resp) {
						hideWaitingDialog();
						swipeRefreshLayout.setRefreshing(false);
						if (resp != null) {
							RespHeader header = resp.getHeader();
							if (header != null) {
								int status = header.getStatus();
								if (status == 0) {
									List<ReportDto> reports = resp.getReports();
									// An empty page changes nothing except a refreshUI call, which
									// shows the empty layout when nothing is held.
									if (reports != null && reports.size() != 0) {
										// The server's page number and total replace the local
										// ones. For example, a reply of page 1 with total 25 lets
										// onBottom go on to page 2.
										pageNo = resp.getPage().getPageNo();
										total = resp.getPage().getTotal();
										// The first non-empty page creates the adapter over list
										// and sets up the RecyclerView. Later pages are handed to
										// adapter.attachData instead.
										if (adapter == null) {
											adapter = new NXReportListAdapter(NXReportListActivity.this, list);
											adapter.setOnRecyclerViewItemClickListener(new NXReportListAdapter.OnRecyclerViewItemClickListener() {
												@Override
												public void onItemClicked(NXReportListAdapter nxReportListAdapter, int position) {
													ReportDto reportDto = list.get(position);
													// Only reports whose status is "0" open the detail
													// screen, and taps on others do nothing. Report type
													// "1" also logs an analytics click event.
													if("0".equals(reportDto.getStatus())){
														if ("1".equals(reportDto.getReportType())) {
															//友盟统计：点击查看CT类检测报告
															UmengClickAgentUtil.onEvent(NXReportListActivity.this, R.string.click_CT_report);
														}

														Intent intent = new Intent(NXReportListActivity.this, NXReportDetailActivity.class);
														intent.putExtra("report_name", reportDto.getReportName());
														intent.putExtra("report_id", reportDto.getReportId());
														intent.putExtra("report_type", reportDto.getReportType());
														intent.putExtra("hospId", hospId);
														startActivity(intent);
													}
												}
											});
											if (list != null) {
												list.addAll(reports);
											}

											recyclerView.setHasFixedSize(true);
											recyclerView.setAdapter(adapter);
											recyclerView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
											recyclerView.setItemAnimator(new DefaultItemAnimator());
										} else {
											adapter.attachData(reports);
											swipeRefreshLayout.setRefreshing(false);
										}
									}
									refreshUI();
								}
							}
						}
					}

				});
	}

	private void refreshUI(){
		// Shows the empty-state layout when list holds no reports, otherwise shows the refreshable
		// list.
		if(list==null||list.size()==0){
			swipeRefreshLayout.setVisibility(View.GONE);
			noDateLayout.setVisibility(View.VISIBLE);
		}else{
			swipeRefreshLayout.setVisibility(View.VISIBLE);
			noDateLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Its name matches the "queryPatients" task name given to TaskScheduler.Builder in
	 * callQueryPatientsApi.
	 */
	public GetPatientsResp queryPatients() {
		return nioxApi.queryPatients(-1L, "", "", hospId);
	}

	/**
	 * The message goes through mHandler, so the toast or redirect runs on the handler's thread,
	 * not the caller's.
	 */
	private void emit(int actionCode) {
		Message message = Message.obtain(mHandler, actionCode);
		message.sendToTarget();
	}

	/**
	 * Each error callback posts its own code: 1024 for a server error toast, 2048 to stop push,
	 * 4096 for login, and 8192 for a server text.
	 */
	@Override
	public void onException(Exception e) {
		emit(1024);
	}

	@Override
	public void stopPushing() {
		emit(2048);
	}

	@Override
	public void showLogin() {
		emit(4096);
	}

	@Override
	public void showHeaderMessage(String message) {
		Message msg = Message.obtain(mHandler, 8192);
		msg.obj = message;
		msg.sendToTarget();
	}

	@Override
	public void onBottom() {
		// Loads another page only while fewer reports are held than the server total. For example,
		// 10 held of 25 raises pageNo and fetches again, while 25 of 25 does nothing.
		if (list.size() < total) {
			pageNo++;
			callGetReportsApi(patientId);
		}
	}

	@SuppressLint("HandlerLeak")
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			switch (msg.what) {

			case 4096:
				Toast.makeText(NXReportListActivity.this, R.string.token_failure, Toast.LENGTH_LONG).show();
				// The token failure toast comes before the switch to the login flow.
				toLoginAction();
				break;

			case 2048:
				JPushInterface.stopPush(getApplicationContext());
				break;
			case 1024:
				Toast.makeText(NXReportListActivity.this, R.string.server_error_hint, Toast.LENGTH_LONG).show();
				break;
			case 8192:
				// Type 8192 carries the server's text in obj, and a null text shows no toast.
				if (msg.obj != null) {
					Toast.makeText(NXReportListActivity.this, String.valueOf(msg.obj), Toast.LENGTH_LONG).show();
				}
				break;
			}
		}
	};

	@Override
	public void onSuccessfull() {
		showWaitingDialog();
		callQueryPatientsApi();
	}
}
