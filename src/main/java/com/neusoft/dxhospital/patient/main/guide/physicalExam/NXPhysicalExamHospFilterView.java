/*
 * Holds only a static logger and a tag constant; it has no behavior.
 */
package com.neusoft.dxhospital.patient.main.guide.physicalExam;

import com.telralor.logic.utils.LogUtils;

public class NXPhysicalExamHospFilterView {

    /**
     * log
     */
    private static LogUtils logUtil = LogUtils.getLog();
    /**
     * TAG
     */
    private static final String TAG = "NXPhysicalExamHospFilterView";


}
