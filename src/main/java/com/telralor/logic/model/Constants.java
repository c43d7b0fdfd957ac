/*
 * Collects shared constants: string keys for user, room and host data, action name strings, error
 * and status codes, and integer command codes for messages. Every field is static final and is set
 * from a literal or from literal concatenation, so each is a compile-time constant that Java
 * copies into any class using it. Those classes must be recompiled after a value changes. Several
 * names and values also appear in Constant.
 */
package com.telralor.logic.model;

public class Constants {
    /**
     * 腾讯云APPID
     */
    public static final int SDK_APPID = 0;
    /**
     * Zero here, as in Constant; the two copies are kept in step by hand.
     */
    public static final int ACCOUNT_TYPE = 0;
    public static final String EXTRA_IDENTIFIER = "identifier";

    /**
     * 用户基本信息变量
     */
    public static final String USER_INFO = "user_info";
    /**
     * A key's stored text can differ from its field name in spelling or case, for example USER_ID
     * is "userId" while USER_NICK is "user_nick", so lookups should go through the constants.
     */
    public static final String USER_ID = "userId";
    public static final String USER_NICK = "user_nick";
    public static final String USER_AVATAR = "user_avatar";
    /**
     * USER_SIG and USER_SIGN are distinct keys, "user_sig" and "user_sign", one letter apart.
     */
    public static final String USER_SIG = "user_sig";
    public static final String USER_SIGN = "user_sign";
    public static final String LOG_LEVEL = "log_level";
    public static final String USER_ROOM_NUM = "user_room_num";
    public static final String LIVE_ANIMATOR = "live_animator";
    /**
     * 房间号
     */
    public static final String HOST_ROOM_NO = "hostRoomNo";
    /**
     * 主播ID
     */
    public static final String HOST_ID = "hostId";
    /**
     * 主播名称
     */
    public static final String HOST_NAME = "hostName";
    public static final String HOST_HOSP_ID = "hostHospId";
    public static final String HOST_HIS_DR_ID = "hostHisDrId";
    public static final String HIS_REG_NO = "hisRegNo";
    /**
     * 测试用户ID
     */
    public static final String TEST_USER_ID = "adfbcfeb8ba14f41b5c8eacc0df5eaac";
    public static final String TEST_USER_ID_2 = "fd6f3286fc0c42b8a224b41531e697e2";
    public static final String FLAG = "messageFlag";
    /**
     * CMD_KEY and CMD_PARAM store "userAction" and "actionParam", not their own names.
     */
    public static final String CMD_KEY = "userAction";
    public static final String CMD_PARAM = "actionParam";
    public static final String BD_EXIT_APP = "bd_sxb_exit";
    /**
     * This private prefix is used by the ACTION_ fields below that append a dot and their own
     * name, so ACTION_HOST_ENTER is this prefix plus ".ACTION_HOST_ENTER"; the other action
     * strings in the class do not use it.
     */
    private static final String PACKAGE = "com.tencent.qcloud.suixinbo";
    public static final String VIDEO_CHAT_CONTROL = "NXVideoChatControl";
    public static final String SELECTED_IMAGES = "selectedImages";
    /**
     * Same text as the matching fields in Constant.
     */
    public static final String ACTION_SELECT_IMAGE = "com.neusoft.dxhospital.patient.SELECT_IMAGE";
    public static final String ACTION_IMAGE_SELECTED = "com.neusoft.dxhospital.patient.IMAGE_SELECTED";
    public static final String ID_STATUS = "id_status";

    public static final int DEMO_ERROR_BASE = -99999999;
    /**
     * One above DEMO_ERROR_BASE: -99999999 + 1 = -99999998.
     */
    public static final int DEMO_ERROR_NULL_POINTER = -99999998;
    public static final String DETAIL_MESSAGE = "detailMessage";
    /**
     * common code
     */
    // 房间成员
    public static final int MEMBER = 0;
    // 房间主播
    public static final int HOST = 1;

    /**
     * request_code
     */
    public static final String ACTION_CODE = "actionCode";

    /**
     * Command codes run from 0 to 5 in steps of one; only AVIMCMD_Text is negative.
     */
    public static final int AVIMCMD_None = 0;//Empty message.
    public static final int AVIMCMD_EnterLive = 1;//Live is starting.
    public static final int AVIMCMD_ExitLive = 2;//Live is ended.

    public static final int AVIMCMD_Praise = 3;//Host and members praise.
    public static final int AVIMCMD_Host_Leave = 4;//Host leaves
    public static final int AVIMCMD_Host_Back = 5;//Host returns

    public static final int AVIMCMD_Text = -1;//Barrage message
    public static final String ACTION_INITIALIZE = "com.neusoft.dxhospital.patient.INITIALIZE";
    public static final String ACTION_LOGIN_SUCCEEDED = "com.neusoft.dxhospital.patient.LOGIN_SUCCEEDED";
    public static final String ACTION_LOGIN_FAILED = "com.neusoft.dxhospital.patient.LOGIN_FAILED";

    /**
     * 切换视频
     */
    public static final String ACTION_SWITCH_VIDEO = PACKAGE + ".ACTION_SWITCH_VIDEO";
    /**
     * 摄像头在直播期间关闭
     */
    public static final String ACTION_CAMERA_CLOSE_IN_LIVE = PACKAGE + ".ACTION_CAMERA_CLOSE_IN_LIVE";
    /**
     * 摄像头在直播期间开启
     */
    public static final String ACTION_CAMERA_OPEN_IN_LIVE = PACKAGE + ".ACTION_CAMERA_OPEN_IN_LIVE";
    public static final String ACTION_SURFACE_CREATED = PACKAGE + ".ACTION_SURFACE_CREATED";
    public static final String ACTION_CLOSE_CONTEXT_COMPLETE = PACKAGE + ".ACTION_CLOSE_CONTEXT_COMPLETE";
    /**
     * 主播进入
     */
    public static final String ACTION_HOST_ENTER = PACKAGE + ".ACTION_HOST_ENTER";
    /**
     * 主播离开
     */
    public static final String ACTION_HOST_LEAVE = PACKAGE + ".ACTION_HOST_LEAVE";
    /**
     * 页面恢复
     */
    public static final String ACTION_RESTORE = "restore";
    /**
     * 同意邀请
     */
    public static final String ACTION_INVITATION_AGREED = "invitationAgreed";
    /**
     * 拒绝邀请
     */
    public static final String ACTION_INVITATION_DENIED = "invitationDenied";
    /**
     * 登录IM
     */
    public static final String ACTION_LOGIN = "tencentImLogin";
    /**
     * 登出IM
     */
    public static final String ACTION_LOGOUT = "tencentImLogout";
    /**
     * 医生呼叫病人
     */
    public static final String ACTION_PATIENT_CALLED = "actionPatientCalled";
    /**
     * 取消呼叫
     */
    public static final String ACTION_CANCEL_INVITATION = "cancelInvitation";
    /**
     * 表示App被终止
     */
    public static final String ACTION_APPLICATION_TERMINATED = "applicationTerminated";
    /**
     * A plain string without the prefix, like ACTION_RESTORE above; "terminate" is a different
     * value from ACTION_APPLICATION_TERMINATED's "applicationTerminated".
     */
    public static final String ACTION_TERMINATE = "terminate";

    /**
     * 房间状态码（创建）
     */
    public static final int VIDEO_CREATE_ROOM = 0;
    /**
     * 房间状态码（加入）
     */
    public static final int VIDEO_JOIN_ROOM = 1;
    /**
     * 邀请状态码
     */
    public static final int VIDEO_INVITED = 2;
    /**
     * 取消呼叫状态码
     */
    public static final int VIDEO_INVITATION_CANCELLED = 4;

    /**
     * Shares the value 4 with VIDEO_INVITATION_CANCELLED even though the two mean different
     * things; the room codes above use 0, 1, 2 and 4, leaving 3 unassigned.
     */
    public static final int VIDEO_VIEW_MAX = 4;//同时显示画面的最大数量

    /**
     * Room-status value 8, which follows 4 for a cancelled invitation.
     */
    public static final int VIDEO_DOCTOR_DISCONNECTED = 8;//医生断开状态

}
