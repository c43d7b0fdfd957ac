/*
 * Shows a month calendar for booking an examination package and marks each day the server lists
 * with its remaining capacity or with a full label. The package arrives in the intent. Its
 * institute code, together with the hospital id and start and end timestamps for the month on
 * screen, makes up each date-list request. initView limits paging to the months from the current
 * one through December of the current year and loads the first month; every later page change goes
 * through onMonthChange, which recomputes the range and reloads. Tapping a day that is not full
 * and not an earlier day of the current month opens login when no token is stored, and otherwise
 * opens order confirmation with the date and the package.
 */
package com.neusoft.dxhospital.patient.main.hospital.examination.examPackage;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.user.login.NXLoginActivity;
import com.neusoft.dxhospital.patient.ui.calendarview.Calendar;
import com.neusoft.dxhospital.patient.ui.calendarview.CalendarLayout;
import com.neusoft.dxhospital.patient.ui.calendarview.CalendarView;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.GetPhysicalDateListResp;
import com.telralor.api1.tf.resp.PhysicalDateDto;
import com.telralor.api1.tf.resp.PhysicalPackageDto;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.logic.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 选择体检时间
 */
public class NXSelectExamTimeActivity extends NXBaseActivity implements CalendarView.OnDateSelectedListener, CalendarView.OnYearChangeListener,CalendarView.OnMonthChangeListener
{
    private final static String TAG = NXSelectExamTimeActivity.class.getSimpleName();
    private static LogUtils logUtil = LogUtils.getLog();

    @ViewInject(R.id.show_year_view)
    private TextView showYearView;   // 年

    @ViewInject(R.id.ll_current)
    private LinearLayout llCurrent;

    @ViewInject(R.id.show_month_view)
    private TextView showMonthView;   // 月

    @ViewInject(R.id.iv_left)
    private ImageView ivLeft;        // 上页

    @ViewInject(R.id.iv_right)
    private ImageView ivRight;       // 下页

    @ViewInject(R.id.calendarView)
    private CalendarView calendarView;  // 日历时钟

    @ViewInject(R.id.calendarLayout)
    private CalendarLayout calendarLayout;

    @ViewInject(R.id.title)
    private TextView title;

    /**
     * Read from the intent in initView and passed unchanged to the confirmation screen.
     */
    private PhysicalPackageDto mPhysicalPackageDto;
    private String instituteCode;

    /**
     * The month the calendar opened on: the lower end of the paging range and the only page where
     * the left arrow stays hidden.
     */
    private int currentYear;                            // 当前年月
    private int currentMonth;

    /**
     * The month on screen; it drives the request range, the year and month given to day marks, and
     * whether the last entry of the reply is dropped.
     */
    private int thisPageYear;                           // 当前页面
    private int thisPageMonth;

    /**
     * Both bounds are yyyyMMddHHmmss strings with the time 120000, built by getDateByInt and read
     * by getPhysicalDateList on the IO thread.
     */
    private String startDate = "";

    private String endDate = "";

    private Context mContext;

    /**
     * Replaced by each successful reply; setCalendarUI draws from it and isFull checks taps
     * against it.
     */
    private List<PhysicalDateDto> physicalDates = new ArrayList<>();

    /**
     * Used only by getTimeDay to read the day of month out of a schedule date string.
     */
    private SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_exam_time);
        // Views must be injected before initView, which uses them straight away.
        ViewUtils.inject(this);
        mContext = this;
        initView();
    }

    private void initView()
    {
        // Without a package or its institute, instituteCode stays null and is still sent in the
        // request.
        mPhysicalPackageDto = (PhysicalPackageDto)getIntent().getSerializableExtra("dto");    // 获取体检套餐对象
        if(mPhysicalPackageDto != null)
        {
            if(mPhysicalPackageDto.getPhysicalInstituteDto() != null)
            {
                instituteCode = mPhysicalPackageDto.getPhysicalInstituteDto().getInstituteCode();    // 获取机构id
            }
        }

        calendarView.setOnDateSelectedListener(this);
        calendarView.setOnYearChangeListener(this);
        calendarView.setOnMonthChangeListener(this);
        // The calendar's current year and month become both the page on screen and the fixed
        // starting month.
        thisPageYear = calendarView.getCurYear();
        thisPageMonth = calendarView.getCurMonth();

        currentYear = thisPageYear;
        currentMonth = thisPageMonth;

        // Paging runs from now through December of this year, which is why a December page hides
        // the right arrow.
        calendarView.setRange(currentYear, currentMonth, currentYear, 12);

        // The first page is the earliest month allowed, so there is nothing to go back to.
        ivLeft.setVisibility(View.INVISIBLE);
        ivLeft.setClickable(false);

        calendarView.getCurDay();
        showYearView.setText(thisPageYear + getString(R.string.time_picker_year));
        showMonthView.setText(thisPageMonth + "");

        // 开始日期
        startDate = getDateByInt(thisPageYear, thisPageMonth, 1, "12", "00", "00");
        // The end bound is the 1st of the next month, so the reply includes that extra day. onNext
        // drops it from the list. December is queried up to the 31st of the same month instead.
        if(thisPageMonth == 12)
        {
            endDate = getDateByInt(thisPageYear, thisPageMonth, 31, "12", "00", "00");
            ivRight.setVisibility(View.INVISIBLE);
            ivRight.setClickable(false);
        }
        else
        {
            endDate = getDateByInt(thisPageYear, thisPageMonth + 1, 1, "12", "00", "00");
        }
        callGetPhysicalDateListApi();
    }

    /**
     * 按时间段查询体检日期列表
     */
    private void callGetPhysicalDateListApi()
    {
        // The request runs on an IO thread and the reply is handled on the main thread; the dialog
        // is hidden on completion or on error, whatever the reply contains.
        showWaitingDialog();
        Observable.create(new Observable.OnSubscribe<GetPhysicalDateListResp>()
        {
            @Override
            public void call(Subscriber<? super GetPhysicalDateListResp> subscriber)
            {
                if (!subscriber.isUnsubscribed())
                {
                    try
                    {
                        GetPhysicalDateListResp resp = getPhysicalDateList();
                        subscriber.onNext(resp == null ? null : resp);
                        subscriber.onCompleted();
                    }
                    catch (Exception e)
                    {
                        subscriber.onError(e);
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .compose(NXSelectExamTimeActivity.this.<GetPhysicalDateListResp> bindToLifecycle())
          .subscribe(new Subscriber<GetPhysicalDateListResp>()
          {

              @Override
              public void onCompleted()
              {
                  hideWaitingDialog();
              }

              @Override
              public void onError(Throwable e)
              {
                  hideWaitingDialog();
              }

              @Override
              public void onNext(GetPhysicalDateListResp resp)
              {
                  if (resp != null)
                  {
                      RespHeader header = resp.getHeader();
                      if (header != null && header.getStatus() == 0)
                      {
                          if (physicalDates != null && physicalDates.size() > 0)
                          {
                              physicalDates.clear();
                          }

                          physicalDates = resp.getPhysicalDates();

                          // When the reply has no dates, setCalendarUI is not called, so the
                          // calendar keeps the marks it already shows.
                          if(physicalDates != null && physicalDates.size() > 0)
                          {
                              // The extra day is dropped by position, so this relies on the reply
                              // being sorted by date with the next month's 1st at the end.
                              if(thisPageMonth != 12)
                              {
                                  // 非12月时查询截止到下月1日，去除最后一条
                                  physicalDates.remove(physicalDates.size()-1);
                              }
                              setCalendarUI(physicalDates);
                          }
                      }
                  }
              }
          });
    }


    /**
     * The arrows only ask the calendar to change page; the new month arrives through
     * onMonthChange, which reloads the data.
     */
    @OnClick({ R.id.lly_back, R.id.iv_left, R.id.iv_right })
    public void onViewClicked(View view)
    {
        switch (view.getId())
        {
            case R.id.lly_back:
                this.finish();
                break;

            case R.id.iv_left:
                calendarView.scrollToPre();
                break;

            case R.id.iv_right:
                calendarView.scrollToNext();
                break;
        }
    }

    /**
     * 获取日期拼接
     */
    private String getDateByInt(int year, int month, int day, String hour, String minute, String second)
    {
        // Month and day are padded to two digits. For month 3 and day 5 the result is the year
        // digits followed by 0305 and then the hour, minute and second strings, e.g. 0305120000.
        String yearTag = year + "";
        String monthTag = month + "";
        String dayTag = day + "";
        if (monthTag.length() == 1)
        {
            monthTag = "0" + monthTag;
        }
        if (dayTag.length() == 1)
        {
            dayTag = "0" + dayTag;
        }
        return yearTag + monthTag + dayTag + hour + minute + second;
    }

    private GetPhysicalDateListResp getPhysicalDateList()
    {
        // Runs on the IO thread; a non-numeric HOSPITAL_ID throws NumberFormatException, which
        // reaches onError.
        int hospitalId = Integer.parseInt(NioxApplication.HOSPITAL_ID);
        return nioxApi.getPhysicalDateList(hospitalId, instituteCode, startDate, endDate);
    }


    //友盟统计
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);  //统计时长
        MobclickAgent.onPageStart(getString(R.string.nx_select_exam_date_activity)); //统计页面
    }

    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.nx_select_exam_date_activity));
    }


    /**
     * No action on a year change; reloading is driven only by onMonthChange.
     */
    @Override
    public void onYearChange(int year)
    {
    }


    @Override
    public void onMonthChange(int year, int month)
    {
        thisPageYear = year;
        thisPageMonth = month;
        // The left arrow is hidden only on the starting month, the lower end of the range set in
        // initView.
        if(thisPageMonth == currentMonth && currentYear == thisPageYear)
        {
            ivLeft.setVisibility(View.INVISIBLE);
            ivLeft.setClickable(false);
        }
        else
        {
            ivLeft.setVisibility(View.VISIBLE);
            ivLeft.setClickable(true);
        }
        showYearView.setText(year + getString(R.string.time_picker_year));
        showMonthView.setText(String.valueOf(month));
        // 开始日期
        startDate = getDateByInt(thisPageYear, thisPageMonth, 1, "12", "00", "00");
        // December is the last month in range, so the right arrow is hidden there and shown on
        // every other month.
        if(thisPageMonth == 12)
        {
            endDate = getDateByInt(thisPageYear, thisPageMonth, 31, "12", "00", "00");
            ivRight.setVisibility(View.INVISIBLE);
            ivRight.setClickable(false);
        }
        else
        {
            endDate = getDateByInt(thisPageYear, thisPageMonth +1, 1, "12", "00", "00");
            ivRight.setVisibility(View.VISIBLE);
            ivRight.setClickable(true);
        }
        callGetPhysicalDateListApi();
    }

    /**
     * Builds the mark for one day from the given color and text, plus three extra schemes: one
     * empty and two labelled with the holiday and festival strings.
     */
    private Calendar getSchemeCalendar(int year, int month, int day, int color, String text)
    {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        calendar.setSchemeColor(color);//如果单独标记颜色、则会使用这个颜色
        calendar.setScheme(text);
        calendar.addScheme(new Calendar.Scheme());
        calendar.addScheme(0xFF008800, getString(R.string.holiday));
        calendar.addScheme(0xFF008800, getString(R.string.festival));
        return calendar;
    }

    /**
     * 修改、设置日历UI
     * @param physicalDates  时间段的预约预约日期集合, 用于事件、时钟显示
     */
    private void setCalendarUI(List<PhysicalDateDto> physicalDates)
    {
        // Each entry's day of month is placed in the year and month on screen, not in the year and
        // month written in the entry.
        int day = 0;
        int remainingCount = 0;
        List<Calendar> schemes = new ArrayList<>();
        for(int i = 0; i < physicalDates.size(); i++)
        {
            PhysicalDateDto mPhysicalDateDto = physicalDates.get(i);
            // 接收到的时间
            day = getTimeDay(mPhysicalDateDto.getScheduleDate());
            // remaining must be a decimal integer string; otherwise Integer.parseInt throws
            // NumberFormatException.
            remainingCount = Integer.parseInt(mPhysicalDateDto.getRemaining());
            // Example: a remaining of "3" marks the day with the remain label followed by 3, while
            // "0" or a negative count marks it with the full label.
            if(remainingCount > 0)
            {
                schemes.add(getSchemeCalendar(thisPageYear, thisPageMonth, day, 0xffdf1356, getString(R.string.remain) + mPhysicalDateDto.getRemaining()));
            }
            else
            {
                schemes.add(getSchemeCalendar(thisPageYear, thisPageMonth, day, 0xffdf1356,getString(R.string.appointment_full)));
            }

        }
        // Old marks are cleared before the new set is applied, so a day missing from the new reply
        // loses its mark.
        calendarView.clearSchemeDate();
        calendarView.setSchemeDate(schemes);
    }

    /**
     * 获取日期字符串中的日
     */
    private int getTimeDay(String time)
    {
        // A schedule date that cannot be parsed gives 0, which then becomes the day of its mark.
        Date date;
        try
        {
            date = sdf.parse(time);
        }
        catch (ParseException e)
        {
            e.printStackTrace();
            return 0;
        }

        // 获得一个日历的实例
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        // 用指定的日期对象设置日历的时间
        calendar.setTime(date);

        return calendar.get(java.util.Calendar.DAY_OF_MONTH);
    }


    /**
     * Acts only on user clicks, and only for a day that is neither marked full nor an earlier day
     * of the current month.
     */
    @Override
    public void onDateSelected(Calendar calendar, boolean isClick)
    {
        // 判断是否是用户点击才跳转
        if (isClick)
        {
            // 点击日期时如果点击的是预约满的日期，不跳转
            if (!isFull(calendar.toString()))
            {
                // 不跳转当前日期之前的日期
                if (!isLessThanCurrentDay(calendar.getYear(), calendar.getMonth(), calendar.getDay()))
                {
                    // An empty stored token means the user is not logged in; they are sent to
                    // login and the chosen day is not kept.
                    if(TextUtils.isEmpty(NXThriftPrefUtils.getToken(mContext, "")))
                    {
                        login();
                    }
                    else
                    {
                        Intent intent = new Intent();
                        // The confirmation screen receives the calendar's string form of the day
                        // and the same package under "dto".
                        intent.putExtra("appointDate", calendar.toString());
                        intent.putExtra("dto", mPhysicalPackageDto);
                        intent.setClass(mContext, NXExamConfirmOrderActivity.class);
                        startActivity(intent);
                    }
                }
            }
        }
    }


    /**
     * 用户尚未登录
     */
    private void login()
    {
        Intent intent = new Intent(mContext, NXLoginActivity.class);
        startActivity(intent);
    }


    /**
     * 预约已满
     */
    private boolean isFull(String date)
    {
        // A day counts as full only when an entry's schedule date exactly equals the calendar's
        // string form and its remaining is 0 or less. No match means not full. remaining is parsed
        // for each entry before the date comparison, so a non-numeric value in any entry throws.
        if(physicalDates != null && physicalDates.size() > 0)
        {
            for(int i = 0; i < physicalDates.size(); i++)
            {
                int remain = Integer.parseInt(physicalDates.get(i).getRemaining());
                if(physicalDates.get(i).getScheduleDate().equals(date))
                {
                    if(remain <= 0)
                    {
                        return true;
                    }
                }
            }
        }
        return false;
    }


    /**
     * 选择预约的时间比当前时间早时
     */
    private boolean isLessThanCurrentDay(int curYear, int curMonth, int curDay)
    {
        // Calendar.MONTH is zero-based, hence the +1 below. Only a day in today's own year and
        // month can return true. Example: with today the 10th, the 9th of this month returns true,
        // while the 9th of any other month returns false.
        java.util.Calendar calendar = java.util.Calendar.getInstance();
        int year = calendar.get(java.util.Calendar.YEAR);
        int month = calendar.get(java.util.Calendar.MONTH) + 1;
        int day = calendar.get(java.util.Calendar.DAY_OF_MONTH);

        if(curYear == year && month == curMonth && curDay < day)
        {
            return true;
        }
        else
        {
            return false;
        }
    }
}
