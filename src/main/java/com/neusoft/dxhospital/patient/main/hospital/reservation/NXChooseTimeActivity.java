/*
 * Lets a patient pick a date and time slot for each of a set of check items, either as a new
 * booking or as a change to existing bookings. onCreate calls initFragment, which installs the
 * calendar fragment, fires getTCDatesApi and then getData. getData turns intent extras into the
 * row list, the apply-id list and a date-to-colour map that marks bookable days on the calendar.
 * Tapping a day loads that day's slots into CheckTimeDialog, which edits a copy of the rows and
 * writes them back only on confirm. The confirm button runs doCommit, which checks that every
 * timed row has a slot and then posts them through getAppointTC.
 */
package com.neusoft.dxhospital.patient.main.hospital.reservation;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.hospital.reservation.adapters.NXCheckTimeAdapter;
import com.neusoft.dxhospital.patient.main.hospital.reservation.adapters.NXChooseTimeAdapter;
import com.neusoft.dxhospital.patient.main.hospital.reservation.calendar.CalendarFragment;
import com.neusoft.dxhospital.patient.main.hospital.reservation.calendar.CalendarListener;
import com.neusoft.dxhospital.patient.main.hospital.reservation.model.NXCheckTimeListItemModel;
import com.neusoft.dxhospital.patient.main.hospital.reservation.model.ProjectItemDto;
import com.neusoft.dxhospital.patient.main.physical.NRecycleView;
import com.telralor.api1.tf.req.AppointTcDto;
import com.telralor.api1.tf.resp.AppointTCResp;
import com.telralor.api1.tf.resp.GetTCDatesResp;
import com.telralor.api1.tf.resp.GetTCPointsResp;
import com.telralor.api1.tf.resp.TcDatesDto;
import com.telralor.api1.tf.resp.TcDatesHosp;
import com.telralor.api1.tf.resp.TcPointDetailDto;
import com.telralor.api1.tf.resp.TcPointDto;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class NXChooseTimeActivity extends NXBaseActivity {
    @ViewInject(R.id.btn_confirm_check)
    private Button btn_confirm;
    @ViewInject(R.id.ly_calendar_panel)
    private LinearLayout ly_calendar_panel;
    @ViewInject(R.id.rv_project_list)
    private NRecycleView rv_project_list;

    private CalendarFragment calendarFragment;
    private SimpleDateFormat formatter;
    private Calendar mCalendar;
    private NXChooseTimeAdapter mAdapter;
    private ArrayList<TcDatesDto> mTCDatas = new ArrayList<>();//选择的检查日期列表
    private ArrayList<NXCheckTimeListItemModel> projectList = new ArrayList<>();//选中的检查时间
    /**
     * Maps a "yyyy-MM-dd" day to one colour per check item that can be booked on it, so a day
     * offered by three items holds three entries; setCalendarData hands each list to the calendar.
     */
    private HashMap<String, List<Integer>> countData = new HashMap<String, List<Integer>>();
    /**
     * Marker colours handed out by item position, cycling: item 0 gets the first entry and item 5
     * wraps back to it.
     */
    private int[] colorArray = {-218405, -11025284, -7748865, -813675, -147079};
    /**
     * Apply ids of every check item, in row order, filled by getData and sent with both the dates
     * and the time-point requests.
     */
    private List<String> orderIdList = new ArrayList<>();
    private ArrayList<ProjectItemDto> mProjectDatas;
    /**
     * Last time-point list received for a tapped day; replaced on each successful getTCPointsApi
     * response.
     */
    private List<TcPointDto> mPointDatas = new ArrayList<>();
    /**
     * Taken from the "tcDatas" extra and passed to getTCPoints; stays null when that extra is
     * absent.
     */
    private String branchId;

    /**
     * Read from the intent in initView, defaulting to 0, and sent with the final appointment
     * request.
     */
    private long patientId;
    /**
     * Month bounds computed in getTCDatesApi and sent as the date range of the getTCDates request.
     */
    private String start;
    private String end;
    private int from;//0为新建预约，其他为改约
    private String mHospiatlName = "";//医院名称

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nxchoose_time);
        ViewUtils.inject(this);
        initFragment(savedInstanceState);
    }

    private void initFragment(Bundle savedInstanceState) {
        // Shared "yyyy-MM-dd" pattern: getData writes countData keys with it and setCalendarData
        // parses them back with it, so both sides must keep the same pattern.
        formatter = new SimpleDateFormat("yyyy-MM-dd");
        calendarFragment = new CalendarFragment();
        // Setup arguments

        // If Activity is created after rotation
        mCalendar = Calendar.getInstance();
        // A recreated activity restores the calendar's own saved state; a fresh one starts on the
        // current month instead.
        if (savedInstanceState != null) {
            calendarFragment.restoreStatesFromKey(savedInstanceState,
                    "CALDROID_SAVED_STATE");
        }
        // If activity is created from fresh
        else {
            Bundle args = new Bundle();
            // Calendar.MONTH is zero-based (January is 0), so one is added to give the fragment a
            // 1 to 12 month.
            args.putInt("month", mCalendar.get(Calendar.MONTH) + 1);
            args.putInt("year", mCalendar.get(Calendar.YEAR));
            args.putBoolean("enableSwipe", true);
            args.putBoolean("sixWeeksInCalendar", true);
            calendarFragment.setArguments(args);
        }
        // The listener is attached before the transaction commits, so date taps are delivered from
        // the first display.
        calendarFragment.setCalendarListener(calendarListener);
        FragmentTransaction t = getSupportFragmentManager().beginTransaction();
        t.replace(R.id.ly_calendar_panel, calendarFragment);
        t.commit();
        // Both calls run after the fragment is committed, because getData ends by pushing marked
        // days into calendarFragment.
        getTCDatesApi();
        getData();
    }

    private void getTCDatesApi() {
        // Both bounds come from the current time, so this request always covers the month
        // containing today.
        start = CalendarUtils.getSupportBeginDayofMonth(new Date(System.currentTimeMillis()));
        end = CalendarUtils.getSupportEndDayofMonth(new Date(System.currentTimeMillis()));
        showWaitingDialog();
        Observable.create(new Observable.OnSubscribe<GetTCDatesResp>() {
            @Override
            public void call(Subscriber<? super GetTCDatesResp> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    try {
                        // HOSPITAL_ID is parsed to an int here; a non-numeric value throws inside
                        // the try and reaches onError like a network failure.
                        subscriber.onNext(nioxApi.getTCDates(orderIdList, start, end, Integer.parseInt(NioxApplication.HOSPITAL_ID)));
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }

                }
            }
        })
                .compose(NXChooseTimeActivity.this.<GetTCDatesResp>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetTCDatesResp>() {
                    @Override
                    public void onCompleted() {
                        System.out.println();
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The waiting dialog is closed on both failure and success so it never
                        // stays on screen.
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(GetTCDatesResp resp) {
                        hideWaitingDialog();
                    }
                });

    }

    private void getData() {

        // 0 means a new booking; any other value means changing existing bookings and enables the
        // time copy below.
        from = getIntent().getIntExtra("from", 0);//判断是新建（0）还是修改
        mProjectDatas = new ArrayList<>();
        // When the "ProjectItemDtos" extra is missing, mProjectDatas stays an empty list, so the
        // change-booking loop below finds no matches.
        if ((ArrayList<ProjectItemDto>) getIntent().getSerializableExtra("ProjectItemDtos") != null) {
            mProjectDatas = (ArrayList<ProjectItemDto>) getIntent().getSerializableExtra("ProjectItemDtos");
        } else {
            Toast.makeText(this, "", Toast.LENGTH_SHORT).show();
        }
        TcDatesHosp tcHosp = (TcDatesHosp) getIntent().getSerializableExtra("tcDatas");
        // With no "tcDatas" extra no rows are built, the lists stay empty and the screen shows an
        // empty project list.
        if (tcHosp != null) {
            mHospiatlName = tcHosp.getHospitalName();
            mTCDatas.addAll(tcHosp.getTcDates());
            branchId = tcHosp.getBranchId();
        }

        // Each TcDatesDto becomes one row, one apply id and a set of coloured calendar marks; the
        // loop index picks the row's colour.
        for (int i = 0; i < mTCDatas.size(); i++) {
            NXCheckTimeListItemModel model = new NXCheckTimeListItemModel();//列表 展示时间的数据

            TcDatesDto dto = mTCDatas.get(i);
            model.setCheckName(dto.getItemName());
            model.setCheckId(dto.getApplyId());
            //检查方式的判断
            model.setTcType(dto.getTcType());
            //如果是改约进入
            if (from != 0) {
                //需要对应申请单号
                //改约列表的 项目对应的时间
                for (ProjectItemDto dto1 : mProjectDatas) {
                    // Rows are matched to existing bookings by apply id; if several bookings share
                    // an id, the last one's date and schedule id win.
                    if (dto.getApplyId().equals(dto1.getApplyId())) {
                        model.setAppointDateStr(dto1.getAppointDate() + " " + dto1.getHisAppointmentName());
                        model.setScheduleId(dto1.getAppointId());
                    }
                }
            }

            // Items of type "Lis" or with no type need no time slot; this text overwrites any time
            // copied from an existing appointment, and doCommit skips the schedule check for them.
            if ("Lis".equals(dto.getTcType()) || TextUtils.isEmpty(dto.getTcType())) {
                model.setAppointDateStr("持个人身份证明直接到医院指定窗口办理");
            }
            projectList.add(model);


            orderIdList.add(dto.getApplyId());
            // Every date of this item gets the same colour, so a calendar day shows which items
            // can be booked on it.
            int itemColor = colorArray[i % colorArray.length];
            for (String dateStr : dto.getAppointDates()) {
                String date = dateStr;
                // Short values are treated as "yyyyMMdd": an 8-character string gets six zeros
                // appended, giving 14 characters that fit the "yyyyMMddhhmmss" pattern below.
                if (date.length() <= 9) {
                    date = date + "000000";
                }
                SimpleDateFormat sf1 = new SimpleDateFormat("yyyyMMddhhmmss");
                try {
                    // Normalised to "yyyy-MM-dd" so keys from both input lengths collide on the
                    // same day; if parsing fails the raw string is kept as the key and its later
                    // parse in setCalendarData fails and is only printed.
                    date = formatter.format(sf1.parse(date));
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // A day already offered by an earlier item gets this item's colour appended, so
                // its list grows by one per item.
                if (countData.containsKey(date)) {
                    List<Integer> clist = countData.get(date);
                    clist.add(itemColor);
                    countData.put(date, clist);
                } else {
                    List<Integer> clist = new ArrayList<>();
                    clist.add(itemColor);
                    countData.put(date, clist);
                }
            }

        }
        // Runs only after the loop so the calendar receives the complete map, then the list view
        // is built from the finished rows.
        setCalendarData();
        initView();
    }

    private void initView() {
        patientId = getIntent().getLongExtra("patientId", 0);
        // Read again from the same extra, so the button label always agrees with the mode getData
        // used.
        from = getIntent().getIntExtra("from", 0);
        if (from == 0) {
            btn_confirm.setText(getString(R.string.reservation_choose_confirm));
        } else {
            btn_confirm.setText(getString(R.string.reservation_choose_update));
        }
        btn_confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 1、先检查时间是否都选定，若选定提交到服务器
                doCommit();
            }
        });
        // The adapter keeps this exact list object; CheckTimeDialog's confirm refills it in place,
        // which is why projectList is never reassigned.
        mAdapter = new NXChooseTimeAdapter(this, projectList);
        rv_project_list.setLayoutManager(new LinearLayoutManager(this));
        rv_project_list.setAdapter(mAdapter);


    }

    CalendarListener calendarListener = new CalendarListener() {

        @Override
        public void onSelectDate(Date date, View view) {
            formatter.format(date);
            // The day is passed on as "yyyyMMdd" because the time-point request and
            // CheckTimeDialog's title slicing both rely on that 8-character form.
            SimpleDateFormat fmt = new SimpleDateFormat("yyyyMMdd");
            final String timeDate = fmt.format(date);
            getTCPointsApi(timeDate);
        }

        @Override
        public void onChangeMonth(int month, int year) {
            super.onChangeMonth(month, year);
        }
    };

    /**
     * 选择日期后，弹出对话框，显示所有检查项在这一天的时间点
     */
    private void getTCPointsApi(final String cdate) {
        showWaitingDialog();
        Observable.create(new Observable.OnSubscribe<GetTCPointsResp>() {
            @Override
            public void call(Subscriber<? super GetTCPointsResp> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    try {
                        // The same day is sent as start and end, so the server returns slots for
                        // that single day, scoped by branchId.
                        subscriber.onNext(nioxApi.getTCPoints(orderIdList, cdate, cdate, Integer.parseInt(NioxApplication.HOSPITAL_ID), 0, 0L, "", branchId));
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }

                }
            }
        })
                .compose(NXChooseTimeActivity.this.<GetTCPointsResp>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetTCPointsResp>() {
                    @Override
                    public void onCompleted() {
                        System.out.println();
                    }

                    @Override
                    public void onError(Throwable t) {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(GetTCPointsResp resp) {
                        hideWaitingDialog();
                        // If the response or its point list is null no dialog opens; the waiting
                        // dialog is still closed above.
                        if (resp != null && resp.tCPointDto != null) {
                            mPointDatas = resp.getTCPointDto();
                            // The dialog gets the live row list but works on its own copy until
                            // the user confirms.
                            CheckTimeDialog cDialog = new CheckTimeDialog(mPointDatas, cdate, projectList);
                            cDialog.show();
                            WindowManager windowManager = getWindowManager();
                            Display display = windowManager.getDefaultDisplay();
                            // Window attributes are changed after show, making the dialog 100
                            // pixels narrower than the display.
                            WindowManager.LayoutParams lp = cDialog.getWindow().getAttributes();
                            lp.width = display.getWidth() - 100;
                            cDialog.getWindow().setAttributes(lp);
                        }
                    }
                });

    }

    /**
     * Day-slot picker: each row tap assigns a slot to the matching check item in projectListCopy,
     * and confirm replaces the activity's rows with the copy.
     */
    class CheckTimeDialog extends Dialog implements NXCheckTimeAdapter.TimeClickedListener {
        private Context mContext;
        private String dateTitle;
        private NXCheckTimeAdapter checkTimeAdapter;
        private List<TcPointDto> data;
        /**
         * Editable copy built in the constructor; closing the dialog throws it away, confirming
         * swaps it into projectList.
         */
        private ArrayList<NXCheckTimeListItemModel> projectListCopy = new ArrayList<>();

        public CheckTimeDialog(List<TcPointDto> data, String dateTitle, ArrayList<NXCheckTimeListItemModel> projectList) {
            super(NXChooseTimeActivity.this, R.style.blend_theme_dialog);
            this.data = data;
            this.dateTitle = dateTitle;
            // Copies the rows themselves, so setters in onItemClicked leave the activity's items
            // alone until confirm is pressed.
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
            LinearLayout layout = (LinearLayout) LayoutInflater.from(NXChooseTimeActivity.this).inflate(R.layout.dialog_check_select_time, null);

            RecyclerView check_time = (RecyclerView) layout.findViewById(R.id.recycle_check_time);
            TextView cDate = (TextView) layout.findViewById(R.id.tv_check_select_time);
            // Turns "yyyyMMdd" into "yyyy-MM-dd" by slicing at 4, 6 and 8, so dateTitle must have
            // at least 8 characters.
            cDate.setText(dateTitle.substring(0, 4) + "-" + dateTitle.substring(4, 6) + "-" + dateTitle.substring(6, 8));
            LinearLayout ll_dialog_close = (LinearLayout) layout.findViewById(R.id.ll_dialog_close);
            TextView tv_confirm = (TextView) layout.findViewById(R.id.tv_confirm);
            // The adapter shows the day's points and reads projectListCopy, so a slot picked a
            // moment ago is visible in the list.
            checkTimeAdapter = new NXCheckTimeAdapter(NXChooseTimeActivity.this, data, projectListCopy);
            checkTimeAdapter.setTimeClickedListener(this);
            check_time.setLayoutManager(new LinearLayoutManager(NXChooseTimeActivity.this));
            check_time.setAdapter(checkTimeAdapter);
            // Closing without confirming keeps the activity's rows as they were, since only the
            // copy was changed.
            ll_dialog_close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    CheckTimeDialog.this.dismiss();
                }
            });
            tv_confirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Refills the same list object the activity adapter holds, then notifies it so
                    // the new times show up.
                    projectList.clear();
                    projectList.addAll(projectListCopy);
                    mAdapter.notifyDataSetChanged();
                    CheckTimeDialog.this.dismiss();
                }
            });
            this.setContentView(layout);
        }

        @Override
        public void onItemClicked(NXCheckTimeAdapter adapter, TcPointDetailDto tcPointDetailDto, String applyId) {
            for (int i = 0; i < projectListCopy.size(); i++) {
                if (projectListCopy.get(i).getCheckId().equals(applyId)) {
                    projectListCopy.get(i).setScheduleId(tcPointDetailDto.getPointId());
                    projectListCopy.get(i).setAppointDateStr(dateTitle.substring(0, 4) + "-" + dateTitle.substring(4, 6) + "-" + dateTitle.substring(6, 8) + " " + tcPointDetailDto.getPointName());
                    projectListCopy.get(i).setAppointPoint(tcPointDetailDto.getPointName());
                }
            }
            // Refreshes the dialog list so the newly picked slot shows at once; the activity list
            // changes only on confirm.
            checkTimeAdapter.notifyDataSetChanged();
        }
    }


    @OnClick({R.id.layout_previous})
    public void OnClickListener(View v) {
        try {
            int v_id = v.getId();
            switch (v_id) {
                case R.id.layout_previous:
                    onBackPressed();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 最终提交选择的检查时间
     */
    private void doCommit() {
        // One AppointTcDto is built per row; rows of type "Lis" or with no type carry only the
        // apply id, matching how getData gave them a fixed text instead of a time.
        List<AppointTcDto> mList = new ArrayList<>();
        boolean isAllCheck = true;
        for (NXCheckTimeListItemModel model : projectList) {
            AppointTcDto dto = new AppointTcDto();
            dto.setApplyId(model.getCheckId());
            // Only timed rows are checked: a timed row without a schedule id marks the whole
            // commit incomplete while the loop still builds the rest of the list.
            if (!"Lis".equals(model.getTcType()) && !TextUtils.isEmpty(model.getTcType())) {
                if (TextUtils.isEmpty(model.getScheduleId())) {
                    isAllCheck = false;
                } else {
                    dto.setScheduleId(model.getScheduleId());
                    dto.setTcpoints(model.getAppointPoint());
                }
            }

            mList.add(dto);
        }
        // Nothing is sent unless every timed row has a slot; the mode picks the request code, 1
        // for a new booking and 2 for a change.
        if (isAllCheck) {
            if (from == 0) {
                getAppointTC(1, mList);
            } else {
                getAppointTC(2, mList);
            }
        } else {
            Toast.makeText(this, "有未选择时间的检查项", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Each countData entry is parsed back with formatter and registered on the calendar with its
     * colour list; a key that fails to parse is printed and skipped.
     */
    private void setCalendarData() {
        Iterator<Map.Entry<String, List<Integer>>> entries = countData.entrySet()
                .iterator();
        while (entries.hasNext()) {
            Map.Entry<String, List<Integer>> entry = entries.next();
            try {
                calendarFragment.setHasDataDate(formatter.parse(entry.getKey()),
                        entry.getValue());
                // The calendar is redrawn after each registered day, so it refreshes once per
                // entry in countData.
                calendarFragment.refreshView();
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        setSelectedColor();
    }

    private void setSelectedColor() {
    }

    /**
     * 预约时间
     *
     * @param check 1为新建预约，2为改约
     * @param list
     */
    private void getAppointTC(final int check, final List<AppointTcDto> list) {
        showWaitingDialog();
        Observable.create(new Observable.OnSubscribe<AppointTCResp>() {
            @Override
            public void call(Subscriber<? super AppointTCResp> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    try {
                        // Sends the row list with the mode code, the hospital id and patientId in
                        // one request.
                        subscriber.onNext(nioxApi.appointTC(list, check, Integer.parseInt(NioxApplication.HOSPITAL_ID), patientId));
                        subscriber.onCompleted();
                    } catch (Exception e) {
                        subscriber.onError(e);
                    }

                }
            }
        })
                .compose(NXChooseTimeActivity.this.<AppointTCResp>bindToLifecycle())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<AppointTCResp>() {
                    @Override
                    public void onCompleted() {
                        System.out.println();

                    }

                    @Override
                    public void onError(Throwable t) {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(AppointTCResp resp) {
                        hideWaitingDialog();
                        // A null response or header only closes the waiting dialog; nothing else
                        // happens.
                        if (resp != null && resp.getHeader() != null) {
                            // A non-zero status shows the server's message and stays on this
                            // screen so the user can pick again.
                            if (resp.getHeader().getStatus() != 0) {
                                Toast.makeText(NXChooseTimeActivity.this, "" + resp.getHeader().getMsg(), Toast.LENGTH_SHORT).show();
                                return;
                            } else {
                                // Status 0 opens the result screen with the status, message and
                                // surplusCount from this response.
                                Intent intent = new Intent(NXChooseTimeActivity.this, NXChooseResultActivity.class);
                                intent.putExtra("state", resp.getHeader().getStatus());
                                intent.putExtra("msg", resp.getHeader().getMsg());
                                intent.putExtra("surplusCount", resp.getSurplusCount());

                                startActivity(intent);
                            }

                        }
                    }
                });

    }
}
