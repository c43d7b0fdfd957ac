// Stand-in for the old WeChat SDK's BaseResp: WeChat's answer (type 5 = payment; errCode 0 paid,
// -1 error, -2 cancelled), carried in an Intent's extras back to the app.
package com.tencent.mm.sdk.modelbase;

import android.os.Bundle;

public class BaseResp {

    private static final String KEY_TYPE = "_wxapi_baseresp_type";
    private static final String KEY_ERR_CODE = "_wxapi_baseresp_errcode";
    private static final String KEY_ERR_STR = "_wxapi_baseresp_errstr";

    public int errCode;
    public String errStr;
    private final int type;

    public BaseResp(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    /** Writes this answer into extras, as WeChat hands it to the app's entry activity (used by tests). */
    public void toBundle(Bundle bundle) {
        bundle.putInt(KEY_TYPE, type);
        bundle.putInt(KEY_ERR_CODE, errCode);
        bundle.putString(KEY_ERR_STR, errStr);
    }

    /** The answer carried in extras, or null when they hold none. */
    public static BaseResp fromBundle(Bundle bundle) {
        if (bundle == null || !bundle.containsKey(KEY_TYPE)) {
            return null;
        }
        BaseResp resp = new BaseResp(bundle.getInt(KEY_TYPE));
        resp.errCode = bundle.getInt(KEY_ERR_CODE);
        resp.errStr = bundle.getString(KEY_ERR_STR);
        return resp;
    }
}
