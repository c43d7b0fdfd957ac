/*
 * Lets the user set an account name. A text watcher copies the field into accountName and hides
 * the hint while the field holds text, and the confirm button validates that value before running
 * updateUser through TaskScheduler. On status 0 the screen returns result code 13 and closes; any
 * other status shows the server's message.
 */
package com.neusoft.dxhospital.patient.main.user.modify;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.ui.widget.NXClearEditText;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.UpdateUserResp;
import com.telralor.db.utils.cache.SharedPrefUtils;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class NXModifyUserNameActivity extends NXBaseActivity {

    private static LogUtils logUtil = LogUtils.getLog();
    private static final String TAG = "NXModifyUserNameActivity";
    @ViewInject(R.id.et_user_name)
    private NXClearEditText etUserName;
    private SharedPrefUtils sharedPrefUtils;
    @ViewInject(R.id.tv_user_name_hint)
    private TextView tvUserNameHint;

    @OnClick(R.id.layout_previous)
    public void onClickPre(View v) {
        finish();
    }

    @OnClick(R.id.tv_ensure)
    public void onClickEnsure(View v) {
        // \\s* removes all whitespace, so txt is the name without spaces and is used only for the
        // digits-only test.
        String txt = etUserName.getText().toString().trim().replaceAll("\\s*", "");
        // [0-9]* with matches() needs the whole string to be digits; for example "12345" matches
        // and is refused, while "abc12" does not match.
        Pattern p = Pattern.compile("[0-9]*");
        Matcher m = p.matcher(txt);

        // accountName is null until the watcher first fires, which isEmpty treats as empty, so the
        // user_name_tip toast is shown.
        if (!TextUtils.isEmpty(accountName)) {
            // The 5 to 24 limit counts the raw text from the watcher, including any spaces, not
            // txt.
            if (accountName.length() < 5 || accountName.length() > 24) {
                String insideNoTip = getResources().getString(R.string.inside_no_tip);
                Toast.makeText(NXModifyUserNameActivity.this, insideNoTip, Toast.LENGTH_LONG).show();
            } else {
                logUtil.d(TAG, "accountName ===" + accountName);
                if (m.matches()) {
                    Toast.makeText(this, R.string.only_number_hint, Toast.LENGTH_SHORT).show();
                    return;
                } else {
                    callUpdateUserApi();
                }
            }
            logUtil.d(TAG, "accountName = " + accountName);
        } else {
            String userNameTip = getResources().getString(R.string.user_name_tip);
            Toast.makeText(NXModifyUserNameActivity.this, userNameTip, Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Mode value sent by updateUser in this screen.
     */
    int updMode = 1;
    /**
     * Written only by the text watcher, with the untrimmed field text, and sent as is by
     * updateUser.
     */
    String accountName = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_modify_user_name);
        ViewUtils.inject(this);
        etUserName.addTextChangedListener(textWatcher);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString(R.string.nx_modify_user_name_activity));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.nx_modify_user_name_activity));
    }

    TextWatcher textWatcher = new TextWatcher() {
        public void onTextChanged(CharSequence s, int start, int before,
                                  int count) {
            etUserName.onTextChanged(s, start, before, count);
        }

        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {
        }

        public void afterTextChanged(Editable s) {
            // Keeps accountName in step with every edit, so onClickEnsure and updateUser read the
            // latest text without touching the view.
            accountName = s.toString();
            if (!TextUtils.isEmpty(s)) {
                tvUserNameHint.setVisibility(View.GONE);
            } else {
                tvUserNameHint.setVisibility(View.VISIBLE);
            }
        }
    };

    public void callUpdateUserApi() {
        showWaitingDialog();
        // The method is named as a string, so renaming updateUser needs this argument changed as
        // well.
        TaskScheduler.Builder builder = new TaskScheduler.Builder(this, "updateUser", new TaskScheduler.OnResultListener() {
            @Override
            public void onResultCreated(TaskScheduler scheduler) {
                Object result = scheduler.getResult();
                // A null or foreign result, or one without a header, is ignored with no toast.
                if (result instanceof UpdateUserResp && ((UpdateUserResp) result).getHeader() != null) {
                    final UpdateUserResp updateResult = (UpdateUserResp) result;
                    if (updateResult.getHeader() != null) {
                        final RespHeader respHeader = updateResult.getHeader();
                        logUtil.d(TAG, "getStatus = " + respHeader.getStatus() + "   msg = " + respHeader.getMsg());
                        if (respHeader.getStatus() == 0) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    String success = getResources().getString(R.string.modify_success);
                                    Toast.makeText(NXModifyUserNameActivity.this, success, Toast.LENGTH_SHORT).show();
                                    // Result code 13 is returned to the starting activity before
                                    // the screen closes.
                                    setResult(13);
                                    finish();
                                }
                            });
                        } else {
                            // Any nonzero status shows the server's message and leaves the screen
                            // open for another attempt.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    Toast.makeText(NXModifyUserNameActivity.this, updateResult.getHeader().getMsg(), Toast.LENGTH_LONG).show();
                                }
                            });
                        }
                    }
                }
            }
        });
        builder.execute();
    }

    public UpdateUserResp updateUser() {
        UpdateUserResp updateUserResp = null;
        // Sends accountName as stored, untrimmed, with every other text field empty.
        updateUserResp = nioxApi.updateUser(updMode, accountName, "", "", "", "", -1, null);
        return updateUserResp;
    }


}
