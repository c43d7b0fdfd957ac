/*
 * Registration screen where the user sets a password twice; the phone number and identify code
 * arrive in the fragment arguments. Two watchers enable the confirm button only while both entries
 * are 6 to 20 characters long and of equal length. On confirm, both entries must pass
 * ValidateUtils.checkPassword and match exactly, and then register runs signUp through a
 * TaskScheduler. On status 0 the fragment opens NXAddPatientActivity and finishes the host
 * activity with a result code.
 */
package com.neusoft.dxhospital.patient.main.user.register;

import android.app.Activity;
import android.app.Fragment;
import android.content.Intent;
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
import com.neusoft.dxhospital.patient.utils.ValidateUtils;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.SignUpResp;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

/**
 * 输入密码页面
 * */
public class NXFragmentPassword extends Fragment {

    static final String TAG = "NXFragmentPassword";
    private static LogUtils logUtil = LogUtils.getLog();
    /**
     * Argument keys for this fragment; init reads only the phone number and identify code.
     */
    static final String KEY_PHONE_NUMBER = "key_phone_number";
    static final String KEY_IDENTIFY_CODE = "key_identify_code";
    static final String KEY_SEND_TYPE = "key_send_type";

    @ViewInject(R.id.et_pwd_input)
    private NXClearEditText etPwdInput;
    @ViewInject(R.id.et_com_pwd_input)
    private NXClearEditText etComPwdInput;
    @ViewInject(R.id.btn_confirmation)
    private Button btnConfirmation;
    @ViewInject(R.id.register_title)
    private TextView title;
    /**
     * Each watcher compares its own field with the other field's current text, so the button state
     * is right whichever field is edited last.
     */
    private TextWatcher pwdTextWatcher = new TextWatcher() {//监听密码内容改变

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            etPwdInput.onTextChanged(etPwdInput.getText().toString(), start, before, count);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s != null) {
                String inputStr = s.toString();
                String comPwdInput=etComPwdInput.getText().toString();
                // The button is enabled on equal lengths alone: "abcdef" and "abcdeg" enable it,
                // and the content is compared only in onClickConfirmation.
                if (6 <= inputStr.length()
                        && inputStr.length() <= 20 && 6 <= comPwdInput.length()
                        && comPwdInput.length() <= 20&&comPwdInput.length()==inputStr.length()) {
                    btnConfirmation.setEnabled(true);
                } else {
                    btnConfirmation.setEnabled(false);
                }
            }
        }
    };
    private TextWatcher comPwdTextWatcher = new TextWatcher() {// 监听imputtext内容改变

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            etComPwdInput.onTextChanged(etComPwdInput.getText().toString(), start, before,count);
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s != null) {
                String inputStr = s.toString();
                String pwdInput=etPwdInput.getText().toString();
                // Mirror of the first watcher's rule, with the roles of the two fields swapped.
                if (6 <= inputStr.length()
                        && inputStr.length() <= 20 && 6 <= pwdInput.length()
                        && pwdInput.length() <= 20&&pwdInput.length()==inputStr.length()) {
                    btnConfirmation.setEnabled(true);
                } else {
                    btnConfirmation.setEnabled(false);
                }
            }
        }
    };
    private String phoneNumber = null;// 手机号码
    private String identifyCode = null;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_password, container, false);
        ViewUtils.inject(this, view);// 注入
        init();
        logUtil.d(TAG, "in onCreateView()");
        return view;
    }

    private void init() {
        try {
            title.setText(getResources().getString(R.string.set_password));
            // Starts disabled because both fields are empty.
            btnConfirmation.setEnabled(false);
            Bundle bundle = getArguments();
            // Missing arguments cause a NullPointerException here; it is caught and logged, but
            // the watchers added below are then never attached, so the button stays disabled.
            phoneNumber = bundle.getString(KEY_PHONE_NUMBER);
            identifyCode = bundle.getString(KEY_IDENTIFY_CODE);
            etComPwdInput.addTextChangedListener(comPwdTextWatcher);
            etPwdInput.addTextChangedListener(pwdTextWatcher);
        } catch (Exception e) {
            logUtil.e(TAG, "", e);
        }

    }

    @OnClick(R.id.btn_previous)
    public void onClickPrevious(View view) {
        logUtil.d(TAG, "in onClickPrevious()");
        // Pops the host activity's fragment back stack to return to the previous registration
        // step.
        getActivity().getFragmentManager().popBackStack();
    }

    @OnClick(R.id.btn_confirmation)
    public void onClickConfirmation(View view) {
        try {
            hideInputMethod();
            String pwd = etPwdInput.getText().toString();
            String newPwd = etComPwdInput.getText().toString();
            logUtil.d(TAG, "in onClickConfirmation()");
            // Disabled before validation; a failed check leaves it disabled until the next edit
            // lets a watcher enable it again.
            btnConfirmation.setEnabled(false);
            // 判断输入合法性
            if (ValidateUtils.checkPassword(pwd) && ValidateUtils.checkPassword(newPwd)) {
                // Exact comparison is needed here because the watchers only compare lengths.
                if (pwd.equals(newPwd)) {
                    register();
                } else {
                    // 提示用户
                    Toast.makeText(getActivity(), getString(R.string.new_pwd_error),
                            Toast.LENGTH_SHORT).show();
                }
            } else {
                // 提示用户
                Toast.makeText(getActivity(), getString(R.string.pwd_input_error),
                        Toast.LENGTH_SHORT).show();
            }
        } catch (Exception e) {
            logUtil.e(TAG, "", e);
        }
    }

    private void next() {
        Intent intent = new Intent(getActivity(), NXAddPatientActivity.class);
        startActivity(intent);
    }

    private void hideInputMethod() {// 隐藏输入法
        View v = getActivity().getCurrentFocus();
        if (v instanceof EditText) {// 若焦点在输入框
            logUtil.d(TAG, "in hideInputMethod(), hide IMM");
            InputMethodUtils.hide((EditText) v);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart(getString(R.string.nx_fragment_password)); //统计页面
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd(getString(R.string.nx_fragment_password));
        logUtil.d(TAG, "in onPause()");
    }

    /**
     * 用户注册
     */
    private void register() {
        btnConfirmation.setEnabled(false);// 禁用点击
        TaskScheduler scheduler = new TaskScheduler();
        // Target this, func "signUp" and no arguments, matching signUp, which takes no parameters.
        scheduler.setTarget(this);
        scheduler.setFunc("signUp");
        scheduler.setArgs(null);
        scheduler.setOnResultListener(new TaskScheduler.OnResultListener() {

            @Override
            public void onResultCreated(TaskScheduler scheduler) {
                // View.post re-enables the button on the UI thread whatever the result, so the
                // user can retry after a failed sign-up.
                btnConfirmation.post(new Runnable() {
                    @Override
                    public void run() {
                        btnConfirmation.setEnabled(true);// 恢复可点击
                    }
                });
                // Null means the service gave no response; like a non-zero status, it only
                // re-enables the button.
                RespHeader resp = (RespHeader) scheduler.getResult();
                if (resp != null) {
                    logUtil.d(TAG, "in onResultCreated(), for signUp! status = " + resp.getStatus());
                    switch (resp.getStatus()) {
                        case 0:
                            // The next screen is started before the host activity finishes, so it
                            // appears as the host closes.
                            next();
                            // RESULT_FIRST_USER is 1, so the result code set here is 9.
                            getActivity().setResult(Activity.RESULT_FIRST_USER + 8);// 设置返回结果
                            getActivity().finish();
                            break;
                    }
                }
            }

        });
        scheduler.execute();
    }

    /**
     * 注册
     */
    public RespHeader signUp() {
        NetServiceImplByThrift_App service = NetServiceImplByThrift_App
                .getInstance(getActivity());
        String pwd = etPwdInput.getText().toString();
        RespHeader respHeader = null;
        // Sends the phone number, identify code and the first password; the empty strings and -1
        // fill the remaining parameters, and Integer.valueOf throws on a non-numeric HOSPITAL_ID.
        SignUpResp resp = service.signUp(phoneNumber, "", identifyCode,
                pwd, "", -1, Integer.valueOf(NioxApplication.HOSPITAL_ID));
        // A null response is only logged, and null is returned so the listener skips status
        // handling.
        if (resp == null) {
            logUtil.e(TAG, "in signUp(), !!! resp = null !!!");
        } else {
            respHeader = resp.getHeader();
            String result = respHeader.getStatus() + ", " + respHeader.getMsg();
            logUtil.d(TAG, "in signUp(), result=" + result);
        }
        return respHeader;
    }


}
