/*
 * Hosts the patient app's home screen: three tab fragments share one frame and are switched
 * through a radio group, with the chosen tab kept in tabIndex and currentFragmentTag. At start it
 * requests location, storage and phone permissions, and each granted one starts a one-shot AMap
 * location fix whose result is saved to preferences and broadcast under LOCATION_ACTION. When no
 * tab is requested it also asks the server for the latest version and may download the new APK
 * through DownloadManager, deferring the download until storage permission is answered. A
 * registered receiver tracks unread messages and drives a badge on the message tab.
 */
package com.neusoft.dxhospital.patient.main;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps2d.LocationSource;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.guide.NXHomeFragment;
import com.neusoft.dxhospital.patient.main.message.NXFragmentMessage;
import com.neusoft.dxhospital.patient.main.user.NXFragmentUser;
import com.neusoft.dxhospital.patient.ui.NotifyRadioButton;
import com.neusoft.dxhospital.patient.utils.AppUtils;
import com.neusoft.dxhospital.patient.utils.NXConnectUtils;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.GetLatestVerResp;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.logic.utils.NXPermissionUtil;
import com.tbruyelle.rxpermissions.Permission;
import com.tbruyelle.rxpermissions.RxPermissions;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Arrays;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * Serves as AMap's location listener and as a map LocationSource; all locating paths share the
 * single mLocationClient field.
 */
public class NXHomeActivity extends NXBaseActivity implements AMapLocationListener, LocationSource {
    /**
     * 广播action
     */
    public final static String LOCATION_ACTION = "com.action.location";
    /**
     * Time of the last back press that showed the quit toast; starting at 0 makes the first press
     * always show it.
     */
    private long exitTime = 0;
    /**
     * Current tab: 0 home, 2 messages, 4 user centre; -1 means no tab was requested, which leads
     * to initDefault and the update check.
     */
    int tabIndex = -1;
    /**
     * Set by the second quick back press and read in onDestroy to quit the whole application.
     */
    private boolean quit = false;
    private FragmentManager fragmentManager;
    /**
     * Overwritten by every tab switch; each transaction is committed at once.
     */
    private FragmentTransaction transaction;
    /**
     * Filled from the version response; "1" makes cancelling, enqueuing the download or closing
     * the failure dialog finish the activity and quit the app.
     */
    private String forceUpdate = "";
    // The download put off until the storage permission is answered.
    private String pendingUrl;
    private String pendingFileName;
    /**
     * The canMobileNetworkDownload flag that is replayed with the deferred download.
     */
    private boolean pendingMobile;

    /**
     * Injected by ViewUtils.inject in onCreate and null before it.
     */
    @ViewInject(R.id.rg_tab)
    RadioGroup radioGroup;

    @ViewInject(R.id.guide)
    RadioButton guide;


    /**
     * Message tab whose notify(boolean) shows or hides the unread badge.
     */
    @ViewInject(R.id.notice)
    NotifyRadioButton notice;

    /**
     * Used only by activate().
     */
    private AMapLocationClientOption mLocationOption;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // Must run before init, which reads radioGroup and guide.
        ViewUtils.inject(this);
        //注册广播消息
        registerMessageReceiver();
        if (savedInstanceState != null) {
            int tempTabIndex = savedInstanceState.getInt("tabIndex");
            // Only a positive saved index replaces the default -1.
            if (tempTabIndex > 0) {
                tabIndex = tempTabIndex;
            }
        }
        // Must be set before init, whose tab switches begin transactions on it.
        fragmentManager = getSupportFragmentManager();
        init();
    }

    public void init() {
        try {
            //申请定位和存储权限
            RxPermissions mRxPermissions = new RxPermissions(this);
            // requestEach emits one Permission per name, so initLocation runs once for every
            // granted permission; denials are ignored.
            mRxPermissions.requestEach(
                    Manifest.permission.ACCESS_COARSE_LOCATION,
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.READ_PHONE_STATE
            ).subscribe(new Action1<Permission>() {
                @Override
                public void call(Permission permission) {
                    if (permission.granted) {
                        initLocation();
                    }
                }
            });

            Intent intent = getIntent();
            // An absent extra gives -1, which routes to initDefault below.
            tabIndex = intent.getIntExtra("homeTabIndex", -1);
            String uri = intent.getStringExtra("uri");
            // A non-empty "uri" extra opens NXDynamicSplashActivity over the home screen with a
            // fade and passes the uri on.
            if (!TextUtils.isEmpty(uri)) {
                Intent dyIntent = new Intent(this, NXDynamicSplashActivity.class);
                dyIntent.putExtra("uri", uri);
                startActivity(dyIntent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        } catch (Exception e) {
            // Failures here are only printed; tab selection below still runs.
            e.printStackTrace();
        }

        if (tabIndex >= 0) {
            // Keeps getChildAt in range; an out-of-range index still reaches the switch, and its
            // default case shows home. The listener is not yet set, so setChecked does not trigger
            // initFragment, and the switch shows the fragment directly.
            if (tabIndex < radioGroup.getChildCount()) {
                ((RadioButton) radioGroup.getChildAt(tabIndex)).setChecked(true);
            }
            NioxApplication app = NioxApplication.getInstance(this);
            switch (tabIndex) {
                case 0:
                    //首页
                    toGuide();
                    break;
                // Messages require login: with homeTabIndex 2 and no login, the index becomes 0,
                // the first button is checked and home is shown.
                case 2:
                    //消息
                    if (!app.isLogin()) {
                        tabIndex = 0;
                        ((RadioButton) radioGroup.getChildAt(0)).setChecked(true);
                        toGuide();
                    } else {
                        toMessage();
                    }
                    break;
                case 4:
                    //用户中心
                    toUserCenter();
                    break;
                // Indices 1, 3 or anything above 4 fall back to home.
                default:
                    toGuide();
                    break;
            }
        } else {
            // Only this path runs the update check.
            initDefault();
        }
        // Installed after the initial selection, so the initial checks do not replace the fragment
        // a second time.
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                NioxApplication app = NioxApplication.getInstance(NXHomeActivity.this);
                // A logged-out user picking messages is sent to login, yet initFragment still
                // shows the message fragment.
                if (!app.isLogin() && checkedId == R.id.notice) {
                    toLoginAction();
                }
                initFragment(checkedId);

            }
        });
    }

    /**
     * Builds a new client for a single low-power fix with address data, reporting to
     * onLocationChanged; a later call replaces the field's client.
     */
    private void initLocation()
    {
        mLocationClient = new AMapLocationClient(this);
        AMapLocationClientOption option = new AMapLocationClientOption();
        option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
        //只定位一次
        option.setOnceLocation(true);
        option.setNeedAddress(true);
        option.setOnceLocation(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(this);
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        //定位发起有返回
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            String city = aMapLocation.getCity();
            if (TextUtils.isEmpty(city)) {
                // Falls back to the province when the city is empty.
                city = aMapLocation.getProvince();
            }

            String latitude = String.valueOf(aMapLocation.getLatitude());
            String longitude = String.valueOf(aMapLocation.getLongitude());
            String adCode = aMapLocation.getAdCode();
            String district = aMapLocation.getDistrict();

            Intent intent = new Intent();
            intent.putExtra("location", city);
            intent.putExtra("latitude", latitude);
            intent.putExtra("longitude", longitude);
            intent.putExtra("adCode", adCode);
            intent.putExtra("district", district);

            NXThriftPrefUtils.putLatitude(this, latitude);
            NXThriftPrefUtils.putLongitude(this, longitude);
            NXThriftPrefUtils.putAdCode(this, adCode);
            // The same adCode is stored under two preference keys.
            NXThriftPrefUtils.putLocAdCode(this, adCode);
            NXThriftPrefUtils.putDistrict(this,district);
            intent.setAction(LOCATION_ACTION);
            // Carries the city and coordinates to any receiver of LOCATION_ACTION.
            sendBroadcast(intent);

            if (mLocationClient != null) {
                // Stopped after the first successful fix.
                mLocationClient.stopLocation();
            }
        }
    }

    /**
     * Shared by initLocation, activate, deactivate and onDestroy; deactivate sets it back to null.
     */
    private AMapLocationClient mLocationClient = null;

    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {
        //激活定位
        if (mLocationClient == null) {
            // 初始化定位
            mLocationClient = new AMapLocationClient(this);
            //初始化定位参数
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mLocationClient.setLocationListener(this);
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            mLocationOption.setOnceLocation(true);
            //设置定位参数
            mLocationClient.setLocationOption(mLocationOption);
            mLocationClient.startLocation();// 启动定位
        }
    }

    @Override
    public void deactivate() {
        //停止定位
        if (mLocationClient != null) {
            mLocationClient.stopLocation();
            mLocationClient.onDestroy();
        }
        mLocationClient = null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Umeng usage timing and page tracking, paired with the calls in onPause.
        MobclickAgent.onResume(this);//统计时长
        MobclickAgent.onPageStart(getString(R.string.nx_home_activity));
        // "1" is written by MessageReceiver when a message arrives. The badge shows only while the
        // message tab is unselected and the user is logged in; logged out hides it.
        if (!TextUtils.isEmpty(NXThriftPrefUtils.getIsMsgRead(this, "")) && "1".equals(NXThriftPrefUtils.getIsMsgRead(this, ""))) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!notice.isChecked()) {
                        if (isLogin()) {
                            notice.notify(true);
                        } else {
                            notice.notify(false);
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        deactivate();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.nx_home_activity));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mLocationClient != null) {
            // The client is usually already null after onPause.
            mLocationClient.stopLocation();
        }
        if (quit) {
            NioxApplication.quit(this);
        }
        if (mMessageReceiver != null) {
            unregisterReceiver(mMessageReceiver);
        }
    }

    @Override
    public void onBackPressed() {
        // Example: presses at 10000 ms and 11500 ms differ by 1500, which is not above 2000, so
        // the second press sets quit and closes the activity.
        if ((System.currentTimeMillis() - exitTime) > 2000) {
            Toast.makeText(getApplicationContext(), getString(R.string.quit), Toast.LENGTH_SHORT).show();
            exitTime = System.currentTimeMillis();
        } else {
            quit = true;
            super.onBackPressed();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Saved so onCreate and onRestoreInstanceState can bring the tab back.
        outState.putInt("tabIndex", tabIndex);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Bundle.getInt returns 0 when the key is missing.
        tabIndex = savedInstanceState.getInt("tabIndex");
    }

    /**
     * Tag of the fragment last committed ("Guide", "Message" or "User"), used to forward activity
     * results.
     */
    String currentFragmentTag;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the visible fragment so it receives results for requests it started.
        Fragment fragment = fragmentManager.findFragmentByTag(currentFragmentTag);
        fragment.onActivityResult(requestCode, resultCode, data);

        switch (resultCode) {
            case Activity.RESULT_OK:
                if (tabIndex == 2) {
                    // On RESULT_OK while on messages, checking guide fires the listener, which
                    // shows home.
                    guide.setChecked(true);
                }
                break;
        }
    }

    public void initDefault() {
        // The listener is not yet installed here, so toGuide is called explicitly.
        guide.setChecked(true);
        toGuide();
        checkUpdate();
    }

    /**
     * Maps a radio id to its tab; unknown ids leave the frame unchanged.
     */
    public void initFragment(int checkId) {
        switch (checkId) {
            case R.id.guide:
                toGuide();
                break;
            case R.id.notice:
                toMessage();
                break;
            case R.id.user:
                toUserCenter();
                break;
            default:
                break;
        }
    }

    /**
     * 首页页面
     */
    void toGuide() {
        transaction = fragmentManager.beginTransaction();
        // Each switch builds a new fragment, so tab content is recreated rather than kept.
        NXHomeFragment fragmentGuid = new NXHomeFragment();
        transaction.replace(R.id.frame, fragmentGuid, "Guide");
        transaction.commit();
        tabIndex = 0;
        currentFragmentTag = "Guide";
    }

    /**
     * 消息页面
     */
    void toMessage() {
        transaction = fragmentManager.beginTransaction();
        NXFragmentMessage fragmentNotice = new NXFragmentMessage();
        transaction.replace(R.id.frame, fragmentNotice, "Message");
        transaction.commit();
        tabIndex = 2;
        currentFragmentTag = "Message";
        // Opening messages clears the unread flag and hides the badge.
        NXThriftPrefUtils.putIsMsgRead(this, "");
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notice.notify(false);
            }
        });
    }

    /**
     * 个人中心页面
     */
    void toUserCenter() {
        transaction = fragmentManager.beginTransaction();
        NXFragmentUser fragmentUser = new NXFragmentUser();
        transaction.replace(R.id.frame, fragmentUser, "User");
        transaction.commit();
        tabIndex = 4;
        currentFragmentTag = "User";
    }

    /**
     * 检查是否有更新包
     */
    public void checkUpdate() {
        // Fetches the latest version on an io thread; the subscriber then handles it on the main
        // thread.
        Observable.OnSubscribe<GetLatestVerResp> obsGetLatestVerResp = new Observable.OnSubscribe<GetLatestVerResp>() {
            @Override
            public void call(Subscriber<? super GetLatestVerResp> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    GetLatestVerResp response = nioxApi
                            .getLatestVer();
                    subscriber.onNext(response);
                    subscriber.onCompleted();
                }
            }
        };

        Subscriber<GetLatestVerResp> subGetLatestVerResp = new Subscriber<GetLatestVerResp>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable throwable) {
            }

            @Override
            public void onNext(GetLatestVerResp getLatestVerResp) {
                RespHeader header = getLatestVerResp.getHeader();
                // Only a present header with status 0 is acted on.
                if (header != null && header.getStatus() == 0) {
                    final String url = getLatestVerResp.getDownloadUrl();
                    String newVersionName = "";
                    int temp;
                    try {
                        // A version code that does not parse becomes 0; versionName then stays ""
                        // because it is read after the parse.
                        temp = Integer.valueOf(getLatestVerResp.getVersionCode());
                        newVersionName = getLatestVerResp.getVersionName();
                    } catch (NumberFormatException e) {
                        temp = 0;
                    } catch (Exception e) {
                        temp = 0;
                    }
                    final int newVerCode = temp;
                    final int pkgVerCode = AppUtils.getAppVersion(NXHomeActivity.this);
                    forceUpdate = getLatestVerResp.getForceUpdate();
                    final String versionName = newVersionName;
                    // Example: server code 25 against installed 24 gives 1 > 0, so an update is
                    // offered; equal codes clear hasNewVersion.
                    if (newVerCode - pkgVerCode > 0) {
                        NioxApplication.hasNewVersion = true;
                        // The "Update" preferences hold the installed version code at which the
                        // user last cancelled.
                        final SharedPreferences sharePre = getSharedPreferences("Update", Context.MODE_PRIVATE);
                        final SharedPreferences.Editor editor = sharePre.edit(); // 获取编辑器

                        final AlertDialog.Builder builder = new AlertDialog.Builder(NXHomeActivity.this); // 获取Dialog
                        builder.setTitle(getString(R.string.update_title)); // 设置标题
                        // Not cancelable, so only the two buttons close it.
                        builder.setCancelable(false);
                        // A forced update ("1") uses the must-update message.
                        if (!TextUtils.isEmpty(forceUpdate) && "1".equals(forceUpdate)) {
                            builder.setMessage(getString(R.string.update_otherwise) + "\n"
                                    + getLatestVerResp.getReleaseNote());
                        } else {
                            builder.setMessage(getString(R.string.update_txt) + "\n"
                                    + getLatestVerResp.getReleaseNote()); // 设置内容
                        }
                        builder.setPositiveButton(getString(R.string.update_ok), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss(); // 关闭dialog
                                String fileName = String.format(getString(R.string.apk_name), versionName);
                                String filePath = getApplicationContext().getFilesDir().getAbsolutePath() + "/" + fileName;
                                // The target is the external storage root joined with the internal
                                // files directory path and the file name; any old file there is
                                // deleted before downloading.
                                String fileAbsolutePath = Environment.getExternalStorageDirectory() + filePath;

                                File file = new File(fileAbsolutePath);
                                if (file.exists()) {
                                    file.delete();
                                }

                                // On Wi-Fi the download starts directly and is limited to Wi-Fi;
                                // otherwise the user is asked first.
                                if (NXConnectUtils.isWifi(NXHomeActivity.this)) {
                                    downloadNewApp(url, fileName,false);
                                } else {
                                    showMobileNetworkAlert(url, fileName);
                                }
                            }
                        });
                        builder.setNegativeButton(getString(R.string.update_cancel), new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss(); // 关闭dialog
                                if (!TextUtils.isEmpty(forceUpdate) && "1".equals(forceUpdate)) {
                                    finish();
                                    NioxApplication.quit(NXHomeActivity.this);
                                }
                                // Cancelling records the installed version code, which suppresses
                                // the dialog below on later launches of that same version.
                                editor.putInt("version", AppUtils.getAppVersion(NXHomeActivity.this));
                                editor.commit();
                            }
                        });
                        // The dialog shows only when the recorded version differs from the
                        // installed one. Example: cancel on 24 stores 24, so launches on 24 show
                        // nothing.
                        if (sharePre.getInt("version", -1) != AppUtils.getAppVersion(NXHomeActivity.this)) {
                            builder.create().show();
                        }
                    } else {
                        NioxApplication.hasNewVersion = false;
                    }
                }
            }
        };


        final Observable<GetLatestVerResp> observable = Observable.create(obsGetLatestVerResp);
        // subscribeOn runs the request on the io scheduler and observeOn builds dialogs on the
        // main thread.
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(subGetLatestVerResp);
    }

    void showMobileNetworkAlert(final String url, final String fileName) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.alert_dialog_title));
        builder.setMessage(getString(R.string.network_is_mobile));
        builder.setCancelable(false);
        // This choice enqueues a Wi-Fi-only request, so DownloadManager waits until Wi-Fi is
        // available.
        builder.setPositiveButton(getString(R.string.later_wifi_download), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                downloadNewApp(url, fileName,false);
            }
        });
        builder.setNegativeButton(getString(R.string.network_continue), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // This choice allows the download over mobile data too.
                downloadNewApp(url, fileName,true);
            }
        });
        builder.create().show();
    }

    public void downloadNewApp(String url, String fileName,boolean canMobileNetworkDownload) {
        try {
            String filePath = getApplicationContext().getFilesDir().getAbsolutePath();
            DownloadManager manager = (DownloadManager) getSystemService(DOWNLOAD_SERVICE);
            Uri uri = Uri.parse(url);
            DownloadManager.Request down = new DownloadManager.Request(uri);
            down.setTitle(fileName);

            if (canMobileNetworkDownload) {
                down.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE);
            } else {
                down.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI);
            }

            // The system notification stays visible during the download and after it completes.
            down.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            down.setVisibleInDownloadsUi(true);

            String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
                    "android.permission.WRITE_EXTERNAL_STORAGE"};
            // Without write permission, the arguments are stored and the download returns before
            // enqueuing; onRequestPermissionsResult replays it.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                pendingUrl = url;
                pendingFileName = fileName;
                pendingMobile = canMobileNetworkDownload;
                NXPermissionUtil.requestPermission(this, PERMISSIONS_STORAGE, 1);
                return;
            }

            createFolder(filePath);

            if (hasSDCard()) {
                // With an SD card, the file goes to a public external directory named by the
                // internal files path; without one, DownloadManager picks its default location.
                down.setDestinationInExternalPublicDir(filePath, fileName);
            }

            manager.enqueue(down);

            // For a forced update, the app quits right after enqueuing and leaves DownloadManager
            // to finish the download.
            if (!TextUtils.isEmpty(forceUpdate) && "1".equals(forceUpdate)) {
                finish();
                NioxApplication.quit(NXHomeActivity.this);
            }
        } catch (Exception e) {
            // Any exception, such as the Request constructor rejecting a URL that is not http or
            // https, shows the failure dialog.
            showDownloadFailedDialog();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches the request in downloadNewApp; a null pendingUrl means there is
        // no deferred download to resume.
        if (requestCode == 1 && pendingUrl != null && Arrays.asList(permissions).contains(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // The live permission state is checked rather than grantResults.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                downloadNewApp(pendingUrl, pendingFileName, pendingMobile);
            } else {
                showDownloadFailedDialog();
            }
            // Cleared so a later permission result does not replay the download.
            pendingUrl = null;
        }
    }

    private void createFolder(String url) {
        File folder = new File(url);
        // Creates the directory and its parents when the path is missing or is not a directory.
        if (!folder.exists() || !folder.isDirectory()) {
            folder.mkdirs();
        }
    }

    private void showDownloadFailedDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(getString(R.string.download_fail_title));
        builder.setMessage(getString(R.string.download_fail_message));
        builder.setCancelable(false);
        builder.setPositiveButton(getString(R.string.confirm), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Confirm opens the website through toWebsite; both buttons quit only for a forced
                // update.
                toWebsite();
                if (!TextUtils.isEmpty(forceUpdate) && "1".equals(forceUpdate)) {
                    finish();
                    NioxApplication.quit(NXHomeActivity.this);
                }
            }
        }).setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (!TextUtils.isEmpty(forceUpdate) && "1".equals(forceUpdate)) {
                    finish();
                    NioxApplication.quit(NXHomeActivity.this);
                }
            }
        });

        builder.create().show();
    }

    //receives new-message broadcasts
    private MessageReceiver mMessageReceiver;
    public static final String MESSAGE_RECEIVED_ACTION = "NOTIFACATION_RECIEVE_ACTION";

    public void registerMessageReceiver() {
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        // Priority 1000 ranks this receiver early for ordered broadcasts of these actions.
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        filter.addAction("com.telralor.message.con");
        registerReceiver(mMessageReceiver, filter);
    }

    /**
     * Inner class so it can reach the activity's notice button and preferences.
     */
    public class MessageReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction()) || "com.telralor.message.con".equals(intent.getAction())) {
                // Marks messages unread, and the badge follows the same rule as in onResume.
                NXThriftPrefUtils.putIsMsgRead(NXHomeActivity.this,"1");
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (!notice.isChecked()) {
                            if (isLogin()) {
                                notice.notify(true);
                            } else {
                                notice.notify(false);
                            }
                        }else{
                            // With the message tab already selected, the user is viewing messages,
                            // so the flag is cleared at once.
                            NXThriftPrefUtils.putIsMsgRead(NXHomeActivity.this,"");
                        }
                    }
                });
            }

        }
    }
}
