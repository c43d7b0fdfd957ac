/*
 * On create, asks the server on an io thread for the e-wallet management address for this hospital
 * and the owner patient, then loads that address into the web view on the main thread. A waiting
 * dialog covers the request. Any failure or unusable answer shows the network error toast. The
 * back key steps through the web view's history before closing the screen.
 */
package com.neusoft.dxhospital.patient.main.user.epay;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.ui.NeusoftWebView;
import com.telralor.api1.tf.resp.GetEaccountManageURLResp;
import com.telralor.db.utils.cache.NXThriftPrefUtils;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * The ICBC e-wallet page of the account owner: the server hands out its management address
 * (getEaccountManageURL), which is shown in the web view.
 */
public class ICBCEPayRecordActivity extends NXBaseActivity {

    @ViewInject(R.id.wv_neusoft)
    private NeusoftWebView webView;
    @ViewInject(R.id.layout_previous)
    private LinearLayout previous;
    @ViewInject(R.id.normal_action_bar_title)
    private TextView title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_neusoft_web);
        ViewUtils.inject(this);
        title.setText(R.string.e_pay_title);
        // The action bar's back area closes the screen directly, ignoring the web view's history.
        initClick(previous, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
        callGetEaccountManageURLApi();
    }

    private void callGetEaccountManageURLApi() {
        showWaitingDialog();
        Observable.create(new Observable.OnSubscribe<GetEaccountManageURLResp>() {
            @Override
            public void call(Subscriber<? super GetEaccountManageURLResp> subscriber) {
                try {
                    // The stored id comes back decrypted, so an unset one reads as "" whatever the
                    // default; unset ids (-1) are left out of the request by getEaccountManageURL.
                    String owner = NXThriftPrefUtils.getOwnerPatientId(ICBCEPayRecordActivity.this, "");
                    // An empty owner id becomes -1. A non-numeric one makes parseLong throw, which
                    // lands in onError below. HOSPITAL_ID is parsed the same way, so a non-numeric
                    // value also fails the request.
                    long patientId = TextUtils.isEmpty(owner) ? -1 : Long.parseLong(owner);
                    subscriber.onNext(nioxApi.getEaccountManageURL(Integer.parseInt(NioxApplication.HOSPITAL_ID), patientId));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).compose(this.<GetEaccountManageURLResp>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetEaccountManageURLResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is hidden on both outcomes, here and in onNext, so
                        // onCompleted has nothing left to do.
                        hideWaitingDialog();
                        Toast.makeText(getApplicationContext(), R.string.neterr, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(GetEaccountManageURLResp resp) {
                        hideWaitingDialog();
                        // The page loads only when the header exists with status 0 and the address
                        // is non-empty. A null response, any other status or an empty address each
                        // give the same toast as a failed call.
                        if (resp != null && resp.getHeader() != null && resp.getHeader().getStatus() == 0
                                && !TextUtils.isEmpty(resp.getUrl())) {
                            webView.loadUrl(resp.getUrl());
                        } else {
                            Toast.makeText(getApplicationContext(), R.string.neterr, Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // Back first steps through the web view's history; the activity closes only when no
        // earlier page is left.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }
}
