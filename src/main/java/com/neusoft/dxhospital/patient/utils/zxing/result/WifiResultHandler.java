/*
 * Handler for Wi‑Fi scan results; it adds nothing to the base class and keeps no raw result.
 */
package com.neusoft.dxhospital.patient.utils.zxing.result;

import com.google.zxing.client.result.ParsedResult;
import com.neusoft.dxhospital.patient.utils.zxing.CaptureActivity;

/**
 * Wifi 类型的扫码结果
 */
public final class WifiResultHandler extends ResultHandler {

    public WifiResultHandler(CaptureActivity activity, ParsedResult result) {
        super(activity, result);
    }
}
