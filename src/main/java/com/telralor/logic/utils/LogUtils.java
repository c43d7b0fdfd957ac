/*
 * Wraps Android's Log so that a message is written only when the process-wide switch is on and the
 * instance's threshold admits that level, with the caller's file name and line number appended.
 * The switch is a static flag shared by every instance and stays off until enableGlobal(true) is
 * called. Each instance keeps its own threshold. The two-argument methods forward to the
 * three-argument ones, which build the location suffix from the stack.
 */
package com.telralor.logic.utils;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

@SuppressWarnings("unused")
public class LogUtils {

    private static boolean GLOBAL_DEBUG = false;
    /**
     * At -1 the threshold is below VERBOSE, so a fresh instance lets every level through once the
     * global switch is on.
     */
    private static final int DEFAULT_LEVEL = -1;

    /**
     * Levels run from 0 to 4, and a method writes only when its own level is at or above the
     * instance threshold. For example, a threshold of WARN passes w and e but not d.
     */
    private static final int VERBOSE = 0x00;
    private static final int DEBUG = 0x01;
    private static final int INFO = 0x02;
    private static final int WARN = 0x03;
    private static final int ERROR = 0x04;

    private int level = DEFAULT_LEVEL;

    public static void enableGlobal(boolean enable) {
        GLOBAL_DEBUG = enable;
    }

    public static boolean getGlobalDebug() {
        return GLOBAL_DEBUG;
    }

    public static LogUtils getDebugLog(int level) {
        LogUtils log = new LogUtils();
        log.level = level;
        return log;
    }

    public static LogUtils getLog() {
        LogUtils log = new LogUtils();
        return log;
    }

    private LogUtils() {
        // Do nothing
    }

    public void setLevel(int level) {
        this.level = level;
    }

    /**
     * Raising the threshold to ERROR still lets e() write; only a setLevel value above 4 silences
     * this instance.
     */
    public void disable() {
        this.level = ERROR;
    }

    public void v(String tag, String str) {
        v(tag, str, null);
    }

    public void d(String tag, String str) {
        d(tag, str, null);
    }

    public void i(String tag, String str) {
        i(tag, str, null);
    }

    public void w(String tag, String str) {
        w(tag, str, null);
    }

    public void e(String tag, String str) {
        e(tag, str, null);
    }

    public void v(String tag, String str, Throwable thr) {
        if (GLOBAL_DEBUG && level <= VERBOSE) {
            // The message and the throwable are written as two separate entries, and each one
            // looks up the caller location again.
            if (str != null) {
                Log.v(tag, str + "@[File: " + getFileName() + ", Line: " + getLineNumber() + "] ");
            }
            if (thr != null) {
                // Here the location comes before the throwable text, while the other levels put it
                // after.
                Log.v(tag, "@[File: " + getFileName() + ", Line: " + getLineNumber() + "] " + thr.toString());
            }
        }
    }

    public void d(String tag, String str, Throwable thr) {
        if (GLOBAL_DEBUG && DEBUG >= level) {
            if (str != null) {
                Log.d(tag, str + "@[File: " + getFileName() + ", Line: " + getLineNumber() + "] ");
            }
            if (thr != null) {
                Log.d(tag, thr.toString() + "@[File: " + getFileName() + ", Line: " + getLineNumber() + "] ");
            }
        }
    }

    public void i(String tag, String str, Throwable thr) {
        if (GLOBAL_DEBUG && INFO >= level) {
            if (str != null) {
                Log.i(tag, str + "@[File: " + getFileName() + ", Line: " + getLineNumber() + "] ");
            }
            if (thr != null) {
                Log.i(tag, thr.toString() + "@[File: " + getFileName() + ", Line: " + getLineNumber() + "] ");
            }
        }
    }

    public void w(String tag, String str, Throwable thr) {
        if (GLOBAL_DEBUG && WARN >= level) {
            if (str != null) {
                Log.w(tag, str + "@[File: " + getFileName() + ", Line: " + getLineNumber() + "] ");
            }
            if (thr != null) {
                Log.w(tag, thr.toString() + "@[File: " + getFileName() + ", Line: " + getLineNumber() + "] ");
            }
        }
    }

    public void e(String tag, String str, Throwable thr) {
        if (GLOBAL_DEBUG && ERROR >= level) {
            if (str != null) {
                Log.e(tag, str + "@[File: " + getFileName() + ", Line: " + getLineNumber() + "] ");
            }
            if (thr != null) {
                Log.e(tag, thr.toString() + "@[File: " + getFileName() + ", Line: " + getLineNumber() + "] ");
            }
        }
    }

    // Stack frame 5 is taken as the code that called one of the log methods.
    private static int getLineNumber() {
        // Any method added between the caller and this helper shifts which frame index 5 lands on.
        // A direct call to a three-argument method is one frame shorter than a call through its
        // two-argument form.
        int lineNumber = Thread.currentThread().getStackTrace()[5].getLineNumber();
        return lineNumber;
    }

    private static String getFileName() {
        // Called from the same method as getLineNumber, so both read the same frame.
        String fileName = Thread.currentThread().getStackTrace()[5].getFileName();
        return fileName;
    }

    /**
     * Tests the FLAG_DEBUGGABLE bit of the app's ApplicationInfo, and treats a null context as
     * debuggable.
     */
    public static boolean isDebugable(Context context) {
        boolean isDebug = false;
        if (context != null) {
            ApplicationInfo appInfo = context.getApplicationInfo();
            int appFlags = appInfo.flags;
            isDebug = (appFlags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        } else {
            isDebug = true;
        }
        return isDebug;
    }
}
