/*
 * Shows cloud consult room doctors that match a search term passed in by the caller, and lets the
 * user search again from the same screen. Each request runs getAvailableCloudDoctors on an IO
 * thread and returns the result on the main thread. The first page of results builds the adapter,
 * and later pages or searches go through attachData. The shared fields searchName, pageNo, total
 * and list carry the search state between the editor listener, the bottom-scroll callback and the
 * response handler. Every request also moves the term to the end of the saved search history.
 * Tapping a doctor who has points opens NXCCRSelectTimeActivity with doctor and patient details.
 */
package com.neusoft.dxhospital.patient.main.cloudconsultroom.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.ui.widget.NXClearEditText;
import com.neusoft.dxhospital.patient.ui.widget.NXRecyclerView;
import com.neusoft.dxhospital.patient.utils.UmengClickAgentUtil;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.CloudDoctorDto;
import com.telralor.api1.tf.resp.GetAvailableCloudDoctorsResp;
import com.telralor.api1.tf.resp.RegTargetsResp;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 搜索结果页
 */
public class NXCCRDocResultActivity extends NXBaseActivity implements
		NXRecyclerView.OnBottomListener {

	// 每页的大小
	public static final int PAGE_SIZE = 10;
	@ViewInject(R.id.no_date_layout)
	private RelativeLayout no_date_layout;
	@ViewInject(R.id.listview_doctor_schedule)
	private NXRecyclerView listviewDoctorSchedule;
	@ViewInject(R.id.et_search)
	private NXClearEditText etSearch;
	private NXCloudConsultRoomListAdapter mNXCloudConsultRoomListAdapter;
	private String searchName;
	private Context mContext;
	private RegTargetsResp resp;
	private String cardNo;
	public static final String SEARCHNAME = "searchName";
	private List<CloudDoctorDto> list = new ArrayList<>();
	private String patientName;
	private String patientId;
	private String patientImg;
	private String gender;
	/**
	 * One-based page to request next; a new search resets it to 1 and onBottom increments it.
	 */
	private int pageNo = 1;
	/**
	 * Starts at 1 so the first onBottom check can pass before any response arrives; after a
	 * non-empty response it holds the server's total count.
	 */
	private long total = 1;

	@OnClick(R.id.btn_back)
	public void onClick(View v) {
		finish();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_doc_search_result);
		ViewUtils.inject(this);// 视图注入
		mContext = this;
		hideWaitingDialog();

		// Must run before the search box is filled, because it loads searchName from the intent
		// extras.
		initData();
		// 清除焦点
		etSearch.clearFocus();

		// Puts the incoming term in the search box with the cursor after its last character.
		runOnUiThread(new Runnable() {

			@Override
			public void run() {
				etSearch.setText(searchName);
				etSearch.setSelection(searchName.length());

			}
		});

		// 设置搜索监听
		search();
		listviewDoctorSchedule.setOnBottomListener(this);
		// 请求
		callgetAvailableCloudDoctorsApi();

	}

	/**
	 * Copies the patient, card and search extras into fields; later they are sent in requests or
	 * forwarded to the time selection screen.
	 */
	private void initData() {
		Intent mIntent = getIntent();
		cardNo = mIntent.getStringExtra("card_no");
		patientName = mIntent.getStringExtra("patientName");
		patientId = mIntent.getStringExtra("patientId");
		searchName = mIntent.getStringExtra("searchName");
		patientImg = mIntent.getStringExtra("patientImg");
		gender = mIntent.getStringExtra("gender");

	}

	/**
	 * 请求获取可用的云诊室医生列表
	 */
	public void callgetAvailableCloudDoctorsApi() {
		// The history is saved before the request, so a search is recorded even when it returns no
		// doctors.
		showWaitingDialog();
		searchHistorySave();
		Observable<GetAvailableCloudDoctorsResp> mGetDocListObservable = Observable
				.create(new Observable.OnSubscribe<GetAvailableCloudDoctorsResp>() {

					@Override
					public void call(
							Subscriber<? super GetAvailableCloudDoctorsResp> subscriber) {
						GetAvailableCloudDoctorsResp resp = getAvailableCloudDoctors();
						// A null response or a cancelled subscriber skips onNext, so only
						// onCompleted runs and refreshUI shows the empty layout if nothing is
						// loaded.
						if (resp != null && !subscriber.isUnsubscribed()) {
							subscriber.onNext(resp);
							subscriber.onCompleted();
						} else {
							if (!subscriber.isUnsubscribed()) {
								subscriber.onCompleted();
							}
						}
					}
				});

		mGetDocListObservable
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<GetAvailableCloudDoctorsResp>() {
					@Override
					public void onCompleted() {
						hideWaitingDialog();
						refreshUI();
					}

					@Override
					public void onError(Throwable e) {
						hideWaitingDialog();
						refreshUI();
					}

					@Override
					public void onNext(
							GetAvailableCloudDoctorsResp mGetAvailableCloudDoctorsResp) {
						try {
							hideWaitingDialog();
							GetAvailableCloudDoctorsResp resp = mGetAvailableCloudDoctorsResp;
							RespHeader header = resp.getHeader();
							// Only status 0 counts as success; any other status leaves the list
							// and paging fields untouched.
							if (header != null && header.getStatus() == 0) {
								List<CloudDoctorDto> docs = resp
										.getCloudDoctors();

								if (docs != null && docs.size() > 0) {

									// Paging comes from the response page, not from local
									// counting, so onBottom compares the loaded count with the
									// server's total.
									pageNo = resp.getPage().getPageNo();
									total = resp.getPage().getTotal();

									// On the first non-empty result, the adapter is built around
									// the shared list; after that, new pages and new searches
									// reuse it through attachData.
									if (null == mNXCloudConsultRoomListAdapter) {
										mNXCloudConsultRoomListAdapter = new NXCloudConsultRoomListAdapter(
												NXCCRDocResultActivity.this, list);
										mNXCloudConsultRoomListAdapter
												.setOnRecyclerViewItemClickListener(new NXCloudConsultRoomListAdapter.OnRecyclerViewItemClickListener() {
													@Override
													public void onItemClicked(
															NXCloudConsultRoomListAdapter adapter,
															int position) {
														if (position < list
																.size()) {
															CloudDoctorDto mCloudDoctorDto = list
																	.get(position);
															if (mCloudDoctorDto != null) {
																UmengClickAgentUtil
																		.onEvent(
																				mContext,
																				R.string.cloud_room_doc_list);
																// Only doctors whose pointState equals the
																// have_point string open the time selection screen;
																// taps on other doctors do nothing.
																if (!TextUtils
																		.isEmpty(mCloudDoctorDto
																				.getPointState())
																		&& mCloudDoctorDto
																				.getPointState()
																				.equals(getString(R.string.have_point))) {

																	Intent intent = new Intent(
																			mContext,
																			NXCCRSelectTimeActivity.class);
																	intent.putExtra(
																			"docName",
																			mCloudDoctorDto
																					.getDoctorName());
																	intent.putExtra(
																			"docId",
																			mCloudDoctorDto
																					.getHisDoctorId());
																	intent.putExtra(
																			"deptId",
																			mCloudDoctorDto
																					.getDepartmentId());
																	intent.putExtra(
																			"hisDeptId",
																			mCloudDoctorDto
																					.getHisDepartmentId());
																	intent.putExtra(
																			"patientName",
																			patientName);
																	intent.putExtra(
																			"patientImg",
																			patientImg);
																	intent.putExtra(
																			"card_no",
																			cardNo);
																	intent.putExtra(
																			"patientId",
																			patientId);
																	intent.putExtra(
																			"gender",
																			gender);
																	intent.putExtra(
																			"hisDocId",
																			mCloudDoctorDto
																					.getHisDoctorId());
																	startActivity(intent);
																}
															}
														}
													}
												});
										// Only this first-page path adds docs to list directly;
										// later pages hand their docs to attachData instead.
										if (null != list)
											list.addAll(docs);
										listviewDoctorSchedule
												.setHasFixedSize(true);
										listviewDoctorSchedule
												.setAdapter(mNXCloudConsultRoomListAdapter);
										listviewDoctorSchedule
												.setLayoutManager(new LinearLayoutManager(
														NXCCRDocResultActivity.this
																.getApplicationContext()));
										listviewDoctorSchedule
												.setItemAnimator(new DefaultItemAnimator());
									} else {
										mNXCloudConsultRoomListAdapter
												.attachData(docs);
									}

								}
								refreshUI();
							}
						} catch (Exception e) {

						}

					}

				});
	}

	/**
	 * Shows the empty layout instead of the list whenever list holds no doctors; called after
	 * success, error and completion alike.
	 */
	private void refreshUI() {
		if (null == list || list.size() == 0) {
			listviewDoctorSchedule.setVisibility(View.GONE);
			no_date_layout.setVisibility(View.VISIBLE);
		} else {
			listviewDoctorSchedule.setVisibility(View.VISIBLE);
			no_date_layout.setVisibility(View.GONE);
		}
	}

	/**
	 * Runs on the IO thread and reads the current searchName and pageNo, so both must be set
	 * before the request starts. Integer.parseInt throws if HOSPITAL_ID is not numeric.
	 */
	public GetAvailableCloudDoctorsResp getAvailableCloudDoctors() {

		int hispId = Integer.parseInt(NioxApplication.HOSPITAL_ID);

		return nioxApi.getAvailableCloudDoctors(hispId, cardNo, searchName,
				pageNo, PAGE_SIZE);

	}

	/**
	 * Stores history as comma-separated terms with a trailing comma, removing any earlier copy of
	 * searchName so it moves to the end. Example: "a,b," searched with "a" becomes "b,a,".
	 */
	private void searchHistorySave() {
		String history = NXThriftPrefUtils
				.getDocSearch(getApplicationContext());

		StringBuilder builder = new StringBuilder(history);
		String[] saveHistory = builder.toString().split(",");
		StringBuilder builderSave = new StringBuilder();
		for (String aSaveHistory : saveHistory) {
			if (!searchName.equals(aSaveHistory)) {
				builderSave.append(aSaveHistory + ",");
			}
		}
		builderSave.append(searchName + ",");
		String save = builderSave.toString();

		// With empty history, split returns one empty entry, so the builder starts with a lone
		// comma; for example, "" with "b" gives ",b," and this trims it to "b,".
		if (save.substring(0, 1).equals(",")) {
			save = save.substring(1);
		}

		NXThriftPrefUtils.putCCRDocSearch(getApplicationContext(), save);
	}

	/**
	 * 搜索逻辑
	 */
	public void search() {
		// Handles both the keyboard's search action and a hardware Enter key, and returns true so
		// the editor does not handle the event again.
		etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId,
					KeyEvent event) {

				if (actionId == EditorInfo.IME_ACTION_SEARCH
						|| (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					searchName = etSearch.getText().toString();
					// 隐藏键盘
					hintKbTwo();
					// 清空已有结果
					if (null != list && list.size() > 0) {
						// Emptying list before the new request makes the next result count as the
						// first page for paging and for the empty-state check.
						list.clear();
					}
					pageNo = 1;
					// 请求网络
					callgetAvailableCloudDoctorsApi();
					return true;
				}

				return false;
			}
		});

	}

	/**
	 * 隐藏键盘
	 */
	private void hintKbTwo() {
		InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
		// Hides the keyboard only when the input method is active and a focused view with a window
		// token exists.
		if (imm.isActive() && getCurrentFocus() != null) {
			if (getCurrentFocus().getWindowToken() != null) {
				imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
						InputMethodManager.HIDE_NOT_ALWAYS);
			}
		}
	}

	@Override
	public void onBottom() {
		// Requests the next page only while fewer doctors are loaded than total. Example: total 25
		// with 10 loaded moves pageNo from 1 to 2.
		if (list.size() < total) {
			pageNo++;
			callgetAvailableCloudDoctorsApi();
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Pairs with onResume so Umeng records this screen as a page with matching start and end
		// events.
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd(getString(R.string.ccr_search_doc_result));
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart(getString(R.string.ccr_search_doc_result));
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
