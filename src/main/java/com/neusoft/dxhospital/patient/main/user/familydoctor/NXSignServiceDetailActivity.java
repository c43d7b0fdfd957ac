/*
 * Shows a detail screen whose title comes from the launching Intent's SERVICE_TITLE extra, with a
 * back control that closes the activity. Page tracking starts in onResume and ends in onPause, and
 * both use the same page name string.
 */
package com.neusoft.dxhospital.patient.main.user.familydoctor;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.umeng.analytics.MobclickAgent;

import rx.functions.Action1;

/**
 * 签约服务的详情
 */
public class NXSignServiceDetailActivity extends NXBaseActivity {

    // 返回按钮
    @ViewInject(R.id.layout_previous)
    private LinearLayout llPrevious;
    //标题
    @ViewInject(R.id.ui_frame_actionbar_home_text)
    private TextView tvTitle;
    /**
     * Extra keys that a caller puts into the Intent before starting this activity; onCreate reads
     * both.
     */
    public static final String SERVICE_TITLE="service_title";
    public static final String SERVICE_DETAIL="service_detail";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_service_detail);
        ViewUtils.inject(this);

        String mTitle=getIntent().getStringExtra(SERVICE_TITLE);
        String mDetail=getIntent().getStringExtra(SERVICE_DETAIL);
        setText(tvTitle,mTitle);

        // initClick comes from the base class. The Action1 calls finish, which returns to the
        // previous screen.
        initClick(llPrevious, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {

            finish();
            }
        });


    }
    public void setText(TextView textView,String text){
        // Null or empty text sets the view to an empty string, replacing any text the layout
        // defined.
        if(!TextUtils.isEmpty(text)){
            textView.setText(text);
        }else{
            textView.setText("");
        }
    }
    @Override
    protected void onPause() {
        super.onPause();
        // Session tracking and page tracking here pair with the matching calls in onResume.
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.sign_service_detail));
    }



    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString(R.string.sign_service_detail));
    }


}
