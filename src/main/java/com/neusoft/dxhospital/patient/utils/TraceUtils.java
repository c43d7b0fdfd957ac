package com.neusoft.dxhospital.patient.utils;

import android.util.Log;

import com.neusoft.dxhospital.patient.BuildConfig;

/**
 * 测试工具类
 *
 */
public class TraceUtils {
    /**
     * When lacking of resource to log the thread call stack trace, use this functon to print the call stack
     */
    private static final int FIRST = 1;
    /**
     * Prints the call stack below this method to the debug log, tagged with the name of the method
     * that called it.
     */
    public static void findCaller() {

        Throwable mThrowable = new Throwable();
        StackTraceElement[] elements = mThrowable.getStackTrace();
        int len = elements.length;
        // Index 0 is findCaller itself, so output starts at 1; a one-entry stack makes the check
        // pass but elements[1] would overflow.
        if (FIRST <= len) {
            StackTraceElement item = elements[FIRST];
            String TAG = item.getMethodName();
            for (int i = FIRST; i < len; i++) {
                item = elements[i];
                // Nothing is printed in release builds, but the stack is still collected.
                if (BuildConfig.DEBUG) {
                    Log.d(TAG, "StackTrace: " + item.getClassName() + "." + item . getMethodName() + " ---" + item . getLineNumber() + " line");
                }
            }
        }
    }
}
