/*
 * Shows a web page inside the app: init reads the URL, title, hospital id and ad id from the
 * launching intent, puts the title in the header, loads the URL and registers this activity as the
 * web view's page-finished listener. Each onPageFinished callback starts a TaskScheduler task
 * tagged "pointNum" whose result listener does nothing. The back icon and the hardware back key
 * share one rule: step back in the web history if possible, otherwise close the activity. onResume
 * and onPause report the page to Umeng analytics under a name taken from string resources.
 */
package com.neusoft.dxhospital.patient.main.hospital.report;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.ui.NeusoftWebView;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

public class NXAdPageActivity extends NXBaseActivity implements NeusoftWebView.PageFinished {

    private static final String TAG = "NXAdPageActivity";

    private static LogUtils logUtil = LogUtils.getLog();
    //传递url
    public static String URLINTENT = "urlIntent";
    //传递标题
    public static String TITLE = "title";
    //传递ID
    public static String ADID = "adId";
    //传递医院ID
    public static String HOSPID = "hospId";

    private int hospIdInt;
    private String adId = "";

    @ViewInject(R.id.tv_title)
    private TextView tvTitle;

    @ViewInject(R.id.wv_ad)
    private NeusoftWebView wv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_page);

        // Runs after setContentView so the annotated views exist to be bound; init relies on
        // tvTitle and wv being set.
        ViewUtils.inject(this);

        init();
    }

    //调用积分接口
    public void callPointNumApi() {

        TaskScheduler.Builder builder = new TaskScheduler.Builder(this, "pointNum",
                new TaskScheduler.OnResultListener() {
                    @Override
                    public void onResultCreated(TaskScheduler taskScheduler) {

                    }
                });

        builder.execute();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        //统计页面
        MobclickAgent.onPageStart(getString(R.string.nx_ad_page_activity));
    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        //统计页面
        MobclickAgent.onPageEnd(getString(R.string.nx_ad_page_activity));
    }

    private void init() {
        Intent intent = getIntent();
        String url = intent.getStringExtra(URLINTENT);
        String title = intent.getStringExtra(TITLE);
        // Falls back to -1 when the intent carries no hospital id.
        hospIdInt = intent.getIntExtra(HOSPID, -1);
        adId = intent.getStringExtra(ADID);

        if(!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }

        // With no URL the web view stays empty, but the listener is still attached.
        if(!TextUtils.isEmpty(url))
            wv.loadUrl(url);

        wv.setOnPageFinished(this);
    }

    @OnClick(R.id.iv_back)
    public void onClick(View v){
        if(wv.canGoBack()) {
            wv.goBack();
        } else {
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the key-down of back is handled and consumed, so the base class never sees it;
        // other keys go to the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && event.getAction() == KeyEvent.ACTION_DOWN) {

            if(wv.canGoBack()){
                wv.goBack();
            }else{
                finish();
            }

            return true;
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPageFinished() {
        logUtil.d(TAG, "onPageFinished in NXAdPageActivity");
        //调用积分接口
        callPointNumApi();
    }
}
