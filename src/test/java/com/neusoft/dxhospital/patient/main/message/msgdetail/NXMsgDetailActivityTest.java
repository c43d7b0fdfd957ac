/*
 * Tests the message list of one category, opened from a patient-added message. In the first test,
 * tapping a message for a patient since removed from the account only shows a toast. Tapping the
 * remaining patient's message starts the personal info screen with that patient. Edit mode then
 * lets a message be checked and deleted from the local database. The second test pushes another
 * account's message to the device and checks that it is not listed.
 */
package com.neusoft.dxhospital.patient.main.message.msgdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.neusoft.dxhospital.patient.PatientRecordsTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.user.member.NXPersonalInfoActivity;
import com.telralor.api1.tf.resp.PatientDto;
import com.telralor.db.NXDbManager;
import com.telralor.db.utils.cache.NXThriftPrefUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import cn.jpush.android.api.JPushInterface;

/** Job 68: the messages of a category, the page each opens, edit and delete. */
public class NXMsgDetailActivityTest extends PatientRecordsTest {
    @Test
    public void messagesOpenTheirPatientAndDelete() throws Exception {
        zhangSan();
        // Adding a second patient creates the second message in the same category, hence the count
        // of 2 below.
        long li = addPatient("李四", idNo("19920202", 0));
        NXMsgDetailActivity msgs = fromMessage("您已添加就诊人李四", NXMsgDetailActivity.class);
        final View root = msgs.getWindow().getDecorView();
        RecyclerView list = (RecyclerView) msgs.findViewById(R.id.see_doc_notice_list);
        waitUntil("the category's messages", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);

        // a patient no longer on the account: the server's list does not hold it
        assertEquals(0, api().removePatient(li).getHeader().getStatus());
        tap(root, "您已添加就诊人李四");
        // The screen looks the patient up when the message is tapped, so the toast is awaited
        // rather than checked at once.
        waitUntil("the answer", () -> "未找到该就诊人".equals(toast()));
        list.scrollToPosition(1);
        // After scrolling, the main looper is idled so the second row exists before the tap by
        // text.
        shadowOf(Looper.getMainLooper()).idle();
        tap(root, "您已添加就诊人张三");
        // The patient reaches the next screen as a serializable PatientDto under keyPatientDto.
        assertEquals("张三", ((PatientDto) started(NXPersonalInfoActivity.class).getSerializableExtra("keyPatientDto")).getName());

        // edit: check a message and delete it from the local database
        click(msgs, R.id.edit);
        assertEquals(View.VISIBLE, msgs.findViewById(R.id.layout_delete).getVisibility());
        // In edit mode the tap checks the message instead of opening a screen.
        tap(root, "您已添加就诊人张三");
        click(msgs, R.id.rl_delete);
        // Both conditions are needed: one row left, and the delete bar hidden again once the
        // delete is done.
        waitUntil("one message left", () -> list.getAdapter().getItemCount() == 1 && msgs.findViewById(R.id.layout_delete).getVisibility() == View.GONE);
        // The only message left in the local database for category "0" must be the other
        // patient's.
        assertEquals("您已添加就诊人李四", NXDbManager.getInstance().findAllMsg(NXThriftPrefUtils.getUserId(msgs, ""), "0").get(0).getMsgBody());
    }

    @Test
    public void anotherAccountsMessageIsNotShown() throws Exception {
        zhangSan();
        // another account's private message, pushed to this device later
        JPushInterface.deliverNotification(RuntimeEnvironment.getApplication(), "o-1", "您已添加就诊人王五", "{\"msgId\":\"o-1\",\"category\":\"0\","
                + "\"subCategory\":\"2\",\"userId\":\"1\",\"title\":\"就诊人信息\",\"msgBody\":\"您已添加就诊人王五\",\"msgDate\":\"" + (System.currentTimeMillis() + 60000) + "\"}");
        NXMsgDetailActivity msgs = fromMessage("您已添加就诊人张三", NXMsgDetailActivity.class);
        RecyclerView list = (RecyclerView) msgs.findViewById(R.id.see_doc_notice_list);
        waitUntil("the category's messages", () -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // Waiting only for a non-empty list and then asserting exactly one row means the pushed
        // message cannot be counted as a second entry.
        assertEquals(1, list.getAdapter().getItemCount());
        assertFalse(rows(list).contains("您已添加就诊人王五"));
    }
}
