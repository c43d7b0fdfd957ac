/*
 * Opens the hospital introduction from the home menu and checks its address, phone and
 * description. Tapping the phone row shows a sheet of numbers. Picking one asks for confirmation
 * and then starts a dial intent, while cancelling the sheet starts nothing.
 */
package com.neusoft.dxhospital.patient.main.hospital.hospintroduce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NXHomeActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

/** Job 41: the hospital's introduction from the home menu, and a call to one of its numbers. */
public class NXHospIntroduceActivityTest extends AppTest {
    /** Home, once getHosp has answered, then its menu's hospital information. */
    public static NXHospIntroduceActivity introduction() {
        NXHomeActivity home = startApp();
        // The menu is tapped only once it lists this entry, which is taken as the sign that the
        // hospital data has arrived.
        waitUntil("hospital information", () -> menu(home).contains("住院管理"));
        tapMenu(home, "医院信息");
        return open(home, NXHospIntroduceActivity.class);
    }

    @Test
    public void introductionShowsTheHospitalAndDialsAChosenNumber() {
        NXHospIntroduceActivity intro = introduction();
        assertEquals("人民路1号", text(intro, R.id.address));
        assertEquals("020-00000000", text(intro, R.id.tv_phone_num));
        assertTrue(text(intro, R.id.tv_guide).startsWith("第一人民医院是一所集医疗、教学、科研于一体的综合性医院"));

        click(intro, R.id.layout_phone);
        // The number tapped here differs from the one shown on the screen. The confirm dialog must
        // show the tapped number.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "020-00000120");
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("020-00000120", shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle(50);
        Intent dial = nextStarted(intro);
        // The intent only opens the dialer with a tel: URI, and nothing is called directly.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:020-00000120", dial.getDataString());
    }

    @Test
    public void cancelledNumberSheetDialsNothing() {
        NXHospIntroduceActivity intro = introduction();
        click(intro, R.id.layout_phone);
        // The sheet's cancel text comes from the string resource named cancle.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), intro.getString(R.string.cancle));
        assertNull(nextStarted(intro));
    }
}
