package com.neusoft.dxhospital.patient.main.treatment.treatmentdetail;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.hospital.appointment.BookingBase;
import com.telralor.api1.tf.resp.RegPointResp;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 27: view a registration, pay it or cancel it. */
public class NXTreatmentDetailActivityTest extends BookingBase {
    @Test
    public void unpaidRegistrationShowsPayAndCancels() {
        signedInAccount("secret123");
        long p = patient("钱多", true);
        RegPointResp r = book(p, 2001, 3, false);
        Intent in = new Intent().putExtra("regId", Long.parseLong(r.getRegId())).putExtra("hospId", 1001);
        final NXTreatmentDetailActivity detail = Robolectric.buildActivity(NXTreatmentDetailActivity.class, in).setup().get();
        waitUntil("registration", () -> texts(detail.getWindow().getDecorView()).contains("钱多"));
        System.out.println("DETAIL " + texts(detail.getWindow().getDecorView()));
        click(detail, R.id.treatment_pay);
        Intent pay = shadowOf(detail).getNextStartedActivity();
        System.out.println("PAY " + pay + " " + pay.getExtras());
        click(detail, R.id.cancel);
        System.out.println("MSG " + dialogMessage());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitUntil("cancelled", detail::isFinishing);
        System.out.println("TOAST " + toast() + " " + shadowOf(detail).getResultCode());
        System.out.println("SERVER " + api().getReg(Long.parseLong(r.getRegId())));
    }
}
