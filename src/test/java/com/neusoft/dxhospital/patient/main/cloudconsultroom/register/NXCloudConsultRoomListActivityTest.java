package com.neusoft.dxhospital.patient.main.cloudconsultroom.register;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.GridView;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NXHomeActivity;
import com.neusoft.dxhospital.patient.main.hospital.appointment.BookingBase;
import com.neusoft.pzhzxyy.patient.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

/** Job 28: book an online consultation, with a chief complaint and a photo. */
public class NXCloudConsultRoomListActivityTest extends BookingBase {
    @Test
    public void bookConsultationWithComplaintHandsOrderToPay() throws Exception {
        signedInAccount("secret123");
        patient("赵云", true);
        NXHomeActivity home = home();
        click(home, R.id.online_lyout);
        final NXCloudConsultRoomListActivity list = open(home, NXCloudConsultRoomListActivity.class);
        final RecyclerView doctors = list.findViewById(R.id.ccr_doc_list);
        waitUntil("cloud doctors", () -> texts(doctors).contains("王建国"));
        System.out.println("CLOUD " + texts(list.getWindow().getDecorView()));
        doctors.findViewHolderForAdapterPosition(0).itemView.performClick();

        final NXCCRSelectTimeActivity times = open(list, NXCCRSelectTimeActivity.class);
        final RecyclerView slots = times.findViewById(R.id.ccr_select_time_list);
        waitUntil("slots", () -> slots.getAdapter() != null && slots.getChildCount() > 0);
        System.out.println("TIMES " + texts(slots));
        clickItemWith(slots, day(1, "yyyy-MM-dd"));
        System.out.println("DLG " + ShadowDialog.getLatestDialog() + " " + ShadowDialog.getShownDialogs());
        System.out.println("MSG " + dialogMessage());
        clickDialogButton(DialogInterface.BUTTON_NEGATIVE);

        System.out.println("NEXT " + shadowOf(times).peekNextStartedActivity());
        final NXConfirmCCROrderActivity confirm = open(times, NXConfirmCCROrderActivity.class);
        System.out.println("CONFIRM " + texts(confirm.getWindow().getDecorView()));
        click(confirm, R.id.btn_confirm);
        waitUntil("complaint screen", () -> shadowOf(confirm).peekNextStartedActivity() != null);

        final NXAddChiefComplaintActivity complaint = open(confirm, NXAddChiefComplaintActivity.class);
        GridView grid = complaint.findViewById(R.id.gridview_pic);
        grid.performItemClick(grid.getAdapter().getView(0, null, grid), 0, 0);
        Intent pick = shadowOf(complaint).getNextStartedActivity();
        System.out.println("PICK " + pick);
        File photo = new File(complaint.getCacheDir(), "rash.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            out.write(new byte[] {(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        }
        shadowOf(complaint).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        type(complaint, R.id.ed_complaint, "前天开始胸闷，夜里加重，想请医生看看");
        settle(300);
        click(complaint, R.id.btn_confirm_chief);
        waitUntil("pay screen", () -> shadowOf(complaint).peekNextStartedActivity() != null
                && shadowOf(complaint).peekNextStartedActivity().getComponent() != null
                && shadowOf(complaint).peekNextStartedActivity().getComponent().getClassName().equals(WXPayEntryActivity.class.getName()));
        Intent pay = shadowOf(complaint).getNextStartedActivity();
        System.out.println("PAY " + pay.getExtras());
    }
}
