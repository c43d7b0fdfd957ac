/*
 * Edit screen with a title view and close and confirm actions. onResume and onPause report the
 * page to MobclickAgent under the KEY_EDIT_TITLE extra, so the start and end events share one
 * name; closing returns RESULT_CANCELED to the caller and finishes.
 */
package com.neusoft.dxhospital.patient.main.user.member;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.telralor.logic.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

public class NXHealthyCardEditActivity extends NXBaseActivity {

	public static final String KEY_EDIT_TITLE = "keyEditTitle";
	public static final String KEY_EDIT_CONTENT = "keyEditContent";

	private static final String TAG = NXHealthyCardEditActivity.class.getSimpleName();
	private static LogUtils logUtil = LogUtils.getLog();

	@ViewInject(R.id.tv_title)
	private TextView tvTitle;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_healthy_card_edit);

		// Injection must follow setContentView so the @ViewInject and @OnClick targets exist in
		// the layout.
		ViewUtils.inject(this);

		init();
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart(getIntent().getStringExtra(KEY_EDIT_TITLE));
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd(getIntent().getStringExtra(KEY_EDIT_TITLE));
	}

	/**
	 * 初始化数据
	 */
	private void init() {

	}

	@OnClick(R.id.iv_close)
	public void onClickPrevious(View view) {
		// Any exception while setting the result or finishing is logged instead of thrown.
		try {
			logUtil.d(TAG, "in onClickPrevious()");
			setResult(RESULT_CANCELED);
			finish();
		} catch (Exception e) {
			logUtil.e(TAG, "", e);
		}
	}

	@OnClick(R.id.tv_confirm)
	public void onClickConfirm(View view) {

	}
}
