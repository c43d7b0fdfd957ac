/*
 * Drives the check-register screen (CheckActivity) end to end on a tall screen, so every order row
 * is laid out at once. One test pays for an inspection order and then books it: a notice dialog
 * leads to the payment intent, and a fresh screen then goes through the organization chooser, the
 * month calendar, a time dialog and the result screen. Other tests cover the pay selection limits,
 * a patient without a card, switching patients from the title, and a time that is picked but not
 * confirmed. Each test signs in and creates its patients before any screen is built, because the
 * screen starts loading during setup.
 */
package com.neusoft.dxhospital.patient.main.hospital.check;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.hospital.HospitalFixture;
import com.neusoft.dxhospital.patient.main.hospital.reservation.NXChooseOrganizationActivity;
import com.neusoft.dxhospital.patient.main.hospital.reservation.NXChooseResultActivity;
import com.neusoft.dxhospital.patient.main.hospital.reservation.NXChooseTimeActivity;
import com.neusoft.dxhospital.patient.main.treatment.selectpatient.NXSelectPatientActivity;
import com.neusoft.pzhzxyy.patient.wxapi.WXPayEntryActivity;
import com.telralor.api1.tf.req.OrderRecipeReq;

import java.util.Calendar;
import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/** Job 32: pay for inspection orders, then book them through organization, calendar and time (check register). */
@Config(qualifiers = "w360dp-h6000dp")
public class CheckActivityTest extends HospitalFixture {

    /** As the home menu opens it: CheckActivity.start(activity, -1L). */
    private static CheckActivity checkRegister(String item) {
        // Uses the same -1L patientId extra the home menu passes, so no real patient id is
        // supplied; the tests show the screen picking the patient by itself.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckActivity.class).putExtra("patientId", -1L);
        CheckActivity check = Robolectric.buildActivity(CheckActivity.class, intent).setup().get();
        final View root = check.getWindow().getDecorView();
        // Orders arrive after setup, so the screen is returned only once the named row is present;
        // later taps would otherwise find nothing.
        waitUntil("orders", () -> find(root, item) != null);
        return check;
    }

    /** The day's cell of the month calendar fragment (its number, in the month's colour). */
    private static View dayCell(View calendar, int day) {
        // Walks each week row and then each day cell; a cell's first child is the TextView that
        // holds the day number.
        ViewGroup weeks = (ViewGroup) calendar.findViewById(R.id.layout_calendar_days);
        for (int w = 0; w < weeks.getChildCount(); w++) {
            ViewGroup week = (ViewGroup) weeks.getChildAt(w);
            for (int d = 0; d < week.getChildCount(); d++) {
                TextView number = (TextView) ((LinearLayout) week.getChildAt(d)).getChildAt(0);
                // Cells of neighbouring months can repeat a number, such as a "1" from next month
                // at the end of the grid; skipping light-grey numbers picks the day of the month
                // shown.
                if (number.getText().toString().equals(String.valueOf(day)) && number.getCurrentTextColor() != Color.LTGRAY) {
                    return week.getChildAt(d);
                }
            }
        }
        // A missing day fails the test with a message rather than a null pointer later on.
        throw new AssertionError("no day " + day);
    }

    @Test
    public void payForAnOrderThenBookItAtTheHospital() {
        signedInAccount("secret123");
        patientWithSeedCard();
        final CheckActivity first = checkRegister("颈部血管彩超");
        assertEquals("王五的检查检验", text(first, R.id.text_title));
        // The seed order shows its time two days back as the date plus 10:52:00.
        assertTrue(screen(first).contains(day(-2, "yyyy-MM-dd") + " 10:52:00"));
        tap(first.getWindow().getDecorView(), "颈部血管彩超");
        click(first, R.id.pay);
        waitUntil("reservation notice", () -> shownDialog() instanceof AlertDialog);
        ((AlertDialog) shownDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Intent pay = started(WXPayEntryActivity.class);
        assertEquals(13, pay.getIntExtra("payType", 0));
        assertEquals("130.00", pay.getStringExtra("totalFee"));
        // Starting the payment alone leaves recipe 9412 unpaid ("0").
        assertEquals("0", recipe("9412").getPayStatus());
        // The order id from the payment intent is paid here, and the second half of the test
        // relies on that.
        pay(Long.parseLong(pay.getStringExtra("orderId")));

        // A new screen is built so the list reloads with the paid order.
        CheckActivity check = checkRegister("颈部血管彩超");
        tap(check.getWindow().getDecorView(), "颈部血管彩超");
        click(check, R.id.order);
        final NXChooseOrganizationActivity org = open(check, NXChooseOrganizationActivity.class);
        waitUntil("organizations", () -> find(org.getWindow().getDecorView(), "第一人民医院") != null);
        tap(org.getWindow().getDecorView(), "第一人民医院");
        final NXChooseTimeActivity time = open(org, NXChooseTimeActivity.class);
        settle(300);
        View calendar = time.findViewById(R.id.ly_calendar_panel);
        // When tomorrow falls in the next month (for example, today is the 31st), the calendar is
        // paged forward first.
        if (!tomorrowInThisMonth()) calendar.findViewById(R.id.tv_calendar_next).performClick();
        Calendar tomorrow = Calendar.getInstance();
        // Calendar.add rolls across the month end, so the day number matches the paged calendar.
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        dayCell(calendar, tomorrow.get(Calendar.DAY_OF_MONTH)).performClick();
        waitUntil("time dialog", () -> shownDialog() != null && find(shownDialog().getWindow().getDecorView(), "上午 10:00-11:00") != null);
        tap(shownDialog().getWindow().getDecorView(), "上午 10:00-11:00");
        shownDialog().findViewById(R.id.tv_confirm).performClick();
        settle(200);
        // The chosen date and slot appear on the time screen before booking is confirmed.
        assertNotNull(find(time.getWindow().getDecorView(), day(1, "yyyy-MM-dd") + " 上午 10:00-11:00"));
        click(time, R.id.btn_confirm_check);
        waitUntil("booked", () -> shadowOf(time).peekNextStartedActivity() != null);
        NXChooseResultActivity result = open(time, NXChooseResultActivity.class);
        assertEquals("预约成功", text(result, R.id.tv_reservation_result));
        // After booking, the test expects the recipe's appointment status to read 3.
        assertEquals(3, recipe("9412").getTcAppointStatus());
    }

    @Test
    public void rowsOfTheFirstPickedStatusOnlyAndAtMostFive() {
        signedInAccount("secret123");
        long patient = patientWithSeedCard();
        OrderRecipeReq req = new OrderRecipeReq();
        req.setHospId(hospital());
        req.setPatientId(patient);
        req.setRecipeIds(Collections.singleton(9413L));
        // Order 9413 is paid directly through the API, so its row is paid but unbooked while the
        // other rows stay unpaid.
        pay(Long.parseLong(api().orderRecipe(req).getOrderId()));
        CheckActivity check = checkRegister("下肢血管彩超");
        View root = check.getWindow().getDecorView();
        tap(root, "头颅CT");
        String total = text(check, R.id.all_money);
        assertTrue(total, total.contains("150"));
        // a paid, unbooked order is of the other status: it stays out of the pay selection
        tap(root, "下肢血管彩超");
        assertEquals(total, text(check, R.id.all_money));
        // The order button stays hidden while the selection holds unpaid rows.
        assertEquals(View.GONE, check.findViewById(R.id.order).getVisibility());
        // These five taps make six ticked rows in all; the total reaches 700 because the limit is
        // enforced only when pay is pressed, not when a row is ticked.
        for (String item : new String[] {"胸部X光", "甲状腺彩超", "肝胆彩超", "泌尿系彩超", "心脏彩超"}) tap(root, item);
        assertTrue(text(check, R.id.all_money).contains("700"));
        click(check, R.id.pay);
        waitUntil("limit", () -> "最多勾选5项".equals(toast()));
    }

    @Test
    public void patientWithoutCardIsAskedIfReturningAndGetsOne() {
        signedInAccount("secret123");
        long patient = patient("孙八");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckActivity.class).putExtra("patientId", -1L);
        CheckActivity check = Robolectric.buildActivity(CheckActivity.class, intent).setup().get();
        // A patient with no card is asked the return-visit question before any list appears.
        waitUntil("return visit question", () -> shownDialog() instanceof AlertDialog
                && dialogTexts().contains("您是否为复诊患者？"));
        ((AlertDialog) shownDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The test waits until the API reports exactly one card for the patient after the answer.
        waitUntil("card issued", () -> api().getMedCards(patient, hospital(), 1).getMedCards().size() == 1);
        // with the card the patient counts as returning: the (empty) order list shows, not the question again
        waitUntil("the order list", () -> shownDialog() == null && check.findViewById(R.id.layout_no_data).getVisibility() == View.VISIBLE);
        // This pause gives the question time to reappear if it were going to, so the two
        // assertions after it are meaningful.
        settle(500);
        assertEquals(null, shownDialog());
        assertEquals(View.VISIBLE, check.findViewById(R.id.layout_no_data).getVisibility());
    }

    @Test
    public void patientPickedFromTheTitleReloadsTheScreen() {
        signedInAccount("secret123");
        patientWithNewCard("赵六");
        patientWithSeedCard();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), CheckActivity.class).putExtra("patientId", -1L);
        ActivityController<CheckActivity> c = Robolectric.buildActivity(CheckActivity.class, intent).setup();
        CheckActivity check = c.get();
        // With two patients, the screen opens on the one with the seed card.
        waitUntil("title of 王五", () -> "王五的检查检验".equals(text(check, R.id.text_title)));
        click(check, R.id.layout_title);
        NXSelectPatientActivity picker = open(check, NXSelectPatientActivity.class);
        // The screen is paused the way it would be when the picker covers it.
        c.pause();
        GridView grid = (GridView) picker.findViewById(R.id.grid_select_patient);
        waitUntil("patients to pick", () -> rows(grid).contains("赵六"));
        tap(grid, "赵六");
        // Robolectric does not carry a result back between built activities, so the picker's
        // result code and intent are delivered to the check screen by hand.
        shadowOf(check).receiveResult(picker.getIntent(), shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        // Resuming the screen lets it act on the delivered result and reload for the picked
        // patient.
        c.resume();
        waitUntil("title of 赵六", () -> "赵六的检查检验".equals(text(check, R.id.text_title)));
    }

    @Test
    public void aTimePickedButNotConfirmedIsNotBooked() {
        signedInAccount("secret123");
        long patient = patientWithSeedCard();
        // Time data for A9412 over the coming eight days is fetched from the API and passed as
        // tcDatas, so the time screen opens directly without the earlier steps.
        com.telralor.api1.tf.resp.TcDatesHosp tc = api().getTCDates(Collections.singletonList("A9412"),
                day(0, "yyyyMMdd"), day(8, "yyyyMMdd"), hospital()).getTcDatesHosps().get(0);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NXChooseTimeActivity.class)
                .putExtra("tcDatas", tc).putExtra("patientId", patient);
        NXChooseTimeActivity time = Robolectric.buildActivity(NXChooseTimeActivity.class, intent).setup().get();
        settle(300);
        View calendar = time.findViewById(R.id.ly_calendar_panel);
        if (!tomorrowInThisMonth()) calendar.findViewById(R.id.tv_calendar_next).performClick();
        // The "d" pattern gives the day number without a leading zero, which matches the calendar
        // cell text.
        dayCell(calendar, Integer.parseInt(day(1, "d"))).performClick();
        waitUntil("time dialog", () -> shownDialog() != null && find(shownDialog().getWindow().getDecorView(), "上午 10:00-11:00") != null);
        tap(shownDialog().getWindow().getDecorView(), "上午 10:00-11:00");
        // Closing the dialog instead of confirming it drops the picked slot, so the booking
        // attempt below is refused.
        shownDialog().findViewById(R.id.ll_dialog_close).performClick();
        click(time, R.id.btn_confirm_check);
        assertEquals("有未选择时间的检查项", toast());
    }
}
