/*
 * Loads the hospital's patients, picks the current one, then loads that patient's exam reports
 * into the list. Both calls run on an IO thread and report back on the main thread. The chosen
 * patient and the report list are shared: a row tap opens that report for that patient, and any
 * patient change reloads from the patient step. With no patients, the add-patient screen opens,
 * and its result restarts the chain.
 */
package com.neusoft.dxhospital.patient.main.physical;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.LA;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.LAI;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.VH;
import com.neusoft.dxhospital.patient.main.treatment.selectpatient.NXSelectPatientActivity;
import com.neusoft.dxhospital.patient.main.user.register.NXAddPatientActivity;
import com.telralor.api1.tf.req.GetPhysicalReportListReq;
import com.telralor.api1.tf.resp.GetPatientsResp;
import com.telralor.api1.tf.resp.GetPhysicalReportListResp;
import com.telralor.api1.tf.resp.PatientDto;
import com.telralor.api1.tf.resp.PhysicalReportInfo;
import com.telralor.db.utils.cache.NXThriftPrefUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Physical-exam reports of the current patient (the stored default, else the first one); the
 * title opens the patient picker and a row opens the report in MyPhysicalDetailActivity.
 */
public class MyPhysicalListActivity extends NXBaseActivity {

    /**
     * Request code for the add-patient screen, checked together with result 32 in
     * onActivityResult.
     */
    private static final int REQUEST_ADD_PATIENT = 17;

    @ViewInject(R.id.normal_action_bar_title)
    private TextView tvTitle;
    @ViewInject(R.id.lv_physical)
    private ListView lvPhysical;
    @ViewInject(R.id.tv_no_data)
    private TextView tvNoData;

    /**
     * Handed to the adapter once, so it is only cleared and refilled, never replaced.
     */
    private final List<PhysicalReportInfo> reports = new ArrayList<>();
    private LA<PhysicalReportInfo> adapter;
    private PatientDto patient;
    private int hospId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_physical_list);
        ViewUtils.inject(this);
        // NioxApplication.HOSPITAL_ID must hold a decimal int, or onCreate throws.
        hospId = Integer.parseInt(NioxApplication.HOSPITAL_ID);
        // Each row puts the package name in text1 and the exam date in text2 of the platform
        // two-line list layout.
        adapter = new LA<>(new LAI<PhysicalReportInfo>() {
            @Override
            public View getView(VH vh, List<PhysicalReportInfo> list, PhysicalReportInfo vo, Context context, int position,
                    View convertView, LayoutInflater inflater, ViewGroup parent) {
                ((TextView) vh.get(android.R.id.text1)).setText(vo.getPackagesName());
                ((TextView) vh.get(android.R.id.text2)).setText(vo.getPhysicalDate());
                return convertView;
            }
        }, reports, this, android.R.layout.simple_list_item_2);
        lvPhysical.setAdapter(adapter);
        // tvNoData shows whenever reports is empty, including after a failed load.
        lvPhysical.setEmptyView(tvNoData);
        lvPhysical.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Uses the patient chosen at tap time. Reports are only loaded after patient is
                // set, so it is set whenever a row exists.
                MyPhysicalDetailActivity.start(MyPhysicalListActivity.this, hospId,
                        reports.get(position).getPhysicalID(), patient);
            }
        });
        callQueryPatientsApi();
    }

    @OnClick({R.id.layout_previous, R.id.normal_action_bar_title})
    public void onClick(View view) {
        if (view.getId() == R.id.layout_previous) {
            finish();
        } else {
            // Request code 0 is not checked later; only the result code decides whether to reload.
            startActivityForResult(new Intent(this, NXSelectPatientActivity.class), 0);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 32: a patient was added; 1 to 4: the patient picker or a bind screen changed the patient.
        if ((requestCode == REQUEST_ADD_PATIENT && resultCode == 32) || (resultCode >= 1 && resultCode <= 4)) {
            callQueryPatientsApi();
        }
    }

    /**
     * First step of the chain: fetch the patients, pick one, then call for the reports.
     */
    private void callQueryPatientsApi() {
        showWaitingDialog();
        Observable.create(new Observable.OnSubscribe<GetPatientsResp>() {
            @Override
            public void call(Subscriber<? super GetPatientsResp> subscriber) {
                try {
                    subscriber.onNext(nioxApi.queryPatients(-1L, "", "", hospId));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).compose(this.<GetPatientsResp>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetPatientsResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any exception thrown in call ends here: the dialog closes and a network
                        // error toast is shown.
                        hideWaitingDialog();
                        Toast.makeText(getApplicationContext(), R.string.neterr, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(GetPatientsResp resp) {
                        hideWaitingDialog();
                        // A null response, a null header or a non-zero status stops here silently,
                        // keeping the old title and list.
                        if (resp == null || resp.getHeader() == null || resp.getHeader().getStatus() != 0) {
                            return;
                        }
                        List<PatientDto> patients = resp.getPatients();
                        // With no patients, the title prompts to add one and the add screen opens.
                        // Coming back with 32 runs this call again.
                        if (patients == null || patients.isEmpty()) {
                            tvTitle.setText(R.string.add_patient);
                            startActivityForResult(new Intent(MyPhysicalListActivity.this, NXAddPatientActivity.class),
                                    REQUEST_ADD_PATIENT);
                            return;
                        }
                        // Starts with the first patient. A patient whose id equals the stored one
                        // replaces it; with no match, the first stays.
                        String stored = NXThriftPrefUtils.getPatientId(getApplicationContext(), "");
                        patient = patients.get(0);
                        for (PatientDto p : patients) {
                            if (stored.equals(p.getPatientId())) {
                                patient = p;
                            }
                        }
                        tvTitle.setText(String.format(getString(R.string.patient_title), patient.getName()));
                        // The report request reads patient, so it is chained only after patient is
                        // set.
                        callGetPhysicalReportListApi();
                    }
                });
    }

    /**
     * Loads the current patient's reports into the shared list.
     */
    private void callGetPhysicalReportListApi() {
        showWaitingDialog();
        Observable.create(new Observable.OnSubscribe<GetPhysicalReportListResp>() {
            @Override
            public void call(Subscriber<? super GetPhysicalReportListResp> subscriber) {
                try {
                    GetPhysicalReportListReq req = new GetPhysicalReportListReq();
                    req.setHospitalId(hospId);
                    // A patient id that is not a decimal long throws here, which ends in onError
                    // with the network toast.
                    req.setPatientId(Long.parseLong(patient.getPatientId()));
                    subscriber.onNext(nioxApi.getPhysicalReportList(req));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).compose(this.<GetPhysicalReportListResp>bindToLifecycle())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetPhysicalReportListResp>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();
                        Toast.makeText(getApplicationContext(), R.string.neterr, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(GetPhysicalReportListResp resp) {
                        hideWaitingDialog();
                        // The list is refilled in place because the adapter holds this instance.
                        reports.clear();
                        // A failed status or a null list leaves reports empty, so the empty view
                        // shows.
                        if (resp != null && resp.getHeader() != null && resp.getHeader().getStatus() == 0
                                && resp.getPhysicalReportInfos() != null) {
                            reports.addAll(resp.getPhysicalReportInfos());
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
