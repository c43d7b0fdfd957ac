package com.neusoft.dxhospital.patient.main.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NXHomeActivity;
import com.neusoft.dxhospital.patient.main.user.login.NXLoginActivity;
import com.neusoft.dxhospital.patient.main.user.member.NXFamilyMemberActivity;
import com.neusoft.dxhospital.patient.main.user.modify.NXUserMessageActivity;
import com.neusoft.dxhospital.patient.main.user.setting.NXSettingActivity;
import com.telralor.db.utils.cache.NXThriftPrefUtils;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Job 8: the personal centre (user tab of home). */
public class NXFragmentUserTest extends AppTest {
    private static String started(NXHomeActivity home, int entry) {
        click(home, entry);
        Intent next = shadowOf(home).getNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void showsMaskedPhoneAndServiceNumberFromServer() {
        String phone = signedInAccount("secret123");
        NXHomeActivity home = startApp();
        shadowOf(home).clearNextStartedActivities();
        click(home, R.id.user);
        final View root = home.getWindow().getDecorView();
        String masked = phone.substring(0, 3) + "****" + phone.substring(7);
        waitUntil("masked phone and service number", () -> texts(root).contains(masked) && texts(root).contains("02000000000"));
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_log_in_finish).getVisibility());
        assertEquals(NXUserMessageActivity.class.getName(), started(home, R.id.loginbt1));
        assertEquals(NXFamilyMemberActivity.class.getName(), started(home, R.id.family_numberrl));
        click(home, R.id.settings_rl);
        Intent settings = shadowOf(home).getNextStartedActivity();
        assertEquals(NXSettingActivity.class.getName(), settings.getComponent().getClassName());
        assertEquals("coop@hospital.example", settings.getStringExtra("mail"));
    }

    @Test
    public void signedOutEntriesOpenLogin() {
        NXThriftPrefUtils.clearCache(RuntimeEnvironment.getApplication());
        NXHomeActivity home = startApp();
        click(home, R.id.user);
        assertEquals(View.VISIBLE, home.findViewById(R.id.layout_log_in).getVisibility());
        shadowOf(home).clearNextStartedActivities();
        for (int entry : new int[] {R.id.loginbt1, R.id.family_numberrl, R.id.layout_my_report, R.id.e_pay_rl}) {
            assertEquals(NXLoginActivity.class.getName(), started(home, entry));
        }
    }
}
