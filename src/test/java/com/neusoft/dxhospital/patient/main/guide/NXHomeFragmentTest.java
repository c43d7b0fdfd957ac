/*
 * Robolectric tests of the home page, started through startApp(). One signs in and books a patient
 * a point with doctor 2005 tomorrow. It then checks the current patient, the coming visit, the
 * menu, the banners, and that the patient is shown again after a tab switch. Another narrows the
 * server's services and checks that the menu shrinks. The last stays signed out and checks which
 * entries open login, which open their own screen and which send a login broadcast.
 */
package com.neusoft.dxhospital.patient.main.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NXHomeActivity;
import com.neusoft.dxhospital.patient.main.hospital.examination.examPackage.NXExaminationMainActivity;
import com.neusoft.dxhospital.patient.main.hospital.report.NXAdPageActivity;
import com.neusoft.dxhospital.patient.main.user.login.NXLoginActivity;
import com.telralor.api1.tf.resp.RegPointDto;

import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import stubs.server.StubServer;

/** Job 39: the home page, its menu filtered by the hospital's services, and its signed-in parts. */
public class NXHomeFragmentTest extends AppTest {
    /**
     * The full menu in its shown order, seventeen entries; menu(home) is compared with equals, so
     * order matters when every service is on.
     */
    private static final List<String> ALL = Arrays.asList("我的预约", "候诊查询", "门诊缴费", "报告查询", "住院管理", "住院预缴", "体检中心",
            "医院信息", "就诊指南", "电子钱包", "帮助与反馈", "满意度调查", "签到排队", "就诊卡充值", "检查登记", "医技预约", "手术查询");

    @Test
    public void signedInHomeShowsCurrentPatientAndComingVisit() {
        signedInAccount("secret123");
        long patient = addPatient("林晓", idNo("19900101", 0));
        newCard(patient);
        String day = day(1, "yyyyMMdd");
        // The first point of tomorrow's list for doctor 2005, from a map keyed by the yyyyMMdd day
        // string, is booked directly through the API; status 0 in the header means the server
        // accepted it.
        RegPointDto point = api().regPoints(null, 2005, 1, null, 0, day, day).getRegPoints().get(day).get(0);
        assertEquals(0, api().regPoint(patient, 0, 2005, null, point.getPointId(), null, null, null, null, -1, null, null, hospital()).getHeader().getStatus());

        NXHomeActivity home = startApp();
        final View root = home.getWindow().getDecorView();
        // The coming visit row joins the patient's name and the department with two spaces.
        waitUntil("current patient and coming visit", () -> text(home, R.id.card_manage_txt).equals("当前就诊人：林晓")
                && texts(root).contains("林晓  骨科"));
        waitUntil("menu of every service", () -> menu(home).equals(ALL));
        // the banners the server holds: a tap on one with a link opens it in the ad page, one without does nothing
        ViewGroup banners = (ViewGroup) home.findViewById(R.id.viewflow);
        waitUntil("banners", () -> banners.getChildCount() >= 3);
        Set<String> opened = new TreeSet<>();
        for (int i = 0; i < banners.getChildCount(); i++) {
            banners.getChildAt(i).performClick();
            // Drains every start a click caused; a banner without a link starts nothing, so only
            // linked banners add titles.
            for (Intent next; (next = nextStarted(home)) != null; ) {
                assertEquals(NXAdPageActivity.class.getName(), next.getComponent().getClassName());
                assertEquals("about:blank", next.getStringExtra(NXAdPageActivity.URLINTENT));
                opened.add(next.getStringExtra(NXAdPageActivity.TITLE));
            }
        }
        // A TreeSet makes the check independent of the order the banners appear in.
        assertEquals(new TreeSet<>(Arrays.asList("智慧医院便民服务", "预约挂号 分时就诊")), opened);
        // another tab and back: a new home page shows the stored current patient again
        click(home, R.id.user);
        click(home, R.id.guide);
        waitUntil("current patient after tabs", () -> text(home, R.id.card_manage_txt).equals("当前就诊人：林晓"));
    }

    @Test
    public void menuKeepsOnlyTheServicesTheHospitalOffers() {
        server().setServices("REG", "RECIPE", "IN_PATIENT");
        NXHomeActivity home = startApp();
        waitUntil("menu of the hospital's services", () -> menu(home).contains("住院管理"));
        List<String> shown = menu(home);
        assertTrue(shown.contains("门诊缴费"));
        assertFalse(shown.contains("候诊查询") || shown.contains("报告查询") || shown.contains("体检中心"));
        // Three entries are dropped for services missing from the list (候诊查询, 报告查询, 体检中心), so 17 -
        // 3 = 14 remain.
        assertEquals(ALL.size() - 3, shown.size());
    }

    @Test
    public void signedOutHomeSendsGatedEntriesToLogin() {
        NXHomeActivity home = startApp();
        waitUntil("menu of every service", () -> menu(home).equals(ALL));
        assertEquals("就诊卡管理", text(home, R.id.card_manage_txt));
        // Signed out, the view mg_banner_lay is not shown.
        assertFalse(home.findViewById(R.id.mg_banner_lay).isShown());
        for (String gated : Arrays.asList("我的预约", "报告查询", "就诊卡充值", "签到排队")) {
            tapMenu(home, gated);
            Intent next = nextStarted(home);
            // The entry's name is the assertion message, so a failure names the entry that did not
            // go to login.
            assertEquals(gated, NXLoginActivity.class.getName(), next.getComponent().getClassName());
        }
        tapMenu(home, "体检中心");
        // 体检中心 is not gated: it opens its own screen while signed out.
        assertEquals(NXExaminationMainActivity.class.getName(), nextStarted(home).getComponent().getClassName());
        tapMenu(home, "电子钱包");
        // 电子钱包 starts no activity here; it sends a broadcast whose action asks for login, found
        // among every broadcast the application has sent.
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> "android.intent.action.ShowLogin.BroadcastReceiver".equals(i.getAction())));
    }
}
