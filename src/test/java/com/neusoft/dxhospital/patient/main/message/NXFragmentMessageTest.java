/*
 * Checks that the message tab lists the message produced by adding a patient, with its unread
 * count. A long press and confirm then remove the row. The local database query for category "0"
 * must come back empty afterwards, so the deletion reaches storage and not just the list.
 */
package com.neusoft.dxhospital.patient.main.message;

import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.view.View;

import com.neusoft.dxhospital.patient.PatientRecordsTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NXHomeActivity;

import com.telralor.db.NXDbManager;
import com.telralor.db.utils.cache.NXThriftPrefUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 67: the message centre pulls the server's messages into the local database, by category. */
public class NXFragmentMessageTest extends PatientRecordsTest {
    @Test
    public void messagesArePulledAndACategoryDeletes() throws Exception {
        zhangSan();
        NXHomeActivity home = startApp();
        click(home, R.id.notice);
        final View root = home.getWindow().getDecorView();
        waitUntil("the pulled message", () -> texts(root).contains("您已添加就诊人张三"));
        assertTrue(texts(root).contains("1"));  // unread
        longPress(root, "您已添加就诊人张三");
        // The long press opens a confirmation; its positive button performs the delete.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the row goes", () -> !texts(root).contains("您已添加就诊人张三"));
        // Messages are looked up by the stored user id and category "0"; the default "" applies
        // only if no user id was saved.
        assertTrue(NXDbManager.getInstance().findAllMsg(NXThriftPrefUtils.getUserId(home, ""), "0").isEmpty());
    }
}
