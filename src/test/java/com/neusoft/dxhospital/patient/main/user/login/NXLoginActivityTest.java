package com.neusoft.dxhospital.patient.main.user.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;
import com.telralor.db.utils.cache.NXThriftPrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 1: sign in with phone and password. */
public class NXLoginActivityTest extends AppTest {
    @Test
    public void signInWithPasswordStoresTheSession() {
        String phone = signedInAccount("secret123");
        NXThriftPrefUtils.clearCache(RuntimeEnvironment.getApplication());
        NXLoginActivity login = Robolectric.buildActivity(NXLoginActivity.class).setup().get();
        type(login, R.id.et_userName, phone);
        type(login, R.id.et_password, "secret123");
        click(login, R.id.login_btn);
        waitUntil("login finishes", login::isFinishing);
        assertEquals(2, shadowOf(login).getResultCode());
        assertTrue(NXThriftPrefUtils.getToken(RuntimeEnvironment.getApplication()).length() > 0);
        assertEquals(phone, NXThriftPrefUtils.getPhoneNo(RuntimeEnvironment.getApplication(), ""));
    }
}
