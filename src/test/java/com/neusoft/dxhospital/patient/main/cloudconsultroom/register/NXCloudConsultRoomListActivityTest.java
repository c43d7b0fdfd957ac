/*
 * Tests job 28's online consultation booking with a signed-in account. The main test goes from
 * home through the doctor list, a slot, the notice dialog, the order confirmation and the
 * complaint screen with one photo. It then checks the payment intent and the registration the
 * server holds. The others cover a doctor found by search, a patient without a card who gets a
 * bind prompt and no doctors, and an account without patients whose search tap starts nothing.
 */
package com.neusoft.dxhospital.patient.main.cloudconsultroom.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.GridView;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NXHomeActivity;
import com.neusoft.dxhospital.patient.main.hospital.appointment.BookingBase;
import com.neusoft.dxhospital.patient.main.user.register.NXAddPatientActivity;
import com.neusoft.pzhzxyy.patient.wxapi.WXPayEntryActivity;
import com.telralor.api1.tf.resp.GetRegResp;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Arrays;

/** Job 28: book an online consultation, with a chief complaint and a photo. */
public class NXCloudConsultRoomListActivityTest extends BookingBase {
    /** A picture file as the system picker hands it back. */
    static Uri photo(Activity a, String name) throws IOException {
        // The file lives in the activity's cache directory and is handed back as a file uri, the
        // form the tests return as picker results.
        File f = new File(a.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        }
        return Uri.fromFile(f);
    }

    /** A signed-in account's patient with a card opens the online consultation from home; its doctors show. */
    private static NXCloudConsultRoomListActivity consultationRoom() {
        signedInAccount("secret123");
        patient("赵云", true);
        NXHomeActivity home = home();
        click(home, R.id.online_lyout);
        NXCloudConsultRoomListActivity list = open(home, NXCloudConsultRoomListActivity.class);
        final RecyclerView doctors = list.findViewById(R.id.ccr_doc_list);
        // The doctor list fills asynchronously from the server, so the test waits for the seeded
        // doctor's name to appear.
        waitUntil("consultation doctors", () -> texts(doctors).contains("王建国"));
        return list;
    }

    @Test
    public void bookConsultationWithComplaintAndPhotoHandsTheOrderToPay() throws IOException {
        NXCloudConsultRoomListActivity list = consultationRoom();
        final RecyclerView doctors = list.findViewById(R.id.ccr_doc_list);
        // The title joins the patient's name to a fixed suffix.
        assertEquals("赵云的云诊室", text(list, R.id.ccr_title));
        // The same fee reads ¥20.00 here, "¥ 20.0" on the confirm screen and "20.00" in the
        // payment intent.
        assertTrue(texts(doctors).contains("¥20.00"));
        clickItemWith(doctors, "王建国");

        NXCCRSelectTimeActivity times = open(list, NXCCRSelectTimeActivity.class);
        final RecyclerView slots = times.findViewById(R.id.ccr_select_time_list);
        // The wait needs both an adapter and rows already added; the extra 200 ms gives the rows
        // time to settle before one is clicked.
        waitUntil("slots", () -> slots.getAdapter() != null && slots.getChildCount() > 0);
        settle(200);
        clickItemWith(slots, day(1, "yyyy-MM-dd"));
        assertEquals("本人知晓线上咨询不能替代面诊，同意医生根据所提供资料给出建议。", dialogMessage());
        // The negative button is the one that goes on here: the confirm screen opens right after.
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);

        final NXConfirmCCROrderActivity confirm = open(times, NXConfirmCCROrderActivity.class);
        assertTrue(screen(confirm).containsAll(Arrays.asList("赵云", "心内科", "王建国", "¥ 20.0")));
        click(confirm, R.id.btn_confirm);
        // The order is placed asynchronously, so the complaint screen is opened only once an
        // activity has been queued.
        waitUntil("complaint screen", () -> shadowOf(confirm).peekNextStartedActivity() != null);

        final NXAddChiefComplaintActivity complaint = open(confirm, NXAddChiefComplaintActivity.class);
        GridView grid = complaint.findViewById(R.id.gridview_pic);
        clickRow(grid, 0);
        Intent pick = nextStarted(complaint);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        // A single photo comes back as the result's data uri, unlike the ClipData used for
        // several.
        shadowOf(complaint).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo(complaint, "rash.png")));
        // One photo gives two cells, the photo and the add cell; cell 0 is now the photo, so the
        // next tap opens the viewer instead of the picker.
        assertEquals(2, grid.getAdapter().getCount());
        clickRow(grid, 0);
        NXPicViewerActivity viewer = open(complaint, NXPicViewerActivity.class);
        assertEquals("1/1", text(viewer, R.id.tv_pic_index));

        type(complaint, R.id.ed_complaint, "前天开始胸闷，夜里加重，想请医生看看");
        click(complaint, R.id.btn_confirm_chief);
        Intent pay = started(WXPayEntryActivity.class);
        assertEquals(9, pay.getIntExtra("payType", 0));
        assertEquals("20.00", pay.getStringExtra("totalFee"));
        // The pay intent's regId is a string, parsed to look up the registration; it must be a
        // cloud visit with its complaint recorded and order status "0".
        GetRegResp reg = api().getReg(Long.parseLong(pay.getStringExtra("regId")));
        assertEquals(1, reg.getIsCloudVisit());
        assertEquals(1, reg.getComplaintStatus());
        assertEquals("0", reg.getOrderStatus());
    }

    @Test
    public void doctorFoundBySearchShowsItsSlots() {
        NXCloudConsultRoomListActivity list = consultationRoom();
        click(list, R.id.ll_search);
        NXSearchRCCDocActivity search = open(list, NXSearchRCCDocActivity.class);
        type(search, R.id.et_search, "王建国");
        ((EditText) search.findViewById(R.id.et_search)).onEditorAction(EditorInfo.IME_ACTION_SEARCH);

        // The editor's search action, not a button, submits the query and opens the result screen.
        NXCCRDocResultActivity result = open(search, NXCCRDocResultActivity.class);
        final RecyclerView found = result.findViewById(R.id.listview_doctor_schedule);
        waitUntil("doctor found", () -> texts(found).contains("王建国"));
        clickItemWith(found, "王建国");
        NXCCRSelectTimeActivity times = open(result, NXCCRSelectTimeActivity.class);
        final RecyclerView slots = times.findViewById(R.id.ccr_select_time_list);
        waitUntil("slots", () -> slots.getAdapter() != null && slots.getChildCount() > 0);
        settle(200);
        // Slot texts are joined into one string before the date is looked for.
        assertTrue(String.join(" ", texts(slots)).contains(day(1, "yyyy-MM-dd")));
    }

    @Test
    public void patientWithoutCardIsAskedToBindBeforeDoctorsShow() {
        signedInAccount("secret123");
        patient("马超", false);
        // The screen is built directly from an empty intent rather than from home.
        NXCloudConsultRoomListActivity list = Robolectric.buildActivity(NXCloudConsultRoomListActivity.class, new Intent()).setup().get();
        waitUntil("bind prompt", () -> shownDialog() != null && String.join("", dialogTexts()).contains("马超"));
        settle(300);
        // A null adapter means the doctor list was never filled while the bind prompt shows.
        assertNull(((RecyclerView) list.findViewById(R.id.ccr_doc_list)).getAdapter());
    }

    @Test
    public void accountWithoutPatientsTappingSearchIsIgnored() {
        signedInAccount("secret123");
        NXCloudConsultRoomListActivity list = Robolectric.buildActivity(NXCloudConsultRoomListActivity.class, new Intent()).setup().get();
        // With no patients the screen starts the add-patient screen at once, which is checked here
        // before the search tap.
        started(NXAddPatientActivity.class);
        click(list, R.id.ll_search);
        assertNull(nextStarted(list));
    }
}
