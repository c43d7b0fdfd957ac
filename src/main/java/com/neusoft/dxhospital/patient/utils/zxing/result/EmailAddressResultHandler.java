/*
 * Handler for email address scan results; it adds nothing to the base class and keeps no raw
 * result.
 */
package com.neusoft.dxhospital.patient.utils.zxing.result;

import com.google.zxing.client.result.ParsedResult;
import com.neusoft.dxhospital.patient.utils.zxing.CaptureActivity;

/**
 * EmailAddress 类型的扫码结果
 */
public final class EmailAddressResultHandler extends ResultHandler {

    public EmailAddressResultHandler(CaptureActivity activity, ParsedResult result) {
        super(activity, result);
    }
}
