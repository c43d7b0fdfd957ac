/*
 * Tests the inpatient-number screen as it is reached from a patient's details. It covers binding a
 * number, showing it as a bar-code page, handing it back to the details screen, removing it,
 * server refusals, and recreating the activity. fromDetails opens the screen the way the details
 * screen does and waits until it has loaded. numbersOnServer reads the bound count back through
 * the API, so the tests check the server as well as the views.
 */
package com.neusoft.dxhospital.patient.main.hospital.inhospitals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.user.member.NXPersonalInfoActivity;
import com.neusoft.dxhospital.patient.main.user.member.NXPersonalInfoActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Job 19: bind and remove an inpatient number, from the patient's details. */
public class NXInHospitalCardActivityTest extends AppTest {
    /**
     * Counts the inpatient cards the server returns for the patient at the test hospital. The
     * tests expect 1 after a bind and 0 after a removal or a refusal.
     */
    static int numbersOnServer(long patientId) {
        return api().getMedCards(patientId, hospital(), 2).getInpatientCardsSize();
    }

    /** The inpatient-number screen as the patient's details open it. */
    static Object[] fromDetails(String name) {
        NXPersonalInfoActivity details = NXPersonalInfoActivityTest.editScreen(name);
        click(details, R.id.ll_inhospital_num);
        // The starting intent is kept because receiveResult later needs it to hand the number
        // screen's result back to the details screen.
        Intent next = startedForResult(details, NXInHospitalCardActivity.class).intent;
        NXInHospitalCardActivity numbers = open(details, NXInHospitalCardActivity.class);
        // Either layout being visible means loading has finished: ll_no_card when nothing is
        // bound, ll_bar_code when a number is.
        waitUntil("the numbers", () -> numbers.findViewById(R.id.ll_no_card).getVisibility() == View.VISIBLE
                || numbers.findViewById(R.id.ll_bar_code).getVisibility() == View.VISIBLE);
        // Callers cast by index, so the order must stay as it is: details screen, then intent,
        // then number screen.
        return new Object[] {details, next, numbers};
    }

    @Test
    public void boundNumberIsShownAndHandedBackThenRemoved() {
        signedInAccount("secret123");
        long id = addPatient("张三", idNo("19750505", 1));
        Object[] s = fromDetails("张三");
        NXPersonalInfoActivity details = (NXPersonalInfoActivity) s[0];
        NXInHospitalCardActivity numbers = (NXInHospitalCardActivity) s[2];
        assertEquals("张三的住院号", text(numbers, R.id.tv_dept_title_name));
        // The confirm button stays disabled until a number has been typed.
        assertFalse(numbers.findViewById(R.id.tv_ensure).isEnabled());
        type(numbers, R.id.et_input_inhospital_number, "ZY00100001");
        click(numbers, R.id.tv_ensure);
        waitUntil("the number's page", () -> numbers.findViewById(R.id.ll_bar_code).getVisibility() == View.VISIBLE);
        assertEquals("添加住院号成功", toast());
        ViewPager pages = numbers.findViewById(R.id.vp_inhospital_card);
        // The pager fills its pages after the bar-code layout appears, so the test waits again
        // before reading child 0.
        waitUntil("the page", () -> pages.getChildCount() > 0);
        View page = pages.getChildAt(0);
        assertEquals("ZY00100001", ((android.widget.TextView) page.findViewById(R.id.tv_bar_code)).getText().toString());
        assertEquals("张三", ((android.widget.TextView) page.findViewById(R.id.tv_patient_name)).getText().toString());
        assertNotNull(((ImageView) page.findViewById(R.id.iv_bar_code2)).getDrawable());
        assertEquals(1, numbersOnServer(id));

        numbers.onBackPressed();
        // Going back sets result code 31, and the details screen takes the bound number from that
        // result.
        assertEquals(31, shadowOf(numbers).getResultCode());
        shadowOf(details).receiveResult((Intent) s[1], 31, shadowOf(numbers).getResultIntent());
        assertEquals("ZY00100001", text(details, R.id.tv_inhospital_num));
        // Once a number is bound, the name field on the details screen is locked.
        assertFalse(details.findViewById(R.id.et_name_input).isEnabled());

        // The delete button sits on the pager page itself, not on the activity's layout.
        page.findViewById(R.id.tv_delete).performClick();
        waitUntil("the number is gone", () -> numbers.findViewById(R.id.ll_no_card).getVisibility() == View.VISIBLE);
        assertEquals("删除成功", toast());
        assertEquals(0, numbersOnServer(id));
    }

    @Test
    public void refusedNumberShowsTheServersReason() {
        signedInAccount("secret123");
        long id = addPatient("王五", idNo("19750505", 1));
        NXInHospitalCardActivity numbers = (NXInHospitalCardActivity) fromDetails("王五")[2];
        type(numbers, R.id.et_input_inhospital_number, "ZY00100001");
        click(numbers, R.id.tv_ensure);
        // Each attempt waits for the server's own message: first a number that does not match the
        // patient's name, then a number that does not exist.
        waitUntil("the refusal", () -> "住院号与就诊人姓名不符".equals(toast()));
        type(numbers, R.id.et_input_inhospital_number, "1234");
        click(numbers, R.id.tv_ensure);
        waitUntil("the refusal", () -> "住院号不存在，请核对后重试".equals(toast()));
        assertEquals(View.VISIBLE, numbers.findViewById(R.id.ll_no_card).getVisibility());
        assertEquals(0, numbersOnServer(id));
    }

    @Test
    public void numberPageOutlivesTheScreenBeingRecreated() {
        signedInAccount("secret123");
        long id = addPatient("张三", idNo("19750505", 1));
        // The number is bound through the API before the screen opens, so the page comes from
        // loading rather than from the bind flow.
        api().bindInpatientNo(hospital(), id, "ZY00100001");
        NXPersonalInfoActivity details = NXPersonalInfoActivityTest.editScreen("张三");
        click(details, R.id.ll_inhospital_num);
        // nextStarted returns the intent the details screen sent, so the screen gets the same
        // extras it would in the app.
        ActivityController<NXInHospitalCardActivity> screen = Robolectric.buildActivity(NXInHospitalCardActivity.class, nextStarted(details)).setup();
        waitUntil("the page", () -> ((ViewPager) screen.get().findViewById(R.id.vp_inhospital_card)).getChildCount() > 0);
        screen.recreate();                                                               // as on turning the phone
        NXInHospitalCardActivity numbers = screen.get();
        ViewPager pages = numbers.findViewById(R.id.vp_inhospital_card);
        // The recreated instance loads again, so the test waits for both a page and the bar-code
        // layout before reading.
        waitUntil("the page again", () -> pages.getChildCount() > 0 && numbers.findViewById(R.id.ll_bar_code).getVisibility() == View.VISIBLE);
        View page = pages.getChildAt(0);
        assertEquals("ZY00100001", ((android.widget.TextView) page.findViewById(R.id.tv_bar_code)).getText().toString());
        assertEquals("张三", ((android.widget.TextView) page.findViewById(R.id.tv_patient_name)).getText().toString());
    }
}
