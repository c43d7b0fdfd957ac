/*
 * Shows the user's exam orders as a paged list, fetched from `nioxApi.getMedInfos` ten rows at a
 * time. Both `onResume` and pull-to-refresh call `clearList` and then `getData`, so the list
 * restarts from page 1. `onBottom` asks for the next page while fewer rows are held than the
 * server's total. `mExamList` is the same list instance the adapter reads, so rows appended here
 * appear after `notifyDataSetChanged`. Tapping a row opens the detail screen with that order's
 * ids.
 */
package com.neusoft.dxhospital.patient.main.hospital.examination.myExamOrder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.ui.widget.NXRecyclerView;
import com.neusoft.dxhospital.patient.ui.widget.NXSwipeRefreshLayout;
import com.telralor.api1.tf.base.Page;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.GetMedInfosResp;
import com.telralor.api1.tf.resp.MedInfoDto;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 我的体检订单
 *
 */
public class NXMyExamOrderListActivity extends NXBaseActivity implements View.OnClickListener, NXRecyclerView.OnBottomListener {
	@ViewInject(R.id.layout_previous)
	private LinearLayout layout_previous;
    @ViewInject(R.id.tv_no_data_message)
    private TextView noDate;
    @ViewInject(R.id.no_date_layout)
    private RelativeLayout noDateLayout;
	@ViewInject(R.id.my_exam_list)
	private NXRecyclerView examRecycleView;
	@ViewInject(R.id.my_exam_refresh)
	private NXSwipeRefreshLayout examRefresh;
	private NXMyExamOrderListAdapter myExamOrderListAdapter;

	//网络数据列表
	private List<MedInfoDto> mExamList = new ArrayList<MedInfoDto>();
	/**
	 * Rows requested per page; the server reports its own page number and total in each response.
	 */
	private static final int PAGE_SIZE = 10;
	private static final int DETAIL_REQUEST_CODE = 1001;
	/**
	 * Overwritten from the response page whenever a page brings rows, so the next `onBottom`
	 * increments the server's page number.
	 */
	private int pageNo = 1;
	/**
	 * Starts at 1 so that an empty list passes the `size < total` test in `onBottom`; the first
	 * response replaces it with the real count.
	 */
	private long total = 1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_nxmy_exam_order);
		ViewUtils.inject(this);
		initView();
	}

	private void initView() {
		myExamOrderListAdapter = new NXMyExamOrderListAdapter(this, mExamList);
		examRecycleView.setLayoutManager(new LinearLayoutManager(this));
		examRecycleView.setAdapter(myExamOrderListAdapter);
		myExamOrderListAdapter.setOnRecyclerViewItemClickListener(new NXMyExamOrderListAdapter.OnRecyclerViewItemClickListener() {
			@Override
			public void onItemClicked(NXMyExamOrderListAdapter adapter, int position) {
				// `getAdapterPosition` can be -1 for a holder being removed, and a refresh may
				// have emptied the list, so out-of-range taps are ignored.
				if (position < 0 || position >= mExamList.size()) {
					return;
				}
				MedInfoDto medInfoDto = mExamList.get(position);
				Intent intentDetail = new Intent(NXMyExamOrderListActivity.this, NXMyExamDetailActivity.class);
				intentDetail.putExtra("physicalId", medInfoDto.getPhysicalDto().getPhysicalId());
				intentDetail.putExtra("orderId", medInfoDto.getOrderId());
				intentDetail.putExtra("gender", medInfoDto.getGender());
				// No result is read back; the list reloads anyway because `onResume` runs when
				// this screen returns to the front.
				startActivityForResult(intentDetail, DETAIL_REQUEST_CODE);
			}
		});
        noDate.setText(R.string.physical_exam_no_data_txt);
		//设置底部加载更多监听
		examRecycleView.setOnBottomListener(this);
		examRefresh.setOnRefreshListener(new NXSwipeRefreshLayout.OnRefreshListener() {
			@Override
			public void onStart() {
				// Clearing first makes page 1 replace the rows instead of being appended after
				// them.
				clearList();
				getData();
			}
		});
	}

	//分页请求体检订单数据
	private void getData(){
		final Page page = new Page();
		page.setPageNo(pageNo);
		page.setPageSize(PAGE_SIZE);
		// Hidden again in `onNext`, `onCompleted` and `onError`, so every path that ends the
		// request closes it.
		showWaitingDialog();
		// The call runs on a new thread and results are handled on the main thread; a failed call
		// or a nonzero status emits nothing and only completes, which hides the waiting dialog,
		// stops the refresh spinner and shows the no-data layout when no rows are held.
		Observable.create(new Observable.OnSubscribe<GetMedInfosResp>() {
			@Override
			public void call(Subscriber<? super GetMedInfosResp> subscriber) {
				try {
					// `Integer.parseInt` throws if the hospital id is not numeric; the catch below
					// absorbs that, and the stream just completes with no rows.
					GetMedInfosResp resp = nioxApi.getMedInfos(page,-1, -1,
							Integer.parseInt(NioxApplication.HOSPITAL_ID), 4,null,null);  //-1 选择器，不做为查询条件，都是用户的就传-1
					if (resp != null && resp.getHeader() != null && resp.getHeader().getStatus() == 0
							&& !subscriber.isUnsubscribed()) {
						subscriber.onNext(resp);
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				// Completion is sent whether or not a response was emitted, so the spinner and
				// dialog are cleared even after an exception.
				if (!subscriber.isUnsubscribed()) {
					subscriber.onCompleted();
				}
			}
		}).subscribeOn(Schedulers.newThread())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Subscriber<GetMedInfosResp>() {
					@Override
					public void onCompleted() {
						hideWaitingDialog();
						examRefresh.setRefreshing(false);
						if (mExamList.isEmpty()) {
							examRecycleView.setVisibility(View.GONE);
							noDateLayout.setVisibility(View.VISIBLE);
						}
					}
					@Override
					public void onError(Throwable e) {
						// The list and no-data visibility is left as it was, so rows from earlier
						// pages stay shown.
						hideWaitingDialog();
						examRefresh.setRefreshing(false);
					}

					@Override
					public void onNext(GetMedInfosResp resp) {
						hideWaitingDialog();
						GetMedInfosResp myExamResp = resp;
						if (resp != null) {
							RespHeader header = resp.getHeader();
							if (header != null) {
								int status = header.getStatus();
								// Only status 0 is handled; `create` already emits nothing else,
								// so other statuses never reach here.
								switch (status) {
									case 0:
										List<MedInfoDto> recordList = myExamResp.getMedInfos();
										if(recordList != null && recordList.size() !=0) {
											// Page fields are read only when rows arrived; an
											// empty page leaves `pageNo` at the value `onBottom`
											// advanced it to.
											pageNo = myExamResp.getPage().getPageNo();
											total = myExamResp.getPage().getTotal();
											if (mExamList != null) {
												mExamList.addAll(recordList);
											}
										}
										examRefresh.setRefreshing(false);
										myExamOrderListAdapter.notifyDataSetChanged();
										// The no-data layout is shown only when no rows are held,
										// so an empty load-more page keeps earlier rows visible.
										if (mExamList.isEmpty()) {
											//当没有数据时，即使下拉刷新展示暂无数据图片
											examRecycleView.setVisibility(View.GONE);
											noDateLayout.setVisibility(View.VISIBLE);
										} else {
											examRecycleView.setVisibility(View.VISIBLE);
											noDateLayout.setVisibility(View.GONE);
										}
										break;
								}
							}
						}
					}
				});
	}

	/**
	 *重置分页并清空列表
	 */
	private void clearList() {
		// Resets the paging state that `onBottom` relies on; example: after pages 1 to 3 with
		// total 25, this returns to page 1 and total 1.
		pageNo = 1;
		total = 1;
		if(mExamList!= null && mExamList.size()>0){
			mExamList.clear();
		}
		// The adapter wraps the same list, so its clear is a second clear of `mExamList`; the
		// notify removes the old rows from view before the reload.
		if(myExamOrderListAdapter!=null){
			myExamOrderListAdapter.clearList();
			myExamOrderListAdapter.notifyDataSetChanged();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		switch (requestCode){
			case DETAIL_REQUEST_CODE:
				break;
		}
	}

	/**
	 * `ViewUtils.inject` in `onCreate` binds this annotation to the back layout, so no listener is
	 * set by hand.
	 */
	@OnClick(R.id.layout_previous)
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.layout_previous:
			onBackPressed();
			break;
		}
	}
	//底部加载更多
	@Override
	public void onBottom() {
		// Example: total 23 with 20 rows held gives 20 < 23, so page 3 is requested; with 23 held,
		// nothing is fetched.
		if (mExamList.size() < total) {
			pageNo++;
			getData();
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart(getString(R.string.nx_my_exam_list_activity));
		// Reloads from page 1 each time the screen becomes visible, including on first launch
		// right after `onCreate`.
		clearList();
		getData();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd(getString(R.string.nx_my_exam_list_activity));
	}
}
