package com.neusoft.dxhospital.patient.main.user.myappointment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.hospital.appointment.BookingBase;
import com.neusoft.dxhospital.patient.main.treatment.treatmentdetail.NXCCROrderDetailActivity;
import com.neusoft.dxhospital.patient.main.treatment.treatmentdetail.NXTreatmentDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

/** Job 26: my appointments and visit records, filtered by type and time, each row opening its detail. */
public class NXMyAppointmentActivityTest extends BookingBase {
    @Test
    public void listsBookingsFiltersThemAndOpensTheirDetails() {
        signedInAccount("secret123");
        long p1 = patient("孙立", true);
        long p2 = patient("周敏", true);
        book(p1, 2005, 1, false);
        String paid = book(p1, 2001, 1, false).getRegId();
        String cloud = book(p2, 2001, 1, true).getRegId();
        final NXMyAppointmentActivity my = Robolectric.buildActivity(NXMyAppointmentActivity.class, new Intent()).setup().get();
        final RecyclerView rows = my.findViewById(R.id.appointment_list);
        waitUntil("records", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        assertTrue(items(rows).stream().anyMatch(r -> r.containsAll(Arrays.asList("孙立", "王建国", "心内科", "未支付", "上午 08:00-09:00"))));

        click(my, R.id.layout_filter_record_type);
        clickInDialog("云诊室");
        waitUntil("consultations only", () -> rows.getAdapter().getItemCount() == 1);
        assertEquals("云诊室", text(my, R.id.tv_filter_record_type));
        assertTrue(items(rows).get(0).containsAll(Arrays.asList("周敏", "晚间 19:00-19:30")));
        itemAt(rows, 0).performClick();
        Intent ccr = started(my);
        assertEquals(NXCCROrderDetailActivity.class.getName(), ccr.getComponent().getClassName());
        assertEquals(Long.parseLong(cloud), ccr.getLongExtra("regId", -1));

        click(my, R.id.layout_filter_record_type);
        clickInDialog("预约挂号");
        waitUntil("registrations only", () -> rows.getAdapter().getItemCount() == 2);
        click(my, R.id.layout_filter_record_time);
        clickInDialog("最近一周");
        waitUntil("this week's registrations", () -> "最近一周".equals(text(my, R.id.tv_filter_record_time)) && rows.getAdapter().getItemCount() == 2);
        itemAt(rows, items(rows).get(0).contains("王建国") ? 0 : 1).performClick();
        Intent reg = started(my);
        assertEquals(NXTreatmentDetailActivity.class.getName(), reg.getComponent().getClassName());
        assertEquals(Long.parseLong(paid), reg.getLongExtra("regId", -1));
        assertEquals(HOSP, reg.getIntExtra("hospId", -1));

        click(my, R.id.layout_filter_record_type);
        clickInDialog("体检预约");
        waitUntil("no exams", () -> rows.getAdapter().getItemCount() == 0);
        assertEquals(View.VISIBLE, my.findViewById(R.id.no_date_layout).getVisibility());
    }
}
