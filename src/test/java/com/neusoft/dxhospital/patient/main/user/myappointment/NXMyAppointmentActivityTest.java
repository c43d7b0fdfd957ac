package com.neusoft.dxhospital.patient.main.user.myappointment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.hospital.appointment.BookingBase;
import com.neusoft.dxhospital.patient.main.treatment.treatmentdetail.NXCCROrderDetailActivity;
import com.neusoft.dxhospital.patient.main.treatment.treatmentdetail.NXTreatmentDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 26: my appointments and visit records, filtered, each row opening its detail. */
public class NXMyAppointmentActivityTest extends BookingBase {
    @Test
    public void listsBookingsFiltersThemAndOpensDetails() {
        signedInAccount("secret123");
        long p1 = patient("孙立", true);
        long p2 = patient("周敏", true);
        System.out.println("FREE " + book(p1, 2005, 1, false));
        System.out.println("PAID " + book(p1, 2001, 1, false));
        System.out.println("CLOUD " + book(p2, 2001, 1, true));
        final NXMyAppointmentActivity my = Robolectric.buildActivity(NXMyAppointmentActivity.class, new Intent()).setup().get();
        final RecyclerView rows = my.findViewById(R.id.appointment_list);
        waitUntil("records", () -> rows.getAdapter() != null && rows.getAdapter().getItemCount() == 3);
        System.out.println("ROWS " + items(rows));
        click(my, R.id.layout_filter_record_type);
        clickInDialog("云诊室");
        waitUntil("cloud only", () -> rows.getAdapter().getItemCount() == 1);
        System.out.println("FILTERED " + texts(my.getWindow().getDecorView()));
        itemAt(rows, 0).performClick();
        NXCCROrderDetailActivity ccr = open(my, NXCCROrderDetailActivity.class);
        waitUntil("ccr detail", () -> texts(ccr.getWindow().getDecorView()).contains("周敏"));
        System.out.println("CCR " + texts(ccr.getWindow().getDecorView()));
        click(my, R.id.layout_filter_record_type);
        clickInDialog("预约挂号");
        waitUntil("regs only", () -> rows.getAdapter().getItemCount() == 2);
        itemAt(rows, 0).performClick();
        NXTreatmentDetailActivity reg = open(my, NXTreatmentDetailActivity.class);
        waitUntil("reg detail", () -> texts(reg.getWindow().getDecorView()).contains("孙立"));
        System.out.println("REG " + texts(reg.getWindow().getDecorView()));
    }
}
