/*
 * Sets up process-wide services and tracks live activities. onCreate stores the instance in a
 * static field, applies density settings, attaches the database utility, and enables debug
 * logging, strict mode and the crash handler as configured. It then starts the task scheduler,
 * registers lifecycle callbacks and initializes ARouter. startUp, called from the splash screen,
 * configures network, preferences, hospital constants, analytics, database and push. It uses the
 * application instance when one exists. quit stops push and the scheduler and ends the process,
 * and the activity list holds weak references that are added on create and removed on destroy.
 */
package com.neusoft.dxhospital.patient.main;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.support.multidex.MultiDexApplication;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.android.arouter.launcher.ARouter;
import com.neusoft.dxhospital.patient.BuildConfig;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.netconfig.NetServiceImplByThrift_App;
import com.neusoft.dxhospital.patient.ui.NDensity;
import com.neusoft.dxhospital.patient.utils.CrashHandler;
import com.neusoft.dxhospital.patient.utils.NXDbUtility;
import com.neusoft.dxhospital.patient.utils.XUtilsDebug;
import com.telralor.db.NXDbManager;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.db.utils.cache.SharedPrefUtils;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.NXThriftUtils;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class NioxApplication extends MultiDexApplication {
    private static final String TAG = "NioxApplication";
    private static LogUtils logUtil = LogUtils.getLog();

    public static boolean hasNewVersion;
    /**
     * HOSPITAL_ID, HOSPITAL_NAME and APP_ID are filled from resources by startUp and stay null
     * until it has run.
     */
    public static String HOSPITAL_ID;
    public static String HOSPITAL_NAME;
    public static String APP_ID;
    /**
     * Set in onCreate; both getInstance variants can return null before then.
     */
    private static NioxApplication app = null;
    /**
     * Weak references keep the list from holding finished activities alive; entries are added and
     * removed only by the lifecycle callbacks below.
     */
    private List<WeakReference<Activity>> actList = new ArrayList<WeakReference<Activity>>();

    /**
     * Returns the instance stored by onCreate, or null if onCreate has not run yet.
     */
    public synchronized static NioxApplication getInstance() {
        return app;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        /** NDensity挂载 */
        NDensity.setDensity(this);

        /** 全局Application */
        app = this;

        this.getApplicationContext();
        /** DB初始化 */
        NXDbUtility.attachTo(this);

        /** 自定义程序初始化 */
        init();

        /** ARouter初始化 */
        ARouter.openLog();
        ARouter.openDebug();
        // openLog and openDebug must come before init for ARouter to apply them; here they are
        // enabled in every build.
        ARouter.init(this);
    }

    /**
     * 各种各样的初始化
     */
    private void init() {
        logUtil.d(TAG, "in init()");

        // 设置是否是Debug模式
        boolean isDebug = LogUtils.isDebugable(this);
        // The debuggable check from LogUtils drives global logging and xUtils debug output, and
        // the crash handler receives the same flag.
        LogUtils.enableGlobal(isDebug);
        XUtilsDebug.setDebugable(isDebug);

        // 设置严苛模式
        openStrickMode();

        // 启动全局任务池
        TaskScheduler.start();

        // Whether the custom crash handler is installed is a boolean resource.
        boolean isNeedOpenCrashHandler = getResources().getBoolean(R.bool.is_need_open_crash_handler);
        // 安装自定义异常处理
        if (isNeedOpenCrashHandler) {
            CrashHandler.getInstance().setUp(this, isDebug);
        }

        /** 注册所有Activity的生命周期回调接口 */
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacksImpl());
    }

    /**
     * 开启开发人员严苛模式
     */
    private void openStrickMode() {
        ApplicationInfo info = getApplicationInfo();
        int appFlags = info.flags;
        logUtil.d(TAG, "in openStrickMode(), appFlags=" + Integer.toHexString(appFlags)
                + ", ApplicationInfo.FLAG_DEBUGGABLE=" + ApplicationInfo.FLAG_DEBUGGABLE
                + ", (ApplicationInfo.FLAG_DEBUGGABLE & appFlags)=" + (ApplicationInfo.FLAG_DEBUGGABLE &
                appFlags));

        // Strict mode is turned on only when the manifest marks the app debuggable; violations are
        // logged, not fatal.
        if (0 != (appFlags & ApplicationInfo.FLAG_DEBUGGABLE)) {
            StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
                    .detectAll()
                    .penaltyLog()
                    .build());
            StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder()
                    .detectActivityLeaks()
                    .detectLeakedSqlLiteObjects()
                    .detectLeakedClosableObjects();
            // detectLeakedRegistrationObjects exists from API 16, so it is added only on those
            // versions.
            if (Build.VERSION.SDK_INT >= 16) {
                builder.detectLeakedRegistrationObjects();
            }
            builder.penaltyLog();
            StrictMode.setVmPolicy(builder.build());
        }
    }

    /**
     * 返回当前程序实例全路径，如：com.telralor.aaa
     */
    public static String getCurProcessName(Context context) {
        // Matches this process's pid against the running processes and returns that entry's name,
        // or null if none matches.
        int pid = android.os.Process.myPid();
        ActivityManager mActivityManager = (ActivityManager) context.getSystemService(Context
                .ACTIVITY_SERVICE);
        for (ActivityManager.RunningAppProcessInfo appProcess : mActivityManager
                .getRunningAppProcesses()) {
            if (appProcess.pid == pid) {
                return appProcess.processName;
            }
        }
        return null;
    }

    /**
     * 获取本类实例
     */
    public static NioxApplication getInstance(Context cxt) {
        NioxApplication app = null;
        Context appContext = cxt.getApplicationContext();
        logUtil.d(TAG, "in getInstance(), appContext class=" + appContext.getClass());
        // Returns null when the context's application is of another class.
        if (appContext instanceof NioxApplication) {
            app = (NioxApplication) appContext;
        }
        return app;
    }

    /**
     * （供外部调用的）启动程序各个工具和应用数据加载
     */
    public static void startUp(Context cxt) {
        // A null context is only logged; when the static instance exists it replaces cxt, so a
        // null caller still works after onCreate.
        if (cxt == null) {
            logUtil.e(TAG, "ERROR !!! in startUp(), cxt==null !!!");
        } else {
            logUtil.d(TAG, "in startUp(), cxt=" + cxt.getClass());
        }
        NioxApplication app = getInstance();
        if (app != null) {
            // 以这里app是Application全局实例为最佳
            cxt = app;
        }

        NXThriftUtils.setUp(cxt);
        SharedPrefUtils.init(cxt);
        NetServiceImplByThrift_App.setUp(cxt);
        // Server host, plain and SSL ports and the payment mode flag are all read from resources.
        NetServiceImplByThrift_App.setInfo(
                cxt.getString(R.string.host),
                cxt.getResources().getInteger(R.integer.port),
                cxt.getResources().getInteger(R.integer.ssl_port),
                cxt.getResources().getBoolean(R.bool.is_official_union_pay));
        // The hospital id resource is an integer stored as its decimal string, e.g. 1001 becomes
        // "1001".
        HOSPITAL_ID = String.valueOf(cxt.getResources().getInteger(R.integer.hospital_id));
        HOSPITAL_NAME = cxt.getResources().getString(R.string.hospital_name);
        APP_ID = cxt.getResources().getString(R.string.wx_appid);

        // Uses BuildConfig.DEBUG here, while init uses the debuggable check through LogUtils.
        boolean isDebug = BuildConfig.DEBUG;

        MobclickAgent.enableEncrypt(true);
        // Analytics does not catch uncaught exceptions, leaving them to the crash handler or the
        // system.
        MobclickAgent.setCatchUncaughtExceptions(false);
        MobclickAgent.setDebugMode(isDebug);  // 打开调试模式
        // Automatic activity duration tracking is off; screens report pages by hand with
        // onPageStart and onPageEnd, as the splash screen does.
        MobclickAgent.openActivityDurationTrack(false);

        // 数据库初始化
        NXDbManager.initialize(cxt);

        // 推送初始化
        JPushInterface.setDebugMode(isDebug);
        // Push is initialized and resumed only with a non-null context.
        if (cxt != null) {
            JPushInterface.init(cxt);
            JPushInterface.resumePush(cxt);
        }
    }

    /**
     * 停止/注销各工具和应用数据
     */
    public static void quit(Context cxt) {
        if (cxt == null) {
            logUtil.e(TAG, "ERROR !!! in quit(), cxt==null !!!");
        } else {
            logUtil.d(TAG, "in quit(), cxt=" + cxt.getClass());
        }
        NioxApplication app = getInstance();
        if (app != null) {
            // 以这里app是Application全局实例为最佳
            cxt = app;
        }

        // Analytics is told the process is ending before push and the scheduler are stopped.
        MobclickAgent.onKillProcess(cxt);

        if (cxt != null) {
            JPushInterface.stopPush(cxt);
        }

        TaskScheduler.shutdown();

        // Ends the process with status 0, so nothing after this call runs.
        System.exit(0);
    }

    /**
     * 判断是否已经登录
     */
    public boolean isLogin() {
        // A stored non-empty token means logged in; a null or empty token counts as logged out.
        String token = NXThriftPrefUtils.getToken(this);

        return !TextUtils.isEmpty(token);
    }

    /**
     * 获取Activity列表
     * 可用来判断当前Activity栈结构
     */
    public List<WeakReference<Activity>> getActivityList() {
        return actList;
    }

    ///////////////////////////////////////////////////////////////////////////////////////////////
    // 以下为私有类定义...
    ///////////////////////////////////////////////////////////////////////////////////////////////
    private class ActivityLifecycleCallbacksImpl implements Application.ActivityLifecycleCallbacks {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            logUtil.d(TAG, "in onActivityCreated(), activity=" + activity.getClass());
            // Each created activity gets one entry, in creation order, so the list mirrors the
            // order in which activities were opened.
            actList.add(new WeakReference<Activity>(activity));
        }

        @Override
        public void onActivityStarted(Activity activity) {
            logUtil.d(TAG, "in onActivityStarted(), activity=" + activity.getClass());
        }

        @Override
        public void onActivityResumed(Activity activity) {
            logUtil.d(TAG, "in onActivityResumed(), activity=" + activity.getClass());
        }

        @Override
        public void onActivityPaused(Activity activity) {
            logUtil.d(TAG, "in onActivityPaused(), activity=" + activity.getClass());
        }

        @Override
        public void onActivityStopped(Activity activity) {
            logUtil.d(TAG, "in onActivityStopped(), activity=" + activity.getClass());
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            logUtil.d(TAG, "in onActivitySaveInstanceState(), activity=" + activity.getClass());
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            logUtil.d(TAG, "in onActivityDestroyed(), activity=" + activity.getClass());

            // Scans every entry and keeps the last index whose referent equals the destroyed
            // activity; cleared references are skipped and stay in the list.
            int length = actList.size();
            int delPos = -1;
            WeakReference<Activity> wf;
            Activity act;
            for (int i = 0; i < length; i++) {
                wf = actList.get(i);
                if (wf != null) {
                    act = wf.get();
                    if (act != null && act.equals(activity)) {
                        delPos = i;
                        logUtil.e(TAG, "in onActivityDestroyed(), delPos=" + delPos + ", activity=" + activity.getClass());
                    }
                }
            }
            // Removes at most one entry, and only when a match was found.
            if (-1 < delPos) {
                actList.remove(delPos);
            }
        }
    }
}
