/*
 * Lets the user edit a nick name: the field is filled from the NICKNAME intent extra, the back row
 * closes the screen, and the OK button checks that the text holds 1 to 20 characters, showing the
 * limit toast otherwise. Both lifecycle hooks pair the analytics page start and end under the same
 * string resource.
 */
package com.neusoft.dxhospital.patient.main.user.modify;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.umeng.analytics.MobclickAgent;

import rx.functions.Action1;

public class NXModifyNickNameActivity extends NXBaseActivity {

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.setting_nick_name_change));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString(R.string.setting_nick_name_change));
    }

    public static final long THROTTLE_TIME = 500;
    @ViewInject(R.id.layout_previous)
    LinearLayout llPrevious;
    @ViewInject(R.id.et_nick_name)
    EditText etNickName;
    @ViewInject(R.id.btn_ok)
    Button btnOk;
    String nickName = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nick_name);
        // Injection must run after setContentView so the annotated fields can find their views,
        // and init reads those fields straight after.
        ViewUtils.inject(this);
        init();
    }

    private void init() {
        // A missing extra gives null, which setText shows as an empty field.
        String old = getIntent().getStringExtra("NICKNAME");
        etNickName.setText(old);
        initClick(llPrevious, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
        initClick(btnOk, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                nickName = etNickName.getText().toString();
                // Length counts UTF-16 chars, so an empty field or a 21-character name both show
                // the limit toast, while "Tom" (3) passes.
                if (TextUtils.isEmpty(nickName) || nickName.length() > 20) {
                    Toast.makeText(NXModifyNickNameActivity.this, getResources().getString(R.string.toast_limit_name), Toast.LENGTH_SHORT).show();
                    return;
                }
            }
        });
    }
}
