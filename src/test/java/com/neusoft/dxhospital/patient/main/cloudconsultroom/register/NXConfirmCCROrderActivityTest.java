/*
 * Two Robolectric tests drive the cloud consultation confirm screen into a refusal. Each signs in,
 * makes a patient, opens the confirm activity for doctor 2003 and taps confirm. Each then reads
 * the dialog the refusal shows and presses its positive button. The first expects the screen to
 * close with RESULT_OK; the second expects the appointment list to start.
 */
package com.neusoft.dxhospital.patient.main.cloudconsultroom.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.hospital.appointment.BookingBase;
import com.neusoft.dxhospital.patient.main.user.myappointment.NXMyAppointmentActivity;

import org.junit.Test;

/** Job 28's refusals at confirmation: the slot taken meanwhile, an unpaid order still open. */
public class NXConfirmCCROrderActivityTest extends BookingBase {
    @Test
    public void slotTakenMeanwhileOffersAnotherTimeOrDoctor() {
        signedInAccount("secret123");
        long p = patient("黄忠", true);
        final NXConfirmCCROrderActivity confirm = consultConfirm(p, 2003, 4);
        // The point id the screen carries goes to fill() before confirm, so the confirm meets a
        // slot already taken, as the test's name has it.
        fill(confirm.getIntent().getStringExtra("pointId"));
        click(confirm, R.id.btn_confirm);
        // The dialog text must equal the app's own failure string exactly, not merely contain it.
        waitUntil("failure", () -> confirm.getString(R.string.appointment_failure_msg).equals(dialogMessage()));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        assertTrue(confirm.isFinishing());
        // RESULT_OK is what the screen hands back to whatever opened it.
        assertEquals(Activity.RESULT_OK, shadowOf(confirm).getResultCode());
    }

    @Test
    public void unpaidOrderBlocksTheNextConsultation() {
        signedInAccount("secret123");
        long p = patient("魏延", true);
        // An earlier booking for this patient, with doctor 2001, is what the confirm below runs
        // into.
        book(p, 2001, 2, true);
        final NXConfirmCCROrderActivity confirm = consultConfirm(p, 2003, 1);
        click(confirm, R.id.btn_confirm);
        waitUntil("unpaid order", () -> dialogMessage().contains("尚未支付"));
        clickDialogButton(DialogInterface.BUTTON_POSITIVE);
        // The positive button starts the appointment list rather than closing the screen.
        assertEquals(NXMyAppointmentActivity.class.getName(), startedClass(confirm));
    }
}
