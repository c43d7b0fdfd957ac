/*
 * Shows the hospital main page layout, reads the hospital id and name from the launching intent,
 * and reports pause and resume to Umeng analytics.
 */
package com.neusoft.dxhospital.patient.main.hospital;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.umeng.analytics.MobclickAgent;

public class NXHospitalActivity extends NXBaseActivity {
	// 医院id
	private String hospId = "";
	private String hospName = "";

	private FragmentManager fragmentManager;
	private FragmentTransaction transaction;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hosp_mainpage);
		// Any exception from setup is swallowed, so the layout still shows.
		try {
			initPage();
		} catch (Exception e) {
		}
	}

	public void initPage() {

		Intent intent = getIntent();
		if (intent != null) {
			// getStringExtra returns null for a missing extra, which replaces the empty-string
			// defaults.
			hospId = intent.getStringExtra("hospId");
			hospName = intent.getStringExtra("hospName");
		}
		fragmentManager = getSupportFragmentManager();
		// The transaction is committed with no operations added to it.
		transaction = fragmentManager.beginTransaction();
		transaction.commit();
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		View layoutPrevious = findViewById(R.id.layout_previous);
		// findViewById returns null when the layout has no such view, and the check avoids a crash
		// in that case.
		if (null != layoutPrevious) {
			layoutPrevious.setVisibility(View.VISIBLE);
		}
		MobclickAgent.onResume(this);
	}

}
