package com.neusoft.dxhospital.patient.main.user.setting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.app.AlertDialog;
import android.view.View;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NXHomeActivity;
import com.neusoft.dxhospital.patient.netconfig.NetServiceImplByThrift_App;
import com.telralor.db.utils.cache.NXThriftPrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** Job 9: sign out from the settings. */
public class NXSettingActivityTest extends AppTest {
    private static AlertDialog confirm(NXSettingActivity settings) {
        click(settings, R.id.btn_logout);
        return (AlertDialog) ShadowDialog.getLatestDialog();
    }

    @Test
    public void signOutEndsTheSessionHereAndOnTheServer() {
        signedInAccount("secret123");
        NXHomeActivity home = startApp();
        click(home, R.id.user);
        shadowOf(home).clearNextStartedActivities();
        click(home, R.id.settings_rl);
        NXSettingActivity settings = open(home, NXSettingActivity.class);
        String token = NXThriftPrefUtils.getToken(RuntimeEnvironment.getApplication());
        confirm(settings).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("settings closes", settings::isFinishing);
        assertEquals("", NXThriftPrefUtils.getToken(RuntimeEnvironment.getApplication()));
        assertEquals("", NXThriftPrefUtils.getPhoneNo(RuntimeEnvironment.getApplication(), ""));
        // the old token no longer opens the account on the server
        NXThriftPrefUtils.putToken(RuntimeEnvironment.getApplication(), token);
        assertEquals(-3, NetServiceImplByThrift_App.getInstance(RuntimeEnvironment.getApplication()).getPref().getHeader().getStatus());
    }

    @Test
    public void cancelKeepsTheSessionAndSignedOutHidesTheEntries() {
        signedInAccount("secret123");
        NXSettingActivity settings = Robolectric.buildActivity(NXSettingActivity.class).setup().get();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.ll_change_pwd).getVisibility());
        confirm(settings).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        settle(300);
        assertFalse(settings.isFinishing());
        assertTrue(NXThriftPrefUtils.getToken(RuntimeEnvironment.getApplication()).length() > 0);

        NXThriftPrefUtils.clearCache(RuntimeEnvironment.getApplication());
        settings = Robolectric.buildActivity(NXSettingActivity.class).setup().get();
        assertEquals(View.GONE, settings.findViewById(R.id.ll_change_pwd).getVisibility());
        assertEquals(View.GONE, settings.findViewById(R.id.btn_logout).getVisibility());
    }
}
