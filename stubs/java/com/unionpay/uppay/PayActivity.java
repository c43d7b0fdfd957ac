// Stand-in for UnionPay's payment screen (billing stand-in): pays nothing and answers
// "pay_result" = "cancel", unless a test's own call set another result for the next payment.
package com.unionpay.uppay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class PayActivity extends Activity {

    private static String nextResult;

    /** For tests only: "success", "fail" or "cancel" for the next payment screen. */
    public static void setNextResultForTest(String result) {
        nextResult = result;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String result = nextResult != null ? nextResult : "cancel";
        nextResult = null;
        setResult(RESULT_OK, new Intent().putExtra("pay_result", result));
        finish();
    }
}
