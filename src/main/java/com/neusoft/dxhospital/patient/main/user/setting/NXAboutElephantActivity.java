/*
 * An about screen that shows the installed version name and a red marker when the application-wide
 * new-version flag is set, and lets the user check for an update. checkUpdate fetches the latest
 * version record on an IO thread and handles it on the main thread. When the remote version code
 * is higher, a dialog offers the download, going through a mobile-network prompt unless on Wi-Fi,
 * and downloadNewApp queues it with the system DownloadManager. A missing storage-write permission
 * parks the download arguments in the pending fields, and onRequestPermissionsResult replays them.
 * A forceUpdate value of "1" makes cancelling, queuing a download or dismissing the failure dialog
 * close the activity and quit the application.
 */
package com.neusoft.dxhospital.patient.main.user.setting;

import android.Manifest;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.utils.AppUtils;
import com.neusoft.dxhospital.patient.utils.NXConnectUtils;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.GetLatestVerResp;
import com.telralor.logic.utils.NXPermissionUtil;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Arrays;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NXAboutElephantActivity extends NXBaseActivity {

    @ViewInject(R.id.red_point_txt)
    private TextView redPointTxt;

    @ViewInject(R.id.version)
    private TextView version;

    @ViewInject(R.id.check_version_txt)
    private TextView checkVersionTxt;

    private String phone = "";
    /**
     * Reassigned from each successful version response. Only the exact value "1" marks a forced
     * update; the dialog buttons and downloadNewApp read it to decide whether to quit.
     */
    private String forceUpdate = "";
    // The download put off until the storage permission is answered.
    private String pendingUrl;
    /**
     * Together with pendingUrl, these hold the exact arguments of the deferred downloadNewApp
     * call. A non-null pendingUrl is what marks a permission request as outstanding.
     */
    private String pendingFileName;
    private boolean pendingMobile;

    /**
     * The activity itself, kept so the anonymous subscriber and dialog code can reach a Context
     * where `this` would mean the inner object.
     */
    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_elephant);
        ViewUtils.inject(this);

        mContext = this;

        //获取页面传过来的值
        phone = getIntent().getStringExtra("phone_no");

        PackageManager pm = getPackageManager();
        PackageInfo info = null;
        try {
            info = pm.getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        // Prefixed with V, so a versionName of 2.3.1 is shown as V2.3.1.
        version.setText("V"+info.versionName);

        // The global flag is read only once at creation, so a change while this screen is open is
        // not reflected.
        if(NioxApplication.hasNewVersion) {
            redPointTxt.setVisibility(View.VISIBLE);
        } else {
            redPointTxt.setVisibility(View.GONE);
        }
    }


    //友盟
    @Override
    public void onResume() {
        super.onResume();
        // Session and page timing are paired: started here and ended in onPause under the same
        // page name, so the two calls match.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString(R.string.page_about));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.page_about));
    }


    /**
     * xUtils binds these three view ids to this method through the annotation, which takes effect
     * after ViewUtils.inject in onCreate.
     */
    @OnClick({R.id.layout_pre,R.id.version_lyout, R.id.version_check_lyout})

    public void onClick(View v){
        switch (v.getId()){
            case R.id.layout_pre:
                finish();
                break;

            case R.id.version_lyout:
                Intent i=new Intent(this, NXVersionActivity.class);
                startActivity(i);
                break;

            case R.id.version_check_lyout:
                checkUpdate();
                break;

            default:
                break;
        }
    }


    /**
     * Builds a one-shot observable around the version request and subscribes to it. Each click
     * issues a fresh request; nothing is cached between checks.
     */
    public void checkUpdate() {
        Observable.OnSubscribe<GetLatestVerResp>onSubscribe=new Observable.OnSubscribe<GetLatestVerResp>() {
            @Override
            public void call(Subscriber<? super GetLatestVerResp> subscriber) {
                // Skips the network call when the subscriber has already unsubscribed. The call
                // itself runs on the IO scheduler chosen at the end of this method.
                if(!subscriber.isUnsubscribed())
                {
                    GetLatestVerResp resp=nioxApi.getLatestVer();
                    subscriber.onNext(resp);
                    subscriber.onCompleted();
                }
            }
        };
        Subscriber<GetLatestVerResp> subscriber=new Subscriber<GetLatestVerResp>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(final GetLatestVerResp getLatestVerResp) {
                RespHeader header=getLatestVerResp.getHeader();
                // Only a header with status 0 is processed; any other status, or a missing header,
                // leaves the screen unchanged.
                if(header!=null && header.getStatus()==0) {

                    final String url=getLatestVerResp.getDownloadUrl();
                    int temp;
                    String versionName = "";
                    try {
                        // The version code arrives as a string. A value such as "58" parses to 58.
                        // A non-numeric value gives 0, which never exceeds the installed code, so
                        // it falls into the up-to-date branch. Because versionName is assigned
                        // after the parse, it stays "" when parsing fails.
                        temp = Integer.valueOf(getLatestVerResp.getVersionCode());
                        versionName = getLatestVerResp.getVersionName();
                    } catch (NumberFormatException e) {
                        temp = 0;
                    } catch (Exception e) {
                        temp = 0;
                    }

                    final String newVersionName=versionName;
                    final int newVerCode=temp;
                    int pkgVerCode=AppUtils.getAppVersion(mContext);
                    forceUpdate=getLatestVerResp.getForceUpdate();
                    //判断是否有新版本
                    if(newVerCode-pkgVerCode>0) {
                        // The "Update" preferences keep the installed version code at which the
                        // user last declined. The check before showing the dialog uses it to stay
                        // silent for that install.
                        final SharedPreferences sharePre = getSharedPreferences("Update", MODE_PRIVATE);
                        final SharedPreferences.Editor editor=sharePre.edit();
                        //如果有更新，提示
                        AlertDialog.Builder builder=new AlertDialog.Builder(mContext);
                        builder.setTitle(getString(R.string.update_title));
                        // Not cancelable, so the user must pick one of the two buttons.
                        builder.setCancelable(false);

                        //是否要强制性升级
                        if(!TextUtils.isEmpty(forceUpdate) && "1".equals(forceUpdate)){
                            builder.setMessage(getString(R.string.update_otherwise)+"\n"+getLatestVerResp.getReleaseNote());
                        }else{
                            builder.setMessage(getString(R.string.update_txt)+"\n"+getLatestVerResp.getReleaseNote());
                        }

                        builder.setPositiveButton(getString(R.string.update_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // 下载并且更新APK
                                String fileName = String.format(getString(R.string.apk_name), newVersionName);
                                String filePath = getApplicationContext().getFilesDir().getAbsolutePath()+"/" + fileName;
                                // The external storage root is joined with the absolute path of
                                // the internal files directory, and any earlier copy at that
                                // location is removed before downloading again.
                                String fileAbsolutePath = Environment.getExternalStorageDirectory()+filePath;
                                File file = new File(fileAbsolutePath);
                                if (file.exists()) {
                                    file.delete();
                                }

                                // On Wi-Fi the download starts at once with Wi-Fi only; on any
                                // other network the user is asked first.
                                if (NXConnectUtils.isWifi(NXAboutElephantActivity.this)) {
                                    downloadNewApp(url, fileName, false);
                                } else {
                                    showMobileNetworkAlert(url, fileName);
                                }
                            }
                        });
                        builder.setNegativeButton(getString(R.string.update_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                //如果强制性升级，取消，退出程序
                                if(!TextUtils.isEmpty(forceUpdate) && "1".equals(forceUpdate)){
                                    finish();
                                    NioxApplication.quit(NXAboutElephantActivity.this);
                                }
                                // The code stored is the installed one, not the offered one, so
                                // the prompt returns only after the installed version changes.
                                editor.putInt("version", AppUtils.getAppVersion(NXAboutElephantActivity.this));
                                editor.commit();
                            }
                        });

                        // The default of -1 means the user never declined, so the dialog is shown.
                        // A stored code equal to the installed code suppresses it.
                        if(sharePre.getInt("version", -1) != AppUtils.getAppVersion(NXAboutElephantActivity.this)) {
                            builder.create().show();
                        }

                    } else {
                        //没有新版本
                        Toast.makeText(mContext,"您已经是最新版本",Toast.LENGTH_SHORT).show();
                        // Also replaces the label next to the check row, so the result stays
                        // visible after the toast fades.
                        checkVersionTxt.setText("已是最新版本");
                    }
                }
            }
        };
        // The request runs on the IO scheduler. Results are delivered on the main thread because
        // onNext touches views and builds dialogs.
        Observable.create(onSubscribe).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subscriber);
    }


    //出现对话框提示
    void showMobileNetworkAlert(final String url, final String fileName) {
        // Non-cancelable choice between a Wi-Fi-only download, which DownloadManager holds until
        // Wi-Fi is available, and one allowed on mobile data as well.
        AlertDialog.Builder builder = new AlertDialog.Builder(NXAboutElephantActivity.this);
        builder.setTitle(getString(R.string.alert_dialog_title));
        builder.setMessage(getString(R.string.network_is_mobile));
        builder.setCancelable(false);

        builder.setPositiveButton(getString(R.string.later_wifi_download), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                // 下载并且更新APK
                downloadNewApp(url, fileName, false);
            }
        });

        builder.setNegativeButton(getString(R.string.network_continue), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                // 下载并且更新APK
                downloadNewApp(url, fileName, true);
            }
        });

        builder.create().show();
    }


    /**
     * Configures a DownloadManager request and enqueues it, unless write permission is missing, in
     * which case it defers. Any exception, such as an IllegalArgumentException from a URL that is
     * not http or https, ends in the failure dialog.
     */
    public void downloadNewApp(String updateUrl, String fileName, boolean canMobileNetworkDownload) {

        try {
            String filePath = getApplicationContext().getFilesDir().getAbsolutePath();

            DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            DownloadManager.Request down = new DownloadManager.Request(Uri.parse(updateUrl));
            down.setTitle(fileName);

            if (canMobileNetworkDownload) {
                // The network flags combine as a bitmask, so this allows both mobile and Wi-Fi.
                int datatype = DownloadManager.Request.NETWORK_MOBILE | DownloadManager.Request.NETWORK_WIFI;
                down.setAllowedNetworkTypes(datatype);
            } else {
                down.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
            }

            // The notification stays visible while the download runs and after it completes.
            down.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);

            String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"};
            // Only the write permission is checked. When it is missing, the arguments are saved
            // and the method returns before enqueuing. Request code 1 is the one
            // onRequestPermissionsResult matches.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                pendingUrl = updateUrl;
                pendingFileName = fileName;
                pendingMobile = canMobileNetworkDownload;
                NXPermissionUtil.requestPermission(this,PERMISSIONS_STORAGE,1);
                return;
            }
            //防止没有文件夹是创建文件夹
            createFolder(filePath);

            // 设置下载路径

            down.setVisibleInDownloadsUi(true);
            // A destination is set only when hasSDCard reports true; otherwise no destination is
            // set on the request.
            if (hasSDCard()) {
                down.setDestinationInExternalPublicDir(filePath, fileName);
            }

            manager.enqueue(down);

            // On a forced update the application quits right after enqueuing, leaving the transfer
            // to the system DownloadManager.
            if(!TextUtils.isEmpty(forceUpdate) && "1".equals(forceUpdate)){
                finish();
                NioxApplication.quit(mContext);
            }
        } catch (Exception e) {
            showDownloadFailedDialog();
        }
    }

    /**
     * Acts only on request code 1, with a download pending and the write permission included in
     * the result. It re-checks the granted state instead of reading grantResults. When granted,
     * the replayed call passes the permission check and enqueues.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 1 && pendingUrl != null && Arrays.asList(permissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                downloadNewApp(pendingUrl, pendingFileName, pendingMobile);
            } else {
                showDownloadFailedDialog();
            }
            // Cleared after handling, so a repeated result cannot start the same download twice.
            pendingUrl = null;
        }
    }

    //创建文件夹
    private void createFolder(String url)
    {
        // Ensures the directory exists, with mkdirs also creating any missing parent directories.
        File folder = new File(url);
        if (!folder.exists() || !folder.isDirectory())
        {
            folder.mkdirs();
        }
    }

    //下载失败提示
    private void showDownloadFailedDialog() {
        // Both buttons quit the application on a forced update, so a forced user cannot stay on
        // the old version. The confirm button also calls toWebsite first.
        AlertDialog dialog = new AlertDialog.Builder(this).setTitle(getString(R.string.download_fail_title))
                .setMessage(getString(R.string.download_fail_message))
                .setCancelable(false)
                .setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        toWebsite();

                        //如果强制性升级，退出程序
                        if(!TextUtils.isEmpty(forceUpdate) && "1".equals(forceUpdate)){
                            finish();
                            NioxApplication.quit(NXAboutElephantActivity.this);
                        }
                    }
                }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog,
                                        int which) {
                        dialog.dismiss();
                        //如果强制性升级，退出程序
                        if(!TextUtils.isEmpty(forceUpdate) && "1".equals(forceUpdate)){
                            finish();
                            NioxApplication.quit(NXAboutElephantActivity.this);
                        }
                    }
                }).create();
        dialog.show();
    }

    /**
     * Returns false for every key, so no event is consumed here. The BACK case does nothing.
     */
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        switch (event.getKeyCode()) {
            case KeyEvent.KEYCODE_BACK:

                break;
        }
        return false;
    }
}
