package com.neusoft.dxhospital.patient.main.user.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NXHomeActivity;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.guide.Screens;
import com.neusoft.dxhospital.patient.main.guide.doctormainpage.NXDoctorHomePageActivityNew;
import com.neusoft.dxhospital.patient.netconfig.NetServiceImplByThrift_App;
import com.telralor.api1.tf.resp.DoctorDto;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** Job 50: the favourite doctors from the personal centre; a long press removes one (favorDr) after a confirm. */
public class NXCollectionActivityTest extends AppTest {
    @Test
    public void favouriteDoctorsListedAndOneRemoved() {
        signedInAccount("secret123");
        NetServiceImplByThrift_App api = NetServiceImplByThrift_App.getInstance(RuntimeEnvironment.getApplication());
        assertEquals(0, api.favorDr(2001, "1").getHeader().getStatus());
        assertEquals(0, api.favorDr(2003, "1").getHeader().getStatus());
        NXHomeActivity home = startApp();
        click(home, R.id.user);
        click(home, R.id.layout_my_collection);
        NXCollectionActivity favourites = Screens.open(home, NXCollectionActivity.class);
        RecyclerView list = (RecyclerView) favourites.findViewById(R.id.favorDr_list);
        waitUntil("favourites", () -> Screens.rows(list).containsAll(Arrays.asList("王建国", "张伟")));

        Screens.tapText(list, "王建国");
        Intent doctor = Screens.nextStarted(favourites);
        assertEquals(NXDoctorHomePageActivityNew.class.getName(), doctor.getComponent().getClassName());
        assertEquals("2001", doctor.getStringExtra("docId"));

        longPress(list, 1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("removed", () -> list.getAdapter().getItemCount() == 1 && !Screens.rows(list).contains("张伟"));
        assertEquals(Arrays.asList(2001L), ids(api));
        // cancelled: stays; the last one removed: the empty view
        longPress(list, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(300);
        assertEquals(Arrays.asList(2001L), ids(api));
        longPress(list, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("empty", () -> favourites.findViewById(R.id.layout_no_content).isShown());
        assertEquals("暂无关注的医生", text(favourites, R.id.tv_no_data_message));
        assertTrue(ids(api).isEmpty());
    }

    @Test
    public void signedOutPersonalCentreAsksForLogin() {
        NXHomeActivity home = startApp();
        click(home, R.id.user);
        click(home, R.id.layout_my_collection);
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "android.intent.action.ShowLogin.BroadcastReceiver".equals(i.getAction())));
    }

    private static void longPress(RecyclerView list, int position) {
        list.scrollToPosition(position);
        settle(50);
        list.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        settle(50);
    }

    private static java.util.List<Long> ids(NetServiceImplByThrift_App api) {
        java.util.List<Long> l = new java.util.ArrayList<>();
        for (DoctorDto d : api.getFavorDrsResp(Integer.parseInt(NioxApplication.HOSPITAL_ID)).getFavorDrs()) l.add(d.getDrId());
        return l;
    }
}
