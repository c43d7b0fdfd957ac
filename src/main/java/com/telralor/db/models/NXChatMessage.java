/*
 * Maps one chat message row of tb_chat_message through xUtils annotations, with doctor, patient
 * and date columns and an int id.
 */
package com.telralor.db.models;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 医患聊天消息，按医生与患者查询，按时间排序。
 */
@Table(name = "tb_chat_message")
public class NXChatMessage {

    /** 本地自增主键 */
    @Id(column = "id")
    private int id;

    @Column(column = "doctor")
    private String doctor;

    @Column(column = "patient")
    private String patient;

    @Column(column = "date")
    private long date;
}
