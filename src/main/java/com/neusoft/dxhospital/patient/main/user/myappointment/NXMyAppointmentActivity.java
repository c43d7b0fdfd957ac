/*
 * Shows medical records fetched from nioxApi.getMedInfos ten at a time, with a date-range filter
 * and a record-type filter, and opens a matching detail screen when a row is tapped. onResume,
 * pull-to-refresh and each filter choice call clearList and then getData, while reaching the
 * bottom of the list asks getData for the next page. getData sends the request on a new thread and
 * handles the reply on the main thread. There, listGeneration drops replies that belong to a list
 * cleared after they were sent. pageNo, total, fromDate, toDate and type are the state shared
 * between the request and the handlers that change it.
 */
package com.neusoft.dxhospital.patient.main.user.myappointment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.hospital.check.NXCheckDetailActivity;
import com.neusoft.dxhospital.patient.main.hospital.examination.myExamOrder.NXMyExamDetailActivity;
import com.neusoft.dxhospital.patient.main.treatment.treatmentdetail.NXCCROrderDetailActivity;
import com.neusoft.dxhospital.patient.main.treatment.treatmentdetail.NXTreatmentDetailActivity;
import com.neusoft.dxhospital.patient.ui.widget.NXRecyclerView;
import com.neusoft.dxhospital.patient.ui.widget.NXSwipeRefreshLayout;
import com.neusoft.dxhospital.patient.ui.widget.OnWheelViewClickListener;
import com.telralor.api1.tf.base.Page;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.GetMedInfosResp;
import com.telralor.api1.tf.resp.MedInfoDto;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.NXCacheUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

public class NXMyAppointmentActivity extends NXBaseActivity
        implements NXRecyclerView.OnBottomListener {

    public static final String TAG = "NXMyAppointmentActivity";
    public static final String IS_STINSPAID = "isStInsPaid";

    /**
     * Window in milliseconds for throttleFirst on the back button: only the first click in each
     * 500 ms window reaches finish.
     */
    private static final int THROTTLE_TIME = 500;

    @ViewInject(R.id.layout_pre)
    private LinearLayout layoutPre;
    @ViewInject(R.id.appointment_list)
    private NXRecyclerView appointmentList;
    @ViewInject(R.id.tv_filter_record_time)
    private TextView tvTime;                            //报告时间
    @ViewInject(R.id.tv_filter_record_type)
    private TextView tvType;
    @ViewInject(R.id.no_date_layout)
    private RelativeLayout noDateLayout;
    @ViewInject(R.id.tv_no_data_message)
    private TextView noDate;
    @ViewInject(R.id.appointment_refresh)
    private NXSwipeRefreshLayout swipeRefreshLayout;// 刷新(下拉)功能

    /**
     * Backing list handed to the adapter when the adapter is first built; onItemClicked reads rows
     * from it by position, and onBottom compares its size with total.
     */
    private List<MedInfoDto> list = new ArrayList<>();
    public static final String IS_FROM = "is_from";
    private NXMyAppointmentAdapter adapter;
    private String[] recordTimes;
    private String[] recordTypes;

    private static LogUtils logUtil = LogUtils.getLog();
    private static final String MEDINFOCACHE = "medInfoCache";
    /**
     * Sent as the page size of each request built in getData.
     */
    private static final int PAGE_SIZE = 10;          // 每页条数
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 1;

    private SimpleDateFormat simpleDateFormat;          //格式化时间

    /**
     * Page number that getData reads; clearList resets it to 1, and each non-empty reply replaces
     * it with the page number the reply carries.
     */
    private int pageNo = 1;                             // 第几页
    /**
     * Total row count from the last non-empty reply; starting at 1 lets onBottom send a request
     * while the list is still empty, because 0 < 1.
     */
    private long total = 1;                             // 总条数
    /**
     * Bumped by clearList; a reply to a request sent before the last clear is dropped.
     */
    private int listGeneration = 0;
    private String fromDate;
    private String toDate;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_myappointment);
        // Must follow setContentView so the @ViewInject fields can be found, and must come before
        // init, which uses them.
        ViewUtils.inject(this);

        init();
    }

    private void init() {
        // The wheel positions chosen in onclick index these arrays, and the wheel handlers map the
        // same positions to dates and type codes.
        recordTimes = getResources().getStringArray(R.array.report_time);
        recordTypes = getResources().getStringArray(R.array.record_type);

        noDate.setText(R.string.record_no_data_txt);

        // Produces eight digits, year then month then day, for fromDate and toDate.
        simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        fromDate = "";
        toDate = "";
        // Empty dates and type 0 are the same values that position 4 of the time wheel and
        // position 0 of the type wheel set.
        type = 0;

        // Back button: throttleFirst lets one click through per THROTTLE_TIME window, and
        // bindToLifecycle ends the subscription with the activity's lifecycle; any exception
        // thrown while wiring this is swallowed.
        try {
            // 返回
            RxView.clicks(layoutPre)
                    .throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS)
                    .compose(this.<Void>bindToLifecycle())
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            finish();
                        }
                    });
        } catch (Exception e) {

        }

        /** 滚动监听 **/
        appointmentList.setOnBottomListener(this);

        // A pull first clears the list, which resets pageNo and bumps listGeneration, and only
        // then fetches. As a result, the request asks for page 1 and its reply passes the
        // generation check.
        swipeRefreshLayout.setOnRefreshListener(new NXSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onStart() {
                // 清除旧数据
                clearList();
                // 获取数据
                getData();
            }
        });
    }

    /**
     * 获取数据
     */
    private void getData() {
        /** 分页处理 **/
        final Page page = new Page();
        page.setPageNo(pageNo);
        page.setPageSize(PAGE_SIZE);
        // Captured before the request is sent so that onNext can tell whether clearList ran while
        // the reply was in flight.
        final int generation = listGeneration;

        showWaitingDialog();

        // The request body runs on a new thread. It emits the reply only when the header status is
        // 0, and afterwards completes unless the subscriber has unsubscribed, even after an
        // exception.
        Observable.create(new Observable.OnSubscribe<GetMedInfosResp>() {
            @Override
            public void call(Subscriber<? super GetMedInfosResp> subscriber) {
                try {
                    // The page, the two -1L arguments, the hospital id parsed from
                    // NioxApplication.HOSPITAL_ID and the current type and date filters form the
                    // query; a non-numeric id throws NumberFormatException, which the catch below
                    // absorbs.
                    GetMedInfosResp resp = nioxApi.getMedInfos(page, -1L, -1L, Integer.parseInt(NioxApplication.HOSPITAL_ID),
                            type, fromDate, toDate);
                    if (resp != null) {
                        if (resp.getHeader() != null && resp.getHeader().getStatus() == 0) {
                            if (!subscriber.isUnsubscribed()) {
                                subscriber.onNext(resp);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Failures are only printed; the stream still completes, so the dialog and
                    // spinner are cleared and no data is shown.
                    e.printStackTrace();
                }

                if (!subscriber.isUnsubscribed()) {
                    subscriber.onCompleted();
                }
            }
        })
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetMedInfosResp>() {
                    // Runs after a request whether or not a reply was emitted, so the waiting
                    // dialog and refresh spinner do not stay up after a non-zero status or an
                    // exception.
                    @Override
                    public void onCompleted() {
                        hideWaitingDialog();
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onNext(GetMedInfosResp resp) {
                        hideWaitingDialog();
                        // A reply to a request sent before the latest clearList is ignored. For
                        // example, a request sent at generation 2 is followed by a filter change
                        // that moves the generation to 3; its reply is then discarded, so old rows
                        // do not mix into the new filter.
                        if (generation != listGeneration) {
                            return;
                        }

                        if (resp != null) {
                            RespHeader header = resp.getHeader();
                            if (header != null) {
                                int status = header.getStatus();
                                if (status == 0) {
                                    List<MedInfoDto> recordList = resp.getMedInfos();
                                    // An empty or missing record list changes neither pageNo,
                                    // total nor the adapter; only the empty-state check below
                                    // runs.
                                    if (recordList != null && recordList.size() != 0) {
                                        // The reply's page fields replace the local ones; onBottom
                                        // later compares this total with the list size.
                                        pageNo = resp.getPage().getPageNo();
                                        total = resp.getPage().getTotal();
                                        // The first non-empty reply builds the adapter around
                                        // list, sets the click handler and configures the
                                        // RecyclerView; later replies go through attachData
                                        // instead.
                                        if (adapter == null) {
                                            adapter = new NXMyAppointmentAdapter(NXMyAppointmentActivity.this, list);
                                            // 点击事件,跳转详情
                                            adapter.setOnRecyclerViewItemClickListener(new NXMyAppointmentAdapter.OnRecyclerViewItemClickListener() {
                                                @Override
                                                public void onItemClicked(NXMyAppointmentAdapter adapter, int position) {


                                                    MedInfoDto dtos = list.get(position);
                                                    if (dtos != null) {
                                                        // regType 2 is tested before orderType, so such a
                                                        // record opens the order detail even when its
                                                        // orderType is 60 or 80.
                                                        if (dtos.getRegType() == 2) {
                                                            Intent intent = new Intent(NXMyAppointmentActivity.this, NXCCROrderDetailActivity.class);
                                                            // hospId and regId are added only when they are set
                                                            // on the record, while docId is always sent as a
                                                            // string built from the doctor id.
                                                            if (dtos.isSetHospId()) {
                                                                intent.putExtra("hospId", dtos.getHospId());
                                                            }
                                                            if (dtos.isSetRegId()) {
                                                                intent.putExtra("regId", dtos.getRegId());
                                                            }
                                                            intent.putExtra("cloud_reg_status", dtos.getCloudStatus());
                                                            intent.putExtra("docId", "" + dtos.getDrId());
                                                            startActivityForResult(intent, 0);
                                                        } else if (dtos.getOrderType() == 60) {
                                                            // orderType 60 opens the exam detail with the
                                                            // physical id taken from the record's physical DTO,
                                                            // plus the gender.
                                                            Intent intent = new Intent(NXMyAppointmentActivity.this, NXMyExamDetailActivity.class);
                                                            intent.putExtra("physicalId", dtos.getPhysicalDto().getPhysicalId());
                                                            intent.putExtra("gender", dtos.getGender());
                                                            startActivityForResult(intent, 0);
                                                        } else if (dtos.getOrderType() == 80) {
                                                            Intent intent = new Intent(NXMyAppointmentActivity.this, NXCheckDetailActivity.class);
                                                            // orderType 80 passes the whole record as one
                                                            // Serializable extra instead of single fields.
                                                            intent.putExtra("detail", (Serializable) list.get(position));
                                                            startActivityForResult(intent, 0);
                                                        } else {
                                                            // Any other record opens the treatment detail.
                                                            // String extras are added only when non-empty and
                                                            // numeric ones only when set, so the detail screen
                                                            // finds the key absent rather than holding an empty
                                                            // value.
                                                            Intent intent = new Intent(NXMyAppointmentActivity.this, NXTreatmentDetailActivity.class);
                                                            intent.putExtra("hospCompound", dtos.getBranchName());

                                                            if (!TextUtils.isEmpty(dtos.getHisRegNo())) {
                                                                intent.putExtra("hisReqNo", dtos.getHisRegNo());
                                                            }
                                                            if (!TextUtils.isEmpty(dtos.getStatus())) {
                                                                intent.putExtra("status", dtos.getStatus());
                                                            }
                                                            if (!TextUtils.isEmpty(dtos.getPatient())) {
                                                                intent.putExtra("patient", dtos.getPatient());
                                                            }
                                                            if (!TextUtils.isEmpty(dtos.getCardNo())) {
                                                                intent.putExtra("cardNo", dtos.getCardNo());
                                                            }
                                                            if (!TextUtils.isEmpty(dtos.getHospName())) {
                                                                intent.putExtra("hospName", dtos.getHospName());
                                                            }
                                                            if (!TextUtils.isEmpty(dtos.getDept())) {
                                                                intent.putExtra("dept", dtos.getDept());
                                                            }
                                                            logUtil.d(TAG, dtos.getDr() + " : in 诊疗 in doctoname");
                                                            if (!TextUtils.isEmpty(dtos.getDr())) {
                                                                intent.putExtra("dr", dtos.getDr());
                                                            }
                                                            if (!TextUtils.isEmpty(dtos.getMedDate())) {
                                                                intent.putExtra("medDate", dtos.getMedDate());
                                                            }
                                                            if (!TextUtils.isEmpty(dtos.getFee())) {
                                                                intent.putExtra("fee", dtos.getFee());
                                                            }
                                                            if (dtos.isSetHospId()) {
                                                                intent.putExtra("hospId", dtos.getHospId());
                                                            }
                                                            if (dtos.isSetRegId()) {
                                                                intent.putExtra("regId", dtos.getRegId());
                                                            }
                                                            if (dtos.isSetOrderId()) {
                                                                intent.putExtra("orderId", dtos.getOrderId());
                                                            }
                                                            if (dtos.isSetStatusId()) {
                                                                intent.putExtra("statusId", dtos.getStatusId());
                                                            }
                                                            if (dtos.isSetPatientId()) {
                                                                intent.putExtra("patientId", dtos.getPatientId());
                                                            }
                                                            startActivityForResult(intent, 0);
                                                        }
                                                    }
                                                }
                                            });
                                            // Rows are added to list only in this first-reply
                                            // branch; list is the same object the adapter was
                                            // built with.
                                            if (list != null) {
                                                list.addAll(recordList);
                                            }
                                            appointmentList.setHasFixedSize(true);
                                            appointmentList.setAdapter(adapter);
                                            appointmentList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                            appointmentList.setItemAnimator(new DefaultItemAnimator());
                                        } else {
                                            adapter.attachData(recordList);
                                            // onCompleted and onError also stop the refresh
                                            // spinner, whatever the outcome.
                                            swipeRefreshLayout.setRefreshing(false);
                                        }
                                    }

                                    // Runs for every status-0 reply, empty or not: the empty-state
                                    // layout shows when no adapter exists yet or the adapter holds
                                    // no items, and the list shows otherwise.
                                    if (adapter == null || adapter.getItemCount() == 0) {
                                        appointmentList.setVisibility(View.GONE);
                                        noDateLayout.setVisibility(View.VISIBLE);
                                    } else {
                                        appointmentList.setVisibility(View.VISIBLE);
                                        noDateLayout.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                    }
                });
    }

    /**
     * 清除列表
     */
    private void clearList() {
        // Back to the first page; total 1 keeps the onBottom check list.size() < total true for
        // the empty list.
        pageNo = 1;
        total = 1;
        // Any reply to a request captured under the old value is then dropped in onNext.
        listGeneration++;

        if (list != null && list.size() > 0) {
            list.clear();
        }
        // The adapter is cleared too and redrawn, so the screen empties before the next reply
        // arrives.
        if (adapter != null) {
            adapter.clearList();
            adapter.notifyDataSetChanged();
        }
    }



    @OnClick({
            R.id.layout_filter_record_time,             // 筛选报告时间
            R.id.layout_filter_record_type,             // 筛选记录类型
    })
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.layout_filter_record_time:
                // 筛选报告时间
                showWheelView(recordTimes, new OnWheelViewClickListener() {
                    @Override
                    public void onWheelClickListener(Dialog dialog, int position) {
                        tvTime.setText(recordTimes[position]);
                        // Each range starts at the current time moved back by the chosen amount (7
                        // days, 1 month, 6 months or 1 year) and ends now, with both ends
                        // formatted as yyyyMMdd.
                        Calendar calendar = Calendar.getInstance();
                        if (position == 0) {
                            // 一周内
                            calendar.add(Calendar.DAY_OF_MONTH, -7);
                            Date date = calendar.getTime();
                            fromDate = simpleDateFormat.format(date);
                            Date date2 = new Date(System.currentTimeMillis());
                            toDate = simpleDateFormat.format(date2);
                        } else if (position == 1) {
                            // 一月内
                            calendar.add(Calendar.MONTH, -1);
                            Date date = calendar.getTime();
                            fromDate = simpleDateFormat.format(date);
                            Date date2 = new Date(System.currentTimeMillis());
                            toDate = simpleDateFormat.format(date2);
                        } else if (position == 2) {
                            // 半年内
                            calendar.add(Calendar.MONTH, -6);
                            Date date = calendar.getTime();
                            fromDate = simpleDateFormat.format(date);
                            Date date2 = new Date(System.currentTimeMillis());
                            toDate = simpleDateFormat.format(date2);
                        } else if (position == 3) {
                            // 一年内
                            calendar.add(Calendar.YEAR, -1);
                            Date date = calendar.getTime();
                            fromDate = simpleDateFormat.format(date);
                            Date date2 = new Date(System.currentTimeMillis());
                            toDate = simpleDateFormat.format(date2);
                        } else if (position == 4) {
                            // Position 4 empties both dates; a position beyond 4 matches no
                            // branch, so the previous dates are kept.
                            fromDate = "";
                            toDate = "";
                        }
                        LogUtils.getLog().d(TAG, "fromDate = " + fromDate + ", toDate = " + toDate);
                        dialog.dismiss();
                        // Clearing before fetching makes the new filter start from page 1 and
                        // discards replies still pending for the old filter.
                        clearList();
                        getData();
                    }
                }, new OnWheelViewClickListener() {
                    @Override
                    public void onWheelClickListener(Dialog dialog, int position) {
                        dialog.dismiss();
                    }
                });
                break;
            case R.id.layout_filter_record_type:
                // 筛选记录类型
                showWheelView(recordTypes, new OnWheelViewClickListener() {
                    @Override
                    public void onWheelClickListener(Dialog dialog, int position) {
                        tvType.setText(recordTypes[position]);
                        // Positions 0 to 4 become the type code with the same number; any other
                        // position falls back to 0.
                        if (position == 0) {
                            type = 0;
                        } else if (position == 1) {
                            type = 1;
                        } else if (position == 2) {
                            type = 2;
                        } else if (position == 3) {
                            type = 3;
                        } else if (position == 4) {
                            type = 4;
                        } else {
                            type = 0;
                        }
                        LogUtils.getLog().d(TAG, "type = " + type);
                        dialog.dismiss();
                        clearList();
                        getData();
                    }
                }, new OnWheelViewClickListener() {
                    @Override
                    public void onWheelClickListener(Dialog dialog, int position) {
                        dialog.dismiss();
                    }
                });
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result code of 17 triggers a request, which asks for the current pageNo again
        // without calling clearList first.
        switch (resultCode) {
            case 17:
                logUtil.d(TAG, "刷新");
                getData();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops the cache entry stored under MEDINFOCACHE when the activity is destroyed.
        NXCacheUtils.remove(MEDINFOCACHE);
    }

    @Override
    protected void onResume() {
        super.onResume();
        NioxApplication.getInstance(this);
        // Each return to the foreground, including the first one after onCreate and each return
        // from a detail screen, clears the list and loads page 1 again.
        clearList();
        getData();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getResources().getString(R.string.my_appointment));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getResources().getString(R.string.my_appointment));
    }

    @Override
    public void onBottom() {
        // Loads more only while fewer rows are held than the reply's total. With total 25 and 10
        // rows, the next page is requested; with 25 rows, nothing happens.
        if (list.size() < total) {
            pageNo++;
            getData();
            // getData has already read the page number; pageNo advances only when a page arrives.
            pageNo--;
        }
    }
}
