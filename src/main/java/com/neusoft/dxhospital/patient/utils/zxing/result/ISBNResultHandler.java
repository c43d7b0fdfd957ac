/*
 * Handler for ISBN scan results; it adds no behaviour and keeps the raw decode result next to the
 * parsed one.
 */
package com.neusoft.dxhospital.patient.utils.zxing.result;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.neusoft.dxhospital.patient.utils.zxing.CaptureActivity;

/**
 * ISBN 类型的扫码结果
 */
public final class ISBNResultHandler extends ResultHandler {

    public ISBNResultHandler(CaptureActivity activity, ParsedResult result, Result rawResult) {
        super(activity, result, rawResult);
    }
}
