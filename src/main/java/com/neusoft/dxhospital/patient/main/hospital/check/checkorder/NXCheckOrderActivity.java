/*
 * Lets a patient pick a time slot for each of several check items on a month calendar, then book
 * them all in one request. On start it reads the chosen items from the intent and asks the server
 * which dates each item can be booked in the shown month. From that answer it builds one row per
 * item and puts marks on the bookable days. Tapping a marked day loads that day's time points into
 * a dialog, which edits a copy of the rows; confirming writes the copy back, redraws the marks and
 * enables the submit button once every row has a schedule id. The request callbacks and the dialog
 * share orderIdList, start/end, map and projectList as their state.
 */
package com.neusoft.dxhospital.patient.main.hospital.check.checkorder;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.hospital.reservation.CalendarUtils;
import com.neusoft.dxhospital.patient.main.hospital.reservation.NXChooseResultActivity;
import com.neusoft.dxhospital.patient.main.hospital.reservation.adapters.NXCheckTimeAdapter;
import com.neusoft.dxhospital.patient.main.hospital.reservation.model.NXCheckTimeListItemModel;
import com.neusoft.dxhospital.patient.main.hospital.reservation.model.ProjectItemDto;
import com.neusoft.dxhospital.patient.ui.calendarview.Calendar;
import com.neusoft.dxhospital.patient.ui.calendarview.CalendarLayout;
import com.neusoft.dxhospital.patient.ui.calendarview.CalendarView;
import com.neusoft.dxhospital.patient.utils.DateUtils;
import com.telralor.api1.tf.req.AppointTcDto;
import com.telralor.api1.tf.resp.AppointTCResp;
import com.telralor.api1.tf.resp.GetTCDatesResp;
import com.telralor.api1.tf.resp.GetTCPointsResp;
import com.telralor.api1.tf.resp.TcDatesDto;
import com.telralor.api1.tf.resp.TcPointDetailDto;
import com.telralor.api1.tf.resp.TcPointDto;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Screen logic runs in three asynchronous requests (dates, time points, booking) and the time
 * dialog; each request shows the waiting dialog and hides it again in both onNext and onError.
 */
public class NXCheckOrderActivity extends NXBaseActivity implements View.OnClickListener {

    @BindView(R.id.img_notice)
    ImageButton imgNotice;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_btn)
    TextView tvBtn;
    @BindView(R.id.lly_btn)
    LinearLayout llyBtn;
    @BindView(R.id.ui_frame_screen)
    RelativeLayout uiFrameScreen;
    @BindView(R.id.layout_previous)
    LinearLayout layoutPrevious;
    @BindView(R.id.ui_frame_actionbar_home_text)
    TextView uiFrameActionbarHomeText;
    @BindView(R.id.calendarView)
    CalendarView calendarView;
    @BindView(R.id.iv_next)
    ImageView ivNext;
    @BindView(R.id.iv_advance)
    ImageView ivAdvance;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.rcv_plan)
    RecyclerView rcvPlan;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.calendarLayout)
    CalendarLayout calendarLayout;
    /**
     * Marked calendar cells, rebuilt from scratch each time the marks are drawn and handed to
     * calendarView as a whole.
     */
    private List<Calendar> mSchemeDate;
    /**
     * mYear and mMonth track the last selected day; mFrom is only forwarded to the result screen.
     */
    private int mYear, mMonth, mFrom;
    /**
     * The first month the calendar reports; zero means not yet set. Month changes compare against
     * it to hide the back arrow.
     */
    private int mMinYear = 0, mMinMonth = 0;
    /**
     * Apply ids sent with every date and time-point request. They are filled from the intent items
     * first, then replaced by the ids in each non-empty date response.
     */
    private ArrayList<String> orderIdList;
    /**
     * Rows shown on screen and submitted for booking. The list object is shared with mAdapter, so
     * the code changes its contents but never the reference.
     */
    private ArrayList<NXCheckTimeListItemModel> projectList = new ArrayList<>();
    private NXCheckOrderAdapter mAdapter;
    private List<TcPointDto> mPointDatas;
    private int from;
    private ArrayList<ProjectItemDto> mProjectDatas;
    /**
     * Items from the last non-empty date response. Their positions, counted from 1, are the scheme
     * types on the calendar marks.
     */
    private ArrayList<TcDatesDto> mDatas;
    /**
     * Maps a yyyyMMdd day key to the 1-based positions in mDatas of the items bookable that day.
     * It stays null until the first non-empty date response, so taps before then open nothing.
     */
    private Map<String, ArrayList<Integer>> map;
    /**
     * Bounds of the shown month as produced by CalendarUtils; getTCDatesApi sends them unchanged.
     */
    private String start, end;
    private long patientId;
    /**
     * Set by a month change so that the next date-selected callback only updates the title and
     * skips the time-point request.
     */
    private boolean isChangeMonth = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nxcheck_order);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        // mFrom and from read the same extra. from == 0 picks booking type 1 and skips prefilling
        // rows from existing appointments; any other value picks type 2 and prefills them.
        mFrom = getIntent().getIntExtra("from", 0);
        // Submit stays disabled until the dialog's confirm finds a schedule id on every row.
        llyBtn.setEnabled(false);
        patientId = getIntent().getLongExtra("patientId", 0);
        from = getIntent().getIntExtra("from", 0);
        // The first date request covers the month of the current time.
        start = CalendarUtils.getSupportBeginDayofMonth(new Date(System.currentTimeMillis()));
        end = CalendarUtils.getSupportEndDayofMonth(new Date(System.currentTimeMillis()));
        ivNext.setOnClickListener(this);
        ivAdvance.setOnClickListener(this);
        layoutPrevious.setOnClickListener(this);
        llyBtn.setOnClickListener(this);
        mProjectDatas = new ArrayList<>();
        orderIdList = new ArrayList<>();
        mDatas = new ArrayList<>();

        // When the extra is missing, mProjectDatas stays the empty list made above, so orderIdList
        // stays empty and the first date request goes out with no ids.
        if ((ArrayList<ProjectItemDto>) getIntent().getSerializableExtra("ProjectItemDtos") != null) {
            mProjectDatas = (ArrayList<ProjectItemDto>) getIntent().getSerializableExtra("ProjectItemDtos");
        } else {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        }
        for (ProjectItemDto dto : mProjectDatas) {
            orderIdList.add(dto.getApplyId());
        }
        // The adapter holds projectList itself, so later row changes need only
        // notifyDataSetChanged.
        mAdapter = new NXCheckOrderAdapter(NXCheckOrderActivity.this, projectList);
        mAdapter.setOnRecyclerViewItemClickListener(new NXCheckOrderAdapter.OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClicked(NXCheckOrderAdapter adapter, int position) {
            }
        });
        rcvPlan.setLayoutManager(new LinearLayoutManager(NXCheckOrderActivity.this));
        rcvPlan.setAdapter(mAdapter);
        // Listeners are attached before the first request, so the response's marks and any later
        // month change reach wired-up handlers.
        initCalendar();
        getTCDatesApi();

    }

    private void initCalendar() {
        calendarView.setOnDateSelectedListener(new CalendarView.OnDateSelectedListener() {

            @Override
            public void onDateSelected(Calendar calendar, boolean isClick) {

                // The first selected day fixes the earliest month. Because the check is for zero,
                // it is set only once.
                if (mMinYear == 0) {
                    mMinYear = calendar.getYear();
                }
                if (mMinMonth == 0) {
                    mMinMonth = calendar.getMonth();
                }
                mMonth = calendar.getMonth();
                mYear = calendar.getYear();
                String month, day;
                // Month and day are zero-padded, e.g. month 3 and day 7 become "03" and "07". The
                // title then ends in "-03-07" and the map key ends in "0307", which matches the
                // yyyyMMdd keys from the server.
                if (calendar.getMonth() < 10) {
                    month = "0" + calendar.getMonth();
                } else {
                    month = "" + calendar.getMonth();
                }
                if (calendar.getDay() < 10) {
                    day = "0" + calendar.getDay();
                } else {
                    day = "" + calendar.getDay();
                }
                String dateStr = calendar.getYear() + "-" + month + "-" + day;
                tvDate.setText(dateStr);
                // A selection caused by paging the calendar clears the flag and does nothing else;
                // only a later selection can request time points.
                if (isChangeMonth) {
                    isChangeMonth = false;
                } else {
                    if (map != null) {
                        // Only days listed in map, meaning days on which at least one item is
                        // bookable, request time points, keyed as yyyyMMdd.
                        if (map.get(calendar.getYear() + month + day) != null) {
                            getTCPointsApi(calendar.getYear() + month + day);
                        }
                    }
                }


            }

        });

        calendarView.setOnMonthChangeListener(new CalendarView.OnMonthChangeListener() {
            @Override
            public void onMonthChange(int year, int month) {
                isChangeMonth = true;
                // Hiding the back arrow on the earliest month stops the user from paging before
                // the first month seen.
                if (mMinMonth == month && year == mMinYear) {
                    ivAdvance.setVisibility(View.INVISIBLE);
                } else {
                    ivAdvance.setVisibility(View.VISIBLE);
                }
                String monString;
                String dateStr;
                if (month < 10) {
                    monString = "0" + month;
                } else {
                    monString = "" + month;
                }
                // The month here is not padded, so month 3 yields year + "-3-01". SimpleDateFormat
                // still parses the numeric field with one digit, because a delimiter follows it.
                dateStr = year + "-" + month + "-01";
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                try {
                    // The new month's bounds are stored in start and end and its dates are
                    // requested; on a parse failure the previous month's bounds stay in place.
                    start = CalendarUtils.getSupportBeginDayofMonth(sdf.parse(dateStr));
                    end = CalendarUtils.getSupportEndDayofMonth(sdf.parse(dateStr));
                    getTCDatesApi();
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        });

    }


    // 获取各检查项可预约日期
    private void getTCDatesApi() {
        showWaitingDialog();
        // The blocking API call runs on an io thread and the result arrives on the main thread.
        // bindToLifecycle ends the subscription when the activity's lifecycle ends.
        Observable.create(new Observable.OnSubscribe<GetTCDatesResp>() {
            @Override
            public void call(Subscriber<? super GetTCDatesResp> subscriber) {
                // If the subscriber is already unsubscribed, no request is sent and no callback
                // runs.
                if (!subscriber.isUnsubscribed()) {
                    try {
                        // HOSPITAL_ID is parsed on each call; if it is not numeric, the exception
                        // goes to onError like any request failure.
                        GetTCDatesResp resp = nioxApi.getTCDates(orderIdList, start, end, Integer.parseInt(NioxApplication.HOSPITAL_ID));
                        subscriber.onNext(resp);
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
            }
        }).
                compose(NXCheckOrderActivity.this.<GetTCDatesResp>bindToLifecycle()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<GetTCDatesResp>() {
                    @Override
                    public void onCompleted() {
                        System.out.println();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(GetTCDatesResp resp) {
                        hideWaitingDialog();
                        // A null response or a null list leaves everything unchanged. An empty
                        // list shows the notice below instead of touching rows or marks.
                        if (resp != null) {
                            if (resp.getTCDatesDtos() != null) {
                                if (resp.getTCDatesDtos().size() > 0) {
                                    mDatas.clear();
                                    mDatas.addAll((ArrayList<TcDatesDto>) resp.getTCDatesDtos());
                                    // Later time-point requests use the ids the server returned,
                                    // in the same order as mDatas.
                                    orderIdList.clear();
                                    for (TcDatesDto dto : mDatas) {
                                        orderIdList.add(dto.getApplyId());
                                    }
                                    // Rows are made once; a later month only redraws the marks.
                                    if (projectList.isEmpty()) {
                                        ChangeCalendarView();
                                    } else {
                                        dialogChangeCalendar();
                                    }
                                } else {
                                    // With nothing to book, the notice's only button closes it and
                                    // leaves the screen.
                                    new android.support.v7.app.AlertDialog.Builder(NXCheckOrderActivity.this)
                                            .setTitle("温馨提示")
                                            .setMessage("无可预约项目")
                                            .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                                                public void onClick(DialogInterface dialog, int which) {
                                                    dialog.dismiss();
                                                    onBackPressed();
                                                }
                                            }).show();
                                }
                            }
                        }
                    }

                });
    }


    //获取检验检查时间点信息
    private void getTCPointsApi(final String cdate) {
        // The request mirrors getTCDatesApi but passes cdate as both the start and the end, so it
        // asks for one day's points, with the remaining arguments fixed.
        showWaitingDialog();
        Observable.create(new Observable.OnSubscribe<GetTCPointsResp>() {
            @Override
            public void call(Subscriber<? super GetTCPointsResp> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    try {
                        GetTCPointsResp resp = nioxApi.getTCPoints(orderIdList, cdate, cdate, Integer.parseInt(NioxApplication.HOSPITAL_ID), 0, 0L, "", "");
                        subscriber.onNext(resp);
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
            }
        }).
                compose(NXCheckOrderActivity.this.<GetTCPointsResp>bindToLifecycle()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<GetTCPointsResp>() {
                    @Override
                    public void onCompleted() {
                        System.out.println();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(GetTCPointsResp resp) {
                        hideWaitingDialog();
                        if (resp != null) {
                            // The public field is checked for null before the getter is read. When
                            // it is null, no dialog opens.
                            if (resp.tCPointDto != null) {
                                mPointDatas = resp.getTCPointDto();


                                // The dialog receives the points, the yyyyMMdd key as its title
                                // source and projectList, which it copies at once.
                                CheckTimeDialog cDialog = new CheckTimeDialog(mPointDatas, cdate, projectList);
                                cDialog.show();

                                WindowManager windowManager = getWindowManager();
                                android.view.Display display = windowManager.getDefaultDisplay();//获取当前Activity所在的显示器
                                WindowManager.LayoutParams lp = cDialog.getWindow().getAttributes();
                                // The window is sized after show() to a share of the display, e.g.
                                // a 1080x1920 display gives a 972x1152 dialog.
                                lp.width = (int) (display.getWidth() * 0.9);
                                lp.height = (int) (display.getHeight() * 0.6);
                                cDialog.getWindow().setAttributes(lp);

                            }
                        }
                    }
                });

    }


    /**
     * As an inner class the dialog reads and writes the activity's projectList, mAdapter and
     * submit button directly. All picks go to projectListCopy, so closing without confirming
     * leaves the screen unchanged.
     */
    class CheckTimeDialog extends Dialog implements NXCheckTimeAdapter.TimeClickedListener {
        private Context mContext;
        private List<TcPointDto> data;
        private String dateTitle;
        private NXCheckTimeAdapter checkTimeAdapter;
        private ArrayList<NXCheckTimeListItemModel> projectListCopy = new ArrayList<>();

        public CheckTimeDialog(List<TcPointDto> data, String dateTitle, ArrayList<NXCheckTimeListItemModel> projectList) {
            super(NXCheckOrderActivity.this, R.style.blend_theme_dialog);
            this.data = data;
            this.dateTitle = dateTitle;
            // Copies the rows themselves, so the adapter's setters leave the screen's rows alone.
            for (NXCheckTimeListItemModel model : projectList) {
                NXCheckTimeListItemModel copy = new NXCheckTimeListItemModel();
                copy.setCheckName(model.getCheckName());
                copy.setCheckId(model.getCheckId());
                copy.setAppointDateStr(model.getAppointDateStr());
                copy.setAppointDate(model.getAppointDate());
                copy.setAppointPoint(model.getAppointPoint());
                copy.setScheduleId(model.getScheduleId());
                copy.setTcType(model.getTcType());
                projectListCopy.add(copy);
            }
        }

        @Override
        protected void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);

            LinearLayout layout = (LinearLayout) LayoutInflater.from(NXCheckOrderActivity.this).inflate(R.layout.dialog_check_select_time, null);
            RecyclerView check_time = (RecyclerView) layout.findViewById(R.id.recycle_check_time);
            TextView cDate = (TextView) layout.findViewById(R.id.tv_check_select_time);
            // dateTitle must be a yyyyMMdd string of at least 8 characters; a key ending in "0307"
            // is shown with "-03-07" after the year.
            cDate.setText(dateTitle.substring(0, 4) + "-" + dateTitle.substring(4, 6) + "-" + dateTitle.substring(6, 8));
            LinearLayout ll_dialog_close = (LinearLayout) layout.findViewById(R.id.ll_dialog_close);
            TextView tv_confirm = (TextView) layout.findViewById(R.id.tv_confirm);
            // The adapter lists the day's points against the copied rows and reports each pick
            // through onItemClicked.
            checkTimeAdapter = new NXCheckTimeAdapter(NXCheckOrderActivity.this, data, projectListCopy);
            checkTimeAdapter.setTimeClickedListener(this);
            check_time.setLayoutManager(new LinearLayoutManager(NXCheckOrderActivity.this));
            check_time.setAdapter(checkTimeAdapter);
            // Close dismisses the dialog without writing anything back.
            ll_dialog_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CheckTimeDialog.this.dismiss();
                }
            });
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After this, projectList holds the dialog's copied objects. The next dialog
                    // copies them again, so each dialog still works on its own copies.
                    projectList.clear();
                    projectList.addAll(projectListCopy);
                    // The marks are redrawn so that days now holding a chosen appointment get the
                    // extra scheme from the rows' new date strings.
                    dialogChangeCalendar();
                    mAdapter.notifyDataSetChanged();
                    // The button is enabled only if no row has an empty schedule id; an empty
                    // projectList also counts as all chosen.
                    boolean isAllCheck = true;
                    for (NXCheckTimeListItemModel model : projectList) {
                        if (TextUtils.isEmpty(model.getScheduleId())) {
                            isAllCheck = false;
                        }
                    }
                    if (isAllCheck) {
                        tvBtn.setTextColor(getResources().getColor(R.color.primary_color));
                        ivIcon.setImageResource(R.drawable.register);
                        llyBtn.setEnabled(true);
                    } else {
                        tvBtn.setTextColor(getResources().getColor(R.color.text_gray_color));
                        ivIcon.setImageResource(R.drawable.grey);
                        llyBtn.setEnabled(false);
                    }
                    CheckTimeDialog.this.dismiss();
                }
            });

            setContentView(layout);
        }

        @Override
        public void onItemClicked(NXCheckTimeAdapter adapter, TcPointDetailDto tcPointDetailDto, String applyId) {
            // Rows are matched by check id against the picked item's apply id. Every matching row
            // takes the same point, and each row needs a non-null check id.
            for (int i = 0; i < projectListCopy.size(); i++) {
                if (projectListCopy.get(i).getCheckId().equals(applyId)) {
                    projectListCopy.get(i).setScheduleId(tcPointDetailDto.getPointId());
                    // The date string is stored as "yyyy-MM-dd pointName". The mark builders later
                    // read its first 10 characters as the appointment day.
                    projectListCopy.get(i).setAppointDateStr(dateTitle.substring(0, 4) + "-" + dateTitle.substring(4, 6) + "-" + dateTitle.substring(6, 8) + " " + tcPointDetailDto.getPointName());
                    projectListCopy.get(i).setAppointPoint(tcPointDetailDto.getPointName());
                }
            }
            checkTimeAdapter.notifyDataSetChanged();
        }
    }

    // 预约检查
    private void getAppointTC(final int type, final List<AppointTcDto> list) {
        // The type (1 or 2) comes from onClick, and patientId comes from the intent, 0 if the
        // extra was absent.
        showWaitingDialog();
        Observable.create(new Observable.OnSubscribe<AppointTCResp>() {
            @Override
            public void call(Subscriber<? super AppointTCResp> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    try {
                        AppointTCResp resp = nioxApi.appointTC(list, type, Integer.parseInt(NioxApplication.HOSPITAL_ID), patientId);
                        subscriber.onNext(resp);
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }
                }
            }
        }).

                compose(NXCheckOrderActivity.this.<AppointTCResp>bindToLifecycle()).

                subscribeOn(Schedulers.io()).

                observeOn(AndroidSchedulers.mainThread()).

                subscribe(new Subscriber<AppointTCResp>() {
                    @Override
                    public void onCompleted() {
                        System.out.println();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(AppointTCResp resp) {
                        hideWaitingDialog();
                        if (resp != null) {
                            if (resp.getHeader() != null) {
                                // A non-zero status shows the server message and stays on this
                                // screen. Status zero opens the result screen with the status,
                                // message, remaining count and mFrom, and this activity stays open
                                // behind it.
                                if (resp.getHeader().getStatus() != 0) {
                                    Toast.makeText(NXCheckOrderActivity.this, "" + resp.getHeader().getMsg(), Toast.LENGTH_SHORT).show();
                                } else {
                                    Intent intent = new Intent(NXCheckOrderActivity.this, NXChooseResultActivity.class);
                                    intent.putExtra("state", resp.getHeader().getStatus());
                                    intent.putExtra("msg", resp.getHeader().getMsg());
                                    intent.putExtra("surplusCount", resp.getSurplusCount());
                                    intent.putExtra("from", mFrom);
                                    startActivity(intent);
                                }
                            }
                        }
                    }

                });

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_previous://返回
                onBackPressed();
                break;
            case R.id.iv_advance:
                // A move back reaches onMonthChange, which hides the arrow again on the earliest
                // month.
                calendarView.scrollToPre();
                break;
            case R.id.iv_next:
                // Moving forward always leaves an earlier month, so the back arrow is shown before
                // scrolling.
                ivAdvance.setVisibility(View.VISIBLE);
                calendarView.scrollToNext();
                break;
            case R.id.lly_btn://预约
                // One booking entry is built per row, in row order. A row without a schedule id
                // gets only its apply id, but the flag below then stops the request.
                List<AppointTcDto> mList = new ArrayList<AppointTcDto>();
                AppointTcDto dto;
                boolean isAllCheck = true;
                for (NXCheckTimeListItemModel model : projectList) {
                    dto = new AppointTcDto();
                    dto.setApplyId(model.getCheckId());
                    if (TextUtils.isEmpty(model.getScheduleId())) {
                        isAllCheck = false;
                    } else {
                        dto.setScheduleId(model.getScheduleId());
                        dto.setTcpoints(model.getAppointPoint());
                    }
                    mList.add(dto);
                }
                if (isAllCheck) {
                    // from == 0 books with type 1; any other value books with type 2.
                    if (from == 0) {
                        getAppointTC(1, mList);
                    } else {
                        getAppointTC(2, mList);
                    }
                } else {
                    Toast.makeText(NXCheckOrderActivity.this, "有未选择时间的检查项", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * Builds the rows once from mDatas and then draws the same marks as dialogChangeCalendar.
     */
    private void ChangeCalendarView() {
        for (int i = 0; i < mDatas.size(); i++) {
            NXCheckTimeListItemModel model = new NXCheckTimeListItemModel();
            TcDatesDto dto = mDatas.get(i);
            model.setCheckName(dto.getItemName());
            model.setCheckId(dto.getApplyId());
            model.setTcType(dto.getTcType());
            // When from is non-zero, a row whose apply id matches an intent item takes that item's
            // date and name as its date string and its appointId as its schedule id. Such a row
            // already counts as chosen.
            if (from != 0) {
                for (ProjectItemDto dto1 : mProjectDatas) {

                    if (dto.getApplyId().equals(dto1.getApplyId())) {
                        model.setAppointDateStr(dto1.getAppointDate() + " " + dto1.getHisAppointmentName());
                        model.setScheduleId(dto1.getAppointId());
                    }
                }
            }
            projectList.add(model);
        }
        // The rows are refreshed here, before the marks are drawn.
        mAdapter.notifyDataSetChanged();
        map = new HashMap<>();
        mSchemeDate = new ArrayList<>();
        // The position counts from 1. For example, item 1 bookable on days A and B and item 2 on
        // day B give A→[1] and B→[1,2]. The isNew check keeps an item from appearing twice when
        // its list repeats a day.
        for (int i = 1; i <= mDatas.size(); i++) {
            List<String> days = mDatas.get(i - 1).getAppointDates();
            for (String dateStr : days) {
                if (map.get(dateStr) == null) {
                    ArrayList<Integer> list = new ArrayList<>();
                    list.add(i);
                    map.put(dateStr, list);
                } else {
                    ArrayList<Integer> list = map.get(dateStr);
                    boolean isNew = true;
                    for (Integer j : list) {
                        if (i == j) {
                            isNew = false;
                        }
                    }
                    if (isNew) {
                        list.add(i);
                    }
                    map.put(dateStr, list);
                }
            }
        }

        // Each key is cut into year, month and day as yyyyMMdd. Every item position on that day
        // becomes one Scheme, so the cell shows one mark per bookable item.
        for (Map.Entry<String, ArrayList<Integer>> entry : map.entrySet()) {
            Calendar calendar = new Calendar();
            calendar.setYear(Integer.parseInt(entry.getKey().substring(0, 4)));
            calendar.setMonth(Integer.parseInt(entry.getKey().substring(4, 6)));
            calendar.setDay(Integer.parseInt(entry.getKey().substring(6, 8)));
            ArrayList<Calendar.Scheme> list = new ArrayList<>();
            for (Integer type : entry.getValue()) {
                Calendar.Scheme scheme = new Calendar.Scheme();
                scheme.setType(type);
                list.add(scheme);
            }
            // If any row's appointment day, converted from yyyy-MM-dd to yyyyMMdd, equals this
            // key, the cell's scheme is set to "1" to flag a chosen day. Rows without a date
            // string of at least 10 characters are skipped.
            for (NXCheckTimeListItemModel dto : projectList) {
                if (dto.getAppointDateStr() != null && dto.getAppointDateStr().length() >= 10) {
                    String date = DateUtils.getInstance(NXCheckOrderActivity.this).getDateByCustom(dto.getAppointDateStr().substring(0, 10), "yyyy-MM-dd", "yyyyMMdd");
                    if (entry.getKey().equals(date)) {
                        calendar.setScheme("1");
                    }
                }
            }
            calendar.setSchemes(list);
            mSchemeDate.add(calendar);
        }
        // The new list replaces the calendar's previous marks.
        calendarView.setSchemeDate(mSchemeDate);
    }

    /**
     * Rebuilds map and the marks from the current mDatas and projectList without touching the
     * rows. It runs after a later month's dates arrive and after the dialog's confirm, so days
     * outside the current range no longer open the dialog.
     */
    private void dialogChangeCalendar() {
        map = new HashMap<>();
        mSchemeDate = new ArrayList<>();
        // Same 1-based grouping as in ChangeCalendarView: one entry per day key, with each item's
        // position added once.
        for (int i = 1; i <= mDatas.size(); i++) {
            List<String> days = mDatas.get(i - 1).getAppointDates();
            for (String dateStr : days) {
                if (map.get(dateStr) == null) {
                    ArrayList<Integer> list = new ArrayList<>();
                    list.add(i);
                    map.put(dateStr, list);
                } else {
                    ArrayList<Integer> list = map.get(dateStr);
                    boolean isNew = true;
                    for (Integer j : list) {
                        if (i == j) {
                            isNew = false;
                        }
                    }
                    if (isNew) {
                        list.add(i);
                    }
                    map.put(dateStr, list);
                }
            }
        }

        // Same cell building as in ChangeCalendarView: one Scheme per bookable item, plus scheme
        // "1" on days that hold a row's chosen appointment.
        for (Map.Entry<String, ArrayList<Integer>> entry : map.entrySet()) {
            Calendar calendar = new Calendar();
            calendar.setYear(Integer.parseInt(entry.getKey().substring(0, 4)));
            calendar.setMonth(Integer.parseInt(entry.getKey().substring(4, 6)));
            calendar.setDay(Integer.parseInt(entry.getKey().substring(6, 8)));
            ArrayList<Calendar.Scheme> list = new ArrayList<>();
            for (Integer type : entry.getValue()) {
                Calendar.Scheme scheme = new Calendar.Scheme();
                scheme.setType(type);
                list.add(scheme);
            }
            for (NXCheckTimeListItemModel dto : projectList) {
                if (dto.getAppointDateStr() != null && dto.getAppointDateStr().length() >= 10) {
                    String date = DateUtils.getInstance(NXCheckOrderActivity.this).getDateByCustom(dto.getAppointDateStr().substring(0, 10), "yyyy-MM-dd", "yyyyMMdd");
                    if (entry.getKey().equals(date)) {
                        calendar.setScheme("1");
                    }
                }
            }
            calendar.setSchemes(list);
            mSchemeDate.add(calendar);
        }
        calendarView.setSchemeDate(mSchemeDate);
    }

}
