/*
 * Checks outpatient bill payment from the home menu for a signed-in account. The happy path widens
 * the time range to the last seven days, selects both recipes of one visit by its header, pays the
 * total through the pay entry screen and its card-pay option, then waits for the server to settle
 * and feeds the pay result back so the list reloads as paid. The other tests cover toggling a
 * recipe off (zero total, pay ignored), a patient without a card (bind prompt) and an account
 * without patients (sent to add one). Activities the app starts are built from the recorded intent
 * and driven by hand.
 */
package com.neusoft.dxhospital.patient.main.hospital.paylist;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.neusoft.dxhospital.patient.main.pay.PayTestSupport;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.hospital.guide.GuideActivity;
import com.neusoft.dxhospital.patient.main.pay.NXPaySuccessActivity;
import com.neusoft.dxhospital.patient.main.user.register.NXAddPatientActivity;
import com.neusoft.pzhzxyy.patient.wxapi.WXPayEntryActivity;
import com.telralor.api1.tf.resp.RecipeDto;
import com.unionpay.uppay.PayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Job 52: pay outstanding outpatient bills. */
public class NXPaylistActivityTest extends PayTestSupport {
    /** Home, then the 门诊缴费 entry, as the signed-in user opens the bills. */
    private static NXPaylistActivity billsFromHome() {
        // The menu label must match the home entry's text exactly.
        return fromHomeMenu("门诊缴费", NXPaylistActivity.class);
    }

    /**
     * Returns the laid-out view at that adapter position, or null if the RecyclerView has not laid
     * that row out.
     */
    private static View row(NXPaylistActivity list, int position) {
        RecyclerView rv = list.findViewById(R.id.rcl_recipes);
        return rv.getLayoutManager().findViewByPosition(position);
    }

    @Test
    public void paysTheRecipesOfAVisit() {
        signedInAccount("secret123");
        long patient = patientWithCard("1", CARD);
        NXPaylistActivity list = billsFromHome();
        View root = list.getWindow().getDecorView();
        // By default only today's recipe is listed, and the week's recipes appear after the range
        // below is changed.
        waitUntil("today's recipe", () -> texts(root).contains("处方号：CF9603"));
        assertEquals("王五的缴费", text(list, R.id.tv_title));
        click(list, R.id.ll_time_range);
        pick("最近7天");
        waitUntil("the week's recipes", () -> texts(root).contains("处方号：CF9601"));
        assertTrue(texts(root).contains("流水号：R0000100016"));
        // the visit's header selects both of its recipes: 18.60 + 25.00
        row(list, 0).findViewById(R.id.ll_stream_header).performClick();
        // The total is formatted with ¥, a space and two decimals, here 18.60 + 25.00 = 43.60.
        assertEquals("¥ 43.60", text(list, R.id.tv_total_fee_integer));
        click(list, R.id.tv_pay);
        Intent payIntent = started(WXPayEntryActivity.class);
        // The pay screen is built from the recorded intent, because Robolectric records started
        // activities instead of running them.
        WXPayEntryActivity pay = Robolectric.buildActivity(WXPayEntryActivity.class, payIntent).setup().get();
        waitUntil("pay ways", () -> screen(pay).contains("银联云闪付"));
        // The pay screen shows the same sum without the currency sign.
        assertEquals("43.60", text(pay, com.neusoft.pzhzxyy.patient.R.id.tv_total_fee));
        assertEquals(View.GONE, pay.findViewById(com.neusoft.pzhzxyy.patient.R.id.ps_lyout).getVisibility());
        // Sets the result the card-pay SDK activity will report, so the payment succeeds without a
        // real SDK.
        PayActivity.setNextResultForTest("success");
        click(pay, com.neusoft.pzhzxyy.patient.R.id.tv_pay);
        unionPayAnswers(pay);
        NXPaySuccessActivity done = opened(NXPaySuccessActivity.class);
        assertEquals("支付成功", text(done, R.id.tv_pay_result));
        // the tip under the result opens the guide, though a recipe payment carries no pId/regId
        click(done, R.id.code_txt);
        assertFalse(started(GuideActivity.class).hasExtra("regId"));
        // Polls the server's recipe list until the recipe numbered CF9602 is listed again, the
        // sign used here that the order is settled.
        waitUntil("the server settles the order", () -> {
            for (RecipeDto r : api().getRecipes(-1L, patient, hospital(), 1, "", "", 0).getRecipes()) {
                if ("CF9602".equals(r.getRecipeNo())) return true;
            }
            return false;
        });
        // back on the list, the reload shows what the server now holds
        shadowOf(list).receiveResult(payIntent, shadowOf(pay).getResultCode(), null);
        waitUntil("recipes paid", () -> texts(root).contains("已缴费"));
    }

    @Test
    public void payingNeedsASelectedRecipe() {
        signedInAccount("secret123");
        patientWithCard("1", CARD);
        NXPaylistActivity list = billsFromHome();
        waitUntil("today's recipe", () -> screen(list).contains("处方号：CF9603"));
        // Tapping a recipe's details toggles its selection. The first tap adds 13.00 to the total.
        row(list, 0).findViewById(R.id.ll_recipe_details).performClick();
        assertEquals("¥ 13.00", text(list, R.id.tv_total_fee_integer));
        settle(100);
        // A second tap on the same row deselects it, so the total drops back to 0.00.
        row(list, 0).findViewById(R.id.ll_recipe_details).performClick();
        assertEquals("¥ 0.00", text(list, R.id.tv_total_fee_integer));
        // With nothing selected the pay button is not in its selected state.
        assertFalse(list.findViewById(R.id.tv_pay).isSelected());
        click(list, R.id.tv_pay);
        // The pay click is given 500 ms to take effect before the test checks that no pay screen
        // was started.
        settle(500);
        assertFalse(wasStarted(WXPayEntryActivity.class));
    }

    @Test
    public void aPatientWithoutACardIsAskedToBindOne() {
        signedInAccount("secret123");
        // The patient is added with no card bound.
        addPatient("王五", idNo("19800101", 1));
        NXPaylistActivity list = billsFromHome();
        // The prompt names the patient and is read from the shown dialog's texts.
        waitUntil("the bind prompt", () -> shownDialog() != null && dialogTexts().contains("请为就诊人王五绑定就诊卡后再使用该功能"));
        // Behind the prompt the list shows its no-data view.
        assertEquals(View.VISIBLE, list.findViewById(R.id.vw_no_data).getVisibility());
    }

    @Test
    public void anAccountWithoutPatientsIsSentToAddOne() {
        signedInAccount("secret123");
        // With no patient on the account, opening the bills starts the add-patient screen instead.
        billsFromHome();
        Intent add = started(NXAddPatientActivity.class);
        assertTrue(add.getComponent().getClassName().endsWith("NXAddPatientActivity"));
    }
}
