/*
 * Runs the first step of password recovery: the user enters a phone number, asks for an auth code
 * by SMS or voice, enters the code, and once the server accepts it this fragment hides itself and
 * adds the password-reset fragment carrying the phone number and code. Two text watchers enable
 * the retry and verify buttons. A java.util.Timer ticks once a second to show a countdown on the
 * retry button, sharing the timer and countDown fields with the UI thread. Each network request
 * goes through a TaskScheduler built with this fragment and a method name, and its listener
 * receives the RespHeader that method returns. The timer is cancelled when the fragment is hidden
 * or its view is destroyed.
 */
package com.neusoft.dxhospital.patient.main.user.forget;

import android.annotation.SuppressLint;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.neusoft.dxhospital.patient.utils.ValidateUtils;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.CheckAuthcodeResp;
import com.telralor.api1.tf.resp.ReqAuthCodeResp;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 【模块名称】login-忘记密碼
 * 
 *            【顯示界面】登录页面-->忘记密碼<br>
 * 
 *            【功能】<br>
 *            1.校验手机号与验证码后进入密碼重置页面<br>
 */

public class NXFragmentForget extends Fragment {

    static final String TAG = "NXFragmentForget";
    /**
     * Length of the retry countdown in ticks. With a one-second period this is a 60-second wait
     * before the code can be requested again.
     */
    private static final int MAX_CNT = 60;
    private static final int ONE_SECOND = 1000;

    private static LogUtils logUtil = LogUtils.getLog();
    @ViewInject(R.id.register_title)
    private TextView title; // Forget password page

    @ViewInject(R.id.et_phone_input)
    private NXClearEditText etPhoneInput; // 手机号

    @ViewInject(R.id.et_authenticode_input)
    private NXClearEditText etAuthenticodeInput; // 验证码

    @ViewInject(R.id.btn_verify)
    private Button btnVerify; // 验证

    @ViewInject(R.id.btn_retry)
    private Button btnRetry; // 获取验证码
    @ViewInject(R.id.rl_retry_voice)
    private LinearLayout rlRetryVoice;
    @ViewInject(R.id.btn_retry_voice)
    private TextView tvRetryVoice;

    /**
     * Filled from the inputs on each verify click. checkAuthCode reads the fields again instead of
     * using this value or phoneNum.
     */
    private String authCode; // input auth code
    private String phoneNum; // input phone num
    /**
     * Passed as the request mode in both code requests, so the server issues a code for the
     * reset-password flow.
     */
    private int reqMode = 3; // 重置密碼

    /**
     * Read by reqAuthCode on the background call, so onClickRetry and onClickRetryVoice set it
     * before starting the scheduler.
     */
    private int sendType = 0;// 0表示短信发送 1表示语音发送
    /**
     * Seconds left, shared by the timer thread, which tests it, and the UI thread, which
     * decrements it. It is reset to MAX_CNT only when a countdown ends.
     */
    private int countDown = MAX_CNT;
    /**
     * Null means no countdown is running. The phone watcher enables the retry button only while it
     * is null.
     */
    private Timer timer = null;
    /**
     * Becomes true only when a countdown finishes. It gates the voice link so the voice request
     * can't be sent while a countdown is running.
     */
    private boolean isVoiceShow = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container,
                false);

        // Injection fills every @ViewInject field and binds the @OnClick methods, so it must run
        // before init touches the views.
        ViewUtils.inject(this, view);

        init();

        logUtil.d(TAG, "in onCreateView()");

        return view;
    }

    private void init() {
        try {
            // Show fragment title
            title.setText(getResources().getString(R.string.forget_password));
            // Both watchers are attached after injection. Until the phone reaches 11 characters
            // the retry button stays disabled, and the verify button stays disabled until both the
            // phone and a 6-character code are present.
            etPhoneInput.addTextChangedListener(phoneTextWatcher);
            etAuthenticodeInput.addTextChangedListener(auCodeTextWatcher);
        } catch (Exception e) {
            logUtil.e(TAG, "", e);
        }
    }

    // Back to previous page
    @OnClick(R.id.ll_title_back_layout)
    public void onClickPrevious(View v) {
        logUtil.d(TAG, "in onClickPrevious()");
        getActivity().finish();
    }

    // 验证
    @OnClick(R.id.btn_verify)
    public void onClickVerify(View v) {
        logUtil.d(TAG, "in onClickVerify()");
        // 关闭输入法
        hideInputMethod();
        authCode = etAuthenticodeInput.getText().toString().trim();
        phoneNum = etPhoneInput.getText().toString().trim();
        // Only checks that the code isn't empty. The phone number is not validated again here, and
        // the server's answer decides the outcome.
        if (!TextUtils.isEmpty(authCode)) {
            callCheckAuthCode();
        } else {
            // Show authenticode error hint
            String autoCodeTip = getResources().getString(
                    R.string.authenticode_error_hint);
            Toast.makeText(getActivity(), autoCodeTip, Toast.LENGTH_LONG)
                    .show();
        }
    }

    /**
     * Posts its work to the UI thread, so it may be called from a background callback. Cancel only
     * dismisses the dialog. The back-to-login button also finishes the activity.
     */
    void phoneNoRegisteredDialog() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(getActivity())
                        .setTitle(
                                getResources().getString(
                                        R.string.alert_dialog_title))
                        .setMessage(
                                getResources().getString(
                                        R.string.phone_no_registered))
                        .setNegativeButton(
                                getResources().getString(R.string.cancel),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                            int which) {
                                        dialog.dismiss();
                                    }
                                })
                        .setPositiveButton(
                                getResources().getString(
                                        R.string.back_to_login),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog,
                                            int which) {
                                        dialog.dismiss();
                                        getActivity().finish();
                                    }
                                }).show();
            }
        });
    }

    /**
     * 异步调用：验证码校验
     */
    private void callCheckAuthCode() {
        // The scheduler gets this fragment and the name "checkAuthCode" as a string, so that
        // string must stay in step with the method name. The listener then receives the RespHeader
        // the method returned.
        TaskScheduler sch = new TaskScheduler();
        sch.setTarget(this);
        sch.setFunc("checkAuthCode");
        sch.setArgs(null);
        sch.setOnResultListener(new TaskScheduler.OnResultListener() {
            @Override
            public void onResultCreated(final TaskScheduler sender) {
                // The result is null when the server sent no response, and then nothing happens.
                // Only status 0 moves on; any other status leaves the user on this page with no
                // message.
                RespHeader resp = (RespHeader) sender.getResult();
                if (resp != null) {
                    logUtil.d(TAG,
                            "in onResultCreated(), for reqAuthCode! status = "
                                    + resp.getStatus());
                    switch (resp.getStatus()) {
                    case 0:
                        // 校验成功
                        next(etPhoneInput.getText().toString().trim(),
                                etAuthenticodeInput.getText().toString());
                        break;
                    default:
                        break;
                    }
                }
            }
        });
        sch.execute();
    }

    /**
     * 验证码校验
     */
    public RespHeader checkAuthCode() {
        // Trimming and then removing every whitespace run turns input like "138 0013 8000" into
        // "13800138000" before sending.
        String phoneNo = etPhoneInput.getText().toString().trim()
                .replaceAll("\\s*", "");
        String authCode = etAuthenticodeInput.getText().toString().trim()
                .replaceAll("\\s*", "");
        CheckAuthcodeResp resp = NetServiceImplByThrift_App.getInstance(
                getActivity()).checkAuthcode(phoneNo, authCode,
                Integer.valueOf(NioxApplication.HOSPITAL_ID));
        RespHeader header = null;
        // A null response is logged and turned into a null header, which the result listener
        // ignores.
        if (resp == null) {
            logUtil.e(TAG, "in checkAuthCode(), !!! resp = null !!!");
        } else {
            header = resp.getHeader();
            String result = header.getStatus() + ", " + header.getMsg();
            logUtil.d(TAG, "in checkAuthCode(), result=" + result);
        }
        return header;
    }

    private void next(String mobile, String autoCode) {
        try {
            FragmentManager mgr = getFragmentManager();
            FragmentTransaction tran = mgr.beginTransaction();
            // The fragment is hidden rather than replaced, so it stays alive. Because of
            // addToBackStack, pressing back shows it again through onHiddenChanged(false).
            tran.hide(this);
            NXFragmentForgetPwd forgetpwd = new NXFragmentForgetPwd();
            Bundle bundle = new Bundle();
            // The reset fragment receives the phone number and code in its arguments under these
            // two keys.
            bundle.putString("key_phone_number", mobile);
            bundle.putString("key_auth_code", autoCode);
            forgetpwd.setArguments(bundle);
            tran.add(R.id.layout_forget_content, forgetpwd,
                    "NXFragmentForgetPwd");
            tran.addToBackStack(null);
            tran.commit();
        } catch (Exception e) {
            logUtil.e(TAG, "", e);
        }
    }

    /**
     * 获取验证码的方法
     */
    public RespHeader reqAuthCode() {
        String phoneNo = etPhoneInput.getText().toString().trim()
                .replaceAll("\\s*", "");
        // sendType picks the channel, 0 for SMS and 1 for voice, as set by whichever click started
        // the request.
        ReqAuthCodeResp resp = NetServiceImplByThrift_App.getInstance(
                getActivity()).reqAuthCode(phoneNo, reqMode, sendType,
                Integer.valueOf(NioxApplication.HOSPITAL_ID));

        RespHeader header = null;
        if (resp == null) {
            logUtil.e(TAG, "in reqAuthCode(), !!! resp = null !!!");
        } else {
            header = resp.getHeader();
            String result = header.getStatus() + ", " + header.getMsg();
            logUtil.d(TAG, "in reqAuthCode(), result=" + result);
        }
        return header;
    }

    public RespHeader reqVoiceAuthCode() {
        String phoneNo = etPhoneInput.getText().toString().trim()
                .replaceAll("\\s*", "");
        // Same request as reqAuthCode, but the channel is fixed to 1 (voice) instead of being read
        // from sendType.
        ReqAuthCodeResp resp = NetServiceImplByThrift_App.getInstance(
                getActivity()).reqAuthCode(phoneNo, reqMode, 1,
                Integer.valueOf(NioxApplication.HOSPITAL_ID));

        RespHeader header = null;
        if (resp == null) {
            logUtil.e(TAG, "in reqAuthCode(), !!! resp = null !!!");
        } else {
            header = resp.getHeader();
            String result = header.getStatus() + ", " + header.getMsg();
            logUtil.d(TAG, "in reqAuthCode(), result=" + result);
        }
        return header;
    }

    // 重新获取验证码
    @OnClick(R.id.btn_retry)
    public void onClickRetry(final View v) {
        logUtil.d(TAG, "in onClickRetry()");
        // 关闭输入法
        hideInputMethod();
        String mobile = etPhoneInput.getText().toString();
        // The full validation runs here on the untrimmed text. The watcher only checked that the
        // length is 11.
        if (!ValidateUtils.checkCellphone(mobile)) {
            logUtil.d(TAG, "ERROR !!! in onClickAgreementVerify(), "
                    + "invalid telephone number ");
            Toast.makeText(getActivity(), R.string.telephone_error_hint,
                    Toast.LENGTH_SHORT).show();
        } else {
            try {
                sendType = 0;
                // The isEnabled check stops a second countdown and request from starting while one
                // is already running, since the button is disabled until the countdown ends.
                if (v.isEnabled()) {
                    // Clearing this hides the voice option for the length of the new countdown.
                    isVoiceShow = false;
                    v.setEnabled(false);
                    timer = new Timer();
                    // Starting at new Date() fires the first tick at once, so "60 S" appears right
                    // away and one tick follows each second.
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            countDown(v);
                        }
                    }, new Date(), ONE_SECOND);
                    TaskScheduler sch = new TaskScheduler();
                    sch.setTarget(this);
                    // Again tied by name to the public method reqAuthCode. The result is only
                    // logged; the countdown goes on whatever the status.
                    sch.setFunc("reqAuthCode");
                    sch.setArgs(null);
                    sch.setOnResultListener(new TaskScheduler.OnResultListener() {
                        @Override
                        public void onResultCreated(final TaskScheduler sender) {
                            RespHeader resp = (RespHeader) sender.getResult();
                            if (resp != null) {
                                logUtil.d(TAG,
                                        "in onResultCreated(), for reqAuthCode! status = "
                                                + resp.getStatus());
                                switch (resp.getStatus()) {
                                default:
                                    break;
                                }
                            }
                        }
                    });
                    sch.execute();
                }
            } catch (Exception e) {
                logUtil.e(TAG, "", e);
            }
        }
    }

    /**
     * Runs on the Timer thread, so every view change is posted with runOnUiThread. Because the
     * decrement happens inside that posted runnable, the label goes 60 S, 59 S, … 1 S, and once
     * countDown reads 0 the next tick ends the countdown.
     */
    private void countDown(final View v) {
        if (v != null) {
            try {
                final String retry = getResources().getString(
                        R.string.register_authenticode_retry);
                if (countDown > 0) {
                    getActivity().runOnUiThread(new Runnable() {
                        @SuppressLint("DefaultLocale")
                        @Override
                        public void run() {
                            String text = String.format("%d S", countDown--);
                            // Text is only set when the view is a Button. Both callers pass the
                            // retry button.
                            if (v instanceof Button) {
                                Button btn = (Button) v;
                                btn.setText(text);
                            }
                        }
                    });
                } else {
                    // Cancelling and nulling the timer before the UI update lets the phone watcher
                    // enable retry again. Resetting to MAX_CNT prepares the next countdown.
                    timer.cancel();
                    timer = null;
                    countDown = MAX_CNT;
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (v instanceof Button) {
                                Button btn = (Button) v;
                                btn.setText(retry);
                                btn.setEnabled(true);
                                // When the countdown ends, retry becomes usable again and the
                                // voice link is shown, enabled, coloured and underlined. Setting
                                // isVoiceShow here is what lets onClickRetryVoice act.
                                rlRetryVoice.setVisibility(View.VISIBLE);
                                tvRetryVoice.setVisibility(View.VISIBLE);
                                tvRetryVoice.setEnabled(true);
                                isVoiceShow = true;
                                tvRetryVoice.setTextColor(getResources()
                                        .getColor(R.color.primary_color));
                                tvRetryVoice.getPaint().setFlags(
                                        Paint.UNDERLINE_TEXT_FLAG);// 下划线
                                tvRetryVoice.getPaint().setAntiAlias(true);// 抗锯齿
                            }
                        }
                    });
                }
            } catch (Exception e) {
                logUtil.e(TAG, "", e);
            }
        }
    }

    // 重新发送语音
    @OnClick(R.id.btn_retry_voice)
    public void onClickRetryVoice(final View v) {
        logUtil.d(TAG, "in onClickRetryVoice()");
        // Clicks before any countdown has finished, or during a voice countdown, are ignored
        // because isVoiceShow is false then.
        if (isVoiceShow) {
            try {
                sendType = 1;
                hideInputMethod();// 隐藏键盘
                isVoiceShow = false;
                // Greying the link marks it as used until the next countdown ends and restores the
                // primary colour.
                tvRetryVoice.setTextColor(getResources().getColor(
                        R.color.text_gray_color));
                if (v.isEnabled()) {
                    v.setEnabled(false);
                    // Both the voice link and the SMS retry button are disabled, and the countdown
                    // runs on btnRetry. Its end re-enables retry and the voice link together.
                    btnRetry.setEnabled(false);
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            countDown(btnRetry);
                        }
                    }, new Date(), ONE_SECOND);
                    TaskScheduler sch = new TaskScheduler();
                    sch.setTarget(this);
                    // Tied by name to reqVoiceAuthCode, which always asks for the voice channel.
                    // The status is only logged.
                    sch.setFunc("reqVoiceAuthCode");
                    sch.setArgs(null);
                    sch.setOnResultListener(new TaskScheduler.OnResultListener() {
                        @Override
                        public void onResultCreated(final TaskScheduler sender) {
                            RespHeader resp = (RespHeader) sender.getResult();
                            if (resp != null) {
                                logUtil.d(TAG,
                                        "in onResultCreated(), for reqAuthCode! status = "
                                                + resp.getStatus());
                                switch (resp.getStatus()) {
                                default:
                                    break;
                                }
                            }
                        }
                    });
                    sch.execute();
                }
            } catch (Exception e) {
                logUtil.e(TAG, "", e);
            }
        }
    }

    private void hideInputMethod() {
        View focus = getActivity().getCurrentFocus();
        // The keyboard is only hidden when the focused view is an EditText. No action is taken if
        // focus is elsewhere or missing.
        if (focus instanceof EditText) {
            logUtil.d(TAG, "in hideInputMethod(), hide IMM");
            EditText et = (EditText) focus;
            InputMethodUtils.hide(et);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        try {
            logUtil.d(TAG, "in onHiddenChanged(), hidden=" + hidden);
            // Stops the ticks when next() hides this fragment, so the timer thread doesn't keep
            // updating the hidden button. countDown is not reset here.
            if (hidden && timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
            logUtil.e(TAG, "", e);
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        try {
            // Cancelling after the views are gone stops the timer thread from posting updates to
            // views that no longer exist.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception e) {
            logUtil.e(TAG, "", e);
        }
        logUtil.d(TAG, "in onDestroyView()");
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with onPageEnd in onPause under the same page-name string, so each visible
        // stretch is recorded as one page view.
        MobclickAgent.onPageStart(getString(R.string.nx_fragment_forget));
        logUtil.d(TAG, "in onResume()");
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getString(R.string.nx_fragment_forget));
        logUtil.d(TAG, "in onPause()");
    }

    /**
     * 实时监听手机号输入结束
     */
    private TextWatcher phoneTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                int count) {
            etPhoneInput.onTextChanged(s, start, before, count);
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s != null) {
                try {
                    String inputStr = s.toString();
                    // 当输入字符个数为11,获取验证码button可点击
                    if (!TextUtils.isEmpty(inputStr) && 11 == inputStr.length() && timer == null) {
                        btnRetry.setEnabled(true);
                    } else {
                        btnRetry.setEnabled(false);
                    }
                } catch (Exception e) {
                    logUtil.e(TAG, "", e);
                }
            }
        }
    };

    /**
     * 实时监听验证码输入
     */
    private TextWatcher auCodeTextWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before,
                int count) {
            etAuthenticodeInput.onTextChanged(s, start, before, count);
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s != null) {
                try {
                    String inputStr = s.toString();
                    // Both lengths are exact, 11 for the phone and 6 for the code. The check runs
                    // only when the code field changes, so a later phone edit doesn't update the
                    // verify button.
                    String userName = etPhoneInput.getText().toString();
                    if (!TextUtils.isEmpty(userName) && 11 == userName.length()
                            && !TextUtils.isEmpty(inputStr)
                            && 6 == inputStr.length()) {
                        btnVerify.setEnabled(true);
                    } else {
                        btnVerify.setEnabled(false);
                    }
                } catch (Exception e) {
                    logUtil.e(TAG, "", e);
                }
            }
        }
    };
}
