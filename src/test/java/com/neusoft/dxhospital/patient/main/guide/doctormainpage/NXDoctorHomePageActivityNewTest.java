/*
 * Tests of the doctor profile page, each opened by page(). page() builds the activity with a docId
 * extra and waits until its screen text shows the doctor's name. The signed-in test reads the
 * profile and reviews, adds a favourite and removes it, and checks each step against the server's
 * list. It then checks the share chooser and the booking screen it starts; the signed-out test
 * expects a favourite tap to open login.
 */
package com.neusoft.dxhospital.patient.main.guide.doctormainpage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.hospital.appointment.BookingBase;
import com.neusoft.dxhospital.patient.main.hospital.appointment.doctorTimePoint.NXDoctorTimePointActivity;
import com.neusoft.dxhospital.patient.main.user.login.NXLoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.Arrays;

/** Job 24: a doctor's profile, favourite, share and book. */
public class NXDoctorHomePageActivityNewTest extends BookingBase {
    private static NXDoctorHomePageActivityNew page(String docId, final String name) {
        final NXDoctorHomePageActivityNew page = Robolectric.buildActivity(NXDoctorHomePageActivityNew.class,
                new Intent().putExtra("docId", docId)).setup().get();
        waitUntil("doctor", () -> screen(page).contains(name));
        // A short settle after the name appears gives the page's other loads time before the
        // caller clicks.
        settle(200);
        return page;
    }

    @Test
    public void profileFavouriteShareAndBook() {
        signedInAccount("secret123");
        NXDoctorHomePageActivityNew page = page("2001", "王建国");
        waitUntil("reviews", () -> screen(page).contains("王主任很耐心，解释得很清楚。"));
        assertTrue(screen(page).containsAll(Arrays.asList("主任医师", "擅长冠心病介入治疗", "医学博士，从事心血管临床工作30年。", "138****1111")));

        click(page, R.id.ll_collection);
        waitUntil("favoured", () -> "收藏成功".equals(toast()));
        // The server's favourite list must now hold this doctor first.
        assertEquals(2001, api().getFavorDrsResp(hospital()).getFavorDrs().get(0).getDrId());
        // A fresh page for the same doctor takes the second tap, so it reads the favoured state
        // anew.
        NXDoctorHomePageActivityNew again = page("2001", "王建国");
        click(again, R.id.ll_collection);
        waitUntil("unfavoured", () -> "已取消收藏".equals(toast()));
        assertEquals(0, api().getFavorDrsResp(hospital()).getFavorDrsSize());

        // Share and book go back to the first page object, which stays set up.
        click(page, R.id.ll_share);
        Intent share = nextStarted(page);
        assertEquals(Intent.ACTION_CHOOSER, share.getAction());
        // The chooser's title joins the doctor's name and title with one space.
        assertEquals("王建国 主任医师", share.getStringExtra(Intent.EXTRA_TITLE));

        click(page, R.id.regist_lyout);
        Intent book = nextStarted(page);
        assertEquals(NXDoctorTimePointActivity.class.getName(), book.getComponent().getClassName());
        // The doctor id travels as the string extra targetId.
        assertEquals("2001", book.getStringExtra("targetId"));
    }

    @Test
    public void favouriteNeedsLogin() {
        NXDoctorHomePageActivityNew page = page("2003", "张伟");
        click(page, R.id.ll_collection);
        assertEquals(NXLoginActivity.class.getName(), startedClass(page));
    }
}
