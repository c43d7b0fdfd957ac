/*
 * Checks topping up a patient's own bound card from the card page. The helper opens the card page
 * for a patient with a card and presses its top-up button, which opens the self top-up screen
 * showing the server's balance. One test pays 100 and waits until the server's balance rises by
 * exactly that. The other checks the amount limits and that, after the card is unbound, a rebuilt
 * screen shows 0.00 and the server's refusal.
 */
package com.neusoft.dxhospital.patient.main.hospital.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.hospital.register.NXBindMedCardActivity;
import com.neusoft.dxhospital.patient.main.pay.NXPaySuccessActivity;
import com.neusoft.dxhospital.patient.main.pay.PayTestSupport;
import com.neusoft.pzhzxyy.patient.wxapi.WXPayEntryActivity;
import com.telralor.api1.tf.req.GetChargeBalanceReq;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 55: top up my bound card, from the card's page. */
public class NXCardRechargeSelfActivityTest extends PayTestSupport {
    /** The bound card's page as the patient's page opens it, then its top-up button. */
    private static NXCardRechargeSelfActivity topUpFromCardPage(long patient) {
        // The app is started first, and the card page is then built on top of it.
        startApp();
        // The patient id is put as an int extra, so the long id is narrowed to int. is_from is 1,
        // and the home entry's path uses 0.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NXBindMedCardActivity.class).putExtra("hospId", NioxApplication.HOSPITAL_ID)
                .putExtra("is_from", 1).putExtra("patientId", (int) patient).putExtra("patientName", "王五").putExtra("hospName", NioxApplication.HOSPITAL_NAME);
        NXBindMedCardActivity card = Robolectric.buildActivity(NXBindMedCardActivity.class, intent).setup().get();
        // The card page shows its top-up button only after it has loaded the bound card.
        waitUntil("the card's top-up button", () -> card.findViewById(R.id.btn_recharge).getVisibility() == View.VISIBLE);
        click(card, R.id.btn_recharge);
        return opened(NXCardRechargeSelfActivity.class);
    }

    /**
     * Asks the server for the card's balance directly, with the same card type "1" and number that
     * patientWithCard bound.
     */
    private static String balance() {
        GetChargeBalanceReq req = new GetChargeBalanceReq();
        req.setHospId(hospital());
        req.setMarkNo(CARD);
        req.setMarkType("1");
        return api().getChargeBalanceResp(req).getBalance();
    }

    @Test
    public void topsUpTheBoundCard() {
        signedInAccount("secret123");
        long patient = patientWithCard("1", CARD);
        String before = balance();
        NXCardRechargeSelfActivity screen = topUpFromCardPage(patient);
        // The balance is shown with ¥ and no space before the number.
        waitUntil("the card's balance", () -> ("¥" + before).equals(text(screen, R.id.tv_balance)));
        click(screen, R.id.btn_sum_100);
        click(screen, R.id.btn_recharge);
        assertEquals("支付成功", text(paidWithUnionPay("100.00"), R.id.tv_pay_result));
        // Compared as doubles, so "100.00" and "100" count as equal: for a balance of 20.00 the
        // test waits for 120.0.
        waitUntil("the balance topped up", () -> Double.parseDouble(balance()) == Double.parseDouble(before) + 100);
    }

    @Test
    public void amountLimitsAndACardNoLongerBound() {
        signedInAccount("secret123");
        long patient = patientWithCard("1", CARD);
        NXCardRechargeSelfActivity screen = topUpFromCardPage(patient);
        // The limits come from the server in the field's hint.
        waitUntil("limits", () -> "最低1.0元，最高5000.0元".equals(String.valueOf(((TextView) screen.findViewById(R.id.et_sum)).getHint())));
        // 0 is below the 1.0 minimum.
        type(screen, R.id.et_sum, "0");
        assertFalse(screen.findViewById(R.id.btn_recharge).isEnabled());
        type(screen, R.id.et_sum, "5000.01");
        assertFalse(screen.findViewById(R.id.btn_recharge).isEnabled());
        // 5000 is on the inclusive maximum and enables the button.
        type(screen, R.id.et_sum, "5000");
        assertTrue(screen.findViewById(R.id.btn_recharge).isEnabled());
        release(patient);
        // the card was unbound meanwhile: the server knows no balance of it for this account
        NXCardRechargeSelfActivity again = Robolectric.buildActivity(NXCardRechargeSelfActivity.class, screen.getIntent()).setup().get();
        // An unknown card is shown with a 0.00 balance, and the server's message comes as a toast.
        waitUntil("the server's answer", () -> "¥0.00".equals(text(again, R.id.tv_balance)));
        assertEquals("就诊卡不存在", toast());
    }
}
