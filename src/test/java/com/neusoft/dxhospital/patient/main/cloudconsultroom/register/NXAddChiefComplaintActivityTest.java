/*
 * Starts the chief complaint screen of a fresh online booking from an intent built in the test. It
 * checks that the confirm button needs more than ten characters and that ten picked photos fill
 * the grid with nine. It also checks that the ninth photo opens the viewer as "9/9", and that
 * confirming opens payment and marks the complaint on the server's registration.
 */
package com.neusoft.dxhospital.patient.main.cloudconsultroom.register;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.widget.GridView;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.hospital.appointment.BookingBase;
import com.neusoft.pzhzxyy.patient.wxapi.WXPayEntryActivity;
import com.telralor.api1.tf.resp.PatientDto;
import com.telralor.api1.tf.resp.RegPointResp;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.IOException;

/** Job 28's complaint: more than ten characters to send it, nine photos at most, each one viewable. */
public class NXAddChiefComplaintActivityTest extends BookingBase {
    @Test
    public void complaintNeedsMoreThanTenCharactersAndNinePhotosFillTheGrid() throws IOException {
        signedInAccount("secret123");
        long p = patient("关羽", true);
        RegPointResp r = book(p, 2003, 1, true);
        PatientDto d = patientDto(p);
        // The extras copy the patient's name, card, id and gender and the booking's ids, fee and
        // expiry.
        Intent in = new Intent().putExtra("patientName", d.getName()).putExtra("card_no", d.getCardNo()).putExtra("patientId", d.getPatientId())
                .putExtra("regId", r.getRegId()).putExtra("orderId", r.getOrderId()).putExtra("ccr_reg_fee", r.getTotalFee())
                .putExtra("outTime", r.getExpireTime()).putExtra("gender", d.getGender());
        final NXAddChiefComplaintActivity complaint = Robolectric.buildActivity(NXAddChiefComplaintActivity.class, in).setup().get();
        // Exactly ten characters leave the button disabled and eleven enable it; each 1100 ms wait
        // lets the screen's delayed check run before the button is read.
        type(complaint, R.id.ed_complaint, "一二三四五六七八九十");
        settle(1100);
        assertFalse(complaint.findViewById(R.id.btn_confirm_chief).isEnabled());
        type(complaint, R.id.ed_complaint, "一二三四五六七八九十十");
        settle(1100);
        assertTrue(complaint.findViewById(R.id.btn_confirm_chief).isEnabled());

        GridView grid = complaint.findViewById(R.id.gridview_pic);
        // On an empty grid cell 0 is the add cell, so the tap starts the picker whose intent is
        // captured.
        clickRow(grid, 0);
        Intent pick = nextStarted(complaint);
        ClipData clip = ClipData.newRawUri("photos", NXCloudConsultRoomListActivityTest.photo(complaint, "p0.png"));
        // The clip holds ten uris, p0 to p9; the grid counting 9 shows the cap, with no add cell
        // left.
        for (int i = 1; i < 10; i++) clip.addItem(new ClipData.Item(NXCloudConsultRoomListActivityTest.photo(complaint, "p" + i + ".png")));
        Intent picked = new Intent();
        picked.setClipData(clip);
        shadowOf(complaint).receiveResult(pick, Activity.RESULT_OK, picked);
        assertEquals(9, grid.getAdapter().getCount());
        clickRow(grid, 8);
        NXPicViewerActivity viewer = open(complaint, NXPicViewerActivity.class);
        assertEquals("9/9", text(viewer, R.id.tv_pic_index));

        // The eleven characters typed before are still in the field, so confirming sends; getReg
        // then needs the registration's string id as a number.
        click(complaint, R.id.btn_confirm_chief);
        started(WXPayEntryActivity.class);
        assertEquals(1, api().getReg(Long.parseLong(r.getRegId())).getComplaintStatus());
    }
}
