/*
 * Lists a department's bookable appointment targets, either for one visit date picked on a 15-day
 * horizontal calendar or by doctor without a date, and opens the time-point screen for a chosen
 * entry. Every query goes through callRegTargetsApi, which runs the request named regTargets or
 * regTargetsDoc on TaskScheduler and, on success, filters the response on the UI thread with
 * filtrateSameTarget before filling a recycler view. pageNo, total, list and doctorScheduleAdapter
 * hold paging state shared by both modes. A change of date, of mode or of level filter calls
 * clearList and restarts at page 1, and onBottom loads further pages. In time mode, type "0"
 * entries fill the separate simple_mz row instead of the list.
 */
package com.neusoft.dxhospital.patient.main.hospital.appointment.doctorSchedule;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.common.hlistview.widget.AbsHListView;
import com.neusoft.dxhospital.patient.main.common.hlistview.widget.AdapterView;
import com.neusoft.dxhospital.patient.main.common.hlistview.widget.HListView;
import com.neusoft.dxhospital.patient.main.hospital.NXHospitalActivity;
import com.neusoft.dxhospital.patient.main.hospital.appointment.doctorTimePoint.NXDoctorTimePointActivity;
import com.neusoft.dxhospital.patient.main.hospital.appointment.horzontalCalendar.NXHorizontalCalendarAdapter;
import com.neusoft.dxhospital.patient.main.hospital.appointment.horzontalCalendar.NXHorizontalCalendarData;
import com.neusoft.dxhospital.patient.ui.widget.NXRecyclerView;
import com.neusoft.dxhospital.patient.utils.NXCalendarUtils;
import com.neusoft.dxhospital.patient.utils.UmengClickAgentUtil;
import com.telralor.api1.tf.base.Page;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.RegTargetDto;
import com.telralor.api1.tf.resp.RegTargetsResp;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 科室医生号
 */
public class NXDoctorScheduleActivity extends NXBaseActivity implements RadioGroup.OnCheckedChangeListener, NXRecyclerView.OnBottomListener {
    public static final String TAG = "NXDoctorScheduleActivity";
    /**
     * One logger shared by all instances; it records exceptions caught in the sort-panel click
     * handler.
     */
    private static LogUtils logUtil = LogUtils.getLog();
    /**
     * Department id passed as-is to both regTargets queries and to the schedule table screen; it
     * is read from the intent under HIS_DEPT_ID.
     */
    String hisDeptId = "";
    @ViewInject(R.id.doctor_radio_label)
    private RadioButton doctor_radio_label;
    /**
     * Number of calendar cells that init builds. Day 0 is today and day 14 is the last, so with 15
     * cells the arrows can move by 7 twice.
     */
    final int CALENDAR_DAYS = 15;
    @ViewInject(R.id.normal_action_bar_title)
    private TextView tvTitle;

    @ViewInject(R.id.img_left_arrow)
    private ImageView imgLeftArrow;

    // 已经查询的就诊日期列表
    private List<String> regDateList = new ArrayList<>();

    // 已选择就诊日期
    private String scheduleDate = "";

    // 是否从首页进来
    private boolean isFromHosp = false;
    @ViewInject(R.id.img_right_arrow)
    private ImageView imgRightArrow;
    @ViewInject(R.id.tv_calendar_month)
    private TextView tvCalendarMonth;
    @ViewInject(R.id.horizontalListView_calendar)
    private HListView hListViewCalendar;
    private ArrayList<NXHorizontalCalendarData> dateList;
    private NXHorizontalCalendarAdapter calendarAdapter;
    NXCalendarUtils calendarUtils;

    @ViewInject(R.id.listview_doctor_schedule)
    private NXRecyclerView listviewDoctorSchedule;
    @ViewInject(R.id.listview_doctor_schedule_doctor)
    private NXRecyclerView listviewDoctorScheduleDoctor;
    @ViewInject(R.id.ll_to_hosp)
    private LinearLayout llToHosp;
    @ViewInject(R.id.ll_calendar)
    private LinearLayout llCalendar;
    @ViewInject(R.id.tv_remark)
    private TextView tv_remark;
    @ViewInject(R.id.has_no_txt)
    private TextView has_no_txt;
    @ViewInject(R.id.simple_mz)
    private LinearLayout simple_mz;
    @ViewInject(R.id.time_relyout)
    private RelativeLayout timeRelyout;
    @ViewInject(R.id.divider_line)
    private LinearLayout llDiverLine;
    @ViewInject(R.id.fl_container)
    private FrameLayout fl_container;
    @ViewInject(R.id.time_radio_label)
    private RadioButton time_radio_label;
    @ViewInject(R.id.time_doctor_radiogroup)
    private RadioGroup timeDoctorRadiogroup;
    /**
     * Kept as a string and parsed to int only when a query or the table screen needs it; a null or
     * non-numeric value makes that parse throw.
     */
    private String hospitalId;

    private String deptId;
    private String deptName;
    private String hospName;
    private String deptIntroduce;
    private View viewBackSort;
    /**
     * Sort panel state shared by the click toggle in initView and by setOrderBy: -1 means the
     * panel is detached, 0 means it is attached to fl_container.
     */
    private int isOrderShow = -1;

    public static final int ORDER_TYPE_TIME = 1;
    public static final int ORDER_TYPE_DOCTOR = 2;

    // 展示数据类型
    // 1:按时间排序；2:按医生排序
    private int dataType = 0;

    //每页请求数据的条数
    private static final int PAGE_SIZE = 20;

    /**
     * Holds the latest successful response. The UI-thread runnable reads it later, so a newer
     * response can replace it before that runnable runs.
     */
    private RegTargetsResp resp;
    /**
     * The same list instance is handed to the adapter on creation. clearList empties it in place
     * and never replaces it, and item clicks index into it by position.
     */
    private List<RegTargetDto> list = new ArrayList<>();
    private int pageNo = 1;
    /**
     * Starting at 1 with pageNo 1 gives 1*20 < 1 false, so onBottom fetches nothing until a
     * response sets the real total.
     */
    private long total = 1;
    private NXDoctorScheduleAdapter doctorScheduleAdapter = null;
    /**
     * Doctor-level filter sent with both queries. setOrderBy keeps at most one level in it, and an
     * empty list sends no filter value.
     */
    private List<String> docLevels = new ArrayList<>();
    private NXLevelView sortView = null;
    /**
     * Intent key under which hisDeptId is both received and forwarded.
     */
    public static final String HIS_DEPT_ID = "hisDeptId";
    /**
     * Bundle key for scheduleDate, used by onCreate, onSaveInstanceState and
     * onRestoreInstanceState.
     */
    public static final String SCHEDULE_DATA = "scheduleDate";
    private static final String KEY_ISNETAPPOINT = "isNetAppoint";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_schedule);
        ViewUtils.inject(this);
        tvTitle.setText(getResources().getString(R.string.appointment));
        timeDoctorRadiogroup.setOnCheckedChangeListener(this);
        // The saved date is read before init, which keeps it instead of defaulting to today.
        if (savedInstanceState != null) {
            String tempSelectedDate = savedInstanceState.getString(SCHEDULE_DATA);
            if (!TextUtils.isEmpty(tempSelectedDate)) {
                scheduleDate = tempSelectedDate;
            }
        }

        // initView only wires the sort panel. init then reads the intent and builds the calendar,
        // which may set scheduleDate to today when no saved date was restored.
        initView();
        init();
        pageNo = 1;
        total = 1;
        dataType = ORDER_TYPE_TIME;
        isOrderShow = -1;
        listviewDoctorSchedule.setOnBottomListener(this);
        listviewDoctorScheduleDoctor.setOnBottomListener(this);

        // The first load is always the time query for page 1, which matches the time radio button
        // being the starting mode.
        callRegTargetsApi("regTargets", listviewDoctorSchedule, scheduleDate);
    }

    /**
     * Resets paging and empties the shared list. Dropping the adapter makes the next successful
     * response build a fresh adapter and attach it to whichever list view that call passed.
     */
    private void clearList() {
        pageNo = 1;
        total = 1;
        if (list != null && list.size() > 0) {
            list.clear();
        }
        doctorScheduleAdapter = null;
    }

    private void initView() {
        // The panel view is created once here and reused. The toggle below adds and removes this
        // same instance rather than inflating a new one.
        sortView = new NXLevelView(this);
        final View viewSort = sortView.getView();
        // throttleFirst keeps only the first tap in any 500 ms window, so a fast double tap cannot
        // add the panel twice before isOrderShow changes.
        RxView.clicks(llToHosp).throttleFirst(500, TimeUnit.MILLISECONDS).compose(this.<Void>bindToLifecycle()).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                try {
                    // When closed, the panel is added full-size over fl_container and remembered
                    // in viewBackSort so setOrderBy can remove it later. When open, the same view
                    // is removed.
                    if (-1 == isOrderShow) {
                        fl_container.addView(viewSort, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                        viewBackSort = viewSort;
                        isOrderShow = 0;
                    } else {
                        fl_container.removeView(viewSort);
                        isOrderShow = -1;
                    }
                } catch (Exception e) {
                    logUtil.e(TAG, "", e);
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with the calls in onPause so the analytics agent records the time this page is
        // visible under the nx_doctor_schedule_activity name.
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getString(R.string.nx_doctor_schedule_activity));
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.nx_doctor_schedule_activity));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Only the selected date survives recreation. Paging, mode and level filter start again
        // from their defaults in onCreate.
        outState.putString(SCHEDULE_DATA, scheduleDate);
        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // Android calls this after onStart, so it runs after onCreate has already read the same
        // key and started the first query. It only sets scheduleDate again and starts no query.
        scheduleDate = savedInstanceState.getString(SCHEDULE_DATA);
    }

    /**
     * The click targets are bound by xUtils through ViewUtils.inject in onCreate. This method
     * dispatches each id to back navigation, the schedule table or a calendar scroll.
     */
    @OnClick({R.id.layout_previous, R.id.img_to_schedule_table, R.id.layout_left_arrow, R.id.layout_right_arrow})
    public void OnClickListener(View v) {
        switch (v.getId()) {
            case R.id.layout_previous:
                onBackPressed();
                break;
            case R.id.img_to_schedule_table:
                tScheduleTable();
                break;
            case R.id.layout_left_arrow:
                leftArrowClick();
                break;
            case R.id.layout_right_arrow:
                rightArrowClick();
                break;
            default:
                break;
        }
    }


    void init() {
        Intent intent = getIntent();
        try {
            // All identifiers arrive as strings, with null for a missing extra. They are kept as
            // strings and parsed only where a query or the table screen needs numbers.
            hospitalId = intent.getStringExtra("hospId");
            deptId = intent.getStringExtra("deptId");
            deptName = intent.getStringExtra("deptName");
            hospName = intent.getStringExtra("hospName");
            hisDeptId = intent.getStringExtra(HIS_DEPT_ID);
            isFromHosp = intent.getBooleanExtra("fromHosp", false);
            logUtil.d(TAG, "isFromHosp = " + hisDeptId);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        setNoDataBackgroundView(listviewDoctorSchedule, getString(R.string.no_doctor_schedule));
        tvTitle.setText(deptName);
        calendarUtils = NXCalendarUtils.getInstance(this);
        dateList = new ArrayList<>();
        // Builds CALENDAR_DAYS consecutive days starting today. Each cell is compared with
        // scheduleDate by its formatted string, so at most one cell starts selected.
        for (int i = 0; i < CALENDAR_DAYS; i++) {
            NXHorizontalCalendarData date = new NXHorizontalCalendarData();
            if (calendarUtils == null) {
                calendarUtils = NXCalendarUtils.getInstance(this);
            }
            Calendar calendar = calendarUtils.now();
            calendar = calendarUtils.addDays(calendar, i);
            date.setCalendar(calendar);
            // 默认选择第01天
            if (i == 0 && TextUtils.isEmpty(scheduleDate)) {
                scheduleDate = date.getDataYYYYMMddString(this);
            }
            if (!TextUtils.isEmpty(scheduleDate)) {
                String tempTargetDate = date.getDataYYYYMMddString(this);
                if (tempTargetDate.equalsIgnoreCase(scheduleDate)) {
                    date.setIsSelected(true);
                }
            }

            dateList.add(date);
        }

        calendarAdapter = new NXHorizontalCalendarAdapter(this, dateList);
        hListViewCalendar.setAdapter(calendarAdapter);

        hListViewCalendar.setOnScrollListener(new AbsHListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsHListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsHListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The month label follows the first visible day. For example, when scrolling moves
                // the first visible cell into the next month, the label switches to that month.
                if (firstVisibleItem < dateList.size()) {
                    NXHorizontalCalendarData calendarData = dateList.get(firstVisibleItem);
                    setCalendarMont(calendarData);
                }
                if (firstVisibleItem == 0) {
                    imgLeftArrow.setVisibility(View.INVISIBLE);
                } else {
                    imgLeftArrow.setVisibility(View.VISIBLE);
                }
                // The right arrow hides once the last cell is on screen. For example, first 8 plus
                // 7 visible equals 15 total.
                if ((firstVisibleItem + visibleItemCount) == totalItemCount) {
                    imgRightArrow.setVisibility(View.INVISIBLE);
                } else {
                    imgRightArrow.setVisibility(View.VISIBLE);
                }
            }
        });

        hListViewCalendar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Selection is single and toggles. Tapping the selected day clears scheduleDate
                // and leaves every day unselected, and the reload then sends an empty date.
                // Tapping another day selects it and deselects the rest.
                if (position < dateList.size()) {
                    NXHorizontalCalendarData calendarData = dateList.get(position);
                    if (calendarData != null) {
                        for (NXHorizontalCalendarData data : dateList) {
                            if (!data.equals(calendarData)) {
                                data.setIsSelected(false);
                                continue;
                            }
                            if (calendarData.isSelected()) {
                                scheduleDate = "";
                                data.setIsSelected(false);
                            } else {
                                // 设置为被选中状态
                                data.setIsSelected(true);
                                scheduleDate = calendarData.getDataYYYYMMddString(NXDoctorScheduleActivity.this);
                            }
                        }
                        // After the selection changes, the list is reset and page 1 is reloaded
                        // for the new date, even when that date is now empty. This happens in
                        // either mode, and the reload always uses the time query and its list
                        // view.
                        calendarAdapter.notifyDataSetChanged();
                        clearList();
                        pageNo = 1;
                        callRegTargetsApi("regTargets", listviewDoctorSchedule, scheduleDate);
                    }
                }
            }
        });
        // Sets the month label before any scroll event, using day 0 (today).
        if (dateList.size() > 0) {
            NXHorizontalCalendarData calendarData = dateList.get(0);
            setCalendarMont(calendarData);
        }
    }


    /**
     * 日历向前移动
     */
    void rightArrowClick() {
        // Moves forward by 7 cells, clamped to the second-to-last index. For example, last visible
        // 6 gives 13 with 15 cells. Last visible 8 gives 15, which is at least 14, so the target
        // becomes 13.
        int lastVisiblePosition = hListViewCalendar.getLastVisiblePosition() + 7;
        if (lastVisiblePosition >= (dateList.size() - 1)) {
            lastVisiblePosition = dateList.size() - 2;
        }
        hListViewCalendar.smoothScrollToPosition(lastVisiblePosition);
    }

    /**
     * 日历向后移动
     */
    void leftArrowClick() {
        // Moves back by 7 cells, never below index 0. For example, first visible 5 gives -2, which
        // is clamped to 0.
        int firstVisiblePosition = hListViewCalendar.getFirstVisiblePosition() - 7;
        if (firstVisiblePosition <= 0) {
            firstVisiblePosition = 0;
        }
        hListViewCalendar.smoothScrollToPosition(firstVisiblePosition);
    }


    /**
     * 设置日历月份信息
     *
     * @param calendarData
     */
    void setCalendarMont(NXHorizontalCalendarData calendarData) {
        if (calendarData != null) {
            // The month text is followed by the localized month suffix from resources.
            String monthString = calendarData.getMonthString() + getResources().getString(R.string.month);
            tvCalendarMonth.setText(monthString);
        }
    }

    private void toHospMain() {
        // The hospital id is stored in preferences only when non-empty, before the hospital screen
        // opens with the id and name as extras.
        if (!TextUtils.isEmpty(hospitalId)) {
            NXThriftPrefUtils.putHospId(getApplicationContext(), hospitalId);
        }
        Intent intent = new Intent(this, NXHospitalActivity.class);
        intent.putExtra("hospId", hospitalId);
        intent.putExtra("hospName", hospName);
        startActivity(intent);
    }

    /**
     * Turns one response page into list rows and, for time queries, updates the simple_mz row from
     * type "0" entries. The method argument tells the two query kinds apart.
     */
    private List<RegTargetDto> filtrateSameTarget(List<RegTargetDto> originalList, String method) {
        List<RegTargetDto> filtratedList = new LinkedList<>();
        List<String> targetIdList = new LinkedList<>();
        if (pageNo == 1 && "regTargets".equals(method)) {
            regTargetDto = null;
        }
        for (RegTargetDto dto : originalList) {
            String targetId = dto.getTargetId();
            // Only type "1" entries become rows, and the first entry for each targetId in this
            // response wins. For example, ids A, B, A give A, B. The seen-id list is local, so a
            // repeat on a later page is kept.
            if (!targetIdList.contains(targetId) && "1".equals(dto.getTargetType())) {
                filtratedList.add(dto);
                targetIdList.add(targetId);
            }

            // Type "0" entries never enter the list. In time mode the last such entry sets the
            // remark text. If it has no remaining slots, the row shows the full label, but
            // regTargetDto keeps any entry set earlier.
            if (("0".equals(dto.getTargetType())) && "regTargets".equals(method)) {
                tv_remark.setText(dto.getDesc());
                if (dto.getRmngNum() > 0) {
                    has_no_txt.setText(getString(R.string.have_point));
                    // regTargetDto is reset when the first page of a time query arrives. A type
                    // "0" entry with remaining slots makes the row visible and keeps that entry
                    // for the current query.
                    regTargetDto = dto;
                    has_no_txt.setBackgroundResource(R.drawable.rectangle_circle_bg);
                    // The listener reads regTargetDto when tapped, not when set, so it opens the
                    // time-point screen with whichever entry the field holds at that moment, along
                    // with the current scheduleDate.
                    simple_mz.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(NXDoctorScheduleActivity.this, NXDoctorTimePointActivity.class);
                            intent.putExtra("targetId", regTargetDto.getTargetId());
                            intent.putExtra("targetType", regTargetDto.getTargetType());
                            intent.putExtra("docName", regTargetDto.getName());
                            intent.putExtra("deptId", String.valueOf(deptId));
                            intent.putExtra("deptName", deptName);
                            intent.putExtra("hospId", hospitalId);
                            intent.putExtra("docId", regTargetDto.getTargetId());
                            intent.putExtra("hospName", hospName);
                            intent.putExtra("docName", regTargetDto.getName());
                            intent.putExtra("gender", regTargetDto.getGender());
                            intent.putExtra("docImg", regTargetDto.getHeaderUrl());
                            intent.putExtra("docRemark", regTargetDto.getRemark());
                            intent.putExtra("scheduleDate", scheduleDate);
                            intent.putExtra("sucedule_type", "common");
                            intent.putExtra("deptName", deptName);
                            intent.putExtra("regLevelName", regTargetDto.getLevelName());
                            // The visit count is added only when the response set it and it is
                            // positive; otherwise the extra is absent.
                            if (regTargetDto.isSetTotalVisited() && regTargetDto.getTotalVisited() > 0) {
                                intent.putExtra("total_visited", String.valueOf(regTargetDto.getTotalVisited()));
                            }
                            startActivity(intent);
                        }
                    });
                } else {
                    has_no_txt.setText(getString(R.string.appointment_full));
                    has_no_txt.setBackgroundResource(R.drawable.rectangle_circle_gray_bg);
                }
            }
        }
        // The row's visibility is decided once per response from regTargetDto. In doctor mode the
        // field is neither reset nor set here, so the row keeps its previous state.
        if (regTargetDto == null) {
            simple_mz.setVisibility(View.GONE);
        } else {
            simple_mz.setVisibility(View.VISIBLE);
        }
        return filtratedList;
    }

    RegTargetDto regTargetDto = null;

    /**
     * Shows the waiting dialog, runs the named request on TaskScheduler, and on status 0 applies
     * the page on the UI thread. On other statuses or other result types, the dialog is only
     * hidden and the list stays as it was.
     */
    public void callRegTargetsApi(final String method, final NXRecyclerView listView, final String date) {
        showWaitingDialog();
        TaskScheduler.Builder builder = new TaskScheduler.Builder(this, method, new TaskScheduler.OnResultListener() {
            @Override
            public void onResultCreated(TaskScheduler scheduler) {
                try {
                    hideWaitingDialog();
                    Object result = scheduler.getResult();
                    if (result instanceof RegTargetsResp) {
                        resp = (RegTargetsResp) result;
                        RespHeader respHeader = resp.getHeader();
                        if (respHeader != null) {
                            int status = respHeader.getStatus();
                            if (status == 0) {
                                // filtrateSameTarget and the adapter touch views, so the page is
                                // processed on the UI thread. pageNo and total are set from the
                                // response only after filtering, so the reset check in
                                // filtrateSameTarget still sees the requested page.
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        List<RegTargetDto> originalList = resp.getRegTargets();
                                        List<RegTargetDto> regTargets = filtrateSameTarget(originalList, method);
                                        if (regTargets != null || regTargets.size() > 0) {
                                            // The response overwrites pageNo and total with the
                                            // server's page number and total count. onBottom
                                            // compares those values on the next scroll to the end.
                                            if (resp.getPage() != null) {
                                                pageNo = resp.getPage().getPageNo();
                                                total = resp.getPage().getTotal();
                                            }
                                            // The first page after clearList creates the adapter
                                            // over the shared list, fills the list and attaches it
                                            // to the list view given to this call. Later pages
                                            // take the other branch and go through attachData.
                                            if (doctorScheduleAdapter == null) {
                                                doctorScheduleAdapter = new NXDoctorScheduleAdapter(NXDoctorScheduleActivity.this, list, isFromHosp);
                                                doctorScheduleAdapter.setType(dataType);
                                                doctorScheduleAdapter.setOnRecyclerViewItemClickListener(new NXDoctorScheduleAdapter.OnRecyclerViewItemClickListener() {
                                                    @Override
                                                    public void onItemClicked(NXDoctorScheduleAdapter adapter, int position) {
                                                        if (position < list.size()) {
                                                            RegTargetDto regTargetDto = list.get(position);
                                                            if (regTargetDto != null) {
                                                                UmengClickAgentUtil.onEvent(NXDoctorScheduleActivity.this, R.string.choose_doc_list);
                                                                Intent intent = new Intent(NXDoctorScheduleActivity.this, NXDoctorTimePointActivity.class);
                                                                intent.putExtra("targetId", regTargetDto.getTargetId());
                                                                intent.putExtra("targetType", regTargetDto.getTargetType());
                                                                intent.putExtra("docName", regTargetDto.getName());
                                                                intent.putExtra("deptId", String.valueOf(deptId));
                                                                intent.putExtra("hospId", hospitalId);
                                                                intent.putExtra("docId", regTargetDto.getTargetId());
                                                                intent.putExtra("evaluate", regTargetDto.getEvaluation());
                                                                intent.putExtra("hospName", hospName);
                                                                intent.putExtra("docName", regTargetDto.getName());
                                                                intent.putExtra("gender", regTargetDto.getGender());
                                                                intent.putExtra("docImg", regTargetDto.getHeaderUrl());
                                                                intent.putExtra("docRemark", regTargetDto.getRemark());
                                                                // The date captured when this adapter was created is
                                                                // sent. It is empty in doctor mode, and a date
                                                                // change rebuilds the adapter through clearList.
                                                                intent.putExtra("scheduleDate", date);
                                                                intent.putExtra("deptName", deptName);
                                                                intent.putExtra("regLevelName", regTargetDto.getLevelName());
                                                                if (regTargetDto.isSetTotalVisited() && regTargetDto.getTotalVisited() > 0) {
                                                                    intent.putExtra("total_visited", String.valueOf(regTargetDto.getTotalVisited()));
                                                                }
                                                                startActivity(intent);
                                                            }
                                                        }
                                                    }
                                                });
                                                if (list != null) {
                                                    list.addAll(regTargets);
                                                }
                                                listView.setHasFixedSize(true);
                                                listView.setAdapter(doctorScheduleAdapter);
                                                listView.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
                                                listView.setItemAnimator(new DefaultItemAnimator());
                                            } else {
                                                doctorScheduleAdapter.setType(dataType);
                                                doctorScheduleAdapter.attachData(regTargets);
                                            }
                                        } else {
                                            setNoDataBackgroundView(listView, getString(R.string.no_doctor_schedule));
                                        }
                                    }
                                });
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        builder.execute();
    }

    /**
     * Unlike the other screens, the table screen gets hospId as an int and deptId as a long. If
     * either fails to parse, the exception is caught and nothing opens.
     */
    private void tScheduleTable() {
        Intent intent = new Intent(this, NXDoctorScheduleTableActivity.class);
        try {
            int hospId = Integer.parseInt(hospitalId);
            intent.putExtra("hospId", hospId);
            intent.putExtra("deptName", deptName);
            intent.putExtra(HIS_DEPT_ID, hisDeptId);
            intent.putExtra("deptId", Long.parseLong(deptId));
            startActivity(intent);
        } catch (Exception e) {

        }
    }

    private void toDeptIntroduce() {
        // The profile screen opens only when deptIntroduce holds non-empty text.
        if (!TextUtils.isEmpty(deptIntroduce)) {
            Intent intent = new Intent(this, NXDoctorScheduleProfileActivity.class);
            intent.putExtra("dept_introduce", deptIntroduce);
            startActivity(intent);
        }
    }


    /**
     * Page request for time mode. Its name matches the method string given to callRegTargetsApi.
     * It sends scheduleDate with mode value 0, the current pageNo, PAGE_SIZE 20 and the level
     * filter.
     */
    public RegTargetsResp regTargets() {
        Page page = new Page();
        page.setPageNo(pageNo);
        page.setPageSize(PAGE_SIZE);
        return nioxApi.regTargets(Integer.parseInt(deptId), Integer.parseInt(hospitalId), hisDeptId, scheduleDate, 0, "", page, docLevels);
    }

    /**
     * Page request for doctor mode. Its name matches the method string given to callRegTargetsApi.
     * It sends an empty date with mode value 1, so results are not limited to the calendar
     * selection.
     */
    public RegTargetsResp regTargetsDoc() {
        Page page = new Page();
        page.setPageNo(pageNo);
        page.setPageSize(PAGE_SIZE);
        return nioxApi.regTargets(Integer.parseInt(deptId), Integer.parseInt(hospitalId), hisDeptId, "", 1, "", page, docLevels);
    }


    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            case R.id.time_radio_label:
                // The isChecked guard runs the switch only for the button that became checked.
                // Each mode shows its own list view, hides the other area, closes the sort state
                // and reloads page 1.
                if (time_radio_label.isChecked()) {
                    listviewDoctorScheduleDoctor.setVisibility(View.GONE);
                    timeRelyout.setVisibility(View.VISIBLE);
                    dataType = ORDER_TYPE_TIME;
                    isOrderShow = -1;
                    clearList();
                    pageNo = 1;
                    callRegTargetsApi("regTargets", listviewDoctorSchedule, scheduleDate);
                }
                break;
            case R.id.doctor_radio_label:
                if (doctor_radio_label.isChecked()) {
                    listviewDoctorScheduleDoctor.setVisibility(View.VISIBLE);
                    timeRelyout.setVisibility(View.GONE);
                    dataType = ORDER_TYPE_DOCTOR;
                    isOrderShow = -1;
                    clearList();
                    pageNo = 1;
                    callRegTargetsApi("regTargetsDoc", listviewDoctorScheduleDoctor, "");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 设置排序条件
     *
     * @param orderBy
     */
    public void setOrderBy(int orderBy, int isOrderShow) {
        // orderBy above -1 filters by that doctor level, -1 clears the filter and -2 only closes
        // the panel without a new query and keeps the current list. Paging restarts otherwise.
        this.isOrderShow = isOrderShow;
        // viewBackSort is removed on every call, including -2, and isOrderShow is set from the
        // caller so the toggle in initView next acts on the panel's real state.
        fl_container.removeView(viewBackSort);
        if (orderBy == -2) {
            return;
        }
        // At most one level is kept. For example, orderBy 3 leaves docLevels as ["3"], and orderBy
        // -1 leaves it empty.
        if (docLevels != null && docLevels.size() > 0) {
            docLevels.clear();
        }
        pageNo = 1;

        clearList();
        if (orderBy > -1) {
            docLevels.add(orderBy + "");
        }

        if (orderBy != -2) {
            if (dataType == ORDER_TYPE_TIME) {
                callRegTargetsApi("regTargets", listviewDoctorSchedule, scheduleDate);
            } else if (dataType == ORDER_TYPE_DOCTOR) {
                callRegTargetsApi("regTargetsDoc", listviewDoctorScheduleDoctor, "");
            }
        }

    }

    @Override
    public void onBottom() {
        // A next page is requested only while the rows sent so far (pageNo pages of PAGE_SIZE) are
        // below total; total also counts the general clinic entry, which list does not hold. For
        // example, total 21 after page 1 fetches page 2. The mode decides which query and list
        // view are used.
        if (pageNo * PAGE_SIZE < total) {
            // pageNo is raised before the request so regTargets or regTargetsDoc reads the next
            // page number. The response then sets pageNo again from the server.
            pageNo++;
            // The mode picks both the request and the list view. The two checks are separate, and
            // dataType holds one value at a time, so at most one page request starts.
            if (dataType == ORDER_TYPE_TIME) {
                callRegTargetsApi("regTargets", listviewDoctorSchedule, scheduleDate);
            }
            if (dataType == ORDER_TYPE_DOCTOR) {
                callRegTargetsApi("regTargetsDoc", listviewDoctorScheduleDoctor, "");
            }
        }
    }
}
