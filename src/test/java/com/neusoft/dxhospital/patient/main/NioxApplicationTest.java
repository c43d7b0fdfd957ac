/*
 * Checks the application's start-up and its crash handler under Robolectric. One test runs
 * NioxApplication.startUp and compares the static hospital id and name and the "sp_ip" preferences
 * with the app's resources. The other hands an exception straight to the default
 * uncaught-exception handler and expects one ".cr" report in the files directory that names it.
 */
package com.neusoft.dxhospital.patient.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.SharedPreferences;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.utils.CrashHandler;


import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** S1 (application start-up) and S8 (crash handler). */
public class NioxApplicationTest extends AppTest {
    @Test
    public void startUpTakesItsSettingsFromTheResources() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof NioxApplication);
        NioxApplication.startUp(app);
        // The id is an integer resource but HOSPITAL_ID holds it as a decimal string, so an id of
        // 12 must read "12".
        assertEquals(String.valueOf(app.getResources().getInteger(R.integer.hospital_id)), NioxApplication.HOSPITAL_ID);
        assertEquals(app.getString(R.string.hospital_name), NioxApplication.HOSPITAL_NAME);
        SharedPreferences ip = app.getSharedPreferences("sp_ip", 0);
        // The null default makes a missing "host" key fail the comparison rather than match.
        assertEquals(app.getString(R.string.host), ip.getString("host", null));
        assertEquals(app.getResources().getInteger(R.integer.ssl_port), ip.getInt("sslPort", 0));
    }

    @Test
    public void crashHandlerRecordsTheCrash() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The handler check below holds only while this resource flag is true.
        assertTrue(app.getResources().getBoolean(R.bool.is_need_open_crash_handler));
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() instanceof CrashHandler);
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // Calling the handler directly on a new, never started thread records the crash without
        // any thread dying in the test JVM.
        Thread.getDefaultUncaughtExceptionHandler().uncaughtException(new Thread(), new IllegalStateException("boom"));
        File[] reports = app.getFilesDir().listFiles((dir, name) -> name.endsWith(".cr"));
        assertEquals(1, reports.length);
        assertTrue(new String(Files.readAllBytes(reports[0].toPath())).contains("IllegalStateException: boom"));
    }
}
