/*
 * Tests the hospital-stay list opened from the home menu. One case is a current stay, whose fees
 * are shown one day at a time with a calendar to change the day. Another is a discharged stay,
 * with totals by fee type, its discharge summary and its own day calendar. The last is the prompt
 * that binds an inpatient number when none is bound. Stays come from binding inpatient numbers,
 * and the totals, item names and day counts asserted are those the server returns for these
 * numbers.
 */
package com.neusoft.dxhospital.patient.main.hospital.inhospitals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.PatientRecordsTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.hospital.inhospitals.discharged.NXDischargedActivity;
import com.neusoft.dxhospital.patient.main.hospital.inhospitals.discharged.NXSummaryActivity;

import org.junit.Test;


/** Job 62: hospital stays, their fees day by day and the discharge summary. */
public class NXInHospitalsActivityTest extends PatientRecordsTest {
    @Test
    public void staysShowFeesByDayAndTheSummary() {
        long patientId = zhangSan();
        bindStay(patientId, "ZY00100001");
        bindStay(patientId, "ZY00090002");
        NXInHospitalsActivity stays = fromHomeMenu("住院管理", NXInHospitalsActivity.class);
        ListView list = (ListView) stays.findViewById(R.id.lst_record);
        // Two bound numbers give two rows; the later clicks rely on row 0 being the current stay
        // and row 1 the discharged one.
        waitUntil("the stays", () -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        assertEquals("张三的住院记录", text(stays, R.id.tv_title));

        // the current stay: today's fees (three items a day), then yesterday's from the calendar
        clickRow(list, 0);
        NXInHospitalExpensesActivity fees = open(stays, NXInHospitalExpensesActivity.class);
        // The fee screen opens on today's date, which day(0, ...) formats as yyyy-MM-dd.
        waitUntil("today's fees", () -> text(fees, R.id.tv_fee_date).equals(day(0, "yyyy-MM-dd")));
        assertEquals("¥132.00", text(fees, R.id.tv_day_total));
        assertTrue(screen(fees).containsAll(java.util.Arrays.asList("床位费", "护理费", "西药费")));
        click(fees, R.id.tv_fee_date);
        NXCalendarActivity calendar = open(fees, NXCalendarActivity.class);
        ListView days = (ListView) calendar.findViewById(R.id.list_fee_dates);
        // The current stay has five days, listed newest first, so row 1 is yesterday.
        waitUntil("the stay's days", () -> days.getAdapter() != null && days.getAdapter().getCount() == 5);
        clickRow(days, 1);
        // The calendar ends with result code 7. Its result is passed back to the fee screen by
        // hand, together with the intent that started the calendar.
        assertEquals(7, shadowOf(calendar).getResultCode());
        shadowOf(fees).receiveResult(startedForResult(fees, NXCalendarActivity.class).intent, 7, shadowOf(calendar).getResultIntent());
        waitUntil("yesterday's fees", () -> text(fees, R.id.tv_fee_date).equals(day(-1, "yyyy-MM-dd")));

        // the discharged stay: fees of all its nine days by type, its summary, a day from its calendar
        clickRow(list, 1);
        NXDischargedActivity out = open(stays, NXDischargedActivity.class);
        assertEquals("¥1081.80", text(out, R.id.tv_total_fee));
        waitUntil("the fee types", () -> screen(out).contains("检查费"));
        click(out, R.id.btn_discharging_conclusion);
        NXSummaryActivity summary = open(out, NXSummaryActivity.class);
        assertEquals("冠状动脉粥样硬化性心脏病", text(summary, R.id.tv_discharged_diag_summary));
        assertTrue(text(summary, R.id.tv_summary_header).endsWith("共住院9天"));
        click(out, R.id.tv_check_list);
        NXCalendarActivity outDays = open(out, NXCalendarActivity.class);
        ListView list2 = (ListView) outDays.findViewById(R.id.list_fee_dates);
        // Nine days are listed newest first, so row 8 is the stay's first day, 60 days ago, with a
        // total of ¥120.20.
        waitUntil("the stay's days", () -> list2.getAdapter() != null && list2.getAdapter().getCount() == 9);
        clickRow(list2, 8);
        NXInHospitalExpensesActivity first = open(outDays, NXInHospitalExpensesActivity.class);
        waitUntil("the first day's fees", () -> "¥120.20".equals(text(first, R.id.tv_day_total)));
        assertEquals(day(-60, "yyyy-MM-dd"), text(first, R.id.tv_fee_date));
    }

    @Test
    public void withoutInpatientNumberThePromptBindsOne() {
        zhangSan();
        NXInHospitalsActivity stays = fromHomeMenu("住院管理", NXInHospitalsActivity.class);
        // With no number bound, the stay screen shows a dialog holding the case-number field.
        waitUntil("the bind prompt", () -> shownDialog() != null && shownDialog().findViewById(R.id.et_case_no) != null);
        View prompt = shownDialog().getWindow().getDecorView();
        ((TextView) prompt.findViewById(R.id.et_case_no)).setText("ZY99999999");
        prompt.findViewById(R.id.tv_bind).performClick();
        waitUntil("the server's answer", () -> "住院号不存在，请核对后重试".equals(toast()));
        ((TextView) prompt.findViewById(R.id.et_case_no)).setText("ZY00100001");
        prompt.findViewById(R.id.tv_bind).performClick();
        ListView list = (ListView) stays.findViewById(R.id.lst_record);
        waitUntil("the stay", () -> list.getAdapter() != null && list.getAdapter().getCount() == 1);
        // After a successful bind, the list and its refresh layout are shown.
        assertEquals(View.VISIBLE, stays.findViewById(R.id.swipe_refresh).getVisibility());
    }
}
