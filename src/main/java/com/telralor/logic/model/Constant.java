/*
 * Groups numeric settings and string action names, with two extra key strings; most of the action
 * names share one package-style prefix, and no value is computed at run time.
 */
package com.telralor.logic.model;

public class Constant {
    /**
     * ACCOUNT_TYPE and SDK_APPID are both zero, as are the same-named fields in Constants; the two
     * classes are separate, so changing one leaves the other as it is.
     */
    public static final int ACCOUNT_TYPE = 0;

    public static final int SDK_APPID = 0;
    public static final int LIVE_STARTED = 444;

    public static final String ACTION_INITIALIZE = "com.neusoft.dxhospital.patient.INITIALIZE";
    public static final String ACTION_LOGIN_SUCCEEDED = "com.neusoft.dxhospital.patient.LOGIN_SUCCEEDED";
    public static final String ACTION_LOGIN_FAILED = "com.neusoft.dxhospital.patient.LOGIN_FAILED";
    public static final String ACTION_AUDIO_STARTED = "com.neusoft.dxhospital.patient.AUDIO_STARTED";
    public static final String ACTION_AUDIO_STOPPED = "com.neusoft.dxhospital.patient.AUDIO_STOPPED";
    public static final String ACTION_SELECT_IMAGE = "com.neusoft.dxhospital.patient.SELECT_IMAGE";
    public static final String ACTION_IMAGE_SELECTED = "com.neusoft.dxhospital.patient.IMAGE_SELECTED";
    public static final String ACTION_LIVE_STARTED = "com.neusoft.dxhospital.patient.LIVE_STARTED";

    public static final String SELECTED_IMAGES = "selectedImages";
    public static final String SCHEDULED_ROOM_NO = "scheduledRoomNo";
}
