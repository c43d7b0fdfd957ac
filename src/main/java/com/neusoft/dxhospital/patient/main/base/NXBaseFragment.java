/*
 * Base fragment that gives subclasses a single waiting dialog, shared network service handles,
 * empty-list placeholders, throttled click binding and image loading, and also drives a
 * card-binding dialog. A flow starts with callGetDictDataApi or callGetDictDataApi2, which store
 * the hospital and patient in mDialog, fetch its dictionary on a background thread and show the
 * dialog on success. The dialog then calls back onBinding or onApplication, whose requests read
 * those stored ids back. Each request shows the waiting dialog first and hides it on any error or
 * response, and every request is tied to the fragment lifecycle.
 */
package com.neusoft.dxhospital.patient.main.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.jakewharton.rxbinding.view.RxView;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.bind.NXBindCardDialog;
import com.neusoft.dxhospital.patient.main.base.bind.NXBindCardListener;
import com.neusoft.dxhospital.patient.netconfig.NetServiceImplByThrift_App;
import com.neusoft.dxhospital.patient.ui.widget.NXRecyclerView;
import com.neusoft.dxhospital.patient.utils.PermissionsChecker;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.BindMedCardResp;
import com.telralor.api1.tf.resp.GetDictDataResp;
import com.telralor.api1.tf.resp.RegCardNoResp;
import com.telralor.logic.net.NetServiceImplByThriftEmark;
import com.telralor.logic.utils.LogUtils;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Subclasses supply the view through initView. The class registers itself as mDialog's listener,
 * so the dialog's button callbacks land in the four overrides below.
 */
public abstract class NXBaseFragment extends RxFragment implements NXBindCardListener {
    protected ProgressDialog progressDialog;
    protected NetServiceImplByThrift_App nioxApi;
    protected NetServiceImplByThriftEmark emart;
    protected PermissionsChecker checker;
    /**
     * Window in milliseconds that initClick uses to drop repeat taps.
     */
    private static final int THROTTLE_TIME = 500;
    private HideWaitingDialogBroadcastReceiver hideWaitingDialogBroadcastReceiver;
    /**
     * Created in onAttach, so every dialog call below needs the fragment to be attached first. It
     * carries the hospital, patient and type from the dictionary request into the later bind or
     * register request.
     */
    private NXBindCardDialog mDialog = null;

    @Override
    public void onCancellation() {

    }

    @Override
    public void onBinding(int type) {
        // The type argument is not used; the card number, type and ids are read from mDialog
        // inside callBindMedCArdApi.
        this.callBindMedCArdApi();
    }

    @Override
    public void onApplication() {
        // Registers a card number for the hospital and patient that callGetDictDataApi last stored
        // in mDialog.
        this.callRegCardNo();
    }

    @Override
    public void onSucceeding() {

    }

    private void callBindMedCArdApi() {
        // This is the card number typed into the dialog. An empty one only shows a hint toast, so
        // no waiting dialog opens and no request goes out.
        final String cardNo = this.mDialog.getCardNo();
        if (TextUtils.isEmpty(cardNo)) {
            Toast.makeText(getActivity(), R.string.bind_hint, Toast.LENGTH_SHORT).show();
            return;
        }

        // The waiting dialog opens before the request, and onNext or onError hides it again.
        this.showWaitingDialog();
        // The request runs on subscription. bindToLifecycle unsubscribes at the matching lifecycle
        // event, subscribeOn runs the blocking call on the io scheduler, and observeOn delivers
        // the result on the main thread, where the dialogs can be touched.
        Observable.create(new Observable.OnSubscribe<BindMedCardResp>() {
            @Override
            public void call(Subscriber<? super BindMedCardResp> subscriber) {
                // Skips the network call when the subscription was already cancelled before it
                // started.
                if (subscriber.isUnsubscribed()) return;
                try {
                    // Any exception from the service becomes onError, which only hides the waiting
                    // dialog and leaves the bind dialog open for another try.
                    subscriber.onNext(nioxApi.bindMedCard(mDialog.getHospId(), mDialog.getPatientId(), mDialog.getCardType(), cardNo));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).compose(this.<BindMedCardResp>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BindMedCardResp>() {
                    @Override
                    public void onCompleted() {
                        System.out.println();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(BindMedCardResp resp) {
                        hideWaitingDialog();
                        // A null response, a null header or any status other than 0 leaves the
                        // bind dialog as it is; only status 0 closes it through
                        // disappearOnSucceeding.
                        if (resp == null) return;
                        RespHeader header = resp.getHeader();
                        if (header == null) return;
                        int status = header.getStatus();
                        if (status == 0) {
                            mDialog.disappearOnSucceeding();
                        }
                    }
                });
    }

    private void callRegCardNo() {
        this.showWaitingDialog();
        Observable.create(new Observable.OnSubscribe<RegCardNoResp>() {
            @Override
            public void call(Subscriber<? super RegCardNoResp> subscriber) {
                if(subscriber.isUnsubscribed()) return;
                try {
                    // Uses the same hospital and patient stored in mDialog; the long patient id is
                    // narrowed to int for this call.
                    subscriber.onNext(nioxApi.regCardNo(mDialog.getHospId(), (int) mDialog.getPatientId()));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).compose(this.<RegCardNoResp>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RegCardNoResp>() {
                    @Override
                    public void onCompleted() {
                        System.out.println();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(RegCardNoResp resp) {
                        hideWaitingDialog();
                        if (resp == null) return;
                        RespHeader header = resp.getHeader();
                        if (header == null) return;
                        int status = header.getStatus();
                        if (status == 0) {
                            // Status 0 closes the dialog the same way a successful bind does.
                            mDialog.disappearOnSucceeding();
                        }
                    }
                });
    }

    /**
     * Stores the hint text and ids in mDialog before the request, because the later bind and
     * register callbacks read them back from there. The dialog is only shown once the dictionary
     * arrives.
     */
    public final void callGetDictDataApi(final int hospitalId, final String hospitalName, final long patientId, final String patientName) {
        this.mDialog.setHint(hospitalName, patientName);
        this.mDialog.setHospId(hospitalId);
        this.mDialog.setPatientId(patientId);

        this.showWaitingDialog();
        Observable.create(new Observable.OnSubscribe<GetDictDataResp>() {
            @Override
            public void call(Subscriber<? super GetDictDataResp> subscriber) {
                if(subscriber.isUnsubscribed()) return;
                try {
                    // Fetches the dictionary entries under the key MARK_TYPE for the stored
                    // hospital; onNext hands them to the dialog through setDictDatas.
                    subscriber.onNext(nioxApi.getDictData(mDialog.getHospId(), "MARK_TYPE"));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).compose(this.<GetDictDataResp>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetDictDataResp>() {
                    @Override
                    public void onCompleted() {
                        System.out.println();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(GetDictDataResp resp) {
                        hideWaitingDialog();
                        hideWaitingDialog();
                        if (resp == null) return;
                        RespHeader header = resp.getHeader();
                        if (header == null) return;
                        int status = header.getStatus();
                        // Shows the dialog only for status 0 with at least one entry. An empty
                        // list or a failure leaves it hidden, and the user is shown nothing beyond
                        // the closed waiting dialog.
                        if (status == 0 && resp.getDictDatasSize() != 0) {
                            mDialog.setDictDatas(resp.getDictDatas());
                            mDialog.appear(false);
                        }
                    }
                });
    }

    /**
     * Same as callGetDictDataApi, except that it first sets the dialog type to 1. The type stays
     * set on mDialog afterwards, since nothing in this class resets it.
     */
    public final void callGetDictDataApi2(final int hospitalId, final String hospitalName, final long patientId, final String patientName) {
        this.mDialog.setHint(hospitalName, patientName);
        this.mDialog.setHospId(hospitalId);
        this.mDialog.setPatientId(patientId);
        this.mDialog.setType(1);

        this.showWaitingDialog();
        Observable.create(new Observable.OnSubscribe<GetDictDataResp>() {
            @Override
            public void call(Subscriber<? super GetDictDataResp> subscriber) {
                if(subscriber.isUnsubscribed()) return;
                try {
                    subscriber.onNext(nioxApi.getDictData(mDialog.getHospId(), "MARK_TYPE"));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).compose(this.<GetDictDataResp>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetDictDataResp>() {
                    @Override
                    public void onCompleted() {
                        System.out.println();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(GetDictDataResp resp) {
                        hideWaitingDialog();
                        hideWaitingDialog();
                        if (resp == null) return;
                        RespHeader header = resp.getHeader();
                        if (header == null) return;
                        int status = header.getStatus();
                        if (status == 0 && resp.getDictDatasSize() != 0) {
                            mDialog.setDictDatas(resp.getDictDatas());
                            mDialog.appear(false);
                        }
                    }
                });
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        this.nioxApi = NetServiceImplByThrift_App.getInstance(activity);
        this.emart = NetServiceImplByThriftEmark.getInstance(activity);
        // Builds a new dialog on each attach, with this fragment as its listener; the network
        // handles come from the attaching activity.
        this.mDialog = new NXBindCardDialog(activity);
        this.mDialog.setDialogListener(this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds the dialog from the context and registers this fragment as its listener.
        this.mDialog = new NXBindCardDialog(context);
        this.mDialog.setDialogListener(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A new checker is made from the host activity each time the view is created.
        checker = new PermissionsChecker(getActivity());
        View view = null;
        // initView receives null and must inflate and return the fragment's root view; its return
        // value is what the framework displays.
        view = this.initView(view, inflater, container);
        LogUtils.getLog().d("onCreateView", this.getClass().getSimpleName());
        return view;
    }

    protected abstract View initView(View view, LayoutInflater inflater, ViewGroup container);

    protected void showWaitingDialog() {
        showWaitingDialog(getResources().getString(R.string.please_wait));
    }

    /**
     * Can be called from any thread because the work is posted to the UI thread; while detached
     * (getActivity null) nothing is shown.
     */
    protected void showWaitingDialog(final String message) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Closing any previous dialog first keeps at most one in progressDialog, so a
                    // single hideWaitingDialog clears it even after repeated shows.
                    dismissProgressDialog();
                    try {
                        // The dialog is indeterminate and not cancelable, so the back key does not
                        // close it by default; touches outside still close it because of the next
                        // line.
                        progressDialog = ProgressDialog.show(getActivity(), "", message, true, false);
                        progressDialog.setCanceledOnTouchOutside(true);
                        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {

                                // Back is handled here instead: the dialog is dismissed, and
                                // returning false leaves the key event unconsumed for normal
                                // handling.
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    dismissProgressDialog();
                                }
                                return false;
                            }
                        });
                    } catch (Exception e) {
                        // A failure to show, such as when the host window is gone, is printed and
                        // the fragment carries on without a dialog.
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Posted to the UI thread like showWaitingDialog, so network callbacks, onPause and the
     * broadcast receiver can all call it. With no dialog open it does nothing.
     */
    protected void hideWaitingDialog() {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissProgressDialog();
                }
            });
        }
    }

    /**
     * Must run on the UI thread; callers reach it through runOnUiThread or from the dialog's own
     * key callback.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Clearing the field makes repeated hides no-ops.
            progressDialog = null;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any broadcast with this action closes the waiting dialog, so other components can end
        // it. The receiver is registered on the host activity, and onDestroy must unregister it.
        hideWaitingDialogBroadcastReceiver = new HideWaitingDialogBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.HideWaitingDialog.BroadcastReceiver");
        getActivity().registerReceiver(hideWaitingDialogBroadcastReceiver, filter);
    }

    private class HideWaitingDialogBroadcastReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            hideWaitingDialog();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Closes the waiting dialog whenever the fragment is paused.
        hideWaitingDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate and relies on the host activity still being
        // present here.
        getActivity().unregisterReceiver(hideWaitingDialogBroadcastReceiver);
    }


    protected View noDataBackgroundView(String noDataMessage) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Inflated without a parent, so no layout params come from the XML; fill-parent params are
        // set explicitly.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.no_data_background_content, null);
        view.setLayoutParams(lp);
        // A null or empty message keeps the layout's own text.
        if (!TextUtils.isEmpty(noDataMessage)) {
            TextView tvNoDataMessage = (TextView) view.findViewById(R.id.tv_no_data_message);
            tvNoDataMessage.setText(noDataMessage);
        }
        return view;
    }

    protected void setNoDataBackgroundView(ListView listView, String message) {
        View noDataBackgroundView = this.noDataBackgroundView(message);
        ViewGroup parentView = (ViewGroup) listView.getParent();
        // The placeholder is added as a sibling of the list, so the list's parent must be a
        // ViewGroup. Each call adds another placeholder view.
        parentView.addView(noDataBackgroundView);
        // The list toggles between itself and the placeholder depending on whether its adapter is
        // empty.
        listView.setEmptyView(noDataBackgroundView);
    }

    /**
     * Same as the ListView version, relying on NXRecyclerView's own setEmptyView.
     */
    protected void setNoDataBackgroundView(NXRecyclerView recyclerView, String message) {
        View noDataBackgroundView = this.noDataBackgroundView(message);
        ViewGroup parentView = (ViewGroup) recyclerView.getParent();
        parentView.addView(noDataBackgroundView);
        recyclerView.setEmptyView(noDataBackgroundView);
    }


    /**
     * Reads the login flag from the application instance obtained through the host activity.
     */
    protected boolean isLogin() {
        NioxApplication app = NioxApplication.getInstance(getActivity());
        return app.isLogin();
    }

    /**
     * throttleFirst passes the first click and drops further clicks for 500 ms. Taps at 0, 300 and
     * 600 ms run the action at 0 and 600 only. The subscription ends with the fragment lifecycle.
     */
    public final void initClick(View view, Action1<Void> action) {
        RxView.clicks(view)
                .throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .compose(this.<Void>bindToLifecycle())
                .subscribe(action);
    }
    /**
     * A null or empty url loads nothing and leaves the view unchanged.
     */
    public void load(String albumFront, ImageView view, int placeholderId) {
        if (!TextUtils.isEmpty(albumFront)) {
            // Ensures the url ends in .png: "a/b" becomes "a/b.png", while "a/b.png" is kept as
            // is.
            String end = ".png";
            boolean result = albumFront.endsWith(end);
            if (!result) {
                albumFront = albumFront + end;
            }
            // Glide is bound to this fragment, so the load follows its lifecycle; placeholderId is
            // shown only when loading fails.
            Glide.with(this).load(albumFront).error(placeholderId).into(view);
        }
    }
}
