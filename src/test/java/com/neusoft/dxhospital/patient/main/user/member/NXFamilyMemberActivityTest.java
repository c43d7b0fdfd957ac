/*
 * Checks the patient list screen against patients added on the stub server for the signed-in
 * account. It covers the names and masked numbers shown, the count tip, the empty view and add
 * button, and deletion by long press. Patients are created on the server with addPatient before or
 * behind the screen, and each assertion waits for the asynchronous fetch with waitUntil.
 */
package com.neusoft.dxhospital.patient.main.user.member;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ListView;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NXHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;

/** Jobs 10 and 13: my patients as the server lists them, and deleting one from the list. */
public class NXFamilyMemberActivityTest extends AppTest {
    @Test
    public void listShowsThePatientsAndHowManyMayStillBeAdded() {
        signedInAccount("secret123");
        String id = idNo("19800101", 1);
        addPatient("王小明", id);
        addPatient("李丽", idNo("19850505", 0));
        NXHomeActivity home = startApp();
        click(home, R.id.user);
        click(home, R.id.family_numberrl);
        NXFamilyMemberActivity list = open(home, NXFamilyMemberActivity.class);
        View root = list.getWindow().getDecorView();
        waitUntil("the list", () -> texts(root).contains("李丽"));
        assertTrue(texts(root).contains("王小明"));
        // The masked ID keeps the leading 110 and everything from index 15 on, with twelve
        // asterisks between.
        assertTrue(texts(root).contains("110************" + id.substring(15)));
        assertTrue(texts(root).contains("138****0000"));
        // The tip counts against a cap of nine: two patients leave 7, and the nine added in the
        // next test leave 0.
        assertEquals("已添加2位家庭成员，还可添加7位", text(list, R.id.tv_member_tip));
        assertEquals(View.VISIBLE, list.findViewById(R.id.btn_add).getVisibility());
    }

    @Test
    public void noPatientShowsTheEmptyViewAndNineHideTheAddButton() {
        signedInAccount("secret123");
        NXFamilyMemberActivity list = Robolectric.buildActivity(NXFamilyMemberActivity.class).setup().get();
        waitUntil("the empty view", () -> list.findViewById(R.id.ll_list_view).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_empty_view).getVisibility());
        // With no patients the add button is INVISIBLE rather than GONE, the same state it has
        // when nine patients exist.
        assertEquals(View.INVISIBLE, list.findViewById(R.id.btn_add).getVisibility());
        click(list, R.id.ll_empty_view);
        assertEquals(NXPersonalInfoActivity.class.getName(),
                org.robolectric.Shadows.shadowOf(list).getNextStartedActivity().getComponent().getClassName());

        // Nine patients, with the last idNo argument alternating 0 and 1, fill the list to the
        // point where the tip shows 0 left.
        for (int i = 0; i < 9; i++) addPatient("成员" + i, idNo("19700101", i % 2));
        // Refetches from the server so that the patients added behind the already open screen
        // appear.
        list.getPatientsFromSrv();
        waitUntil("nine patients", () -> text(list, R.id.tv_member_tip).equals("已添加9位家庭成员，还可添加0位"));
        assertEquals(View.INVISIBLE, list.findViewById(R.id.btn_add).getVisibility());
        assertEquals(View.GONE, list.findViewById(R.id.ll_empty_view).getVisibility());
    }

    @Test
    public void longPressDeletesThePatientOnTheServer() {
        signedInAccount("secret123");
        addPatient("赵六", idNo("19900101", 1));
        addPatient("钱七", idNo("19910101", 0));
        NXFamilyMemberActivity list = Robolectric.buildActivity(NXFamilyMemberActivity.class).setup().get();
        View root = list.getWindow().getDecorView();
        waitUntil("the list", () -> texts(root).contains("钱七"));
        ListView rows = list.findViewById(R.id.lst_member);
        // Row 0 shows the first patient added, which the later assertions confirm is the one
        // removed.
        rows.getChildAt(0).performLongClick();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("确定删除该就诊人吗？", org.robolectric.Shadows.shadowOf(confirm).getMessage().toString());
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the list without 赵六", () -> text(list, R.id.tv_member_tip).startsWith("已添加1位"));
        assertFalse(texts(root).contains("赵六"));
        // The server itself now holds one patient, so the deletion did not just drop the row
        // locally.
        assertEquals(1, api().queryPatients(-1L, "", "", hospital()).getPatientsSize());
    }
}
