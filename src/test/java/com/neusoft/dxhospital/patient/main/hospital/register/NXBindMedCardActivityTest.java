/*
 * Checks the outpatient card screen opened from home for the current patient. It binds a typed or
 * scanned number and shows the card with its bar codes, shows the server's reasons when binding is
 * refused, applies for a new card number and deletes a card after confirmation. The screen shows
 * one of two states, card types with a number field when there is no card, or the bound card's
 * details, and fromHome waits for either. Results are checked both on screen and on the server
 * through cardsOnServer, and the screen's back result code differs after applying and after
 * deleting.
 */
package com.neusoft.dxhospital.patient.main.hospital.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.ImageView;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NXHomeActivity;
import com.neusoft.dxhospital.patient.utils.zxing.CaptureActivity;
import com.telralor.api1.tf.resp.MedCardDto;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 16, 17 and 18: the outpatient card screen: bind (typed or scanned), apply for a number, delete. */
public class NXBindMedCardActivityTest extends AppTest {
    /**
     * Reads the patient's cards straight from the server, for card type 1, bypassing the screen.
     */
    static List<MedCardDto> cardsOnServer(long patientId) {
        return api().getMedCards(patientId, hospital(), 1).getMedCards();
    }

    /** The card screen as home's card entry opens it (is_from 0: the current patient). */
    static NXBindMedCardActivity fromHome() {
        // Starts the app and opens the card screen through home's card entry, then waits for it to
        // load.
        NXHomeActivity home = startApp();
        click(home, R.id.card_manager_lyout);
        NXBindMedCardActivity bind = open(home, NXBindMedCardActivity.class);
        // Either the card type label is filled (no card yet) or the bound-card block is visible,
        // whichever state the patient is in.
        waitUntil("the card types", () -> text(bind, R.id.tx_card_type).length() > 0
                || bind.findViewById(R.id.card_new_ll).getVisibility() == View.VISIBLE);
        return bind;
    }

    @Test
    public void bindShowsTheCardWithItsCodes() {
        signedInAccount("secret123");
        long id = addPatient("张三", idNo("19750505", 1));
        NXBindMedCardActivity bind = fromHome();
        assertEquals("张三的就诊卡", text(bind, R.id.tv_medical_card));
        assertEquals("门诊就诊卡", text(bind, R.id.tx_card_type));
        // The bind button stays disabled until a number is typed.
        assertFalse(bind.findViewById(R.id.btn_bind).isEnabled());
        type(bind, R.id.et_input_card_number, "100001");
        click(bind, R.id.btn_bind);
        waitUntil("the bound card", () -> bind.findViewById(R.id.card_new_ll).getVisibility() == View.VISIBLE);
        assertEquals("绑定成功", toast());
        assertEquals(View.GONE, bind.findViewById(R.id.ll_no_card).getVisibility());
        // The typed 100001 comes back as ten digits with four leading zeros, 0000100001, both on
        // screen and on the server.
        assertEquals("0000100001", text(bind, R.id.tx_card_no_have_card));
        assertEquals("0000100001", text(bind, R.id.tv_bar_code));
        assertEquals("门诊就诊卡", text(bind, R.id.tx_card_type_have_card));
        // Both bar code images are drawn from the card number.
        assertNotNull(((ImageView) bind.findViewById(R.id.iv_bar_code)).getDrawable());
        assertNotNull(((ImageView) bind.findViewById(R.id.iv_bar_code2)).getDrawable());
        assertEquals("0000100001", cardsOnServer(id).get(0).getMarkNo());
    }

    @Test
    public void bindRefusalsShowTheServersReason() {
        signedInAccount("secret123");
        addPatient("王五", idNo("19750505", 1));
        NXBindMedCardActivity bind = fromHome();
        // An unknown number is refused with the server's message as a toast.
        type(bind, R.id.et_input_card_number, "123");
        click(bind, R.id.btn_bind);
        waitUntil("the refusal", () -> "门诊就诊卡卡号不存在，请核对后重试".equals(toast()));
        // This number exists but belongs to a different name, so it is refused too.
        type(bind, R.id.et_input_card_number, "0000100001");
        click(bind, R.id.btn_bind);
        waitUntil("the refusal", () -> "门诊就诊卡信息与就诊人姓名不符".equals(toast()));
        // After refusals the screen stays in its no-card state.
        assertEquals(View.VISIBLE, bind.findViewById(R.id.ll_no_card).getVisibility());
    }

    @Test
    public void scannedNumberIsBound() {
        signedInAccount("secret123");
        addPatient("张三", idNo("19750505", 1));
        NXBindMedCardActivity bind = fromHome();
        // The camera permission and the camera feature are granted so the scan click can start the
        // capture screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        click(bind, R.id.scanf);
        Intent scan = shadowOf(bind).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The capture screen is built from the recorded intent and fed a decoded text directly.
        CaptureActivity capture = Robolectric.buildActivity(CaptureActivity.class, scan).setup().get();
        capture.onQRCodeRead("0000100001", null);  // what the camera's decoder hands over
        // A read code finishes the capture screen with a result.
        assertTrue(capture.isFinishing());
        // Passing the capture screen's result back fills the number field, and binding then
        // proceeds as if typed.
        shadowOf(bind).receiveResult(scan, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
        assertEquals("0000100001", text(bind, R.id.et_input_card_number));
        click(bind, R.id.btn_bind);
        waitUntil("the bound card", () -> "0000100001".equals(text(bind, R.id.tx_card_no_have_card)));
    }

    @Test
    public void applyIssuesANewCardNumber() {
        signedInAccount("secret123");
        long id = addPatient("钱多多", idNo("19750505", 1));
        NXBindMedCardActivity bind = fromHome();
        // Applying is offered for a patient without a card.
        assertEquals(View.VISIBLE, bind.findViewById(R.id.tv_apply).getVisibility());
        click(bind, R.id.tv_apply);
        waitUntil("the new card", () -> bind.findViewById(R.id.card_new_ll).getVisibility() == View.VISIBLE);
        String no = cardsOnServer(id).get(0).getMarkNo();
        // The issued number has ten characters, like a bound one.
        assertEquals(10, no.length());
        assertEquals(no, text(bind, R.id.tx_card_no_have_card));
        bind.onBackPressed();
        // After applying, back sets result code 1 and returns the new number as card_no.
        assertEquals(1, shadowOf(bind).getResultCode());
        assertEquals(no, shadowOf(bind).getResultIntent().getStringExtra("card_no"));
    }

    @Test
    public void deleteRemovesTheCardAfterConfirming() {
        signedInAccount("secret123");
        long id = addPatient("赵钱", idNo("19750505", 1));
        // A card is issued before the screen opens, so it shows the bound-card state.
        newCard(id);
        NXBindMedCardActivity bind = fromHome();
        assertEquals(View.VISIBLE, bind.findViewById(R.id.card_new_ll).getVisibility());
        click(bind, R.id.btn_delete);
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定删除该卡吗？", shadowOf(confirm).getMessage().toString());
        // The delete happens only after the dialog's positive button is pressed.
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the card is gone", () -> bind.findViewById(R.id.ll_no_card).getVisibility() == View.VISIBLE);
        assertEquals("删除成功", toast());
        assertTrue(cardsOnServer(id).isEmpty());
        bind.onBackPressed();
        // After deleting, back sets result code 30, unlike the 1 set after applying.
        assertEquals(30, shadowOf(bind).getResultCode());
    }
}
