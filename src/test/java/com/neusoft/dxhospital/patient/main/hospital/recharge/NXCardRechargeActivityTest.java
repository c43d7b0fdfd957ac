/*
 * Checks topping up a medical card from the home menu, for any card number and holder's name. The
 * top-up button is enabled only for an amount within the server-given limits and a non-empty name.
 * A confirmed top-up goes through the pay screen, and a later top-up screen is prefilled from the
 * last card topped up. Other paths cover the server rejecting a name that does not fit the card,
 * and prefilling from the current patient or from a family member picked in the history screen.
 * Each screen waits for its card types to load before being used.
 */
package com.neusoft.dxhospital.patient.main.hospital.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.pay.NXPaySuccessActivity;
import com.neusoft.dxhospital.patient.main.pay.PayTestSupport;
import com.neusoft.pzhzxyy.patient.wxapi.WXPayEntryActivity;
import com.telralor.db.utils.cache.NXThriftPrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 54: top up a medical card (any card). */
public class NXCardRechargeActivityTest extends PayTestSupport {
    /** The top-up screen as the home menu opens it, its card types loaded. */
    private static NXCardRechargeActivity topUpScreen() {
        // Built directly from an intent rather than through home, so a fresh screen can be made
        // after a payment.
        NXCardRechargeActivity screen = Robolectric.buildActivity(NXCardRechargeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NXCardRechargeActivity.class)).setup().get();
        // The card type label is set once card types have loaded, and the screen is not used
        // before then.
        waitUntil("card types", () -> "门诊就诊卡".equals(text(screen, R.id.tv_card_type)));
        return screen;
    }

    /**
     * The enabled state of the top-up button is the screen's own verdict on amount, card and name.
     */
    private static boolean canTopUp(NXCardRechargeActivity screen) {
        return screen.findViewById(R.id.btn_recharge).isEnabled();
    }

    /**
     * Clicks top-up and then picks the confirm option in the confirmation dialog.
     */
    private static void confirm(NXCardRechargeActivity screen) {
        click(screen, R.id.btn_recharge);
        pick("确认充值");
    }

    @Test
    public void topsUpACardThroughThePayScreen() {
        signedInAccount("secret123");
        NXCardRechargeActivity screen = fromHomeMenu("就诊卡充值", NXCardRechargeActivity.class);
        waitUntil("card types", () -> "门诊就诊卡".equals(text(screen, R.id.tv_card_type)));
        // The amount field's hint carries the limits from the server, minimum 1.0 and maximum
        // 5000.0.
        assertEquals("最低1.0元，最高5000.0元", ((android.widget.TextView) screen.findViewById(R.id.tv_fee)).getHint().toString());
        type(screen, R.id.ev_card_no, CARD);
        type(screen, R.id.ev_patient_name, "王五");
        // The preset button fills in 100.
        click(screen, R.id.btn_sum_100);
        assertTrue(canTopUp(screen));
        click(screen, R.id.btn_recharge);
        // The confirmation dialog repeats amount, holder and card number before anything is paid.
        assertTrue(dialogTexts().containsAll(java.util.Arrays.asList("¥ 100", "王五", CARD)));
        pick("确认充值");
        // The amount reaches the pay screen with two decimals, 100 becoming 100.00.
        NXPaySuccessActivity done = paidWithUnionPay("100.00");
        assertEquals("支付成功", text(done, R.id.tv_pay_result));
        // the server now lists the card among the account's top-ups: the next top-up starts from it
        waitUntil("paid", () -> paidBills() == 1);
        NXCardRechargeActivity next = topUpScreen();
        // The new screen fills the card number from the last top-up, asynchronously.
        waitUntil("last top-up's card", () -> CARD.equals(text(next, R.id.ev_card_no)));
        assertEquals("王五", text(next, R.id.ev_patient_name));
    }

    @Test
    public void amountLimitsAndTheHoldersName() {
        signedInAccount("secret123");
        NXCardRechargeActivity screen = topUpScreen();
        type(screen, R.id.ev_card_no, CARD);
        type(screen, R.id.ev_patient_name, "李四");
        // 5000.01 is above the 5000.0 maximum, so the button is disabled.
        type(screen, R.id.tv_fee, "5000.01");
        assertFalse(canTopUp(screen));
        // 0.5 is below the 1.0 minimum.
        type(screen, R.id.tv_fee, "0.5");
        assertFalse(canTopUp(screen));
        // 5000 equals the maximum and is accepted, so the upper limit is inclusive.
        type(screen, R.id.tv_fee, "5000");
        assertTrue(canTopUp(screen));
        // An empty holder's name disables the button even with a valid amount.
        type(screen, R.id.ev_patient_name, "");
        assertFalse(canTopUp(screen));
        // the server checks the holder's name against the card
        type(screen, R.id.ev_patient_name, "李四");
        confirm(screen);
        // The refusal arrives as a toast with the server's text, and no pay screen is started.
        waitUntil("the server's refusal", () -> "卡号与姓名不符".equals(toast()));
        assertFalse(wasStarted(WXPayEntryActivity.class));
    }

    @Test
    public void theCurrentPatientsCardOrAFamilyMembersIsOffered() {
        signedInAccount("secret123");
        long patient = patientWithCard("1", CARD);
        // Storing the current patient's id makes the screen offer that patient's card.
        NXThriftPrefUtils.putPatientId(RuntimeEnvironment.getApplication(), String.valueOf(patient));
        NXCardRechargeActivity screen = topUpScreen();
        waitUntil("the current patient's card", () -> CARD.equals(text(screen, R.id.ev_card_no)));
        assertEquals("王五", text(screen, R.id.ev_patient_name));
        // The fields are cleared so that the values checked later can only come from the family
        // member picked.
        type(screen, R.id.ev_card_no, "");
        type(screen, R.id.ev_patient_name, "");
        // The change-patient icon opens the history screen, which lists family members.
        click(screen, R.id.iv_change_patient);
        NXRechargeHistory history = opened(NXRechargeHistory.class);
        waitUntil("family members", () -> screen(history).contains("家庭成员"));
        tap(history.getWindow().getDecorView(), "王五");
        // The history screen's result is handed back to the top-up screen as its activity result.
        shadowOf(screen).receiveResult(new Intent(screen, NXRechargeHistory.class), shadowOf(history).getResultCode(), shadowOf(history).getResultIntent());
        assertEquals(CARD, text(screen, R.id.ev_card_no));
        // A card taken from a family member locks the card number field.
        assertFalse(screen.findViewById(R.id.ev_card_no).isEnabled());
    }
}
