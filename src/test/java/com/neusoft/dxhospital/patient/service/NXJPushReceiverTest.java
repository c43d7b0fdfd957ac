/*
 * Checks the app's push receiver against JPushInterface's test hooks. The notification with msgId
 * m-1 is delivered twice and must leave one stored NXMessageInfo with the msgBody from the extra
 * JSON, the read-state value "1" and a broadcast of NXJPushReceiver.ACTION. Opening it must then
 * start NXSplashActivity with homeTabIndex 2.
 */
package com.neusoft.dxhospital.patient.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.main.NXSplashActivity;
import com.telralor.db.NXDbManager;
import com.telralor.db.models.NXMessageInfo;
import com.telralor.db.utils.cache.NXThriftPrefUtils;

import cn.jpush.android.api.JPushInterface;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** S5: a pushed notification is stored once, marks unread and is announced; opening it starts the messages tab. */
public class NXJPushReceiverTest extends AppTest {
    @Test
    public void notificationIsStoredAnnouncedAndOpensMessages() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String extra = "{\"msgId\":\"m-1\",\"category\":\"3\",\"title\":\"报告已出\",\"msgBody\":\"血常规报告已出\",\"userId\":\"7\"}";
        assertTrue(JPushInterface.deliverNotification(app, "m-1", "您的报告已出", extra));
        settle(100);
        // Second delivery of the same msgId; its result is not checked, only that the store below
        // still holds one row.
        JPushInterface.deliverNotification(app, "m-1", "您的报告已出", extra);
        settle(100);
        List<NXMessageInfo> stored = NXDbManager.getInstance().findMessageByMgsId("m-1");
        assertEquals("stored once", 1, stored.size());
        assertEquals("血常规报告已出", stored.get(0).getMsgBody());
        assertEquals("1", NXThriftPrefUtils.getIsMsgRead(app, ""));
        boolean announced = false;
        // Every broadcast is scanned, because JPushInterface's own ACTION_NOTIFICATION_RECEIVED
        // intents sit in the same list.
        for (Intent i : shadowOf(app).getBroadcastIntents()) announced |= NXJPushReceiver.ACTION.equals(i.getAction());
        assertTrue(announced);

        JPushInterface.openNotification(app, "m-1");
        settle(100);
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(NXSplashActivity.class.getName(), start.getComponent().getClassName());
        // The default -1 makes a missing extra fail here too.
        assertEquals(2, start.getIntExtra("homeTabIndex", -1));
    }
}
