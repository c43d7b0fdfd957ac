/*
 * Covers physical-exam orders from the list and detail screens. orderExam places an order through
 * the API, state reads the first exam order's status back, and detailOf opens the list, taps the
 * row showing a given status and returns its detail screen once loaded. The tests pay and then
 * refund with a reason, cancel an unpaid order, refuse a blank reason, and check that an order
 * whose patient was removed shows an empty name.
 */
package com.neusoft.dxhospital.patient.main.hospital.examination.myExamOrder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.hospital.HospitalFixture;
import com.neusoft.pzhzxyy.patient.wxapi.WXPayEntryActivity;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Job 35: my physical-exam orders: pay, cancel an unpaid one, refund a paid one with a reason. */
public class NXMyExamOrderListActivityTest extends HospitalFixture {

    /** An order of 入职体检套餐 on the first open day after today, as the confirm screen places it; its id. */
    private static long orderExam(long patient) {
        Calendar c = Calendar.getInstance();
        // The do-while always moves at least one day ahead and skips Sunday; for example, on a
        // Saturday it moves to Sunday and then to Monday.
        do c.add(Calendar.DAY_OF_MONTH, 1); while (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY);
        // Locale.US keeps the date digits ASCII whatever the device locale is.
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(c.getTime());
        return api().orderPhysical(hospital(), patient, 61, "PK1", "入职体检套餐", day, 180.0).getOrderId();
    }

    private static String state() {
        // Type 4 lists exam orders; only the first returned order's status is read.
        return api().getMedInfos(null, -1L, -1L, hospital(), 4, null, null).getMedInfos().get(0).getStatus();
    }

    private static NXMyExamDetailActivity detailOf(String state) {
        final NXMyExamOrderListActivity list = Robolectric.buildActivity(NXMyExamOrderListActivity.class).setup().get();
        final View root = list.getWindow().getDecorView();
        // Waits for both the package name and the status text, then opens the row by tapping its
        // status.
        waitUntil("order " + state, () -> find(root, "入职体检套餐") != null && find(root, state) != null);
        tap(root, state);
        final NXMyExamDetailActivity detail = open(list, NXMyExamDetailActivity.class);
        // The detail is ready once its status field matches the expected one.
        waitUntil("order details", () -> text(detail, R.id.tv_exam_state).equals(state));
        return detail;
    }

    @Test
    public void payThenRefundWithAReason() {
        signedInAccount("secret123");
        long orderId = orderExam(patient("吴十"));
        final NXMyExamDetailActivity unpaid = detailOf("未支付");
        assertEquals("吴十", text(unpaid, R.id.tv_name));
        assertEquals(View.VISIBLE, unpaid.findViewById(R.id.btn_pay).getVisibility());
        click(unpaid, R.id.btn_pay);
        Intent pay = shadowOf(unpaid).getNextStartedActivity();
        assertEquals(WXPayEntryActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(10, pay.getIntExtra("payType", 0));
        assertEquals(String.valueOf(orderId), pay.getStringExtra("orderId"));
        assertEquals("180.00", pay.getStringExtra("totalFee"));
        // The order is paid so that the list can reopen it with the paid status.
        pay(orderId);

        NXMyExamDetailActivity paid = detailOf("已支付");
        assertEquals(View.GONE, paid.findViewById(R.id.btn_pay).getVisibility());
        click(paid, R.id.btn_cancel_order);
        ((TextView) shownDialog().findViewById(R.id.et_reason)).setText("行程有变");
        shownDialog().findViewById(R.id.tv_confirm).performClick();
        // A successful refund closes the detail screen, after which the API reports 已退费.
        waitUntil("refunded", () -> paid.isFinishing());
        assertEquals("已退费", state());
    }

    @Test
    public void anOrderWithoutAPatientNameShowsNoOtherRowsName() {
        signedInAccount("secret123");
        pay(orderExam(patient("吴十")));
        long removed = patient("郑一");
        // The second patient's order is placed before that patient is removed.
        orderExam(removed);
        ActivityController<NXMyExamOrderListActivity> screen = Robolectric.buildActivity(NXMyExamOrderListActivity.class).setup();
        final RecyclerView list = (RecyclerView) screen.get().findViewById(R.id.my_exam_list);
        waitUntil("both orders", () -> rows(list).containsAll(Arrays.asList("郑一", "吴十")));
        assertEquals(0, api().removePatient(removed).getHeader().getStatus());

        // Pausing and resuming reloads the list after the removal.
        screen.pause().resume();
        waitUntil("reloaded", () -> list.getAdapter().getItemCount() == 2);
        settle(200);
        java.util.List<String> names = new java.util.ArrayList<>();
        // Reads the name from each of the two rows; the removed patient's row must show an empty
        // name rather than the other patient's.
        for (int i = 0; i < 2; i++) names.add(((TextView) row(list, i).findViewById(R.id.tv_name)).getText().toString());
        assertTrue(names + "", names.containsAll(Arrays.asList("", "吴十")));
    }

    @Test
    public void cancelAnUnpaidOrderAndRefundNeedsAReason() {
        signedInAccount("secret123");
        long patient = patient("吴十");
        orderExam(patient);
        final NXMyExamDetailActivity unpaid = detailOf("未支付");
        click(unpaid, R.id.btn_cancel);
        ((android.app.AlertDialog) shownDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("cancelled", () -> unpaid.isFinishing());
        assertEquals("已取消", state());

        long paidId = orderExam(patient);
        pay(paidId);
        NXMyExamDetailActivity paid = detailOf("已支付");
        click(paid, R.id.btn_cancel_order);
        ((TextView) shownDialog().findViewById(R.id.et_reason)).setText("   ");
        shownDialog().findViewById(R.id.tv_confirm).performClick();
        assertEquals("请输入取消原因", toast());
        settle(300);
        // The refused refund leaves the order paid.
        assertEquals("已支付", api().getPhysical(paidId).getBillStatusName());
    }
}
