/*
 * Produces two hospitalisation messages through server calls and then tests the message screen
 * opened from the deposit message. One message comes from binding a stay, the other from paying a
 * deposit. Tapping the deposit message starts payment records with payType 30, and tapping the
 * stay reminder starts the expenses screen, which shows the stay's current deposit and balance. A
 * long press switches to selection, and deleting removes one message from both the list and the
 * local database.
 */
package com.neusoft.dxhospital.patient.main.message.hospitalization;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.neusoft.dxhospital.patient.PatientRecordsTest;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.hospital.inhospitals.NXInHospitalExpensesActivity;
import com.neusoft.dxhospital.patient.main.user.paymentrecord.NXPaymentRecordsActivity;
import com.telralor.api1.tf.req.InpatientPrePaymentReq;

import com.telralor.db.NXDbManager;
import com.telralor.db.utils.cache.NXThriftPrefUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;


/** Job 69: hospitalisation messages, the stay and the payments they open, edit and delete. */
public class NXHospitalizationMessageActivityTest extends PatientRecordsTest {
    @Test
    public void messagesOpenTheStayAndThePayments() throws Exception {
        // zhangSan() returns the patient id that the stay, the deposit and the message lookup all
        // use.
        long patientId = zhangSan();
        String no = "ZY00100001";
        bindStay(patientId, no);  // the stay reminder
        InpatientPrePaymentReq deposit = new InpatientPrePaymentReq();
        deposit.setHisInpatientNo(no);
        deposit.setName("张三");
        deposit.setPatientId(patientId);
        deposit.setTotalFee(500);
        // The order id comes back as a String and is parsed to the long that pay() takes.
        long order = Long.parseLong(api().inpatientPrePayment(deposit).getInpatientPrePayment().getOrderId());
        pay(order);  // the deposit message

        // The screen is reached by opening the deposit message, whose text includes the 500 set as
        // the fee above.
        NXHospitalizationMessageActivity msgs = fromMessage("住院预交金支付成功，金额500.00元", NXHospitalizationMessageActivity.class);
        final View root = msgs.getWindow().getDecorView();
        RecyclerView list = (RecyclerView) msgs.findViewById(R.id.rcl_messages);
        // Exactly two rows are expected: one for the stay binding and one for the paid deposit.
        waitUntil("the messages", () -> list.getAdapter() != null && list.getAdapter().getItemCount() == 2);
        // The select-all and delete bar stays hidden until a message is long-pressed.
        assertEquals(View.GONE, msgs.findViewById(R.id.ll_select_all_and_delete).getVisibility());

        // the deposit: payment records of deposits
        assertTrue(texts(root).containsAll(java.util.Arrays.asList("缴费成功", "普外科", "12", "¥2840.00")));
        tap(root, "住院预交金支付成功，金额500.00元");
        // getIntExtra defaults to 0, so the payment records screen must be started with payType 30
        // explicitly.
        assertEquals(30, started(NXPaymentRecordsActivity.class).getIntExtra("payType", 0));

        // the stay reminder: the stay as the server holds it now, deposit included
        list.scrollToPosition(1);
        // After scrolling, the main looper is idled so the second row is laid out before it is
        // tapped by its text.
        shadowOf(Looper.getMainLooper()).idle();
        tap(root, "张三 普外科 5病区12床 住院中");
        Intent stay = started(NXInHospitalExpensesActivity.class);
        // The expenses screen is built from the exact intent the tap started, so it reads the same
        // extras.
        NXInHospitalExpensesActivity fees = Robolectric.buildActivity(NXInHospitalExpensesActivity.class, stay).setup().get();
        assertEquals("预交金 3500.00 元　余额 2840.00 元", text(fees, R.id.tv_pre_payment));
        // The day's total is loaded after the screen opens, so it is waited for rather than
        // asserted at once.
        waitUntil("today's fees", () -> "¥132.00".equals(text(fees, R.id.tv_day_total)));

        // a long press selects the message; delete removes it from the local database
        longPress(root, "张三 普外科 5病区12床 住院中");
        // The long press has switched the screen into selection, which shows the delete bar.
        assertEquals(View.VISIBLE, msgs.findViewById(R.id.ll_select_all_and_delete).getVisibility());
        click(msgs, R.id.ll_delete);
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The list is checked first, then the database, so the delete must reach storage as well
        // as the adapter.
        waitUntil("one message left", () -> list.getAdapter().getItemCount() == 1);
        assertEquals(1, NXDbManager.getInstance().findHospitalizationMessageByUserId(NXThriftPrefUtils.getUserId(msgs, "")).size());
    }
}
