/*
 * Lists the hospital stays of one patient at the hospital whose id comes in the launching intent's
 * "hospId" extra. Loading runs in two background steps through TaskScheduler. First queryPatients
 * fetches the patients, and its listener picks the current patient: the patientId field, then the
 * cached preference, then the first in the list. handlePatientData then either sends the user to
 * fill in a missing inpatient number or ID number, or starts getInpatientInfos, whose results fill
 * the ListView. Tapping a row opens the expenses or discharged screen according to its status.
 * Patient selection, card entry, pull-to-refresh and bind-success callbacks restart the chain
 * through queryPatientsFromServer.
 */
package com.neusoft.dxhospital.patient.main.hospital.inhospitals;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.hospital.NXHospServiceCode;
import com.neusoft.dxhospital.patient.main.hospital.inhospitals.discharged.NXDischargedActivity;
import com.neusoft.dxhospital.patient.main.treatment.selectpatient.NXSelectPatientActivity;
import com.neusoft.dxhospital.patient.main.user.register.NXAddPatientActivity;
import com.neusoft.dxhospital.patient.ui.widget.NXSwipeRefreshLayout;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.GetInpatientInfosResp;
import com.telralor.api1.tf.resp.GetPatientsResp;
import com.telralor.api1.tf.resp.InpatientInfo;
import com.telralor.api1.tf.resp.PatientDto;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.NXThriftUtils;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the bind-success listener in onCreate, so a completed card binding reloads
 * the data through onSuccessfull.
 */
public class NXInHospitalsActivity extends NXBaseActivity implements NXBaseActivity.NXBindSuccessListener {

    private static final String TAG = "NXInHospitalsActivity";

    private static final int REQUEST_CODE_PERSON = 0x100;

    /**
     * Request code whose RESULT_OK result reloads the patients; onActivityResult handles it
     * alongside the literal codes 0, 1 and 0x11.
     */
    private static final int REQUEST_CODE_CARD = 0x101;

    @ViewInject(R.id.tv_title)
    private TextView tvTitle;

    @ViewInject(R.id.tv_no_data)
    private TextView tvNoData;

    @ViewInject(R.id.lst_record)
    private ListView lstRecord;

    @ViewInject(R.id.swipe_refresh)
    private NXSwipeRefreshLayout swipeRefreshLayout;

    @ViewInject(R.id.vw_no_data)
    private View vwNoData;

    private static LogUtils logUtil = LogUtils.getLog();

    /**
     * Patients from the last successful patient response. It is cleared and refilled on each
     * success, so the search for the current patient never sees entries from an earlier load.
     */
    private List<PatientDto> patientDtoList = new ArrayList<>();

    /**
     * Set while scanning patientDtoList. False after the scan means patientId matched no patient,
     * and the first patient is used instead.
     */
    private boolean findPatient = false;

    /**
     * Hospital id parsed from the "hospId" extra. It stays -1 until a query parses a non-empty
     * value, and it is the hospital passed to both server calls and to the fill methods.
     */
    private int iHospId = -1;

    /**
     * Current patient, null at start. onSuccess fills it from the cached preference or the first
     * patient, and it is reloaded from preferences when patient selection returns code 3.
     */
    private String patientId;

    private String hospName = null;

    @ViewInject(R.id.vw_no_data)
    private String hospId;

    public static final String KEY_PATIENT_NAME = "keyPatientName";

    public static final String KEY_HOSP_NAME = "keyHospName";

    /**
     * Extra keys written by the list-row click handler for the expenses and discharged screens.
     */
    public static final String KEY_PATIENT_ID = "keyPatientId";

    public static final String KEY_HOSP_ID = "keyHospId";

    public static final String KEY_INPATIENT_INFO = "keyInpatientInfo";

    /**
     * Patient name shown in the title, set by handlePatientData and sent as the "patientName"
     * extra when a stay is opened.
     */
    String name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inhospitals);
        setNXBindSuccessListener(this);
        // Binds the @ViewInject fields and @OnClick handlers, so it must run before tvNoData or
        // any other injected view is touched below.
        ViewUtils.inject(this);
        setNXBindSuccessListener(this);
        tvNoData.setText(R.string.inhospitals_no_record);
        try {
            // The dialog stays up until a listener path hides it: an empty patient list, a fill
            // hand-off, an error, or the stays arriving.
            showWaitingDialog();
            queryPatientsFromServer();
        } catch (Exception e) {
            logUtil.e(TAG, "ERROR !!", e);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString(R.string.nx_in_hospitals_activity));
        try {
            // Only installs the pull-to-refresh listener; the first load comes from onCreate, and
            // each later pull re-runs queryPatientsFromServer.
            refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void refresh() {
        swipeRefreshLayout.setOnRefreshListener(new NXSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onStart() {
                queryPatientsFromServer();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.nx_in_hospitals_activity));
    }

    @OnClick(R.id.tv_previous)
    public void onClickPrevious(View view) {
        logUtil.d(TAG, "in onClickPrevious()");
        finish();
    }

    @OnClick(R.id.tv_title)
    public void onClickTitle(View view) {
        Intent intent = new Intent(NXInHospitalsActivity.this, NXSelectPatientActivity.class);
        // Request code 1 is matched in onActivityResult, where result 3 switches patientId to the
        // cached choice and reloads.
        startActivityForResult(intent, 1);
    }

    /**
     * Keeps exactly one of the refresh container and the empty-state view visible.
     */
    private void switchUI(boolean noData) {
        if (noData) {
            swipeRefreshLayout.setVisibility(View.GONE);
            vwNoData.setVisibility(View.VISIBLE);
        } else {
            swipeRefreshLayout.setVisibility(View.VISIBLE);
            vwNoData.setVisibility(View.GONE);
        }
    }

    public void queryPatientsFromServer() {
        // During a pull-to-refresh the list stays visible; otherwise the empty state shows until
        // stays arrive.
        if (!swipeRefreshLayout.isRefreshing()) {
            switchUI(true);
        }
        List<InpatientInfo> list = new ArrayList<>();
        InHospitalsAdapter adapter = new InHospitalsAdapter(NXInHospitalsActivity.this, list);
        adapter.notifyDataSetChanged();

        {

            hospId = this.getIntent().getStringExtra("hospId");
            hospName = this.getIntent().getStringExtra("hospName");
            // With an empty or missing "hospId" extra, no request is sent and the empty state
            // remains.
            if (!TextUtils.isEmpty(hospId)) {
                try {
                    // A non-numeric id throws here and is logged by the catch below, so no request
                    // is sent.
                    iHospId = Integer.parseInt(hospId);

                    NXThriftUtils.OnResultListener4Thrift<GetPatientsResp> onResultListener = new NXThriftUtils.OnResultListener4Thrift<GetPatientsResp>() {
                        @Override
                        public void refreshUiOnError(RespHeader respHeader) {
                            // Stops the pull-to-refresh spinner; the waiting dialog is hidden by
                            // the onError overrides further down.
                            swipeRefreshLayout.setRefreshing(false);
                        }

                        // Picks the patient to show: the one whose id equals patientId, else the
                        // first patient, whose id then becomes patientId. Example: with patients
                        // [A, B] and patientId equal to B's id, B is shown; if patientId matches
                        // neither, A is shown and patientId takes A's id.
                        @Override
                        public void refreshUIOnSuccess(GetPatientsResp value) {
                            swipeRefreshLayout.setRefreshing(false);

                            patientDtoList.clear();
                            // An empty list leaves the title and views as onSuccess set them, and
                            // only hides the dialog.
                            if (value.getPatients() == null || value.getPatients().isEmpty()) {
                                hideWaitingDialog();
                                return;
                            }
                            patientDtoList.addAll(value.getPatients());
                            findPatient = false;
                            for (PatientDto dto : patientDtoList) {
                                String strPatientId = dto.getPatientId();
                                logUtil.d(TAG, " dto=" + dto);
                                if (patientId.equals(strPatientId)) {
                                    logUtil.d(TAG, "默认就诊人 patientId=" + patientId + ", dto=" + dto);
                                    findPatient = true;
                                    handlePatientData(dto);
                                    break;
                                }
                            }
                            if (!findPatient) {
                                patientId = patientDtoList.get(0).getPatientId();
                                handlePatientData(patientDtoList.get(0));
                            }
                        }

                        // Runs on each patient response. It decides what to show for an empty list
                        // and, for a non-empty one, fills a null patientId before super.onSuccess,
                        // so the matching in refreshUIOnSuccess has an id to compare.
                        @Override
                        protected void onSuccess(GetPatientsResp value) {

                            if (value.getPatients() == null || value.getPatients().size() == 0) {
                                // With no patients, the inherited resultCode decides between two
                                // paths: opening the add-patient screen with request 0x11, or
                                // showing the add-patient title over the empty state.
                                if (resultCode == RESULT_OK) {
                                    Intent intent = new Intent();
                                    intent.setClass(NXInHospitalsActivity.this, NXAddPatientActivity.class);
                                    startActivityForResult(intent, 0x11);
                                } else {
                                    tvTitle.setText(getString(R.string.add_patient));
                                    switchUI(true);
                                }
                            } else {
                                // 没有当前就诊人时，取缓存的就诊人，缓存也没有则取第一个
                                if (patientId == null) {
                                    patientId = NXThriftPrefUtils.getPatientId(getApplicationContext(), "");
                                    // An empty cached id falls back to the first patient's id,
                                    // which is then cached, so later loads pick the same patient.
                                    if (patientId.equals("")) {
                                        patientId = value.getPatients().get(0).getPatientId();
                                        NXThriftPrefUtils.putPatientId(getApplicationContext(), patientId);
                                    }
                                }
                            }

                            super.onSuccess(value);
                        }

                        @Override
                        protected void onError(RespHeader respHeader) {
                            super.onError(respHeader);
                            hideWaitingDialog();
                        }

                        @Override
                        protected void onError(Throwable t) {
                            super.onError(t);
                            hideWaitingDialog();
                        }
                    };
                    // The builder receives the name "queryPatients" and this one-element argument
                    // array, which match the public queryPatients(int) method below.
                    Object[] params = {iHospId};
                    TaskScheduler.Builder builder = new TaskScheduler.Builder(
                        NXInHospitalsActivity.this,
                        "queryPatients",
                        params,
                        onResultListener
                    );
                    builder.execute();
                } catch (Exception e) {
                    logUtil.e(TAG, "ERROR !!", e);
                }
            }
        }
    }

    /**
     * Puts the patient's name in the title, then checks what the hospital needs before stays can
     * be queried. Each missing-data case hands off to a fill method with a type code and returns:
     * 5 when both numbers are missing, 4 for a missing inpatient number, 1 for a missing papers
     * number. Only a patient who passes every check reaches getInpatientInfosFromServer. Example:
     * a non-child with an inpatient number but no papers number goes to fillIdCard with type 1.
     */
    private void handlePatientData(PatientDto dto) {
        name = NXThriftUtils.getTypedValue(dto, "name", "");
        String titleFormat = getString(R.string.inhospitals_record);
        String title = String.format(titleFormat, name);
        tvTitle.setText(title);

        // Order matters in both check sequences: the combined check comes before the single
        // checks, otherwise a patient missing both numbers would get type 4 instead of 5.
        if (!isChildAndHospSuppRegWithoutPaperNo()) { // 医院不支持不填证件号绑卡，走正常流程
            // 绑卡和身份证都没有输入
            // 添加住院卡
            if (TextUtils.isEmpty(dto.getInpatientNo()) && TextUtils.isEmpty(dto.getPapersNo())) {
                hideWaitingDialog();
                fillInpatientCardAndId(
                    patientId,
                    dto.getName(),
                    iHospId,
                    5,
                    dto
                );
                return;
            }
            // 绑卡没有输入
            // 添加住院卡
            if (TextUtils.isEmpty(dto.getInpatientNo())) {
                hideWaitingDialog();
                fillInpatientCard(
                    patientId,
                    dto.getName(),
                    iHospId,
                    4,
                    dto
                );
                return;
            }
            // 身份证没有输入
            if (TextUtils.isEmpty(dto.getPapersNo())) {
                fillIdCard(
                    patientId,
                    dto.getName(),
                    iHospId,
                    1,
                    dto
                );
                hideWaitingDialog();
                return;
            }
        } else { // 医院支持不填证件号绑卡

            // Only an isChild value of exactly "0" counts as non-child. Any other value, null
            // included, takes the child branch, where only the inpatient number is required.
            if ("0".equals(dto.getIsChild())) { // 非儿童，走正常流程

                // 绑卡和身份证都没有输入
                // 添加住院卡
                if (TextUtils.isEmpty(dto.getInpatientNo()) && TextUtils.isEmpty(dto.getPapersNo())) {
                    hideWaitingDialog();
                    fillInpatientCardAndId(
                        patientId,
                        dto.getName(),
                        iHospId,
                        5,
                        dto
                    );
                    return;
                }
                // 绑卡没有输入
                // 添加住院卡
                if (TextUtils.isEmpty(dto.getInpatientNo())) {
                    hideWaitingDialog();
                    fillInpatientCard(
                        patientId,
                        dto.getName(),
                        iHospId,
                        4,
                        dto
                    );
                    return;
                }
                // 身份证没有输入
                if (TextUtils.isEmpty(dto.getPapersNo())) {
                    fillIdCard(
                        patientId,
                        dto.getName(),
                        iHospId,
                        1,
                        dto
                    );
                    hideWaitingDialog();
                    return;
                }
            } else { // 儿童 不需要检查是否填写身份证
                // 绑卡没有输入
                // 添加住院卡
                if (TextUtils.isEmpty(dto.getInpatientNo())) {
                    hideWaitingDialog();
                    fillInpatientCard(
                        patientId,
                        dto.getName(),
                        iHospId,
                        4,
                        dto
                    );
                    return;
                }
            }
        }

        // 查询住院记录
        long lPatientId = Long.parseLong(dto.getPatientId());
        // Reached only when the required numbers are present; the patient id is parsed as a long
        // for the stays query.
        getInpatientInfosFromServer(lPatientId, iHospId, dto.getInpatientNo());
    }

    // 医院是否支持不填证件号绑卡
    private boolean isChildAndHospSuppRegWithoutPaperNo() {
        // hospId is the string extra, which queryPatientsFromServer has already parsed before any
        // path reaches here, so valueOf gets a numeric string.
        return NXHospServiceCode.BIND_MED_CARD_WITHOUT_PAPER_NO.isSupport(Integer.valueOf(hospId));
    }

    /**
     * Routes results from the screens this activity starts. For 0x11, result 33 sets the
     * add-patient title and result 32 reloads. Code 0 with result 2, code 1 with result 3, and
     * REQUEST_CODE_CARD with RESULT_OK each reload with the waiting dialog.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.resultCode = requestCode;
        if (requestCode == 0x11 && resultCode == 33) {
            tvTitle.setText(getString(R.string.add_patient));
        }
        if (requestCode == 0x11 && resultCode == 32) {
            queryPatientsFromServer();
        }
        switch (requestCode) {
            case 0:
                logUtil.d(TAG, "login画面返回, resultCode=" + resultCode);
                if (2 == resultCode) {
                    showWaitingDialog();
                    queryPatientsFromServer();
                }
                break;
            case 1:
                logUtil.d(TAG, "选择就诊人, resultCode=" + resultCode);
                if (3 == resultCode) {
                    patientId = NXThriftPrefUtils.getPatientId(this.getApplicationContext());
                    logUtil.d(TAG, "in onActivityResult(), patientId=" + patientId);
                    showWaitingDialog();
                    queryPatientsFromServer();
                }
                break;
            case REQUEST_CODE_CARD:
                logUtil.d(TAG, "填写住院卡, resultCode=" + resultCode);
                if (RESULT_OK == resultCode) {
                    showWaitingDialog();
                    queryPatientsFromServer();
                }
                break;
            default:
                break;

        }
        // The base class also receives every result after the handling above.
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Posts callGetDictDataApi to the UI thread, passing an empty second argument, the patient id
     * parsed as a long, and the caller's type code unchanged. Exceptions, such as a non-numeric
     * patient id, are caught inside the runnable and do not reach the caller.
     */
    private void fillInpatientCard(
        final String patiendId,
        final String patientdName,
        final int hospId,
        final int type,
        final PatientDto mPatientDto
    ) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    callGetDictDataApi(
                        hospId,
                        "",
                        Long.parseLong(patiendId),
                        patientdName,
                        type,
                        mPatientDto
                    );
                } catch (Exception e) {
                    System.out.println();
                }
            }
        });
    }

    /**
     * Makes the same call as fillInpatientCard; callers pass type 1 to mark a missing ID number.
     */
    private void fillIdCard(
        final String patiendId,
        final String patientdName,
        final int hospId,
        final int type,
        final PatientDto mPatientDto
    ) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    callGetDictDataApi(
                        hospId,
                        "",
                        Long.parseLong(patiendId),
                        patientdName,
                        type,
                        mPatientDto
                    );
                } catch (Exception e) {
                    System.out.println();
                }
            }
        });
    }

    /**
     * Makes the same call again; callers pass type 5 when both the inpatient number and the ID
     * number are missing.
     */
    private void fillInpatientCardAndId(
        final String patiendId,
        final String patientdName,
        final int hospId,
        final int type,
        final PatientDto mPatientDto
    ) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    callGetDictDataApi(
                        hospId,
                        "",
                        Long.parseLong(patiendId),
                        patientdName,
                        type,
                        mPatientDto
                    );
                } catch (Exception e) {
                    System.out.println();
                }
            }
        });
    }


    /**
     * Runs the patient request for hospId. It is the method whose name and int argument the
     * scheduler in queryPatientsFromServer is given.
     */
    public GetPatientsResp queryPatients(int hospId) {
        logUtil.d(TAG, "in queryPatients(), hospId=" + hospId);
        GetPatientsResp resp = nioxApi.queryPatients(-1L, "", "", hospId);
        return resp;
    }

    /**
     * Loads the patient's stays in the background and binds them to the list. The click handler
     * captures patiendId and hospId, so each opened screen receives the patient and hospital of
     * this load.
     */
    public void getInpatientInfosFromServer(final long patiendId, final int hospId, final String inpatientNo) {
        NXThriftUtils.OnResultListener4Thrift<GetInpatientInfosResp> onResultListener = new NXThriftUtils.OnResultListener4Thrift<GetInpatientInfosResp>() {
            @Override
            public void refreshUiOnError(RespHeader respHeader) {

            }

            @Override
            public void refreshUIOnSuccess(GetInpatientInfosResp value) {
                hideWaitingDialog();
                List<InpatientInfo> inHospitalsList = value.getInpatientInfos();
                // A null or empty list shows the empty state instead of the list.
                if (inHospitalsList != null && inHospitalsList.size() > 0) {
                    switchUI(false);
                    // 为ListView设置适配器
                    InHospitalsAdapter adapter = new InHospitalsAdapter(NXInHospitalsActivity.this, inHospitalsList);
                    lstRecord.setAdapter(adapter);
                    // Each successful load replaces the previous adapter and click listener.
                    lstRecord.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                        @Override
                        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                            try {
                                InpatientInfo info = (InpatientInfo) parent.getItemAtPosition(position);
                                logUtil.d(TAG, "in onItemClick(), patiendId=" + patiendId + ", hospId=" + hospId + ", InpatientInfo=" + info);
                                Intent intent = new Intent();
                                intent.putExtra(KEY_PATIENT_ID, patiendId);
                                intent.putExtra(KEY_HOSP_ID, hospId);
                                intent.putExtra(KEY_INPATIENT_INFO, info);
                                // Sends the name currently shown in the title, which is the
                                // patient whose stays are listed.
                                intent.putExtra("patientName", name);

                                // Status 0 and 2 open the expenses screen and 1 opens the
                                // discharged screen; any other value is only logged, and nothing
                                // opens.
                                int status = NXThriftUtils.getTypedValue(info, "status", 0).intValue();
                                switch (status) {
                                    case 0://进入费用页面
                                        intent.setClass(NXInHospitalsActivity.this, NXInHospitalExpensesActivity.class);
                                        startActivity(intent);
                                        break;
                                    case 1://进入出院页面
                                        intent.setClass(NXInHospitalsActivity.this, NXDischargedActivity.class);
                                        startActivity(intent);
                                        break;
                                    case 2://进入费用页面
                                        intent.setClass(NXInHospitalsActivity.this, NXInHospitalExpensesActivity.class);
                                        startActivity(intent);
                                        break;
                                    default:
                                        logUtil.d(TAG, "ERROR!! status=" + status);
                                        break;
                                }
                            } catch (Exception e) {
                                logUtil.e(TAG, "", e);
                            }
                        }
                    });
                } else {
                    switchUI(true);
                }
            }

            @Override
            protected void onError(RespHeader respHeader) {
                super.onError(respHeader);
                hideWaitingDialog();
            }

            @Override
            protected void onError(Throwable t) {
                super.onError(t);
                hideWaitingDialog();
            }
        };
        // The argument order matches getInpatientInfos(long, int, String), the method named in the
        // builder below.
        Object[] params = {
            patiendId, hospId, inpatientNo
        };
        TaskScheduler.Builder builder = new TaskScheduler.Builder(
            NXInHospitalsActivity.this,
            "getInpatientInfos",
            params,
            onResultListener
        );
        builder.execute();
    }

    /**
     * Runs the stays request. The server call takes the patient and the hospital, with an empty
     * string as its third argument.
     */
    public GetInpatientInfosResp getInpatientInfos(long patiendId, int hospId, String inpatientNo) {
        logUtil.d(TAG, "in getInpatientInfos(), patiendId=" + patiendId + ", hospId=" + hospId + ", inpatientNo=" + inpatientNo);
        GetInpatientInfosResp resp = nioxApi.getInpatientInfos(patiendId, hospId, "");
        return resp;
    }

    /**
     * Called after a card binding succeeds, because onCreate registered this activity as the
     * listener; it reloads everything with the waiting dialog.
     */
    @Override
    public void onSuccessfull() {
        showWaitingDialog();
        queryPatientsFromServer();
    }
}
