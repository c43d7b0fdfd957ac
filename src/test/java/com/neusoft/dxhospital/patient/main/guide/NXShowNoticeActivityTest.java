/*
 * Opens the home page and waits for the announcement marquee to hold three entries. It then taps
 * the first and checks the notice screen's title, heading, body and date.
 */
package com.neusoft.dxhospital.patient.main.guide;

import static org.junit.Assert.assertEquals;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NXHomeActivity;
import com.telralor.ui.marqueeview.MarqueeView;

import org.junit.Test;

/** Job 40: a tap on the home page's announcement opens it in full. */
public class NXShowNoticeActivityTest extends AppTest {
    @Test
    public void tappedAnnouncementOpensInFull() {
        NXHomeActivity home = startApp();
        MarqueeView marquee = (MarqueeView) home.findViewById(R.id.notice_txt);
        // Exactly three children are expected, one per announcement the server holds.
        waitUntil("announcements", () -> marquee.getChildCount() == 3);
        marquee.getChildAt(0).performClick();
        NXShowNoticeActivity notice = open(home, NXShowNoticeActivity.class);
        assertEquals("公告", text(notice, R.id.normal_action_bar_title));
        assertEquals("端午节门诊安排", text(notice, R.id.tv_title));
        assertEquals("端午节期间门诊照常开放，急诊24小时接诊。", text(notice, R.id.tv_content));
        // The date is two days before today in yyyy-MM-dd, so the expected text follows the run
        // date.
        assertEquals(day(-2, "yyyy-MM-dd"), text(notice, R.id.tv_time));
    }
}
