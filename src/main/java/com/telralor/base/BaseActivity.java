/*
 * Provides a base screen for subclasses to extend. It sets the layout that the subclass names,
 * binds its views with ButterKnife, and listens for two broadcast actions while it is alive: one
 * finishes the screen through cancel(), and the other calls the refreshData() hook. onCreate binds
 * views and registers the receiver before it calls initDatas, and onDestroy releases the dialog,
 * the bindings and the receiver. One progressDialog field holds the waiting dialog; show and hide
 * both change it on the UI thread. The class also finishes the screen on the toolbar home button
 * and turns full-screen mode on or off.
 */
package com.telralor.base;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;

import butterknife.ButterKnife;
import butterknife.Unbinder;

public abstract class BaseActivity extends AppCompatActivity {

    public Toolbar mCommonToolbar;

    protected Context mContext;

    /**
     * Holds the one waiting dialog on screen, or null when there is none; showWaitingDialog
     * replaces it, and dismissProgressDialog and onDestroy clear it.
     */
    private ProgressDialog progressDialog;

    /**
     * Registered in onCreate and unregistered in onDestroy; these two calls must stay paired,
     * because unregistering a receiver that was never registered throws.
     */
    OutLogReceiver mOutLogReceiver;

    /** 解绑ButterKnife*/
    private Unbinder mUnBinder;

    public abstract int getLayoutId();

    public abstract void initDatas();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, since binding looks up the fields' views
        // in this content view.
        setContentView(getLayoutId());
        mContext = this;
        // Keeps the Unbinder so onDestroy can release the bound views.
        mUnBinder = ButterKnife.bind(this);

        mOutLogReceiver = new OutLogReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("com.neusoft.outLog");
        intentFilter.addAction("com.neusoft.outLog.cancel");
        registerReceiver(mOutLogReceiver, intentFilter);
        // Runs last, so subclasses can rely on bound views and the live receiver inside initDatas.
        initDatas();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing, so its window does not outlive the activity.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
        // ButterKnife returns Unbinder.EMPTY when nothing was bound, and unbinding is skipped in
        // that case.
        if (mUnBinder != Unbinder.EMPTY) {
            mUnBinder.unbind();
        }
        unregisterReceiver(mOutLogReceiver);
    }

    public final class ActivityRequestCode {
        public static final int REQUEST_DEFAULT_CODE = 0x00;         // 默认请求code
        public static final int START_ALBUM_REQUESTCODE = 0x07;      // 启动系统相册的请求码
        public static final int CAMERA_WITH_DATA_REQUESTCODE = 0x08; // 启动系统相机的请求码
        public static final int CROP_RESULT_CODE = 0x09;             // 启动系统裁剪的结果码
    }

    public final class ActivityResultCode {

        public final static int DEFAULT_RESULT_CODE_FAILED = 0;   // 默认结果失败

        public final static int LOGIN_FAILED_RESULT_CODE = -1;  // 登录失败的结果返回码
    }

    // intent携带key
    public final class IntentExtraKey {}

    /** 显示模态对话框 */
    public void showWaitingDialog(final String msg, final boolean forbidKeyBackRe) {
        // Posts the work to the UI thread, so callers may invoke this from background threads.
        runOnUiThread(new Runnable() {
            public void run() {
                // Closes any earlier dialog first, so the field only ever refers to the dialog now
                // showing.
                dismissProgressDialog();
                try {
                    progressDialog = new ProgressDialog(BaseActivity.this);
                    progressDialog.setMessage(msg);
                    progressDialog.setIndeterminate(true);
                    // When forbidKeyBackRe is true, a touch outside or Back cancels the dialog;
                    // the listener also dismisses it on Back and returns false so the key is still
                    // handled normally. When it is false, setCancelable(false) keeps the dialog up
                    // until hideLoading runs.
                    if (forbidKeyBackRe) {
                        progressDialog.setCanceledOnTouchOutside(true);
                        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    dismissProgressDialog();
                                }
                                return false;
                            }
                        });
                    }
                    progressDialog.setCancelable(forbidKeyBackRe);
                    progressDialog.show();
                } catch (Exception e) {
                    // Any exception from building or showing the dialog is printed and swallowed.
                    e.printStackTrace();
                }
            }
        });
    }

    /** 隐藏进度对话框
     **/
    private void dismissProgressDialog() {
        // The null check makes repeat calls do nothing.
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Cleared even if dismiss threw, so a later show starts fresh.
            progressDialog = null;
        }
    }

    public void showLoading() {
        showWaitingDialog("请稍候...", true);
    }

    public void hideLoading() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissProgressDialog();
            }
        });
    }

    public void cancel() {
        finish();
    }

    /**
     * Empty hook, called when the refresh broadcast arrives; subclasses override it to reload.
     */
    protected void refreshData() {

    }

    class OutLogReceiver extends BroadcastReceiver {
        public OutLogReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            // The cancel action is checked first, and any other action is ignored.
            if (intent.getAction().equals("com.neusoft.outLog.cancel")) {
                cancel();
            } else if (intent.getAction().equals("com.neusoft.outLog")) {
                refreshData();
            }
        }
    }

    // ***********************************header起始********************************************
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean result = false;
        // android.R.id.home is the toolbar's home/up button; pressing it finishes the screen and
        // consumes the event.
        if (item.getItemId() == android.R.id.home) {
            finish();
            result = true;
        } else {
            result = super.onOptionsItemSelected(item);
        }
        return result;
    }
    // ***********************************header结束********************************************

    //************************************状态栏起始********************************************
    protected int statusBarColor = Color.TRANSPARENT;

    /**
     * Optional view painted behind the status bar; both toggles below check it for null.
     */
    protected View statusBarView = null;

    protected void hideStatusBar() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // OR sets only the full-screen flag and keeps the other window flags.
        attrs.flags |= WindowManager.LayoutParams.FLAG_FULLSCREEN;
        getWindow().setAttributes(attrs);
        if (statusBarView != null) {
            statusBarView.setBackgroundColor(Color.TRANSPARENT);
        }
    }

    protected void showStatusBar() {
        WindowManager.LayoutParams attrs = getWindow().getAttributes();
        // AND with the complement clears only the full-screen flag.
        attrs.flags &= (~WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setAttributes(attrs);
        if (statusBarView != null) {
            statusBarView.setBackgroundColor(statusBarColor);
        }
    }
    //************************************状态栏结束********************************************
}
