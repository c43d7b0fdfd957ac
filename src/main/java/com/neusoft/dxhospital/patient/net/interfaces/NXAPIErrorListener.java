/*
 * Callback contract for network failures and header statuses, plus the status codes
 * NXNetImplementation switches on; the ACTION constants are distinct powers of two.
 */
package com.neusoft.dxhospital.patient.net.interfaces;

public interface NXAPIErrorListener {

    public static final int STATUS_OK = 0;
    public static final int STATUS_TOKEN_INVALID = -3;
    public static final int STATUS_PHONE_REGISTERED = 55;
    public static final int STATUS_ORDER_NOT_PAID = 65;

    public static final int ACTION_ON_EXCEPTION = 1024;
    public static final int ACTION_STOP_PUSHING = 2048;
    public static final int ACTION_SHOW_LOGIN = 4096;
    public static final int ACTION_SHOW_HEADER_MESSAGE = 8192;

    public void onException(Exception e);

    public void stopPushing();

    public void showLogin();

    public void showHeaderMessage(String message);

}
