/*
 * Handler for SMS scan results; it adds nothing to the base class and keeps no raw result.
 */
package com.neusoft.dxhospital.patient.utils.zxing.result;

import com.google.zxing.client.result.ParsedResult;
import com.neusoft.dxhospital.patient.utils.zxing.CaptureActivity;

/**
 * SMS 类型的扫码结果
 */
public final class SMSResultHandler extends ResultHandler {

    public SMSResultHandler(CaptureActivity activity, ParsedResult result) {
        super(activity, result);
    }
}
