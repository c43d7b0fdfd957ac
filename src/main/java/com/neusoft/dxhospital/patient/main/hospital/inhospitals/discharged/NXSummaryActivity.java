/*
 * Shows the written summary of one hospital stay from the InpatientInfo extra. A header gives the
 * start and end dates and an inclusive day count, followed by four text sections: admission
 * diagnosis, discharge diagnosis, treatment course and result, and discharge orders. Each empty
 * section falls back to the none-till-now text. Everything is set once in onCreate, and the back
 * icon just finishes the screen.
 */
package com.neusoft.dxhospital.patient.main.hospital.inhospitals.discharged;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.utils.DateUtils;
import com.telralor.api1.tf.resp.InpatientInfo;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class NXSummaryActivity extends NXBaseActivity {
    private String summaryContent = null;
    //头部：住院总结
    @ViewInject(R.id.tv_summary_header)
    private TextView tvSummaryHeader;
    //入院诊断
    @ViewInject(R.id.tv_hosp_diag_summary)
    private TextView tvHospDiagSummaryt;
    //出院诊断
    @ViewInject(R.id.tv_discharged_diag_summary)
    private TextView tvDischargedDiagSummary;
    //诊疗过程及结果
    @ViewInject(R.id.tv_diag_treatment_summary)
    private TextView tvDiagTreatmentSummary;
    //医生建议
    @ViewInject(R.id.tv_sug_from_doctor_summary)
    private TextView tvSugFromDoctorSummary;

    //住院信息
    private InpatientInfo info = null;
    //日期工具类
    private DateUtils dateUtils = DateUtils.getInstance(this);

    /**
     * 事件委托处理
     */
    @OnClick({R.id.iv_previous})
    public void summaryOnClick(View v) {
        // Only the back icon is wired, and it closes the screen.
        switch (v.getId()) {
            case R.id.iv_previous:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * ViewUtils.inject must follow setContentView so that the annotated TextViews are bound before
     * onCreate writes to them.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary);
        ViewUtils.inject(this);

        /** （1）获取上一个主体的传值 */
        info = (InpatientInfo) getIntent().getSerializableExtra("keyInpatientInfo");

        /** （2）设置住院总结 */
        SimpleDateFormat sdf = new SimpleDateFormat(
                getString(R.string.sum_date_format));
        // The date pattern for the header comes from a string resource. Both times go through the
        // same DateUtils parse as on the fee screen.
        Date startDate = dateUtils.getDateByYYYYMMDDHHMMSSString(info.getStartTime());
        Date endDate = dateUtils.getDateByYYYYMMDDHHMMSSString(info.getEndTime());
        Calendar cStart = Calendar.getInstance();
        cStart.setTime(startDate);
        Calendar cEnd = Calendar.getInstance();
        cEnd.setTime(endDate);
        // Same inclusive rule as the fee screen: a getDaysBetween result of 0, a single day, is
        // shown as 1.
        int duration = dateUtils.getDaysBetween(cStart, cEnd) + 1;
        String headerText = String.format(
                getString(R.string.summary_header_text),
                sdf.format(startDate),
                sdf.format(endDate),
                String.valueOf(duration)
        );
        tvSummaryHeader.setText(headerText);

        /** （3）设置出院总结的文字显示 */
        String indicatorNone = getString(R.string.none_till_now);
        String inDiagnose = info.getInDiagnose();
        String outDiagnose = info.getOutDiagnose();
        String treatingProcess = info.getCourseAndResult();
        String docSuggestion = info.getOutHospitalOrder();

        // Each of the four texts is checked on its own, so a null or empty value shows the
        // none-till-now text while the others keep their content.
        if (TextUtils.isEmpty(inDiagnose)) {
            inDiagnose = indicatorNone;
        }

        if (TextUtils.isEmpty(outDiagnose)) {
            outDiagnose = indicatorNone;
        }

        if (TextUtils.isEmpty(treatingProcess)) {
            treatingProcess = indicatorNone;
        }

        if (TextUtils.isEmpty(docSuggestion)) {
            docSuggestion = indicatorNone;
        }

        tvHospDiagSummaryt.setText(inDiagnose);
        tvDischargedDiagSummary.setText(outDiagnose);
        tvDiagTreatmentSummary.setText(treatingProcess);
        tvSugFromDoctorSummary.setText(docSuggestion);
    }

    /**
     * Analytics session and page tracking, matched by onPause with the same page name string.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString(R.string.nx_summary_activity));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.nx_summary_activity));
    }
}
