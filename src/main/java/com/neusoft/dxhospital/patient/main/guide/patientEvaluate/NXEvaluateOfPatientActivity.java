/*
 * Shows a doctor's patient evaluations in a paged list. onCreate reads the doctor id and starts
 * the first load. getData fetches page pageNo on an IO thread and hands the result to refreshUi on
 * the main thread. refreshUi builds the adapter and footer on the first successful page and
 * appends later pages to the same list. The adapter calls back when its last row is drawn, and the
 * callback asks for the next page. The fields pageNo, isLoading, totalNumber and evaluatesList
 * carry the paging state between these steps.
 */
package com.neusoft.dxhospital.patient.main.guide.patientEvaluate;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.telralor.api1.tf.base.Page;
import com.telralor.api1.tf.req.GetDoctorEvaluationsReq;
import com.telralor.api1.tf.resp.DoctorEvaluationDto;
import com.telralor.api1.tf.resp.GetDoctorEvaluationsResp;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

/**
 * 用户评价
 */
public class NXEvaluateOfPatientActivity extends NXBaseActivity {
    /**
     * Stays null until a response with status 0 arrives; refreshUi uses null to tell the first
     * page from later ones.
     */
    NXEvaluateOfPatientAdapter adapter;
    @ViewInject(R.id.lv_evaluate_of_patient)
    private ListView lvEvaluateOfPatient;
    @ViewInject(R.id.ll_previous)
    private LinearLayout llPrevious;
    TextView tv;
    View view;
    /**
     * Same list instance the adapter reads, so appending here and calling notifyDataSetChanged is
     * enough to show new rows.
     */
    List<DoctorEvaluationDto> evaluatesList = null;
    int pageNo = 1;
    /**
     * True while a request is in flight; stops the bottom callback from starting a second request
     * for the next page.
     */
    boolean isLoading = false;
    int pageSize = 10;
    long docId = 0;
    /**
     * Taken from each response's page info; compared with evaluatesList.size() to decide whether
     * more pages remain.
     */
    long totalNumber = 0;//总共的数据数量

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_evaluate_of_patient);
        ViewUtils.inject(this);
        // The extra is a decimal string; a missing or non-numeric value makes parseLong throw
        // before any loading starts.
        docId = Long.parseLong(getIntent().getStringExtra("docId"));
        initClick();
        getData();
    }

    private void initClick() {
        // throttleFirst ignores repeat taps within one second, and bindToLifecycle drops the
        // subscription with the activity.
        RxView.clicks(llPrevious).throttleFirst(1000, TimeUnit.MILLISECONDS).compose(this.<Void>bindToLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });
    }

    private void getData() {
        // Set before the request so a bottom callback during the load cannot fire another one.
        isLoading = true;
        this.showWaitingDialog();
        GetDoctorEvaluationsReq req = new GetDoctorEvaluationsReq();
        Page page = new Page();
        page.setPageNo(pageNo);
        page.setPageSize(pageSize);
        req.setPage(page);
        req.setDoctorId(docId);
        Observable.create(new Observable.OnSubscribe<GetDoctorEvaluationsResp>() {
            @Override
            public void call(Subscriber<? super GetDoctorEvaluationsResp> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    try {
                        // Blocking network call; subscribeOn(Schedulers.io()) keeps it off the
                        // main thread, and the result comes back through observeOn(mainThread).
                        GetDoctorEvaluationsResp obj = nioxApi.getDoctorEvaluations(docId, pageNo, pageSize);
                        GetDoctorEvaluationsResp getEvaluatesResp = null;
                        if (obj instanceof GetDoctorEvaluationsResp) {
                            getEvaluatesResp = obj;
                        }
                        // May emit null, which onNext below ignores.
                        subscriber.onNext(getEvaluatesResp);
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(this.<GetDoctorEvaluationsResp>bindToLifecycle()).subscribe(new Subscriber<GetDoctorEvaluationsResp>() {
            @Override
            public void onCompleted() {

                // Clearing the flag here lets the next bottom callback load another page.
                isLoading = false;
                hideWaitingDialog();
            }

            @Override
            public void onError(Throwable e) {
                // Errors close the dialog and step pageNo back so the same page is requested again.
                isLoading = false;
                if (pageNo > 1) {
                    pageNo--;
                }
                hideWaitingDialog();
            }

            @Override
            public void onNext(GetDoctorEvaluationsResp resp) {
                // totalNumber is stored before refreshUi so the bottom callback sees the current
                // total.
                if (resp != null) {
                    if (resp.getPage() != null) {
                        totalNumber = resp.getPage().getTotal();
                    }
                    refreshUi(resp);
                }
            }
        });
    }

    private void refreshUi(GetDoctorEvaluationsResp resp) {
        // Only a header status of 0 changes the list; any other response leaves the rows as they
        // were.
        if (resp != null && resp.getHeader() != null && resp.getHeader().getStatus() == 0) {
            if (adapter == null) {
                evaluatesList = new ArrayList<>();
                evaluatesList.addAll(resp.getEvaluations());
                adapter = new NXEvaluateOfPatientAdapter(NXEvaluateOfPatientActivity.this, evaluatesList);
                lvEvaluateOfPatient.setAdapter(adapter);
                // The footer is inflated and added only once, on the first page; later pages only
                // change its text.
                view = LayoutInflater.from(this).inflate(R.layout.activity_load_footer, null, false);
                tv = (TextView) view.findViewById(R.id.load_more);
                lvEvaluateOfPatient.addFooterView(view);
            } else {
                evaluatesList.addAll(resp.getEvaluations());
                adapter.notifyDataSetChanged();
            }
        }
        // No successful page yet means no adapter, so no bottom listener can be attached.
        if (adapter == null) {
            return;
        }
        // Re-attached after every response, replacing the previous listener.
        adapter.setOnListViewBottom(new NXEvaluateOfPatientAdapter.OnListViewBottom() {
            @Override
            public void onBottom() {
                // Example with total 25 and page size 10: after page 1 the list holds 10, so
                // pageNo becomes 2 and loading starts; after page 3 the list holds 25 and no load
                // starts.
                if (!isLoading && totalNumber > evaluatesList.size() && evaluatesList != null) {
                    pageNo++;
                    getData();
                }
                // Once the list size equals the total, the footer reads as done; otherwise it
                // invites loading more.
                if (totalNumber == evaluatesList.size()) {
                    tv.setText(getString(R.string.load_done));
                } else {
                    tv.setText(getString(R.string.load_more));
                }

            }
        });
    }
}
