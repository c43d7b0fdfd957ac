/*
 * Handler for product scan results; it adds no behaviour and stores the raw decode result, which
 * getRawResult returns.
 */
package com.neusoft.dxhospital.patient.utils.zxing.result;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.neusoft.dxhospital.patient.utils.zxing.CaptureActivity;

/**
 * Product 类型的扫码结果
 */
public final class ProductResultHandler extends ResultHandler {

    public ProductResultHandler(CaptureActivity activity, ParsedResult result, Result rawResult) {
        super(activity, result, rawResult);
    }
}
