/*
 * Shows the patient app's settings screen and sends each tapped row to another screen, to
 * sign-out, or to an update check. Login state from NioxApplication decides whether the
 * change-password row and the logout button appear, and the "mail" and "phone_no" intent extras
 * are read again each time they are needed. The update path runs from checkUpdate, which compares
 * the server's version code with the installed one and, once the user confirms, reaches
 * downloadNewApp, sometimes by way of a mobile-network prompt. When storage write permission is
 * missing, downloadNewApp saves its arguments in the pending fields and onRequestPermissionsResult
 * replays the call after the user answers. Sign-out runs the API call on an io thread and closes
 * the screen when the response is non-null.
 */
package com.neusoft.dxhospital.patient.main.user.setting;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.user.profile.NXChangePwdActivity;
import com.neusoft.dxhospital.patient.utils.AppUtils;
import com.neusoft.dxhospital.patient.utils.NXConnectUtils;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.GetLatestVerResp;
import com.telralor.api1.tf.resp.SignOutResp;
import com.telralor.logic.utils.JPushUtil;
import com.telralor.logic.utils.NXPermissionUtil;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Arrays;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述 设置
 *
 */
public class NXSettingActivity extends NXBaseActivity{
    @ViewInject(R.id.ll_change_pwd)
    private LinearLayout llChangePwd;
    @ViewInject(R.id.mailmail)
    private TextView mailMail;
    @ViewInject(R.id.btn_logout)
    private TextView btn_logout;
    // The download put off until the storage permission is answered.
    private String pendingUrl;
    /**
     * Saved together with pendingUrl, but only pendingUrl is cleared afterwards; its null check
     * alone marks whether a replay is waiting.
     */
    private String pendingFileName;
    /**
     * True means the replayed download may also use mobile data; false keeps it Wi-Fi only.
     */
    private boolean pendingMobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Has to run after setContentView so the @ViewInject fields can be found in the inflated
        // layout; before this call they are null.
        ViewUtils.inject(this);
        NioxApplication app = NioxApplication.getInstance(this);

        // Guests never see the change-password row or the logout button, so those actions can only
        // start from a signed-in state.
        if (app.isLogin()) {
            llChangePwd.setVisibility(View.VISIBLE);
            btn_logout.setVisibility(View.VISIBLE);
        }else {
            llChangePwd.setVisibility(View.GONE);
            btn_logout.setVisibility(View.GONE);
        }
        // The "mail" extra replaces the layout's text only when it is non-empty; a missing or
        // empty extra leaves the default text in place.
        String m = this.getIntent().getStringExtra("mail");
        if (!TextUtils.isEmpty(m)) {
            mailMail.setText(m);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Page start here and page end in onPause use the same string resource, so the analytics
        // library can pair the two calls into one page view.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString(R.string.nx_setting_activity));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.nx_setting_activity));
    }

    /**
     * The annotation routes clicks from the listed views into this method. The switch below
     * matches them against R.id constants, and an id with no case falls through and does nothing.
     */
    @OnClick({2131887308, 2131886335, 2131886332, 2131887306, 2131887297, 2131887304, 2131887303, 2131887300})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.layout_pre:
                finish();
                break;
            case R.id.about:
                toAboutAction();
                break;
            case R.id.ll_change_pwd:
                toChangePwdAction();
                break;
            case R.id.rl_set_message:
                toSettingMsgAction();
                break;
            case R.id.qr_code:
                Intent qrCodeIntent = new Intent(this, NXQrCodeActivity.class);
                startActivity(qrCodeIntent);
                break;
            case R.id.update:
                checkUpdate();
                break;
            case R.id.btn_logout:
                showLogoutDialog();
                break;
        }
    }

    /**
     * Opens the app-store entry for this package through a market URI. When no installed app
     * handles that URI, startActivity throws and a toast is shown instead.
     */
    private void gotoRate() {
        Uri uri = Uri.parse("market://details?id=" + getPackageName());
        Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
        try {
            startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            JPushUtil.showToast(getString(R.string.no_app_market), this);
        }
    }


    /**
     * Does nothing unless the "mail" extra is non-empty. The same address is used as the mailto
     * target and is also put in the CC extra.
     */
    private void callEmail() {
        String m = this.getIntent().getStringExtra("mail");
        if (!TextUtils.isEmpty(m)) {
            Uri uri = Uri.parse("mailto:" + m);
            Intent emailIntent = new Intent(Intent.ACTION_SENDTO, uri);
            String email = this.getIntent().getStringExtra("mail");
            emailIntent.putExtra(Intent.EXTRA_CC, email);
            startActivity(emailIntent);
        }
    }

    /**
     * Passes on the "phone_no" extra unchanged, so the password screen receives null when the
     * extra was never set.
     */
    void toChangePwdAction() {
        String phoneNumber = this.getIntent().getStringExtra("phone_no");
        Intent intent = new Intent(this, NXChangePwdActivity.class);
        intent.putExtra("phone_no", phoneNumber);
        startActivity(intent);
    }

    void toAboutAction() {
        Intent intent = new Intent(this, NXAboutElephantActivity.class);
        String phoneNumber = this.getIntent().getStringExtra("phone_no");
        intent.putExtra("phone_no", phoneNumber);
        startActivity(intent);
    }

    void toSettingMsgAction() {
        Intent intent = new Intent(this, NXSettingMessageActivity.class);
        startActivity(intent);
    }
    /**
     * Shows the dialog only while logged in. Cancel has an empty listener because AlertDialog
     * buttons already dismiss the dialog, and confirm starts the sign-out request.
     */
    void showLogoutDialog(){
        NioxApplication app = NioxApplication.getInstance(this);
        if (app.isLogin()){
            new AlertDialog.Builder(this)
                    .setTitle(R.string.tips)
                    .setMessage(R.string.insure)

                    .setNegativeButton(R.string.cancel,
                    new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    })

                    .setPositiveButton(R.string.certify, new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int whichButton) {
                            callSignOutApi();
                        }
                    }).show();
        }

    }

    /**
     * 调用签出请求
     */
    public void callSignOutApi() {

        // The waiting dialog is hidden in both onCompleted and onError, so every terminal path of
        // the request removes it.
        showWaitingDialog();
        // The network call runs on Schedulers.io and results come back on the main thread.
        // bindToLifecycle unsubscribes when the activity's lifecycle ends, so no callback then
        // touches a finished screen.
        Observable.create(new Observable.OnSubscribe<SignOutResp>() {
            @Override
            public void call(Subscriber<? super SignOutResp> subscriber) {
                try {

                    // Skips the network call when the subscriber has already gone, for example
                    // when the lifecycle binding has unsubscribed before the io thread started.
                    if (!subscriber.isUnsubscribed()) {
                        SignOutResp signOutResp = nioxApi.signOut();
                        subscriber.onNext(signOutResp);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    // Any exception from signOut, or from emitting its result, goes to onError
                    // only while a subscriber is still listening.
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(e);
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(this.<SignOutResp>bindToLifecycle())
                .subscribe(new Subscriber<SignOutResp>() {
                    @Override
                    public void onCompleted() {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(SignOutResp signOutResp) {
                        // A null response keeps the screen open; onCompleted still runs afterwards
                        // and hides the waiting dialog.
                        if (signOutResp != null) {
                            // 登出成功，关闭页面
                            NXSettingActivity.this.finish();
                        }
                    }
                });
    }

    /**
     * Check update.
     */
    public void checkUpdate() {
        showWaitingDialog();
        // The listener first hides the waiting dialog. A result that is not a GetLatestVerResp,
        // has no header, or has a non-zero status then ends the check without any message.
        TaskScheduler.Builder builder = new TaskScheduler.Builder(this, "getLatestVer", null, new TaskScheduler.OnResultListener() {
            @Override
            public void onResultCreated(TaskScheduler scheduler) {
                hideWaitingDialog();
                Object result = scheduler.getResult();
                if (result instanceof GetLatestVerResp) {
                    final GetLatestVerResp getLatestVerResp = (GetLatestVerResp) result;
                    RespHeader header = getLatestVerResp.getHeader();
                    if (header != null && header.getStatus() == 0) {
                        getLatestVerResp.getForceUpdate();
                        final String url = getLatestVerResp.getDownloadUrl();
                        int parsedVerCode;
                        String versionName="";
                        try {
                            // A version code such as "12" parses to 12. A null or non-numeric code
                            // such as "abc" throws, which sets 0, and versionName stays "" because
                            // its assignment after the parse is skipped.
                            parsedVerCode = Integer.valueOf(getLatestVerResp.getVersionCode());
                            versionName= getLatestVerResp.getVersionName();
                        } catch (Exception e) {
                            parsedVerCode = 0;
                        }
                        final int newVerCode = parsedVerCode;
                        final String newVersionName=versionName;
                        final int pkgVerCode = AppUtils.getAppVersion(NXSettingActivity.this);
                        // runOnUiThread runs the block at once on the UI thread, or posts it there
                        // from any other thread, so the dialogs are always built on the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Example: server code 12 against installed 11 opens the update
                                // dialog, while 11 against 11 shows the no-update toast. A parse
                                // failure gives 0, which only shows the dialog when the installed
                                // code is negative.
                                if (newVerCode > pkgVerCode) {
                                    AlertDialog.Builder builder = new AlertDialog.Builder(NXSettingActivity.this);
                                    builder.setTitle(getString(R.string.update_title));
                                    builder.setMessage(getString(R.string.update_txt)+"\n"+getLatestVerResp.getReleaseNote());

                                    builder.setPositiveButton(getString(R.string.update_ok), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // The name comes from formatting the apk_name resource
                                            // with the version name, which is empty when parsing
                                            // failed.
                                            String fileName= String.format(getString(R.string.apk_name),newVersionName);
                                            //检查是否有已下载的包存在
                                            String filePath=getApplicationContext().getFilesDir().getAbsolutePath() + "/" + fileName;
                                            // External storage root plus the internal files path
                                            // plus the file name is the same location that
                                            // downloadNewApp passes to
                                            // setDestinationInExternalPublicDir. An earlier
                                            // download with this name is therefore deleted before
                                            // a new one is queued.
                                            String fileAbsolutePath= Environment.getExternalStorageDirectory()+filePath;//当前路径+文件路径
                                            File file =new File(fileAbsolutePath);
                                            if (file.exists()){
                                                file.delete();
                                            }
                                            // On Wi-Fi the download is queued straight away as
                                            // Wi-Fi only; on any other connection the user first
                                            // chooses how to proceed.
                                            if (NXConnectUtils.isWifi(NXSettingActivity.this)) {
                                                downloadNewApp(url,fileName,false);
                                            }else {
                                                showMobileNetworkAlert(url,fileName);
                                            }
                                        }
                                    });

                                    builder.setNegativeButton(getString(R.string.update_cancel), new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    });

                                    builder.create().show();
                                } else {
                                    JPushUtil.showToast(getString(R.string.not_need_update), NXSettingActivity.this);
                                }
                            }
                        });
                    }
                }
            }
        });
        builder.execute();
    }

    /**
     * Calls get latest version action.
     *
     * @return the get LatestVer resp
     */
    public GetLatestVerResp getLatestVer() {
        return nioxApi.getLatestVer();
    }




    /**
     * Both buttons queue the download. "Later on Wi-Fi" restricts it to Wi-Fi, so DownloadManager
     * holds it until Wi-Fi is available, and "continue" also allows mobile data.
     */
    void showMobileNetworkAlert(final String url,final String fileName) {
        // Create and show the dialog.

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.alert_dialog_title));
        builder.setMessage(getString(R.string.network_is_mobile));

        builder.setPositiveButton(getString(R.string.later_wifi_download),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        downloadNewApp(url,fileName,false);
                    }
                });

        builder.setNegativeButton(getString(R.string.network_continue),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        dialog.dismiss();
                        downloadNewApp(url,fileName,true);
                    }
                });

        builder.create().show();
    }
    /**
     * Builds a DownloadManager request that notifies while running and when finished. It defers
     * itself behind a permission request when storage writes are not granted. Any exception while
     * building or queueing, such as a non-HTTP URL rejected by the Request constructor, shows the
     * failure dialog.
     */
    public void downloadNewApp(String url,String fileName,boolean canMobileNetworkDownload) {
        try {
            String filePath=getApplicationContext().getFilesDir().getAbsolutePath();
            DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request down = new DownloadManager.Request(Uri.parse(url));
            down.setTitle(fileName);
            if(canMobileNetworkDownload){
                down.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            }else {
                down.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
            }

            // 设置通知的显示类型，下载进行时和完成后显示通知
            down.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            // 允许该记录在下载管理界面可见
            down.setVisibleInDownloadsUi(true);

            String[] PERMISSIONS_STORAGE = {
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
            };
            // Only WRITE_EXTERNAL_STORAGE is checked, though both storage permissions are
            // requested. Request code 1 is the value onRequestPermissionsResult looks for, and
            // returning here leaves the request unqueued until the replay.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                pendingUrl = url;
                pendingFileName = fileName;
                pendingMobile = canMobileNetworkDownload;
                NXPermissionUtil.requestPermission(this, PERMISSIONS_STORAGE, 1);
                return;
            }

            // Creates the app's internal files directory path, which is also the subdirectory name
            // given to the public download destination below.
            createFolder(filePath);

            // 设置下载后文件存放的位置
            if (hasSDCard()) {
                // Set only when hasSDCard() is true; otherwise no destination is given and
                // DownloadManager saves to its default location.
                down.setDestinationInExternalPublicDir(filePath,fileName);
            }
            // 创建下载任务
            manager.enqueue(down);
        } catch (Exception e) {
            showDownloadFailedDialog();
        }
        return;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Acts only on request code 1, with a download waiting and the write permission among
        // those asked. The current permission state is checked instead of grantResults, and the
        // replay passes the check in downloadNewApp this time.
        if (requestCode == 1 && pendingUrl != null && Arrays.asList(permissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                downloadNewApp(pendingUrl, pendingFileName, pendingMobile);
            } else {
                showDownloadFailedDialog();
            }
            // Clearing the URL means a later permission result with code 1 cannot start the same
            // download again.
            pendingUrl = null;
        }
    }


    /**
     * Creates the directory, with any missing parents, only when the path is not already an
     * existing directory.
     */
    private void createFolder(String url) {
        File folder = new File(url);
        if (folder.exists() && folder.isDirectory()) {
        } else {
            folder.mkdirs();
        }
    }


    /**
     * Show download failed dialog.
     */
    private void showDownloadFailedDialog() {
        // Confirm dismisses the dialog and calls toWebsite; cancel only dismisses it.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.download_fail_title));
        builder.setMessage(getString(R.string.download_fail_message));
        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
                toWebsite();
            }
        }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                dialogInterface.dismiss();
            }
        });
        builder.create().show();
    }

}
