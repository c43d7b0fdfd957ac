/*
 * Opens the visiting guide from the home menu and waits until its tip starts with the server's
 * guide text, then checks how the tip ends.
 */
package com.neusoft.dxhospital.patient.main.hospital.hospintroduce;

import static org.junit.Assert.assertTrue;

import com.neusoft.dxhospital.patient.AppTest;
import com.neusoft.dxhospital.patient.R;

import org.junit.Test;

/** Job 45: the visiting guide from the home menu (getGuide). */
public class NXGuideActivityTest extends AppTest {
    @Test
    public void visitingGuideShowsTheHospitalsGuide() {
        NXGuideActivity guide = fromHomeMenu("就诊指南", NXGuideActivity.class);
        waitUntil("guide", () -> text(guide, R.id.tv_tip).startsWith("就医指南：1. 预约挂号后请于就诊当天提前30分钟到院"));
        assertTrue(text(guide, R.id.tv_tip).endsWith("3. 就诊后按医嘱缴费、取药或检查。"));
    }
}
