/*
 * Base fragment that gives subclasses a waiting dialog, the shared network service handles,
 * empty-list placeholders and throttled click binding. The waiting dialog is a single
 * progressDialog field, reached through show and hide methods that post to the UI thread. It is
 * closed on pause or when a broadcast with the hide action arrives. The receiver for that
 * broadcast is registered on the host activity in onCreate and removed in onDestroy, so the two
 * must run as a pair.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.netconfig.NetServiceImplByThrift_App;
import com.neusoft.dxhospital.patient.ui.widget.NXRecyclerView;
import com.telralor.logic.net.NetServiceImplByThriftEmark;
import com.telralor.logic.utils.LogUtils;
import com.trello.rxlifecycle.components.support.RxFragment;

import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * Subclasses must implement initView, which builds the root view that onCreateView returns.
 */
public abstract class NXBaseV4Fragment extends RxFragment {
    protected ProgressDialog progressDialog;
    protected NetServiceImplByThrift_App nioxApi;
    protected NetServiceImplByThriftEmark emart;

    private static final int THROTTLE_TIME = 500;
    private HideWaitingDialogBroadcastReceiver hideWaitingDialogBroadcastReceiver;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The network services come from the attaching activity and are ready for subclasses from
        // onAttach on.
        this.nioxApi = NetServiceImplByThrift_App.getInstance(activity);
        this.emart = NetServiceImplByThriftEmark.getInstance(activity);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = null;
        // initView receives null and must inflate and return the fragment's root view.
        view = this.initView(view, inflater, container);
        LogUtils.getLog().d("onCreateView", this.getClass().getSimpleName());
        return view;
    }

    protected abstract View initView(View view, LayoutInflater inflater, ViewGroup container);

    protected void showWaitingDialog() {
        showWaitingDialog(getResources().getString(R.string.please_wait));
    }

    /**
     * Callable from any thread, since the work is posted to the UI thread; nothing happens while
     * the fragment is detached.
     */
    protected void showWaitingDialog(final String message) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Closing the previous dialog keeps at most one open, so one hide clears it.
                    dismissProgressDialog();
                    try {
                        // The dialog is indeterminate and not cancelable. Touches outside still
                        // close it, and the key listener below handles back.
                        progressDialog = ProgressDialog.show(getActivity(), "", message, true, false);
                        progressDialog.setCanceledOnTouchOutside(true);
                        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface arg0, int keyCode, KeyEvent event) {

                                // Back dismisses the dialog, and returning false leaves the event
                                // unconsumed.
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    dismissProgressDialog();
                                }
                                return false;
                            }
                        });
                    }catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Posted to the UI thread, so network callbacks, onPause and the receiver can all call it;
     * with no dialog open it does nothing.
     */
    protected void hideWaitingDialog() {
        if(getActivity() != null) {
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    dismissProgressDialog();
                }
            });
        }
    }

    private void dismissProgressDialog() {
        if(progressDialog != null) {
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
        hideWaitingDialogBroadcastReceiver = new HideWaitingDialogBroadcastReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("android.intent.action.HideWaitingDialog.BroadcastReceiver");
        // Any broadcast with this action hides the waiting dialog; onDestroy undoes the
        // registration.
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
        hideWaitingDialog();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate and relies on the host activity still being
        // present.
        getActivity().unregisterReceiver(hideWaitingDialogBroadcastReceiver);
    }



    protected View noDataBackgroundView(String noDataMessage) {
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        // Inflated without a parent, so the fill-parent params are set by hand; an empty message
        // keeps the layout's text.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.no_data_background_content,null);
        view.setLayoutParams(lp);
        if(!TextUtils.isEmpty(noDataMessage)) {
            TextView tvNoDataMessage = (TextView) view.findViewById(R.id.tv_no_data_message);
            tvNoDataMessage.setText(noDataMessage);
        }
        return view;
    }

    protected void setNoDataBackgroundView(ListView listView, String message) {
        View noDataBackgroundView = this.noDataBackgroundView(message);
        ViewGroup parentView = (ViewGroup) listView.getParent();
        // The placeholder becomes a sibling in the list's parent, which must be a ViewGroup, and
        // the list shows it while its adapter is empty. Each call adds another view.
        parentView.addView(noDataBackgroundView);
        listView.setEmptyView(noDataBackgroundView);
    }

    protected void setNoDataBackgroundView(NXRecyclerView recyclerView, String message) {
        View noDataBackgroundView = this.noDataBackgroundView(message);
        ViewGroup parentView = (ViewGroup) recyclerView.getParent();
        parentView.addView(noDataBackgroundView);
        recyclerView.setEmptyView(noDataBackgroundView);
    }


    protected boolean isLogin() {
        NioxApplication app = NioxApplication.getInstance(getActivity());
        return app.isLogin();
    }

    /**
     * Passes the first click, then ignores clicks for 500 ms. Taps at 0, 300 and 600 ms fire at 0
     * and 600. The subscription ends with the fragment lifecycle.
     */
    public final void initClick(View view, Action1<Void> action) {
        RxView.clicks(view)
                .throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS)
                .compose(this.<Void>bindToLifecycle())
                .subscribe(action);
    }
}
