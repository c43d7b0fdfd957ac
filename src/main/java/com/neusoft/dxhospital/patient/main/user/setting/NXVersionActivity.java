/*
 * Shows the version name and release notes that the server returns for this hospital and the
 * installed app version. onCreate binds the views and then calls callGetAppVerInfoApi. That method
 * shows a waiting dialog and runs the blocking nioxApi call on an io thread. It delivers the
 * outcome on the main thread, where the dialog is hidden and either the two text views are filled
 * or an error toast appears. bindToLifecycle is composed into the chain so that the activity's
 * lifecycle ends the subscription.
 */
package com.neusoft.dxhospital.patient.main.user.setting;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.utils.AppUtils;
import com.telralor.api1.tf.resp.GetAppVerInfoResp;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Version log: what the installed version brought, as the server records it for its version code
 * (getAppVerInfo).
 */
public class NXVersionActivity extends NXBaseActivity {

    @BindView(R.id.ibt_left)
    ImageButton ibtLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.updatelog)
    TextView updatelog;
    @BindView(R.id.update_content)
    TextView updateContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_version);
        ButterKnife.bind(this);
        tvTitle.setText(R.string.update_content);
        callGetAppVerInfoApi();
    }

    @OnClick(R.id.ibt_left)
    void onViewClicked() {
        finish();
    }

    private void callGetAppVerInfoApi() {
        showWaitingDialog();
        // Emits one response and then completes, or emits one error; the dialog shown above is
        // hidden in onNext or in onError.
        Observable.create(new Observable.OnSubscribe<GetAppVerInfoResp>() {
            @Override
            public void call(Subscriber<? super GetAppVerInfoResp> subscriber) {
                try {
                    // HOSPITAL_ID is a string parsed here; a non-numeric value throws
                    // NumberFormatException, which the catch turns into onError and so into the
                    // network error toast.
                    subscriber.onNext(nioxApi.getAppVerInfo(Integer.parseInt(NioxApplication.HOSPITAL_ID),
                            AppUtils.getAppVersion(NXVersionActivity.this)));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).compose(this.<GetAppVerInfoResp>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetAppVerInfoResp>() {
                    // Nothing is needed on completion, because onNext has already hidden the
                    // dialog.
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Every failure ends here, including parse errors and exceptions from the
                        // server call, and each one is shown as the same network error message.
                        hideWaitingDialog();
                        Toast.makeText(getApplicationContext(), R.string.neterr, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(GetAppVerInfoResp resp) {
                        hideWaitingDialog();
                        // Only status 0 fills the views; a null response, a missing header or any
                        // other status just hides the dialog and leaves the texts as the layout
                        // set them.
                        if (resp != null && resp.getHeader() != null && resp.getHeader().getStatus() == 0) {
                            // Prefixes the letter V to the server's version name.
                            updatelog.setText("V" + resp.getVersionName());
                            updateContent.setText(resp.getReleaseNote());
                        }
                    }
                });
    }
}
