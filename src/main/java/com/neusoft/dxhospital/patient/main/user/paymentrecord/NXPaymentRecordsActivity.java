/*
 * Shows a filtered list of bills, narrowed by a date range and a payment-status code that the user
 * picks from wheel dialogs. At start the status code comes from the "payType" intent extra and is
 * turned into a label, and the first load runs with empty fromDate and toDate. Each wheel pick or
 * pull-to-refresh empties the shared mBillDtos list and calls getBills. getBills drops any earlier
 * request, runs nioxApi.getBills on an IO thread and appends the results on the main thread.
 * Tapping a row opens NXPaymentRecordDetailActivity with that row's BillDto.
 */
package com.neusoft.dxhospital.patient.main.user.paymentrecord;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.ui.widget.NXRecyclerView;
import com.neusoft.dxhospital.patient.ui.widget.NXSwipeRefreshLayout;
import com.neusoft.dxhospital.patient.ui.widget.OnWheelViewClickListener;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.BillDto;
import com.telralor.api1.tf.resp.GetBillsResp;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 缴费记录页面
 */
public class NXPaymentRecordsActivity extends NXBaseActivity implements
		OnWheelViewClickListener {

	private static final String TAG = NXPaymentRecordsActivity.class
			.getSimpleName();

    /**
     * TYPE_PAYMENT is the default for the "payType" extra; since 0 matches none of the status
     * codes in init, it selects label index 6.
     */
    public static final int TYPE_PAYMENT 	= 0;
    public static final int TYPE_REBATE 	= 1;

	@ViewInject(R.id.tv_title)
	private TextView tvTitle = null; // 显示标题

	@ViewInject(R.id.ll_previous)
	private LinearLayout llPrevious = null; // 返回键

	@ViewInject(R.id.ll_time_range)
	private LinearLayout llTimeRange = null; // 选择缴费时间范围按钮

	@ViewInject(R.id.tv_time_range)
	private TextView tvTimeRange = null; // 显示缴费时间范围

	@ViewInject(R.id.ll_pay_type)
	private LinearLayout llPayType = null; // 选择缴费状态按钮

	@ViewInject(R.id.tv_pay_type)
	private TextView tvPayType = null; // 显示缴费状态

	@ViewInject(R.id.no_date_layout)
	private RelativeLayout noDateLayout = null; // 显示无数据的提示布局

	@ViewInject(R.id.payment_refresh)
	private NXSwipeRefreshLayout paymentRefresh = null;

	@ViewInject(R.id.payment_record_list)
	private NXRecyclerView mRecyclerView = null; // 显示缴费记录列表

    public final String RECORD_TYPE = "record_type";
    public final String RECORD_PAY_TYPE = "record_pay_type";
	private String[] timeTypes = null; // 时间范围类型
	private String[] payTypes = null; // 缴费状态
	private SimpleDateFormat timeRangeFormat = null;

	/**
	 * Both dates are either empty or formatted with server_date_format_8; they are sent to the
	 * server as they stand, so an empty fromDate means no lower bound is chosen.
	 */
	private String fromDate = null;
	private String toDate = null;

	private Context mContext = null;
	/**
	 * The same list object is passed to the adapter and indexed by the item click handler, so it
	 * is cleared and refilled in place, never replaced.
	 */
	private List<BillDto> mBillDtos = new ArrayList<>();
	private NXPaymentRecordAdapter mNXPaymentRecordAdapter = null;
	/**
	 * Holds the status code sent to the server: 10, 20, 30, 40, 60, 80, or 0 for the last option.
	 */
	private int payType;
	/**
	 * Keeps the latest request so getBills can unsubscribe it before starting a new one.
	 */
	private Subscription billsSubscription = null;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_payment_records);
		ViewUtils.inject(this);
		mContext = this;
		init();

		// The first load passes false, so the waiting dialog is shown instead of the refresh
		// spinner.
		getBills(false);
		
	}

	private void init() {
		payTypes = getResources().getStringArray(R.array.payment_type);
		timeTypes = getResources()
				.getStringArray(R.array.payrecords_within_time);

		timeRangeFormat =
				new SimpleDateFormat(getString(R.string.server_date_format_8), Locale.getDefault());
		// Index 4 is the label whose timeRangeListener branch leaves fromDate empty, matching the
		// empty dates set below.
		tvTimeRange.setText(timeTypes[4]);
		payType = getIntent().getIntExtra("payType", TYPE_PAYMENT);
		// 缴费状态码对应的选项位置
		int statId;
		// Inverse of payStatusListener's mapping; for example an extra of 40 gives statId 3, so
		// payTypes[3] is shown, and any unknown code falls to index 6.
		if (payType == 10){
			statId = 0;
		} else if (payType == 20){
			statId = 1;
		} else if (payType == 30){
			statId = 2;
		} else if (payType == 40) {
			statId = 3;
		}else if (payType == 60){
			statId = 4;
		}else if (payType == 80){
			statId = 5;
		}else {
			statId = 6;
		}
		tvPayType.setText(payTypes[statId]);

		fromDate = "";
		toDate = "";

		tvTitle.setText(getResources().getString(R.string.my_payment_records));

		initClick(llPrevious, new Action1<Void>() {

			@Override
			public void call(Void aVoid) {
				finish();
			}
		});

		initClick(llTimeRange, new Action1<Void>() {

			@Override
			public void call(Void aVoid) {
				showWheelView(timeTypes, timeRangeListener,
						NXPaymentRecordsActivity.this); // 选择缴费时间范围
			}
		});

		initClick(llPayType, new Action1<Void>() {

			@Override
			public void call(Void aVoid) {
				showWheelView(payTypes, payStatusListener,
						NXPaymentRecordsActivity.this); // 选择缴费状态
			}
		});

		// A pull-to-refresh passes true, so no waiting dialog appears; onCompleted or onError
		// stops the spinner.
		paymentRefresh.setOnRefreshListener(new NXSwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onStart() {
				clearList();
				getBills(true);
			}
		});
	}

	private void clearList(){
		if(null != mBillDtos && mBillDtos.size() > 0){
			mBillDtos.clear();
		}
		if(null != mNXPaymentRecordAdapter){
			mNXPaymentRecordAdapter.clearList();
			mNXPaymentRecordAdapter.notifyDataSetChanged();
		}
	}
	private void setData() {
		// The adapter is built only on the first non-empty result; later calls only notify it,
		// because mBillDtos was already changed in place.
		if (mNXPaymentRecordAdapter == null) {
			mNXPaymentRecordAdapter = new NXPaymentRecordAdapter(
					NXPaymentRecordsActivity.this, mBillDtos);
			mNXPaymentRecordAdapter
					.setOnRecyclerViewItemClickListener(new NXPaymentRecordAdapter.OnRecyclerViewItemClickListener() {
						@Override
						public void onItemClicked(NXPaymentRecordAdapter adapter, int position) {
							Intent intent = new Intent(NXPaymentRecordsActivity.this, NXPaymentRecordDetailActivity.class);
							// The cast only succeeds at runtime if BillDto implements
							// Serializable.
							intent.putExtra("item", (Serializable) mBillDtos.get(position));
							startActivity(intent);
						}
					});
			mRecyclerView.setHasFixedSize(true);
			mRecyclerView.setAdapter(mNXPaymentRecordAdapter);
			mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
			mRecyclerView.setItemAnimator(new DefaultItemAnimator());
		} else {
			mNXPaymentRecordAdapter.notifyDataSetChanged();
		}
	}

    /**
	 * @desc 缴费时间范围的监听
	 */
	private OnWheelViewClickListener timeRangeListener = new OnWheelViewClickListener() {

		@Override
		public void onWheelClickListener(Dialog dialog, int position) {
			dialog.dismiss();

			tvTimeRange.setText(timeTypes[position]);

			Calendar calendar = Calendar.getInstance();
			// Every pick sets toDate to today. For example, position 1 sets fromDate to the same
			// day one month earlier, both in the server format.
			toDate = timeRangeFormat.format(calendar.getTime());
			if (position == 0) {
				calendar.add(Calendar.DATE, -7);
				fromDate = timeRangeFormat.format(calendar.getTime());
			} else if (1 == position) {
				calendar.add(Calendar.MONTH, -1);
				fromDate = timeRangeFormat.format(calendar.getTime());
			} else if (2 == position) {
				calendar.add(Calendar.MONTH, -6);
				fromDate = timeRangeFormat.format(calendar.getTime());
			} else if (3 == position) {
				calendar.add(Calendar.YEAR, -1);
				fromDate = timeRangeFormat.format(calendar.getTime());
			} else {
				// Position 4 and above clear fromDate, so only the upper bound of today is kept.
				fromDate = "";
			}
			// Clearing first is required because onNext appends with addAll; without it the new
			// results would pile onto the old ones.
			clearList();
			getBills(false);
		}
	};

	/**
	 * @desc 缴费状态的监听
	 */
	private OnWheelViewClickListener payStatusListener = new OnWheelViewClickListener() {

		@Override
		public void onWheelClickListener(Dialog dialog, int position) {
			dialog.dismiss();
			tvPayType.setText(payTypes[position]);
			// Maps the wheel position to the server status code; for example position 4 gives 60,
			// and position 6 or above gives 0.
			if(position == 0){
				payType = 10;
			}else if(position == 1){
				payType = 20;
			}else if(position == 2){
				payType = 30;
			}else if(position == 3){
				payType = 40;
			}else if(position == 4){
				payType = 60;
			} else if(position == 5){
				payType = 80;
			} else{
				payType = 0;
			}
			clearList();
			getBills(false);
		}

	};

	private void getBills(final boolean isRefesh) {

		if (!isRefesh) {
			showWaitingDialog();
		}
		Observable<GetBillsResp> observable = Observable
				.create(new Observable.OnSubscribe<GetBillsResp>() {

					@Override
					public void call(Subscriber<? super GetBillsResp> subscriber) {
						// The first argument is always -1L, and the hospital id is parsed from a
						// string on each call.
						GetBillsResp mGetBillsResp = nioxApi.getBills(
								-1L,
								Integer.parseInt(NioxApplication.HOSPITAL_ID),
								fromDate, toDate,payType);
						// A null response completes with no onNext, so the list and the no-data
						// layout keep their current state.
						if (mGetBillsResp != null
								&& !subscriber.isUnsubscribed()) {
							subscriber.onNext(mGetBillsResp);
							subscriber.onCompleted();
						} else {
							if (!subscriber.isUnsubscribed()) {
								subscriber.onCompleted();
							}
						}
					}
				});

		// Dropping the older subscription keeps a slower earlier response from appending into the
		// list that was just cleared.
		if (billsSubscription != null) {
			billsSubscription.unsubscribe();
		}
		billsSubscription = observable
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<GetBillsResp>() {
					@Override
					public void onCompleted() {
						if (!isRefesh) {
							hideWaitingDialog();
						}
						// On success this is the path that ends the refresh spinner, including
						// when onNext showed the empty state.
						paymentRefresh.setRefreshing(false);
					}

					@Override
					public void onError(Throwable e) {
						if (!isRefesh) {
							hideWaitingDialog();
						}
						// The error path stops the refresh spinner; onCompleted stops it
						// otherwise.
						paymentRefresh.setRefreshing(false);
					}

					@Override
					public void onNext(GetBillsResp mGetBillsResp) {
						try {
							// The dialog is hidden on every result, even for a refresh that never
							// showed it.
							hideWaitingDialog();
							RespHeader header = mGetBillsResp.getHeader();
							// A header status of 0 means the call succeeded; a missing header or
							// any other status shows the no-data layout.
							if (header != null && header.getStatus() == 0) {
								if (mGetBillsResp.getBillsDtos() != null
										&& mGetBillsResp.getBillsDtos().size() > 0) {
									noDateLayout.setVisibility(View.GONE);
									mRecyclerView.setVisibility(View.VISIBLE);
									paymentRefresh.setRefreshing(false);

									// Appends to the list shared with the adapter, then setData
									// either builds the adapter or refreshes it.
									mBillDtos.addAll(mGetBillsResp.getBillsDtos());
									setData();
								} else {
									noDateLayout.setVisibility(View.VISIBLE);
									mRecyclerView.setVisibility(View.GONE);
								}
							} else {
								noDateLayout.setVisibility(View.VISIBLE);
								mRecyclerView.setVisibility(View.GONE);
							}
						} catch (Exception e) {
						}
					}
				});
	}

	@Override
	public void onWheelClickListener(Dialog dialog, int position) {
		dialog.dismiss();
	}
}
