/*
 * Maps a hospital id to its service code in table tb_service_code; hosp_id is the key, so each
 * hospital has at most one stored code.
 */
package com.telralor.db.models;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

@Table(name = "tb_service_code")
public class NXServiceCode {
    @Id(column = "hosp_id")
    private String hospId;

    @Column(column = "service_code")
    private String serviceCode;

    public String getHospId() {
        return hospId;
    }

    public void setHospId(String hospId) {
        this.hospId = hospId;
    }

    public String getServiceCode() {
        return serviceCode;
    }

    public void setServiceCode(String serviceCode) {
        this.serviceCode = serviceCode;
    }
}
