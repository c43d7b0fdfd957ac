package com.neusoft.dxhospital.patient.main.guide.doctormainpage;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.hospital.appointment.BookingBase;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 24: a doctor's profile, favourite and book. */
public class NXDoctorHomePageActivityNewTest extends BookingBase {
    @Test
    public void profileFavouriteShareAndBook() {
        signedInAccount("secret123");
        Intent in = new Intent().putExtra("docId", "2001");
        final NXDoctorHomePageActivityNew page = Robolectric.buildActivity(NXDoctorHomePageActivityNew.class, in).setup().get();
        waitUntil("doctor", () -> texts(page.getWindow().getDecorView()).contains("王建国")
                && texts(page.getWindow().getDecorView()).contains("王主任很耐心，解释得很清楚。"));
        System.out.println("PAGE " + texts(page.getWindow().getDecorView()));
        shadowOf(page).clearNextStartedActivities();
        click(page, R.id.ll_collection);
        waitUntil("favoured", () -> "收藏成功".equals(toast()));
        System.out.println("FAVS " + api().getFavorDrsResp(1001));
        settle(1100);
        click(page, R.id.ll_share);
        System.out.println("SHARE " + shadowOf(page).peekNextStartedActivity());
        Intent share = shadowOf(page).getNextStartedActivity();
        if (share != null) System.out.println("SHARE EXTRAS " + share.getExtras());
        click(page, R.id.regist_lyout);
        Intent book = shadowOf(page).getNextStartedActivity();
        System.out.println("BOOK " + book + " " + (book == null ? "" : book.getExtras()));
    }
}
