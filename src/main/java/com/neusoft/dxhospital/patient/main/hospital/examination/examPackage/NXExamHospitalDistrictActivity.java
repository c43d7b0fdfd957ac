/*
 * Shows one physical-exam institute and the exam packages it offers. onCreate inflates the layout,
 * injects the annotated views and calls initView, which reads the institute passed under the "dto"
 * extra, fills a header view from it, attaches that header and an adapter to the list, and then
 * starts a background fetch whose successful result replaces the adapter. In the header, the phone
 * icon opens an action sheet and then a confirm dialog that opens the dialer, the address row
 * opens the map screen, and the arrow icon expands or collapses the notice text. Tapping a package
 * row sends it, with the institute attached, to the package detail screen.
 */
package com.neusoft.dxhospital.patient.main.hospital.examination.examPackage;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.hospital.hospintroduce.NXHospMapActivity;
import com.neusoft.dxhospital.patient.ui.widget.ActionSheet;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.GetPhysicalPackagesResp;
import com.telralor.api1.tf.resp.PhysicalInstituteDto;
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
 * 体检院区信息
 */
public class NXExamHospitalDistrictActivity extends NXBaseActivity implements
		View.OnClickListener, AdapterView.OnItemClickListener,
		ActionSheet.MenuItemClickListener {
	private static final String TAG = "NXExamHospitalDistrictActivity";
	@ViewInject(R.id.tv_title)
	private TextView tvTitle;
	@ViewInject(R.id.list_exam_set)
	private ListView listExamSet;
	private TextView tvExamArea;
	private TextView tvExamAreaAddress;
	private TextView tvAreaService;
	private ImageView imgShowMore;

	private static LogUtils logUtil = LogUtils.getLog();
	private NXExamSetAdapter mNXExamSetAdapter;
	private Context mContext;
	private PhysicalInstituteDto mPhysicalInstituteDto;
	/**
	 * Starts empty, so before the response arrives the list shows only the header; onNext replaces
	 * it with the server list, and onItemClick indexes into whatever list is current.
	 */
	private List<PhysicalPackageDto> packList = new ArrayList<PhysicalPackageDto>();
	/**
	 * True while the notice text is expanded; false means it is capped at three lines and shows
	 * the open icon.
	 */
	private boolean isShowMore;
	private String[] phoneList;// 电话号码
	/**
	 * Longitude and latitude are kept as strings because they travel to the map screen as string
	 * extras; they stay null when no institute was passed, which disables the address tap.
	 */
	private String longitude;
	private String latitude;
	private String phone;
	private String address;
	private String instituteName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_exam_hospital_district);
		ViewUtils.inject(this);
		mContext = this;
		initView();
	}

	@OnClick(R.id.layout_previous)
	public void onClickView(View view)
	{
		finish();
	}
	/**
	 * 初始化view控件
	 */
	private void initView() {
		mPhysicalInstituteDto = (PhysicalInstituteDto) getIntent().getSerializableExtra("dto");

		isShowMore = false;
		// Inflated with a null parent because ListView.addHeaderView supplies the layout
		// parameters.
		View headView = LayoutInflater.from(mContext).inflate(
				R.layout.exam_area_home_header, null, false);
		initHeadView(headView);
		// The header is added before setAdapter because older Android versions reject headers
		// added after an adapter is set; it takes list position 0, so package rows start at
		// position 1.
		listExamSet.addHeaderView(headView);
		mNXExamSetAdapter = new NXExamSetAdapter(mContext, packList);
		listExamSet.setAdapter(mNXExamSetAdapter);
		listExamSet.setOnItemClickListener(this);

		// Called last, so the adapter already exists when the response replaces it.
		callGetPhysicalPackagesApi();
	}

	private void initHeadView(View view) {
		ImageView imgTele = (ImageView) view.findViewById(R.id.img_telephone);

		imgTele.setOnClickListener(this);
		((LinearLayout)view.findViewById(R.id.lly_area_address)).setOnClickListener(this);
		tvExamArea = (TextView) view.findViewById(R.id.tv_exam_area);
		tvExamAreaAddress = (TextView) view
				.findViewById(R.id.tv_exam_area_address);
		imgShowMore = (ImageView) view.findViewById(R.id.img_show_more);
		imgShowMore.setOnClickListener(this);
		tvAreaService = (TextView) view.findViewById(R.id.tv_area_service);

		// Each text field is cleared when its value is empty, so no default layout text shows;
		// without an institute, all header fields keep their layout defaults.
		if (mPhysicalInstituteDto != null) {
			if (!TextUtils.isEmpty(mPhysicalInstituteDto.getInstituteName())) {
				instituteName = mPhysicalInstituteDto.getInstituteName();
				tvExamArea.setText(instituteName);
				tvTitle.setText(instituteName);
			} else {
				tvExamArea.setText("");
			}
			if(!TextUtils.isEmpty(mPhysicalInstituteDto.getAddress()))
			{
				address= mPhysicalInstituteDto.getAddress();
				tvExamAreaAddress.setText(address);
			}
			else
			{
				tvExamAreaAddress.setText("");
			}
			if (!TextUtils.isEmpty(mPhysicalInstituteDto.getNotice())) {
				tvAreaService.setText(mPhysicalInstituteDto.getNotice());
				// The line count is only known after layout, so this listener waits for the first
				// global layout and removes itself so it runs once; for example, a five-line
				// notice is cut to three lines and shows the arrow, while a two-line notice shows
				// no arrow.
				ViewTreeObserver observer = tvAreaService.getViewTreeObserver();
				observer.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
					@Override
					public void onGlobalLayout() {
						ViewTreeObserver obs = tvAreaService.getViewTreeObserver();
						obs.removeGlobalOnLayoutListener(this);
						if (tvAreaService.getLineCount() > 3) {
							tvAreaService.setMaxLines(3);
							imgShowMore.setVisibility(View.VISIBLE);
						} else {
							tvAreaService.setMaxLines(3);
							imgShowMore.setVisibility(View.GONE);
						}
					}
				});
			} else {
				tvAreaService.setText("");
			}
			// Phone is stored only when non-empty; otherwise it stays null and the action sheet
			// receives null as its item.
			if (!TextUtils.isEmpty(mPhysicalInstituteDto.getTelephone())) {
				phone = mPhysicalInstituteDto.getTelephone();
			}
			// Concatenating with "" turns each coordinate into its string form for the map extras.
			longitude = mPhysicalInstituteDto.getLongitude() + "";
			latitude = mPhysicalInstituteDto.getLatitude() + "";
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.img_telephone:
			showActionSheet(phone);
			break;
		case R.id.img_show_more:
			// Each tap flips the state: collapsing sets three lines and the open icon, and
			// expanding allows up to 100 lines and shows the closed icon.
			if (isShowMore) {
				isShowMore = false;

				imgShowMore.setImageResource(R.drawable.exam_open);
				tvAreaService.setMaxLines(3);
			} else {
				isShowMore = true;

				imgShowMore.setImageResource(R.drawable.exam_closed);
				tvAreaService.setMaxLines(100);
			}
			break;
		case R.id.lly_area_address:
			// The map opens only when both coordinate strings are non-empty; otherwise the tap
			// does nothing.
			if (!TextUtils.isEmpty(longitude)
					&& !TextUtils.isEmpty(latitude)) {
				Intent intent = new Intent(NXExamHospitalDistrictActivity.this,
						NXHospMapActivity.class);
                 //医院名称
                intent.putExtra("hospName", instituteName);
                intent.putExtra("isFromExam", "exam");
                // 地址
                intent.putExtra("address", address);
                intent.putExtra("longitude", longitude);
                intent.putExtra("latitude", latitude);
				startActivity(intent);
			}
			break;
		default:
			break;

		}
	}

	private void showActionSheet(String phone) {
		// The ActionSheet style is applied to the activity before the sheet is built so the sheet
		// picks up its attributes.
		setTheme(R.style.ActionSheet);
		ActionSheet menuView = new ActionSheet(this);
		menuView.setCancelButtonTitle(getString(R.string.cancle));
        // The sheet holds a single item, the phone number; tapping it calls
        // onItemClick(ActionSheet, int).
        menuView.addItems(phone);
		menuView.setItemClickListener(this);
		menuView.setCancelableOnTouchMenuOutside(true);
		menuView.showMenu();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Page start here and page end in onPause bracket the time spent on this screen for the
		// analytics agent, under the same string resource name.
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart(mContext.getString(R.string.nx_exam_hospital_district_activity));
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd(mContext.getString(R.string.nx_exam_hospital_district_activity));
	}
	/**
	 * 获取体检套餐接口
	 */
	private void callGetPhysicalPackagesApi() {
		// The waiting dialog is hidden in both onCompleted and onError, so it closes whether or
		// not the request succeeds.
		showWaitingDialog();
		// The request runs on the io scheduler and its result is delivered on the main thread, so
		// onNext can touch the list view.
		Observable.create(new Observable.OnSubscribe<GetPhysicalPackagesResp>() {

			public void call(Subscriber<? super GetPhysicalPackagesResp> subscriber) {
				// If the subscriber has already unsubscribed, no request is made. Any exception
				// from the API call goes to onError, which only hides the dialog and leaves the
				// list unchanged.
				if (!subscriber.isUnsubscribed()) {
					try {
						Object obj = getPhysicalPackagesResp();
						// A null response is passed on as null, and onNext ignores it.
						GetPhysicalPackagesResp getPhysicalPackagesResp = obj != null ? (GetPhysicalPackagesResp) obj : null;
						subscriber.onNext(getPhysicalPackagesResp);
						subscriber.onCompleted();
					}catch (Exception e) {
						subscriber.onError(e);
					}

				}
			}
		}).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.<GetPhysicalPackagesResp>bindToLifecycle()).subscribe(new Subscriber<GetPhysicalPackagesResp>() {
			public void onCompleted() {
				hideWaitingDialog();
			}

			public void onError(Throwable e) {
				hideWaitingDialog();
			}

			public void onNext(GetPhysicalPackagesResp resp) {
				if (resp != null) {
					RespHeader header = resp.getHeader();
					// Only a header status of 0 updates the list; any other status or a missing
					// header leaves it as it was.
					if (header != null && header.getStatus() == 0) {
						// The adapter set in initView shows the header; the response's list gets a
						// new adapter.
						packList = resp.getPhysicalPackages();
						mNXExamSetAdapter = new NXExamSetAdapter(mContext, packList);
						listExamSet.setAdapter(mNXExamSetAdapter);
					}
				}
			}
		});
	}
	/**
	 * 获取体检套餐接口
	 */
	private GetPhysicalPackagesResp getPhysicalPackagesResp() {
		String instituteCode = mPhysicalInstituteDto.getInstituteCode();
		// HOSPITAL_ID is parsed here, on the io thread, so a NumberFormatException reaches
		// onError.
		int hospId = Integer.parseInt(NioxApplication.HOSPITAL_ID);
		int packCategory = 0;
		int topN = 0;
		return nioxApi.getPhysicalPackages(hospId, instituteCode,
				packCategory, topN);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Position 0 is the header, so package index is position minus one; for example, tapping
		// position 3 opens packList.get(2).
		if(position > 0)
		{
			PhysicalPackageDto mPhysicalPackageDto = packList.get(position-1);
			// The institute is stored inside the package so the detail screen receives both
			// through one "dto" extra.
			mPhysicalPackageDto.setPhysicalInstituteDto(mPhysicalInstituteDto);
			Intent detailIntent = new Intent(mContext, NXExamSetDetailActivity.class);
			detailIntent.putExtra("dto", mPhysicalPackageDto);
			startActivity(detailIntent);
		}
	}

	@Override
	public void onItemClick(ActionSheet actionSheet, int itemPosition) {
		// itemPosition is not read because the sheet has only one item, the stored phone number.
		final String pString;

		pString = phone;
		if (!TextUtils.isEmpty(pString)) {
			if (!TextUtils.isEmpty(pString)) {
				AlertDialog.Builder builder = new AlertDialog.Builder(
						NXExamHospitalDistrictActivity.this);
				builder.setNegativeButton(getString(R.string.cancel),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								dialog.dismiss();
							}
						}).setPositiveButton(getString(R.string.certify),
						new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog,
									int which) {
								// ACTION_DIAL opens the dialer with the number filled in and does
								// not place the call, so no call permission is needed.
								Intent phoneIntent = new Intent(
										"android.intent.action.DIAL", Uri
												.parse("tel:" + pString));
								startActivity(phoneIntent);
							}
						}).setTitle(getString(R.string.custom_tel_tip))
						.setMessage(pString).show();
			}
		}
	}

}
