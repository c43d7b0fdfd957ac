/*
 * An xUtils table row that links an IM conversation id, used as its own primary key and not
 * generated, to a doctor id and a generation date kept as text.
 */
package com.telralor.db.models;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.NoAutoIncrement;
import com.lidroid.xutils.db.annotation.Table;

/**
 * 咨询会话：IM会话id与医生id的对应，按生成时间排序。
 */
@Table(name = "tb_consult")
public class NXConsultDto {

    /** IM会话id */
    @Id(column = "imId")
    @NoAutoIncrement
    private String imId;

    @Column(column = "docId")
    private long docId;

    @Column(column = "genDate")
    private String genDate;

    public long getDocId() {
        return docId;
    }
}
