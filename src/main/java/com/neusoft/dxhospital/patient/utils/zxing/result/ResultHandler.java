/*
 * Base of the scan result handlers. It stores the scan screen, the parsed result and an optional
 * raw result, all set once in the constructor. It exposes them through final getters, and builds
 * display text from the parsed result.
 */
package com.neusoft.dxhospital.patient.utils.zxing.result;

import com.google.zxing.Result;
import com.google.zxing.client.result.ParsedResult;
import com.neusoft.dxhospital.patient.utils.zxing.CaptureActivity;

/**
 * 扫码结果处理的基类：持有扫码界面、解析后的结果和原始结果，子类对应各结果类型。
 */
public abstract class ResultHandler {

    private final CaptureActivity activity;
    private final ParsedResult result;
    private final Result rawResult;

    ResultHandler(CaptureActivity activity, ParsedResult result) {
        // The two-argument form leaves rawResult null, and each subclass picks its form by whether
        // it passes a raw result.
        this(activity, result, null);
    }

    ResultHandler(CaptureActivity activity, ParsedResult result, Result rawResult) {
        this.activity = activity;
        this.result = result;
        this.rawResult = rawResult;
    }

    public final CaptureActivity getActivity() {
        return activity;
    }

    public final ParsedResult getResult() {
        return result;
    }

    /**
     * 原始结果；只有文本、商品与ISBN类型带有，其余为 null
     */
    public final Result getRawResult() {
        return rawResult;
    }

    /**
     * 供界面显示的结果文字
     */
    public CharSequence getDisplayContents() {
        // Removes every carriage return, so "a\r\nb" is shown as "a\nb".
        return result.getDisplayResult().replace("\r", "");
    }
}
