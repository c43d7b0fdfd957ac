// Stand-in for UnionPay's payment plug-in entry (billing stand-in): opens the given pay activity,
// which answers through onActivityResult with the extra "pay_result".
package com.unionpay;

import android.app.Activity;
import android.content.Intent;

public class UPPayAssistEx {

    /** Request code of the payment screen's result. */
    public static final int REQUEST_CODE = 10;

    public static void startPayByJAR(Activity activity, Class<?> payActivity, String spId, String sysProvider,
                                     String orderInfo, String mode) {
        Intent intent = new Intent(activity, payActivity);
        intent.putExtra("paydata", orderInfo);
        intent.putExtra("mode", mode);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
}
