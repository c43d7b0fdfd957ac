/*
 * Lets the user turn three message options on or off: sound, vibration and receiving new messages.
 * Each is stored as a boolean in the "set_message" preferences file. On creation, init loads the
 * stored values into the fields and switches. It then applies them to the push library and
 * attaches a listener to each switch. The sound and vibration listeners save the new value, update
 * the matching field and rebuild the notification defaults. The receive listener saves its value
 * and resumes or stops push. Tapping the back layout finishes the activity.
 */
package com.neusoft.dxhospital.patient.main.user.setting;

import android.app.Activity;
import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import cn.jpush.android.api.BasicPushNotificationBuilder;
import cn.jpush.android.api.JPushInterface;

import com.kyleduo.switchbutton.SwitchButton;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;

/**
 * 描述 设置-消息
 *
 */
public class NXSettingMessageActivity extends NXBaseActivity {
    @ViewInject(R.id.sbtn_voice)
    private SwitchButton sBtnVoice;
    @ViewInject(R.id.sbtn_shock)
    private SwitchButton sBtnShock;
    @ViewInject(R.id.sbtn_receive_new_msg)
    private SwitchButton sBtnReceNewmsg;
    @ViewInject(R.id.tv_receive_new_message_notice)
    private TextView tvRecNewMsgnotice;
    @ViewInject(R.id.tv_close)
    private TextView tvClose;
    /**
     * Holds this activity, assigned in onCreate before init runs; setSoundAndVibrate needs it to
     * build the notification builder.
     */
    private Context mContext;

    /**
     * In-memory copies of the stored flags; setSoundAndVibrate reads isVoice and isShock, so a
     * listener must update them before calling it.
     */
    private boolean isReceMsg;
    private boolean isVoice;
    private boolean isShock;

    /**
     * Preference file name and keys shared by the reads in init and the writes in every listener;
     * renaming one side alone would lose saved settings.
     */
    private static String SET_MESSAGE = "set_message";
    private static String IS_Rece_Msg = "isReceMsg";
    private static String IS_Voice = "isVoice";
    private static String IS_Shock = "isShock";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_message);
        // Injection must run after setContentView and before init, because init dereferences the
        // injected views at once.
        ViewUtils.inject(this);
        mContext = this;
        init();
    }

    private void init() {
        tvRecNewMsgnotice.setVisibility(View.GONE);
        sBtnReceNewmsg.setVisibility(View.VISIBLE);
        tvClose.setVisibility(View.GONE);

        // A missing key defaults to true, so on a first launch all three options start switched
        // on.
        SharedPreferences sp = getSharedPreferences(SET_MESSAGE,Activity.MODE_PRIVATE);
        isReceMsg =sp.getBoolean(IS_Rece_Msg,true);
        isVoice =sp.getBoolean(IS_Voice,true);
        isShock =sp.getBoolean(IS_Shock,true);

        sBtnVoice.setChecked(isVoice);
        sBtnShock.setChecked(isShock);
        sBtnReceNewmsg.setChecked(isReceMsg);

        // Runs on every open, so the stored choices are pushed to the push library again even if
        // the user changes nothing.
        setSoundAndVibrate();
        if (isReceMsg){
            openJPush();
        }else {
            closeJPush();
        }

        if (null != sBtnVoice) {
            sBtnVoice.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    // commit writes synchronously, so the value is stored before the notification
                    // builder is rebuilt from the fields.
                    SharedPreferences sp = getSharedPreferences(SET_MESSAGE,Activity.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean(IS_Voice,b);
                    editor.commit();
                    isVoice=b;
                    setSoundAndVibrate();
                }
            });
        }
        if (null != sBtnShock) {
            sBtnShock.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    SharedPreferences sp = getSharedPreferences(SET_MESSAGE,Activity.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean(IS_Shock,b);
                    editor.commit();
                    isShock=b;
                    setSoundAndVibrate();
                }
            });
        }

        if (null != sBtnReceNewmsg) {
            sBtnReceNewmsg.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                    SharedPreferences sp = getSharedPreferences(SET_MESSAGE,Activity.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sp.edit();
                    editor.putBoolean(IS_Rece_Msg,b);
                    // Unlike the other two listeners, this one only changes push delivery, so it
                    // does not rebuild the notification defaults.
                    editor.commit();
                    //重新设置JPush接收
                    if (b){
                        openJPush();
                    }else {
                        closeJPush();
                    }
                }
            });
        }
    }
    /**
     * Maps the two flags to notification defaults: vibration only gives DEFAULT_VIBRATE, sound
     * only gives DEFAULT_SOUND, and both give DEFAULT_ALL. With neither set, it falls back to
     * DEFAULT_LIGHTS. For example, isVoice false with isShock true gives DEFAULT_VIBRATE. The new
     * builder replaces the push library's default builder for later notifications.
     */
    private void setSoundAndVibrate(){
        BasicPushNotificationBuilder builder = new BasicPushNotificationBuilder(mContext);
        if (isShock && !isVoice){
            builder.notificationDefaults=Notification.DEFAULT_VIBRATE;
        }else if (isVoice && !isShock){
            builder.notificationDefaults=Notification.DEFAULT_SOUND;
        }else if (isVoice && isShock){
            builder.notificationDefaults=Notification.DEFAULT_ALL;
        }else {
            builder.notificationDefaults=Notification.DEFAULT_LIGHTS;
        }
        JPushInterface.setDefaultPushNotificationBuilder(builder);
    }


    /**
     * Uses the application context, so the push state is not tied to this activity's lifetime.
     */
    public void openJPush(){
        JPushInterface.resumePush(getApplicationContext());
    }

    public void closeJPush(){
        JPushInterface.stopPush(getApplicationContext());
    }

    /**
     * Only layout_pre is registered, so any click reaching this method closes the screen.
     */
    @OnClick({R.id.layout_pre})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.layout_pre:
                finish();
                break;
        }
    }
}
