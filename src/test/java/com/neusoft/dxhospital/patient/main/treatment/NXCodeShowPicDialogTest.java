/*
 * Opens the code screen with only a CARD_NO extra, as other screens start it. A code made of
 * digits shows the number together with bar and QR pictures as view backgrounds, and tapping the
 * background closes the screen. A code containing Chinese characters gets a toast and no pictures.
 */
package com.neusoft.dxhospital.patient.main.treatment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 21: a card or visit code full screen, as the visit, order and payment screens open it (extra cardNo). */
public class NXCodeShowPicDialogTest extends AppTest {
    /**
     * The code is the only extra set, so anything else the screen shows depends on that value
     * alone.
     */
    static NXCodeShowPicDialog show(String code) {
        Intent i = new Intent(RuntimeEnvironment.getApplication(), NXCodeShowPicDialog.class).putExtra(NXCodeShowPicDialog.CARD_NO, code);
        return Robolectric.buildActivity(NXCodeShowPicDialog.class, i).setup().get();
    }

    @Test
    public void cardNumberIsShownWithItsBarAndQrCodes() {
        signedInAccount("secret123");
        long id = addPatient("卫一", idNo("19800101", 1));
        newCard(id);
        // The bar code of a freshly created card is the code under test.
        String barCode = patientDto(id).getBarCode();
        NXCodeShowPicDialog code = show(barCode);
        assertEquals(barCode, text(code, R.id.patient_no));
        assertNotNull(code.findViewById(R.id.photo).getBackground());
        assertNotNull(code.findViewById(R.id.photo_er).getBackground());
        // A tap on the background finishes the screen.
        click(code, R.id.rl_background);
        assertTrue(code.isFinishing());
    }

    @Test
    public void codeWithChineseGetsNoPictures() {
        NXCodeShowPicDialog code = show("门诊12345");
        // The toast is read immediately after setup, with no wait.
        assertEquals("号码含有汉字，无法生成条码", toast());
        // Neither picture view gets a background when the code cannot be encoded.
        assertNull(code.findViewById(R.id.photo).getBackground());
        assertNull(code.findViewById(R.id.photo_er).getBackground());
    }
}
