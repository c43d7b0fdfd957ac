package com.neusoft.dxhospital.patient.main.guide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.neusoft.dxhospital.patient.main.NXHomeActivity;
import com.neusoft.dxhospital.patient.main.hospital.HospitalFixture;
import com.neusoft.dxhospital.patient.main.user.login.NXLoginActivity;

import org.junit.Test;

/** Job 38: the home menu's queue sign-in entry: logged out it opens login; logged in it does nothing. */
public class HomeQueueSignInTest extends HospitalFixture {

    private static NXHomeActivity homeWithMenu() {
        final NXHomeActivity home = startApp();
        waitUntil("menu", () -> find(home.getWindow().getDecorView(), "签到排队") != null);
        settle(300);
        while (shadowOf(home).getNextStartedActivity() != null) {
            // screens the start opened itself
        }
        return home;
    }

    @Test
    public void loggedOutOpensLoginLoggedInDoesNothing() {
        NXHomeActivity home = homeWithMenu();
        tapRow(home.getWindow().getDecorView(), "签到排队");
        assertEquals(NXLoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());

        signedInAccount("secret123");
        home = homeWithMenu();
        View root = home.getWindow().getDecorView();
        tapRow(root, "签到排队");
        settle(300);
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }
}
