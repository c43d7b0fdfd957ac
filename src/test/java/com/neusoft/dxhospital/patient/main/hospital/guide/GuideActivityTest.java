/*
 * Books a visit for tomorrow through the API for the seed-card patient, then starts the app and
 * taps its guidance banner to open the guide. The guide's steps must show the doctor, the
 * department, the seed card and an unpaid check recipe, and tapping that recipe leads to the pay
 * list.
 */
package com.neusoft.dxhospital.patient.main.hospital.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;

import com.neusoft.dxhospital.patient.main.NXHomeActivity;
import com.neusoft.dxhospital.patient.main.hospital.HospitalFixture;
import com.neusoft.dxhospital.patient.main.hospital.paylist.NXPaylistActivity;
import com.telralor.api1.tf.resp.RegPointDto;

import java.util.List;

import org.junit.Test;
import org.robolectric.annotation.Config;

/** Job 37: the home guidance banner of a booked visit opens its step-by-step guide. */
@Config(qualifiers = "w360dp-h2000dp")
public class GuideActivityTest extends HospitalFixture {

    /** A free registration with 刘洋 (骨科) tomorrow, as the booking screen makes it (the day's last point with places). */
    private static void bookVisit(long patient) {
        // Points for doctor 2005 in department 104 are fetched for tomorrow and reversed, so the
        // loop takes the day's last point that still has places.
        List<RegPointDto> points = api().regPoints(null, 2005, 1, null, 104, tomorrow(), tomorrow()).getRegPoints().get(tomorrow());
        java.util.Collections.reverse(points);
        for (RegPointDto p : points) {
            if (Integer.parseInt(p.getRmngNum()) > 0) {
                // The booking must succeed with status 0. Otherwise the banner this test looks for
                // would not appear.
                assertEquals(0, api().regPoint(patient, 104, 2005, p.getStartTime(), p.getPointId(), p.getPointName(), p.getPointDate(),
                        p.getRegLevelId(), p.getRegLevelName(), 1, "", "H104", hospital()).getHeader().getStatus());
                return;
            }
        }
        throw new AssertionError("no place left with 刘洋 tomorrow");
    }

    @Test
    public void bannerOpensTheGuideOfTheVisit() {
        signedInAccount("secret123");
        bookVisit(patientWithSeedCard());
        final NXHomeActivity home = startApp();
        final View root = home.getWindow().getDecorView();
        // The banner is matched on its exact text, including the two spaces.
        waitUntil("guidance banner", () -> find(root, "王五  骨科") != null);
        tap(root, "王五  骨科");
        final GuideActivity guide = open(home, GuideActivity.class);
        final View steps = guide.getWindow().getDecorView();
        waitUntil("visit steps", () -> find(steps, "刘洋") != null);
        assertTrue(texts(steps).contains("骨科"));
        assertTrue(texts(steps).contains(SEED_CARD));
        // the unpaid check recipes of the card are the next step: paying them
        assertTrue(texts(steps).contains("处方号:JC9401"));
        // Tapping the recipe has to start the pay list screen.
        tap(steps, "处方号:JC9401");
        assertEquals(NXPaylistActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
    }
}
