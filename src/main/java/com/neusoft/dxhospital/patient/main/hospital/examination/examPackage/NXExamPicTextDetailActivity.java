/*
 * Shows the items inside one exam package. onCreate injects views, then initView reads the package
 * from the "dto" extra, sets the title, package name and price, and adds a header row to the item
 * list. After that, a background request fetches the package's items by its id and shows them
 * through NXExamProjectAdapter. The pay button forwards the same package to the exam-time
 * selection screen.
 */
package com.neusoft.dxhospital.patient.main.hospital.examination.examPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.GetPhysicalPackageDetailResp;
import com.telralor.api1.tf.resp.PhysicalPackageDetailDto;
import com.telralor.api1.tf.resp.PhysicalPackageDto;
import com.telralor.logic.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 体检套餐内容图文详情
 */
public class NXExamPicTextDetailActivity extends NXBaseActivity {
	private static final String TAG = "NXExamPicTextDetailActivity";
	@ViewInject(R.id.tv_title)
	private TextView tvTitle;
	@ViewInject(R.id.tv_exam_project)
	private TextView tvExamProject;
	@ViewInject(R.id.tv_exam_price)
	private TextView tvExamPrice;
	@ViewInject(R.id.list_project)
	private ListView listProject;
	private static LogUtils logUtil = LogUtils.getLog();
	private NXExamProjectAdapter mNXExamProjectAdapter;
	private Context mContext;
	private PhysicalPackageDto mPhysicalPackageDto;
	/**
	 * Starts empty, and the first successful response replaces it.
	 */
	private List<PhysicalPackageDetailDto> examProjectList = new ArrayList<PhysicalPackageDetailDto>();
	/**
	 * Set from the package in initView and read on the io thread by getPhysicalPackageDetailResp,
	 * so initView must run before the fetch.
	 */
	private String packageId;// 套餐id;
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exam_pic_text_detail);
		mContext = this;
		ViewUtils.inject(this);
		initView();
		// Runs after initView so that packageId is already filled in when the background request
		// reads it.
		callGetPhysicalPackageDetailApi();
	}

	/**
	 * 初始化view控件
	 */
	private void initView() {
		View headView = LayoutInflater.from(mContext).inflate(
				R.layout.header_exam_project, null, false);
		// The header is added here, before onNext first calls setAdapter, so it shows above the
		// item rows.
		listProject.addHeaderView(headView);
		mPhysicalPackageDto = (PhysicalPackageDto) getIntent()
				.getSerializableExtra("dto");
		if (mPhysicalPackageDto != null) {
			tvTitle.setText(getString(R.string.package_detail));
			packageId = mPhysicalPackageDto.getPackageId();
			tvExamProject.setText(mPhysicalPackageDto.getPackageName());
			// The price is shown with a "¥ " prefix, for example "¥ 299".
			tvExamPrice.setText("¥ " + mPhysicalPackageDto.getPrice());
		}
	}

	
	/**
	 * Shows the waiting dialog, runs the detail request on the io scheduler and handles the result
	 * on the main thread; the dialog is hidden in both onCompleted and onError.
	 */
	private void callGetPhysicalPackageDetailApi() {
		showWaitingDialog();
		Observable.create(new Observable.OnSubscribe<GetPhysicalPackageDetailResp>() {

			public void call(Subscriber<? super GetPhysicalPackageDetailResp> subscriber) {
				// If the subscriber has already unsubscribed, no request is made; exceptions from
				// the call, including a failed hospital id parse, go to onError.
				if (!subscriber.isUnsubscribed()) {
					try {
						Object obj = getPhysicalPackageDetailResp();
						GetPhysicalPackageDetailResp getPhysicalPackageDetailResp = obj != null ? (GetPhysicalPackageDetailResp) obj : null;
						subscriber.onNext(getPhysicalPackageDetailResp);
						subscriber.onCompleted();
					}catch (Exception e) {
						subscriber.onError(e);
					}

				}
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.<GetPhysicalPackageDetailResp>bindToLifecycle()).subscribe(new Subscriber<GetPhysicalPackageDetailResp>() {
			public void onCompleted() {
				hideWaitingDialog();
			}

			public void onError(Throwable e) {
				hideWaitingDialog();
			}

			public void onNext(GetPhysicalPackageDetailResp resp) {
				if (resp != null) {
					RespHeader header = resp.getHeader();
					// Only a header status of 0 is treated as success; a null response or any
					// other status leaves the list as it is.
					if (header != null && header.getStatus() == 0) {
						examProjectList = resp.getPhysicalPackageDetails();
						// On the first success, the adapter is created with the returned list and
						// attached to the list view.
						if (mNXExamProjectAdapter == null) {
							mNXExamProjectAdapter = new NXExamProjectAdapter(
									mContext, examProjectList);
							listProject.setAdapter(mNXExamProjectAdapter);
						} else {
							mNXExamProjectAdapter.notifyDataSetChanged();
						}
					}
				}
			}
		});
	}

	/**
	 * 获取套餐内项目列表接口
	 */
	private GetPhysicalPackageDetailResp getPhysicalPackageDetailResp() {
		int hospId = Integer.parseInt(NioxApplication.HOSPITAL_ID);
		return nioxApi.getPhysicalPackageDetail(hospId, packageId);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart(mContext.getString(R.string.nx_exam_pic_text_activity));
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd(mContext.getString(R.string.nx_exam_pic_text_activity));
	}

	@OnClick({R.id.layout_previous, R.id.btn_pay_now})
	public void onClick(View v) {
		switch (v.getId()) {
		// The package from the intent is passed on under the same "dto" key for the time-selection
		// screen.
		case R.id.btn_pay_now:
			Intent buyIntent = new Intent(mContext,
					NXSelectExamTimeActivity.class);
			buyIntent.putExtra("dto", mPhysicalPackageDto);
			startActivity(buyIntent);
			break;
		case R.id.layout_previous:
			finish();
			break;
		default:
			break;
		}
	}
}
