/*
 * Drives the first step of patient registration: the user types a mobile number, asks the server
 * for an SMS or voice code, then sends that code back to be checked. The button handlers build a
 * TaskScheduler that names reqAuthCode, reqVoiceAuthCode or checkAuthCode by a string, and its
 * listener acts on the status in the returned header. A java.util.Timer calls countDown once a
 * second; countDown posts label updates to the UI thread and, when the count reaches zero,
 * re-enables the retry button and offers the voice option. A checked code hides this fragment and
 * stacks NXFragmentPassword on top, with the phone number and code as arguments.
 */
package com.neusoft.dxhospital.patient.main.user.register;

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
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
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
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class NXFragmentRegister extends Fragment {
    //Debug
    static final String TAG = "NXFragmentRegister";
    private static LogUtils logUtil = LogUtils.getLog();

    //Constant
    private static final int ONE_SECOND = 1000;

    //countdown seconds
    private static final int MAX_CNT = 60;

    @ViewInject(R.id.register_title)
    private TextView title;
    @ViewInject(R.id.et_phone_input)
    private NXClearEditText etPhoneInput;
    @ViewInject(R.id.et_authenticode_input)
    private NXClearEditText etAuthenticodeInput;
    @ViewInject(R.id.btn_retry)
    private Button btnRetry;
    @ViewInject(R.id.btn_verify)
    private Button btnVerify;
    @ViewInject(R.id.btn_retry_voice)
    private TextView tvRetryVoice;
    @ViewInject(R.id.rl_retry_voice)
    private LinearLayout rlRetryVoice;
    /**
     * Seconds left in the current wait. The timer thread reads it, the UI-thread runnables in
     * countDown decrement it, and it is reset to MAX_CNT when the wait ends.
     */
    private int countDown = MAX_CNT;
    /**
     * Null when no countdown is running. Both retry handlers set it; countDown clears it when the
     * count reaches zero, and onDestroyView clears it too.
     */
    private Timer timer = null;

    // 发送码类型：0-短信码，1-语音码
    private int sendType = 0;
    // 语音码是否显示：false-否，true-是
    private boolean isVoiceShow = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register, container, false);
        // Injection must run before init(), because init dereferences the @ViewInject fields and
        // they stay null until this call; the @OnClick handlers are also bound here.
        ViewUtils.inject(this, view);

        init();

        logUtil.d(TAG, "in onCreateView()");
        return view;
    }

    private void init() {
        try {
            title.setText(getResources().getString(R.string.regist));

            etPhoneInput.addTextChangedListener(phoneTextWatcher);
            etAuthenticodeInput.addTextChangedListener(auCodeTextWatcher);

            // Pressing the keyboard's Done action on the code field starts the server check
            // directly, skipping the length test that gates btnVerify.
            etAuthenticodeInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    boolean handled = false;
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        callCheckAuthCode();
                        handled = true;
                    }
                    return handled;
                }
            });

        } catch (Exception e) {
            logUtil.e(TAG, "", e);
        }
    }

    /**
     * Back操作监听
     */
    @OnClick(R.id.title_back)
    public void onClickPrevious(final View view) {
        logUtil.d(TAG, "in onClickPrevious()");

        // 回到登录界面
        getActivity().finish();
    }

    @OnClick(R.id.btn_verify)
    public void onClickVerify(View view) {
        logUtil.d(TAG, "in onClickVerify()");

        hideInputMethod();
        callCheckAuthCode();
    }

    /**
     * Enables the SMS retry button only while the phone field holds exactly 11 characters, so 10
     * or 12 characters disable it; the number's format is checked later by ValidateUtils when the
     * button is clicked.
     */
    private TextWatcher phoneTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Forwards each change to the NXClearEditText's own onTextChanged handler as well.
            etPhoneInput.onTextChanged(s, start, before, count);
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                if ( s != null ) {
                    String inputStr = s.toString();
                    if ( !TextUtils.isEmpty(inputStr) && (11 == inputStr.length()) ) {
                        btnRetry.setEnabled(true);
                    } else {
                        btnRetry.setEnabled(false);
                    }
                }
            } catch (Exception ex) {
                logUtil.e(TAG, "", ex);
            }
        }
    };

    /**
     * Enables btnVerify only when the phone field has 11 characters and the code field has 6, e.g.
     * "123456" with a full number. It is re-evaluated only when the code text changes, not when
     * the phone text changes.
     */
    private TextWatcher auCodeTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            etAuthenticodeInput.onTextChanged(s, start, before, count);
        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                if ( s != null ) {
                    String inputStr = s.toString();
                    String phone = etPhoneInput.getText().toString();
                    if ( !TextUtils.isEmpty(phone) && (11 == phone.length())
                            && !TextUtils.isEmpty(inputStr) && (6 == inputStr.length()) ) {
                        btnVerify.setEnabled(true);
                    } else {
                        btnVerify.setEnabled(false);
                    }
                } else {
                    btnVerify.setEnabled(false);
                }
            } catch (Exception ex) {
                logUtil.e(TAG, "", ex);
            }
        }
    };

    /**
     * Hides this fragment instead of removing it and records the transaction on the back stack, so
     * Back pops NXFragmentPassword and shows this screen again with its typed values.
     */
    private void next(String mobile, String idCode) {
        try {
            FragmentManager fm = getFragmentManager();
            FragmentTransaction tx = fm.beginTransaction();
            tx.hide(this);

            NXFragmentPassword pwd = new NXFragmentPassword();
            Bundle bundle = new Bundle();
            // The phone number passed here is trimmed, while the code is passed exactly as typed.
            bundle.putString("key_phone_number", mobile);
            bundle.putString("key_identify_code", idCode);
            pwd.setArguments(bundle);

            // The password fragment goes into the same container the activity uses for this
            // fragment.
            tx.add(R.id.layout_register_content, pwd, "NXFragmentPassword");

            tx.addToBackStack(null);
            tx.commit();

        } catch (Exception ex) {
            logUtil.e(TAG, "", ex);
        }
    }

    /**
     * Runs checkAuthCode through a TaskScheduler that selects it by the name string, and moves on
     * to the password step only on status 0. Any other status, or a null header, leaves the screen
     * unchanged and shows no message.
     */
    private void callCheckAuthCode() {
        // 调用服务端检查验证码
        TaskScheduler scheduler = new TaskScheduler();
        scheduler.setTarget(this);
        scheduler.setFunc("checkAuthCode");
        scheduler.setArgs(null);
        scheduler.setOnResultListener(new TaskScheduler.OnResultListener() {
            @Override
            public void onResultCreated(TaskScheduler scheduler) {
                RespHeader resp = (RespHeader) scheduler.getResult();
                if (resp != null) {
                    logUtil.d(TAG, "in onResultCreated(), for reqAuthCode! status = " + resp.getStatus());
                    switch (resp.getStatus()) {
                        case 0:
                            // 进入设置密码的界面
                            next(etPhoneInput.getText().toString().trim(), etAuthenticodeInput.getText().toString());
                            break;

                        default:
                            break;
                    }
                }
            }
        });

        scheduler.execute();
    }

    /**
     * Called through the scheduler. Strips every whitespace character from both inputs, so "138
     * 0013 8000" becomes "13800138000", and returns the response header, or null when the service
     * gave no response.
     */
    public RespHeader checkAuthCode() {
        String phoneNo = etPhoneInput.getText().toString().trim().replaceAll("\\s*", "");
        String authCode = etAuthenticodeInput.getText().toString().trim().replaceAll("\\s*", "");

        CheckAuthcodeResp resp = NetServiceImplByThrift_App.getInstance(getActivity())
                .checkAuthcode(phoneNo, authCode, Integer.valueOf(NioxApplication.HOSPITAL_ID));
        RespHeader respHeader = null;
        if (resp == null) {
            logUtil.e(TAG, "in checkAuthCode(), !!! resp = null !!!");
        } else {
            respHeader = resp.getHeader();
            String result = respHeader.getStatus() + ", " + respHeader.getMsg();
            logUtil.d(TAG, "in checkAuthCode(), result=" + result);
        }

        return respHeader;
    }

    /**
     * 获取短信验证码
     *
     * @return 响应头，无响应时为null
     */
    public RespHeader reqAuthCode() {

        String phoneNo = etPhoneInput.getText().toString().trim().replaceAll("\\s*", "");

        // 注册 类型：1
        int reqMode = 1;

        // The third argument is 0 here and 1 in reqVoiceAuthCode; this is the only difference
        // between the two requests.
        ReqAuthCodeResp resp = NetServiceImplByThrift_App.getInstance(getActivity())
                .reqAuthCode(phoneNo, reqMode, 0, Integer.valueOf(NioxApplication.HOSPITAL_ID));
        RespHeader respHeader = null;
        if (resp == null) {
            logUtil.e(TAG, "in reqAuthCode(), !!! resp = null !!!");
        } else {
            respHeader = resp.getHeader();
            String result = respHeader.getStatus() + ", " + respHeader.getMsg();
            logUtil.d(TAG, "in reqAuthCode(), result=" + result);
        }

        return respHeader;
    }

    /**
     * 获取语音验证码
     * @return 响应头，无响应时为null
     */
    public RespHeader reqVoiceAuthCode() {

        String phoneNo = etPhoneInput.getText().toString().trim().replaceAll("\\s*", "");
        // 注册 类型：1
        int reqMode = 1;

        ReqAuthCodeResp resp = NetServiceImplByThrift_App.getInstance(getActivity())
                .reqAuthCode(phoneNo, reqMode, 1, Integer.valueOf(NioxApplication.HOSPITAL_ID));
        RespHeader respHeader = null;
        if (resp == null) {
            logUtil.e(TAG, "in reqAuthCode(), !!! resp = null !!!");
        } else {
            respHeader = resp.getHeader();

            String result = respHeader.getStatus() + ", " + respHeader.getMsg();
            logUtil.d(TAG, "in reqAuthCode(), result=" + result);
        }

        return respHeader;
    }

    /**
     * 重试短信验证码获取
     */
    @OnClick(R.id.btn_retry)
    public void onClickRetry(final View view) {
        logUtil.d(TAG, "in onClickRetry()");

        hideInputMethod();

        // The raw text is validated and later saved to preferences, unlike the whitespace-stripped
        // copy that reqAuthCode sends.
        final String mobile = etPhoneInput.getText().toString();
        if ( !ValidateUtils.checkCellphone(mobile) ) {
            logUtil.d(TAG, "ERROR !!! in onClickAgreementVerify(), invalid telephone number ");
            Toast.makeText(getActivity(), R.string.telephone_error_hint, Toast.LENGTH_SHORT).show();
            return;
        }

        try {
            // 发送码类型
            sendType = 0;
            // The enabled check stops a second tap during a running countdown from starting
            // another Timer or request. The button is disabled just below and stays disabled until
            // countDown re-enables it.
            if ( view.isEnabled() ) {
                // Withdraws the voice option until this countdown ends.
                isVoiceShow = false;
                view.setEnabled(false);
                timer = new Timer();
                // Scheduled at the current time with a 1000 ms period, so the first tick runs at
                // once and shows "60 S".
                timer.schedule(new TimerTask() {
                    @Override
                    public void run() {
                        countDown(view);
                    }
                }, new Date(), ONE_SECOND);

                // 获取短信验证码
                TaskScheduler scheduler = new TaskScheduler();
                scheduler.setTarget(this);
                scheduler.setFunc("reqAuthCode");
                scheduler.setArgs(null);
                scheduler.setOnResultListener(new TaskScheduler.OnResultListener() {
                    @Override
                    public void onResultCreated(TaskScheduler scheduler) {
                        RespHeader resp = (RespHeader) scheduler.getResult();
                        if (resp != null) {
                            logUtil.d(TAG, "in onResultCreated(), for reqAuthCode! status = " + resp.getStatus());
                            switch (resp.getStatus()) {
                                // Status 55 is the only one handled: the number is stored in
                                // preferences and a dialog offers a return to login. Every other
                                // status needs no action here.
                                case 55:
                                    NXThriftPrefUtils.putPhoneNo(getActivity(), mobile);
                                    phoneNoRegisteredDialog();
                                    break;
                                default:
                                    break;
                            }

                        }
                    }
                });

                scheduler.execute();
            }

        } catch (Exception ex) {
            logUtil.e(TAG, "", ex);
        }
    }

    /**
     * Runs on the Timer thread once per tick. While countDown is above zero, it posts a UI update
     * that shows the value and then lowers it, so a wait from 60 shows "60 S" down to "1 S". On
     * the next tick, with the count at 0, it cancels the timer, resets the count to 60 and
     * restores the retry label, then shows, enables and underlines the voice link and sets
     * isVoiceShow.
     */
    @SuppressLint("DefaultLocale")
    private void countDown(final View v) {
        if (v != null) {
            try {
                final String retry = getResources().getString(R.string.register_authenticode_retry);

                if (countDown > 0) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The post-decrement formats the current value before lowering it;
                            // e.g. 60 is shown and 59 remains for the next tick.
                            String text = String.format("%d S", countDown--);

                            if (v instanceof Button) {
                                Button btn = (Button) v;
                                btn.setText(text);
                            }
                        }
                    });

                } else {
                    // Cancelling stops further ticks; the next retry creates a new Timer.
                    timer.cancel();
                    timer = null;
                    countDown = MAX_CNT;

                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // Only a Button target is restored. Both handlers pass a button: the
                            // clicked retry button, or btnRetry in the voice case.
                            if (v instanceof Button) {
                                Button btn = (Button) v;
                                btn.setText(retry);
                                btn.setEnabled(true);
                                rlRetryVoice.setVisibility(View.VISIBLE);
                                tvRetryVoice.setVisibility(View.VISIBLE);
                                tvRetryVoice.setEnabled(true);
                                isVoiceShow = true;
                                tvRetryVoice.setTextColor(getResources().getColor(R.color.primary_color));
                                tvRetryVoice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                                tvRetryVoice.getPaint().setAntiAlias(true);
                            }
                        }
                    });
                }
            } catch (Exception ex) {
                logUtil.e(TAG, "", ex);
            }
        }
    }

    /**
     * 重试语音验证码获取
     */
    @OnClick(R.id.btn_retry_voice)
    public void onClickRetryVoice(final View view) {
        logUtil.d(TAG, "in onClickRetryVoice()");

        hideInputMethod();

        final String mobile = etPhoneInput.getText().toString();
        if ( !ValidateUtils.checkCellphone(mobile) ) {
            logUtil.d(TAG, "ERROR !!! in onClickAgreementVerify(), invalid telephone number ");
            Toast.makeText(getActivity(), R.string.telephone_error_hint, Toast.LENGTH_SHORT).show();
            return;
        }

        // 判断语音码是否显示
        if ( isVoiceShow ) {

            try {
                // 发送码类型
                sendType = 1;

                // 关闭软键盘
                hideInputMethod();

                // 设置语音码不可选
                isVoiceShow = false;
                tvRetryVoice.setTextColor(getResources().getColor(R.color.text_gray_color));

                if (view.isEnabled()) {
                    view.setEnabled(false);
                    // Disabling btnRetry and passing it to countDown makes the SMS and voice
                    // requests share one countdown, which ends with both controls enabled again.
                    btnRetry.setEnabled(false);
                    timer = new Timer();
                    timer.schedule(new TimerTask() {
                        @Override
                        public void run() {
                            countDown(btnRetry);
                        }
                    }, new Date(), ONE_SECOND);

                    // 获取语音验证码
                    TaskScheduler scheduler = new TaskScheduler();
                    scheduler.setTarget(this);
                    scheduler.setFunc("reqVoiceAuthCode");
                    scheduler.setArgs(null);
                    scheduler.setOnResultListener(new TaskScheduler.OnResultListener() {
                        @Override
                        public void onResultCreated(TaskScheduler scheduler) {
                            RespHeader resp = (RespHeader) scheduler.getResult();
                            if (resp != null) {
                                logUtil.d(TAG, "in onResultCreated(), for reqAuthCode! status = " + resp.getStatus());
                                switch (resp.getStatus()) {
                                    case 55:
                                        NXThriftPrefUtils.putPhoneNo(getActivity(), mobile);
                                        phoneNoRegisteredDialog();
                                        break;
                                    default:
                                        break;
                                }

                            }
                        }
                    });

                    scheduler.execute();
                }

            } catch (Exception ex) {
                logUtil.e(TAG, "", ex);
            }
        }
    }

    /**
     * Posts the dialog to the UI thread so it can be called from the result listener. Cancel only
     * closes the dialog, while the positive button also finishes the activity to go back to login.
     */
    void phoneNoRegisteredDialog() {
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(getActivity())
                        .setTitle(getResources().getString(R.string.alert_dialog_title))
                        .setMessage(getResources().getString(R.string.phone_no_registered))
                        .setNegativeButton(getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(getResources().getString(R.string.back_to_login), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                getActivity().finish();
                            }
                        }).show();
            }
        });
    }

    /**
     * Acts only when an EditText has focus; with focus elsewhere, or on nothing, the keyboard is
     * left as it is.
     */
    private void hideInputMethod() {
        View v = getActivity().getCurrentFocus();
        if (v instanceof EditText) {
            logUtil.d(TAG, "in hideInputMethod(), hide IMM");
            InputMethodUtils.hide((EditText)v);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

    }

    /**
     * 注册界面 fragment生命周期Destroy
     * */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        try {
            // Stops the countdown so that no later tick calls getActivity or touches views after
            // they are gone; the countDown value itself is not reset here.
            if (timer != null) {
                timer.cancel();
                timer = null;
            }
        } catch (Exception ex) {
            logUtil.e(TAG, "", ex);
        }

        logUtil.d(TAG, "in onDestroyView()");
    }

    @Override
    public void onResume() {
        super.onResume();

        // Page start and page end use the same string resource, so Umeng pairs them as one page
        // view.
        MobclickAgent.onPageStart(getString(R.string.nx_fragment_register));

        logUtil.d(TAG, "in onResume()");
    }

    @Override
    public void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd(getString(R.string.nx_fragment_register));

        logUtil.d(TAG, "in onPause()");
    }
}
