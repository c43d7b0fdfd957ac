/*
 * Shows a department introduction passed in under the DEPT_INTRODUCE intent extra, beneath a fixed
 * title, using a generic content layout. It reports page start and end to Umeng analytics from
 * onResume and onPause, and closes when the back control is tapped.
 */
package com.neusoft.dxhospital.patient.main.hospital.appointment.doctorSchedule;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.umeng.analytics.MobclickAgent;

public class NXDoctorScheduleProfileActivity extends NXBaseActivity{

	/**
	 * Intent extra key. Callers put the introduction string under this name.
	 */
	public static final String DEPT_INTRODUCE = "dept_introduce";

	@ViewInject(R.id.update)
	private TextView tvDeptIntroduce;

	@ViewInject(R.id.actionbar_text1)
	private TextView actionbar_text1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_updatecontent);
		// Must follow setContentView so the annotated views exist when the fields are bound and
		// used below.
		ViewUtils.inject(this);
		Intent intent = getIntent();
		String deptIntroduce = intent.getStringExtra(DEPT_INTRODUCE);
		// A missing or empty extra leaves whatever text the layout defines.
		if(!TextUtils.isEmpty(deptIntroduce)) {
			tvDeptIntroduce.setText(deptIntroduce);
		}
		actionbar_text1.setText(R.string.nc_dept_introduce_activity);
	}

	@Override
	public void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		// Uses the same page name as onPageEnd so analytics can pair the start and end events.
		MobclickAgent.onPageStart(getString(R.string.nc_dept_introduce_activity));
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd(getString(R.string.nc_dept_introduce_activity));
	}

	@OnClick(R.id.back_update)
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.back_update:
				finish();
				break;
			default:
				break;
		}
	}
}
