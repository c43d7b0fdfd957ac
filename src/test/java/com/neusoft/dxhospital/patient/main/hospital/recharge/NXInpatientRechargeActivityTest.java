/*
 * Checks paying an inpatient deposit by stay number and patient name. The deposit screen is usable
 * once its limits hint, 100.0 to 50000.0, has loaded. A confirmed deposit goes through the pay
 * screen, and a later screen is prefilled from the stay paid for. The other test checks the amount
 * limits and two server refusals: a name that does not match the stay, and a stay already settled
 * on discharge.
 */
package com.neusoft.dxhospital.patient.main.hospital.recharge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.pay.NXPaySuccessActivity;
import com.neusoft.dxhospital.patient.main.pay.PayTestSupport;
import com.neusoft.pzhzxyy.patient.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Job 56: pre-pay an inpatient deposit. */
public class NXInpatientRechargeActivityTest extends PayTestSupport {
    /**
     * The limits hint is set only after the screen's settings load, so the screen is returned
     * after that.
     */
    private static NXInpatientRechargeActivity depositScreen() {
        NXInpatientRechargeActivity screen = Robolectric.buildActivity(NXInpatientRechargeActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), NXInpatientRechargeActivity.class)).setup().get();
        waitUntil("limits", () -> "最低100.0元，最高50000.0元".equals(String.valueOf(((android.widget.TextView) screen.findViewById(R.id.tv_fee)).getHint())));
        return screen;
    }

    /**
     * Fills stay number, name and amount, then clicks pay and picks the confirm option in the
     * dialog.
     */
    private static void confirm(NXInpatientRechargeActivity screen, String inpatientNo, String name, String fee) {
        type(screen, R.id.tv_inpatient_no, inpatientNo);
        type(screen, R.id.ev_patient_name, name);
        type(screen, R.id.tv_fee, fee);
        click(screen, R.id.btn_recharge);
        pick("确认缴费");
    }

    @Test
    public void paysADepositForACurrentStay() {
        signedInAccount("secret123");
        NXInpatientRechargeActivity screen = fromHomeMenu("住院预缴", NXInpatientRechargeActivity.class);
        type(screen, R.id.tv_inpatient_no, "ZY00100016");
        type(screen, R.id.ev_patient_name, "王五");
        // The preset button fills in 1000.
        click(screen, R.id.btn_sum_1000);
        click(screen, R.id.btn_recharge);
        // The confirmation dialog repeats amount, name and stay number.
        assertTrue(dialogTexts().containsAll(java.util.Arrays.asList("¥ 1000", "王五", "ZY00100016")));
        pick("确认缴费");
        // The amount reaches the pay screen as 1000.00.
        assertEquals("支付成功", text(paidWithUnionPay("1000.00"), R.id.tv_pay_result));
        // The server must count the paid bill before a new screen can prefill from it.
        waitUntil("paid", () -> paidBills() == 1);
        // the next deposit starts from the stay paid for
        NXInpatientRechargeActivity next = depositScreen();
        waitUntil("last deposit's stay", () -> "ZY00100016".equals(text(next, R.id.tv_inpatient_no)));
        assertEquals("王五", text(next, R.id.ev_patient_name));
    }

    @Test
    public void limitsAndTheServersChecksOfTheStay() {
        signedInAccount("secret123");
        NXInpatientRechargeActivity screen = depositScreen();
        type(screen, R.id.tv_inpatient_no, "ZY00100016");
        type(screen, R.id.ev_patient_name, "王五");
        // 99 is below the 100.0 minimum.
        type(screen, R.id.tv_fee, "99");
        assertFalse(screen.findViewById(R.id.btn_recharge).isEnabled());
        // 50000.01 is above the 50000.0 maximum.
        type(screen, R.id.tv_fee, "50000.01");
        assertFalse(screen.findViewById(R.id.btn_recharge).isEnabled());
        // 500 lies inside the limits.
        type(screen, R.id.tv_fee, "500");
        assertTrue(screen.findViewById(R.id.btn_recharge).isEnabled());
        type(screen, R.id.tv_fee, ""); // a cleared amount disables the button again
        assertFalse(screen.findViewById(R.id.btn_recharge).isEnabled());
        // A valid amount but a name that does not fit the stay is refused by the server, not by
        // the screen.
        confirm(screen, "ZY00100016", "李四", "500");
        waitUntil("name refused", () -> "住院号与姓名不符".equals(toast()));
        settle(600); // taps are taken once in 500 ms
        // This stay has already been settled on discharge, so the server refuses any deposit for
        // it.
        confirm(screen, "ZY00090002", "张三", "500");
        waitUntil("discharged stay refused", () -> "该住院记录已出院结算，不能预交".equals(toast()));
        // Neither refusal reached the pay screen.
        assertFalse(wasStarted(WXPayEntryActivity.class));
    }
}
