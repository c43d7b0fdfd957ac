/*
 * Base screen that inflates the subclass layout, binds views with ButterKnife, then calls
 * initDatas, and undoes the binding in onDestroy. While alive, each instance listens for two
 * logout broadcasts: one closes the screen through cancel, the other calls the overridable
 * refreshData hook. One ProgressDialog field backs showWaitingDialog, showLoading and hideLoading.
 * Those methods create and dismiss it on the UI thread and close any open dialog before showing a
 * new one. Status bar helpers toggle full-screen mode and recolor an optional statusBarView.
 */
package neusoft.baselib.base;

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

    private Unbinder mUnBinder;
    OutLogReceiver mOutLogReceiver; // 退出登录的广播接收器

    /**
     * Layout resource that onCreate inflates before binding views, so it must contain every view
     * the subclass binds.
     */
    public abstract int getLayoutId();

    /**
     * Called last in onCreate, after the layout is set, views are bound and the logout receiver is
     * registered, so bound fields are usable here.
     */
    public abstract void initDatas();

    public Toolbar mCommonToolbar; // Toolbar，基类定义了一个，子类根据需要选择性的重新findViewById赋值即可

    /**
     * Color that showStatusBar puts back on statusBarView; the default 0 is fully transparent, the
     * same as hideStatusBar uses.
     */
    protected int statusBarColor = 0;
    /**
     * Optional view painted in place of the status bar; both status bar helpers skip it while it
     * is null.
     */
    protected View statusBarView = null;

    /**
     * The one dialog this screen shows; showWaitingDialog replaces it, and dismissProgressDialog
     * and onDestroy reset it to null.
     */
    private ProgressDialog progressDialog;

    // Activity请求码
    public final class ActivityRequestCode {
        /**
         * Request codes subclasses pass when starting an activity for a result; 7, 8 and 9 differ
         * so album, camera and crop results can be told apart.
         */
        public static final int REQUEST_DEFAULT_CODE = 0; // 默认的请求码
        public static final int START_ALBUM_REQUESTCODE = 7;// 从相册获取图片的请求码
        public static final int CAMERA_WITH_DATA_REQUESTCODE = 8;// 拍照获取图片的请求码
        public static final int CROP_RESULT_CODE = 9;// 裁剪图片的请求码
    }

    // Activity返回码
    public final class ActivityResultCode {
        public static final int DEFAULT_RESULT_CODE_FAILED = 0; // 默认的失败返回码
        public static final int LOGIN_FAILED_RESULT_CODE = -1;// 登陆失败的返回码
    }

    // Activity传值
    public final class IntentExtraKey {
    }

    /**
     * Set to this activity in onCreate and null before that.
     */
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // ==================注入工具START==================//
        setContentView(getLayoutId());
        mContext = this;
        mUnBinder = ButterKnife.bind(this);
        // ==================退出登录广播接收器 START==================//
        mOutLogReceiver = new OutLogReceiver();
        // 退出登录动作
        IntentFilter filter = new IntentFilter();
        filter.addAction("com.neusoft.outLog");
        filter.addAction("com.neusoft.outLog.cancel");
        // Registered for the life of the activity; onDestroy unregisters it, so these two calls
        // must stay paired.
        registerReceiver(mOutLogReceiver, filter);
        // ==================退出登录广播接收器 END==================//
        initDatas();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps the dialog window from outliving the activity.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }

        // Skips unbinding when bind returned the empty binder, which has nothing to release.
        if (mUnBinder != Unbinder.EMPTY) {
            mUnBinder.unbind();
        }

        unregisterReceiver(mOutLogReceiver);
    }

    /**
     * flag true lets the user close the dialog by touching outside or pressing back; flag false
     * makes it non-cancelable. The work is posted with runOnUiThread, so any thread may call this.
     */
    public void showWaitingDialog(final String message, final boolean flag) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Closes any dialog still open first, so repeated calls never stack dialogs.
                dismissProgressDialog();
                try {
                    progressDialog = new ProgressDialog(BaseActivity.this);
                    progressDialog.setMessage(message);
                    progressDialog.setIndeterminate(true);
                    if (flag) {
                        progressDialog.setCanceledOnTouchOutside(true);
                        progressDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {

                            @Override
                            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                                // Back dismisses through dismissProgressDialog so the field is
                                // also cleared; returning false leaves the key to default
                                // handling.
                                if (keyCode == KeyEvent.KEYCODE_BACK) {
                                    dismissProgressDialog();
                                }
                                return false;
                            }
                        });
                    }
                    progressDialog.setCancelable(flag);
                    progressDialog.show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Runs on the UI thread, reached through runOnUiThread or the back key listener; dismiss
     * errors are swallowed and the field is set to null either way.
     */
    private void dismissProgressDialog() {
        if (progressDialog != null) {
            try {
                progressDialog.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
            progressDialog = null;
        }
    }

    public void showLoading() {
        // Cancelable dialog with the default wait text.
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

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumed = false;

        // The toolbar up button arrives as android.R.id.home and closes the screen; every other
        // item goes to the default handling.
        if (item.getItemId() == android.R.id.home) {
            finish();
            consumed = true;
        } else {
            consumed = super.onOptionsItemSelected(item);
        }

        return consumed;
    }

    protected void hideStatusBar() {
        WindowManager.LayoutParams attrs = this.getWindow().getAttributes();
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // OR-ing keeps every other window flag as it was.
        attrs.flags |= flag;
        this.getWindow().setAttributes(attrs);

        if (statusBarView != null)
            statusBarView.setBackgroundColor(Color.TRANSPARENT);
    }

    protected void showStatusBar() {
        WindowManager.LayoutParams attrs = this.getWindow().getAttributes();
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        // AND-ing with the complement clears only the full-screen bit.
        attrs.flags &= (~flag);
        this.getWindow().setAttributes(attrs);

        if (statusBarView != null)
            statusBarView.setBackgroundColor(statusBarColor);
    }

    /**
     * Empty hook run when the logout broadcast arrives; subclasses override it to reload their
     * state.
     */
    protected void refreshData() {

    }

    /**
     * Run when the logout-cancel broadcast arrives and closes this screen; subclasses may override
     * it.
     */
    public void cancel() {
        finish();
    }

    /**
     * 退出登录广播接收器
     */
    class OutLogReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Actions other than the two registered ones fall through with no effect.
            if (intent.getAction().equals("com.neusoft.outLog.cancel")) {
                cancel();
            } else if (intent.getAction().equals("com.neusoft.outLog")) {
                refreshData();
            }

        }
    }
}
