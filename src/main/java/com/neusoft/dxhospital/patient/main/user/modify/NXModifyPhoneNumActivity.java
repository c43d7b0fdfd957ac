/*
 * Changes the signed-in user's phone number in two steps. Sending a code (by SMS, or by voice once
 * the first countdown ends) checks the new number, locks both send links and starts a
 * once-per-second countdown from 60 while reqAuthCode runs through TaskScheduler, with sendType
 * telling SMS from voice. The confirm button is enabled by a shared text watcher once the number
 * and code-number fields are filled; it checks the inputs and runs updateUser through
 * TaskScheduler, and on status 0 it stores the new number in preferences and closes. The timer,
 * countDown and sendType fields are shared by both send paths.
 */
package com.neusoft.dxhospital.patient.main.user.modify;

import android.annotation.SuppressLint;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.netconfig.NetServiceImplByThrift_App;
import com.neusoft.dxhospital.patient.ui.widget.NXClearEditText;
import com.neusoft.dxhospital.patient.utils.InputMethodUtils;
import com.neusoft.dxhospital.patient.utils.ValidateUiIput;
import com.neusoft.dxhospital.patient.utils.ValidateUtils;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.UpdateUserResp;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.db.utils.cache.SharedPrefUtils;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;

public class NXModifyPhoneNumActivity extends NXBaseActivity {

    private static LogUtils logUtil = LogUtils.getLog();
    private static final String TAG = "NXModifyPhoneNumActivity";
    @ViewInject(R.id.tv_ensure)
    private Button tvEnsure;
    @ViewInject(R.id.et_phone_num)
    private NXClearEditText etPhoneNum;
    @ViewInject(R.id.tv_send_verify_code)
    private TextView tvSendVerifyCode;
    @ViewInject(R.id.et_code_no)
    private NXClearEditText etCodeNo;
    @ViewInject(R.id.rl_retry_voice)
    private LinearLayout rlRetryVoice;
    @ViewInject(R.id.btn_retry_voice)
    private TextView tvRetryVoice;
    @ViewInject(R.id.et_verify_num)
    private NXClearEditText etVerifyNum;
    private SharedPrefUtils sharedPrefUtils;
    /**
     * Mode sent by updateUser for the final change; reqAuthCode uses its own local mode 2 instead.
     */
    int updMode = 3;
    private boolean isVoiceShow = false;
    /**
     * Created on each send click, then cancelled and cleared by countDown when the count runs out.
     */
    private Timer timer = null;
    private static final int ONE_SECOND = 1000;
    private static final int MAX_CNT = 60;
    /**
     * Seconds left in the current lockout; decremented on the UI thread once per tick and reset to
     * MAX_CNT when it reaches zero.
     */
    private int countDown = MAX_CNT;
    /**
     * 0 for SMS, 1 for voice; set by the click handler just before reqAuthCode runs, and read
     * there.
     */
    private int sendType = 0; // 短信发送
    private String currentPhoneNo;   //当前手机号
    private String newPhoneNo;   //新的手机号
    private String pwd;
    private String authCode;    //验证码的内容

    /**
     * Holds the most recently created instance, assigned in onCreate.
     */
    public static NXModifyPhoneNumActivity nXModifyPhoneNumActivity;

    @OnClick(R.id.layout_previous)
    public void onClickPre(View v) {
        finish();
    }

    @OnClick(R.id.tv_ensure)
    public void onClickEnsure(View v) {
        currentPhoneNo = NXThriftPrefUtils.getPhoneNo(getApplicationContext());
        // \\s* removes every whitespace run, so a number typed as "138 0013 8000" becomes
        // 13800138000 before the length test.
        newPhoneNo = etPhoneNum.getText().toString().trim().replaceAll("\\s*", "");
        pwd = etCodeNo.getText().toString().trim();
        authCode = etVerifyNum.getText().toString().trim();
        // Only the first empty field is reported, checked in the order new number, code number,
        // verification code.
        if (TextUtils.isEmpty(newPhoneNo) || TextUtils.isEmpty(pwd) || TextUtils.isEmpty(authCode)) {
            if (TextUtils.isEmpty(newPhoneNo)) {
                String phoneNumTip = getResources().getString(R.string.phone_num_tip);
                Toast.makeText(NXModifyPhoneNumActivity.this, phoneNumTip, Toast.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(pwd)) {
                String pwdTip = getResources().getString(R.string.pwd_tip);
                Toast.makeText(NXModifyPhoneNumActivity.this, pwdTip, Toast.LENGTH_LONG).show();
            } else if (TextUtils.isEmpty(authCode)) {
                String autoCodeTip = getResources().getString(R.string.authenticode_error_hint);
                Toast.makeText(NXModifyPhoneNumActivity.this, autoCodeTip, Toast.LENGTH_LONG).show();
            }
        } else {
            // Exactly 11 characters go on to the format check; shorter input shows the
            // phone_num_not toast.
            if (newPhoneNo.length() == 11) {
                ValidateUiIput validateUiIput = new ValidateUiIput(NXModifyPhoneNumActivity.this);
                // The format check can still reject an 11-character string, and then no request is
                // made.
                if (!validateUiIput.validateidPhone(newPhoneNo)) {
                    logUtil.d(TAG, "ERROR !!! in onClickAgreementVerify(), invalid telephone number ");
                    Toast.makeText(NXModifyPhoneNumActivity.this, R.string.telephone_error_hint, Toast.LENGTH_SHORT).show();
                    return;
                }
                // Runs asynchronously; the result arrives in the listener inside
                // callUpdateUserApi.
                callUpdateUserApi();
            } else if (newPhoneNo.length() < 11) {
                String phoneNumNot = getResources().getString(R.string.phone_num_not);
                Toast.makeText(NXModifyPhoneNumActivity.this, phoneNumNot, Toast.LENGTH_LONG).show();
            }
        }
    }

    private void hideInputMethod() {
        // Only a focused EditText has its keyboard hidden; any other focused view, or none, is
        // left alone.
        View v = getCurrentFocus();
        if (v instanceof EditText) {
            logUtil.d(TAG, "in hideInputMethod(), hide IMM");
            InputMethodUtils.hide((EditText) v);// 隐藏键盘
        }
    }

    @OnClick(R.id.tv_send_verify_code)
    public void onClickRetry(View view) {
        logUtil.d(TAG, "in onClickRetry()");
        hideInputMethod();

        String mobile = etPhoneNum.getText().toString();
        // The number must pass checkCellphone and must differ, once whitespace is removed, from
        // the number stored in preferences; either failure shows a toast and sends nothing.
        if (!ValidateUtils.checkCellphone(mobile)) {
            Toast.makeText(NXModifyPhoneNumActivity.this, R.string.telephone_error_hint, Toast.LENGTH_SHORT).show();
            return;
        } else if (mobile.trim().replaceAll("\\s*", "").equals(NXThriftPrefUtils.getPhoneNo(getApplicationContext()))) {
            Toast.makeText(NXModifyPhoneNumActivity.this, R.string.input_new_telephone_error_hint, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // The enabled state guards against a second send while a countdown runs; it is cleared
            // here and restored only by countDown at zero.
            if (view.isEnabled()) {
                isVoiceShow = false;
                view.setEnabled(false);
                // The voice link is locked too, so neither send path can start a second timer
                // during this countdown.
                tvRetryVoice.setEnabled(false);
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    public void run() {
                        countDown(view);
                    }
                }, new Date(), ONE_SECOND);
                // Must be set before execute, because reqAuthCode reads it when it runs.
                sendType = 0;
                TaskScheduler scheduler = new TaskScheduler();
                scheduler.setTarget(this);
                // The task method is given by name as a string, so renaming reqAuthCode means
                // changing this string too.
                scheduler.setFunc("reqAuthCode");
                scheduler.setArgs(null);
                scheduler.setOnResultListener(new TaskScheduler.OnResultListener() {
                    @Override
                    public void onResultCreated(TaskScheduler scheduler) {
                        // The result is whatever reqAuthCode returned, cast to RespHeader; null
                        // means the call gave no response, and every status is only logged.
                        RespHeader resp = (RespHeader) scheduler.getResult();
                        if (resp != null) {
                            logUtil.d(TAG, "in onResultCreated(), for reqAuthCode! status = " + resp.getStatus());
                            switch (resp.getStatus()) {
                                default:
                                    break;
                            }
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
     * Requests the verification code: it reads the new number with whitespace stripped and the
     * code-number field, then calls updateUser with mode 2, an empty account name and
     * confirmation, and the current sendType. Returns the response header, or null when the
     * service returns no response.
     */
    public RespHeader reqAuthCode() {
        String phone = etPhoneNum.getText().toString().trim().replaceAll("\\s*", "");
        String pwd = etCodeNo.getText().toString().trim();
        int updMode = 2;
        String accountName = "";
        String pwdConfirm = "";
        UpdateUserResp resp = NetServiceImplByThrift_App.getInstance(this).updateUser(updMode, accountName, phone, pwd, pwdConfirm, "", sendType, "");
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

    /**
     * Runs on the Timer thread each second, so every view change is posted with runOnUiThread.
     */
    private void countDown(final View v) {
        if (v != null) {
            try {
                String retry = getResources().getString(R.string.register_authenticode_retry);
                // Worked example: from 60 the ticks show "60 S" down to "1 S", and the 60th tick
                // decrements to 0; the next tick takes the else branch, about 60 seconds after the
                // click.
                if (countDown > 0) {
                    runOnUiThread(new Runnable() {
                        @SuppressLint("DefaultLocale")
                        public void run() {
                            // Post-decrement: the number shown is the value before this tick takes
                            // one off.
                            String text = String.format("%d S", countDown--);
                            if (v instanceof TextView) {
                                ((TextView) v).setText(text);
                                tvRetryVoice.setTextColor(getResources().getColor(R.color.text_gray_color));
                                ((TextView) v).setTextColor(getResources().getColor(R.color.text_gray_color));
                            }
                        }
                    });
                } else {
                    // Cancelling and clearing the timer, then resetting countDown, lets the next
                    // click start a fresh 60-second run.
                    timer.cancel();
                    timer = null;
                    countDown = MAX_CNT;
                    runOnUiThread(new Runnable() {
                        public void run() {
                            if (v instanceof TextView) {
                                ((TextView) v).setText(retry);
                                // Re-enables the view that was counting down and also the voice
                                // link, so either send path can run again; the voice link is made
                                // visible, underlined and coloured at this point.
                                v.setEnabled(true);
                                rlRetryVoice.setVisibility(View.VISIBLE);
                                tvRetryVoice.setVisibility(View.VISIBLE);
                                tvRetryVoice.setEnabled(true);
                                tvRetryVoice.setTextColor(getResources().getColor(R.color.primary_color));
                                tvRetryVoice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
                                tvRetryVoice.getPaint().setAntiAlias(true);//抗锯齿
                                tvSendVerifyCode.setTextColor(getResources().getColor(R.color.primary_color));
                            }
                        }
                    });
                }
            } catch (Exception e) {
                logUtil.e(TAG, "", e);
            }
        }
    }

    @OnClick(R.id.btn_retry_voice)
    public void onClickRetryVoice(View view) {
        logUtil.d(TAG, "in onClickRetryVoice()");
        try {
            hideInputMethod();
            if (view.isEnabled()) {
                //使重新发送不可点击
                view.setEnabled(false);
                // Locks the SMS link as well; the countdown text is drawn on the SMS link, not on
                // the voice link that was clicked.
                tvSendVerifyCode.setEnabled(false);
                timer = new Timer();
                timer.schedule(new TimerTask() {
                    public void run() {
                        countDown(tvSendVerifyCode);
                    }
                }, new Date(), ONE_SECOND);
                // Set before execute so that reqAuthCode sends with this value.
                sendType = 1;//语音发送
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
                                default:
                                    break;
                            }
                        }
                    }
                });
                scheduler.execute();
            }
        } catch (Exception e) {
            logUtil.e(TAG, "", e);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_phone_num);
        ViewUtils.inject(this);
        nXModifyPhoneNumActivity=this;
        // Starts disabled; only the text watcher below enables it, once both the number and
        // code-number fields hold text.
        tvEnsure.setEnabled(false);
        etPhoneNum.addTextChangedListener(textWatcherPhoneNum);
        // One watcher serves both fields, so a change in either one re-evaluates the button from
        // both.
        etCodeNo.addTextChangedListener(textWatcherPhoneNum);

    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString(R.string.nx_modify_phone_num_activity));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.nx_modify_phone_num_activity));
    }

    TextWatcher textWatcherPhoneNum = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            // Forwards the change to each NXClearEditText with that field's own text rather than
            // s, so both fields refresh whichever one changed.
            etPhoneNum.onTextChanged(etPhoneNum.getText().toString(), start, before, count);
            etCodeNo.onTextChanged(etCodeNo.getText().toString(), start, before, count);
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void afterTextChanged(Editable s) {
            String phoneNo = etPhoneNum.getText().toString().trim();
            String pwdCode = etCodeNo.getText().toString().trim();
            // Only colours the send link and leaves its enabled state as it is; onClickRetry
            // repeats the phone check on click.
            if (ValidateUtils.checkCellphone(phoneNo)) {
                tvSendVerifyCode.setTextColor(getResources().getColor(R.color.primary_color));
            } else {
                tvSendVerifyCode.setTextColor(getResources().getColor(R.color.text_gray_color));
            }
            // The verification-code field is not watched, so confirm can be enabled while it is
            // empty; onClickEnsure checks it.
            if (!TextUtils.isEmpty(phoneNo) && !TextUtils.isEmpty(pwdCode)) {
                tvEnsure.setEnabled(true);
            } else {
                tvEnsure.setEnabled(false);
            }
        }
    };

    public void callUpdateUserApi() {
        // The waiting dialog shown here is hidden on every path of the listener below, including
        // results that are not an UpdateUserResp.
        showWaitingDialog();
        TaskScheduler.Builder builder = new TaskScheduler.Builder(this, "updateUser", new TaskScheduler.OnResultListener() {
            @Override
            public void onResultCreated(TaskScheduler scheduler) {
                Object result = scheduler.getResult();
                // Tracks whether a branch has already hidden the dialog; any result that is not
                // status 0 or 55, or has no header, falls to the final block, which only hides it.
                boolean handled = false;
                if (result instanceof UpdateUserResp) {
                    final UpdateUserResp updateResult = (UpdateUserResp) result;

                    if (updateResult.getHeader() != null) {
                        RespHeader   updateHeader = updateResult.getHeader();
                        logUtil.d(TAG, "getStatus = " + updateHeader.getStatus() + "   msg = " + updateHeader.getMsg());
                        // Status 0 is success: the new number is saved to preferences so later
                        // send checks compare against it, then the screen closes.
                        if (updateHeader.getStatus() == 0) {
                            handled = true;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String success = getResources().getString(R.string.modify_success);
                                    Toast.makeText(NXModifyPhoneNumActivity.this, success, Toast.LENGTH_SHORT).show();
                                    NXThriftPrefUtils.putPhoneNo(getApplicationContext(), newPhoneNo);
                                    hideWaitingDialog();
                                    finish();
                                }
                            });
                        } else if (updateHeader.getStatus() == 55) {
                            handled = true;
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideWaitingDialog();
                                    Toast.makeText(NXModifyPhoneNumActivity.this, updateResult.getHeader().getMsg(), Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }
                }
                if (!handled) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideWaitingDialog();
                        }
                    });
                }
            }
        });
        builder.execute();
    }

    /**
     * Called by name from callUpdateUserApi; sends mode 3 with the new number, the code-number
     * text and the verification code taken in onClickEnsure, so those fields must be set before
     * the task runs.
     */
    public UpdateUserResp updateUser() {
        UpdateUserResp updateUserResp = null;
        updateUserResp = nioxApi.updateUser(updMode, "", newPhoneNo, pwd, authCode, "", -1, null);
        return updateUserResp;
    }


}
