/*
 * Collects a patient's rating of a treatment and submits it as the "addEvaluate" TaskScheduler
 * task. onCreate reads the registration and doctor details from the launching Intent and sets both
 * rating bars to their full star count. The submit click checks that each bar still has at least
 * one star, reads the disease text, and starts the task. When the task yields an AddEvaluateResp
 * whose header status is 0, the activity returns result code 17 and closes.
 */
package com.neusoft.dxhospital.patient.main.treatment.treatmentdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.ui.widget.NXClearEditText;
import com.neusoft.dxhospital.patient.ui.widget.NXRatingBar;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.AddEvaluateResp;
import com.telralor.logic.utils.TaskScheduler;

public class NXTreatmentEvaluationActivity extends NXBaseActivity {
    /**
     * Intent extra keys. REG_ID must be put as a long, because onCreate reads it with getLongExtra
     * and turns it into a string.
     */
    public static final String REG_ID = "regId";
    public static final String PATIENT_NAME = "patientName";
    public static final String DOC_ID = "docId";
    public static final String DOC_NAME = "docName";
    private final int EVALUATION_TYPE = 0;
    private String regId;
    private String patientName;
    private long docId;
    private String docName;
    private String disease;
    private String message;
    private int attitude;
    private int effect;
    private int hospSrv;
    private int waiting;
    @ViewInject(R.id.et_disease)
    private NXClearEditText etDisease;
    @ViewInject(R.id.rb_attitude)
    private NXRatingBar rbAttitude;
    @ViewInject(R.id.rb_effect)
    private NXRatingBar rbEffect;

    /**
     * Placeholder values: -1 marks a number that is not set and an empty string marks missing
     * text. onCreate overwrites regId, patientName, docId and docName.
     */
    public NXTreatmentEvaluationActivity() {
        regId = "";
        patientName = "";
        docId = -1;
        docName = "";
        disease = "";
        message = "";
        attitude = -1;
        effect = -1;
        hospSrv = -1;
        waiting = -1;
    }

    @OnClick({R.id.tv_submit, R.id.ll_previous})
    public void evnOnClick(View view) {
        switch (view.getId()) {
            case R.id.ll_previous:
                finish();
                break;
            case R.id.tv_submit:
                // Each bar must show at least one star. A zero count stops submission with a toast
                // before anything is sent.
                if (rbAttitude.getStars() == 0) {
                    Toast.makeText(this, getString(R.string.attitude_tip), Toast.LENGTH_SHORT).show();
                    return;
                }
                if (rbEffect.getStars() == 0) {
                    Toast.makeText(this, getString(R.string.rate_the_effect), Toast.LENGTH_SHORT).show();
                    return;
                }
                // The finally block runs callAddEvaluateApi both when the text is read and when it
                // falls back to an empty string, so a null text never blocks submission.
                try {
                    disease = etDisease.getText().toString();
                } catch (NullPointerException e) {
                    disease = "";
                } finally {
                    callAddEvaluateApi();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_treatment_evaluation);
        ViewUtils.inject(this);
        Intent intent = getIntent();
        // A missing regId extra becomes the string "-1" rather than null.
        regId = String.valueOf(intent.getLongExtra(REG_ID, -1));
        patientName = intent.getStringExtra(PATIENT_NAME);
        docId = intent.getLongExtra(DOC_ID, -1);
        docName = intent.getStringExtra(DOC_NAME);
        // getColumnCount is the bar's maximum, so the default rating is the full score.
        rbAttitude.setStars(rbAttitude.getColumnCount());
        rbEffect.setStars(rbEffect.getColumnCount());
    }

    /**
     * The waiting dialog is hidden before the result is examined, so it is dismissed on every
     * outcome.
     */
    private void callAddEvaluateApi() {
        showWaitingDialog();
        TaskScheduler.Builder builder = new TaskScheduler.Builder(this, "addEvaluate", new TaskScheduler.OnResultListener() {
            @Override
            public void onResultCreated(TaskScheduler scheduler) {
                hideWaitingDialog();
                Object object = scheduler.getResult();
                // A null result, a result of another type, a missing header or a non-zero status
                // leaves the screen open with no message.
                if (object != null && object instanceof AddEvaluateResp) {
                    AddEvaluateResp resp = (AddEvaluateResp) object;
                    RespHeader header = resp.getHeader();
                    if (header != null && header.getStatus() == 0) {
                        // setResult and finish are posted with runOnUiThread, so they run on the
                        // main thread whichever thread delivers the listener call.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                setResult(17);
                                finish();
                            }
                        });
                    }
                }
            }
        });
        builder.execute();
    }

    // Submitting the evaluation is not implemented; always returns null.
    public AddEvaluateResp addEvaluate() {
        rbAttitude.getStars();
        rbEffect.getStars();
        return null;
    }
}
