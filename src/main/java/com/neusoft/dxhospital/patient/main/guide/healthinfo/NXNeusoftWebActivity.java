/*
 * Shows one news article in a web view and lets the user share it. The article arrives as a
 * serialized NewsDto extra under NEWS_DTO. init reads it, loads its URL and starts a background
 * read-count request, or closes the activity when the extra is absent. The back button finishes
 * the activity. The action-bar image opens a one-key share sheet filled from the same dto.
 */
package com.neusoft.dxhospital.patient.main.guide.healthinfo;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.onekeyshare.OnekeyShare;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.ui.NeusoftWebView;
import com.telralor.api1.tf.req.AddReadAmountReq;
import com.telralor.api1.tf.resp.AddReadAmountResp;
import com.telralor.api1.tf.resp.NewsDto;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@ContentView(value = R.layout.activity_neusoft_web)
public class NXNeusoftWebActivity extends NXBaseActivity {
    @ViewInject(R.id.wv_neusoft)
    private NeusoftWebView webView;

    @ViewInject(R.id.layout_previous)
    private LinearLayout previous;

    @ViewInject(R.id.normal_action_bar_title)
    private TextView title;

    @ViewInject(R.id.action_bar_img)
    private ImageView actionBarImg;

    /**
     * Intent extra key for the NewsDto; NXNewsListActivity puts the tapped item under this key
     * when it opens this screen.
     */
    public static final String NEWS_DTO = "newdto";

    /**
     * Article on screen, set once in init; the read-count request and the share handler both read
     * it.
     */
    private NewsDto dto;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to run before init, because init uses the injected views; otherwise those
        // fields would still be null.
        ViewUtils.inject(this);
        init();
        initClick();
    }

    @SuppressLint("JavascriptInterface")
    private void init() {
        title.setText(R.string.health_news_detail);
        actionBarImg.setVisibility(View.VISIBLE);
        actionBarImg.setImageResource(R.drawable.health_info_share);
        // With no extra this yields null and the else branch closes the activity instead of
        // loading anything.
        dto = (NewsDto) getIntent().getSerializableExtra(NEWS_DTO);
        if(dto != null){
            webView.loadUrl(dto.getNewsUrl());
            // Called only after a dto is found, so the background request can read dto.getNewId()
            // without a null check.
            callAddReadApi();
        }else{
            finish();
        }
    }

    private void callAddReadApi(){
        // The request is built and sent on an io thread, and results come back on the main thread.
        // bindToLifecycle ties the subscription to this activity. The isUnsubscribed check skips
        // the network call if the subscriber has already gone.
        Observable.create(new Observable.OnSubscribe<AddReadAmountResp>() {
            @Override
            public void call(Subscriber<? super AddReadAmountResp> subscriber) {
                if(!subscriber.isUnsubscribed()){
                    AddReadAmountReq req = new AddReadAmountReq();
                    req.setNewId(dto.getNewId());
                    subscriber.onNext(nioxApi.addReadAmount(req));
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new Subscriber<AddReadAmountResp>() {
            // All three callbacks are empty, so neither the response nor an error changes the
            // screen.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(AddReadAmountResp addReadAmountResp) {

            }
        });
    }
    private void initClick() {
        initClick(previous, new Action1<Void>() {

            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
        initClick(actionBarImg, new Action1<Void>() {

            @Override
            public void call(Void aVoid) {
                try {
                    // The share SDK is initialised on every tap before the share is built. The
                    // title, title link, image and target URL all come from dto. Any exception
                    // from setup or show is caught and dropped, so a failed share leaves the
                    // screen unchanged.
                    ShareSDK.initSDK(NXNeusoftWebActivity.this);
                    OnekeyShare oks = new OnekeyShare();

//关闭sso授权
                    oks.disableSSOWhenAuthorize();

// title标题
                    oks.setTitle(dto.getTitle());
// titleUrl跳转链接
                    oks.setTitleUrl(dto.getNewsUrl());
                    oks.setImageUrl(dto.getNewsImgeUrl());
                    oks.setUrl(dto.getNewsUrl());

// 启动分享GUI
                    oks.show(NXNeusoftWebActivity.this);
                }catch (Exception e){

                }
            }
        });
    }
}
