/*
 * Covers the doctor-advice tab of the check list and the check booking screen it leads to.
 * doctorAdviceTab opens the list, switches tabs and waits for a named item; orderScreen builds the
 * booking screen directly from apply id and name pairs, bypassing the list. The tests cover paying
 * and then booking a time, the one-to-five selection rule, the need for every item to have a
 * confirmed time, the server refusing to book unpaid checks, and bookable days in the next month.
 */
package com.neusoft.dxhospital.patient.main.hospital.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.hospital.HospitalFixture;
import com.neusoft.dxhospital.patient.main.hospital.check.checkorder.NXCheckOrderActivity;
import com.neusoft.dxhospital.patient.main.hospital.reservation.NXChooseResultActivity;
import com.neusoft.dxhospital.patient.main.hospital.reservation.model.ProjectItemDto;
import com.neusoft.pzhzxyy.patient.wxapi.WXPayEntryActivity;

import java.util.ArrayList;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Job 31: pay for doctor-ordered checks, then book their time (the doctor-advice tab of the check list). The tall screen shows all rows. */
@Config(qualifiers = "w360dp-h6000dp")
public class CheckGroupFragmentTest extends HospitalFixture {

    /**
     * Opens the check list, switches to the doctor-advice tab and returns once the named item's
     * row has loaded.
     */
    private static NXMyCheckListActivity doctorAdviceTab(String item) {
        NXMyCheckListActivity list = Robolectric.buildActivity(NXMyCheckListActivity.class).setup().get();
        click(list, R.id.tv_doctor_advice);
        final View root = list.getWindow().getDecorView();
        waitUntil("doctor-ordered checks", () -> find(root, item) != null);
        return list;
    }

    /** The check booking screen for the given items ({apply id, name} pairs) of the patient. */
    private static NXCheckOrderActivity orderScreen(long patient, String[]... applies) {
        ArrayList<ProjectItemDto> items = new ArrayList<>();
        // Each pair must hold at least two entries: the apply id first, then the item name; no
        // other field is set.
        for (String[] a : applies) {
            ProjectItemDto d = new ProjectItemDto();
            d.setApplyId(a[0]);
            d.setItemName(a[1]);
            items.add(d);
        }
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(), NXCheckOrderActivity.class)
                .putExtra("ProjectItemDtos", items).putExtra("patientId", patient);
        return Robolectric.buildActivity(NXCheckOrderActivity.class, intent).setup().get();
    }

    @Test
    public void payForACheckThenBookItsTime() {
        signedInAccount("secret123");
        patientWithSeedCard();
        final NXMyCheckListActivity first = doctorAdviceTab("乳腺彩超");
        // Ticks the row by clicking its check area next to the item's name.
        clickNear(first.getWindow().getDecorView(), "乳腺彩超", R.id.lly_check);
        assertEquals("¥ 110.00", text(first, R.id.tv_price));
        click(first, R.id.tv_pay);
        waitUntil("reservation notice", () -> shownDialog() instanceof AlertDialog);
        assertTrue(dialogTexts().contains("检查须知：腹部B超需空腹8小时；请携带就诊卡按预约时间到检查科室报到。"));
        ((AlertDialog) shownDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent pay = started(WXPayEntryActivity.class);
        assertEquals(13, pay.getIntExtra("payType", 0));
        assertEquals("110.00", pay.getStringExtra("totalFee"));
        // Before payment, recipe 9411 still reads unpaid ("0").
        assertEquals("0", recipe("9411").getPayStatus());
        pay(Long.parseLong(pay.getStringExtra("orderId")));

        NXMyCheckListActivity list = doctorAdviceTab("乳腺彩超");
        View root = list.getWindow().getDecorView();
        // Once paid, the row is marked 未预约.
        assertTrue(texts(root).contains("未预约"));
        clickNear(root, "乳腺彩超", R.id.lly_check);
        click(list, R.id.lly_toorder);
        final NXCheckOrderActivity order = open(list, NXCheckOrderActivity.class);
        // The test ends here whenever bookTomorrow returns false, so the checks below run only
        // when it returns true.
        if (!bookTomorrow(order, "乳腺彩超", "上午 09:00-10:00")) return;
        waitUntil("booked", () -> shadowOf(order).peekNextStartedActivity() != null);
        NXChooseResultActivity result = open(order, NXChooseResultActivity.class);
        assertEquals("预约成功", text(result, R.id.tv_reservation_result));
        // The result screen reports that two changes of the booking time remain.
        assertEquals("您有2次修改预约时间的机会，可在预约日期之前使用", text(result, R.id.tv_reservation_surpluscount));
        assertEquals(3, recipe("9411").getTcAppointStatus());
    }

    @Test
    public void selectionMustHoldOneToFiveItems() {
        signedInAccount("secret123");
        patientWithSeedCard();
        NXMyCheckListActivity list = doctorAdviceTab("头颅CT");
        // With nothing ticked, the pay button and the book button both give the same toast.
        click(list, R.id.tv_pay);
        assertEquals("请选择申请单", toast());
        click(list, R.id.lly_toorder);
        assertEquals("请选择申请单", toast());
        // the visit's header selects all six of its unpaid checks
        clickNear(list.getWindow().getDecorView(), "R0000100014", R.id.lly_parent);
        assertEquals("¥ 700.00", text(list, R.id.tv_price));
        click(list, R.id.tv_pay);
        // Six ticked checks exceed the limit of five, so pay is refused.
        assertEquals("最多勾选5项", toast());
        clickNear(list.getWindow().getDecorView(), "心脏彩超", R.id.lly_check);
        // Unticking one check drops the total by 200, from 700 to 500, leaving five items, which
        // pay then accepts.
        assertEquals("¥ 500.00", text(list, R.id.tv_price));
        click(list, R.id.tv_pay);
        waitUntil("reservation notice", () -> shownDialog() instanceof AlertDialog);
    }

    @Test
    public void everyItemNeedsATimeAndUnpaidChecksAreRefused() {
        signedInAccount("secret123");
        long patient = patientWithSeedCard();
        // Both items are unpaid seed checks, which the server refuses to book at the end.
        NXCheckOrderActivity order = orderScreen(patient, new String[] {"A9401", "头颅CT"}, new String[] {"A9402", "胸部X光"});
        // The test ends early when tomorrow falls in the next month, since the calendar is tapped
        // in the month it opens on.
        if (!tomorrowInThisMonth()) return;
        final View root = order.getWindow().getDecorView();
        waitUntil("items to book", () -> find(root, "胸部X光") != null);
        com.neusoft.dxhospital.patient.ui.calendarview.CalendarTaps.tap(
                (com.neusoft.dxhospital.patient.ui.calendarview.CalendarView) order.findViewById(R.id.calendarView), tomorrow());
        waitUntil("time dialog", () -> shownDialog() != null && find(shownDialog().getWindow().getDecorView(), "下午 14:00-15:00") != null);
        // Only one of the two items gets a time here.
        tap(shownDialog().getWindow().getDecorView(), "下午 14:00-15:00");
        shownDialog().findViewById(R.id.tv_confirm).performClick();
        // The book button stays disabled while an item has no time, yet a click still shows the
        // missing-time toast.
        assertFalse("booking allowed with an item lacking a time", order.findViewById(R.id.lly_btn).isEnabled());
        click(order, R.id.lly_btn);
        assertEquals("有未选择时间的检查项", toast());
        // with both times chosen the server refuses the booking: the checks are unpaid
        com.neusoft.dxhospital.patient.ui.calendarview.CalendarTaps.tap(
                (com.neusoft.dxhospital.patient.ui.calendarview.CalendarView) order.findViewById(R.id.calendarView), tomorrow());
        waitUntil("time dialog", () -> shownDialog() != null && find(shownDialog().getWindow().getDecorView(), "胸部X光") != null);
        // Picks the slot inside the second item's section of the dialog, so each item now has a
        // time.
        tapIn(shownDialog().getWindow().getDecorView(), "胸部X光", "下午 14:00-15:00");
        shownDialog().findViewById(R.id.tv_confirm).performClick();
        assertTrue(order.findViewById(R.id.lly_btn).isEnabled());
        click(order, R.id.lly_btn);
        waitUntil("refusal", () -> "检查项目尚未缴费".equals(toast()));
        // After the refusal no result screen is started.
        assertEquals(null, shadowOf(order).getNextStartedActivity());
    }

    @Test
    public void aTimePickedButNotConfirmedIsNotBooked() {
        signedInAccount("secret123");
        long patient = patientWithSeedCard();
        NXCheckOrderActivity order = orderScreen(patient, new String[] {"A9401", "头颅CT"});
        if (!tomorrowInThisMonth()) return;
        final View root = order.getWindow().getDecorView();
        waitUntil("item to book", () -> find(root, "头颅CT") != null);
        com.neusoft.dxhospital.patient.ui.calendarview.CalendarTaps.tap(
                (com.neusoft.dxhospital.patient.ui.calendarview.CalendarView) order.findViewById(R.id.calendarView), tomorrow());
        waitUntil("time dialog", () -> shownDialog() != null && find(shownDialog().getWindow().getDecorView(), "下午 14:00-15:00") != null);
        tap(shownDialog().getWindow().getDecorView(), "下午 14:00-15:00");
        // Closing the dialog rather than confirming it leaves the item without a time.
        shownDialog().findViewById(R.id.ll_dialog_close).performClick();
        click(order, R.id.lly_btn);
        assertEquals("有未选择时间的检查项", toast());
    }

    @Test
    public void theNextMonthOffersItsBookableDays() {
        signedInAccount("secret123");
        long patient = patientWithSeedCard();
        java.util.Calendar c = java.util.Calendar.getInstance();
        // Days left in this month plus 3 lands on the 3rd of next month; for example, on the 30th
        // of a 31-day month, 31 - 30 + 3 = 4 days ahead.
        int toThird = c.getActualMaximum(java.util.Calendar.DAY_OF_MONTH) - c.get(java.util.Calendar.DAY_OF_MONTH) + 3;
        // The server is given a bookable day at that offset before the screen loads.
        server().addCheckDay(toThird);
        NXCheckOrderActivity order = orderScreen(patient, new String[] {"A9401", "头颅CT"});
        final View root = order.getWindow().getDecorView();
        waitUntil("item to book", () -> find(root, "头颅CT") != null);
        click(order, R.id.iv_next);
        com.neusoft.dxhospital.patient.ui.calendarview.CalendarView calendar = order.findViewById(R.id.calendarView);
        // The next month's days arrive after paging, so the tap waits until the day is marked.
        waitUntil("the next month's bookable days", () -> com.neusoft.dxhospital.patient.ui.calendarview.CalendarTaps.marked(calendar, day(toThird, "yyyyMMdd")));
        com.neusoft.dxhospital.patient.ui.calendarview.CalendarTaps.tap(calendar, day(toThird, "yyyyMMdd"));
        waitUntil("time dialog", () -> shownDialog() != null && find(shownDialog().getWindow().getDecorView(), "上午 09:00-10:00") != null);
        // The plan list holds one entry, for the single item passed in.
        assertEquals(1, ((android.support.v7.widget.RecyclerView) order.findViewById(R.id.rcv_plan)).getAdapter().getItemCount());
    }
}
