/*
 * Tests the screen for choosing the current patient. The first test reaches it from the card
 * screen and checks that the stored patient id marks that patient's tile as default. It then picks
 * the other patient and follows the choice into the stored preference and back to the card screen.
 * The second test opens the screen directly and checks that manage, the add tile and back start
 * other screens or leave without changing the stored id. It also checks that the add tile is
 * hidden once nine patients exist.
 */
package com.neusoft.dxhospital.patient.main.treatment.selectpatient;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.GridView;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NXHomeActivity;
import com.neusoft.dxhospital.patient.main.hospital.register.NXBindMedCardActivity;
import com.neusoft.dxhospital.patient.main.user.member.NXFamilyMemberActivity;
import com.neusoft.dxhospital.patient.main.user.member.NXPersonalInfoActivity;
import com.telralor.db.utils.cache.NXThriftPrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 15: choose the current patient; the choice is stored and handed back. */
public class NXSelectPatientActivityTest extends AppTest {
    /**
     * Returns the index of the first grid child whose texts contain the name, or -1 if none does.
     * Only children currently attached to the grid are searched.
     */
    static int tileOf(GridView grid, String name) {
        for (int i = 0; i < grid.getChildCount(); i++) if (texts(grid.getChildAt(i)).contains(name)) return i;
        return -1;
    }

    @Test
    public void chosenPatientIsStoredAndHandedToTheCardScreen() {
        signedInAccount("secret123");
        long first = addPatient("蒋一", idNo("19800101", 1));
        long second = addPatient("沈二", idNo("19820202", 0));
        // Storing the first id makes that patient the default, which the badge checks below rely
        // on.
        NXThriftPrefUtils.putPatientId(RuntimeEnvironment.getApplication(), String.valueOf(first));
        NXHomeActivity home = startApp();
        click(home, R.id.card_manager_lyout);
        NXBindMedCardActivity cards = open(home, NXBindMedCardActivity.class);
        waitUntil("蒋一's cards", () -> "蒋一的就诊卡".equals(text(cards, R.id.tv_medical_card)));
        click(cards, R.id.ll_medical_card);
        Intent ask = startedForResult(cards, NXSelectPatientActivity.class).intent;
        NXSelectPatientActivity select = open(cards, NXSelectPatientActivity.class);
        GridView grid = select.findViewById(R.id.grid_select_patient);
        waitUntil("the patients", () -> tileOf(grid, "沈二") >= 0);
        assertEquals(3, grid.getChildCount());  // two patients and the add tile
        assertEquals(View.VISIBLE, grid.getChildAt(tileOf(grid, "蒋一")).findViewById(R.id.patient_default).getVisibility());
        assertEquals(View.GONE, grid.getChildAt(tileOf(grid, "沈二")).findViewById(R.id.patient_default).getVisibility());
        int i = tileOf(grid, "沈二");
        // Clicks through the grid's item listener as a touch would, with id 0.
        grid.performItemClick(grid.getChildAt(i), i, 0);
        assertEquals(true, select.isFinishing());
        assertEquals(String.valueOf(second), NXThriftPrefUtils.getPatientId(RuntimeEnvironment.getApplication()));
        // The card screen reloads for the new patient from result code 6666 together with the
        // intent that started the selection.
        assertEquals(6666, shadowOf(select).getResultCode());
        shadowOf(cards).receiveResult(ask, 6666, shadowOf(select).getResultIntent());
        waitUntil("沈二's cards", () -> "沈二的就诊卡".equals(text(cards, R.id.tv_medical_card)));
    }

    @Test
    public void manageAddAndBackLeaveTheChoiceAlone() {
        signedInAccount("secret123");
        long first = addPatient("韩一", idNo("19800101", 1));
        NXThriftPrefUtils.putPatientId(RuntimeEnvironment.getApplication(), String.valueOf(first));
        NXSelectPatientActivity select = Robolectric.buildActivity(NXSelectPatientActivity.class).setup().get();
        GridView grid = select.findViewById(R.id.grid_select_patient);
        waitUntil("the patients", () -> tileOf(grid, "韩一") >= 0);
        click(select, R.id.manage);
        assertEquals(NXFamilyMemberActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
        // With one patient, the grid holds that patient at index 0 and the add tile at index 1.
        grid.getChildAt(1).findViewById(R.id.grid_bg).performClick();  // the add tile
        assertEquals(NXPersonalInfoActivity.class.getName(), shadowOf(select).getNextStartedActivity().getComponent().getClassName());
        // Back is sent through onKeyDown; it sets result code 3 and leaves the stored id
        // unchanged.
        select.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(3, shadowOf(select).getResultCode());
        assertEquals(String.valueOf(first), NXThriftPrefUtils.getPatientId(RuntimeEnvironment.getApplication()));

        // Adds eight more patients, nine in all; n % 2 alternates the second idNo argument between
        // 1 and 0.
        for (int n = 1; n < 9; n++) addPatient("韩" + n + "号", idNo("19700101", n % 2));
        NXSelectPatientActivity full = Robolectric.buildActivity(NXSelectPatientActivity.class).setup().get();
        GridView fullGrid = full.findViewById(R.id.grid_select_patient);
        waitUntil("nine patients", () -> fullGrid.getAdapter() != null && fullGrid.getAdapter().getCount() == 10);
        // Position 9 comes after the nine patients, so it is the add tile. Building its view from
        // the adapter avoids depending on which rows happen to be laid out.
        View add = fullGrid.getAdapter().getView(9, null, fullGrid);
        assertEquals(View.GONE, add.findViewById(R.id.grid_bg).getVisibility());
    }
}
