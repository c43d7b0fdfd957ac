/*
 * Pairs one stored message with a mutable checked flag so a list screen can track which rows the
 * user has selected; the flag is set at construction and changed through setIsChecked.
 */
package com.neusoft.dxhospital.patient.main.message.model;

import com.telralor.db.models.NXMessageInfo;

public class NXInformationList {
    private NXMessageInfo messageInfo;

    public NXMessageInfo getMessageInfo() {
        return messageInfo;
    }

    public boolean getIsChecked() {
        return isChecked;
    }

    public void setMessageInfo(NXMessageInfo messageInfo) {
        this.messageInfo = messageInfo;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    private boolean isChecked;


    public NXInformationList(NXMessageInfo messageInfo, boolean isChecked) {
        this.messageInfo = messageInfo;
        this.isChecked = isChecked;
    }


}
