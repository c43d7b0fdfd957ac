/*
 * Opens the single exam-item detail screen. It inflates its layout and runs view injection, and
 * holds no data beyond a reference to itself as context.
 */
package com.neusoft.dxhospital.patient.main.hospital.examination.examPackage;

import android.content.Context;
import android.os.Bundle;

import com.lidroid.xutils.ViewUtils;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;

/**
 * @description 单个体检项目详情界面
 */
public class NXExamSetItemDetailActivity extends NXBaseActivity {

    private Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exam_set_item_detail);
        // Must follow setContentView so that any injected views can be found in the inflated
        // layout.
        ViewUtils.inject(this);

        mContext = this;
    }
}
