/*
 * Lets a patient pick a day and a time slot for a check, then accept a notice before moving on. On
 * create it reads the patient, department, equipment and group from the intent, prefetches the
 * notice text, builds a 15-day horizontal calendar starting today with today selected, and loads
 * today's slots. Choosing another day rewrites the shared selectedDate, startDate and endDate
 * fields and reloads slots with RxJava on an IO thread, delivering results to the main thread.
 * Tapping a slot with remaining places shows the cached notice, or fetches it first; agreeing
 * opens NXConfirmCheckActivity with the slot and check details.
 */
package com.neusoft.dxhospital.patient.main.hospital.check;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.common.hlistview.widget.AbsHListView;
import com.neusoft.dxhospital.patient.main.common.hlistview.widget.AdapterView;
import com.neusoft.dxhospital.patient.main.common.hlistview.widget.HListView;
import com.neusoft.dxhospital.patient.main.hospital.appointment.horzontalCalendar.NXHorizontalCalendarAdapter;
import com.neusoft.dxhospital.patient.main.hospital.appointment.horzontalCalendar.NXHorizontalCalendarData;
import com.neusoft.dxhospital.patient.main.hospital.check.adapters.NXSelectCheckTimeAdapter;
import com.neusoft.dxhospital.patient.ui.widget.NXRecyclerView;
import com.neusoft.dxhospital.patient.ui.widget.NXSwipeRefreshLayout;
import com.neusoft.dxhospital.patient.utils.DateUtils;
import com.neusoft.dxhospital.patient.utils.NXCalendarUtils;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.GetNoticeResp;
import com.telralor.api1.tf.resp.GetTCPointsResp;
import com.telralor.api1.tf.resp.TcPointDetailDto;
import com.telralor.logic.utils.TaskScheduler;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Implements the slot adapter's click callback, so taps on slot rows arrive in onItemClicked.
 */
public class NXSelectTimeForCheckActivity extends NXBaseActivity implements NXSelectCheckTimeAdapter.OnRecyclerViewItemClickListener {

    /**
     * Number of days in the horizontal calendar, with today as day 0; the arrow scroll limits in
     * rightArrowClick come from the list this sizes.
     */
    public final int CALENDAR_DAYS = 15;
    @BindView(R.id.select_check_time_list)
    NXRecyclerView selectCheckTimeList;
    @BindView(R.id.select_check_time_refresh)
    NXSwipeRefreshLayout selectCheckTimeRefresh;
    @BindView(R.id.horizontalListView_calendar)
    HListView hViewCalendar;
    @BindView(R.id.no_date_layout)
    RelativeLayout noDateLayout;
    @BindView(R.id.tv_calendar_month)
    TextView tvCalendarMonth;
    @BindView(R.id.img_left_arrow)
    ImageView imgLeftArrow;
    @BindView(R.id.img_right_arrow)
    ImageView imgRightArrow;
    @BindView(R.id.layout_right_arrow)
    LinearLayout layoutRightArrow;
    @BindView(R.id.ll_calendar)
    LinearLayout llCalendar;
    @BindView(R.id.img_no_data_background)
    ImageView imgNoDataBackground;
    @BindView(R.id.tv_no_data_message)
    TextView tvNoDataMessage;
    @BindView(R.id.text_title)
    TextView textTitle;
    @BindView(R.id.text_right)
    TextView textRight;

    private NXCalendarUtils calendarUtils;
    private DateUtils dateUtils;
    private String branchId;
    /**
     * Backs the calendar adapter; the selection flags live on these entries, so clearing and
     * setting them here is what the adapter redraws.
     */
    private ArrayList<NXHorizontalCalendarData> dateList;
    private NXHorizontalCalendarAdapter calendarAdapter;
    /**
     * selectedDate holds the chosen day as returned by the calendar data; startDate and endDate
     * append 0000 and 2359 to it and are sent as the query range, so all three must change
     * together.
     */
    private String patientId, deptId, equipmentId, groupId, selectedDate, endDate, startDate, groupName, noticeContent;
    private Context mContext;
    /**
     * Slot list shown by the adapter; each successful load clears and refills it in place rather
     * than replacing it.
     */
    private List<TcPointDetailDto> datas;
    private NXSelectCheckTimeAdapter adapter;
    private double groupPrice;
    /**
     * Becomes true at the first slot tap and stays so; before that, a notice response only caches
     * the text and opens no dialog.
     */
    private boolean isClick = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_time_for_check);
        // Binding must come before initView, which writes to the bound title and calendar views.
        ButterKnife.bind(this);

        initView();
    }

    private void initCalendarView() {
        calendarUtils = NXCalendarUtils.getInstance(this);
        dateUtils = DateUtils.getInstance(this);
        // Today's day string, used both to pick the preselected calendar entry and to form the
        // first query range.
        selectedDate = dateUtils.getYYYYMMDDString(new Date(System.currentTimeMillis()));
        dateList = new ArrayList<NXHorizontalCalendarData>();
        for (int i = 0; i < CALENDAR_DAYS; i++) {
            NXHorizontalCalendarData date = new NXHorizontalCalendarData();
            // Each index gets a fresh calendar moved forward i days, so entry 0 is today and entry
            // 14 is two weeks later.
            Calendar calendar = calendarUtils.now();
            calendar = calendarUtils.addDays(calendar, i);
            date.setCalendar(calendar);
            // Only the entry whose day string equals selectedDate is flagged, which on a fresh
            // screen is today's entry at index 0.
            if (!TextUtils.isEmpty(selectedDate)) {
                String tempTargetDate = date.getDataYYYYMMddString(this);
                if (tempTargetDate.equalsIgnoreCase(selectedDate)) {
                    date.setIsSelected(true);
                }
            }
            dateList.add(date);
        }
        // Brackets the whole day: a day string D gives the range D0000 to D2359 for the first load
        // of slots.
        startDate = selectedDate + "0000";
        endDate = selectedDate + "2359";
        calendarAdapter = new NXHorizontalCalendarAdapter(mContext, dateList);
        hViewCalendar.setAdapter(calendarAdapter);
        hViewCalendar.setOnScrollListener(new AbsHListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsHListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsHListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The month label follows the first visible day, so scrolling across a month
                // boundary updates the header.
                if (firstVisibleItem < dateList.size()) {
                    NXHorizontalCalendarData calendarData = dateList.get(firstVisibleItem);
                    setCalendarMont(calendarData);
                }

                // Arrows hide at the ends: with 15 days and 5 visible, first 0 hides the left
                // arrow and first 10 (10 + 5 = 15) hides the right one.
                if (firstVisibleItem == 0) {
                    imgLeftArrow.setVisibility(View.INVISIBLE);
                } else {
                    imgLeftArrow.setVisibility(View.VISIBLE);
                }

                if (firstVisibleItem + visibleItemCount == totalItemCount) {
                    imgRightArrow.setVisibility(View.INVISIBLE);
                } else {
                    imgRightArrow.setVisibility(View.VISIBLE);
                }
            }
        });
        hViewCalendar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the day that is already selected does nothing, so no duplicate request
                // is sent.
                if (position < dateList.size()) {
                    NXHorizontalCalendarData calendarData = dateList.get(position);
                    if (calendarData != null && !calendarData.isSelected()) {
                        // Clears every flag before setting the tapped one, keeping a single
                        // selected day.
                        for (NXHorizontalCalendarData data : dateList) {
                            data.setIsSelected(false);
                        }
                        calendarData.setIsSelected(true);
                        selectedDate = calendarData.getDataYYYYMMddString(mContext);
                        // The range must be rebuilt before the reload below, because getTCPoints
                        // reads startDate and endDate when the request runs.
                        startDate = selectedDate + "0000";
                        endDate = selectedDate + "2359";
                        calendarAdapter.notifyDataSetChanged();
                        //根据日期获取所有可预约的时间
                        callGetTCPointsApi();
                    }
                }
            }
        });
    }

    /**
     * Appends the localized month suffix to the entry's month; a null entry leaves the header
     * unchanged.
     */
    void setCalendarMont(NXHorizontalCalendarData calendarData) {
        if (calendarData != null) {
            String month = calendarData.getMonthString()
                    + getResources().getString(R.string.month);
            tvCalendarMonth.setText(month);
        }
    }

    private void initView() {
        // mContext must be set before initCalendarView, which hands it to the calendar adapter.
        mContext = NXSelectTimeForCheckActivity.this;
        datas = new ArrayList<>();
        //读取上一页面传入的病人id、科室id、设备id、检查组id、检查名称和价格
        patientId = getIntent().getStringExtra("patientId");
        deptId = getIntent().getStringExtra("deptId");
        equipmentId = getIntent().getStringExtra("equipmentId");
        groupId = getIntent().getStringExtra("groupId");
        groupName = getIntent().getStringExtra("checkName");
        // A missing price defaults to 0.
        groupPrice = getIntent().getDoubleExtra("checkPrice", 0);
        textTitle.setText(groupName);
        // Prefetches the notice with no slot, so the response only fills noticeContent and opens
        // no dialog.
        callGetNoticeApi(null);
        initCalendarView();
        // Runs after initCalendarView so that startDate and endDate already hold today's range.
        callGetTCPointsApi();
    }

    @OnClick({R.id.layout_back, R.id.img_left_arrow, R.id.img_right_arrow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_back:
                finish();
                break;
            case R.id.img_left_arrow:
                leftArrowClick();
                break;
            case R.id.img_right_arrow:
                rightArrowClick();
                break;
        }
    }

    void rightArrowClick() {
        // Jumps 7 days past the last visible one, capped at size - 2: with 15 days, last visible 4
        // gives 11, while last visible 8 gives 15, which is capped to 13.
        int pos = hViewCalendar.getLastVisiblePosition() + 7;
        if (pos >= dateList.size() - 1) {
            pos = dateList.size() - 2;
        }
        hViewCalendar.smoothScrollToPosition(pos);
    }

    void leftArrowClick() {
        // Jumps 7 days before the first visible one, floored at 0: first visible 10 gives 3, and
        // first visible 4 gives -3, which is raised to 0.
        int pos = hViewCalendar.getFirstVisiblePosition() - 7;
        if (pos <= 0) {
            pos = 0;
        }
        hViewCalendar.smoothScrollToPosition(pos);
    }

    /**
     * 获取可预约时间段
     */
    private void callGetTCPointsApi() {
        // Both onCompleted and onError hide the waiting dialog, so every finished or failed load
        // closes it.
        showWaitingDialog();
        // The request runs on an IO thread and is observed on the main thread, bound to the
        // activity lifecycle so results stop arriving after it ends.
        rx.Observable.create(new Observable.OnSubscribe<GetTCPointsResp>() {
            @Override
            public void call(Subscriber<? super GetTCPointsResp> subscriber) {
                // Skips the network call when the subscriber has already gone.
                if (!subscriber.isUnsubscribed()) {
                    try {
                        //检查预约时间
                        Object obj = getTCPoints();
                        GetTCPointsResp resp = null;
                        if (obj != null) {
                            resp = (GetTCPointsResp) obj;
                        }

                        subscriber.onNext(resp);
                        subscriber.onCompleted();

                    } catch (Exception e) {
                        // Any exception from the request ends here and only hides the dialog,
                        // including a NumberFormatException from parsing patientId or the hospital
                        // id.
                        subscriber.onError(e);
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.<GetTCPointsResp>bindToLifecycle())
                .subscribe(new Subscriber<GetTCPointsResp>() {
                    @Override
                    public void onCompleted() {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(GetTCPointsResp resp) {
                        // Only a status of 0 changes the screen; a failed status or a null
                        // response keeps the previous slots and views.
                        if (resp != null && resp.getHeader() != null && resp.getHeader().getStatus() == 0) {
                            if (datas.size() > 0) {
                                datas.clear();
                            }
                            // Only the first TCPointDto entry is used. An empty outer list leaves
                            // datas empty.
                            if (!resp.getTCPointDto().isEmpty()) {
                                datas.addAll(resp.getTCPointDto().get(0).getTCPointDetailDtos());
                            }
                            // With no slots, the empty-state layout replaces the list; the adapter
                            // is left as it was because the list is hidden.
                            if (datas.size() > 0) {
                                // The adapter and the RecyclerView setup are made once, on the
                                // first non-empty result; later loads only notify the adapter.
                                if (adapter == null) {
                                    adapter = new NXSelectCheckTimeAdapter(mContext, datas);
                                    selectCheckTimeList.setAdapter(adapter);
                                    selectCheckTimeList.setHasFixedSize(true);//让RecyclerView避免重新计算大小
                                    selectCheckTimeList.setLayoutManager(new LinearLayoutManager(mContext));
                                    selectCheckTimeList.setItemAnimator(new DefaultItemAnimator());
                                    adapter.setOnRecyclerViewItemClickListener(NXSelectTimeForCheckActivity.this);
                                } else {
                                    adapter.notifyDataSetChanged();
                                }
                                noDateLayout.setVisibility(View.GONE);
                                selectCheckTimeRefresh.setVisibility(View.VISIBLE);
                            } else {
                                noDateLayout.setVisibility(View.VISIBLE);
                                selectCheckTimeRefresh.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    private GetTCPointsResp getTCPoints() {
        // Fixed equipment type passed with every slot query.
        int equipmentType = 1;
        int hospitalId = Integer.parseInt(NioxApplication.HOSPITAL_ID);
        // Sends the shared startDate, endDate and branchId fields as they stand when the IO thread
        // runs.
        GetTCPointsResp resp = nioxApi.getTCPoints(hospitalId, Long.parseLong(patientId), startDate, endDate, equipmentType, deptId, equipmentId, branchId);
        return resp;
    }

    /**
     * 点击时段
     */
    @Override
    public void onItemClicked(NXSelectCheckTimeAdapter adapter, int position) {
        // Ignores positions outside the current slot list.
        if (position < 0 || position >= datas.size()) {
            return;
        }
        isClick = true;
        TcPointDetailDto mTcPointDetailDto = datas.get(position);
        // Slots with no remaining places (getRmngNum of 0 or less) are ignored.
        if (mTcPointDetailDto.getRmngNum() > 0) {
            // A cached notice opens the dialog at once; otherwise the notice is fetched first and
            // the dialog opens from the response.
            if (!TextUtils.isEmpty(noticeContent)) {
                showNoticeAlertDialog(mTcPointDetailDto);
            } else {
                callGetNoticeApi(mTcPointDetailDto);
            }
        }
    }

    public void callGetNoticeApi(TcPointDetailDto mTcPointDetailDto) {
        // Runs the request through TaskScheduler; the listener reads the scheduler's result and
        // ignores anything that is not a GetNoticeResp.
        TaskScheduler.OnResultListener taskListener = new TaskScheduler.OnResultListener() {
            @Override
            public void onResultCreated(TaskScheduler scheduler) {
                Object result = scheduler.getResult();
                if (result instanceof GetNoticeResp) {
                    GetNoticeResp resp = (GetNoticeResp) scheduler.getResult();
                    RespHeader header = resp.getHeader();
                    // Only a status of 0 updates noticeContent, so a failed fetch keeps any
                    // earlier text.
                    if (null != header && header.getStatus() == 0) {
                        //查询成功
                        noticeContent = resp.getNotice();
                        if (isClick) {
                            // Dialog work is posted to the UI thread; a null slot, as in the first
                            // prefetch, or an empty notice shows nothing.
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (!TextUtils.isEmpty(noticeContent) && mTcPointDetailDto != null) {
                                        showNoticeAlertDialog(mTcPointDetailDto);
                                    }
                                }
                            });
                        }
                    }
                }
            }
        };

        TaskScheduler.Builder builder = new TaskScheduler.Builder(this, "getNotice", taskListener);
        builder.execute();
    }

    /**
     * Requests the notice for the hospital id, with two empty strings and 0 as the remaining
     * arguments.
     */
    public GetNoticeResp getNotice() {
        GetNoticeResp resp =
                nioxApi.getNotice(Integer.parseInt(NioxApplication.HOSPITAL_ID), "", "", 0);
        return resp;
    }

    void showNoticeAlertDialog(TcPointDetailDto mTcPointDetailDto) {
        // With no notice text, no dialog appears and the user cannot continue to confirmation.
        if (!TextUtils.isEmpty(noticeContent)) {
            new AlertDialog.Builder(this)
                    .setTitle(getResources().getString(R.string.reservation_notice))
                    .setMessage(noticeContent)
                    .setPositiveButton(getResources().getString(R.string.button_cancel), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton(R.string.newfri_agree, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // The button labelled by newfri_agree passes the patient, the chosen
                            // slot and the check details to NXConfirmCheckActivity; the
                            // button_cancel one only dismisses the dialog.
                            dialogInterface.dismiss();
                            Intent intent = new Intent(mContext, NXConfirmCheckActivity.class);
                            intent.putExtra("patientId", patientId);
                            intent.putExtra("pointId", mTcPointDetailDto.pointId);
                            intent.putExtra("pointName", mTcPointDetailDto.pointName);
                            intent.putExtra("pointDate", mTcPointDetailDto.appointDate);
                            intent.putExtra("equipmentId", equipmentId);
                            intent.putExtra("groupId", groupId);
                            intent.putExtra("checkName", groupName);
                            intent.putExtra("checkPrice", groupPrice);
                            startActivity(intent);
                        }
                    })
                    .show();
        }
    }

}
