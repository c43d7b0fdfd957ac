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
     * The invalid-token status goes to invAlidToken, any other non-zero status to onError, and only
     * status 0 to onSuccess. A null listener drops the result.
     */
    public void handleStatus(final Context ctx, Object s, int status, NetListener mNetListener) {
        if (null != mNetListener) {
            if (status == ERROR_INVALID_TOKEN) {
                mNetListener.invAlidToken(s);
            } else if (status != 0) {
                mNetListener.onError(s);
            } else {
                mNetListener.onSuccess(s);
            }
        }
    }
}
