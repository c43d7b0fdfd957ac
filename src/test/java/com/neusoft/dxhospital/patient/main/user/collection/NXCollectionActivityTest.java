/*
 * Tests the favourite-doctors list opened from the personal centre. It covers listing, opening a
 * doctor, removing one with a long press and a confirm, cancelling a removal, the empty view, two
 * quick removals, taps on a row already removed, and the login broadcast when signed out.
 * Favourites are set up through favorDr, and ids reads them back from the server, so each test
 * checks server state alongside the rows shown. favouritesList and longPress wrap opening the list
 * and long-pressing a laid-out row.
 */
package com.neusoft.dxhospital.patient.main.user.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NXHomeActivity;
import com.neusoft.dxhospital.patient.main.guide.doctormainpage.NXDoctorHomePageActivityNew;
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
        // Each setup call must reply with header status 0 before the screen is opened.
        assertEquals(0, api().favorDr(2001, "1").getHeader().getStatus());
        assertEquals(0, api().favorDr(2003, "1").getHeader().getStatus());
        NXHomeActivity home = startApp();
        click(home, R.id.user);
        click(home, R.id.layout_my_collection);
        NXCollectionActivity favourites = open(home, NXCollectionActivity.class);
        RecyclerView list = (RecyclerView) favourites.findViewById(R.id.favorDr_list);
        waitUntil("favourites", () -> rows(list).containsAll(Arrays.asList("王建国", "张伟")));

        tap(list, "王建国");
        Intent doctor = nextStarted(favourites);
        assertEquals(NXDoctorHomePageActivityNew.class.getName(), doctor.getComponent().getClassName());
        assertEquals("2001", doctor.getStringExtra("docId"));

        // Position 1 is the second doctor, whose removal is checked by name below.
        longPress(list, 1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("removed", () -> list.getAdapter().getItemCount() == 1 && !rows(list).contains("张伟"));
        assertEquals(Arrays.asList(2001L), ids());
        // cancelled: stays; the last one removed: the empty view
        longPress(list, 0);
        // The negative button cancels, so after a short settle the server still holds 2001.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(300);
        assertEquals(Arrays.asList(2001L), ids());
        longPress(list, 0);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Removing the last favourite replaces the list with the no-content layout.
        waitUntil("empty", () -> favourites.findViewById(R.id.layout_no_content).isShown());
        assertEquals("暂无关注的医生", text(favourites, R.id.tv_no_data_message));
        assertTrue(ids().isEmpty());
    }

    @Test
    public void twoRemovalsConfirmedBeforeTheFirstReplyDropThoseTwoRows() {
        signedInAccount("secret123");
        for (long id : new long[] {2001, 2003, 2005}) assertEquals(0, api().favorDr(id, "1").getHeader().getStatus());
        RecyclerView list = favouritesList();
        waitUntil("favourites", () -> rows(list).containsAll(Arrays.asList("王建国", "张伟", "刘洋")));

        row(list, 0).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs what the first confirm posted before the second long press.
        shadowOf(Looper.getMainLooper()).idle();
        // The second long press targets row 1 while the first removal may still be pending.
        row(list, 1).performLongClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("both removed", () -> ids().equals(Arrays.asList(2005L)) && list.getAdapter().getItemCount() == 1);
        // Settling again checks that no late reply drops the remaining row.
        settle(300);
        assertEquals(1, list.getAdapter().getItemCount());
        assertTrue(rows(list).contains("刘洋"));
    }

    @Test
    public void aTapOnTheRowBeingRemovedIsIgnored() {
        signedInAccount("secret123");
        assertEquals(0, api().favorDr(2001, "1").getHeader().getStatus());
        assertEquals(0, api().favorDr(2003, "1").getHeader().getStatus());
        RecyclerView list = favouritesList();
        waitUntil("favourites", () -> rows(list).containsAll(Arrays.asList("王建国", "张伟")));
        // The holder is kept before the removal so that its now-detached view can still be clicked
        // afterwards.
        RecyclerView.ViewHolder removed = list.findViewHolderForAdapterPosition(1);
        longPress(list, 1);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("removed", () -> list.getAdapter().getItemCount() == 1);

        // Neither a tap nor a long press on the removed row may start the doctor page or remove
        // another favourite.
        removed.itemView.performClick();
        removed.itemView.performLongClick();
        settle(100);
        assertFalse(wasStarted(NXDoctorHomePageActivityNew.class));
        assertEquals(Arrays.asList(2001L), ids());
    }

    private static RecyclerView favouritesList() {
        NXHomeActivity home = startApp();
        click(home, R.id.user);
        click(home, R.id.layout_my_collection);
        NXCollectionActivity favourites = open(home, NXCollectionActivity.class);
        return (RecyclerView) favourites.findViewById(R.id.favorDr_list);
    }

    @Test
    public void signedOutPersonalCentreAsksForLogin() {
        NXHomeActivity home = startApp();
        click(home, R.id.user);
        click(home, R.id.layout_my_collection);
        // Without a signed-in account, the collection entry sends the login broadcast.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "android.intent.action.ShowLogin.BroadcastReceiver".equals(i.getAction())));
    }

    private static void longPress(RecyclerView list, int position) {
        // Scrolling first gives the position a holder, because findViewHolderForAdapterPosition
        // returns null for rows that are not laid out.
        list.scrollToPosition(position);
        settle(50);
        list.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        settle(50);
    }

    private static java.util.List<Long> ids() {
        java.util.List<Long> l = new java.util.ArrayList<>();
        // Reads the server's favourites for the test hospital in the order returned, so the list
        // comparisons depend on that order.
        for (DoctorDto d : api().getFavorDrsResp(hospital()).getFavorDrs()) l.add(d.getDrId());
        return l;
    }
}
