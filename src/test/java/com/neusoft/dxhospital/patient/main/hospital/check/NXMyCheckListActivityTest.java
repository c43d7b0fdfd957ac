/*
 * Covers self-service checks on the check list screen. An item with time points opens a time
 * screen; picking a point passes through a notice to the confirm screen and then to payment, and
 * the test checks the resulting booking through the API. An item without points goes straight to
 * the confirm screen with an on-site queue line, and an unpaid booking made beforehand blocks it.
 * A patient without a card gets a bind prompt and no list.
 */
package com.neusoft.dxhospital.patient.main.hospital.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.common.hlistview.widget.HListView;
import com.neusoft.dxhospital.patient.main.hospital.HospitalFixture;
import com.neusoft.pzhzxyy.patient.wxapi.WXPayEntryActivity;
import com.telralor.api1.tf.resp.MedInfoDto;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 30: book a self-service check on a time point and hand the order to payment. */
public class NXMyCheckListActivityTest extends HospitalFixture {

    /**
     * Gives null for no dialog or for a dialog of another type, so the waits below can poll it.
     */
    private static AlertDialog latestAlert() {
        return shownDialog() instanceof AlertDialog ? (AlertDialog) shownDialog() : null;
    }

    @Test
    public void bookOwnCheckOnTomorrowsPointAndPay() {
        signedInAccount("secret123");
        patientWithNewCard("赵六");
        final NXMyCheckListActivity list = Robolectric.buildActivity(NXMyCheckListActivity.class).setup().get();
        final View root = list.getWindow().getDecorView();
        // The test waits for both the name and its price so the row is fully loaded before it is
        // tapped.
        waitUntil("check items", () -> find(root, "腹部彩超") != null && find(root, "¥120.0") != null);
        assertTrue(text(list, R.id.text_title).contains("赵六"));
        tap(root, "腹部彩超");

        final NXSelectTimeForCheckActivity time = open(list, NXSelectTimeForCheckActivity.class);
        assertEquals("腹部彩超", text(time, R.id.text_title));
        HListView days = (HListView) time.findViewById(R.id.horizontalListView_calendar);
        // The test waits until no dialog is showing before switching days.
        waitUntil("today's points", () -> shownDialog() == null);
        // Index 1 of the horizontal day list is treated as tomorrow.
        days.performItemClick(days.getChildAt(1), 1, 1);
        final View timeRoot = time.getWindow().getDecorView();
        waitUntil("tomorrow's points", () -> find(timeRoot, "上午 08:00-09:00") != null);
        assertTrue(texts(timeRoot).stream().anyMatch(t -> t.startsWith("剩余")));
        tap(timeRoot, "上午 08:00-09:00");
        waitUntil("reservation notice", () -> latestAlert() != null);
        // On this notice the negative button is the one that leads on to the confirm screen.
        latestAlert().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil("confirm screen", () -> shadowOf(time).peekNextStartedActivity() != null);

        final NXConfirmCheckActivity confirm = open(time, NXConfirmCheckActivity.class);
        waitUntil("patient", () -> text(confirm, R.id.tv_patient_name).equals("赵六"));
        assertEquals("腹部彩超", text(confirm, R.id.tv_check_project));
        assertTrue(text(confirm, R.id.tv_register_time).endsWith("上午 08:00-09:00"));
        click(confirm, R.id.tv_confirm_register);
        Intent pay = started(WXPayEntryActivity.class);
        // The self-service check pays with payType 11 and 120.00.
        assertEquals(11, pay.getIntExtra("payType", 0));
        assertEquals("120.00", pay.getStringExtra("totalFee"));

        // Type 3 lists check bookings; the first one must carry the payment's order id, status 0
        // and the picked slot.
        MedInfoDto booked = api().getMedInfos(null, -1L, -1L, hospital(), 3, null, null).getMedInfos().get(0);
        assertEquals(pay.getStringExtra("orderId"), String.valueOf(booked.getOrderId()));
        assertEquals("腹部彩超", booked.getTcAppointDto().getItemName());
        assertEquals(0, booked.getTcAppointDto().getStatusId());
        assertTrue(booked.getTcAppointDto().getHisAppointmentName().endsWith("08:00-09:00"));
    }

    @Test
    public void itemWithoutEquipmentIsQueuedOnSiteAndAnUnpaidBookingBlocksIt() {
        signedInAccount("secret123");
        long patient = patientWithNewCard("赵六");
        // An unpaid booking for another item is placed first through the API; it is what blocks
        // the on-site item below.
        assertEquals(0, api().orderTCPoint(hospital(), patient, "", "", "", "T02", 25.0, "心电图", "", "").getHeader().getStatus());
        final NXMyCheckListActivity list = Robolectric.buildActivity(NXMyCheckListActivity.class).setup().get();
        final View root = list.getWindow().getDecorView();
        waitUntil("check items", () -> find(root, "心电图") != null);
        tap(root, "心电图");
        final NXConfirmCheckActivity confirm = open(list, NXConfirmCheckActivity.class);
        // An item without time points shows the on-site queue line instead of a time.
        assertEquals("到院后现场排号检查", text(confirm, R.id.tv_register_time));
        waitUntil("patient", () -> text(confirm, R.id.tv_patient_name).equals("赵六"));
        click(confirm, R.id.tv_confirm_register);
        waitUntil("unpaid booking dialog", () -> latestAlert() != null);
        assertTrue(texts(latestAlert().getWindow().getDecorView()).contains("您有待支付的检查预约，请先支付或取消"));
        // The dialog stops the flow, so no payment screen starts.
        assertEquals(null, shadowOf(confirm).getNextStartedActivity());
    }

    @Test
    public void patientWithoutCardIsAskedToBindOneFirst() {
        signedInAccount("secret123");
        patient("钱七");
        final NXMyCheckListActivity list = Robolectric.buildActivity(NXMyCheckListActivity.class).setup().get();
        waitUntil("bind prompt", () -> shownDialog() != null && String.join("", dialogTexts()).contains("钱七"));
        settle(300);
        // After the prompt, no check items are listed.
        assertEquals(null, find(list.getWindow().getDecorView(), "腹部彩超"));
    }
}
