/*
 * Lists the user's patients in a grid and returns the chosen one to the caller. Each onResume
 * shows a waiting dialog and runs init, which reads the stored default patient id, starts
 * queryPatients through TaskScheduler and sets the item click handler. On success, the result
 * listener stores the list in patientDtoList and builds an NXSelectPatientAdapter on the UI
 * thread. A tap stores the patient id and name through NXThriftPrefUtils, then finishes with a
 * result chosen by the is_from extra. Back and the previous button finish with result code 3 and
 * no selection extra.
 */
package com.neusoft.dxhospital.patient.main.treatment.selectpatient;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.user.member.NXFamilyMemberActivity;
import com.telralor.api1.tf.resp.GetPatientsResp;
import com.telralor.api1.tf.resp.PatientDto;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * 选择就诊人
 */
public class NXSelectPatientActivity extends NXBaseActivity {

    private static final String TAG = "NXSelectPatientActivity";

    private LogUtils logUtil = LogUtils.getLog();

    /**
     * Extra key that backAction adds, with the value true, only when a patient was picked through
     * the default branch of the click handler.
     */
    public static final String NO_SELECT = "no_select";


    @ViewInject(R.id.grid_select_patient)
    private GridView gvSelectPatient;

    /**
     * Both constants are compared against the is_from extra to choose how a pick is returned.
     * RESULT_TO_MEDICAL_CARD is also the result code that backToMedicalCard sets.
     */
    public static final int RESULT_TO_MEDICAL_CARD = 6666;
    public static final int RESULT_TO_SIGN = 7777;

    /**
     * Re-read from preferences in setPage just before the adapter is built, so the marker reflects
     * the id stored at that moment.
     */
    private String defaultPatientId = null;
    /**
     * Set from the response on the UI thread. The click handler indexes it by grid position, so it
     * must be the same list that was given to the adapter.
     */
    private List<PatientDto> patientDtoList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_patient);
        ViewUtils.inject(this);

    }

    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(this.getString(R.string.nx_select_patient_activity));
        // Reloading on every resume also refreshes the grid after returning from
        // NXFamilyMemberActivity, which the manage button opens.
        try {
            showWaitingDialog();
            init();
        } catch (Exception e) {
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 0 with result code 2 triggers a reload; other results are ignored.
        if (requestCode == 0 && resultCode == 2) {
            showWaitingDialog();
            init();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(this.getString(R.string.nx_select_patient_activity));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // A repeat count of 0 handles only the first back press. It finishes with no selection
        // extra instead of using the default back handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            // 不选择就诊人
            backAction(false);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    public void init() {
        try {
            defaultPatientId = NXThriftPrefUtils.getPatientId(getApplicationContext());
            callPatientApi();
            gvSelectPatient.setOnItemClickListener(new AdapterView.OnItemClickListener() {

                @Override
                public void onItemClick(AdapterView<?> adapterView, View view,
                                        int i, long l) {
                    // The adapter puts the patient in gridBg's tag. A cell whose gridBg has no tag
                    // ignores the tap, and the adapter sets that tag only for patients with a
                    // non-empty id.
                    NXSelectPatientAdapter.ViewHolder holder = (NXSelectPatientAdapter.ViewHolder) view.getTag();
                    if (holder.gridBg.getTag() != null) {
                        PatientDto p = (PatientDto) holder.gridBg.getTag();

                        // The pick is stored in preferences before branching on is_from. Without
                        // that extra, the default 0 matches neither constant and backAction(true)
                        // runs.
                        NXThriftPrefUtils.putPatientId(getApplicationContext(), p.getPatientId());
                        NXThriftPrefUtils.putPatientName(getApplicationContext(),p.getName());
                        //是否从就诊卡过来
                        if (getIntent().getIntExtra("is_from", 0) == RESULT_TO_MEDICAL_CARD) {
                            backToMedicalCard(patientDtoList.get(i).getName(), patientDtoList.get(i).getPatientId());
                            //是否从签到过来
                        }else if(getIntent().getIntExtra("is_from", 0) == RESULT_TO_SIGN){

                            backToSign(patientDtoList.get(i));
                        } else {
                            backAction(true);
                        }
                    }

                }
            });
        }catch (Exception e){
        }
    }

    @OnClick({R.id.layout_previous,R.id.manage})
    public void onClick(View view){
        switch (view.getId()){
            case R.id.layout_previous:
                backAction(false);
                break;
            case R.id.manage:
                Intent intent = new Intent(NXSelectPatientActivity.this,NXFamilyMemberActivity.class);
                startActivity(intent);
                break;
        }

    }


    /**
     * 回到上个activity
     */
    void backAction(boolean flag) {
        // A flag of true adds NO_SELECT=true; false leaves the intent without extras. The result
        // code is 3 in both cases.
        Intent intent = new Intent();
        if (flag) {
            intent.putExtra(NO_SELECT, flag);
        }

        setResult(3, intent);
        finish();
    }

    /**
     * 带数据回到就诊卡activity
     */
    void backToMedicalCard(String patiName,String patiId) {
        Intent intent = new Intent();

        intent.putExtra("patientName", patiName);
        intent.putExtra("patientId", patiId);
        setResult(RESULT_TO_MEDICAL_CARD, intent);
        finish();
    }

    /**
     * 回到签到activity
     */
    void backToSign(PatientDto p) {
        // Finishes with result code 3 and an empty intent, the same as backAction(false). The
        // picked patient is already in preferences from the click handler.
        Intent intent = new Intent();

        setResult(3, intent);
        finish();
    }

    public void callPatientApi() {
        TaskScheduler.Builder builder = new TaskScheduler.Builder(this, "queryPatients", new TaskScheduler.OnResultListener() {
            @Override
            public void onResultCreated(TaskScheduler mTaskScheduler) {
                // Only a GetPatientsResp with header status 0 updates the grid, while the dialog
                // below is hidden in every case.
                Object obj = mTaskScheduler.getResult();
                if (obj instanceof GetPatientsResp) {
                    final GetPatientsResp result = (GetPatientsResp) mTaskScheduler.getResult();
                    if (result.getHeader() != null&&result.getHeader().getStatus()==0) {
                        NXSelectPatientActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    patientDtoList = result.getPatients();

                                    setPage(patientDtoList);
                                } catch (Exception e) {
                                }

                            }
                        });

                    }
                }

                hideWaitingDialog();
            }
        });
        builder.execute();
    }

    private void setPage(List<PatientDto> patientDtoList) {
        defaultPatientId = NXThriftPrefUtils.getPatientId(getApplicationContext());
        logUtil.d(TAG, defaultPatientId + " : defaultPatientId in setpage");
        NXSelectPatientAdapter adapter = new NXSelectPatientAdapter(this, patientDtoList, defaultPatientId);
        gvSelectPatient.setAdapter(adapter);
    }

    public GetPatientsResp queryPatients() {

        // Public method whose name init hands to TaskScheduler. It calls nioxApi.queryPatients
        // with fixed arguments.
        return nioxApi.queryPatients(-1L, "", "", -1);
    }


}
