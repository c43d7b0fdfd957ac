package com.neusoft.dxhospital.patient.main.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.netconfig.NetServiceImplByThrift_App;
import com.neusoft.pzhzxyy.patient.wxapi.WXPayEntryActivity;
import com.telralor.api1.tf.req.OrderChargeReq;
import com.telralor.api1.tf.resp.AddPatientResp;
import com.telralor.api1.tf.resp.OrderChargeResp;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Base of the payment tests (jobs 52-59, S6): a patient with the payments' card, orders to pay, taps on texts. */
public abstract class PayTestSupport extends AppTest {
    /**
     * The seeded card of the payment tests: holder 王五, recipes CF9601/CF9602 (visit R0000100016, 3 days ago), CF9603
     * (today); his current stay is ZY00100016.
     */
    public static final String CARD = "0000100016";

    public static NetServiceImplByThrift_App api() {
        return NetServiceImplByThrift_App.getInstance(RuntimeEnvironment.getApplication());
    }

    public static int hospital() {
        return Integer.parseInt(NioxApplication.HOSPITAL_ID);
    }

    /** Adds patient 王五 to the signed-in account and binds the card to him; returns his id. */
    public static long patientWithCard(String markType, String markNo) {
        AddPatientResp added = api().addPatient("王五", -1, null, "11010119800101" + String.format("%04d", (int) (System.nanoTime() % 10000)), 1, null, null, 0);
        assertEquals(added.getHeader().getMsg(), 0, added.getHeader().getStatus());
        long id = Long.parseLong(added.getPatient().getPatientId());
        assertEquals(0, api().bindMedCard(hospital(), id, markType, markNo).getHeader().getStatus());
        return id;
    }

    /** Gives the card back (the server binds a card to one patient only): removes the patient. */
    public static void release(long patientId) {
        api().removePatient(patientId);
    }

    /** Payments (and refunds) the server holds for the signed-in account. */
    public static int paidBills() {
        return api().getBills(-1L, hospital(), "", "", 0).getBillsDtos().size();
    }

    /** A top-up order of the payments' card, opened on the pay screen as the top-up screen opens it; pay ways shown. */
    public static ActivityController<WXPayEntryActivity> payScreen(double fee) {
        OrderChargeReq req = new OrderChargeReq();
        req.setHospId(hospital());
        req.setMarkNo(CARD);
        req.setMarkType("1");
        req.setPatientName("王五");
        req.setPaymentFee(fee);
        OrderChargeResp order = api().orderChargeResp(req);
        assertEquals(0, order.getHeader().getStatus());
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtra("totalFee", fee + "")
                .putExtra("hospId", NioxApplication.HOSPITAL_ID).putExtra("orderId", order.getOrderId()).putExtra("payType", 6);
        ActivityController<WXPayEntryActivity> c = Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup();
        waitUntil("pay ways", () -> find(c.get().findViewById(com.neusoft.pzhzxyy.patient.R.id.lst_pay_ways), "微信支付") != null);
        return c;
    }

    /** Chooses the pay way shown under that name and taps pay. */
    public static void payWith(WXPayEntryActivity pay, String way) {
        ListView ways = pay.findViewById(com.neusoft.pzhzxyy.patient.R.id.lst_pay_ways);
        View row = find(ways, way);
        assertNotNull("no pay way " + way, row);
        while (row.getParent() != ways) row = (View) row.getParent();
        ways.performItemClick(row, ways.getPositionForView(row), 0);
        click(pay, com.neusoft.pzhzxyy.patient.R.id.tv_pay);
    }

    /**
     * Waits until a screen of that class is started, passing over other started intents (the home screen's
     * permission requests), and returns its intent.
     */
    public static Intent started(Class<? extends Activity> type) {
        Intent[] found = new Intent[1];
        waitUntil(type.getSimpleName() + " started", () -> {
            for (Intent i; found[0] == null && (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
                if (i.getComponent() != null && type.getName().equals(i.getComponent().getClassName())) found[0] = i;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /** Whether a screen of that class was started (all started intents so far are taken). */
    public static boolean wasStarted(Class<? extends Activity> type) {
        boolean found = false;
        for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) {
            found |= i.getComponent() != null && type.getName().equals(i.getComponent().getClassName());
        }
        return found;
    }

    /** The screen of that class started next, created and resumed from its intent. */
    public static <T extends Activity> T opened(Class<T> type) {
        return Robolectric.buildActivity(type, started(type)).setup().get();
    }

    /** Taps the entry of the home menu grid that shows that name. */
    public static void openMenu(Activity home, String name) {
        GridView grid = home.findViewById(R.id.gridview);
        View item = find(grid, name);
        assertNotNull("no menu entry " + name, item);
        while (item.getParent() != grid) item = (View) item.getParent();
        grid.performItemClick(item, grid.getPositionForView(item), 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the first view under root showing exactly that text (or the row holding it that takes taps). */
    public static void clickText(View root, String text) {
        View v = find(root, text);
        assertNotNull("no \"" + text + "\" shown", v);
        while (!v.hasOnClickListeners() && v.getParent() instanceof View) v = (View) v.getParent();
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Clicks an item of the menu (ActionSheet) or dialog shown last. */
    public static void pick(String text) {
        Dialog d = ShadowDialog.getLatestDialog();
        assertNotNull("no menu shown", d);
        clickText(d.getWindow().getDecorView(), text);
    }

    public static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }
}
