/*
 * Handles uncaught exceptions for the whole process as a singleton installed through setUp. setUp
 * keeps the previous default handler, records the package version and the Build fields in
 * deviceCrashInfo, and creates the permission checker. On a crash, handleException either sends
 * the device info and a formatted stack trace through MobclickAgent.reportError (non-debug mode)
 * or writes them to a private ".cr" file (debug mode, only when READ_PHONE_STATE is granted). The
 * crashing thread then sleeps. If the bottom stack frame belongs to the UI thread's start class,
 * all tracked activities are finished and the app is relaunched before the process is killed;
 * otherwise the saved handler takes over, or the process is killed. sendPreviousReportsToServer
 * walks the saved ".cr" files oldest first and deletes each one.
 */
package com.neusoft.dxhospital.patient.utils;

import android.Manifest;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileOutputStream;
import java.io.FilenameFilter;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeSet;
import java.util.UUID;

/**
 * 异常处理：1，debug模式，把异常文件保存到本地；2，非debug模式(上线后)，所有异常全部上报友盟
 */
public class CrashHandler implements Thread.UncaughtExceptionHandler {

    private static final String TAG = "CrashHandler";
    public static final String KEY_EXIT = "keyExit";
    private static final boolean NEED_REPORT = false;
    /**
     * Class name expected in the bottom frame of a UI-thread stack; isExceptonInUiThread compares
     * against it.
     */
    private static final String UI_THREAD = "dalvik.system.NativeStart";

    // default is true.
    private static boolean DEBUG = true;
    /**
     * Computed once at class load from the initial DEBUG value, so it stays false until setUp
     * overwrites both flags.
     */
    private static boolean UMENG_REPORT = !DEBUG;
    private static CrashHandler INSTANCE = null;
    private Context context;
    /**
     * Keeps insertion order, so reports list versionName and versionCode before the Build fields.
     */
    private Map<String, String> deviceCrashInfo = new LinkedHashMap<String, String>();
    private Thread.UncaughtExceptionHandler defaultExceptionHandle;
    private static final String VERSION_NAME = "versionName";
    private static final String VERSION_CODE = "versionCode";
    /**
     * Suffix written by saveCrashInfoToFile and matched by getCrashReportFiles; files with any
     * other ending are ignored by sendCrashReportsToServer.
     */
    private static final String CRASH_REPORTER_EXTENSION = ".cr";
    private static final String LINE_SEPARATOR = System.getProperty("line.separator", "\n");
    /**
     * A single space; printStackTrace adds one per kept frame, so each line is indented one space
     * more than the line above.
     */
    private static final String TAB = " ";
    /**
     * Milliseconds the crashing thread blocks in uncaughtException before it restarts the app or
     * hands the crash on.
     */
    private static final int SLEEP_DURATION = 4000;
    private PermissionsChecker checker;

    private CrashHandler() {
    }

    /**
     * Creates the single instance lazily; synchronized so that two concurrent first calls cannot
     * create two instances.
     */
    public static synchronized CrashHandler getInstance() {
        if (INSTANCE == null) {
            INSTANCE = new CrashHandler();
        }
        return INSTANCE;
    }

    /**
     * Must be called before any crash, because handleException uses checker and context; the
     * previous default handler is kept and called only for crashes outside the UI thread.
     */
    public void setUp(Context ctx,boolean isDebug) {
        DEBUG = isDebug;
        UMENG_REPORT = !isDebug;
        this.context = ctx;
        // Read before this handler is installed; if the two calls were swapped, this instance
        // would be stored as its own fallback.
        this.defaultExceptionHandle = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler(this);
        // Device info is gathered only once, here, so every later report repeats the same values.
        this.collectCrashDeviceInfo(this.context);
        checker = new PermissionsChecker(ctx);
    }

    @Override
    public void uncaughtException(Thread thread, Throwable ex) {
        if (CrashHandler.DEBUG)
            Log.d(TAG, "in uncaughtException, ex=" + ex);

        // handleException always returns true, so this branch always runs; the system default
        // handler is invoked only for crashes outside the UI thread.
        if (this.handleException(ex) || null == this.defaultExceptionHandle) {
            try {
                Thread.sleep(SLEEP_DURATION);
            } catch (InterruptedException e) {
                Log.e(TAG, "in uncaughtException, Error : ", e);
            }

            // 只有异常发生在主线程，才重新启动应用
            boolean yes = isExceptonInUiThread(ex);
            if (yes) {
                if (context != null) {
                    NioxApplication app = (NioxApplication) context.getApplicationContext();
                    // Requires the application object to be a NioxApplication. Its list holds weak
                    // references, so activities that have been collected come back as null and are
                    // skipped below.
                    List<WeakReference<Activity>> actList = app.getActivityList();
                    int length = 0;
                    if (actList != null) {
                        length = actList.size();
                    }
                    if (CrashHandler.DEBUG)
                        Log.d(TAG, "in uncaughtException, actList.length=" + length);

                    List<Activity> list = new ArrayList<Activity>();
                    // Walks from the end of the list, so the newest activity is finished first;
                    // with three entries the order is 2, 1, 0.
                    for (int i = length - 1; -1 < i; i--) {

                        WeakReference<Activity> wf = actList.get(i);
                        if (wf != null) {
                            Activity act = wf.get();
                            if (act != null) {
                                list.add(act);
                                if (CrashHandler.DEBUG)
                                    Log.d(TAG, "in uncaughtException, act.finish(), act=" + act);
                            }
                        }
                    }

                    for (Activity act : list) {
                        act.finish();
                    }
                }

                // 重启应用
                Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                // The launch intent has to be started before killProcess, because nothing in this
                // process runs after the kill.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                context.startActivity(intent);
                android.os.Process.killProcess(android.os.Process.myPid());

                if (CrashHandler.DEBUG)
                    Log.d(TAG, "in uncaughtException(), finish app");
            } else if (null != this.defaultExceptionHandle && this != this.defaultExceptionHandle) {
                this.defaultExceptionHandle.uncaughtException(thread, ex);
            } else {
                android.os.Process.killProcess(android.os.Process.myPid());
            }
        }
    }

    /**
     * 处理异常，包括上报umeng，或者保存到本地文件
     *
     * @param ex
     * @return 是否已处理
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN_MR2)
    private boolean handleException(Throwable ex) {
        if (null != ex) {

            // 上线模式
            if (CrashHandler.UMENG_REPORT) {
                this.report2Umeng(ex);
            } // 调试模式
            else {
                // Debug file names include getUUID, which reads the device id and SIM serial
                // through TelephonyManager and needs READ_PHONE_STATE; without that permission
                // nothing is written.
                if (!checker.lacksPermissions(Manifest.permission.READ_PHONE_STATE)) {
                    // 保存报告到文件
                    this.saveCrashInfoToFile(ex);
                }
            }
        }

        return true;
    }

    // save cr to server
    public void sendPreviousReportsToServer() {
        this.sendCrashReportsToServer(this.context);
    }

    // save cr files to server
    private void sendCrashReportsToServer(Context ctx) {
        String[] crFiles = this.getCrashReportFiles(ctx);
        if (crFiles != null && crFiles.length > 0) {
            // TreeSet sorts the names lexicographically. Because the fixed-width timestamp comes
            // right after "crash_", this order is oldest first.
            TreeSet<String> sortedFiles = new TreeSet<String>();
            sortedFiles.addAll(Arrays.asList(crFiles));
            for (String fileName : sortedFiles) {
                File cr = new File(ctx.getFilesDir(), fileName);
                if (CrashHandler.DEBUG)
                    Log.d(TAG, "in sendCrashReportsToServer, file path=" + cr.getAbsolutePath());

                // The file is deleted after postReport returns, whatever postReport did with it.
                this.postReport(cr);

                // delete cr file
                cr.delete();
            }
        }
    }

    private void postReport(File file) {
    }

    // get cr files
    private String[] getCrashReportFiles(Context ctx) {
        File filesDir = ctx.getFilesDir();
        FilenameFilter filter = new FilenameFilter() {
            public boolean accept(File dir, String name) {
                return name.endsWith(CrashHandler.CRASH_REPORTER_EXTENSION);
            }
        };

        // File.list returns null when the directory cannot be read, which is why the caller checks
        // for null.
        return filesDir.list(filter);
    }

    // save crash info into umeng report
    private void report2Umeng(Throwable ex) {
        // Uses the same layout as saveCrashInfoToFile: one "key = value" line per entry, a
        // separator line, the exception's toString, then the filtered stack trace.
        StringBuffer buffer = new StringBuffer();
        for (Map.Entry<String, String> entry : this.deviceCrashInfo.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            buffer.append(key + " = " + value + CrashHandler.LINE_SEPARATOR);
        }

        buffer.append(CrashHandler.LINE_SEPARATOR + "****  ****  ****" + CrashHandler.LINE_SEPARATOR);

        buffer.append("EXEPTION = [" + ex + "]" + CrashHandler.LINE_SEPARATOR);
        buffer.append("StackTrace: " + CrashHandler.LINE_SEPARATOR);
        buffer.append(printStackTrace(ex));

        MobclickAgent.reportError(this.context, buffer.toString());
    }

    // write cr info to file system
    private String saveCrashInfoToFile(Throwable ex) {

        // 1,save all info to buffer
        StringBuffer buffer = new StringBuffer();
        for (Map.Entry<String, String> entry : this.deviceCrashInfo.entrySet()) {
            String key = entry.getKey();
            String value = entry.getValue();
            buffer.append(key + " = " + value + CrashHandler.LINE_SEPARATOR);
        }

        buffer.append(CrashHandler.LINE_SEPARATOR + "****  ****  ****" + CrashHandler.LINE_SEPARATOR);

        buffer.append("EXEPTION = [" + ex + "]" + CrashHandler.LINE_SEPARATOR);

        buffer.append("StackTrace: " + CrashHandler.LINE_SEPARATOR);
        buffer.append(CrashHandler.printStackTrace(ex));

        // 2,write the crash info to file
        String fileName = null;
        FileOutputStream trace;
        try {
            DateFormat formatter = new SimpleDateFormat("yyyyMMdd-HHmmss", Locale.CHINA);
            String exceptionTime = formatter.format(new Date());
            // Name layout is crash_, the time as yyyyMMdd-HHmmss, an underscore, the device UUID
            // and ".cr", so sorting by name sorts by crash time.
            fileName = "crash_" + exceptionTime + "_" + getUUID(context) + CrashHandler.CRASH_REPORTER_EXTENSION;

            trace = context.openFileOutput(fileName, Context.MODE_PRIVATE);
            trace.write(buffer.toString().getBytes());
            trace.flush();
            trace.close();
        } catch (Exception e) {
            if (CrashHandler.DEBUG)
                Log.e(TAG, "in saveCrashInfoToFile, an error occured while writing report file...", e);

            // null tells the caller the write failed.
            fileName = null;
        }

        return fileName;
    }

    private void collectCrashDeviceInfo(Context ctx) {

        try {
            PackageManager pm = ctx.getPackageManager();
            PackageInfo pi = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_ACTIVITIES);
            if (pi != null) {
                this.deviceCrashInfo.put(
                        CrashHandler.VERSION_NAME, pi.versionName == null ? "not set"
                                : pi.versionName);
                this.deviceCrashInfo.put(CrashHandler.VERSION_CODE, "" + pi.versionCode);
            }
        } catch (PackageManager.NameNotFoundException e) {
            if (CrashHandler.DEBUG)
                Log.e(TAG, "in collectCrashDeviceInfo, Error while collect package info", e);
        }

        // Reads every declared field of Build by reflection; get(null) reads static fields, and
        // each field has its own try, so a failure skips only that field.
        Field[] fields = Build.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                field.setAccessible(true);
                deviceCrashInfo.put(field.getName(), "" + field.get(null));
                if (CrashHandler.DEBUG)
                    Log.d(TAG, field.getName() + " : " + field.get(null));
            } catch (Exception e) {
                if (CrashHandler.DEBUG)
                    Log.e(TAG, "in collectCrashDeviceInfo, Error while collect crash info", e);
            }
        }
    }

    // get exclusive id for this device
    private static String getUUID(Context context) {
        final TelephonyManager tm =
                (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        final String tmDevice, tmSerial, androidId;
        tmDevice = "" + tm.getDeviceId();
        tmSerial = "" + tm.getSimSerialNumber();
        androidId =
                "" + Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        UUID deviceUuid =
                new UUID(androidId.hashCode(), ((long) tmDevice.hashCode() << 32)
                        | tmSerial.hashCode());
        String uniqueId = deviceUuid.toString();
        if (CrashHandler.DEBUG)
            Log.d(TAG, "in getUUID, uniqueId=" + uniqueId);
        return uniqueId;
    }

    // show exception stack trace to log
    private static String printStackTrace(Throwable ex) {
        StringBuffer tabs = new StringBuffer("");
        StringBuffer logs = new StringBuffer("");
        StackTraceElement[] elements = ex.getStackTrace();
        int cnt = 0;
        // Native frames are skipped. The first kept frame is prefixed with one space and later
        // ones with " <- " after one more space of indent each: frames A, native N, B give " A"
        // and "  <- B".
        for (StackTraceElement item : elements) {
            if (!item.isNativeMethod()) {
                logs.append(tabs + (cnt == 0 ? CrashHandler.TAB : " <- ") + item.toString()
                        + CrashHandler.LINE_SEPARATOR);
                tabs.append(CrashHandler.TAB);
                cnt++;
            }
        }

        return logs.toString();
    }

    private static boolean isExceptonInUiThread(Throwable ex) {
        boolean yes = false;

        StackTraceElement[] elements = ex.getStackTrace();
        int maxIndex = elements.length - 1;
        // Only the last, outermost frame is checked, and its class name must equal UI_THREAD
        // exactly.
        String clsName = elements[maxIndex].getClassName();
        if (CrashHandler.UI_THREAD.equals(clsName)) {
            yes = true;
        }

        return yes;
    }
}
