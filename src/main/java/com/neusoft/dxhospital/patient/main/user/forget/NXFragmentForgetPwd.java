/*
 * Second step of a password reset: the screen takes a phone number and auth code from its
 * arguments, collects a new password twice and sends it to the server. Two text watchers keep the
 * confirm button enabled only while both fields have equal lengths between 6 and 20. The click
 * handler then checks both values with ValidateUtils and for exact equality before next() runs
 * changePwd through a TaskScheduler. A status of 0 in the returned header shows a success toast
 * and closes the host activity.
 */
package com.neusoft.dxhospital.patient.main.user.forget;

import android.app.Activity;
import android.app.Fragment;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.netconfig.NetServiceImplByThrift_App;
import com.neusoft.dxhospital.patient.ui.widget.NXClearEditText;
import com.neusoft.dxhospital.patient.utils.InputMethodUtils;
import com.neusoft.dxhospital.patient.utils.ValidateUiIput;
import com.neusoft.dxhospital.patient.utils.ValidateUtils;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.ChangePwdResp;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

public class NXFragmentForgetPwd extends Fragment {

	static final String TAG = "NXFragmentForgetPwd";

	private static LogUtils logUtil = LogUtils.getLog();

	@ViewInject(R.id.et_pwd_input)
	private NXClearEditText etPwdInput;

	@ViewInject(R.id.et_com_pwd_input)
	private NXClearEditText etComPwdInput;

	@ViewInject(R.id.btn_confirmation)
	private Button btnConfirmation;

	@ViewInject(R.id.register_title)
	private TextView title;

	/**
	 * Argument keys read in init; the caller must put the phone number and auth code under these
	 * names.
	 */
	static final String KEY_PHONE_NUMBER = "key_phone_number";
	static final String KEY_AUTH_CODE = "key_auth_code";

	/**
	 * Recomputes the button state whenever the first field changes, reading the confirm field's
	 * current text; comPwdTextWatcher mirrors it so that editing either field updates the button.
	 */
	private TextWatcher pwdTextWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			// Forwards the change to the field's own onTextChanged, passing the field's full
			// current text rather than s.
			etPwdInput.onTextChanged(etPwdInput.getText().toString(), start,
					before, count);
		}

		@Override
		public void afterTextChanged(Editable s) {

			if (s != null) {
				String inputStr = s.toString();
				String comPwdInput = etComPwdInput.getText()
						.toString();

				// Only lengths are compared here; contents are compared on click. For example 8
				// and 8 characters enable the button, while 8 and 7, 5 and 5, or 21 and 21 disable
				// it.
				if (6 <= inputStr.length() && inputStr.length() <= 20
						&& 6 <= comPwdInput.length() && comPwdInput.length() <= 20
						&& comPwdInput.length() == inputStr.length()) {
					btnConfirmation.setEnabled(true);
				} else {
					btnConfirmation.setEnabled(false);
				}
			}

		}
	};

	private TextWatcher comPwdTextWatcher = new TextWatcher() {
		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
				int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
				int count) {
			etComPwdInput.onTextChanged(etComPwdInput.getText()
					.toString(), start, before, count);
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (s != null) {
				String inputStr = s.toString();
				String pwdInput = etPwdInput.getText()
						.toString();

				if (6 <= inputStr.length() && inputStr.length() <= 20
						&& 6 <= pwdInput.length() && pwdInput.length() <= 20
						&& pwdInput.length() == inputStr.length()) {
					btnConfirmation.setEnabled(true);
				} else {
					btnConfirmation.setEnabled(false);
				}
			}
		}
	};

	/**
	 * Filled in init from the fragment arguments and sent with the change request in changePwd.
	 */
	private String phoneNumber = null;
	private String authCode = null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View view = inflater.inflate(R.layout.fragment_password, container,
				false);

		// Fills the @ViewInject fields and binds the @OnClick handlers to this view; it must run
		// before init, which uses those fields.
		ViewUtils.inject(this, view);

		init();

		logUtil.d(TAG, "in onCreateView()");

		return view;
	}

	private void init() {
		try {
			title.setText(this.getResources().getString(R.string.reset_password));
			this.btnConfirmation.setEnabled(false);

			// If no arguments bundle was set, the lookup throws and the catch logs it, so the
			// watchers stay unattached and the button stays disabled.
			Bundle bundle = this.getArguments();
			phoneNumber = bundle.getString(KEY_PHONE_NUMBER);
			authCode = bundle.getString(KEY_AUTH_CODE);

			etComPwdInput.addTextChangedListener(comPwdTextWatcher);
			etPwdInput.addTextChangedListener(pwdTextWatcher);
		} catch (Exception e) {
			logUtil.e(TAG, "", e);
		}

	}

	@OnClick(R.id.layout_previous)
	public void onClickPrevious(View view) {
		logUtil.d(TAG, "in onClickPrevious()");
		// Closes the whole host activity, not just this fragment.
		this.getActivity().finish();
	}

	@OnClick(R.id.btn_confirmation)
	public void onClickConfirmation(View view) {

		try {
			hideInputMethod();

			String pwd = etPwdInput.getText()
					.toString();
			String newPwd = etComPwdInput.getText()
					.toString();
			logUtil.d(TAG, "in onClickConfirmation()");

			@SuppressWarnings("unused")
			ValidateUiIput validateUiIput = new ValidateUiIput(getActivity());

			// Disabled before validation whatever the outcome; it is enabled again only when a
			// watcher re-evaluates after the next edit.
			btnConfirmation.setEnabled(false);

			// Each field must pass checkPassword and then the two must match exactly; a failure at
			// either stage shows its own toast and nothing is sent.
			if (ValidateUtils.checkPassword(pwd)
					&& ValidateUtils.checkPassword(newPwd)) {
				if (pwd.equals(newPwd)) {
					next();
				} else {
					Toast.makeText(getActivity(), getString(R.string.new_pwd_error),
							Toast.LENGTH_SHORT).show();
				}
			} else {
				Toast.makeText(getActivity(), getString(R.string.pwd_input_error),
						Toast.LENGTH_SHORT).show();
			}
		} catch (Exception e) {
			logUtil.e(TAG, "", e);
		}
	}

	private void hideInputMethod() {
		View v = getActivity().getCurrentFocus();
		// getCurrentFocus may return null, which fails instanceof, so nothing is hidden when no
		// field has focus.
		if (v instanceof EditText) {
			logUtil.d(TAG, "in hideInputMethod(), hide IMM");
			InputMethodUtils.hide((EditText) v);
		}
	}

	private void next() {

		logUtil.d(TAG, "in next()");

		// The scheduler is given this fragment as target and the name of the public changePwd
		// method with no arguments; the string must match that method's name. Its result is handed
		// to the listener below.
		TaskScheduler scheduler = new TaskScheduler();
		scheduler.setTarget(this);
		scheduler.setFunc("changePwd");
		scheduler.setArgs(null);

		scheduler.setOnResultListener(new TaskScheduler.OnResultListener() {
			@Override
			public void onResultCreated(TaskScheduler scheduler) {
				final RespHeader resp = (RespHeader) scheduler
						.getResult();
				if (resp != null) {
					logUtil.d(TAG, "in onResultCreated(), for reqAuthCode! status = " + resp.getStatus());
					// The fragment may be detached by the time the result arrives; with no
					// activity there is nothing to show or finish.
					final Activity activity = NXFragmentForgetPwd.this.getActivity();
					if (activity == null) {
						return;
					}
					// Toast and finish are posted to the UI thread because this callback may
					// arrive on another thread.
					activity.runOnUiThread(new Runnable() {
						@Override
						public void run() {
							// Status 0 shows the success message and closes the activity; any
							// other status keeps the screen open (the server message was shown
							// by the network layer).
							switch (resp.getStatus()) {
								case 0:
									Toast.makeText(activity, R.string.pwd_change_success,
											Toast.LENGTH_SHORT).show();
									activity.finish();
									break;
								case 1700:
								case 1101:
								default:
									break;
							}
						}
					});
				}
			}
		});

		scheduler.execute();
	}

	/**
	 * Sends the phone number, an empty string, the first field's text and the auth code, plus the
	 * hospital id parsed to an int (a non-numeric id throws NumberFormatException). Returns the
	 * response header, or null when no response came back, which the result listener ignores.
	 */
	public RespHeader changePwd() {
		String newPwd = etPwdInput.getText().toString();
		ChangePwdResp resp = NetServiceImplByThrift_App
				.getInstance(this.getActivity()).changePwd(phoneNumber, "",
						newPwd, authCode, Integer.parseInt(NioxApplication.HOSPITAL_ID));

		RespHeader respHeader = null;
		if (resp == null) {
			logUtil.e(TAG, "in changePwd(), !!! resp = null !!!");
		} else {
			respHeader = resp.getHeader();
			String result = respHeader.getStatus() + ", "
					+ respHeader.getMsg();
			logUtil.d(TAG, "in changePwd(), result=" + result);
		}
		return respHeader;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Paired with onPageEnd in onPause under the same page name, so the analytics page is
		// timed from resume to pause.
		MobclickAgent.onPageStart(getString(R.string.nx_fragment_forget_pwd));
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(getString(R.string.nx_fragment_forget_pwd));
		logUtil.d(TAG, "in onPause()");
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		logUtil.d(TAG, "in onDestroyView()");
	}
}
