package com.neusoft.dxhospital.patient.main.guide;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import com.neusoft.dxhospital.patient.main.NXHomeActivity;
import com.neusoft.dxhospital.patient.main.hospital.HospitalFixture;

import org.junit.Test;

/**
 * Job 38: the home menu's queue sign-in entry. Signed out it opens login (NXHomeFragmentTest's gated entries);
 * signed in its code does nothing.
 */
public class HomeQueueSignInTest extends HospitalFixture {

    @Test
    public void signedInTapDoesNothing() {
        signedInAccount("secret123");
        final NXHomeActivity home = startApp();
        waitUntil("menu", () -> find(home.getWindow().getDecorView(), "签到排队") != null);
        settle(300);
        // Drains the login, guide and permission screens queued at launch. getNextStartedActivity
        // removes each one it returns.
        while (shadowOf(home).getNextStartedActivity() != null) {
            // screens and permission requests the start opened itself
        }
        tap(home.getWindow().getDecorView(), "签到排队");
        settle(300);
        assertEquals(null, shadowOf(home).getNextStartedActivity());
    }
}
