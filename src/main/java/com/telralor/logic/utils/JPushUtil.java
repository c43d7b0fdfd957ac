/*
 * Sets the JPush alias for a context and shows toasts on the main thread; both do nothing for a
 * null context, and toasts also skip empty messages.
 */
package com.telralor.logic.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.Toast;

import cn.jpush.android.api.JPushInterface;

/**
 * 类描述：推送别名与提示工具
 */
public class JPushUtil {

    private static final String TAG = "JPushUtil";

    private static LogUtils logUtil = LogUtils.getLog();

    /**
     * 以手机号作为推送别名
     */
    public static void setAlias(Context context, String alias) {
        logUtil.d(TAG, "in setAlias(), alias=" + alias);
        if (context == null) {
            return;
        }
        // The application context goes to the SDK, and no callback is passed, so the outcome is
        // not reported here.
        JPushInterface.setAlias(context.getApplicationContext(), alias, null);
    }

    /**
     * 显示短提示；可在任何线程调用，提示总在主线程上显示
     */
    public static void showToast(final String msg, final Context context) {
        if (context == null || TextUtils.isEmpty(msg)) {
            return;
        }
        // Posting to the main Looper lets any thread call this; the toast appears later, after
        // this method has returned.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(context.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
