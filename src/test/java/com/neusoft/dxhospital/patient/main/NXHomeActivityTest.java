/*
 * Drives the home screen from the program's start (splash, then home) and checks its shell. While
 * signed out, the messages tab sends the user to sign-in. An incoming-message broadcast sets the
 * unread flag in preferences, and the first Back only warns. A location fix is stored and
 * broadcast again, and an offered update downloads only after the storage permission is granted.
 * Dialogs are reached through press, which lets the main looper run until this very home instance
 * shows the wanted alert, then taps it.
 */
package com.neusoft.dxhospital.patient.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;

import com.amap.api.location.AMapLocation;
import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.user.NXFragmentUser;
import com.neusoft.dxhospital.patient.main.user.login.NXLoginActivity;
import com.telralor.db.utils.cache.NXThriftPrefUtils;

import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.StubServer;

/** S4: the home shell (tabs, unread mark, Back, location). */
public class NXHomeActivityTest extends AppTest {
    @Test
    public void tabsUnreadMarkAndBack() {
        NXHomeActivity home = startApp();
        // signed out, the messages tab asks to sign in
        click(home, R.id.notice);
        // open asserts that the next screen started past permission requests is the login screen
        // and builds it; the home screen stays the one clicked on next.
        open(home, NXLoginActivity.class);
        click(home, R.id.user);
        assertTrue(home.getSupportFragmentManager().findFragmentByTag("User") instanceof NXFragmentUser);
        // a message that arrives marks the messages tab unread
        home.sendBroadcast(new Intent(NXHomeActivity.MESSAGE_RECEIVED_ACTION));
        // The broadcast is handled on the main looper, so the looper must run before the flag is
        // read.
        settle(100);
        assertEquals("1", NXThriftPrefUtils.getIsMsgRead(home, ""));
        // the first Back only warns
        home.onBackPressed();
        assertEquals(home.getString(R.string.quit), toast());
        assertFalse(home.isFinishing());
    }

    @Test
    public void locationIsStoredAndBroadcast() {
        Application app = RuntimeEnvironment.getApplication();
        // Granted before startApp, so the home screen starts with both location permissions
        // already held.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        NXHomeActivity home = startApp();
        AMapLocation location = new AMapLocation("lbs");
        location.setErrorCode(0);
        location.setLatitude(23.12911);
        location.setLongitude(113.264385);
        location.setCity("广州市");
        location.setDistrict("越秀区");
        location.setAdCode("440104");
        // the location SDK's answer to the one-shot request
        home.onLocationChanged(location);
        // The latitude is kept as the text of the double, 23.12911 giving "23.12911"; the ad code
        // is kept as given.
        assertEquals("23.12911", NXThriftPrefUtils.getLatitude(app, ""));
        assertEquals("440104", NXThriftPrefUtils.getAdCode(app, ""));
        // getBroadcastIntents lists the broadcasts sent so far in order, so the last entry is the
        // one sent for this location fix.
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        Intent last = sent.get(sent.size() - 1);
        assertEquals(NXHomeActivity.LOCATION_ACTION, last.getAction());
        assertEquals("广州市", last.getStringExtra("location"));
    }

    /** The update offered at start waits for the storage permission and downloads once the user grants it. */
    @Test
    public void updateDownloadStartsOnceStorageIsGranted() throws Exception {
        // The server offers version 6 named 1.0.4_live; try-with-resources closes the handle when
        // the test ends, whether it passes or fails.
        try (AutoCloseable v6 = StubServer.releaseAppVersionForTest(6, "1.0.4_live", "支持电子发票。", false)) {
            NXHomeActivity home = startApp();
            // Accepting the update brings up a second alert titled by alert_dialog_title, whose
            // negative button is pressed before any permission is granted.
            press(home, R.string.update_title, AlertDialog.BUTTON_POSITIVE);
            press(home, R.string.alert_dialog_title, AlertDialog.BUTTON_NEGATIVE);
            DownloadManager dm = (DownloadManager) home.getSystemService(Context.DOWNLOAD_SERVICE);
            // No download request yet: the download waits on the storage permission.
            assertEquals(0, shadowOf(dm).getRequestCount());
            String[] asked = shadowOf(home).getLastRequestedPermission().requestedPermissions;
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked);
            // The grant is fed back by hand with request code 1 and two granted results, one for
            // each permission the test expects was asked.
            home.onRequestPermissionsResult(1, asked, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            assertEquals(1, shadowOf(dm).getRequestCount());
            Cursor c = dm.query(new DownloadManager.Query());
            assertTrue(c.moveToFirst());
            // The file name in the URI is built from the offered version name, 1.0.4_live giving
            // app-1.0.4_live.apk.
            assertTrue(c.getString(c.getColumnIndex(DownloadManager.COLUMN_URI)).endsWith("/app-1.0.4_live.apk"));
        }
    }

    /** Presses a button of the alert dialog with that title, once the home screen shows it (not one a test before left). */
    private static void press(NXHomeActivity home, int title, int which) {
        // A matching title is not enough: the dialog's base context must be this home instance, so
        // an alert with the same title from another activity is passed over until this one shows.
        waitUntil("dialog " + home.getString(title), () -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && home.getString(title).equals(String.valueOf(shadowOf(d).getTitle()))
                    && ((android.content.ContextWrapper) d.getContext()).getBaseContext() == home;
        });
        ShadowAlertDialog.getLatestAlertDialog().getButton(which).performClick();
        // Idling runs what the click posted, so the next dialog or request is in place when press
        // returns.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
