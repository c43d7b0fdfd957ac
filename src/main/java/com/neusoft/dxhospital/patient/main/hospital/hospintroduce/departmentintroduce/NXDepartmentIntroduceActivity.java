/*
 * Shows a department's name and description taken from the launching Intent's "Title" and "desc"
 * extras, and reads a numeric "deptId" extra. onCreate wires two click handlers. The back area
 * finishes the activity. The register area sends the same launching Intent on to the doctor
 * schedule screen. The views must be injected before they are used, so setContentView and
 * ViewUtils.inject run first.
 */
package com.neusoft.dxhospital.patient.main.hospital.hospintroduce.departmentintroduce;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.guide.doctormainpage.NXDoctorHomePageActivityNew;
import com.neusoft.dxhospital.patient.main.hospital.appointment.doctorSchedule.NXDoctorScheduleActivity;
import com.telralor.api1.tf.resp.FindDoctorOutput;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class NXDepartmentIntroduceActivity extends NXBaseActivity {

	private ImageView mIvDepartmentIntroduce;
	private LinearLayout mLlDepartmentIntroduce;
	private LinearLayout mLlDepartmentDoc;
	private RelativeLayout mRlDepartmentIntroduce;
	private TextView mTvDepartmentIntroduce;
	private View view;
	private boolean mDeparmentIntroduce = true;
	/**
	 * Stays -1 when the "deptId" extra is missing or empty; otherwise it is parsed from the string
	 * extra.
	 */
	private long mDeptId = -1L;
	private String docId;
	private String title = "";
	private String desc = "";

	NXDepartmentIntroduceAdapter mAdapter;
	private List<FindDoctorOutput> mFindDocOutPutList;

	Intent intent;
	@ViewInject(R.id.ll_previous)
	private LinearLayout ll_previous;
	@ViewInject(R.id.regist_lyout)
	private LinearLayout regist_lyout;
	@ViewInject(R.id.tv_dept_name)
	private TextView tvDeptName;
	@ViewInject(R.id.tv_desc)
	private TextView tv_desc;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_department_introduce);
		// Fills the @ViewInject fields from the layout just set; any use of them before this line
		// would find them null.
		ViewUtils.inject(this);
		intent = getIntent();
		// A non-numeric deptId makes Long.valueOf throw; the catch then skips the two reads below,
		// so title and desc keep their "" defaults.
		try {
			String mDeptIdTmp = intent.getStringExtra("deptId");
			if(!TextUtils.isEmpty(mDeptIdTmp)){
				mDeptId = Long.valueOf(mDeptIdTmp);
			}
			title =  intent.getStringExtra("Title");
			desc= intent.getStringExtra("desc");

		} catch (Exception e) {
			e.printStackTrace();
		}

		RxView.clicks(ll_previous)
				.throttleFirst(500L, TimeUnit.MILLISECONDS)
				.compose(this.<Void>bindToLifecycle())
				.subscribe(new Action1<Void>() {
					@Override
					public void call(Void aVoid) {
						finish();
					}
				});

		RxView.clicks(regist_lyout)
				.throttleFirst(500L, TimeUnit.MILLISECONDS)
				.compose(this.<Void>bindToLifecycle())
				.subscribe(new Action1<Void>() {
					@Override
					public void call(Void aVoid) {
						// Reuses the launching Intent, so every extra it carried (deptId, Title,
						// desc and any others) reaches the schedule screen; only its target class
						// is changed.
						intent.setClass(NXDepartmentIntroduceActivity.this, NXDoctorScheduleActivity.class);
						startActivity(intent);
					}
				});
		tvDeptName.setText(title);
		tv_desc.setText(desc);
	}


	private void callGetDeptDocsApi() {
		showWaitingDialog();
	}

	/**
	 * The local Intent shadows the field, so the launching Intent is left untouched; the docId
	 * field is sent as the "docId" extra.
	 */
	private void toDoctorHomePage() {
		Intent intent = new Intent(this,
				NXDoctorHomePageActivityNew.class);
		intent.putExtra("docId", docId);
		startActivity(intent);
	}
}
