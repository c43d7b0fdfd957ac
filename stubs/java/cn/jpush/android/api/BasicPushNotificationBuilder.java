// Stand-in for JPush's BasicPushNotificationBuilder: the sound/vibrate/lights defaults
// (Notification.DEFAULT_*) of the notifications JPushInterface shows.
package cn.jpush.android.api;

import android.app.Notification;
import android.content.Context;

public class BasicPushNotificationBuilder {

    public int notificationDefaults = Notification.DEFAULT_ALL;

    public BasicPushNotificationBuilder(Context context) {
    }
}
