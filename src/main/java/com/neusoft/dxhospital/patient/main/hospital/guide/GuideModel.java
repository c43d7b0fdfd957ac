/*
 * Pairs a guide response with the card type that GuideAdapter uses to pick a layout.
 */
package com.neusoft.dxhospital.patient.main.hospital.guide;

import com.telralor.api1.tf.resp.HospitalGuideResp;

public class GuideModel {

    int type;
    HospitalGuideResp data;

    public GuideModel(int t, HospitalGuideResp d) {
        this.type = t;
        this.data = d;
    }
}
