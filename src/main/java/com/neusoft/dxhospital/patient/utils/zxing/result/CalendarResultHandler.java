/*
 * Handler for calendar scan results; it adds nothing to the base class and keeps no raw result.
 */
package com.neusoft.dxhospital.patient.utils.zxing.result;

import com.google.zxing.client.result.ParsedResult;
import com.neusoft.dxhospital.patient.utils.zxing.CaptureActivity;

/**
 * Calendar 类型的扫码结果
 */
public final class CalendarResultHandler extends ResultHandler {

    public CalendarResultHandler(CaptureActivity activity, ParsedResult result) {
        super(activity, result);
    }
}
