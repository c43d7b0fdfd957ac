/*
 * Shows the current hospital's cloud-consultation doctors for one selected patient and loads more
 * pages as the list reaches its bottom. At start it loads the user's patients and picks the one
 * whose id matches the saved default, or else the first. It then checks whether that patient still
 * lacks a card number or id number; if so it hands off to callGetDictDataApi and stops, otherwise
 * it requests doctors. Doctor pages arrive on an io thread and are handled on the main thread,
 * where the first page builds the adapter over the shared list field and later pages go through
 * attachData. Returning from the patient picker or the add-patient screen resets paging and runs
 * the whole chain again.
 */
package com.neusoft.dxhospital.patient.main.cloudconsultroom.register;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.hospital.NXHospServiceCode;
import com.neusoft.dxhospital.patient.main.treatment.selectpatient.NXSelectPatientActivity;
import com.neusoft.dxhospital.patient.main.user.register.NXAddPatientActivity;
import com.neusoft.dxhospital.patient.ui.widget.NXRecyclerView;
import com.neusoft.dxhospital.patient.utils.UmengClickAgentUtil;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.CloudDoctorDto;
import com.telralor.api1.tf.resp.GetAvailableCloudDoctorsResp;
import com.telralor.api1.tf.resp.GetNoticeResp;
import com.telralor.api1.tf.resp.GetPatientsResp;
import com.telralor.api1.tf.resp.PatientDto;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NXCloudConsultRoomListActivity extends NXBaseActivity implements
		NXRecyclerView.OnBottomListener {

	/**
	 * Log tag used by the notice callback.
	 */
	public static final String TAG = NXCloudConsultRoomListActivity.class.getSimpleName();

	private static LogUtils logUtil = LogUtils.getLog();

	@ViewInject(R.id.ccr_title)
	private TextView title;
	@ViewInject(R.id.ccr_notice)
	private ImageView ccr_notice;
	@ViewInject(R.id.ccr_doc_list)
	private NXRecyclerView recyclerView;
	@ViewInject(R.id.ll_content)
	private LinearLayout ll_content;
	/**
	 * This view and the next are shown in place of ll_content by refreshUI whenever the doctor
	 * list is empty.
	 */
	@ViewInject(R.id.tv_no_data_message)
	private TextView noDate;
	@ViewInject(R.id.no_date_layout)
	private RelativeLayout noDateLayout;

	/**
	 * Null until the first non-empty doctor page arrives, so clearList and the reload path check
	 * it before use.
	 */
	private NXCloudConsultRoomListAdapter mNXCloudConsultRoomListAdapter;
	/**
	 * Backing list handed to the adapter on creation; item clicks and onBottom both read it.
	 */
	private List<CloudDoctorDto> list = new ArrayList<CloudDoctorDto>();
	/**
	 * Page sent with each doctor request; overwritten from the response page and incremented by
	 * onBottom before the next request.
	 */
	private int pageNo = 1;
	/**
	 * Total doctor count reported by the server; reset to 1 with pageNo in initView and clearList.
	 */
	private long total = 1;
	/**
	 * Cached after the first successful notice fetch, so later taps on the notice icon skip the
	 * network call.
	 */
	private String noticeContent;

	private Context mContext;
	public static final int PAGE_SIZE = 10;
	/**
	 * Parsed from defaultPatientId in handlePatientData, or -1 when that id is not a valid long.
	 */
	private long patientId = 0;
	private List<PatientDto> patients = null;
	/**
	 * Id read from preferences, or the first patient's id when none is saved.
	 */
	private String defaultPatientId = null;
	/**
	 * Selected patient; null until a patient load succeeds, and read by the search tap, the doctor
	 * request and the doctor item click.
	 */
	private PatientDto patient;
	/**
	 * Parsed from NioxApplication.HOSPITAL_ID in initView; 0 before that.
	 */
	private int hospId = 0;
	private String hospName;
	private boolean findPatient = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_cloud_consult_room_list);
		mContext = this;
		// Views must be injected before initView, which reads noDateLayout and recyclerView.
		ViewUtils.inject(this);
		initView();
	}

	@OnClick({ R.id.layout_previous, R.id.ccr_title, R.id.ccr_notice,
			R.id.ll_search })
	public void onclick(View v) {

		// Dispatches the clicks that xUtils binds through the @OnClick annotation above.
		int id = v.getId();
		switch (id) {
		case R.id.layout_previous:// 返回
			finish();
			break;
		case R.id.ccr_title:
			// 跳转选择就诊人页面
			Intent toSelectPatientIntent = new Intent(mContext,
					NXSelectPatientActivity.class);
			// The picker's result codes 1 to 4 reload patients in onActivityResult regardless of
			// this request code.
			startActivityForResult(toSelectPatientIntent, 0);
			break;
		case R.id.ccr_notice:

			// Uses the cached notice when present; otherwise the fetch shows the dialog once it
			// returns.
			if (!TextUtils.isEmpty(noticeContent)) {
				showNoticeAlertDialog();
			} else {

				// 获取远程服务，获得通知公告的内容
				callGetNoticeApi();
			}

			break;
		case R.id.ll_search: {
			// 跳转到搜索医生页面
			Intent intent = new Intent(mContext, NXSearchRCCDocActivity.class);
			// The search page relies on patient having been set by a successful patient load;
			// before that, patient is null and the tap is ignored.
			if (patient == null) {
				break;
			}
			// Passes the selected patient's identity on so the search page can book for the same
			// person.
			intent.putExtra("card_no", patient.getCardNo());
			intent.putExtra("patientName", patient.getName());
			intent.putExtra("patientId", patient.getPatientId());
			intent.putExtra("patientImg", patient.getHeadImg());
			intent.putExtra("gender", patient.getGender());
			startActivity(intent);
			break;
		}
		default:
			break;
		}

	}

	/**
	 * Resets paging and reads the hospital before the first load; Integer.parseInt throws
	 * NumberFormatException unless HOSPITAL_ID is a decimal integer string.
	 */
	private void initView() {
		pageNo = 1;
		total = 1;
		noDateLayout.setVisibility(View.GONE);

		hospId = Integer.parseInt(NioxApplication.HOSPITAL_ID);
		hospName = NioxApplication.HOSPITAL_NAME;

		// Makes this activity receive onBottom when the list is scrolled to its end.
		recyclerView.setOnBottomListener(this);

		callQueryPatientsApi(); // 远程获取就诊人列表信息

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Request 17 is the add-patient screen opened when the user has no patients; result 33
		// keeps the title inviting the user to add one.
		if (requestCode == 17 && resultCode == 33) {
			title.setText(getString(R.string.add_patient));
		}

		// Result 32 from that screen reloads the patients and with them the doctor list.
		if (requestCode == 17 && resultCode == 32) {
			clearList();
			callQueryPatientsApi();
		}

		switch (resultCode) {
		// 从选择就诊人页面返回
		case 1:
		case 2:
		case 3:
		case 4:
			// 刷新界面
			clearList();
			callQueryPatientsApi();
			break;

		default:
			break;
		}
	}

	/**
	 * Returns paging to page 1 and empties both the activity's list and the adapter's data, then
	 * redraws; it checks for null, so it works before the adapter exists.
	 */
	private void clearList() {
		pageNo = 1;
		total = 1;
		if (list != null && list.size() > 0) {
			list.clear();
		}
		if (mNXCloudConsultRoomListAdapter != null) {
			mNXCloudConsultRoomListAdapter.clearList();
			mNXCloudConsultRoomListAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * 远程获取就诊人列表信息
	 */
	public void callQueryPatientsApi() {
		clearList();
		if (mNXCloudConsultRoomListAdapter != null) {
			mNXCloudConsultRoomListAdapter.notifyDataSetChanged();
		}
		// With the list just cleared, this shows the no-data layout while patients load.
		refreshUI();

		showWaitingDialog();
		TaskScheduler.OnResultListener listener = new TaskScheduler.OnResultListener() {

			@Override
			public void onResultCreated(TaskScheduler scheduler) {
				// The dialog is hidden before the result is checked, so a missing result or a
				// nonzero status leaves the screen as it is with no message.
				hideWaitingDialog();
				Object result = scheduler.getResult();
				if (result != null && result instanceof GetPatientsResp) {
					final GetPatientsResp resp = (GetPatientsResp) result;
					RespHeader header = resp.getHeader();
					if (header != null && header.getStatus() == 0) {
						// Field updates and view changes are posted to the UI thread.
						runOnUiThread(new Runnable() {

							@Override
							public void run() {

								patients = resp.getPatients();
								if (patients != null && patients.size() != 0) {
									defaultPatientId = NXThriftPrefUtils
											.getPatientId(
													getApplicationContext(), "");
									// On first use the first patient becomes the default and is
									// saved; for example patients with ids 5 and 9 and nothing
									// saved give default "5", and patient 5 is selected.
									if (TextUtils.isEmpty(defaultPatientId)) {
										defaultPatientId = patients.get(0)
												.getPatientId();
										NXThriftPrefUtils
												.putPatientId(
														getApplicationContext(),
														defaultPatientId);
									}

									// The loop assigns patient on every pass; if no id matches,
									// the fallback below selects item 0 again.
									findPatient = false;
									for (int i = 0; i < patients.size(); i++) {
										patient = patients.get(i);

										if (patient.isSetPatientId()
												&& patient.getPatientId()
														.equals(defaultPatientId)) {
											findPatient = true;

											handlePatientData();
											break;
										}
									}

									// findPatient is reset before each search, so a reload with
									// no match falls back to the first patient.
									if (!findPatient) {
										patient = patients.get(0);
										defaultPatientId = patients.get(0)
												.getPatientId();
										handlePatientData();
									}

								} else {
									// 跳转绑定以及新增就诊人页面
									if (resultCode == -1) {
										// Opens the add-patient screen with request code 17, whose
										// results 32 and 33 onActivityResult handles.
										Intent intent = new Intent();
										intent.setClass(mContext,
												NXAddPatientActivity.class);
										startActivityForResult(intent, 17);
									} else {
										title.setText(getString(R.string.add_patient));
									}

								}

							}
						});
					}
				}
			}
		};
		// The task name matches the public queryPatients method below.
		TaskScheduler.Builder builder = new TaskScheduler.Builder(this,
				"queryPatients", listener);
		builder.execute();
	}

	/**
	 * Chooses between content and the no-data layout only by whether the list is empty.
	 */
	private void refreshUI() {
		if ((list == null || list.size() == 0)) {
			ll_content.setVisibility(View.GONE);
			noDateLayout.setVisibility(View.VISIBLE);
		} else {
			ll_content.setVisibility(View.VISIBLE);
			noDateLayout.setVisibility(View.GONE);
		}
	}

	/**
	 * Acts as a gate: the doctor list is requested only when the selected patient already has the
	 * numbers this hospital requires, and every other path returns after callGetDictDataApi.
	 */
	private void handlePatientData() {
		try {
			// A non-numeric id gives patientId -1; the Long.parseLong calls below would then
			// throw, hit their catch and return without requesting doctors.
			patientId = Long.parseLong(defaultPatientId);
		} catch (Exception e) {
			patientId = -1;
		}

		String name = patient.getName();// 姓名
		if (!TextUtils.isEmpty(name)) {
			title.setText(name + getString(R.string.my_cloud_consult_room));// 设置标题
		}

		String paperNo = patient.getPapersNo();// 证件号码
		patient.getPhoneNo();
		String cardNo = patient.getCardNo();// 医院就诊卡卡号


		// 判断选中的就诊人是否是儿童
		String isChild = patient.getIsChild();
		// When the hospital cannot bind a card without an id number, every patient needs both
		// values. When it can, a patient whose isChild is not "0" needs only a card number.
		// A null isChild is treated as not "0".
		if (!isChildAndHospSuppRegWithoutPaperNo()) {

			// The last argument tells callGetDictDataApi what to ask for: 3 for both numbers, 2
			// for the card number only, 1 for the id number only, as the trailing comments state.
			if (TextUtils.isEmpty(cardNo) && TextUtils.isEmpty(paperNo)) {// 卡号以及证件号都为空就都弹
				try {
					callGetDictDataApi(hospId, hospName,
							Long.parseLong(defaultPatientId), name,
							3, patient);
					return;
				} catch (Exception e) {
					// The catch also returns, so a failed parse ends the flow without loading
					// doctors.
					System.out.println();
					return;
				}
			} else if (TextUtils.isEmpty(cardNo)) {// 卡号为空就只弹卡号输入框
				try {
					callGetDictDataApi(hospId, hospName,
							Long.parseLong(defaultPatientId), name,
							2, patient);
					return;
				} catch (Exception e) {
					System.out.println();
					return;
				}
			} else if (TextUtils.isEmpty(paperNo)) {// 身份证号为空就只弹身份证输入框

				try {
					callGetDictDataApi(hospId, hospName,
							Long.parseLong(defaultPatientId), name,
							1, patient);
					return;
				} catch (Exception e) {
					System.out.println();
					return;
				}
			}
		} else {
			// 确定是儿童还是成人
			if ("0".equals(isChild)) {
				if (TextUtils.isEmpty(cardNo) && TextUtils.isEmpty(paperNo)) {// 卡号以及证件号都为空就都弹
					try {
						callGetDictDataApi(hospId, hospName,
								Long.parseLong(defaultPatientId), name,
								3, patient);
						return;
					} catch (Exception e) {
						System.out.println();
						return;
					}
				} else if (TextUtils.isEmpty(cardNo)) {// 卡号为空就只弹卡号输入框
					try {
						callGetDictDataApi(hospId, hospName,
								Long.parseLong(defaultPatientId), name,
								2, patient);
						return;
					} catch (Exception e) {
						System.out.println();
						return;
					}
				} else if (TextUtils.isEmpty(paperNo)) {// 身份证号为空就只弹身份证输入框

					try {
						callGetDictDataApi(hospId, hospName,
								Long.parseLong(defaultPatientId), name,
								1, patient);
						return;
					} catch (Exception e) {
						System.out.println();
						return;
					}
				}
			} else {
				if (TextUtils.isEmpty(cardNo)) {// 卡号为空就只弹卡号输入框
					try {
						callGetDictDataApi(hospId, hospName,
								Long.parseLong(defaultPatientId), name,
								2, patient);
						return;
					} catch (Exception e) {
						System.out.println();
						return;
					}
				}
			}
		}

		// Reached only when no branch above asked for missing numbers.
		callgetAvailableCloudDoctorsApi();// 远程调用可用的云会诊医生信息
	}

	/**
	 * 获取就诊人列表信息
	 */
	public GetPatientsResp queryPatients() {
		// Its name matches the "queryPatients" task name used in callQueryPatientsApi.
		return nioxApi.queryPatients(-1, "", "", hospId);
	}

	/**
	 * 医院是否支持无证件号绑定就诊卡
	 */
	private boolean isChildAndHospSuppRegWithoutPaperNo() {
		// Returns the service flag for hospId; the ternary yields the same boolean.
		return (NXHospServiceCode.BIND_MED_CARD_WITHOUT_PAPER_NO
				.isSupport(hospId)) ? true : false;
	}

	/**
	 * 远程调用可用的云会诊医生信息
	 */
	public void callgetAvailableCloudDoctorsApi() {

		// Every path below, whether onNext, onCompleted or onError, hides this dialog again.
		showWaitingDialog();

		Observable<GetAvailableCloudDoctorsResp> observable = Observable
				.create(new Observable.OnSubscribe<GetAvailableCloudDoctorsResp>() {
					@Override
					public void call(
							Subscriber<? super GetAvailableCloudDoctorsResp> subscriber) {
						// Runs on an io thread because of subscribeOn below.
						GetAvailableCloudDoctorsResp resp = getAvailableCloudDoctors();
						// A null response ends the stream with no onNext; onCompleted then hides
						// the waiting dialog shown above.
						if (resp != null && !subscriber.isUnsubscribed()) {
							subscriber.onNext(resp);
							subscriber.onCompleted();
						} else if (!subscriber.isUnsubscribed()) {
							subscriber.onCompleted();
						}
					}
				});

		// The request runs on an io thread and the subscriber runs on the main thread, so the
		// views can be touched directly in onNext.
		observable
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(
						new Subscriber<GetAvailableCloudDoctorsResp>() {
							@Override
							public void onCompleted() {
								hideWaitingDialog();
							}

							@Override
							public void onError(Throwable e) {
								hideWaitingDialog();
							}

							@Override
							public void onNext(
									GetAvailableCloudDoctorsResp response) {
								try {
									hideWaitingDialog();
									GetAvailableCloudDoctorsResp resp = response;
									RespHeader header = resp.getHeader();
									if (header != null
											&& header.getStatus() == 0) {
										List<CloudDoctorDto> docs = resp
												.getCloudDoctors();
										if (docs != null && docs.size() > 0) {
											// Paging follows the server's reply; for example
											// pageNo 2 and total 23 mean a further page exists
											// once the list holds fewer than 23 items.
											pageNo = resp.getPage().getPageNo();
											total = resp.getPage().getTotal();
											// The first non-empty page builds the adapter over
											// list and wires item clicks; later pages are handed
											// to attachData.
											if (mNXCloudConsultRoomListAdapter == null) {
												mNXCloudConsultRoomListAdapter = new NXCloudConsultRoomListAdapter(
														NXCloudConsultRoomListActivity.this,
														list);
												mNXCloudConsultRoomListAdapter
														.setOnRecyclerViewItemClickListener(new NXCloudConsultRoomListAdapter.OnRecyclerViewItemClickListener() {
															@Override
															public void onItemClicked(
																	NXCloudConsultRoomListAdapter adapter,
																	int position) {
																// Guards against a position beyond the list, which
																// the adapter could report while the list is being
																// refilled.
																if (position < list
																		.size()) {
																	final CloudDoctorDto doctor = list
																			.get(position);
																	if (doctor != null) {
																		UmengClickAgentUtil
																				.onEvent(
																						mContext,
																						R.string.cloud_room_doc_list);
																		// Only doctors whose point state equals "有号" open
																		// time selection; other taps are recorded by
																		// analytics and then ignored.
																		if (!TextUtils
																				.isEmpty(doctor
																						.getPointState())
																				&& doctor
																						.getPointState()
																						.equals("有号")) {
																			Intent intent = new Intent(
																					mContext,
																					NXCCRSelectTimeActivity.class);
																			intent.putExtra(
																					"docName",
																					doctor.getDoctorName());
																			intent.putExtra(
																					"docId",
																					doctor.getHisDoctorId());

																			intent.putExtra(
																					"deptId",
																					doctor.getDepartmentId());
																			intent.putExtra(
																					"hisDeptId",
																					doctor.getHisDepartmentId());

																			// 带上选中的就诊人信息
																			intent.putExtra(
																					"patientName",
																					patient.getName());
																			intent.putExtra(
																					"card_no",
																					patient.getCardNo());
																			intent.putExtra(
																					"patientId",
																					patient.getPatientId());
																			intent.putExtra(
																					"patientImg",
																					patient.getHeadImg());
																			intent.putExtra(
																					"gender",
																					patient.getGender());

																			intent.putExtra(
																					"hisDocId",
																					doctor.getHisDoctorId());

																			startActivity(intent);
																		}

																	}
																}
															}
														});
												// The list is filled after the adapter is built on
												// it, before the adapter is attached to the view.
												if (list != null) {
													list.addAll(docs);
												}
												recyclerView.setHasFixedSize(true);
												recyclerView
														.setAdapter(mNXCloudConsultRoomListAdapter);// 为recyclerView添加适配器
												recyclerView
														.setLayoutManager(new LinearLayoutManager(
																getApplicationContext()));// 必须把布局管理器添加给它
												recyclerView
														.setItemAnimator(new DefaultItemAnimator());
											} else {
												mNXCloudConsultRoomListAdapter
														.attachData(docs);
											}

										}
										// Runs for any status-0 reply, so an empty first page
										// leaves the no-data layout showing.
										refreshUI();
									}

								} catch (Exception e) {
								}

							}
						});

	}

	/**
	 * 远程获取云会诊的医生列表信息
	 */
	public GetAvailableCloudDoctorsResp getAvailableCloudDoctors() {
		// Requests the current pageNo with PAGE_SIZE items for the selected patient's card, so
		// patient must be set before this runs.
		int hispId = Integer.parseInt(NioxApplication.HOSPITAL_ID);
		return nioxApi.getAvailableCloudDoctors(hispId, patient.getCardNo().toString(), "", pageNo, PAGE_SIZE);
	}

	/**
	 * Fetches the notice without a waiting dialog; a result of another type or a nonzero status is
	 * ignored silently.
	 */
	public void callGetNoticeApi() {
		TaskScheduler.OnResultListener listener = new TaskScheduler.OnResultListener() {

			@Override
			public void onResultCreated(TaskScheduler scheduler) {
				logUtil.d(TAG, "in onResultCreated(), for callGetNoticeApi");
				Object result = scheduler.getResult();
				if (result instanceof GetNoticeResp) {
					final GetNoticeResp resp = (GetNoticeResp) scheduler
							.getResult();
					RespHeader header = resp.getHeader();
					if (header != null && header.getStatus() == 0) {
						// Set on the scheduler's callback; an empty notice stays uncached, so the
						// next tap fetches it again.
						noticeContent = resp.getCloudNotice();

						runOnUiThread(new Runnable() {

							@Override
							public void run() {
								if (!TextUtils.isEmpty(noticeContent)) {
									showNoticeAlertDialog();
								} else {

									showEmptyDialog();
								}

							}
						});

					}
				}
			}
		};

		TaskScheduler.Builder builder = new TaskScheduler.Builder(this,
				"getNotice", listener);
		builder.execute();
	}

	/**
	 * 获得通知
	 */
	public GetNoticeResp getNotice() {
		// Reads the hospital id again from NioxApplication instead of the hospId field.
		return nioxApi
				.getNotice(Integer.parseInt(NioxApplication.HOSPITAL_ID), "");
	}

	/**
	 * 弹出通知提示框
	 */
	void showNoticeAlertDialog() {
		// Both buttons only dismiss; nothing records that the notice was accepted.
		if (!TextUtils.isEmpty(noticeContent)) {

			new AlertDialog.Builder(this)
					.setTitle(
							getResources().getString(
									R.string.ccr_register_notice))
					.setMessage(noticeContent)
					.setPositiveButton(
							getResources().getString(R.string.button_cancel),
							new DialogInterface.OnClickListener() {

								@Override
								public void onClick(DialogInterface dialog,
										int which) {

									dialog.dismiss();
								}
							})
					.setNegativeButton(R.string.newfri_agree,
							new DialogInterface.OnClickListener() {
								@Override
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.dismiss();
								}

							}).show();
		}
	}

	/**
	 * Same dialog as the notice but with fixed text, used when the server returns no notice.
	 */
	void showEmptyDialog() {
		new AlertDialog.Builder(this)
				.setTitle(
						getResources().getString(R.string.ccr_register_notice))
				.setMessage("暂无须知")
				.setPositiveButton(
						getResources().getString(R.string.button_cancel),
						new DialogInterface.OnClickListener() {

							@Override
							public void onClick(DialogInterface dialog,
									int which) {

								dialog.dismiss();
							}
						})
				.setNegativeButton(R.string.newfri_agree,
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int id) {
								dialog.dismiss();
							}

						}).show();

	}

	@Override
	public void onBottom() {
		// 列表滑到到底部时，触发请求
		if (list.size() < total) {
			pageNo++;
			callgetAvailableCloudDoctorsApi();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();

		// Ends the analytics page session opened in onResume under the same ccr_doctor_list name.
		MobclickAgent.onPause(this);// 友盟统计的页面结束
		MobclickAgent.onPageEnd(getString(R.string.ccr_doctor_list));
	}

	@Override
	protected void onResume() {
		super.onResume();

		// Starts the analytics page session that onPause closes.
		MobclickAgent.onResume(this);// 友盟统计的页面开始
		MobclickAgent.onPageStart(getString(R.string.ccr_doctor_list));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	@Override
	public void onStop() {
		super.onStop();
	}

}
