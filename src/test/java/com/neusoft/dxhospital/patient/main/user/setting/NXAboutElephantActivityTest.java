/*
 * Exercises the about screen: its version line and red point, the version history page, and the
 * update check. Each test publishes versions with StubServer.releaseAppVersionForTest, and
 * try-with-resources closes the returned AutoCloseable so each version lasts only for its block.
 * Dialog, permission and download helpers come from NXSettingActivityTest. The installed version
 * shows as V1.0.3_live, so a published 1.0.4_live or 1.0.5_live counts as newer. Once every block
 * has closed, the check finds nothing newer.
 */
package com.neusoft.dxhospital.patient.main.user.setting;

import static com.neusoft.dxhospital.patient.main.user.setting.NXSettingActivityTest.dialogShown;
import static com.neusoft.dxhospital.patient.main.user.setting.NXSettingActivityTest.download;
import static com.neusoft.dxhospital.patient.main.user.setting.NXSettingActivityTest.press;
import static com.neusoft.dxhospital.patient.main.user.setting.NXSettingActivityTest.storageGranted;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NXHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import stubs.server.StubServer;

/** Job 76: about the app and its version history; the update checks of the about screen (job 75). */
public class NXAboutElephantActivityTest extends AppTest {
    @Test
    public void aboutShowsVersionAndItsHistoryFromTheServer() throws Exception {
        // The last argument marks the update as forced: false here, true in the forced block of
        // the next test.
        try (AutoCloseable v6 = StubServer.releaseAppVersionForTest(6, "1.0.4_live", "支持电子发票。", false)) {
            NXHomeActivity home = startApp();
            // the check at start finds the newer version; the user puts it off
            press(dialogShown(home, R.string.update_title), AlertDialog.BUTTON_NEGATIVE);
            click(home, R.id.user);
            click(home, R.id.settings_rl);
            NXSettingActivity settings = open(home, NXSettingActivity.class);
            click(settings, R.id.about);
            NXAboutElephantActivity about = open(settings, NXAboutElephantActivity.class);
            assertEquals("V1.0.3_live", text(about, R.id.version));
            // The red point is visible while a newer version is published, even after its offer
            // was put off.
            assertEquals(View.VISIBLE, about.findViewById(R.id.red_point_txt).getVisibility());
            click(about, R.id.version_lyout);
            final NXVersionActivity history = open(about, NXVersionActivity.class);
            // what the server records for the installed version
            waitUntil("release note", () -> "新增线上咨询与体检预约。".equals(text(history, R.id.update_content)));
            assertEquals("V1.0.3_live", text(history, R.id.updatelog));
        }
    }

    /**
     * Job 75 on the about screen: a forced update says so and cannot be dismissed by Back; a put-off update is not
     * offered again for the installed version; with none newer the screen says it is up to date.
     */
    @Test
    public void updateChecksOfTheAboutScreen() throws Exception {
        // The screen is built directly, so no start-up check runs and every dialog comes from the
        // version-check row.
        Intent fromSettings = new Intent(RuntimeEnvironment.getApplication(), NXAboutElephantActivity.class).putExtra("phone_no", "");
        final NXAboutElephantActivity about = Robolectric.buildActivity(NXAboutElephantActivity.class, fromSettings).setup().get();
        try (AutoCloseable v6 = StubServer.releaseAppVersionForTest(6, "1.0.4_live", "支持电子发票。", true)) {
            click(about, R.id.version_check_lyout);
            AlertDialog forced = dialogShown(about, R.string.update_title);
            // A forced update puts the update_otherwise text before the notes, while the optional
            // one below starts with 发现新版本.
            assertEquals(about.getString(R.string.update_otherwise) + "\n支持电子发票。", shadowOf(forced).getMessage().toString());
            assertFalse(shadowOf(forced).isCancelable());
            // Back cannot dismiss the forced dialog, so it is closed from code before the next
            // block.
            forced.dismiss();
        }
        try (AutoCloseable v7 = StubServer.releaseAppVersionForTest(7, "1.0.5_live", "优化体验。", false)) {
            click(about, R.id.version_check_lyout);
            AlertDialog offer = dialogShown(about, R.string.update_title);
            assertEquals("发现新版本\n优化体验。", shadowOf(offer).getMessage().toString());
            press(offer, AlertDialog.BUTTON_NEGATIVE);
            // A second check for the same put-off version shows nothing new. After the settle, the
            // latest dialog is still the old one, and it is closed.
            click(about, R.id.version_check_lyout);
            settle(1500);
            assertSame(offer, ShadowAlertDialog.getLatestAlertDialog());
            assertFalse(offer.isShowing());
        }
        click(about, R.id.version_check_lyout);
        // With no release published, both the status text and a toast report that the app is up to
        // date.
        waitUntil("up to date", () -> "已是最新版本".equals(text(about, R.id.check_version_txt)));
        assertEquals("您已经是最新版本", toast());
    }

    /** The about screen's download waits for the storage permission and starts once the user grants it. */
    @Test
    public void updateDownloadStartsOnceStorageIsGranted() throws Exception {
        Intent fromSettings = new Intent(RuntimeEnvironment.getApplication(), NXAboutElephantActivity.class).putExtra("phone_no", "");
        NXAboutElephantActivity about = Robolectric.buildActivity(NXAboutElephantActivity.class, fromSettings).setup().get();
        try (AutoCloseable v7 = StubServer.releaseAppVersionForTest(7, "1.0.5_live", "优化体验。", false)) {
            click(about, R.id.version_check_lyout);
            press(dialogShown(about, R.string.update_title), AlertDialog.BUTTON_POSITIVE);
            // After accepting, a follow-up dialog comes up. Declining it still leaves the storage
            // permission requested, and no download is queued yet.
            press(dialogShown(about, R.string.alert_dialog_title), AlertDialog.BUTTON_NEGATIVE);
            DownloadManager dm = (DownloadManager) about.getSystemService(Context.DOWNLOAD_SERVICE);
            assertEquals(0, shadowOf(dm).getRequestCount());
            String[] asked = shadowOf(about).getLastRequestedPermission().requestedPermissions;
            // The permission is granted in the shadow first, then the result is delivered by hand
            // with request code 1, and only then is the download queued.
            storageGranted();
            about.onRequestPermissionsResult(1, asked, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            // The download URI ends with an apk name built from the published version name.
            assertTrue(download(about).getUri().toString().endsWith("/app-1.0.5_live.apk"));
        }
    }
}
