/*
 * Checks the hospital map screen opened from the hospital introduction and its hand-off to outside
 * map apps. The first test reads the hospital's name, address and map centre, then marks one map
 * app as installed and picks it in the navigation chooser dialog. The second test picks another
 * map app that is not yet installed, which sends the user to its store page, and then repeats the
 * pick once the app is installed. Both tests read the intent the map screen started, and the
 * install helper decides which branch the chooser takes.
 */
package com.neusoft.dxhospital.patient.main.hospital.hospintroduce;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.LatLng;
import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/** Job 42: the hospital on the map, and navigation handed to a map app (or its store page). */
public class NXHospMapActivityTest extends AppTest {
    @Test
    public void mapShowsTheHospitalAndNavigatesWithTheMapApp() {
        NXHospIntroduceActivity intro = NXHospIntroduceActivityTest.introduction();
        click(intro, R.id.layout_in_hosp_navi);
        NXHospMapActivity map = open(intro, NXHospMapActivity.class);
        assertEquals("第一人民医院", text(map, R.id.map_hosp_name));
        assertEquals("人民路1号", text(map, R.id.map_hosp_address));
        // the 2D map is made and centred on the hospital (its tiles and key check need the map service, not had here)
        LatLng centre = ((MapView) map.findViewById(R.id.map_view)).getMap().getCameraPosition().target;
        // The camera centre must equal the hospital's coordinates to within 1e-4 degrees, so small
        // float rounding in the map does not fail the test.
        assertEquals(23.129110, centre.latitude, 1e-4);
        assertEquals(113.264385, centre.longitude, 1e-4);
        // The package is registered before the chooser opens, so the pick below leads to
        // navigation rather than to a store page.
        install("com.autonavi.minimap");
        click(map, R.id.ll_to_hosp_navi);
        // The chooser is the latest dialog, and its option is found by its label string inside
        // that dialog's window.
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), map.getString(R.string.gaode_map));
        Intent navi = nextStarted(map);
        // The data string is also the assertion message, so a failure prints the whole URI.
        assertTrue(navi.getDataString(), navi.getDataString().startsWith("androidamap://navi?"));
        // This app gets the hospital's name and the same six-decimal coordinates the map is
        // centred on, unconverted.
        assertTrue(navi.getDataString(), navi.getDataString().contains("poiname=第一人民医院&lat=23.129110&lon=113.264385"));
    }

    @Test
    public void missingMapAppSendsToItsStorePage() {
        NXHospIntroduceActivity intro = NXHospIntroduceActivityTest.introduction();
        click(intro, R.id.layout_in_hosp_navi);
        NXHospMapActivity map = open(intro, NXHospMapActivity.class);
        click(map, R.id.ll_to_hosp_navi);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), map.getString(R.string.baidu_map));
        // With the package absent, a toast is shown first and the next started intent opens the
        // store page for that package.
        assertEquals(map.getString(R.string.not_install_baidu_map), toast());
        assertEquals("market://details?id=com.baidu.BaiduMap", nextStarted(map).getDataString());
        // installed, it gets the hospital's position in its own coordinates (lat,lon)
        install("com.baidu.BaiduMap");
        // The chooser is opened again because the earlier pick closed it.
        click(map, R.id.ll_to_hosp_navi);
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), map.getString(R.string.baidu_map));
        Intent navi = nextStarted(map);
        // The intent names the package explicitly, so only that app can take it.
        assertEquals("com.baidu.BaiduMap", navi.getPackage());
        // The coordinates are converted rather than copied. The pattern allows a latitude of
        // 23.134… or 23.135… and a longitude of 113.270… or 113.271…, slightly off from the
        // hospital's 23.129110 and 113.264385.
        assertTrue(navi.getDataString(), navi.getDataString().matches("bdapp://map/navi\\?location=23\\.13[45]\\d*,113\\.27[01]\\d*&.*"));
    }

    /**
     * Adds a PackageInfo holding only the package name to Robolectric's shadow package manager, so
     * the app finds that package when it looks it up. Robolectric resets this state between tests,
     * so each test starts with no map app installed.
     */
    private static void install(String packageName) {
        PackageInfo p = new PackageInfo();
        p.packageName = packageName;
        shadowOf(org.robolectric.RuntimeEnvironment.getApplication().getPackageManager()).installPackage(p);
    }
}
