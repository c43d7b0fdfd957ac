package com.neusoft.dxhospital.patient.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.service.NXPicLoadServiceSub;
import com.telralor.db.NXDbManager;
import com.telralor.db.models.NXDynamicSplashPic;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** S2 (splash and routing) and S3 (start pictures: loaded by the service, shown with a countdown). */
public class NXSplashActivityTest extends AppTest {
    @Test
    public void startPictureIsFetchedThenShownAtTheNextStart() throws Exception {
        startApp();
        // the first start asks the service for the start pictures of this screen size
        Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        assertEquals(NXPicLoadServiceSub.class.getName(), service.getComponent().getClassName());
        // The service is given the screen height so it can fetch pictures for this size.
        assertTrue(service.getIntExtra("screenHeight", 0) > 0);
        // Robolectric does not run the service on its own; this handles the captured intent on the
        // test thread.
        Robolectric.buildIntentService(NXPicLoadServiceSub.class, service).create().handleIntent();
        // The lookup is by the current time, so the seeded picture must cover now.
        NXDynamicSplashPic pic = NXDbManager.getInstance().findDynamicStartPicByTime(System.currentTimeMillis());
        assertNotNull("no picture for now in the database", pic);
        assertNotNull("the picture was not downloaded", pic.getUri());

        // the next start goes home with the cached picture, and home shows it with its countdown
        NXSplashActivity splash = Robolectric.buildActivity(NXSplashActivity.class).setup().get();
        // 2500 ms of clock is taken as enough to pass the splash's wait before it routes.
        settle(2500);
        Intent home = shadowOf(splash).getNextStartedActivity();
        assertEquals(pic.getUri(), home.getStringExtra("uri"));
        // Home is built from the splash's own intent so that it carries the uri.
        NXHomeActivity homeActivity = Robolectric.buildActivity(NXHomeActivity.class, home).setup().get();
        NXDynamicSplashActivity dynamic = open(homeActivity, NXDynamicSplashActivity.class);
        ImageView image = dynamic.findViewById(R.id.dynamic_img);
        assertTrue(image.getDrawable() instanceof BitmapDrawable);
        settle(1000);
        assertTrue(text(dynamic, R.id.splash_timer).matches(".*\\d.*"));
        // By now 1000 + 5000 = 6000 ms have passed since the picture opened.
        settle(5000);
        assertTrue("the countdown closes the picture", dynamic.isFinishing());
    }
}
