/*
 * Checks how the app reacts to server error statuses. A stored token the server rejects must,
 * while NXFamilyMemberActivity loads, lead to NXLoginActivity and an empty stored token. A failed
 * auth code check must toast the header message the server returned.
 */
package com.telralor.logic.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.main.user.login.NXLoginActivity;
import com.neusoft.dxhospital.patient.main.user.member.NXFamilyMemberActivity;
import com.telralor.db.utils.cache.NXThriftPrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** S7: an invalid token clears the session and opens sign-in; other error statuses show the server's message. */
public class SessionHandlingTest extends AppTest {
    @Test
    public void invalidTokenClearsTheSessionAndOpensLogin() {
        Application app = RuntimeEnvironment.getApplication();
        signedInAccount("secret123");
        NXThriftPrefUtils.putToken(app, "expired-token");
        NXFamilyMemberActivity screen = Robolectric.buildActivity(NXFamilyMemberActivity.class).setup().get();
        waitUntil("the screen opens login", () -> {
            // peek leaves the intent queued, so each poll can look again until the login intent
            // appears.
            Intent next = shadowOf(screen).peekNextStartedActivity();
            return next != null && NXLoginActivity.class.getName().equals(next.getComponent().getClassName());
        });
        assertEquals("", NXThriftPrefUtils.getToken(app));
    }

    @Test
    public void otherErrorsToastTheServersMessage() {
        String phone = newPhone();
        api().reqAuthCode(phone, 1, 0, hospital());
        // Picks a code that differs from the one StubServer last issued for this phone: if that
        // was 000000 it sends 111111, otherwise 000000, so the check fails with an error other
        // than a bad token.
        String msg = api().checkAuthcode(phone, "000000".equals(stubs.server.StubServer.lastAuthCode(phone)) ? "111111" : "000000",
                hospital()).getHeader().getMsg();
        settle(100);
        assertNotNull(msg);
        // The toast must match the server's message word for word.
        assertEquals(msg, toast());
    }
}
