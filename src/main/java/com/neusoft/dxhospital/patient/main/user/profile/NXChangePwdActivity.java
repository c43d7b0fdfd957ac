/*
 * Lets the user change their password: three fields take the current password, the new one and the
 * new one again, and the confirm button is enabled only while all three hold text. onClickConfirm
 * checks the entries in a fixed order and shows a toast for the first failure. When all checks
 * pass it shows a waiting dialog and starts a TaskScheduler named "changePwd", whose listener
 * reads back the RespHeader that changePwd returns. changePwd builds the request from the fields
 * plus the "phone_no" intent extra and calls the Thrift service; on status 0 a success toast is
 * shown and the activity finishes.
 */
package com.neusoft.dxhospital.patient.main.user.profile;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.netconfig.NetServiceImplByThrift_App;
import com.neusoft.dxhospital.patient.ui.widget.NXClearEditText;
import com.neusoft.dxhospital.patient.utils.InputMethodUtils;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.ChangePwdResp;
import com.telralor.logic.utils.JPushUtil;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 在个人中心，修改密码的页面
 * */
public class NXChangePwdActivity extends NXBaseActivity {

    private static final String TAG = "NXChangePwdActivity";
    private static LogUtils logUtil = LogUtils.getLog();

    @ViewInject(R.id.et_confirm_new_pwd_input)
    private NXClearEditText etConfirmNewPwdInput;
    @ViewInject(R.id.et_new_pwd_input)
    private NXClearEditText etNewPwdInput;
    @ViewInject(R.id.et_pwd_input)
    private NXClearEditText etPwdInput;
    @ViewInject(R.id.btn_confirm)
    private Button btnConfirm;

    /**
     * One watcher is shared by all three fields, so an edit to any field re-evaluates the button
     * from the current text of every field, not just the edited one.
     */
    private TextWatcher textWatcher = new TextWatcher() {// 监听imputtext内容改变

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each field gets its own full text but the start, before and count of whichever field
            // was edited, so these offsets only describe the field that changed.
            etPwdInput.onTextChanged(etPwdInput.getText().toString(), start, before, count);
            etNewPwdInput.onTextChanged(etNewPwdInput.getText().toString(), start, before, count);
            etConfirmNewPwdInput.onTextChanged(etConfirmNewPwdInput.getText().toString(), start, before, count);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            try {
                String pwdInput = etPwdInput.getText().toString();
                String newPwdInput = etNewPwdInput.getText().toString();
                String confirmInput = etConfirmNewPwdInput.getText().toString();
                // Only emptiness is checked here; length, match and character rules are left to
                // onClickConfirm, so an enabled button does not mean the input will be accepted.
                if (TextUtils.isEmpty(pwdInput) || TextUtils.isEmpty(newPwdInput) || TextUtils.isEmpty(confirmInput)) {
                    btnConfirm.setEnabled(false);
                } else {
                    btnConfirm.setEnabled(true);
                }
            } catch (Exception e) {
                logUtil.e(TAG, "", e);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_pwd);
        // Injection must follow setContentView so the annotated views and @OnClick handlers are
        // found in the inflated layout; init and the watcher rely on these fields being non-null.
        ViewUtils.inject(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 友盟统计
        MobclickAgent.onResume(this);
        // The same page name string is passed to onPageEnd in onPause so the start and end of the
        // page visit pair up.
        MobclickAgent.onPageStart(getString(R.string.nx_change_pwd_activity)); //统计页面
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 友盟统计
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.nx_change_pwd_activity));
    }

    private void init() {
        try {
            // Starts disabled because all fields are empty; the shared watcher enables it once all
            // three have text.
            btnConfirm.setEnabled(false);
            // One focus listener serves all three fields: gaining focus opens the soft keyboard
            // for that field and losing it closes it. The cast to EditText holds because the
            // listener is only attached to the input fields below.
            View.OnFocusChangeListener listener = new View.OnFocusChangeListener() {

                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    try {
                        logUtil.d(TAG, "in onFocusChange(), hasFocus=" + hasFocus);
                        if (hasFocus) {// 输入状态打开输入框
                            InputMethodUtils.show((EditText) v);
                        } else {// 输入状态关闭输入框
                            InputMethodUtils.hide((EditText) v);
                        }
                    } catch (Exception e) {
                        logUtil.e(TAG, "", e);
                    }
                }
            };

            etPwdInput.setOnFocusChangeListener(listener);
            etPwdInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // The Next key moves focus from the current password to the new password;
                    // returning true marks the action as handled.
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        try {
                            etNewPwdInput.requestFocus();// 请求获取焦点
                            return true;
                        } catch (Exception e) {
                            logUtil.e(TAG, "", e);
                        }

                    }
                    return false;
                }
            });

            etPwdInput.addTextChangedListener(textWatcher);

            etNewPwdInput.setOnFocusChangeListener(listener);
            etNewPwdInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Next on the new password field moves on to the confirmation field,
                    // completing the chain current, new, confirm.
                    if (actionId == EditorInfo.IME_ACTION_NEXT) {
                        try {
                            etConfirmNewPwdInput.requestFocus();
                            return true;
                        } catch (Exception e) {
                            logUtil.e(TAG, "", e);
                        }

                    }
                    return false;
                }
            });

            etNewPwdInput.addTextChangedListener(textWatcher);

            etConfirmNewPwdInput.setOnFocusChangeListener(listener);
            etConfirmNewPwdInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

                @Override
                public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                    // Done on the last field submits directly; onClickConfirm never reads its View
                    // argument, so passing null is harmless.
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        try {
                            onClickConfirm(null);
                            return true;
                        } catch (Exception e) {
                            logUtil.e(TAG, "", e);
                        }
                    }
                    return false;
                }
            });

            etConfirmNewPwdInput.addTextChangedListener(textWatcher);
        } catch (Exception e) {
            logUtil.e(TAG, "", e);
        }

    }

    @OnClick(R.id.btn_previous)
    public void onClickPrevious(View view) {
        logUtil.d(TAG, "in onClickPrevious()");
        finish();
    }

    @OnClick(R.id.btn_confirm)
    public void onClickConfirm(View v) {
        try {
            logUtil.d(TAG, "in onClickRegister()");
            hideInputMethod();// 隐藏输入法
            // -1 means no error; a failing check sets a positive string resource id, and the
            // stringId > 0 test below relies on that difference.
            int stringId = -1;
            String pwdInput = etPwdInput.getText().toString();
            String newPwdInput = etNewPwdInput.getText().toString();
            String confirmInput = etConfirmNewPwdInput.getText().toString();
            // Checks run in order and the first failure wins: an empty current password is
            // reported even if the other fields are also wrong.
            if (TextUtils.isEmpty(pwdInput)) {
                stringId = R.string.current_pwd_hint;
            } else if (TextUtils.isEmpty(newPwdInput)) {
                stringId = R.string.new_pwd_hint;
            } else if (TextUtils.isEmpty(confirmInput)) {
                stringId = R.string.confirm_new_pwd_hint;
            } else if (!etNewPwdInput.getText().toString().equals(etConfirmNewPwdInput.getText().toString())) {
                // Equality is tested before length, so "abc" and "abd" report a mismatch rather
                // than a length error.
                stringId = R.string.new_pwd_error;
            } else if (newPwdInput.length() < 6 || newPwdInput.length() > 20 || confirmInput.length() < 6 || confirmInput.length() > 20) {
                // 判断密码长度
                stringId = R.string.register_pwd_hint;
            } else if (!isPwd(newPwdInput)) {
                // Reached only with lengths of 6 to 20, so this catches disallowed characters:
                // "abc-123" has a valid length of 7 but the hyphen fails isPwd, giving the same
                // hint as a bad length.
                stringId = R.string.register_pwd_hint;
            }
            if (stringId > 0) {
                Toast.makeText(this, stringId, Toast.LENGTH_SHORT).show();
            } else {
                // Runs once the scheduled work finishes; the only handled outcome is status 0.
                TaskScheduler.OnResultListener listener = new TaskScheduler.OnResultListener() {

                    @Override
                    public void onResultCreated(TaskScheduler scheduler) {
                        try {
                            // The dialog is dismissed first so it closes whatever the outcome; a
                            // null header or a non-zero status shows no message and leaves the
                            // user on this screen.
                            hideWaitingDialog();// 隐藏加载对话框
                            logUtil.d(TAG, "in onResultCreated(), for changePwd");
                            // Cast to RespHeader, the type changePwd returns; null means the
                            // service gave no response.
                            RespHeader respHeader = (RespHeader) scheduler.getResult();
                            if (respHeader != null) {
                                logUtil.d(TAG, "in onResultCreated(), for changePwd, status=" + respHeader.getStatus());
                                switch (respHeader.getStatus()) {
                                    case 0://密码修改成功
                                        // The toast is posted with runOnUiThread so it is shown on
                                        // the UI thread whatever thread delivers the result.
                                        runOnUiThread(new Runnable() {

                                            @Override
                                            public void run() {
                                                String success = getResources().getString(R.string.pwd_change_success);// 成功
                                                JPushUtil.showToast(success, NXChangePwdActivity.this);
                                            }
                                        });
                                        finish();
                                        break;
                                }
                            }
                        } catch (Exception e) {
                            logUtil.e(TAG, "", e);
                        }
                    }
                };
                // The builder is given this activity, the name "changePwd" and the listener above;
                // execute starts the work.
                TaskScheduler.Builder builder = new TaskScheduler.Builder(this, "changePwd", listener);
                builder.execute();
                // Shown after the work starts and hidden again in onResultCreated.
                showWaitingDialog();// 显示加载对话框

            }
        } catch (Exception e) {
            logUtil.e(TAG, "", e);
        }

    }

    /**
     * 修改密码
     * */
    public RespHeader changePwd() {
        NetServiceImplByThrift_App service = NetServiceImplByThrift_App.getInstance(getApplicationContext());
        RespHeader respHeader = null;

        // The account is identified by the "phone_no" extra of the launching intent; if the extra
        // is absent, null is sent as the phone number.
        String phoneNumber = getIntent().getStringExtra("phone_no");
        String pwd = etPwdInput.getText().toString();
        String newPwd = etNewPwdInput.getText().toString();
        logUtil.d(TAG, "in changePwd(), phoneNumber=" + phoneNumber);
        // The old and new passwords go to the service with a null fourth argument; HOSPITAL_ID is
        // parsed as an int, so a non-numeric value throws NumberFormatException to the caller.
        ChangePwdResp resp = service.changePwd(phoneNumber, pwd, newPwd, null, Integer.parseInt(NioxApplication.HOSPITAL_ID));
        // A null response is only logged, and null is returned so the listener skips status
        // handling.
        if (resp == null) {
            logUtil.e(TAG, "in changePwd(), !!! resp = null !!!");
        } else {
            respHeader = resp.getHeader();
            String result = respHeader.getStatus() + ", " + respHeader.getMsg();
            logUtil.d(TAG, "in changePwd(), result=" + result);
        }

        return respHeader;

    }

    private void hideInputMethod() {// 隐藏输入法
        View v = getCurrentFocus();
        // Only an EditText holding focus has its keyboard hidden; with focus elsewhere or on
        // nothing, no call is made.
        if (v instanceof EditText) {// 若焦点在输入框
            logUtil.d(TAG, "in hideInputMethod(), hide IMM");
            InputMethodUtils.hide((EditText) v);
        }
    }

    private boolean isPwd(String pwd) {// 验证密码
        boolean yes = false;
        try {
            // Letters, digits and underscore only, 6 to 20 characters in total; an exception while
            // matching is logged and yields false.
            Pattern p = Pattern.compile("^[a-zA-Z0-9_]{6,20}$");
            Matcher m = p.matcher(pwd);
            yes = m.matches();
        } catch (Exception e) {
            logUtil.e(TAG, "in isPwd() ERROR !!!", e);
        }
        logUtil.d(TAG, "in isPwd(), return: " + yes);
        return yes;
    }

}
