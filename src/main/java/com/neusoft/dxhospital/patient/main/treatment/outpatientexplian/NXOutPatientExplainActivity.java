/*
 * Shows the outpatient registration explanation screen and passes the hospital id it was started
 * with on to the treatment guidelines screen. Page views are reported to Umeng analytics between
 * onResume and onPause.
 */
package com.neusoft.dxhospital.patient.main.treatment.outpatientexplian;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.umeng.analytics.MobclickAgent;

/**  门诊挂号说明
 */
public class NXOutPatientExplainActivity extends Activity {

    /**
     * Hospital id taken from the launching intent. It is -1 when the extra is absent and keeps the
     * int default 0 when there is no intent; it is forwarded unchanged.
     */
    private int hospId;


    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.outpatient_explain);

        ViewUtils.inject(this);
        Intent intent = getIntent();
        if (intent!=null){
             hospId = intent.getIntExtra("hospId", -1);
        }
    }

    @OnClick({R.id.layout_previous, R.id.registration_guide})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.layout_previous:
                finish();
                break;
            case R.id.registration_guide:

                // Uses the same hospId extra key this screen reads, so the guidelines screen can
                // request this hospital's guide.
                Intent intent = new Intent (NXOutPatientExplainActivity.this,NXTreatmentGuidelinesActivity.class);

                intent.putExtra("hospId",hospId);
                startActivity(intent);
                break;

            default:
                break;
        }
    }



    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(this.getString(R.string.nx_out_patient_explain_activity));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(this.getString(R.string.nx_out_patient_explain_activity));
    }
}
