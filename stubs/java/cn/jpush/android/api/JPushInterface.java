// Stand-in for the JPush client SDK (no push server): a test hands a notification to deliverNotification /
// openNotification, which show it and broadcast it to the app's receiver; stopPush/resumePush gate delivery.
package cn.jpush.android.api;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

public class JPushInterface {

    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";
    public static final String ACTION_RICHPUSH_CALLBACK = "cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";
    public static final String EXTRA_MSG_ID = "cn.jpush.android.MSG_ID";

    private static final String TAG = "JPush";
    private static final String PREFS = "jpush_standin";
    private static boolean debug;
    private static BasicPushNotificationBuilder notificationBuilder;

    public static void setDebugMode(boolean debugMode) {
        debug = debugMode;
    }

    /**
     * Only logs in this stub; the JPush SDK's init starts its push service and registers the
     * device, and nothing here ever broadcasts ACTION_REGISTRATION_ID.
     */
    public static void init(Context context) {
        log("init " + context.getPackageName());
    }

    public static void resumePush(Context context) {
        setStopped(context, false);
    }

    /**
     * Here stopping only writes a flag to shared preferences, which deliverNotification checks;
     * the JPush SDK stops its push service.
     */
    public static void stopPush(Context context) {
        setStopped(context, true);
    }

    public static void onResume(Context context) {
        log("onResume " + context.getClass().getSimpleName());
    }

    public static void onPause(Context context) {
        log("onPause " + context.getClass().getSimpleName());
    }

    public static void reportNotificationOpened(Context context, String msgId) {
        log("notification opened: " + msgId);
    }

    public static void setDefaultPushNotificationBuilder(BasicPushNotificationBuilder builder) {
        notificationBuilder = builder;
    }

    /** Binds the device to an alias on the push server (none here); null clears it. */
    public static void setAlias(Context context, String alias, Object callback) {
        // The callback is ignored and no alias is set anywhere in this stub, while the JPush SDK
        // hands the callback the result of the alias request.
        log("alias: " + alias);
    }

    /**
     * Test hook: a notification arriving from the push server. Unless push is stopped, it is shown
     * (opening it calls openNotification) and ACTION_NOTIFICATION_RECEIVED goes to the app with
     * the alert and the extra JSON. Returns whether it was delivered.
     */
    public static boolean deliverNotification(Context context, String msgId, String alert, String extraJson) {
        if (context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean("stopped", false)) {
            return false;
        }
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= 26) {
            manager.createNotificationChannel(new NotificationChannel(TAG, TAG, NotificationManager.IMPORTANCE_DEFAULT));
            builder = new Notification.Builder(context, TAG);
        } else {
            builder = new Notification.Builder(context);
        }
        int icon = context.getApplicationInfo().icon;
        builder.setSmallIcon(icon != 0 ? icon : android.R.drawable.stat_notify_chat)
                .setContentTitle(context.getApplicationInfo().loadLabel(context.getPackageManager()))
                .setContentText(alert)
                .setAutoCancel(true)
                .setDefaults(notificationBuilder != null ? notificationBuilder.notificationDefaults
                        : Notification.DEFAULT_ALL)
                .setContentIntent(PendingIntent.getBroadcast(context, msgId.hashCode(),
                        intent(context, ACTION_NOTIFICATION_OPENED, msgId),
                        PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        manager.notify(msgId.hashCode(), builder.build());
        context.sendBroadcast(intent(context, ACTION_NOTIFICATION_RECEIVED, msgId)
                .putExtra(EXTRA_ALERT, alert).putExtra(EXTRA_EXTRA, extraJson));
        return true;
    }

    /** Test hook: the user tapping the notification msgId; ACTION_NOTIFICATION_OPENED goes to the app. */
    public static void openNotification(Context context, String msgId) {
        context.sendBroadcast(intent(context, ACTION_NOTIFICATION_OPENED, msgId));
    }

    private static Intent intent(Context context, String action, String msgId) {
        return new Intent(action).setPackage(context.getPackageName()).putExtra(EXTRA_MSG_ID, msgId);
    }

    private static void setStopped(Context context, boolean stopped) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().putBoolean("stopped", stopped).apply();
        log(stopped ? "push stopped" : "push resumed");
    }

    private static void log(String message) {
        if (debug) {
            Log.d(TAG, message);
        }
    }
}
