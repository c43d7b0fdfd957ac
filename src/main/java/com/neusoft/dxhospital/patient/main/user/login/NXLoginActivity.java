/*
 * Login screen that signs a user in either with phone and password or with phone and a one-time
 * code sent by text or voice call. loginType, toggled by tv_change, chooses which input block is
 * visible, which text-watcher rules enable the login button, and which form of signIn is sent. The
 * code buttons start a once-a-second Timer countdown on the retry button and run reqAuthCode or
 * reqVoiceAuthCode through TaskScheduler. When the countdown ends, the voice option is unlocked.
 * Login copies the fields into userName, password and authCode, runs signIn the same way, and on
 * status 0 stores the chat token and finishes with result 2. Back finishes with RESULT_OK.
 */
package com.neusoft.dxhospital.patient.main.user.login;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.user.forget.NXForgetActivity;
import com.neusoft.dxhospital.patient.main.user.register.NXRegisterActivity;
import com.neusoft.dxhospital.patient.ui.widget.NXClearEditText;
import com.neusoft.dxhospital.patient.utils.InputMethodUtils;
import com.neusoft.dxhospital.patient.utils.ValidateUiIput;
import com.neusoft.dxhospital.patient.utils.ValidateUtils;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.ReqAuthCodeResp;
import com.telralor.api1.tf.resp.SignInResp;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Description:用户登陆
 */
@Route(path = "/main/login")
public class NXLoginActivity extends NXBaseActivity {

	private static final String TAG = "NXLoginActivity";
	/**
	 * Timer period in milliseconds, so each countdown step is one second.
	 */
	private static final int ONE_SECOND = 1000;
	/**
	 * Number of seconds in a countdown; countDown is reset to this when a countdown finishes.
	 */
	private static final int MAX_CNT = 60;
	private static LogUtils logUtil = LogUtils.getLog();
	/**
	 * Request code for the register screen; onActivityResult switches on resultCode only and never
	 * checks this value.
	 */
	private static final int REQUEST_CODE = 0; //registActivty的requestCode
	private static final int PWD_LOGINTYPE = 0;//密码登录
	private static final int CODE_LOGINTYPE = 1;//验证码登录


	@ViewInject(R.id.et_userName)
	private NXClearEditText et_userName;
	@ViewInject(R.id.et_password)
	private NXClearEditText et_password;
	@ViewInject(R.id.login_btn)
	private Button btnLogin;
	@ViewInject(R.id.et_authenticode_input)
	private NXClearEditText etAuthenticodeInput;
	@ViewInject(R.id.btn_retry)
	private Button btnRetry;
	@ViewInject(R.id.rl_retry_voice)
	private LinearLayout rlRetryVoice;

	@ViewInject(R.id.normal_action_bar_title)
	private TextView tvTitle;

	@ViewInject(R.id.btn_retry_voice)
	private TextView tvRetryVoice;

	/**
	 * Created by each code request and cancelled and cleared by countDown when the count reaches
	 * zero.
	 */
	private Timer timer;
	private Context mContext;

	/**
	 * Read on the Timer thread in countDown but decremented inside the Runnable posted to the UI
	 * thread.
	 */
	private int countDown = MAX_CNT;

	private int sendType = 0;
	private ValidateUiIput validateUiIput;
	/**
	 * Becomes true only when a countdown finishes; onClickRetryVoice does nothing while it is
	 * false.
	 */
	private boolean isVoiceShow = false;
	/**
	 * userName, password and authCode are filled by callSigninApi from the views, and signIn reads
	 * these fields rather than the views.
	 */
	private String userName;
	private String password;
	private
	@ViewInject(R.id.tv_change)
	TextView tvChange;
	private
	@ViewInject(R.id.rlyt_code_login)
	RelativeLayout rlytCodeLogin;
	private
	@ViewInject(R.id.llyt_pwd_login)
	LinearLayout llytPwdLogin;

	/**
	 * Holds PWD_LOGINTYPE or CODE_LOGINTYPE; starts as password in init.
	 */
	private int loginType;//登录类型，0:密码登录，1:验证码登录
	private String authCode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_login);
		ViewUtils.inject(this);
		init();
	}


	private void init() {
		loginType = PWD_LOGINTYPE;
		mContext = this;
		validateUiIput = new ValidateUiIput(this);
		// The saved phone number is filled in before the watchers are added at the end of init, so
		// the prefill alone does not run them. The login button stays disabled until a field is
		// edited.
		String phoneNo = NXThriftPrefUtils.getPhoneNo(getApplicationContext());
		if (!TextUtils.isEmpty(phoneNo)) {
			et_userName.setText(phoneNo);
		}
		tvTitle.setText(R.string.login_now);
		btnLogin.setEnabled(false);
		btnRetry.setEnabled(true);
		et_userName.addTextChangedListener(phoneTextWatcher);
		et_password.addTextChangedListener(pwdTextWatcher);
		etAuthenticodeInput.addTextChangedListener(auCodeTextWatcher);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
		MobclickAgent.onPageStart(getString(R.string.nx_login_activity));
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
		MobclickAgent.onPageEnd(getString(R.string.nx_login_activity));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only result code 9 is handled, and it counts as a successful login. The register screen
		// is started for a result, so a 9 from it completes login here.
		switch (resultCode) {
			case 9:
				loginSucceededAction();
				break;
		}
	}

	@OnClick({R.id.layout_previous, R.id.btn_retry, R.id.tv_change,
			R.id.login_btn, R.id.btn_retry_voice, R.id.btn_register,
			R.id.btn_forget_pwd})
	public void loginButtonOnClick(View v) {
		switch (v.getId()) {
			case R.id.layout_previous:
				// Toolbar back is treated as an abandoned login (RESULT_OK), the same as the
				// hardware back key.
				loginFailedAction();
				break;
			case R.id.btn_retry:
				onClickRetry(v);
				break;
			case R.id.tv_change:
				//密码登录、验证码登录切换
				if (loginType == PWD_LOGINTYPE) {
					//验证码登录
					loginType = CODE_LOGINTYPE;
					tvChange.setText(getResources().getString(R.string.pwd_login));
					rlytCodeLogin.setVisibility(View.VISIBLE);
					llytPwdLogin.setVisibility(View.GONE);
				} else {
					loginType = PWD_LOGINTYPE;
					//密码登录
					tvChange.setText(getResources().getString(R.string.code_login));
					rlytCodeLogin.setVisibility(View.GONE);
					llytPwdLogin.setVisibility(View.VISIBLE);
				}
				break;
			case R.id.login_btn:
				callSigninApi();
				break;
			case R.id.btn_retry_voice:
				onClickRetryVoice(v);
				break;
			case R.id.btn_register:
				toRegisterAction();
				break;
			case R.id.btn_forget_pwd:
				toForgetPwdAction();
				break;
			default:
				break;
		}
	}

	/**
	 * 重试按钮执行函数 ，重新发送验证码
	 */
	public void onClickRetry(final View view) {
		// The phone is validated before anything else, so an invalid number only shows a toast and
		// starts no countdown.
		hideInputMethod();
		String mobile = et_userName.getText().toString();
		if (!ValidateUtils.checkCellphone(mobile)) {
			logUtil.d(TAG, "ERROR !!! in onClickAgreementVerify(), invalid telephone number ");
			Toast.makeText(mContext, R.string.telephone_error_hint, Toast.LENGTH_SHORT).show();
			return;
		}
		try {
			sendType = 0;
			// Checking isEnabled makes taps ignored while a countdown runs, since the button is
			// disabled until countDown finishes.
			if (view.isEnabled()) {
				// Sending a new text code locks the voice option again until this countdown ends.
				isVoiceShow = false;
				view.setEnabled(false);
				timer = new Timer();
				// The first run is scheduled for now (new Date()), so the button shows the count
				// at once and then every second.
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						countDown(view);
					}
				}, new Date(), ONE_SECOND);

				TaskScheduler scheduler = new TaskScheduler();
				scheduler.setTarget(this);
				// The string names this activity's method that the scheduler runs, so it must
				// match reqAuthCode exactly.
				scheduler.setFunc("reqAuthCode");
				scheduler.setArgs(null);
				scheduler.setOnResultListener(new TaskScheduler.OnResultListener() {
					@Override
					public void onResultCreated(TaskScheduler scheduler) {
						// The result is the RespHeader returned by reqAuthCode, or null when that
						// call got no response.
						RespHeader resp = (RespHeader) scheduler.getResult();
						if (resp != null)
							if (resp.getStatus() == 0) {
							} else {
							}
					}
				});
				scheduler.execute();
			}

		} catch (Exception e) {
			logUtil.e(TAG, "", e);
		}
	}

	/**
	 * Runs on the Timer thread once a second. For example, with countDown at 60 the ticks show "60
	 * S" down to "1 S". The next tick finds 0, so it cancels the timer, resets the count to 60,
	 * restores the retry text and unlocks the voice option.
	 */
	private void countDown(final View v) {
		if (null == v) {
			return;
		}
		try {
			final String retry = getResources().getString(R.string.register_authenticode_retry);
			if (countDown > 0) {
				runOnUiThread(new Runnable() {
					@Override
					@SuppressLint("DefaultLocale")
					public void run() {
						// The post-decrement shows the current value and then lowers it for the
						// next tick.
						String text = String.format("%d S", countDown--);
						if (v instanceof Button) {
							Button btn = (Button) v;
							btn.setText(text);
						}
					}
				});
			} else {
				// Cancelling here stops further ticks; the reset to MAX_CNT prepares the next
				// request.
				timer.cancel();
				timer = null;
				countDown = MAX_CNT;
				runOnUiThread(new Runnable() {
					@Override
					public void run() {
						// Both callers pass btn_retry, which is a Button, so this branch is the
						// one that runs. A non-Button view would leave the timer stopped with no
						// UI change.
						if (v instanceof Button) {
							Button btn = (Button) v;
							btn.setText(retry);
							btn.setEnabled(true);
							rlRetryVoice.setVisibility(View.VISIBLE);
							tvRetryVoice.setVisibility(View.VISIBLE);
							tvRetryVoice.setEnabled(true);
							// From here on, onClickRetryVoice is allowed to send a voice code.
							isVoiceShow = true;
							tvRetryVoice.setTextColor(getResources().getColor(R.color.primary_color));
							tvRetryVoice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
							tvRetryVoice.getPaint().setAntiAlias(true);
						}
					}
				});
			}
		} catch (Exception e) {
			logUtil.e(TAG, "", e);
		}
	}

	public void onClickRetryVoice(final View view) {
		logUtil.d(TAG, "in onClickRetryVoice()");
		hideInputMethod();
		String mobile = et_userName.getText().toString();
		if (!ValidateUtils.checkCellphone(mobile)) {
			logUtil.d(TAG, "ERROR !!! in onClickAgreementVerify(), invalid telephone number ");
			Toast.makeText(mContext, R.string.telephone_error_hint, Toast.LENGTH_SHORT).show();
			return;
		}
		// Voice requests are ignored until a text countdown has finished.
		if (!isVoiceShow)
			return;
		try {
			sendType = 1;
			hideInputMethod();
			isVoiceShow = false;
			// The link is greyed as soon as a voice request passes the checks, even when the view
			// below is not enabled.
			tvRetryVoice.setTextColor(getResources().getColor(R.color.text_gray_color));
			if (view.isEnabled()) {
				view.setEnabled(false);
				// Both code buttons are locked. The countdown runs on btnRetry, and its end
				// re-enables btnRetry and the voice link together.
				btnRetry.setEnabled(false);
				timer = new Timer();
				timer.schedule(new TimerTask() {
					@Override
					public void run() {
						countDown(btnRetry);
					}
				}, new Date(), ONE_SECOND);

				TaskScheduler scheduler = new TaskScheduler();
				scheduler.setTarget(this);
				scheduler.setFunc("reqVoiceAuthCode");
				scheduler.setArgs(null);
				scheduler.setOnResultListener(new TaskScheduler.OnResultListener() {
					@Override
					public void onResultCreated(TaskScheduler scheduler) {
						RespHeader resp = (RespHeader) scheduler.getResult();
						if (resp != null)
							if (resp.getStatus() == 0) {
							} else {
							}
					}
				});
				scheduler.execute();
			}

		} catch (Exception e) {
			logUtil.e(TAG, "", e);
		}
	}

	public RespHeader reqAuthCode() {
		// All whitespace is removed, so "123 4567 8901" is sent as "12345678901".
		String phone_no = et_userName.getText().toString().trim().replaceAll("\\s*", "");
		int reqMode = 2; // 发送验证码
		// The third argument is 0 here and 1 in reqVoiceAuthCode. That is the only difference
		// between the two methods.
		ReqAuthCodeResp resp = nioxApi.reqAuthCode(
				phone_no, reqMode, 0, Integer.valueOf(NioxApplication.HOSPITAL_ID));

		RespHeader respHeader = null;
		// A null response yields a null header, which the scheduler listener checks for.
		if (null == resp) {
			logUtil.e(TAG, "in reqAuthCode(), !!! resp = null !!!");
			return respHeader;
		}
		respHeader = resp.getHeader();
		String result = respHeader.getStatus() + ", " + respHeader.getMsg();
		logUtil.d(TAG, "in reqAuthCode(), result=" + result);
		return respHeader;
	}

	public RespHeader reqVoiceAuthCode() {
		String phone_no = et_userName.getText().toString().trim().replaceAll("\\s*", "");
		int reqMode = 2; // 发送验证码
		// Same request as reqAuthCode but with 1 as the third argument.
		ReqAuthCodeResp resp = nioxApi.reqAuthCode(
				phone_no, reqMode, 1, Integer.valueOf(NioxApplication.HOSPITAL_ID));

		RespHeader respHeader = null;
		if (null == resp) {
			logUtil.e(TAG, "in reqAuthCode(), !!! resp = null !!!");
			return respHeader;
		}
		respHeader = resp.getHeader();
		String result = respHeader.getStatus() + ", " + respHeader.getMsg();
		logUtil.d(TAG, "in reqAuthCode(), result=" + result);
		return respHeader;
	}

	/**
	 * edittext textline UI check
	 */

	private TextWatcher phoneTextWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
								  int count) {
			// Forwards each edit to the clear-text field's own handler, passing the full current
			// text rather than s.
			et_userName.onTextChanged(et_userName.getText().toString(), start, before, count);
		}


		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (s != null) {
				String inputStr = s.toString();
				String comPwdInput = et_password.getText().toString();
				String auCode = etAuthenticodeInput.getText().toString();

				if (loginType == PWD_LOGINTYPE) {
					// Password mode enables login only for an 11-character phone and a password of
					// 6 to 20 characters. For example, "12345678901" with "abc123" enables it, and
					// "abc12" disables it.
					if (!TextUtils.isEmpty(inputStr) && 11 == inputStr.length() && (6 <= comPwdInput.length() && comPwdInput.length() <= 20)) {
						btnLogin.setEnabled(true);
					} else {
						btnLogin.setEnabled(false);
					}
				} else {
					// Code mode needs an 11-character phone and a code of exactly 6 characters.
					if (!TextUtils.isEmpty(inputStr) && 11 == inputStr.length() && !TextUtils.isEmpty(auCode) && 6 == auCode.length()) {
						btnLogin.setEnabled(true);
					} else {
						btnLogin.setEnabled(false);
					}
				}
			}

		}
	};

	private TextWatcher pwdTextWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
								  int count) {
			et_password.onTextChanged(et_password.getText().toString(), start, before, count);
		}


		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (s != null) {
				String inputStr = s.toString();
				String phoneInput = et_userName.getText().toString();
				// Password edits change the button only in password mode; in code mode they leave
				// it alone.
				if (loginType == PWD_LOGINTYPE) {
					if ((6 <= inputStr.length() && inputStr.length() <= 20) && 11 == phoneInput.length()) {
						btnLogin.setEnabled(true);
					} else {
						btnLogin.setEnabled(false);
					}
				}
			}
		}
	};

	private TextWatcher auCodeTextWatcher = new TextWatcher() {

		@Override
		public void onTextChanged(CharSequence s, int start, int before,
								  int count) {
			etAuthenticodeInput.onTextChanged(s, start, before, count);
		}


		@Override
		public void beforeTextChanged(CharSequence s, int start, int count,
									  int after) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (s != null) {
				String inputStr = s.toString();
				String phone = et_userName.getText().toString();
				// Code edits change the button only in code mode.
				if (loginType == CODE_LOGINTYPE) {
					if (!TextUtils.isEmpty(phone) && 11 == phone.length() && !TextUtils.isEmpty(inputStr) && 6 == inputStr.length()) {
						btnLogin.setEnabled(true);
					} else {
						btnLogin.setEnabled(false);
					}
				}
			}
		}
	};

	private void hideInputMethod() {
		View v = getCurrentFocus();
		if (v instanceof EditText) {
			InputMethodUtils.hide((EditText) v);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean result = true;
		// Only the first key-down of a back press ends the login. Held-key repeats and other keys
		// go to super, and returning true consumes the handled press.
		if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
			loginFailedAction();
		} else {
			result = super.onKeyDown(keyCode, event);
		}
		return result;
	}

	void loginSucceededAction() {
		// Result 2 marks success; callers must tell it apart from RESULT_OK, which
		// loginFailedAction uses for a back-out.
		setResult(2);
		finish();
	}

	void loginFailedAction() {
		setResult(RESULT_OK);
		finish();
	}

	public void callSigninApi() {
		userName = et_userName.getText().toString();
		password = et_password.getText().toString();
		// All three inputs are captured whatever the mode; signIn picks which ones to send.
		authCode = etAuthenticodeInput.getText().toString();
		showWaitingDialog();
		TaskScheduler scheduler = new TaskScheduler();
		scheduler.setTarget(this);
		scheduler.setFunc("signIn");
		scheduler.setArgs(null);
		scheduler.setOnResultListener(new TaskScheduler.OnResultListener() {
			@Override
			public void onResultCreated(TaskScheduler scheduler) {
				// The dialog is hidden first, so it closes for a null response, a non-zero status
				// and success alike.
				hideWaitingDialog();
				final SignInResp resp = (SignInResp) scheduler.getResult();
				if (resp != null) {
					int status = resp.getHeader().getStatus();
					// Only status 0 acts. Any other status leaves the user on this screen with the
					// dialog closed.
					if (status == 0) {
						// Saving the token and finishing are posted to the UI thread.
						runOnUiThread(new Runnable() {
							@Override
							public void run() {
								connectRongIM(resp.getRongCloudToken());
								loginSucceededAction();
							}
						});
					}
				} else {
					return;
				}
			}
		});
		scheduler.execute();
	}

	//注册
	void toRegisterAction() {
		Intent intent = new Intent(NXLoginActivity.this, NXRegisterActivity.class);
		startActivityForResult(intent, REQUEST_CODE);
	}

	//忘记密码
	void toForgetPwdAction() {
		Intent intent = new Intent(NXLoginActivity.this, NXForgetActivity.class);
		startActivity(intent);
	}

	public SignInResp signIn() {
		// Password mode sends type 1 with an empty code; code mode sends type 2 with an empty
		// password. Both parse HOSPITAL_ID as an int.
		return loginType == PWD_LOGINTYPE ?
				nioxApi.signIn(userName, password, 1, "", Integer.parseInt(NioxApplication.HOSPITAL_ID))
				: nioxApi.signIn(userName, "", 2, authCode, Integer.parseInt(NioxApplication.HOSPITAL_ID));
	}

	/**
	 * 保存融云 token
	 */
	private void connectRongIM(String token) {
		// The token from a successful sign-in is saved to preferences before the activity
		// finishes.
		NXThriftPrefUtils.putRongYunToken(this, token);
		if (getApplicationInfo().packageName.equals(NioxApplication.getCurProcessName(getApplicationContext()))) {
		}
	}

}
