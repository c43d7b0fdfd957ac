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

/** Job 29: continue, pay or cancel a consultation order. */
public class NXCCROrderDetailActivityTest extends BookingBase {
    @Test
    public void consultationOrderContinuesToComplaintThenPay() {
        signedInAccount("secret123");
        long p = patient("李雷", true);
        RegPointResp r = book(p, 2003, 2, true);
        Intent in = new Intent().putExtra("regId", Long.parseLong(r.getRegId())).putExtra("hospId", 1001).putExtra("cloud_reg_status", 0).putExtra("docId", "2003");
        final NXCCROrderDetailActivity detail = Robolectric.buildActivity(NXCCROrderDetailActivity.class, in).setup().get();
        waitUntil("order", () -> texts(detail.getWindow().getDecorView()).contains("李雷"));
        System.out.println("DETAIL " + texts(detail.getWindow().getDecorView()));
        click(detail, R.id.btn_confirm);
        Intent next = shadowOf(detail).getNextStartedActivity();
        System.out.println("NEXT " + next + " " + next.getExtras());
        api().complaint(1001, (int) p, "咳嗽两周，夜间明显，想问问用药", "", "李雷", Integer.parseInt(r.getRegId()), null);
        final NXCCROrderDetailActivity again = Robolectric.buildActivity(NXCCROrderDetailActivity.class, in).setup().get();
        waitUntil("order", () -> texts(again.getWindow().getDecorView()).contains("李雷"));
        System.out.println("AGAIN " + texts(again.getWindow().getDecorView()));
        click(again, R.id.btn_confirm);
        next = shadowOf(again).getNextStartedActivity();
        System.out.println("NEXT2 " + next + " " + next.getExtras());
        click(again, R.id.btn_cancel);
        System.out.println("MSG " + dialogMessage());
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        waitUntil("cancelled", again::isFinishing);
        System.out.println("TOAST " + toast() + " " + shadowOf(again).getResultCode());
        System.out.println("SERVER " + api().getReg(Long.parseLong(r.getRegId())));
    }
}
