/*
 * Lists a doctor's cloud consultation schedule slots and, once the user accepts a notice, opens
 * the order confirmation screen for the chosen slot. onCreate injects views and calls initView,
 * which reads patient and doctor extras from the launching intent and starts two independent
 * requests. The schedule list is fetched on an io thread through an RxJava Observable and
 * delivered on the main thread, while the notice text comes through a TaskScheduler that invokes
 * getNotice by name. mCloudDoctorScheduleDtoList is shared by the adapter setup, the item click
 * handler and refreshUI, which switches between the list and the empty layout. Tapping a slot with
 * capacity left shows the notice dialog if noticeContent has arrived, otherwise it requests the
 * notice again.
 */
package com.neusoft.dxhospital.patient.main.cloudconsultroom.register;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.ui.widget.NXRecyclerView;
import com.neusoft.dxhospital.patient.utils.UmengClickAgentUtil;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.CloudDoctorScheduleDto;
import com.telralor.api1.tf.resp.GetCloudDoctorSchedulesResp;
import com.telralor.api1.tf.resp.GetNoticeResp;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 挂号选择时间段页面
 */
public class NXCCRSelectTimeActivity extends NXBaseActivity {
    private static final String TAG = NXCCRSelectTimeActivity.class.getSimpleName();
    private static final LogUtils logUtil = LogUtils.getLog();

    /**
     * Filled by ViewUtils.inject in onCreate, so it is null until then.
     */
    @ViewInject(R.id.ccr_select_time_list)
    private NXRecyclerView ccr_select_time_list;

    /**
     * Holds the activity itself so inner listeners can build the adapter, log analytics and create
     * intents.
     */
    private Context mContext;
    /**
     * Created on the first non-empty successful schedule response; later responses only call
     * notifyDataSetChanged on it.
     */
    private NXSelectTimeAdapter mNXSelectTimeAdapter;
    /**
     * Set only by the notice listener on a status 0 response and null until then; item taps check
     * it to choose between showing the dialog and asking for the notice again.
     */
    private String noticeContent;
    @ViewInject(R.id.no_date_layout)
    private RelativeLayout noDateLayout;

    private String docId;
    /**
     * Read from the "hisDocId" extra; it is the key for the schedule query and is forwarded
     * unchanged to the confirmation screen.
     */
    private String hisDorId;
    private String docName;
    /**
     * Falls back to -1 when the launching intent has no "deptId" extra.
     */
    private long deptId;
    private String hisDeptId;
    private String cardNo;
    private String patientName;
    private String patientId;
    private String patientImg;
    private String gender;
    private String hospId;
    private String hospName;

    /**
     * The click handler indexes this list by adapter position, and refreshUI decides visibility
     * from its size.
     */
    private List<CloudDoctorScheduleDto> mCloudDoctorScheduleDtoList = null;

    /**
     * Bound by xUtils to the title bar's left button; it only closes this screen.
     */
    @OnClick(R.id.btn_left)
    public void onClick(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nxccrselect_time);

        mContext = this;
        // Must follow setContentView so the @ViewInject fields resolve against the inflated
        // layout.
        ViewUtils.inject(this);

        initView();

    }

    /**
     * Each string extra is null when the intent lacks it, and that null is passed on as is.
     */
    private void initView() {
        docName = getIntent().getStringExtra("docName");
        docId = getIntent().getStringExtra("docId");
        deptId = getIntent().getLongExtra("deptId", -1);
        hisDeptId = getIntent().getStringExtra("hisDeptId");
        cardNo = getIntent().getStringExtra("card_no");
        patientName = getIntent().getStringExtra("patientName");
        patientId = getIntent().getStringExtra("patientId");
        patientImg = getIntent().getStringExtra("patientImg");
        gender = getIntent().getStringExtra("gender");
        hisDorId = getIntent().getStringExtra("hisDocId");
        // Starts as an empty list, so refreshUI shows the no-data layout if no schedules arrive.
        mCloudDoctorScheduleDtoList = new ArrayList<CloudDoctorScheduleDto>();
        hospId = NioxApplication.HOSPITAL_ID;
        hospName = NioxApplication.HOSPITAL_NAME;
        // The two requests run without ordering between them; a tap that comes before the notice
        // arrives triggers another notice request instead of a dialog.
        callCetCloudDoctorSchedulesApi();
        callGetNoticeApi();
    }

    /**
     * Only stores the notice text; the dialog is shown later, from a slot tap.
     */
    public void callGetNoticeApi() {
        TaskScheduler.OnResultListener listener = new TaskScheduler.OnResultListener() {

            @Override
            public void onResultCreated(TaskScheduler builder) {
                logUtil.d(TAG, "in onResultCreated(), for callGetNoticeApi");
                Object obj = builder.getResult();
                // instanceof also rejects a null result, so a missing response leaves
                // noticeContent untouched.
                if (obj instanceof GetNoticeResp) {
                    GetNoticeResp resp = (GetNoticeResp) builder.getResult();
                    if (null != resp) {
                        RespHeader header = resp.getHeader();
                        if (header != null) {
                            // Status 0 counts as success; any other status keeps the previous
                            // noticeContent.
                            if (header.getStatus() == 0) {
                                noticeContent = resp.getNoticeConsent();
                            }
                        }
                    }
                }
            }
        };
        // "getNotice" names the method of this activity that the scheduler invokes
        TaskScheduler.Builder builder = new TaskScheduler.Builder(this, "getNotice", listener);
        builder.execute();
    }

    /**
     * The positive button only dismisses the dialog, while the negative "agree" button records an
     * analytics event and starts the confirmation screen for the given slot.
     */
    void showNoticeAlertDialog(final CloudDoctorScheduleDto mCloudDoctorScheduleDto) {
        new AlertDialog.Builder(this).setTitle(getResources().getString(R.string.ccr_notice))
                .setMessage(noticeContent)
                .setPositiveButton(getResources().getString(R.string.button_cancel), new DialogInterface.OnClickListener
                        () {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setNegativeButton(R.string.newfri_agree, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                UmengClickAgentUtil.onEvent(mContext, R.string.cloud_room_confirm_order);
                Intent it;
                it = new Intent(mContext, NXConfirmCCROrderActivity.class);
                it.putExtra("patientName", patientName);
                it.putExtra("patientImg", patientImg);
                it.putExtra("gender", gender);
                it.putExtra("card_no", cardNo);
                it.putExtra("patientId", patientId);
                // Hospital id and name come from the application statics, not from the hospId and
                // hospName fields.
                it.putExtra("hospId", NioxApplication.HOSPITAL_ID);
                it.putExtra("hospName", NioxApplication.HOSPITAL_NAME);
                // Slot details come from the tapped schedule entry; the doctor id sent is the
                // entry's employee id, while the HIS doctor id is the one this screen received.
                it.putExtra("deptId", mCloudDoctorScheduleDto.getDeptId());
                it.putExtra("pointId", mCloudDoctorScheduleDto.getScheduleId());
                it.putExtra("pointName", mCloudDoctorScheduleDto.getTimePointName());
                it.putExtra("regLevelId", mCloudDoctorScheduleDto.getLevelCode());
                it.putExtra("regLevelName", mCloudDoctorScheduleDto.getLevelCode());
                it.putExtra("docId", mCloudDoctorScheduleDto.getEmplId());
                it.putExtra("hisDocId", hisDorId);
                it.putExtra("docName", mCloudDoctorScheduleDto.getEmplName());
                it.putExtra("deptName", mCloudDoctorScheduleDto.getDeptName());
                it.putExtra("deptCode", mCloudDoctorScheduleDto.getDeptCode());
                it.putExtra("ccr_reg_fee", mCloudDoctorScheduleDto.getRegFee());
                it.putExtra("reged_count", mCloudDoctorScheduleDto.getRegedCount());
                it.putExtra("pointDate", mCloudDoctorScheduleDto.getSeeDate());
                it.putExtra("startTime", mCloudDoctorScheduleDto.getStartTime());
                it.putExtra("endTime", mCloudDoctorScheduleDto.getEndTime());
                startActivity(it);
            }
        }).show();
    }

    /**
     * Shows the waiting dialog first; every terminal path of the subscription hides it again.
     */
    public void callCetCloudDoctorSchedulesApi() {
        showWaitingDialog();
        Observable<GetCloudDoctorSchedulesResp> _observable = Observable.create(new Observable.OnSubscribe<GetCloudDoctorSchedulesResp>() {
            @Override
            public void call(Subscriber<? super GetCloudDoctorSchedulesResp> subscriber) {
                GetCloudDoctorSchedulesResp resp = getCloudDoctorSchedules();
                // A null response skips onNext and completes directly, so onCompleted hides the
                // dialog and refreshUI shows whatever list is held, the empty one on a first load.
                if (null != resp && !subscriber.isUnsubscribed()) {
                    subscriber.onNext(resp);
                    subscriber.onCompleted();
                } else if (!subscriber.isUnsubscribed()) {
                    subscriber.onCompleted();
                }
            }
        });
        _observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetCloudDoctorSchedulesResp>() {
                    @Override
                    public void onCompleted() {
                        hideWaitingDialog();
                        refreshUI();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // On failure the screen keeps its current list and only updates
                        // visibility.
                        hideWaitingDialog();
                        refreshUI();
                    }

                    @Override
                    public void onNext(GetCloudDoctorSchedulesResp mGetCloudDoctorSchedulesResp) {
                        try {
                            // The waiting dialog is also hidden in onCompleted and onError, so a
                            // null response or a failure does not leave it open.
                            hideWaitingDialog();
                            GetCloudDoctorSchedulesResp resp = mGetCloudDoctorSchedulesResp;
                            RespHeader header = resp.getHeader();
                            if (header != null) {
                                // A non-zero status leaves the list as it was and skips this
                                // refresh, though onCompleted still refreshes afterwards.
                                if (header.getStatus() == 0) {
                                    mCloudDoctorScheduleDtoList = resp.getCloudDoctorSchedules();
                                    if (mCloudDoctorScheduleDtoList != null && mCloudDoctorScheduleDtoList.size() > 0) {
                                        // The click listener and RecyclerView setup happen only
                                        // once, when the adapter is first built.
                                        if (mNXSelectTimeAdapter == null) {
                                            mNXSelectTimeAdapter = new NXSelectTimeAdapter(mContext,
                                                    mCloudDoctorScheduleDtoList);
                                            mNXSelectTimeAdapter.setOnRecyclerViewItemClickListener(new NXSelectTimeAdapter
                                                    .OnRecyclerViewItemClickListener() {
                                                @Override
                                                public void onItemClicked(NXSelectTimeAdapter rvAdapter, int position) {
                                                    CloudDoctorScheduleDto mCloudDoctorScheduleDto =
                                                            mCloudDoctorScheduleDtoList.get(position);
                                                    // Remaining capacity is the limit minus
                                                    // registrations; for example a limit of 20 with 20
                                                    // registered gives 0 and the tap is ignored, while
                                                    // 20 with 17 registered gives 3 and the tap goes on.
                                                    int num = mCloudDoctorScheduleDto.getRegLimit() - mCloudDoctorScheduleDto.getRegedCount();
                                                    if (num > 0) {
                                                        if (!TextUtils.isEmpty(noticeContent)) {
                                                            showNoticeAlertDialog(mCloudDoctorScheduleDto);
                                                        } else {
                                                            callGetNoticeApi();
                                                        }
                                                    }
                                                }
                                            });
                                            ccr_select_time_list.setHasFixedSize(true);
                                            ccr_select_time_list.setAdapter(mNXSelectTimeAdapter);
                                            ccr_select_time_list.setLayoutManager(new LinearLayoutManager(mContext));
                                            ccr_select_time_list.setItemAnimator(new DefaultItemAnimator());
                                        } else {
                                            mNXSelectTimeAdapter.notifyDataSetChanged();
                                        }
                                    }
                                    refreshUI();
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * A null or empty schedule list hides the RecyclerView and shows the no-data layout; otherwise
     * the reverse.
     */
    private void refreshUI() {
        if (mCloudDoctorScheduleDtoList == null || mCloudDoctorScheduleDtoList.size() == 0) {
            ccr_select_time_list.setVisibility(View.GONE);
            noDateLayout.setVisibility(View.VISIBLE);
        } else {
            ccr_select_time_list.setVisibility(View.VISIBLE);
            noDateLayout.setVisibility(View.GONE);
        }
    }

    /**
     * Runs on the io thread; Integer.parseInt throws NumberFormatException if the hospital id is
     * not numeric.
     */
    public GetCloudDoctorSchedulesResp getCloudDoctorSchedules() {
        int hispId = Integer.parseInt(NioxApplication.HOSPITAL_ID);
        return nioxApi.getCloudDoctorSchedules(hispId, hisDorId, 0, 14);
    }

    /**
     * Invoked by the TaskScheduler through the "getNotice" string, so renaming it means changing
     * that string in callGetNoticeApi as well.
     */
    public GetNoticeResp getNotice() {
        return nioxApi.getNotice(Integer.parseInt(NioxApplication.HOSPITAL_ID),"");
    }

    /**
     * 友盟统计
     */
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.ccr_select_time)); // 保证：放在onPause方法里
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString(R.string.ccr_select_time)); // 保证：放在onResume方法里
    }

    /**
     * These lifecycle overrides only call the superclass and add no behaviour.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
