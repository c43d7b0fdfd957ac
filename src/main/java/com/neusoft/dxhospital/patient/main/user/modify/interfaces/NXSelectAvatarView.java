/*
 * Callback that receives the absolute path of an avatar file the user tapped.
 */
package com.neusoft.dxhospital.patient.main.user.modify.interfaces;

public interface NXSelectAvatarView {
    
    public void onAvatarClick(String avatarPath);

}
