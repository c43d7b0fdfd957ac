/*
 * Drives the message settings screen, opened from the settings page, and checks three things about
 * its switches for receiving, sound and vibration: they start on, they are stored, and they steer
 * JPushInterface. preferencesAreKeptAndDrivePush clicks switches, hands notifications to
 * JPushInterface.deliverNotification and reads the resulting Notification back through
 * Robolectric's notification manager shadow. checked reads a switch's state by view id, and latest
 * takes the first entry the shadow lists.
 */
package com.neusoft.dxhospital.patient.main.user.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.CompoundButton;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

/** Job 74: message notification preferences. */
public class NXSettingMessageActivityTest extends AppTest {
    @Test
    public void preferencesAreKeptAndDrivePush() {
        Application app = RuntimeEnvironment.getApplication();
        Intent fromUserCentre = new Intent(app, NXSettingActivity.class).putExtra("phone_no", "").putExtra("mail", "");
        NXSettingActivity settings = Robolectric.buildActivity(NXSettingActivity.class, fromUserCentre).setup().get();
        click(settings, R.id.rl_set_message);
        NXSettingMessageActivity screen = open(settings, NXSettingMessageActivity.class);
        assertTrue(checked(screen, R.id.sbtn_receive_new_msg) && checked(screen, R.id.sbtn_voice) && checked(screen, R.id.sbtn_shock));

        // sound off: notifications only vibrate
        click(screen, R.id.sbtn_voice);
        assertTrue(JPushInterface.deliverNotification(app, "m1", "报告已出", "{}"));
        // deliverNotification takes its defaults from the builder last passed to
        // setDefaultPushNotificationBuilder, or DEFAULT_ALL without one, so this checks what the
        // sound switch left in that builder.
        assertEquals(Notification.DEFAULT_VIBRATE, latest(app).defaults);
        // receiving off: push stopped, nothing arrives
        click(screen, R.id.sbtn_receive_new_msg);
        // deliverNotification returns false only while the stopped flag that stopPush writes is
        // set, so this shows that turning receiving off stopped push.
        assertFalse(JPushInterface.deliverNotification(app, "m2", "报告已出", "{}"));

        // the screen opened again shows the stored choices and keeps push stopped
        NXSettingMessageActivity again = Robolectric.buildActivity(NXSettingMessageActivity.class).setup().get();
        assertFalse(checked(again, R.id.sbtn_receive_new_msg));
        assertFalse(checked(again, R.id.sbtn_voice));
        assertTrue(checked(again, R.id.sbtn_shock));
        // The stopped flag lives in shared preferences, so it outlasts the first screen, and
        // setting up the new screen does not resume push.
        assertFalse(JPushInterface.deliverNotification(app, "m3", "报告已出", "{}"));
        // receiving on again, vibration off as well: push resumed, notifications only light up
        click(again, R.id.sbtn_receive_new_msg);
        click(again, R.id.sbtn_shock);
        assertTrue(JPushInterface.deliverNotification(app, "m4", "报告已出", "{}"));
        assertEquals(Notification.DEFAULT_LIGHTS, latest(app).defaults);
    }

    private static boolean checked(NXSettingMessageActivity a, int id) {
        return ((CompoundButton) a.findViewById(id)).isChecked();
    }

    private static Notification latest(Application app) {
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        return shadowOf(nm).getAllNotifications().get(0);
    }
}
