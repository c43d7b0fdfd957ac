/*
 * Robolectric tests that drive the settings screen against the stub backend, covering the
 * app-update check and sign-out. A version published with releaseAppVersionForTest makes the
 * update check show a dialog. Confirming it leads, through a mobile-data prompt unless Wi-Fi is
 * active, to exactly one DownloadManager request, which waits for the storage permission. The
 * sign-out tests confirm or cancel the logout dialog, then check the stored token and phone, how
 * the server answers the old token, and which entries the screen hides. Each published version
 * sits in a try-with-resources block, so closing its handle withdraws it before the next test.
 */
package com.neusoft.dxhospital.patient.main.user.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NXHomeActivity;
import com.telralor.db.utils.cache.NXThriftPrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowNetworkInfo;

import stubs.server.StubServer;

/** Jobs 75 and 9: check for an app update from the settings; sign out. */
public class NXSettingActivityTest extends AppTest {
    /** The settings as the personal centre opens them. */
    static NXSettingActivity settings() {
        Intent fromUserCentre = new Intent(RuntimeEnvironment.getApplication(), NXSettingActivity.class)
                .putExtra("phone_no", "").putExtra("mail", "");
        // setup() takes the activity through create, start and resume, so its views can be clicked
        // straight away.
        return Robolectric.buildActivity(NXSettingActivity.class, fromUserCentre).setup().get();
    }

    /** The alert dialog with that title, once it is the one showing last. */
    static AlertDialog dialogShown(final Activity a, final int title) {
        // The title is compared as well as the showing state, so an earlier dialog that is still
        // the latest one does not end the wait.
        waitUntil("dialog " + a.getString(title), () -> {
            AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
            return d != null && d.isShowing() && a.getString(title).equals(String.valueOf(shadowOf(d).getTitle()));
        });
        // The same dialog the wait just matched by title.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    /** Presses a button of the dialog (its listener runs from the main looper). */
    static void press(AlertDialog d, int which) {
        d.getButton(which).performClick();
        // Idling runs what the click queued on the main looper, so the next dialog or the download
        // exists before the caller checks for it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The one download the screen handed to Android's DownloadManager. */
    static ShadowDownloadManager.ShadowRequest download(Activity a) {
        DownloadManager dm = (DownloadManager) a.getSystemService(Context.DOWNLOAD_SERVICE);
        // Exactly one request is expected, so a repeated download fails here.
        assertEquals(1, shadowOf(dm).getRequestCount());
        Cursor c = dm.query(new DownloadManager.Query());
        assertTrue(c.moveToFirst());
        // The query has no filter, so the first row's id picks the request whose shadow is
        // inspected.
        return shadowOf(shadowOf(dm).getRequest(c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID))));
    }

    /** The user has let the app use the storage (the download waits for that). */
    static void storageGranted() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @Test
    public void newerVersionIsDownloadedOverMobileDataWhenTheUserAgrees() throws Exception {
        storageGranted();
        // Publishes version code 6 for today; closing v6 at the end of the block withdraws it
        // again.
        try (AutoCloseable v6 = StubServer.releaseAppVersionForTest(6, "1.0.4_live", "支持电子发票。", false)) {
            NXSettingActivity settings = settings();
            click(settings, R.id.update);
            AlertDialog update = dialogShown(settings, R.string.update_title);
            // The message is the fixed heading, a newline, then the release note passed above.
            assertEquals("发现新版本\n支持电子发票。", shadowOf(update).getMessage().toString());
            press(update, AlertDialog.BUTTON_POSITIVE);
            // on mobile data the screen asks first; "continue" allows mobile data too
            AlertDialog mobile = dialogShown(settings, R.string.alert_dialog_title);
            assertEquals(settings.getString(R.string.network_is_mobile), shadowOf(mobile).getMessage().toString());
            press(mobile, AlertDialog.BUTTON_NEGATIVE);
            ShadowDownloadManager.ShadowRequest apk = download(settings);
            // Both names come from versionName: "1.0.4_live" gives app-1.0.4_live.apk in the URI
            // and patient_1.0.4_live.apk as the title.
            assertTrue(apk.getUri().toString().endsWith("/app-1.0.4_live.apk"));
            assertEquals("patient_1.0.4_live.apk", apk.getTitle().toString());
            // Continuing past the mobile prompt allows both network types, OR'd together in a
            // single flag value.
            assertEquals(DownloadManager.Request.NETWORK_WIFI | DownloadManager.Request.NETWORK_MOBILE, apk.getAllowedNetworkTypes());
        }
    }

    /** Checks: the installed version is the newest (a toast); on Wi-Fi the download starts at once, Wi-Fi only. */
    @Test
    public void upToDateOrWifiDownload() throws Exception {
        storageGranted();
        NXSettingActivity settings = settings();
        click(settings, R.id.update);
        // No newer version is published at this point, so the check ends in the not-needed toast
        // instead of a dialog.
        waitUntil("toast", () -> settings.getString(R.string.not_need_update).equals(toast()));

        ConnectivityManager cm = (ConnectivityManager) settings.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a connected Wi-Fi network active, the mobile prompt is skipped and the request is
        // limited to Wi-Fi.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        try (AutoCloseable v6 = StubServer.releaseAppVersionForTest(6, "1.0.4_live", "支持电子发票。", false)) {
            click(settings, R.id.update);
            press(dialogShown(settings, R.string.update_title), AlertDialog.BUTTON_POSITIVE);
            assertEquals(DownloadManager.Request.NETWORK_WIFI, download(settings).getAllowedNetworkTypes());
        }
    }

    /** Without the storage permission the download is not started (it would fail); it starts once the user grants it. */
    @Test
    public void updateDownloadStartsOnceStorageIsGranted() throws Exception {
        try (AutoCloseable v6 = StubServer.releaseAppVersionForTest(6, "1.0.4_live", "支持电子发票。", false)) {
            NXSettingActivity settings = settings();
            click(settings, R.id.update);
            press(dialogShown(settings, R.string.update_title), AlertDialog.BUTTON_POSITIVE);
            press(dialogShown(settings, R.string.alert_dialog_title), AlertDialog.BUTTON_NEGATIVE);
            DownloadManager dm = (DownloadManager) settings.getSystemService(Context.DOWNLOAD_SERVICE);
            // Nothing is queued while the permissions are missing; the screen asks for them
            // instead.
            assertEquals(0, shadowOf(dm).getRequestCount());
            // The permissions the screen just requested are replayed as the result.
            String[] asked = shadowOf(settings).getLastRequestedPermission().requestedPermissions;
            storageGranted();
            // The grant is delivered with request code 1 and both results granted, as the system
            // would return them.
            settings.onRequestPermissionsResult(1, asked, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            assertTrue(download(settings).getUri().toString().endsWith("/app-1.0.4_live.apk"));
        }
    }

    /**
     * No wait here: the latest dialog is taken straight after the click.
     */
    private static AlertDialog confirm(NXSettingActivity settings) {
        click(settings, R.id.btn_logout);
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    @Test
    public void signOutEndsTheSessionHereAndOnTheServer() {
        signedInAccount("secret123");
        NXHomeActivity home = startApp();
        click(home, R.id.user);
        // Clearing the activities started so far means open() sees the settings screen launched by
        // the next click.
        shadowOf(home).clearNextStartedActivities();
        click(home, R.id.settings_rl);
        NXSettingActivity settings = open(home, NXSettingActivity.class);
        // The token is kept before signing out so it can be replayed against the server
        // afterwards.
        String token = NXThriftPrefUtils.getToken(RuntimeEnvironment.getApplication());
        confirm(settings).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("settings closes", settings::isFinishing);
        // Both the stored token and the stored phone are emptied on this device.
        assertEquals("", NXThriftPrefUtils.getToken(RuntimeEnvironment.getApplication()));
        assertEquals("", NXThriftPrefUtils.getPhoneNo(RuntimeEnvironment.getApplication(), ""));
        // the old token no longer opens the account on the server
        NXThriftPrefUtils.putToken(RuntimeEnvironment.getApplication(), token);
        // Status -3 from getPref with the restored token shows the server no longer accepts that
        // session.
        assertEquals(-3, api().getPref().getHeader().getStatus());
    }

    @Test
    public void cancelKeepsTheSessionAndSignedOutHidesTheEntries() {
        signedInAccount("secret123");
        NXSettingActivity settings = settings();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_change_pwd).getVisibility());
        confirm(settings).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Gives any pending sign-out work time to run before the test checks that none happened.
        settle(300);
        assertFalse(settings.isFinishing());
        assertTrue(NXThriftPrefUtils.getToken(RuntimeEnvironment.getApplication()).length() > 0);

        // Clearing the cache drops the stored session, so a freshly built screen starts in the
        // signed-out state.
        NXThriftPrefUtils.clearCache(RuntimeEnvironment.getApplication());
        settings = settings();
        assertEquals(View.GONE, settings.findViewById(R.id.ll_change_pwd).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.btn_logout).getVisibility());
    }
}
