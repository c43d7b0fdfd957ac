/*
 * Covers the add-patient screen that the card screen opens when the signed-in account has no
 * patient. addFromCardScreen walks from home to the card screen and checks that the add screen was
 * started for a result with request code 17. It returns the card screen, that start intent and the
 * add screen in an Object array, in that order. The tests fill in the form and save, then check
 * what the server stored or that an invalid phone or ID stopped the save. The first test also
 * hands the add screen's result back to the card screen by hand.
 */
package com.neusoft.dxhospital.patient.main.user.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NXHomeActivity;
import com.neusoft.dxhospital.patient.main.hospital.register.NXBindMedCardActivity;
import com.neusoft.dxhospital.patient.main.user.member.NXPersonalInfoActivityTest;
import com.telralor.api1.tf.resp.PatientDto;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 11 where a screen needs a patient and the account has none: the add-patient screen it opens (request 17). */
public class NXAddPatientActivityTest extends AppTest {
    /** The card screen from home, which opens the add screen for an account without patients. */
    static Object[] addFromCardScreen() {
        NXHomeActivity home = startApp();
        click(home, R.id.card_manager_lyout);
        NXBindMedCardActivity cards = open(home, NXBindMedCardActivity.class);
        // Finds the start of the add screen among what the card screen launched. The intent is
        // kept so the result can later be delivered against it.
        ShadowActivity.IntentForResult start = startedForResult(cards, NXAddPatientActivity.class);
        Intent next = start.intent;
        assertEquals(17, start.requestCode);
        NXAddPatientActivity add = open(cards, NXAddPatientActivity.class);
        waitUntil("the ID types", () -> "身份证".equals(text(add, R.id.tv_id_type)));
        return new Object[] {cards, next, add};
    }

    @Test
    public void addedPatientComesBackToTheCardScreen() {
        signedInAccount("secret123");
        Object[] s = addFromCardScreen();
        NXBindMedCardActivity cards = (NXBindMedCardActivity) s[0];
        NXAddPatientActivity add = (NXAddPatientActivity) s[2];
        String id = idNo("19691212", 0);
        type(add, R.id.et_name_input, "吴梅");
        type(add, R.id.et_phone_input, "13600004444");
        type(add, R.id.et_id_input, id);
        assertEquals("1969-12-12", text(add, R.id.tv_birthday));
        click(add, R.id.btn_confirm_add);
        NXPersonalInfoActivityTest.waitForBindQuestion();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        waitUntil("the add screen closes", add::isFinishing);
        // The add screen answers with result code 32, not RESULT_OK, and the card screen is given
        // that same code.
        assertEquals(32, shadowOf(add).getResultCode());
        shadowOf(cards).receiveResult((Intent) s[1], 32, shadowOf(add).getResultIntent());
        // The card screen then shows the new patient, who has no card yet.
        waitUntil("the card screen for 吴梅", () -> cards.findViewById(R.id.ll_no_card).getVisibility() == View.VISIBLE);
        assertEquals("吴梅的就诊卡", text(cards, R.id.tv_medical_card));
        // The account started without patients, so the first patient returned is the one just
        // added.
        PatientDto p = api().queryPatients(-1L, "", "", hospital()).getPatients().get(0);
        assertEquals(id, p.getPapersNo());
        assertEquals("0", p.getGender());
    }

    @Test
    public void passportChosenInTheMenuIsSentAsThePapersType() {
        signedInAccount("secret123");
        NXAddPatientActivity add = (NXAddPatientActivity) addFromCardScreen()[2];
        click(add, R.id.ll_id_card_type);
        pick("护照");
        type(add, R.id.et_name_input, "吴梅");
        type(add, R.id.et_phone_input, "13600004444");
        // Here the birthday is typed in directly, unlike the ID-card test, where it follows from
        // the ID.
        type(add, R.id.tv_birthday, "1969-12-12");
        type(add, R.id.et_id_input, "E12345678");
        click(add, R.id.btn_confirm_add);
        NXPersonalInfoActivityTest.waitForBindQuestion();
        PatientDto p = api().queryPatients(-1L, "", "", hospital()).getPatients().get(0);
        assertEquals("E12345678", p.getPapersNo());
        // Passport reaches the server as papers type "2".
        assertEquals("2", p.getPapersTypeId());
    }

    @Test
    public void phoneAndIdAreCheckedBeforeSending() {
        signedInAccount("secret123");
        NXAddPatientActivity add = (NXAddPatientActivity) addFromCardScreen()[2];
        type(add, R.id.et_name_input, "吴梅");
        type(add, R.id.et_phone_input, "1360000");
        // With a name and a seven-digit phone but no ID, the button stays disabled. Once the ID is
        // typed the tap goes through and the phone check rejects it.
        assertFalse(add.findViewById(R.id.btn_confirm_add).isEnabled());
        String id = idNo("19691212", 0);
        type(add, R.id.et_id_input, id);
        click(add, R.id.btn_confirm_add);
        assertEquals("请输入正确的手机号", toast());
        type(add, R.id.et_phone_input, "13600004444");
        // Only the 18th character is changed, so the ID-format check refuses the number.
        type(add, R.id.et_id_input, id.substring(0, 17) + (id.charAt(17) == '1' ? '2' : '1'));
        click(add, R.id.btn_confirm_add);
        assertEquals("身份证号格式不正确", toast());
        // A short wait lets any request that had been sent arrive before the server's count is
        // checked, and the count must still be zero.
        settle(300);
        assertEquals(0, api().queryPatients(-1L, "", "", hospital()).getPatientsSize());
    }
}
