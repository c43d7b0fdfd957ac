package com.neusoft.dxhospital.patient.main.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NXHomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 73: call customer service or mail business cooperation from the personal centre. */
public class NXFragmentUserTest extends AppTest {
    @Test
    public void serviceNumberDialsAndCooperationMails() {
        final NXHomeActivity home = startApp();
        click(home, R.id.user);
        // the number of the server's dictionary (SERVICE_TEL), shown as digits only
        waitUntil("service number", () -> "02000000000".equals(text(home, R.id.tv_service_number)));

        click(home, R.id.rl_contact_customer_service);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("020-00000000", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        dialog.findViewById(R.id.dialog_call).performClick();
        assertFalse(dialog.isShowing());
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:020-00000000", dial.getDataString());
        // cancel closes the dialog and dials nothing
        click(home, R.id.rl_contact_customer_service);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(home).getNextStartedActivity();
        assertTrue(next == null || !Intent.ACTION_DIAL.equals(next.getAction()));

        click(home, R.id.rl_business_cooperation);
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:coop@hospital.example", mail.getDataString());
    }
}
