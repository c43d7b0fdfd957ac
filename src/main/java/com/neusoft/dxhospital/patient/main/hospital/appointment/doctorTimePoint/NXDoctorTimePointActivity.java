/*
 * Shows a doctor's bookable time slots for one day picked from a 15-day horizontal calendar, and
 * passes a tapped slot to the appointment order screen. onCreate injects the views, and init reads
 * the intent extras, fills the doctor header and builds the calendar. Every onResume and every new
 * date tap calls callRegPointsApi, which stores the response map sorted by date key on the UI
 * thread and then calls setDoctorPointTimeData. That method looks up selectedDate in the map,
 * optionally keeps only slots with a remaining count above zero, and binds the sticky list.
 * selectedDate, startDate/endDate, regPointsMap and the filter flag are the state these steps
 * share.
 */
package com.neusoft.dxhospital.patient.main.hospital.appointment.doctorTimePoint;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatRatingBar;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.common.hlistview.widget.AbsHListView;
import com.neusoft.dxhospital.patient.main.common.hlistview.widget.AdapterView;
import com.neusoft.dxhospital.patient.main.common.hlistview.widget.HListView;
import com.neusoft.dxhospital.patient.main.guide.doctormainpage.NXDoctorHomePageActivityNew;
import com.neusoft.dxhospital.patient.main.hospital.appointment.appointmentOrder.NXAppointmentOrderActivity;
import com.neusoft.dxhospital.patient.main.hospital.appointment.horzontalCalendar.NXHorizontalCalendarAdapter;
import com.neusoft.dxhospital.patient.main.hospital.appointment.horzontalCalendar.NXHorizontalCalendarData;
import com.neusoft.dxhospital.patient.utils.DateUtils;
import com.neusoft.dxhospital.patient.utils.NXBitmapUtils;
import com.neusoft.dxhospital.patient.utils.NXCalendarUtils;
import com.neusoft.dxhospital.patient.utils.UmengClickAgentUtil;
import com.telralor.api1.tf.base.Page;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.RegPointDto;
import com.telralor.api1.tf.resp.RegPointsResp;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * 专家号源页面
 *
 */
public class NXDoctorTimePointActivity extends NXBaseActivity {

    /**
     * Shared logger, used in init to print targetId, targetType and deptId after parsing.
     */
    private static LogUtils logUtil = LogUtils.getLog();
    /**
     * Intent extra key for isNetAppoint; the value is read in init and forwarded unchanged to the
     * order screen.
     */
    private static final String KEY_ISNETAPPOINT = "isNetAppoint";
    public static final String TAG = "NXDoctorTimePointActivity";
    @ViewInject(R.id.normal_action_bar_title)
    private TextView tvTitle;
    @ViewInject(R.id.iv_doctor_head)
    private ImageView ivDoctorHeader;
    @ViewInject(R.id.tv_doctor_name)
    private TextView tvDoctorName;
    @ViewInject(R.id.tv_level_name)
    private TextView tvLevelName;
    @ViewInject(R.id.specialist_txt)
    private TextView specialist_txt;
    @ViewInject(R.id.divider_line3)
    private TextView divider_line3;
    @ViewInject(R.id.tv_total_visited)
    private TextView tvTotalVisited;
    // 医院
    private String hospId;
    private String hospName;

    // 科室名称
    private String deptName;
    // 科室ID
    private long deptId;
    // 支持 header 和 Section 的 ListView
    @ViewInject(R.id.listview_doctor_time_point)
    private StickyListHeadersListView listviewDoctorTimePoint;
    /**
     * Slot lists keyed by day string, replaced by each successful response and re-sorted by key.
     * setDoctorPointTimeData looks up selectedDate here, so keys only match when they use the same
     * format as getDataYYYYMMddString.
     */
    private Map<String, List<RegPointDto>> regPointsMap;
    /**
     * Last result that was a RegPointsResp, kept even when its header status is nonzero.
     */
    private RegPointsResp resp;
    @ViewInject(R.id.rl_no_doctor_time_point)
    private RelativeLayout rlNoDoctorTimePoint;

    // 医生ID
    private String docId;
    // 医生名称
    private String docName;
    // 医生简介
    private String docRemark;
    // 医生头像
    private String docImg;
    // 医生性别(0-女，1-男)
    private String gender;
    // 医生等级
    private String levelName;
    //总患者数
    private String totalVisited;
    //评价
    private String evaluate;
    /**
     * 是否来自Doctor Main Page
     */
    private boolean isFromDocMainPage;
    //挂号通道
    private boolean isNetAppoint = false;
    // 判断是否需要显示Only Appointment的Button的操作
    private boolean isNeedShowOnlyAppointmentButton = false;
    /**
     * Filter toggle: the check image means only slots with remaining numbers are listed. init
     * hides it for the "common" schedule type.
     */
    @ViewInject(R.id.iv_only_appointment)
    private ImageView ivOnlyAppointment;

    //当前选中日期
    private String selectedDate = "";
    //通用门诊 还是 专科门诊
    private String suceduleType;
    //开始时间
    private String startDate;
    //结束时间
    private String endDate;
    // 跳转到Doctor Home Page页面 并且返回过来的Result
    public static final int TO_DOC_MAIN_PAGE_REQUEST_CODE = 1024;

    /**
     * 跳转预约订单界面时的requestCode
     */
    private static final int REQUEST_CODE_APPOINTMENT_ORDER = 0x100;

    /**
     * Action bar image; init always hides it and shows the doctor header instead.
     */
    @ViewInject(R.id.action_bar_img)
    private ImageView docImgView;

    /**
     * 目标ID(推荐页面的目标ID)
     */
    private long targetId;
    /**
     * 目标部门（0-医院|1-科室|2-医生）
     */
    private int targetType;
    /**
     * 综合评分，0分代表无评分
     */
    @ViewInject(R.id.rb_evaluate)
    private AppCompatRatingBar rb_evaluate;
    @ViewInject(R.id.tv_speciality)
    private TextView tv_speciality;
    //Calendar
    @ViewInject(R.id.img_left_arrow)
    private ImageView imgLeftArrow;
    @ViewInject(R.id.img_right_arrow)
    private ImageView imgRightArrow;
    @ViewInject(R.id.tv_calendar_month)
    private TextView tvCalendarMonth;
    @ViewInject(R.id.horizontalListView_calendar)
    private HListView hViewCalendar;
    @ViewInject(R.id.ll_doctor_header)
    private LinearLayout llDoctorHeader;
    /**
     * Supplies now() and addDays() for the calendar and for each date key parsed from a response.
     */
    private NXCalendarUtils calendarUtils;
    private NXHorizontalCalendarAdapter calendarAdapter;
    private DateUtils dateUtils;
    /**
     * CALENDAR_DAYS entries starting today. Date taps keep at most one of them selected, and the
     * arrow and scroll logic index into this list.
     */
    private ArrayList<NXHorizontalCalendarData> dateList;
    /**
     * 从医生主页跳回专家号源或预约订单时，返回Doctor Main Page的返回标示
     */
    public static final String IS_FROM_TIME_POINT = "isFromTimePoint";

    /***
     * 直接关闭页面的标示
     */
    public static final String IS_FINISH = "isFinish";

    // 当前实例的静态引用
    public static NXDoctorTimePointActivity nxDoctoreTimeActivity;
    /**
     * Length of the calendar window. The arrows move by 7 of these days at a time.
     */
    final int CALENDAR_DAYS = 15;
    // 是否开启scroll检测
    private boolean canScrollCheck = false;
    /**
     * Never reassigned here; sent to the doctor home page as the "isFromTimePoint" extra.
     */
    private boolean isFromTimePoint = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doctor_time_point);
        // Must run after setContentView and before any @ViewInject field is touched, since it
        // binds those fields and the @OnClick handler.
        ViewUtils.inject(this);
        // The static field ends up pointing at whichever instance was created last.
        nxDoctoreTimeActivity = this;
        // Default title; init replaces it with the general clinic title when the schedule type is
        // "common".
        tvTitle.setText(getResources().getString(R.string.doctor_schedule));
        init();
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
        /**
         * 再次打开Doc Time Point Activity的时候，让btn的状态恢复为全部显示
         */
        isNeedShowOnlyAppointmentButton = false;
        ivOnlyAppointment.setImageResource(R.drawable.only_appointment_check);
        canScrollCheck = false;
        // Refetches on every resume, including returns from the doctor home page or the order
        // screen, so the remaining counts stay current.
        callRegPointsApi();
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The home page returned OK, so the header is hidden from now on (showOrHideDoctorImage
        // checks isFromDocMainPage).
        if (TO_DOC_MAIN_PAGE_REQUEST_CODE == requestCode && resultCode == Activity.RESULT_OK) {
            isFromDocMainPage = true;
            showOrHideDoctorImage();
        }
        // 预约订单页返回成功时结束当前页面
        if (REQUEST_CODE_APPOINTMENT_ORDER == requestCode && Activity.RESULT_OK == resultCode) {
            // A completed order closes this page as well. Any other result leaves it open, and
            // onResume reloads the slots.
            finish();
        }
    }

    /**
     * xUtils routes clicks on these five view ids here; ids not listed in the switch do nothing.
     */
    @OnClick({R.id.layout_previous, R.id.layout_right_arrow, R.id.layout_left_arrow, R.id.ll_doctor_header, R.id.iv_only_appointment})
    public void OnClickListener(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.layout_previous:
                onBackPressed();
                break;
            case R.id.layout_left_arrow:
                leftArrowClick();
                break;
            case R.id.layout_right_arrow:
                rightArrowClick();
                break;
            case R.id.ll_doctor_header:
                toDoctorMainPageAction();
                break;
            case R.id.iv_only_appointment:
                onlyAppointmentAction();
                break;
        }

    }

    void rightArrowClick() {
        // Jumps one week past the last visible day. With 15 days, a last visible index of 6 gives
        // 13, which is kept. A last visible index of 8 gives 15, which is at least 14, so it is
        // clamped to 13.
        int lastVisiblePosition = hViewCalendar.getLastVisiblePosition() + 7;
        if (lastVisiblePosition >= dateList.size() - 1) {
            lastVisiblePosition = dateList.size() - 2;
        }
        hViewCalendar.smoothScrollToPosition(lastVisiblePosition);
    }

    void leftArrowClick() {
        // Jumps one week back from the first visible day, clamped at 0. For example, first visible
        // 5 gives -2, which becomes 0.
        int firstVisiblePosition = hViewCalendar.getFirstVisiblePosition() - 7;
        if (firstVisiblePosition <= 0) {
            firstVisiblePosition = 0;
        }
        hViewCalendar.smoothScrollToPosition(firstVisiblePosition);
    }


    void toDoctorMainPageAction() {
        // Opens the doctor home page for this docId. A RESULT_OK reply is handled in
        // onActivityResult and hides the header.
        Intent intent = new Intent(this, NXDoctorHomePageActivityNew.class);
        intent.putExtra("docId", docId);
        intent.putExtra("isNeedFinishSelf", true);
        intent.putExtra("isFromTimePoint", isFromTimePoint);
        startActivityForResult(intent, TO_DOC_MAIN_PAGE_REQUEST_CODE);
    }

    /**
     * The flag being true means the list is currently filtered. Each call flips the flag, swaps
     * the icon and rebuilds the list: all slots when going to false, only slots with remaining
     * numbers when going to true.
     */
    void onlyAppointmentAction() {
        if (isNeedShowOnlyAppointmentButton) {
            isNeedShowOnlyAppointmentButton = false;
            ivOnlyAppointment.setImageResource(R.drawable.noly_appointment_uncheck);
            setDoctorPointTimeData(true);
        } else {
            isNeedShowOnlyAppointmentButton = true;
            ivOnlyAppointment.setImageResource(R.drawable.only_appointment_check);
            setDoctorPointTimeData(false);
        }
    }


    /**
     * 数据初始化.
     */
    void init() {
        // Every extra arrives as a String. Numeric values are parsed here, so a missing or bad
        // targetId or targetType throws before any later extra is read.
        Intent intent = getIntent();

        // Any parse failure lands in the catch below. The fields after the failing line keep their
        // defaults, but the header and calendar setup after the try still runs.
        try {
            targetId = Long.parseLong(intent.getStringExtra("targetId"));
            targetType = Integer.parseInt(intent.getStringExtra("targetType"));
            String deptIdTmp = intent.getStringExtra("deptId");
            // An absent or empty deptId becomes 0 instead of being parsed.
            if (!TextUtils.isEmpty(deptIdTmp)) {
                deptId = Long.parseLong(deptIdTmp);

            } else {
                deptId = 0;
            }
            docName = intent.getStringExtra("docName");
            docRemark = intent.getStringExtra("docRemark");
            hospId = intent.getStringExtra("hospId");
            docId = intent.getStringExtra("docId");
            hospName = intent.getStringExtra("hospName");
            docImg = intent.getStringExtra("docImg");
            gender = intent.getStringExtra("gender");
            evaluate = intent.getStringExtra("evaluate");
            //common 通用门诊 或者 special  专科门诊
            suceduleType = intent.getStringExtra("sucedule_type");
            // Only "common" switches to the general clinic title, shows the department under the
            // name and hides the filter toggle. Any other value, null included, hides the
            // specialty text and its divider instead.
            if("common".equals(suceduleType)) {
                //common 通用门诊
                tvTitle.setText(getString(R.string.general_clinic));
                // This local shadows the deptName field; the field itself is filled further down
                // from the same extra.
                String deptName = intent.getStringExtra("deptName");
                specialist_txt.setText(deptName);
                ivOnlyAppointment.setVisibility(View.GONE);
            }else{
                specialist_txt.setVisibility(View.GONE);
                divider_line3.setVisibility(View.GONE);
                ivOnlyAppointment.setVisibility(View.VISIBLE);
            }

            if (!TextUtils.isEmpty(evaluate)){
                // A non-numeric evaluate throws here, which skips the date and range setup below.
                float eva = Float.parseFloat(evaluate);
                rb_evaluate.setRating(eva);
            }else{
                rb_evaluate.setRating(0);
            }

            selectedDate = intent.getStringExtra("scheduleDate");
            // With no schedule date passed in, today is used, formatted the same way as calendar
            // entries so that they compare equal.
            if (TextUtils.isEmpty(selectedDate)) {
                    NXHorizontalCalendarData mNXHorizontalCalendarData = new NXHorizontalCalendarData();
                    Calendar calendar = Calendar.getInstance();
                    mNXHorizontalCalendarData.setCalendar(calendar);
                    selectedDate = mNXHorizontalCalendarData.getDataYYYYMMddString(NXDoctorTimePointActivity.this);
            }
            // The request range spans the chosen day from minute 0000 to 2359. A date tap
            // recomputes both bounds in the same way.
            startDate = selectedDate+"0000";
            endDate = selectedDate+"2359";
            isFromDocMainPage = intent.getBooleanExtra("isFromDocMainPage", false);
            isNetAppoint = intent.getBooleanExtra(KEY_ISNETAPPOINT, false);
            deptName = intent.getStringExtra("deptName");
            totalVisited = intent.getStringExtra("total_visited");
            levelName = intent.getStringExtra("regLevelName");

        } catch (Exception e) {
            e.printStackTrace();
        }
        // The header name is "docName-deptName", or docName alone when there is no department, and
        // stays empty without a name.
        String doctor = "";
        if (!TextUtils.isEmpty(docName)){
            if (!TextUtils.isEmpty(deptName)){
                doctor = docName +"-"+deptName;
            }else{
                doctor = docName;
            }
        }

        tvDoctorName.setText(doctor);
        // Level, specialty text and visit count keep the layout defaults when their extras are
        // empty; the count shows "0" instead.
        if (!TextUtils.isEmpty(levelName)) {
            tvLevelName.setText(levelName);
        }
        if (!TextUtils.isEmpty(docRemark)) {
            tv_speciality.setText(getString(R.string.shanchang) + docRemark);
        }
        if(!TextUtils.isEmpty(totalVisited)){
            tvTotalVisited.setText(totalVisited);
        }else{
            tvTotalVisited.setText("0");
        }

        docImgView.setVisibility(View.GONE);
        llDoctorHeader.setVisibility(View.VISIBLE);

        // Gender "0" gets the female placeholder. Every other value, null included, gets the male
        // one.
        if ("0".equals(gender)) {
            ivDoctorHeader.setBackgroundResource(R.drawable.doctor_woman);
        } else if ("1".equals(gender)) {
            ivDoctorHeader.setBackgroundResource(R.drawable.doctor_man);
        } else {
            ivDoctorHeader.setBackgroundResource(R.drawable.doctor_man);
        }

        // Called after targetType and isFromDocMainPage are parsed, because both decide whether
        // the header shows.
        showOrHideDoctorImage();
        logUtil.d(TAG, "targetId = " + targetId);
        logUtil.d(TAG, "targetType = " + targetType);
        logUtil.d(TAG, "deptId = " + deptId);
        listviewDoctorTimePoint.setAreHeadersSticky(true);
        calendarUtils = NXCalendarUtils.getInstance(this);
        dateUtils = DateUtils.getInstance(this);
        dateList = new ArrayList<>();
        // Builds today plus the next 14 days. Only an entry whose formatted day equals
        // selectedDate is marked selected, so a selectedDate outside this window leaves none
        // selected.
        for (int i = 0; i < CALENDAR_DAYS; i++) {

            NXHorizontalCalendarData date = new NXHorizontalCalendarData();
            Calendar calendar = calendarUtils.now();
            calendar = calendarUtils.addDays(calendar, i);
            date.setCalendar(calendar);
            if (!TextUtils.isEmpty(selectedDate)) {
                String tempTargetDate = date.getDataYYYYMMddString(this);
                if (tempTargetDate.equalsIgnoreCase(selectedDate)) {
                    date.setIsSelected(true);
                }
            }

            dateList.add(date);
        }

        calendarAdapter = new NXHorizontalCalendarAdapter(this, dateList);
        hViewCalendar.setAdapter(calendarAdapter);

        hViewCalendar.setOnScrollListener(new AbsHListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsHListView view, int scrollState) {

            }

            @Override
            public void onScroll(AbsHListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                // The month label follows the first visible day, so it changes as soon as a new
                // month's first day scrolls to the left edge.
                if (firstVisibleItem < dateList.size()) {
                    NXHorizontalCalendarData calendarData = dateList.get(firstVisibleItem);
                    setCalendarMont(calendarData);
                }

                // The left arrow is hidden at the start of the strip, and the right arrow when the
                // last item is on screen (first + visible == total).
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


        hViewCalendar.setOnItemClickListener(new com.neusoft.dxhospital.patient.main.common.hlistview.widget.AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the day that is already selected does nothing. Any other day becomes the
                // only selected one and triggers a new request.
                if (position < dateList.size()) {
                    NXHorizontalCalendarData calendarData = dateList.get(position);
                    if(calendarData != null && !calendarData.isSelected()){
                        for (NXHorizontalCalendarData data : dateList) {
                            data.setIsSelected(false);
                        }
                        calendarData.setIsSelected(true);

                        // The range bounds are rebuilt from the new day string before the request,
                        // because regPoints reads startDate and endDate.
                        selectedDate = calendarData.getDataYYYYMMddString(NXDoctorTimePointActivity.this);
                        startDate = selectedDate+"0000";
                        endDate = selectedDate+"2359";
						calendarAdapter.notifyDataSetChanged();

                        // Reset so that the onlyAppointmentAction call after loading ends in the
                        // filtered view, the same as after onResume.
                        isNeedShowOnlyAppointmentButton = false;
                        canScrollCheck = false;
                        // 改变状态，更新数据
                        callRegPointsApi();
                    }

                }
            }
        });
    }

    /**
     * 根据targetType或者是否来自医生主页来判断是否显示医生Header
     * targetType : 0-医院|1-科室|2-医生
     */
    void showOrHideDoctorImage() {
        // The header is hidden when targetType is 0 or when the page was reached from the doctor
        // home page. Otherwise it is shown and the avatar is loaded.
        if (0 == targetType | isFromDocMainPage == true) {
            llDoctorHeader.setVisibility(View.GONE);
        } else {
            llDoctorHeader.setVisibility(View.VISIBLE);

            if (!TextUtils.isEmpty(docImg)) {

                BitmapUtils bitmapUtils = new BitmapUtils(NXDoctorTimePointActivity.this);
                // The avatar URL is docImg plus ".png". A loaded bitmap is drawn rounded, and a
                // failed load leaves the gender placeholder background in place.
                bitmapUtils.display(ivDoctorHeader, docImg + ".png", new BitmapLoadCallBack<ImageView>() {

                    @Override
                    public void onLoadCompleted(ImageView imageView, String imageUri, Bitmap bitmap,
                                                BitmapDisplayConfig bitmapDisplayConfig, BitmapLoadFrom bitmapLoadFrom) {
                        imageView.setImageBitmap(NXBitmapUtils.toRoundBitmap(bitmap));
                    }

                    @Override
                    public void onLoadFailed(ImageView imageView, String imageUri, Drawable drawable) {

                    }
                });

            }
        }
    }

    void setCalendarMont(NXHorizontalCalendarData calendarData) {
        if (calendarData != null) {
            // The month text comes from the data object, with the localized month suffix appended.
            String monthString = calendarData.getMonthString() + getResources().getString(R.string.month);
            tvCalendarMonth.setText(monthString);
        }
    }

    /**
     * 给TreeMap按key升序排序
     * @param map
     * @return
     */
    public Map<String, List<RegPointDto>> sortMapByKey(Map<String, List<RegPointDto>> map) {
        // Returns null for a null or empty map, so callers must check for that before use.
        if (map == null || map.isEmpty()) {
            return null;
        }
        // The comparator is plain String order. That matches date order only when all keys share
        // one fixed-width digit format.
        TreeMap<String, List<RegPointDto>> sortMap = new TreeMap<String, List<RegPointDto>>(
                new Comparator<String>() {
                    public int compare(String s1, String s2) {
                        return s1.compareTo(s2);
                    }
                });
        sortMap.putAll(map);
        return sortMap;
    }


    public void callRegPointsApi() {
        // The waiting dialog is shown here and hidden at the start of the result callback, before
        // any UI work is posted.
        showWaitingDialog();
        TaskScheduler.Builder builder = new TaskScheduler.Builder(this, "regPoints",
                new TaskScheduler.OnResultListener() {

                    @Override
                    public void onResultCreated(final TaskScheduler scheduler) {
                        try {
                            hideWaitingDialog();
                            final Object result = scheduler.getResult();
                            // View updates are posted to the UI thread. The try around this only
                            // catches exceptions thrown before the post, not ones raised inside
                            // the runnable.
                            NXDoctorTimePointActivity.this.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // A result that is not a RegPointsResp, or a header with
                                    // nonzero status, leaves the earlier map and list on screen
                                    // unchanged.
                                    if (result instanceof RegPointsResp) {
                                        resp = (RegPointsResp) result;
                                        RespHeader respHeader = resp.getHeader();
                                        if (respHeader != null && respHeader.getStatus() == 0) {
                                            regPointsMap = resp.getRegPoints();
                                            if(regPointsMap != null){
                                                // True only for a non-empty map; an empty map takes
                                                // the else branch and shows the no-slot view.
                                                if (!((regPointsMap==null?true:false)
                                                        | (regPointsMap.size() < 1 ? true : false))) {
                                                    rlNoDoctorTimePoint.setVisibility(View.GONE);
                                                    //给regPointsMap按key排序
                                                    regPointsMap = sortMapByKey(regPointsMap);
                                                    Set<Map.Entry<String, List<RegPointDto>>> entrySet = regPointsMap.entrySet();
                                                    Iterator<Map.Entry<String, List<RegPointDto>>> entryIterator =entrySet.iterator();
                                                    // Walks the dates in ascending order after the sort.
                                                    while(entryIterator.hasNext()){
                                                        String dateString = entryIterator.next().getKey();
                                                        List<RegPointDto> regPointsDtoList = regPointsMap.get(dateString);
                                                        // If the first slot of any date is non-null and
                                                        // lacks a department name or id, the no-slot view is
                                                        // shown and the handler returns. This skips both the
                                                        // toggle call and the calendar scroll.
                                                        if( regPointsDtoList.size() > 0){
                                                            RegPointDto regPointDto = regPointsDtoList.get(0);
                                                            if(regPointDto != null && (TextUtils.isEmpty(regPointDto.getDeptName()))|(TextUtils.isEmpty(regPointDto.getDeptId()))){
                                                                rlNoDoctorTimePoint.setVisibility(View.VISIBLE);
                                                                return;
                                                            }
                                                        }
                                                        NXHorizontalCalendarData data = new NXHorizontalCalendarData();
                                                        Calendar calendar = calendarUtils.now();
                                                        // Each key is parsed back into a date. Keys that
                                                        // cannot be parsed are skipped without error.
                                                        Date targetDate =  dateUtils.getDateByYYYYMMDDString(dateString);
                                                        if(targetDate != null){
                                                            calendar.setTime(targetDate);
                                                            data.setCalendar(calendar);
                                                            if (!TextUtils.isEmpty(selectedDate)) {
                                                                String tempTargetDate = data.getDataYYYYMMddString(NXDoctorTimePointActivity.this);
                                                                // The key for the currently selected day triggers a
                                                                // filtered list render before the toggle call below.
                                                                if (tempTargetDate.equalsIgnoreCase(selectedDate)) {
                                                                    data.setIsSelected(true);
                                                                    setDoctorPointTimeData(false);
                                                                }
                                                            }
                                                        }
                                                    }
                                                    // The flag is false here (set by onResume or a date
                                                    // tap), so this call sets it to true, shows the
                                                    // check icon and renders the filtered list.
                                                    onlyAppointmentAction();
                                                    //点击预约紧跟列表滚动
                                                    for (int i=0;i<dateList.size();i++){
                                                       NXHorizontalCalendarData data = dateList.get(i);
                                                       if(data.isSelected()){
                                                           if(i > 6){
                                                               hViewCalendar.setSelection(i);
                                                           }
                                                           break;
                                                       }
                                                    }
                                                }else {
                                                    rlNoDoctorTimePoint.setVisibility(View.VISIBLE);
                                                }
                                            }

                                        }
                                    }
                                }
                            });
                        } catch (Exception e) {
                            // Only errors thrown on the callback's own thread are printed here.
                            e.printStackTrace();

                        }
                    }
                });

        builder.execute();
    }

    /**
     * 本地根据条件过滤科室号源
     *
     * @param check true显示全部号源，false仅显示有剩余的号源
     */
    private void setDoctorPointTimeData(final boolean check) {
        // With no selected day there is no key to look up, so the list keeps its current contents.
        if(TextUtils.isEmpty(selectedDate)){
            return;
        }

        // Posted to the UI thread because it is called from both the response handler and the
        // toggle.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // With no loaded map or no entry for the selected date, an empty list is drawn and
                // the no-slot view shown.
                final List<RegPointDto> regPointsDtoList = (regPointsMap == null || regPointsMap.get(selectedDate) == null)
                        ? new ArrayList<RegPointDto>() : regPointsMap.get(selectedDate);
                // Filled only when check is false. The click handler below reads it, so it has to
                // be the same list the adapter receives.
                final List<RegPointDto> checkedRegPointsDtoList = new ArrayList<RegPointDto>();
                // Visibility depends on the unfiltered list. A day whose slots all have zero
                // remaining therefore shows an empty list without the no-slot view.
                rlNoDoctorTimePoint.setVisibility(regPointsDtoList.isEmpty() ? View.VISIBLE : View.GONE);
                final NXDoctorTimePointAdapter timePointAdapter;

                if (check) {
                    timePointAdapter = new NXDoctorTimePointAdapter(NXDoctorTimePointActivity.this, regPointsDtoList);
                } else {
                    for (RegPointDto dto : regPointsDtoList) {
                        // The remaining count arrives as a string. A non-numeric value throws out
                        // of the runnable here.
                        int rmngNum = Integer.parseInt(dto.getRmngNum());//显示号源为正
                        if (rmngNum > 0) {
                            checkedRegPointsDtoList.add(dto);
                        }
                    }
                    timePointAdapter = new NXDoctorTimePointAdapter(NXDoctorTimePointActivity.this, checkedRegPointsDtoList);
                }
                // A new listener is set on every render, and it captures this render's lists and
                // its check value.
                listviewDoctorTimePoint.setOnItemClickListener(new android.widget.AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
                        NioxApplication app = NioxApplication.getInstance(NXDoctorTimePointActivity.this);
                        // The order screen is only opened for a logged-in user; otherwise the
                        // login flow runs.
                        if (app.isLogin()) {
                            Intent intent = new Intent(NXDoctorTimePointActivity.this, NXAppointmentOrderActivity.class);
                            intent.putExtra("docName", docName);

                            List<RegPointDto> list = new ArrayList<RegPointDto>();
                            //取得预约页面需要的数据
                            if (check) {
                                list = regPointsDtoList;
                            } else {
                                list = checkedRegPointsDtoList;
                            }

                            // When the position is past the list end, the slot checks and extras
                            // are skipped, but the order screen is still started.
                            if (position < list.size()) {
                                RegPointDto regPointDto = list.get(position);
                                int rmngNum = Integer.parseInt(regPointDto.getRmngNum());

                                // 没有剩余号源时不可预约
                                if (rmngNum <= 0) {
                                    return;
                                }

                                // 此排班时间已过，无法预约
                                String endTime = regPointDto.getEndTime();
                                // An end time that cannot be parsed makes the slot untappable, in
                                // the same way as one that has already passed.
                                Date endDate = dateUtils.getDateByYYYYMMDDHHMMSSString(endTime);

                                Date nowDate = new Date();

                                if (endDate != null) {
                                    if (endDate.getTime() < nowDate.getTime()) {
                                        return;
                                    }
                                } else {
                                    return;
                                }

                                // The fee details are passed as a serializable ArrayList under
                                // "list".
                                intent.putExtra("list", (ArrayList) list.get(position).getRegFeeDetails());
                                intent.putExtra("deptName", regPointDto.getDeptName());
                                intent.putExtra("pointDate", regPointDto.getPointDate());
                                intent.putExtra("regLevelId", regPointDto.getRegLevelId());
                                intent.putExtra("regLevelName", regPointDto.getRegLevelName());
                                intent.putExtra("startTime", regPointDto.getStartTime());
                                intent.putExtra("endTime", regPointDto.getEndTime());
                                intent.putExtra("pointId", regPointDto.getPointId());
                                intent.putExtra("pointName", regPointDto.getPointName());
                                intent.putExtra("totalFee", regPointDto.getTotalFee());
                                intent.putExtra("pointType", regPointDto.getPointType());
                                intent.putExtra("hospId", hospId);
                                intent.putExtra("hospCompound", regPointDto.getBranchName());
                                // The department id string is parsed to a long here, so a
                                // non-numeric id throws inside the click handler.
                                intent.putExtra("deptId", Long.parseLong(regPointDto.getDeptId()));
                                intent.putExtra("docId", docId);
                                intent.putExtra("docName", docName);
                                intent.putExtra("hospName", hospName);

                                intent.putExtra("targetType", String.valueOf(targetType));
                                intent.putExtra("isFromDocMainPage", isFromDocMainPage);
                                intent.putExtra("isNetAppoint", isNetAppoint);
                                // The time label is read from the tapped row's view, not from the
                                // slot object.
                                intent.putExtra("timeStr", ((TextView) view.findViewById(R.id.tv_doctor_time_point)).getText().toString());

                            }
                            // 仅此用作友盟 统计”选择时段列表页面”
                            UmengClickAgentUtil.onEvent(NXDoctorTimePointActivity.this, R.string.choose_time_list);
                            // RESULT_OK from the order screen finishes this page in
                            // onActivityResult.
                            startActivityForResult(intent, REQUEST_CODE_APPOINTMENT_ORDER);
                        } else {
                            // 未登录时先登录
                            toLoginAction();
                        }
                    }
                });
                listviewDoctorTimePoint.setAdapter(timePointAdapter);
                // Scrolls back to the top after each rebind, so switching days or toggling starts
                // at the first slot.
                listviewDoctorTimePoint.scrollTo(0, 0);
            }
        });
    }





    /**
     * Builds the request from targetId, targetType, deptId and the startDate/endDate range, so
     * those must be set (by init or a date tap) before it runs.
     */
    public RegPointsResp regPoints() {
        Page page = new Page();
        page.setPageNo(1);
        // One page of Integer.MAX_VALUE rows, so all slots in the range come back in a single call
        // and no further pages are requested.
        page.setPageSize(Integer.MAX_VALUE);
        return nioxApi.regPoints(page, targetId, targetType, null, deptId, startDate, endDate);
    }

}
