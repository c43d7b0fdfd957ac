/*
 * Checks the my-appointments screen against bookings and orders made through the stub server. The
 * unfiltered list shows each kind of record, and each row opens its own detail screen with the key
 * that screen needs. The type and time filters reload the list from the server. filter and
 * openRowWith work on the same RecyclerView: filter waits for the exact row count expected for the
 * chosen entry, and openRowWith taps the first row whose texts contain a string and returns the
 * intent that tap started.
 */
package com.neusoft.dxhospital.patient.main.user.myappointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.hospital.appointment.BookingBase;
import com.neusoft.dxhospital.patient.main.hospital.check.NXCheckDetailActivity;
import com.neusoft.dxhospital.patient.main.hospital.examination.myExamOrder.NXMyExamDetailActivity;
import com.neusoft.dxhospital.patient.main.treatment.treatmentdetail.NXCCROrderDetailActivity;
import com.neusoft.dxhospital.patient.main.treatment.treatmentdetail.NXTreatmentDetailActivity;
import com.telralor.api1.tf.resp.MedInfoDto;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;
import java.util.List;

/** Job 26: my appointments and visit records, filtered by type and time, each row opening its detail. */
public class NXMyAppointmentActivityTest extends BookingBase {
    /**
     * Each call builds a fresh screen, which the second test relies on to see the bookings made
     * after the empty check.
     */
    private static NXMyAppointmentActivity myAppointments() {
        return Robolectric.buildActivity(NXMyAppointmentActivity.class, new Intent()).setup().get();
    }

    /** Picks an entry of a filter's menu and waits for the list the server gives for it. */
    private static void filter(NXMyAppointmentActivity my, int filter, String entry, final int rows) {
        final RecyclerView list = my.findViewById(R.id.appointment_list);
        click(my, filter);
        pick(entry);
        // The adapter may still be null before the first answer arrives, so it is checked before
        // its rows are counted.
        waitUntil(entry, () -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
    }

    /** Taps the row that shows the text and returns the screen it opens. */
    private static Intent openRowWith(NXMyAppointmentActivity my, String text) {
        RecyclerView list = my.findViewById(R.id.appointment_list);
        List<List<String>> all = items(list);
        // Only the first matching row is tapped. If none matches, the error lists every row's
        // texts.
        for (int i = 0; i < all.size(); i++) {
            if (all.get(i).contains(text)) {
                row(list, i).performClick();
                return nextStarted(my);
            }
        }
        throw new AssertionError("no row with " + text + " in " + all);
    }

    @Test
    public void listsEveryKindOfRecordAndOpensItsDetail() {
        signedInAccount("secret123");
        long p1 = patient("孙立", true);
        long p2 = patient("周敏", true);
        String reg = book(p1, 2001, 1, false).getRegId();
        // The second booking is the cloud one; the row with its evening slot opens the CCR order
        // detail with this regId below.
        String cloud = book(p2, 2001, 1, true).getRegId();
        assertEquals(0, api().orderTCPoint(hospital(), p1, "心电图", null, null, "T02", 25.0, "心电图", null, null).getHeader().getStatus());
        // If the day two days ahead formats as "7" under pattern u (Sunday in ISO numbering), the
        // exam is booked one day later instead.
        String exam = day(2, "u").equals("7") ? day(3, "yyyy-MM-dd") : day(2, "yyyy-MM-dd");
        assertEquals(0, api().orderPhysical(hospital(), p2, 61, "PK1", "入职体检套餐", exam, 180.0).getHeader().getStatus());

        final NXMyAppointmentActivity my = myAppointments();
        final RecyclerView rows = my.findViewById(R.id.appointment_list);
        // Four records are expected: two bookings, the ECG check and the physical exam.
        waitUntil("records", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 4);
        assertTrue(items(rows).stream().anyMatch(r -> r.containsAll(Arrays.asList("孙立", "王建国", "心内科", "未支付", "上午 08:00-09:00"))));

        // Each kind opens a different detail screen with a different key: regId for both bookings
        // (plus hospId for the ordinary one), the whole MedInfoDto for the check, and physicalId
        // for the exam.
        Intent detail = openRowWith(my, "晚间 19:00-19:30");
        assertEquals(NXCCROrderDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(Long.parseLong(cloud), detail.getLongExtra("regId", -1));
        detail = openRowWith(my, "上午 08:00-09:00");
        assertEquals(NXTreatmentDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(Long.parseLong(reg), detail.getLongExtra("regId", -1));
        assertEquals(hospital(), detail.getIntExtra("hospId", -1));
        detail = openRowWith(my, "心电图");
        assertEquals(NXCheckDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("心电图", ((MedInfoDto) detail.getSerializableExtra("detail")).getTcAppointDto().getItemName());
        detail = openRowWith(my, "入职体检套餐");
        assertEquals(NXMyExamDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertTrue(detail.getLongExtra("physicalId", -1) > 0);
    }

    @Test
    public void typeAndTimeFiltersAndTheEmptyList() {
        signedInAccount("secret123");
        NXMyAppointmentActivity empty = myAppointments();
        // Gives the empty answer time to arrive before the empty view is checked.
        settle(500);
        assertEquals(View.VISIBLE, empty.findViewById(R.id.no_date_layout).getVisibility());
        assertEquals("暂无记录", text(empty, R.id.tv_no_data_message));

        long p = patient("吴广", true);
        long q = patient("陈胜", true);
        // Three bookings are made, one of them cloud. The type filter then shows 1 cloud and 2
        // ordinary rows, and all records shows 3.
        book(p, 2005, 1, false);
        book(p, 2001, 1, false);
        book(q, 2003, 2, true);
        NXMyAppointmentActivity my = myAppointments();
        filter(my, R.id.layout_filter_record_type, "云诊室", 1);
        assertEquals("云诊室", text(my, R.id.tv_filter_record_type));
        filter(my, R.id.layout_filter_record_type, "预约挂号", 2);
        // Both ordinary bookings pass the last-week filter, so the count stays at 2.
        filter(my, R.id.layout_filter_record_time, "最近一周", 2);
        assertEquals("最近一周", text(my, R.id.tv_filter_record_time));
        filter(my, R.id.layout_filter_record_type, "体检预约", 0);
        // the filter empties the list at once; the empty view shows when the (empty) answer comes
        waitUntil("the empty view", () -> my.findViewById(R.id.no_date_layout).getVisibility() == View.VISIBLE);
        filter(my, R.id.layout_filter_record_type, "全部记录", 3);
    }
}
