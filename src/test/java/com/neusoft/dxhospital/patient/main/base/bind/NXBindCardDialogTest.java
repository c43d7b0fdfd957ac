/*
 * Checks the prompt that NXBaseActivity.callGetDictDataApi opens to complete a patient's missing
 * data. Each test signs up a fresh account and adds a child without an ID number, so opening the
 * card screen from home raises the prompt. The tests then either use that prompt or dismiss it and
 * call callGetDictDataApi again with another type. From the test comments and waits: 1 is the ID
 * only, 2 the card, 3 the ID and card, 4 the inpatient number only, 5 the ID and inpatient number.
 * Values are typed straight into the prompt's fields, tv_bind submits them, and the result is read
 * back through patientDto.
 */
package com.neusoft.dxhospital.patient.main.base.bind;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NXHomeActivity;
import com.neusoft.dxhospital.patient.main.hospital.register.NXBindMedCardActivity;
import com.neusoft.dxhospital.patient.utils.zxing.CaptureActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 20: the prompt that completes a patient's missing ID, card or inpatient number (NXBaseActivity.callGetDictDataApi). */
public class NXBindCardDialogTest extends AppTest {
    /** A child the account holds without an ID number (as added where the hospital allowed it). */
    static long childWithoutId(String name) {
        // Adds the patient through the app's API with a null ID number and birth date 20200101;
        // the patient id comes back as text and is parsed to a long.
        return Long.parseLong(api().addPatient(name, 1, "13800000000", null, -1, "20200101", null, 1).getPatient().getPatientId());
    }

    /** The card screen from home: for a patient without ID it opens the prompt (type 2) instead of the cards. */
    static NXBindMedCardActivity cardScreen() {
        NXHomeActivity home = startApp();
        click(home, R.id.card_manager_lyout);
        NXBindMedCardActivity host = open(home, NXBindMedCardActivity.class);
        // The prompt is told apart from other alerts by its tv_bind view; its card and ID type
        // labels fill in later, so callers wait for those separately.
        waitUntil("the prompt", () -> ShadowAlertDialog.getLatestAlertDialog() != null
                && ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.tv_bind) != null
                && ShadowAlertDialog.getLatestAlertDialog().isShowing());
        return host;
    }

    static void bind(AlertDialog prompt) {
        // Clicks without idling the looper: tests that expect the prompt to close wait for that,
        // while a failed check's toast is read right away.
        prompt.findViewById(R.id.tv_bind).performClick();
    }

    static String shown(AlertDialog prompt, int id) {
        return ((TextView) prompt.findViewById(id)).getText().toString();
    }

    @Test
    public void promptBindsTheTypedCardForAPatientWithoutId() {
        signedInAccount("secret123");
        long id = childWithoutId("张三");
        cardScreen();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("请为就诊人张三绑定就诊卡后再使用该功能", shown(prompt, R.id.tv_hint));
        // The card type label fills in after the prompt shows, so the test waits for the
        // outpatient card entry before typing.
        waitUntil("the card types", () -> shown(prompt, R.id.tv_card_name).equals("门诊就诊卡"));
        // Bind stays disabled while the card number field is empty and is enabled once text is
        // typed.
        assertFalse(prompt.findViewById(R.id.tv_bind).isEnabled());
        ((TextView) prompt.findViewById(R.id.et_card_no)).setText("100001");
        assertTrue(prompt.findViewById(R.id.tv_bind).isEnabled());
        bind(prompt);
        waitUntil("the prompt closes", () -> !prompt.isShowing());
        // Six typed digits come back as ten: 100001 is left-padded with zeros to 0000100001.
        assertEquals("0000100001", patientDto(id).getCardNo());
    }

    @Test
    public void idIsCheckedThenSavedBeforeTheCardOrNumber() {
        signedInAccount("secret123");
        long id = childWithoutId("张三");
        NXBindMedCardActivity host = cardScreen();
        // The prompt the card screen raised by itself is dismissed, so the next prompt is one of
        // the type chosen here.
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        host.callGetDictDataApi(1001, "第一人民医院", id, "张三", 1, patientDto(id));   // the ID only
        // The later calls in this test are read through this same prompt object, so they rely on
        // the host reusing one dialog for each call.
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        waitUntil("the ID types", () -> shown(prompt, R.id.tv_id_type).equals("身份证"));
        String idNo = idNo("20190303", 1);
        ((TextView) prompt.findViewById(R.id.et_id_no)).setText(idNo.substring(0, 17) + (idNo.charAt(17) == '1' ? '2' : '1'));
        bind(prompt);
        // The toast is read right after the click, so the ID check happens within the click itself
        // and leaves the prompt open.
        assertEquals("身份证号格式不正确", toast());
        assertTrue(prompt.isShowing());
        ((TextView) prompt.findViewById(R.id.et_id_no)).setText(idNo);
        bind(prompt);
        waitUntil("the prompt closes", () -> !prompt.isShowing());
        assertEquals(idNo, patientDto(id).getPapersNo());

        long other = childWithoutId("张三");                                              // ID, then the card
        host.callGetDictDataApi(1001, "第一人民医院", other, "张三", 3, patientDto(other));
        // Type 3 shows both the ID field and the card field; both are filled and sent with a
        // single tap.
        waitUntil("the card types", () -> shown(prompt, R.id.tv_card_name).equals("门诊就诊卡"));
        String otherNo = idNo("20180404", 0);
        ((TextView) prompt.findViewById(R.id.et_id_no)).setText(otherNo);
        ((TextView) prompt.findViewById(R.id.et_card_no)).setText("0000100001");
        bind(prompt);
        waitUntil("the prompt closes", () -> !prompt.isShowing());
        assertEquals(otherNo, patientDto(other).getPapersNo());
        assertEquals("0000100001", patientDto(other).getCardNo());

        long third = childWithoutId("张三");                                              // ID, then the inpatient number
        // Type 5 pairs the ID with the inpatient number field et_case_no instead of a card number.
        host.callGetDictDataApi(1001, "第一人民医院", third, "张三", 5, patientDto(third));
        String thirdNo = idNo("20170505", 1);
        ((TextView) prompt.findViewById(R.id.et_id_no)).setText(thirdNo);
        ((TextView) prompt.findViewById(R.id.et_case_no)).setText("ZY00100001");
        bind(prompt);
        waitUntil("the prompt closes", () -> !prompt.isShowing());
        assertEquals(thirdNo, patientDto(third).getPapersNo());
        assertEquals("ZY00100001", patientDto(third).getInpatientNo());
    }

    @Test
    public void numberScannedOrAppliedForCompletesTheCard() {
        signedInAccount("secret123");
        long id = childWithoutId("张三");
        NXBindMedCardActivity host = cardScreen();
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        // Camera permission is granted first, so the scan button starts CaptureActivity directly
        // instead of a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        prompt.findViewById(R.id.scanf).performClick();
        Intent scan = shadowOf(host).getNextStartedActivity();
        assertEquals(CaptureActivity.class.getName(), scan.getComponent().getClassName());
        // The scan result comes back with result code 8 and the number in medCardNo; the prompt
        // copies it into the card field unchanged.
        shadowOf(host).receiveResult(scan, 8, new Intent().putExtra("medCardNo", "0000100001"));
        assertEquals("0000100001", shown(prompt, R.id.et_card_no));

        long other = childWithoutId("李四");
        host.callGetDictDataApi(1001, "第一人民医院", other, "李四", 2, patientDto(other));
        // tv_apply has the hospital issue a new card instead of binding a typed one; the issued
        // number is checked only for its ten-digit length.
        prompt.findViewById(R.id.tv_apply).performClick();
        waitUntil("the prompt closes", () -> !prompt.isShowing());
        assertEquals(10, patientDto(other).getCardNo().length());

        host.callGetDictDataApi(1001, "第一人民医院", id, "张三", 4, patientDto(id));         // the inpatient number only
        ((TextView) prompt.findViewById(R.id.et_case_no)).setText("ZY00100001");
        bind(prompt);
        waitUntil("the prompt closes", () -> !prompt.isShowing());
        assertEquals("ZY00100001", patientDto(id).getInpatientNo());
    }

    @Test
    public void shortCardNumberTypedWithTheIdIsPaddedAsAlone() {
        signedInAccount("secret123");
        long id = childWithoutId("张三");
        NXBindMedCardActivity host = cardScreen();
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        host.callGetDictDataApi(1001, "第一人民医院", id, "张三", 3, patientDto(id));
        AlertDialog prompt = ShadowAlertDialog.getLatestAlertDialog();
        // Type 3 shows both the card type and the ID type, so the test waits until each shows its
        // first entry.
        waitUntil("the card and ID types", () -> shown(prompt, R.id.tv_card_name).equals("门诊就诊卡")
                && shown(prompt, R.id.tv_id_type).equals("身份证"));
        ((TextView) prompt.findViewById(R.id.et_id_no)).setText(idNo("20180404", 0));
        ((TextView) prompt.findViewById(R.id.et_card_no)).setText("100001");
        bind(prompt);
        waitUntil("the prompt closes", () -> !prompt.isShowing());
        // 100001 again becomes 0000100001, the same as in the card-only case of the first test.
        assertEquals("0000100001", patientDto(id).getCardNo());
    }
}
