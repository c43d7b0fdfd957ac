/*
 * Shows the hospital's visit guide text. onCreate sets the layout, injects views and runs init,
 * which resolves the hospital id from the intent or the app default and then calls
 * callGetGuideApi. That call runs nioxApi.getGuide on an IO thread and delivers the result on the
 * main thread, bound to the activity lifecycle. It writes the guide into tvTip only when the
 * header status is 0 and the text is non-empty. A waiting dialog is shown before the request and
 * hidden on completion or error.
 */
package com.neusoft.dxhospital.patient.main.hospital.hospintroduce;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.GetGuideResp;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 获取就诊导引
 */
public class NXGuideActivity extends NXBaseActivity {

    /**
     * Set from the intent or the app default; callGetGuideApi asks with this id.
     */
    private int hospId;
    private String hospName;

    @ViewInject(R.id.tv_tip)
    private TextView tvTip;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nxguide);
        // Injection must follow setContentView so the annotated views exist, and must come before
        // init, whose callback writes to tvTip.
        ViewUtils.inject(this);
        init();
    }

    private void init() {
        String hospIdTmp = getIntent().getStringExtra("hospId");
        // Falls back to the app default when the extra is missing or empty. A non-numeric value
        // makes Integer.valueOf throw NumberFormatException here.
        hospId = Integer.valueOf(!TextUtils.isEmpty(hospIdTmp) ? hospIdTmp : NioxApplication.HOSPITAL_ID);
        hospName = getIntent().getStringExtra("hospName");
        callGetGuideApi();
    }

    @OnClick(R.id.imgbtn_left)
    public void onClickPrevious(View v) {
        finish();
    }

    private void callGetGuideApi() {
        showWaitingDialog();
        Observable.create(new Observable.OnSubscribe<GetGuideResp>() {
            @Override
            public void call(Subscriber<? super GetGuideResp> subscriber) {
                // Skips the blocking request when the subscriber has already unsubscribed, for
                // example when the lifecycle binding ended before the IO thread started.
                if (!subscriber.isUnsubscribed()) {
                    try {
                        // A blocking call on the io scheduler. Any exception it throws is routed
                        // to onError rather than escaping the thread.
                        subscriber.onNext(nioxApi.getGuide(hospId));
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }

                }
            }
        }).compose(this.<GetGuideResp>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetGuideResp>() {
                    @Override
                    public void onCompleted() {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only close the dialog, so tvTip keeps the text from its layout.
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(GetGuideResp getGuideResp) {
                        if (getGuideResp != null) {
                            RespHeader header = getGuideResp.getHeader();
                            if (header != null) {
                                int status = header.getStatus();
                                // Status 0 is the only value treated as success. Any other status,
                                // a null response or header, or an empty guide leaves the tip
                                // unchanged.
                                if (status == 0) {
                                    String guide = getGuideResp.getGuide();
                                    if(!TextUtils.isEmpty(guide)){
                                        tvTip.setText(guide);
                                    }
                                }
                            }
                        }
                    }
                })
        ;
    }
}
