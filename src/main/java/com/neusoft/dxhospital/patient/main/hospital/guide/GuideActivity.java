/*
 * Shows a visit guide for one patient visit. It fetches a hospital guide response for the patient
 * and registration ids passed in the intent, and turns it into a vertical list of up to six
 * sections. Each onResume and each pull-to-refresh calls getGuide, which runs the request on an io
 * thread and handles the result on the main thread, bound to the activity lifecycle. The result
 * handler filters recipes, compares each section with the previous response (olddata) to set the
 * adapter's highlight flags, rebuilds the shared data list and stores the new response. Adapter
 * item clicks open barcode, treatment detail, pay list or report detail screens.
 */
package com.neusoft.dxhospital.patient.main.hospital.guide;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.hospital.paylist.NXPaylistActivity;
import com.neusoft.dxhospital.patient.main.hospital.report.NXReportDetailActivity;
import com.neusoft.dxhospital.patient.main.treatment.NXCodeShowPicDialog;
import com.neusoft.dxhospital.patient.main.treatment.treatmentdetail.NXTreatmentDetailActivity;
import com.neusoft.dxhospital.patient.ui.widget.NXRecyclerView;
import com.neusoft.dxhospital.patient.ui.widget.NXSwipeRefreshLayout;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.HospitalGuideResp;
import com.telralor.api1.tf.resp.MedInfoDto;
import com.telralor.api1.tf.resp.ReportDto;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class GuideActivity extends NXBaseActivity implements GuideAdapter.OnRecyclerViewItemClickListener {
    /**
     * Shared by reference with the adapter created in initView; getGuide clears and refills this
     * same instance, so assigning a new list here would leave the adapter showing the old one.
     */
    List<GuideModel> data = null;
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rv)
    NXRecyclerView rv;
    GuideAdapter adapter;
    /**
     * pId and regId are read once from the intent extras, defaulting to 0 when absent, and are
     * sent unchanged with every guide request.
     */
    long pId;
    long regId;
    @BindView(R.id.refresh)
    NXSwipeRefreshLayout refresh;
    /**
     * Last response handled by onNext; null until the first one arrives. It is the baseline for
     * the highlight comparison, and onClickReport reads its reports list.
     */
    HospitalGuideResp olddata = null;

    /**
     * Any message sent to this handler only turns the refresh spinner on; it does not start a
     * load.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            refresh.setRefreshing(true);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means the first display and every return to this
        // screen both fetch fresh data, including coming back from the treatment detail screen.
        showWaitingDialog();
        getGuide();
    }

    public void initView() {
        pId = getIntent().getLongExtra("pId", 0L);
        regId = getIntent().getLongExtra("regId", 0L);

        data = new ArrayList<>();
        adapter = new GuideAdapter(this, data);
        adapter.setOnRecyclerViewItemClickListener(this);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv.setLayoutManager(layoutManager);
        rv.setAdapter(adapter);

        // A pull-to-refresh calls getGuide without showing the waiting dialog; the hide calls in
        // onCompleted and onError are harmless then.
        refresh.setOnRefreshListener(new NXSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onStart() {
                getGuide();
            }
        });

    }

    @OnClick({R.id.back, R.id.title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                onBackPressed();
                break;
            // Clicks on the title are bound but intentionally do nothing.
            case R.id.title:
                break;
        }
    }

    /**
     * 就诊指南获取
     */
    private void getGuide() {
        Observable.create(new Observable.OnSubscribe<HospitalGuideResp>() {
            @Override
            public void call(Subscriber<? super HospitalGuideResp> subscriber) {
                // Skips the blocking network call if the subscriber has already unsubscribed;
                // exactly one onNext followed by onCompleted, or one onError, is emitted
                // otherwise.
                if (subscriber.isUnsubscribed()) {
                    return;
                }
                try {
                    // HOSPITAL_ID is text parsed with Integer.parseInt; a non-numeric value throws
                    // here and is routed to onError like a network failure.
                    subscriber.onNext(nioxApi.HospitalGuide(pId, regId, Integer.parseInt(NioxApplication.HOSPITAL_ID)));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        })
                .compose(this.<HospitalGuideResp>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<HospitalGuideResp>() {
            @Override
            public void onCompleted() {
                // Only the dialog is hidden here; the refresh spinner is stopped in onNext after
                // the list is rebuilt.
                hideWaitingDialog();
            }

            @Override
            public void onError(Throwable e) {
                // On failure the spinner stops, but the list, the highlight flags and olddata keep
                // their previous values.
                hideWaitingDialog();
                refresh.setRefreshing(false);
            }

            @Override
            public void onNext(HospitalGuideResp queryRecipeResp) {
                // A null response or header leaves the list, olddata and the refresh spinner
                // exactly as they were.
                if (queryRecipeResp != null) {
                    RespHeader header = queryRecipeResp.getHeader();
                    if (header != null) {
                        int status = header.getStatus();
                        if (status == 0 || queryRecipeResp != null) {
                            // There is no previous response on the first load, so no highlight
                            // flag is set then. A flag is only recomputed when the list is
                            // non-null on both sides; if either side is null, the adapter keeps
                            // whatever value it had before.
                            // Walk backwards so that removing index i does not shift items
                            // that have not been visited yet. Only recipes whose payStatus is
                            // "0" or "2" survive. This edits the response's own list, so the
                            // filtered list is what gets stored as olddata and compared
                            // against next time.
                            if (queryRecipeResp.recipes != null) {
                                for (int i = queryRecipeResp.recipes.size() - 1; i >= 0; i--) {
                                    if (!"0".equals(queryRecipeResp.recipes.get(i).payStatus) && !"2".equals(queryRecipeResp.recipes.get(i).payStatus)) {
                                        queryRecipeResp.recipes.remove(i);
                                    }
                                }
                            }
                            if (olddata != null) {
                                // Sections are compared by their Gson JSON text, so order matters:
                                // old queues [A, B] and new queues [B, A] produce different
                                // strings and turn the queue highlight on.
                                Gson g = new Gson();
                                if (queryRecipeResp.queues != null && olddata.queues != null) {
                                    String newStr = g.toJson(queryRecipeResp.queues);
                                    String oldStr = g.toJson(olddata.queues);
                                    if (!newStr.equals(oldStr)) {
                                        adapter.setQueueLight(true);
                                    } else {
                                        adapter.setQueueLight(false);
                                    }
                                }
                                if (queryRecipeResp.recipes != null && olddata.recipes != null) {
                                    String newStr = g.toJson(queryRecipeResp.recipes);
                                    String oldStr = g.toJson(olddata.recipes);
                                    if (!newStr.equals(oldStr)) {
                                        adapter.setPayLight(true);
                                    } else {
                                        adapter.setPayLight(false);
                                    }
                                }
                                if (queryRecipeResp.medical != null && olddata.medical != null) {
                                    String newStr = g.toJson(queryRecipeResp.medical);
                                    String oldStr = g.toJson(olddata.medical);
                                    if (!newStr.equals(oldStr)) {
                                        adapter.setTakeLight(true);
                                    } else {
                                        adapter.setTakeLight(false);
                                    }
                                }
                                if (queryRecipeResp.recipeItemsByExa != null && olddata.recipeItemsByExa != null) {
                                    String newStr = g.toJson(queryRecipeResp.recipeItemsByExa);
                                    String oldStr = g.toJson(olddata.recipeItemsByExa);
                                    if (!newStr.equals(oldStr)) {
                                        adapter.setCheckLight(true);
                                    } else {
                                        adapter.setCheckLight(false);
                                    }
                                }
                                if (queryRecipeResp.reports != null && olddata.reports != null) {
                                    String newStr = g.toJson(queryRecipeResp.reports);
                                    String oldStr = g.toJson(olddata.reports);
                                    if (!newStr.equals(oldStr)) {
                                        adapter.setReportLight(true);
                                    } else {
                                        adapter.setReportLight(false);
                                    }
                                }
                            }
                            // section types: 1 appointment, 2 queue, 3 recipes, 4 medical, 5 check, 6 report
                            data.clear();
                            // Sections are appended in fixed type order and empty or null lists
                            // are skipped, so an index in data is not a section type; with no
                            // medInfos and no queues, the recipes section sits at position 0.
                            if (queryRecipeResp.getMedInfos() != null && queryRecipeResp.getMedInfos().size() > 0) {
                                GuideModel modle = new GuideModel(1, queryRecipeResp);
                                data.add(modle);
                            }
                            if (queryRecipeResp.queues != null && queryRecipeResp.queues.size() > 0) {
                                GuideModel modle = new GuideModel(2, queryRecipeResp);
                                data.add(modle);
                            }
                            if (queryRecipeResp.recipes != null && queryRecipeResp.recipes.size() > 0) {
                                if (queryRecipeResp.recipes != null && queryRecipeResp.recipes.size() > 0) {
                                    GuideModel modle = new GuideModel(3, queryRecipeResp);
                                    data.add(modle);
                                }
                            }
                            if (queryRecipeResp.medical != null && queryRecipeResp.medical.size() > 0) {
                                GuideModel modle = new GuideModel(4, queryRecipeResp);
                                // One false entry per medical item resets the adapter's show state
                                // each time this section is built; with three medical items the
                                // adapter gets [false, false, false].
                                List<Boolean> medicalStatus = new ArrayList<>();
                                for (int i = 0; i < queryRecipeResp.medical.size(); i++) {
                                    medicalStatus.add(false);
                                }
                                adapter.setShowStatus(medicalStatus);
                                data.add(modle);
                            }
                            if (queryRecipeResp.recipeItemsByExa != null && queryRecipeResp.recipeItemsByExa.size() > 0) {
                                GuideModel modle = new GuideModel(5, queryRecipeResp);
                                data.add(modle);
                            }
                            if (queryRecipeResp.reports != null && queryRecipeResp.reports.size() > 0) {
                                GuideModel modle = new GuideModel(6, queryRecipeResp);
                                data.add(modle);
                            }
                            // The adapter is notified only after data is fully rebuilt; olddata is
                            // then replaced so the next load compares against this filtered
                            // response.
                            adapter.notifyDataSetChanged();
                            refresh.setRefreshing(false);
                            olddata = queryRecipeResp;

                        }
                    }
                }
            }
        });

    }

    /**
     * A null or empty barcode is ignored; otherwise the dialog activity receives it under the
     * cardNo key.
     */
    public void barCode(String barCode) {
        if (!TextUtils.isEmpty(barCode)) {
            Intent i = new Intent(GuideActivity.this, NXCodeShowPicDialog.class);
            i.putExtra("cardNo", barCode);
            startActivity(i);
        }
    }

    @Override
    public void onClickBarcode(String barcode, int position) {
        barCode(barcode);
    }

    @Override
    public void onClickAppiontment(int position) {
        // Every GuideModel holds the whole response, so data.get(position).data is the same
        // response whichever section was clicked; only the first medInfo entry is used, and
        // nothing opens if the list is null or empty.
        if (data.get(position).data.medInfos != null && data.get(position).data.medInfos.size() > 0) {
            MedInfoDto mdata=data.get(position).data.medInfos.get(0);
            Intent intent = new Intent(this, NXTreatmentDetailActivity.class);
            // hospCompound is always put, even when hospName is empty, while the hospName extra
            // below is put only when non-empty.
            intent.putExtra("hospCompound", mdata.hospName);
            if (!TextUtils.isEmpty(data.get(position).data.regId)) {
                intent.putExtra("hisReqNo", data.get(position).data.regId);
            }
            if (!TextUtils.isEmpty(mdata.getStatus())) {
                intent.putExtra("status", mdata.getStatus());
            }
            if (!TextUtils.isEmpty(mdata.getPatient())) {
                intent.putExtra("patient", mdata.getPatient());
            }
            if (!TextUtils.isEmpty(mdata.getCardNo())) {
                intent.putExtra("cardNo", mdata.getCardNo());
            }
            if (!TextUtils.isEmpty(mdata.getHospName())) {
                intent.putExtra("hospName", mdata.getHospName());
            }
            if (!TextUtils.isEmpty(mdata.getDept())) {
                intent.putExtra("dept", mdata.getDept());
            }
            if (!TextUtils.isEmpty(mdata.getDr())) {
                intent.putExtra("dr", mdata.getDr());
            }
            if (!TextUtils.isEmpty(mdata.getMedDate())) {
                intent.putExtra("medDate", mdata.getMedDate());
            }
            if (!TextUtils.isEmpty(mdata.getFee())) {
                intent.putExtra("fee", mdata.getFee());
            }
            // The hospital id is parsed from the application-wide string on each click, so it must
            // be numeric here as well.
            intent.putExtra("hospId", Integer.parseInt(NioxApplication.HOSPITAL_ID));
            // regId is parsed only when it is present, so present text has to be numeric.
            if (!TextUtils.isEmpty(data.get(position).data.regId)) {
                intent.putExtra("regId", Long.valueOf(data.get(position).data.regId));
            }
            // The isSet checks add these extras only when the response carries them, so the
            // receiving screen sees a missing key rather than a default number.
            if (mdata.isSetOrderId()) {
                intent.putExtra("orderId", mdata.getOrderId());
            }
            if (mdata.isSetStatusId()) {
                intent.putExtra("statusId", mdata.getStatusId());
            }
            if (mdata.isSetPatientId()) {
                intent.putExtra("patientId", mdata.getPatientId());
            }
            // Request code 0; when the user comes back, onResume runs and the guide is reloaded.
            startActivityForResult(intent, 0);
        }
    }

    @Override
    public void onClickRecipes(int position) {
        // The clicked position is not used; the pay list always opens for the hospital configured
        // in the application.
        payForRecipes();
    }


    @Override
    public void onClickReport(int position) {
        // The position is used as an index into the latest stored response's reports, so it must
        // match that list's order and size.
        ReportDto mReportDto = olddata.reports.get(position);
        reportDetail(mReportDto);
    }


    //支付
    private void payForRecipes() {
        // Hospital id and name come from application-wide statics, not from the guide response.
        Intent intent = new Intent(this, NXPaylistActivity.class)
                .putExtra("hospId", Integer.parseInt(NioxApplication.HOSPITAL_ID))
                .putExtra("hospName", NioxApplication.HOSPITAL_NAME);
        startActivity(intent);
    }

    //查看报告
    private void reportDetail(ReportDto mReportDto) {
        // Only reports whose status is "0" open the detail screen; a click on any other report
        // does nothing.
        if ("0".equals(mReportDto.status)) {
            Intent intent = new Intent(GuideActivity.this, NXReportDetailActivity.class);
            intent.putExtra("report_name", mReportDto.getReportName());
            intent.putExtra("report_id", mReportDto.getReportId());
            intent.putExtra("report_type", mReportDto.getReportType());
            intent.putExtra("hospId", Integer.parseInt(NioxApplication.HOSPITAL_ID));
            startActivity(intent);
        }
    }
}
