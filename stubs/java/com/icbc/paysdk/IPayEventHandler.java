// Stand-in for the ICBC e-pay SDK's IPayEventHandler: receives the payment answer or a request error.
package com.icbc.paysdk;

import com.icbc.paysdk.model.PayResp;
import com.icbc.paysdk.model.ReqErr;

public interface IPayEventHandler {

    void onErr(ReqErr err);

    void onResp(PayResp resp);
}
