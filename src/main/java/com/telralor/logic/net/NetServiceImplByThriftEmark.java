/*
 * Lazily creates one shared instance of this subclass, and updates the inherited static context
 * whenever a non-null one is passed.
 */
package com.telralor.logic.net;

import android.content.Context;

/**
 * 类描述：商城（e-mart）接口的通信实例，与 NetServiceImplByThrift 共用连接设置、请求头与签名。
 */
public class NetServiceImplByThriftEmark extends NetServiceImplByThrift {

    private static final String TAG = "NetServiceImplByThriftEmark";

    private static NetServiceImplByThriftEmark instance;

    protected NetServiceImplByThriftEmark() {
    }

    /**
     * 非空的 context 替换共用的 cxt，与 NetServiceImplByThrift.getInstance 相同
     */
    public static NetServiceImplByThriftEmark getInstance(Context context) {
        if (instance == null) {
            instance = new NetServiceImplByThriftEmark();
        }
        if (context != null) {
            // cxt is static in the parent class, so this also changes the context that the
            // parent's own instance sees.
            cxt = context;
        }
        logUtil.d(TAG, "instance=" + instance);
        return instance;
    }
}
