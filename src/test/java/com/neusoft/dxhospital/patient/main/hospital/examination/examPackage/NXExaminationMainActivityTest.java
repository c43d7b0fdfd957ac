package com.neusoft.dxhospital.patient.main.hospital.examination.examPackage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.hospital.HospitalFixture;
import com.neusoft.dxhospital.patient.main.user.login.NXLoginActivity;
import com.neusoft.dxhospital.patient.ui.calendarview.CalendarTaps;
import com.neusoft.dxhospital.patient.ui.calendarview.CalendarView;
import com.neusoft.pzhzxyy.patient.wxapi.WXPayEntryActivity;
import com.telralor.api1.tf.resp.MedInfoDto;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;

/** Job 34: book a physical-exam package: centre, institute, package, day, order. The tall screen shows all rows. */
@Config(qualifiers = "w360dp-h2000dp")
public class NXExaminationMainActivityTest extends HospitalFixture {

    /** From the exam centre through institute and package to the day screen. */
    private static NXSelectExamTimeActivity daysOfPackage(String institute, String pkg) {
        final NXExaminationMainActivity main = Robolectric.buildActivity(NXExaminationMainActivity.class).setup().get();
        waitUntil("recommended packages", () -> find(main.getWindow().getDecorView(), "入职体检套餐") != null);
        // Lets the recommended list finish laying out before the package button is clicked.
        settle(200);
        click(main, R.id.tv_set_meal);
        final NXSelectExamAreaActivity area = open(main, NXSelectExamAreaActivity.class);
        waitUntil("institutes", () -> find(area.getWindow().getDecorView(), "城东体检中心") != null);
        tap(area.getWindow().getDecorView(), institute);
        final NXExamHospitalDistrictActivity district = open(area, NXExamHospitalDistrictActivity.class);
        waitUntil("packages", () -> find(district.getWindow().getDecorView(), pkg) != null);
        tap(district.getWindow().getDecorView(), pkg);
        NXExamSetDetailActivity detail = open(district, NXExamSetDetailActivity.class);
        click(detail, R.id.btn_pay_now);
        return open(detail, NXSelectExamTimeActivity.class);
    }

    /**
     * The first day from tomorrow on that is not a Sunday (the institute's closed day); pages the calendar
     * there. The calendar ends with December: null when that day is in the next year.
     */
    private static String openDay(NXSelectExamTimeActivity time) {
        // Moves one day at a time from today and skips a Sunday, so it ends at most two days ahead
        // and at most one month on.
        Calendar c = Calendar.getInstance();
        int month = c.get(Calendar.MONTH), year = c.get(Calendar.YEAR);
        do c.add(Calendar.DAY_OF_MONTH, 1); while (c.get(Calendar.DAY_OF_WEEK) == Calendar.SUNDAY);
        // The calendar cannot page past December, so a day in the next year answers null and
        // callers skip.
        if (c.get(Calendar.YEAR) != year) return null;
        // One page right is always enough, since the day is at most two days ahead.
        if (c.get(Calendar.MONTH) != month) click(time, R.id.iv_right);
        // Locale.US keeps the digits ASCII for parsing and comparison.
        return new SimpleDateFormat("yyyyMMdd", Locale.US).format(c.getTime());
    }

    @Test
    public void bookAPackageOnAnOpenDay() {
        signedInAccount("secret123");
        patient("吴十");
        final NXSelectExamTimeActivity time = daysOfPackage("健康管理中心", "入职体检套餐");
        final String day = openDay(time);
        if (day == null) return;
        settle(300);
        CalendarTaps.tap((CalendarView) time.findViewById(R.id.calendarView), day);
        final NXExamConfirmOrderActivity confirm = open(time, NXExamConfirmOrderActivity.class);
        assertEquals("入职体检套餐", text(confirm, R.id.tv_exam_name));
        assertEquals("健康管理中心", text(confirm, R.id.tv_exam_group));
        // The yyyyMMdd day is shown and stored in the dashed yyyy-MM-dd form.
        String dashed = day.substring(0, 4) + "-" + day.substring(4, 6) + "-" + day.substring(6);
        assertEquals(dashed, text(confirm, R.id.tv_exam_time));
        waitUntil("patient", () -> text(confirm, R.id.tv_name).equals("吴十"));
        click(confirm, R.id.btn_confirm);
        Intent pay = started(WXPayEntryActivity.class);
        // Exam packages pay with type 10. Info type 4 lists exam orders, and the order stays
        // unpaid until paid.
        assertEquals(10, pay.getIntExtra("payType", 0));
        assertEquals("180.00", pay.getStringExtra("totalFee"));
        MedInfoDto order = api().getMedInfos(null, -1L, -1L, hospital(), 4, null, null).getMedInfos().get(0);
        assertEquals(pay.getStringExtra("orderId"), String.valueOf(order.getOrderId()));
        assertEquals(dashed, order.getPhysicalDto().getPhysicalTime());
        assertEquals("未支付", order.getStatus());
    }

    @Test
    public void packageItemsComeFromTheServer() {
        // Browsing packages needs no signed-in account.
        final NXExaminationMainActivity main = Robolectric.buildActivity(NXExaminationMainActivity.class).setup().get();
        waitUntil("recommended packages", () -> find(main.getWindow().getDecorView(), "中老年全面体检") != null);
        tap(main.getWindow().getDecorView(), "中老年全面体检");
        NXExamSetDetailActivity detail = open(main, NXExamSetDetailActivity.class);
        assertEquals("健康管理中心", text(detail, R.id.tv_exam_area));
        click(detail, R.id.lly_pic_text_detail);
        final NXExamPicTextDetailActivity items = open(detail, NXExamPicTextDetailActivity.class);
        waitUntil("items", () -> find(items.getWindow().getDecorView(), "肿瘤标志物") != null);
        assertTrue(screen(items).contains("¥ 380.00"));
    }

    @Test
    public void pastAndClosedDaysDoNothingAndOpenOnesAskToLogIn() {
        // No account is signed in here, so an open day leads to login.
        final NXSelectExamTimeActivity time = daysOfPackage("城东体检中心", "女性关爱体检");
        CalendarView calendar = (CalendarView) time.findViewById(R.id.calendarView);
        final String day = openDay(time);
        if (day == null) return;
        settle(300);
        // a day of the shown month that cannot be booked: past, or a Sunday
        String today = day(0, "yyyyMMdd");
        Calendar c = Calendar.getInstance();
        // Starts from day 1 of the shown month and stops at the first day that is past or a
        // Sunday. Every month has a Sunday in its first seven days, so the day stays within the
        // shown month.
        c.set(Integer.parseInt(day.substring(0, 4)), Integer.parseInt(day.substring(4, 6)) - 1, 1);
        while (new SimpleDateFormat("yyyyMMdd", Locale.US).format(c.getTime()).compareTo(today) >= 0
                && c.get(Calendar.DAY_OF_WEEK) != Calendar.SUNDAY) {
            c.add(Calendar.DAY_OF_MONTH, 1);
        }
        CalendarTaps.tap(calendar, new SimpleDateFormat("yyyyMMdd", Locale.US).format(c.getTime()));
        // A past or closed day opens nothing.
        assertEquals(null, shadowOf(time).getNextStartedActivity());
        CalendarTaps.tap(calendar, day);
        Intent next = shadowOf(time).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(NXLoginActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void patientWithoutIdNumberIsAskedForIt() {
        signedInAccount("secret123");
        // The patient is added without an ID number and then made current through the stored
        // patient id.
        String id = api().addPatient("郑小", 0, null, null, 0, "20200101", null, 1).getPatient().getPatientId();
        com.telralor.db.utils.cache.NXThriftPrefUtils.putPatientId(org.robolectric.RuntimeEnvironment.getApplication(), id);
        final NXSelectExamTimeActivity time = daysOfPackage("健康管理中心", "入职体检套餐");
        String day = openDay(time);
        if (day == null) return;
        settle(300);
        CalendarTaps.tap((CalendarView) time.findViewById(R.id.calendarView), day);
        final NXExamConfirmOrderActivity confirm = open(time, NXExamConfirmOrderActivity.class);
        waitUntil("patient", () -> text(confirm, R.id.tv_name).equals("郑小"));
        click(confirm, R.id.btn_confirm);
        waitUntil("ID prompt", () -> shownDialog() != null && String.join("", dialogTexts()).contains("郑小"));
        settle(300);
        assertEquals(null, shadowOf(confirm).getNextStartedActivity());
        // The ID prompt stops the order, and no exam order is created.
        assertEquals(0, api().getMedInfos(null, -1L, -1L, hospital(), 4, null, null).getMedInfos().size());
    }
}
