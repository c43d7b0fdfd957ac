/*
 * Holds one locally stored message as a row of TIM_LOCAL_MESSAGE, mapped through the xUtils
 * annotations. Each row records the owning user, the peer, sender details, a summary, a
 * description and a read flag. The class only stores and returns these values.
 */
package com.telralor.db.models;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "TIM_LOCAL_MESSAGE")
public class TIMLocalMessage {
    @Column(column = "USER_ID")
    private String userId;

    @Column(column = "PEER")
    private String peer;

    /**
     * msgId is the key and is not generated by the mapper, so it must be set before saving; rows
     * are keyed by msgId alone, so the same id under two users or peers addresses the same row.
     */
    @Id
    @NoAutoIncrement
    @Column(column = "MESSAGE_ID")
    private String msgId;

    /**
     * Stored as a long, unlike the String dates of the tb_message model, so it compares
     * numerically; it is 0 when never set.
     */
    @Column(column = "MESSAGE_DATE")
    private long msgDate;

    @Column(column = "SENDER_ID")
    private String senderId;

    @Column(column = "SENDER_NAME")
    private String senderName;

    @Column(column = "MESSAGE_SUMMARY")
    private String msgSummary;

    @Column(column = "DESCRIPTION")
    private String description;

    /**
     * Primitive boolean, so a message that was never marked holds false; the only getter for it is
     * getIsRead.
     */
    @Column(column = "IS_READ")
    private boolean isRead;

    public void setMsgId(String msgId) {
        this.msgId = msgId;
    }

    public String getMsgId() {
        return msgId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    public void setMsgDate(long msgDate) {
        this.msgDate = msgDate;
    }

    public long getMsgDate() {
        return msgDate;
    }

    public void setPeer(String peer) {
        this.peer = peer;
    }

    public String getPeer() {
        return peer;
    }

    public void setSenderId(String senderId) {
        this.senderId = senderId;
    }

    public String getSenderId() {
        return senderId;
    }

    public void setSenderName(String senderName) {
        this.senderName = senderName;
    }

    public String getSenderName() {
        return senderName;
    }

    public void setMsgSummary(String msgSummary) {
        this.msgSummary = msgSummary;
    }

    public String getMsgSummary() {
        return msgSummary;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDescription() {
        return description;
    }

    public void setIsRead(boolean isRead) {
        this.isRead = isRead;
    }

    public boolean getIsRead() {
        return isRead;
    }
}
