/*
 * Shows the queue entries of one patient at one hospital and lets the user switch patients.
 * onCreate reads the hospital id and name from the intent and starts callQueryPatientsApi, which
 * loads the patient list, picks a patient (the stored id, else the first one) and passes it to
 * handlePatientData. That method either calls callGetDictDataApi with a code for missing card or
 * paper numbers and stops, or calls callGetQueApi, whose result fills the adapter and switches
 * between the list and the empty view. Returns from the select-patient and add-patient screens,
 * and the bind-success callback, restart the patient query.
 */
package com.neusoft.dxhospital.patient.main.hospital.queue;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.hospital.NXHospServiceCode;
import com.neusoft.dxhospital.patient.main.treatment.selectpatient.NXSelectPatientActivity;
import com.neusoft.dxhospital.patient.main.user.register.NXAddPatientActivity;
import com.neusoft.dxhospital.patient.utils.DisplayUtils;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.GetPatientsResp;
import com.telralor.api1.tf.resp.GetQueResp;
import com.telralor.api1.tf.resp.PatientDto;
import com.telralor.api1.tf.resp.QueueDto;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

/**
 * Acitivty: 我的排队
 */
public class NXQueueActivity extends NXBaseActivity implements
        NXBaseActivity.NXBindSuccessListener {

    /**
     * UI
     */
    @ViewInject(R.id.tv_title)
    private TextView tvTitle;
    @ViewInject(R.id.rv_queues)
    private RecyclerView rvQueues;
    @ViewInject(R.id.empty_layout)
    private View emptyLayout;
    @ViewInject(R.id.tv_no_queue)
    private TextView tvNoQueue;
    private DisplayUtils displayUtils = null;

    /**
     * Data
     */
    private List<PatientDto> patients = null;
    /**
     * Id of the patient whose queue is shown; set from a selection result or the stored
     * preference, and parsed into patientId for the queue request.
     */
    private String defaultPatientId = null;
    private String name = null;
    private String paperNo = null;
    private String phoneNo = null;
    private String cardNo = null;
    private List<QueueDto> queues = null;
    /**
     * Numeric form of defaultPatientId sent by getQue; -1 when that id is not a number.
     */
    private long patientId = 0;
    /**
     * Parsed from the required "hospId" extra; used in every request and in the service support
     * check.
     */
    private int hospId = 0;
    private String hospName = null;
    private PatientDto patient;
    private String isChild = null;

    /*
     * Colors
     */
    private int colorWhite = 0;
    private int colorBlue = 0;

    /*
     * Adapters
     */
    private NXQueueAdapter adapter = null;

    /**
     * True once the search loop has matched defaultPatientId to a listed patient.
     */
    private boolean findPatient = false;

    @OnClick({2131886319,
            2131886323,
            2131887021,
            2131887217,
            2131887218
    })
    public void queueOnClick(View view) {
        Intent intent = null;
        // The back layout closes the screen; the title text and icon both open patient selection
        // with request code 1, which onActivityResult handles.
        switch (view.getId()) {
            case R.id.layout_previous:
                finish();
                break;
            case R.id.tv_title:
            case R.id.iv_title:
                intent = new Intent(this, NXSelectPatientActivity.class);
                startActivityForResult(intent, 1);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_queue);
        ViewUtils.inject(this);
        setNXBindSuccessListener(this);
        // -1 marks that no activity result has arrived yet. With an empty patient list this value
        // makes the query open the add-patient screen, and any later result stored in
        // onActivityResult switches that to showing a title prompt instead.
        resultCode = -1;
        displayUtils = DisplayUtils.getInstance(this);
        colorWhite = Color.parseColor(getString(R.string.white_to_parse));
        colorBlue = Color.parseColor(getString(R.string.blue_to_parse));

        Intent intent = getIntent();
        String hid = intent.getStringExtra("hospId");
        // Integer.parseInt throws when the extra is missing or not a number, so the caller must
        // pass a numeric string.
        hospId = Integer.parseInt(hid);
        hospName = intent.getStringExtra("hospName");

        rvQueues.setLayoutManager(new LinearLayoutManager(this));
        callQueryPatientsApi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString(R.string.nx_queue_activity));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.nx_queue_activity));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Stored before the checks below so the next patient query sees the latest result code.
        this.resultCode = resultCode;
        // 从添加就诊人页面返回
        if (requestCode == 17 &&
                resultCode == 33)
            tvTitle.setText(getString(R.string.add_patient));

        // Result 32 from the add-patient screen reloads patients, while result 33 above only
        // changes the title.
        if (requestCode == 17 &&
                resultCode == 32) {
            callQueryPatientsApi();
        }
        // 从选择就诊人页面返回
        if (1 == requestCode) {
            // A null data intent makes getStringExtra throw; the catch ignores it and finally
            // still reloads the patients.
            try {
                defaultPatientId = data.getStringExtra("patientId");
            } catch (Exception ignore) {
            } finally {
                callQueryPatientsApi();
            }
        }

        // These codes reload patients for any request code, in addition to any reload started
        // above.
        switch (resultCode) {
            case 1:
            case 4:
                callQueryPatientsApi();
                break;
            default:
                break;
        }
    }

    /**
     * 清空数据
     */
    private void clearList() {
        if (queues != null && queues.size() > 0)
            queues.clear();

        if (adapter != null) {
            adapter.clearList();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 查询就诊人
     */
    public void callQueryPatientsApi() {
        // Emptying the list and calling refreshUI shows the empty layout until a new queue result
        // arrives.
        clearList();

        if (adapter != null)
            adapter.notifyDataSetChanged();

        refreshUI();
        showWaitingDialog();

        final TaskScheduler.Builder builder = new TaskScheduler.Builder(
                this,
                "queryPatients",
                new TaskScheduler.OnResultListener() {
                    @Override
                    public void onResultCreated(TaskScheduler scheduler) {
                        hideWaitingDialog();
                        Object result = scheduler.getResult();
                        // A null result, another type or a non-zero header status only hides the
                        // dialog, and the screen keeps the empty layout set above.
                        if (result != null && result instanceof GetPatientsResp) {
                            final GetPatientsResp data = (GetPatientsResp) result;
                            RespHeader header = data.getHeader();

                            if (header != null
                                    && header.getStatus() == 0) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        patients = data.getPatients();

                                        if (patients != null && patients.size() != 0) {
                                            // The stored id replaces the current value, including
                                            // one just set in onActivityResult; only when nothing
                                            // is stored is the first patient's id saved as the
                                            // default.
                                            defaultPatientId = NXThriftPrefUtils.getPatientId(getApplicationContext(),
                                                    "");

                                            if (TextUtils.isEmpty(defaultPatientId)) {
                                                defaultPatientId = patients.get(0).getPatientId();
                                                NXThriftPrefUtils.putPatientId(getApplicationContext(),
                                                        defaultPatientId);
                                            }

                                            findPatient = false;
                                            for (int i = 0; i < patients.size(); i++) {
                                                patient = patients.get(i);

                                                // Patients without a set id are skipped. Example: a
                                                // stored id of "12" matching the second patient
                                                // makes it current and stops the loop.
                                                if (patient.isSetPatientId() && patient.getPatientId().equals(defaultPatientId)) {
                                                    findPatient = true;
                                                    handlePatientData();
                                                    break;
                                                }

                                            }
                                            // findPatient is reset before each search, so this
                                            // fallback runs whenever the saved id is not found.
                                            if (!findPatient) {
                                                patient = patients.get(0);
                                                defaultPatientId = patients.get(0).getPatientId();
                                                handlePatientData();
                                            }

                                        } else {
                                            // Before any activity result the add-patient screen
                                            // opens with request code 17; after one, the title
                                            // just prompts to add a patient.
                                            if (resultCode == -1) {
                                                Intent intent = new Intent();
                                                intent.setClass(NXQueueActivity.this, NXAddPatientActivity.class);
                                                startActivityForResult(intent, 17);
                                            } else {
                                                tvTitle.setText(getString(R.string.add_patient));
                                            }
                                        }

                                    }
                                });
                            }
                        }
                    }
                });
        builder.execute();
    }

    /**
     * Reads the patient field, so the caller must set it first; runs inside the UI-thread runnable
     * because it writes the title.
     */
    private void handlePatientData() {


        try {
            // Example: "123" gives 123, while a non-numeric or null id gives -1 through the catch.
            patientId = Long.parseLong(defaultPatientId);

        } catch (Exception ex) {
            patientId = -1;
        }

        name = patient.getName();
        if (!TextUtils.isEmpty(name)) {
            // The title stays unchanged when the patient has no name.
            tvTitle.setText(getString(R.string.queue_of_, displayUtils.getInterceptedString(name, name.length())));
        }

        paperNo = patient.getPapersNo();
        phoneNo = patient.getPhoneNo();
        cardNo = patient.getCardNo();
        isChild = patient.getIsChild();

        // Codes passed to callGetDictDataApi: 3 when card and paper numbers are both empty, 2 when
        // only the card number is empty, 1 when only the paper number is empty. Example: with
        // isChild "1", cardNo "C1" and an empty paperNo, the branch below reaches callGetQueApi,
        // while the general branch would send code 1.
        if (isChildAndHospSuppRegWithoutPaperNo()) {
            // "0" keeps the full card-and-paper check; any other value, or none, only needs a
            // card number.
            if ("0".equals(isChild)) {
                if (TextUtils.isEmpty(cardNo) && TextUtils.isEmpty(paperNo)) {
                    try {
                        // Each call parses defaultPatientId again; if that throws, the call is
                        // skipped but the return still stops before the queue request.
                        callGetDictDataApi(hospId, hospName, Long.parseLong(defaultPatientId), name, 3, patient);
                    } catch (Exception ex) {
                        System.out.println();
                    }
                    return;
                } else if (TextUtils.isEmpty(cardNo)) {
                    try {
                        callGetDictDataApi(hospId, hospName, Long.parseLong(defaultPatientId), name, 2, patient);
                    } catch (Exception ex) {
                        System.out.println();
                    }
                    return;
                } else if (TextUtils.isEmpty(paperNo)) {
                    try {
                        callGetDictDataApi(hospId, hospName, Long.parseLong(defaultPatientId), name, 1, patient);
                    } catch (Exception ex) {
                        System.out.println();
                    }
                    return;
                }
            } else {
                if (TextUtils.isEmpty(cardNo)) {
                    try {
                        callGetDictDataApi(hospId, hospName, Long.parseLong(defaultPatientId), name, 2, patient);
                    } catch (Exception ex) {
                        System.out.println();
                    }
                    return;
                }
            }

        } else {
            if (TextUtils.isEmpty(cardNo) && TextUtils.isEmpty(paperNo)) {
                try {
                    callGetDictDataApi(hospId, hospName, Long.parseLong(defaultPatientId), name, 3, patient);
                } catch (Exception ex) {
                    System.out.println();
                }
                return;
            } else if (TextUtils.isEmpty(cardNo)) {
                try {
                    callGetDictDataApi(hospId, hospName, Long.parseLong(defaultPatientId), name, 2, patient);
                } catch (Exception ex) {
                    System.out.println();
                }
                return;
            } else if (TextUtils.isEmpty(paperNo)) {
                try {
                    callGetDictDataApi(hospId, hospName, Long.parseLong(defaultPatientId), name, 1, patient);
                } catch (Exception ex) {
                    System.out.println();
                }
                return;
            }
        }
        // Reached only when the checks above found the numbers they require.
        callGetQueApi(patient);
    }

    /**
     * 查询就诊人
     */
    public GetPatientsResp queryPatients() {
        // Queries all patients for this hospital; its name matches the "queryPatients" task name
        // used in callQueryPatientsApi.
        return nioxApi.queryPatients(-1, "", "", hospId);
    }

    /**
     * 姓名不为空且医院支持无证件号绑定就诊卡
     */
    private boolean isChildAndHospSuppRegWithoutPaperNo() {
        // Both conditions must hold, so an empty name always selects the general check in
        // handlePatientData.
        return !TextUtils.isEmpty(name) && NXHospServiceCode.BIND_MED_CARD_WITHOUT_PAPER_NO.isSupport(hospId);
    }

    /**
     * 查询排队信息
     */
    public void callGetQueApi(PatientDto mPatientDto) {

        // Unlike the patient query, this does not clear the list itself; the list is already empty
        // when it follows callQueryPatientsApi.
        showWaitingDialog();
        final TaskScheduler.Builder builder = new TaskScheduler.Builder(
                this,
                "getQue",
                new TaskScheduler.OnResultListener() {
                    @Override
                    public void onResultCreated(TaskScheduler scheduler) {
                        hideWaitingDialog();
                        Object result = scheduler.getResult();
                        if (result != null && result instanceof GetQueResp) {
                            final GetQueResp data = (GetQueResp) result;
                            RespHeader header = data.getHeader();
                            if (header != null
                                    && header.getStatus() == 0) {
                                runOnUiThread(new Runnable() {

                                    @Override
                                    public void run() {
                                        // A null or empty result leaves the adapter as it is, and
                                        // refreshUI then shows the empty layout.
                                        queues = data.getQueues();
                                        String TAG = "NXQueueActivity";
                                        LogUtils.getLog().d(TAG, "queues = " + queues);
                                        if (queues != null && queues.size() > 0) {
                                            if (adapter == null) {
                                                // The adapter keeps this same list object, so
                                                // clearing queues in clearList also empties the
                                                // adapter's list.
                                                adapter = new NXQueueAdapter(queues, NXQueueActivity.this);
                                                rvQueues.setAdapter(adapter);
                                            } else {
                                                adapter.setData(queues);
                                                adapter.notifyDataSetChanged();
                                            }
                                        }
                                        refreshUI();
                                    }
                                });
                            }
                        }
                    }
                });
        builder.execute();
    }

    /**
     * 刷新UI
     */
    private void refreshUI() {
        // A null or empty queue list shows the empty layout; any other list shows the recycler.
        if (queues != null && queues.size() > 0) {
            rvQueues.setVisibility(View.VISIBLE);
            emptyLayout.setVisibility(View.GONE);
        } else {
            rvQueues.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 查询排队信息
     */
    public GetQueResp getQue() {
        // Uses patientId, so handlePatientData must have parsed it first; a -1 id is sent
        // unchanged.
        return nioxApi.getQue(patientId, hospId);
    }

    /**
     * 绑定成功后的回调
     */
    @Override
    public void onSuccessfull() {
        // Reloads patients after a card binding succeeds, which in turn leads to the queue
        // request.
        showWaitingDialog();
        callQueryPatientsApi();

    }
}
