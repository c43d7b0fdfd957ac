/*
 * Shows the user agreement: an HTML string resource is rendered into a TextView, the back button
 * defers to the host activity, and page visits are reported to Umeng analytics.
 */
package com.neusoft.dxhospital.patient.main.user.register;

import android.app.Fragment;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.telralor.logic.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

/**
 * 用户使用协议页面
 * */
public class NXFragmentProtocol extends Fragment {

	public static final String TAG = "NXFragmentProtocol";
	private static LogUtils logUtil = LogUtils.getLog();
	@ViewInject(R.id.tv_protocol)
	private TextView tvProtocol;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_protocol, container, false);
		ViewUtils.inject(this, view);// 注入
		init();
		logUtil.d(TAG, "in onCreateView()");
		return view;
	}

	/**
	 * 页面初始化
	 * **/
	private void init() {
		try {
			String protocol = getString(R.string.user_protocol);
			// Html.fromHtml turns the resource's markup into styled text; any failure is only
			// logged at debug level.
			tvProtocol.setText(Html.fromHtml(protocol));
		} catch (Exception e) {
			logUtil.d(TAG, "", e);
		}
	}

	@OnClick(R.id.btn_previous)
	public void onClickPrevious(View view) {
		logUtil.d(TAG, "in onClickPrevious()");
		// Delegates to the host activity's back handling rather than popping a back stack
		// directly.
		getActivity().onBackPressed();// 返回前一页面
	}

	@Override
	public void onResume() {
		super.onResume();
		// The same page name string is passed to onPageEnd in onPause so the visit start and end
		// pair up.
		MobclickAgent.onPageStart(getString(R.string.nx_fragment_protocol)); //统计页面
		logUtil.d(TAG, "in onResume()");
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getString(R.string.nx_fragment_protocol));
		logUtil.d(TAG, "in onPause()");
	}

}
