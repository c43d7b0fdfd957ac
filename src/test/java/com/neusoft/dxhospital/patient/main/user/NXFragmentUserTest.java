/*
 * Drives the home screen's user tab under Robolectric and checks where each of its rows leads. The
 * service-number row opens a dialog: its call button starts a dial intent, and its cancel button
 * starts none. The cooperation row starts a mail intent. Signed in, each entry starts its own
 * screen, some with extras; signed out, the listed entries start the login screen instead. Every
 * check clicks a view and then takes the next intent recorded by the activity's shadow, so intents
 * queued earlier must be consumed or cleared first.
 */
package com.neusoft.dxhospital.patient.main.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NXHomeActivity;
import com.neusoft.dxhospital.patient.main.hospital.check.NXCheckListActivity;
import com.neusoft.dxhospital.patient.main.user.address.AddressListActivity;
import com.neusoft.dxhospital.patient.main.user.collection.NXCollectionActivity;
import com.neusoft.dxhospital.patient.main.user.epay.ICBCEPayRecordActivity;
import com.neusoft.dxhospital.patient.main.user.evaluation.NXEvaluationActivity;
import com.neusoft.dxhospital.patient.main.user.help.NXHelpActivity;
import com.neusoft.dxhospital.patient.main.user.login.NXLoginActivity;
import com.neusoft.dxhospital.patient.main.user.member.NXFamilyMemberActivity;
import com.neusoft.dxhospital.patient.main.user.modify.NXUserMessageActivity;
import com.neusoft.dxhospital.patient.main.user.myappointment.NXMyAppointmentActivity;
import com.neusoft.dxhospital.patient.main.user.paymentrecord.NXPaymentRecordsActivity;
import com.neusoft.dxhospital.patient.main.user.setting.NXSettingActivity;
import com.neusoft.dxhospital.patient.main.user.setting.NXShareQRCodeActivity;
import com.telralor.db.utils.cache.NXThriftPrefUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 8 and 73: the personal centre (user tab of home); call customer service or mail business cooperation. */
public class NXFragmentUserTest extends AppTest {
    @Test
    public void serviceNumberDialsAndCooperationMails() {
        final NXHomeActivity home = startApp();
        click(home, R.id.user);
        // the number of the server's dictionary (SERVICE_TEL), shown as digits only
        waitUntil("service number", () -> "02000000000".equals(text(home, R.id.tv_service_number)));

        click(home, R.id.rl_contact_customer_service);
        // The click shows the dialog, so the latest dialog recorded by the shadow is the one under
        // test.
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The tab shows the number as digits only, while the dialog title shows it with a hyphen
        // after the area code.
        assertEquals("020-00000000", ((TextView) dialog.findViewById(R.id.dialog_title)).getText().toString());
        dialog.findViewById(R.id.dialog_call).performClick();
        assertFalse(dialog.isShowing());
        // Taking the intent removes it from the shadow's queue, so the cancel check below starts
        // from an empty queue.
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:020-00000000", dial.getDataString());
        // cancel closes the dialog and dials nothing
        click(home, R.id.rl_contact_customer_service);
        // Clicking the row again shows the same dialog object, which is why the earlier reference
        // can be asserted on.
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_cancel).performClick();
        assertFalse(dialog.isShowing());
        Intent next = shadowOf(home).getNextStartedActivity();
        // Either no intent or a non-dial intent passes; only a dial intent would show that cancel
        // still called.
        assertTrue(next == null || !Intent.ACTION_DIAL.equals(next.getAction()));

        click(home, R.id.rl_business_cooperation);
        Intent mail = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:coop@hospital.example", mail.getDataString());
    }

    /**
     * Consumes exactly one queued intent per call and returns its class name, or null when the
     * click started nothing, so each entry is judged only by its own intent if the queue was empty
     * before.
     */
    private static String startedBy(NXHomeActivity home, int entry) {
        click(home, entry);
        Intent next = shadowOf(home).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void showsMaskedPhoneAndServiceNumberFromServer() {
        // The helper returns the account's phone, which is used below both masked and in full.
        String phone = signedInAccount("secret123");
        NXHomeActivity home = startApp();
        // Startup may queue intents; clearing them lets the first entry's check read its own
        // intent.
        shadowOf(home).clearNextStartedActivities();
        click(home, R.id.user);
        final View root = home.getWindow().getDecorView();
        // Keeps the first three and the last four digits, so an 11-digit phone such as 13812345678
        // becomes 138****5678.
        String masked = phone.substring(0, 3) + "****" + phone.substring(7);
        waitUntil("masked phone and service number", () -> texts(root).contains(masked) && texts(root).contains("02000000000"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_log_in_finish).getVisibility());
        Object[][] entries = {
                {R.id.loginbt1, NXUserMessageActivity.class}, {R.id.family_numberrl, NXFamilyMemberActivity.class},
                {R.id.layout_my_appointment, NXMyAppointmentActivity.class}, {R.id.layout_my_check_appointment, NXCheckListActivity.class},
                {R.id.layout_my_payment, NXPaymentRecordsActivity.class}, {R.id.layout_my_evaluation, NXEvaluationActivity.class},
                {R.id.layout_my_collection, NXCollectionActivity.class}, {R.id.layout_my_address, AddressListActivity.class},
                {R.id.e_pay_rl, ICBCEPayRecordActivity.class}, {R.id.share_app_rl, NXShareQRCodeActivity.class},
                {R.id.ll_qr_code, NXShareQRCodeActivity.class}};
        for (Object[] e : entries) {
            // The QR row opens the same screen the share row just opened, and its clicks are
            // throttled, so time is let pass first or its click would start nothing.
            if ((Integer) e[0] == R.id.ll_qr_code) settle(600); // its clicks are throttled
            assertEquals(((Class<?>) e[1]).getName(), startedBy(home, (Integer) e[0]));
        }
        click(home, R.id.help_rl);
        Intent help = shadowOf(home).getNextStartedActivity();
        assertEquals(NXHelpActivity.class.getName(), help.getComponent().getClassName());
        // The help screen receives the service number in its hyphenated form.
        assertEquals("020-00000000", help.getStringExtra("phone"));
        click(home, R.id.settings_rl);
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(NXSettingActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("coop@hospital.example", settings.getStringExtra("mail"));
        // The settings screen gets the full phone, not the masked one shown on the tab.
        assertEquals(phone, settings.getStringExtra("phone_no"));
    }

    @Test
    public void signedOutEntriesOpenLogin() {
        // Clearing the cached account leaves the app signed out, which shows the login panel.
        NXThriftPrefUtils.clearCache(RuntimeEnvironment.getApplication());
        NXHomeActivity home = startApp();
        click(home, R.id.user);
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_log_in).getVisibility());
        shadowOf(home).clearNextStartedActivities();
        // The report row is checked only here; signed out, it leads to login like the others.
        for (int entry : new int[] {R.id.loginbt1, R.id.family_numberrl, R.id.layout_my_report, R.id.e_pay_rl}) {
            assertEquals(NXLoginActivity.class.getName(), startedBy(home, entry));
        }
    }
}
