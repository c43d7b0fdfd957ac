package com.telralor.base;

import android.content.Context;

/**
 * Sends a network result to a listener based on its status code.
 */
public class BasePresenterAction {

    /** token失效*/
    public static final int ERROR_INVALID_TOKEN = -3;

    /**
     * T is the result payload passed to each callback.
     */
    public interface NetListener<T> {
        void onSuccess(T t);
        void onError(T t);
        void invAlidToken(T t);
    }

    /**
     * Only the invalid-token status is singled out; every other status, errors included, goes to
     * onSuccess and onError is never called here. A null listener drops the result.
     */
    public void handleStatus(final Context ctx, Object s, int status, NetListener mNetListener) {
        if (null != mNetListener) {
            if (status == ERROR_INVALID_TOKEN) {
                mNetListener.invAlidToken(s);
            } else {
                mNetListener.onSuccess(s);
            }
        }
    }
}
