// Stand-in for the ICBC e-pay SDK (billing stand-in, no bank): sendReq answers the calling activity with an
// Intent for handleIntent: cancelled (tranCode 4) unless a test's own call set another answer.
package com.icbc.paysdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.icbc.paysdk.model.PayReq;
import com.icbc.paysdk.model.PayResp;
import com.icbc.paysdk.model.ReqErr;

public class ICBCAPI {

    private static final String EXTRA_TRAN_CODE = "icbc_pay_tranCode";
    private static final String EXTRA_ERROR_TYPE = "icbc_pay_errorType";
    private static final ICBCAPI INSTANCE = new ICBCAPI();
    private static String nextTranCode;

    public static ICBCAPI getInstance() {
        return INSTANCE;
    }

    /** For tests only: the tranCode ("1" paid, "4" cancelled, ...) the next payment answers. */
    public static void setNextResultForTest(String tranCode) {
        nextTranCode = tranCode;
    }

    public void sendReq(Context context, PayReq req) {
        // The answer returns to the calling activity (on top, so it arrives in onNewIntent) with
        // the extras it was started with.
        Intent answer = new Intent(context, context.getClass()).addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        if (context instanceof Activity) {
            answer.putExtras(((Activity) context).getIntent());
            answer.removeExtra(EXTRA_TRAN_CODE);
            answer.removeExtra(EXTRA_ERROR_TYPE);
        } else {
            answer.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        if (req.isComplete()) {
            answer.putExtra(EXTRA_TRAN_CODE, nextTranCode != null ? nextTranCode : "4");
            nextTranCode = null;
        } else {
            answer.putExtra(EXTRA_ERROR_TYPE, "incomplete order");
        }
        context.startActivity(answer);
    }

    public boolean handleIntent(Intent intent, IPayEventHandler handler) {
        if (intent == null) {
            return false;
        } else if (intent.hasExtra(EXTRA_ERROR_TYPE)) {
            handler.onErr(new ReqErr(intent.getStringExtra(EXTRA_ERROR_TYPE)));
        } else if (intent.hasExtra(EXTRA_TRAN_CODE)) {
            handler.onResp(new PayResp(intent.getStringExtra(EXTRA_TRAN_CODE)));
        } else {
            return false;
        }
        return true;
    }
}
