/*
 * Shows the hospital's check records as a paged list that reloads from page 1 on every resume, on
 * pull-to-refresh and after a date-range pick. It also appends further pages when the list is
 * scrolled to its bottom. Before each fresh load, clearList resets the paging counters and empties
 * the rows. getData then fetches the page numbered pageNo off the main thread and hands non-empty
 * results to the adapter. The date bounds, query type and paging counters are fields shared by all
 * of these paths.
 */
package com.neusoft.dxhospital.patient.main.hospital.check;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.hospital.check.adapters.NXCheckListAdapter;
import com.neusoft.dxhospital.patient.ui.widget.NXRecyclerView;
import com.neusoft.dxhospital.patient.ui.widget.NXSwipeRefreshLayout;
import com.neusoft.dxhospital.patient.ui.widget.OnWheelViewClickListener;
import com.telralor.api1.tf.base.Page;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.GetMedInfosResp;
import com.telralor.api1.tf.resp.MedInfoDto;
import com.telralor.logic.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 检查清单
 */
public class NXCheckListActivity extends NXBaseActivity implements
        NXRecyclerView.OnBottomListener {

    public static final String TAG = "NXCheckListActivity";
    private static LogUtils logUtil = LogUtils.getLog();
    /**
     * 没有报告时候的提示文字所在的部分
     */
    @ViewInject(R.id.no_date_layout)
    private RelativeLayout noDateLayout;
    @ViewInject(R.id.tv_no_data_message)
    private TextView noDate;
    /**
     * 时间选择栏部分
     */
    @ViewInject(R.id.tv_filter_record_time)
    private TextView tvTime;
    /**
     * 下拉刷新布局
     */
    @ViewInject(R.id.appointment_refresh)
    private NXSwipeRefreshLayout swipeRefreshLayout;
    /**
     * 列表
     */
    @ViewInject(R.id.appointment_list)
    private NXRecyclerView appointmentList;

    /**
     * 查询类型
     */
    private int type = 3;
    /**
     * 列表数据
     */
    private List<MedInfoDto> list = new ArrayList<MedInfoDto>();
    /**
     * 列表适配器
     */
    private NXCheckListAdapter mAdapter;
    /**
     * 当前页
     */
    private int pageNo = 1;
    /**
     * 总条数
     */
    private long total = 1;

    /**
     * Rows requested per page. At 10 per page, a total of 23 rows takes three requests.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Bounds of the date filter, either as yyyyMMdd strings or both left empty as init and the
     * last wheel option set them. getData sends them unchanged.
     */
    private String fromDate;
    private String toDate;
    private SimpleDateFormat simpleDateFormat;
    /**
     * Labels of the date-filter wheel, read in init. The wheel position indexes this array and
     * picks the range branch in onclick.
     */
    private String recordTimes[];
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_nxcheck_list);
        // Fills the @ViewInject fields. init reads noDate, appointmentList and swipeRefreshLayout,
        // so it must run after this call.
        ViewUtils.inject(this);
        init();
    }

    /**
     * 初始化UI、订阅监听
     */
    private void init() {

        recordTimes = getResources().getStringArray(R.array.report_time);
        noDate.setText(R.string.record_no_data_txt);
        simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        fromDate = "";
        toDate = "";
        type = 3;
        // 列表
        if (mAdapter == null) {
            mAdapter = new NXCheckListAdapter(this, list);
            mAdapter.setOnRecyclerViewItemClickListener(new NXCheckListAdapter.OnRecyclerViewItemClickListener() {
                @Override
                public void onItemClicked(NXCheckListAdapter adapter, int position) {
                    // Ignores a position outside the current rows, such as one from before
                    // clearList emptied the list.
                    if (position < 0 || position >= list.size()) {
                        return;
                    }
                    Intent intent = new Intent(NXCheckListActivity.this,NXCheckDetailActivity.class);
                    // MedInfoDto is cast to Serializable so the row can travel under the "detail"
                    // extra.
                    intent.putExtra("detail", (Serializable) list.get(position));
                    startActivity(intent);
                }
            });
            appointmentList.setHasFixedSize(true);
            appointmentList.setAdapter(mAdapter);
            appointmentList.setLayoutManager(new LinearLayoutManager(getApplicationContext()));
            // 动画
            appointmentList.setItemAnimator(new DefaultItemAnimator());
        }
        // Reaching the bottom of the list calls onBottom, which requests the next page.
        appointmentList.setOnBottomListener(this);
        // 下拉刷新
        swipeRefreshLayout.setOnRefreshListener(new NXSwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onStart() {
                // Resetting before fetching makes the refresh request page 1 and replace the old
                // rows instead of appending to them.
                clearList();
                getData();

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        NioxApplication.getInstance(this);

        // Every resume, including a return from the detail screen, reloads from page 1 with the
        // current filter.
        clearList();
        // 获取需要展示的数据
        getData();
        MobclickAgent.onResume(this);
        MobclickAgent.onPageStart(getResources().getString(R.string.my_appointment));
    }
    /**
     * 查询接口
     */
    private void getData() {
        // The page is built from pageNo at call time, so callers must set pageNo first: clearList
        // sets it to 1 and onBottom advances it.
        final Page page = new Page();
        page.setPageNo(pageNo);
        page.setPageSize(PAGE_SIZE);

        showWaitingDialog();

        Observable.create(new Observable.OnSubscribe<GetMedInfosResp>() {
            @Override
            public void call(Subscriber<? super GetMedInfosResp> subscriber) {
                try {
                    // 请求服务器接口
                    GetMedInfosResp resp = nioxApi.getMedInfos(page, -1L, -1L,Integer.parseInt(NioxApplication.HOSPITAL_ID),type, fromDate, toDate);
                    if (resp != null) {
                        RespHeader header = resp.getHeader();
                        if (header != null) {
                            int status = header.getStatus();
                            // Only status 0 emits a response. Any other status, a null response or
                            // a null header emits nothing, so the list and its visibility stay as
                            // they were.
                            if (status == 0) {// 业务成功
                                if(!subscriber.isUnsubscribed()) {
                                    subscriber.onNext(resp);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Failures of the request are swallowed here, so the stream still reaches
                    // onCompleted, which hides the dialog and the refresh indicator.
                    e.printStackTrace();
                }

                if(!subscriber.isUnsubscribed()) {
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<GetMedInfosResp>() {
                    @Override
                    public void onCompleted() {
                        hideWaitingDialog();
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onError(Throwable e) {

                        // Reached only for errors outside the try block in call. It clears the
                        // same indicators as onCompleted.
                        hideWaitingDialog();
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onNext(GetMedInfosResp resp) {
                        hideWaitingDialog();

                        if (resp != null) {
                            RespHeader header = resp.getHeader();
                            if (header != null) {
                                int status = header.getStatus();
                                if (status == 0) {// 查询成功
                                    // 检查清单列表
                                    List<MedInfoDto> recordList = resp.getMedInfos();
                                    // An empty page leaves pageNo and total untouched, so onBottom
                                    // keeps comparing against the last known total.
                                    if (recordList != null && recordList.size() != 0) {
                                        // The server's page number and total replace the local
                                        // counters. total is the bound that onBottom checks the
                                        // list size against.
                                        pageNo = resp.getPage().getPageNo();
                                        total = resp.getPage().getTotal();
                                        mAdapter.attachData(recordList);
                                        // The refresh indicator is cleared as soon as a non-empty
                                        // page arrives.
                                        swipeRefreshLayout.setRefreshing(false);
                                    }
                                    // The empty state is chosen from the adapter's count after
                                    // attaching. So a filter that finds nothing right after
                                    // clearList shows the no-data message.
                                    if (mAdapter.getItemCount() == 0) {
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
     * 点击事件
     *
     * @param v
     */
    @OnClick({R.id.layout_previous, R.id.layout_filter_record_time})
    public void onclick(View v) {
        switch (v.getId()) {
            case R.id.layout_previous:
                onBackPressed();
                break;
            case R.id.layout_filter_record_time://日期筛选
                // The first listener applies the picked range. The second only closes the wheel
                // and leaves the filter and the list unchanged.
                showWheelView(recordTimes, new OnWheelViewClickListener() {
                    @Override
                    public void onWheelClickListener(Dialog dialog, int position) {
                        tvTime.setText(recordTimes[position]);
                        Calendar calendar = Calendar.getInstance();
                        // Each range ends now and starts that far back from now. Calendar.add
                        // clamps the day when a month has fewer days, so a one-month step from the
                        // 31st lands on the last day of the shorter month.
                        if (position == 0) {//近一周
                            calendar.add(Calendar.DAY_OF_MONTH, -7);
                            Date date = calendar.getTime();
                            fromDate = simpleDateFormat.format(date);

                            Date date2 = new Date(System.currentTimeMillis());
                            toDate = simpleDateFormat.format(date2);
                        } else if (position == 1) {//近一个月
                            calendar.add(Calendar.MONTH, -1);
                            Date date = calendar.getTime();
                            fromDate = simpleDateFormat.format(date);

                            Date date2 = new Date(System.currentTimeMillis());
                            toDate = simpleDateFormat.format(date2);
                        } else if (position == 2) {//近半年
                            calendar.add(Calendar.MONTH, -6);

                            Date date = calendar.getTime();
                            fromDate = simpleDateFormat.format(date);

                            Date date2 = new Date(System.currentTimeMillis());
                            toDate = simpleDateFormat.format(date2);
                        } else if (position == 3) {//近一年
                            calendar.add(Calendar.YEAR, -1);
                            Date date = calendar.getTime();
                            fromDate = simpleDateFormat.format(date);

                            Date date2 = new Date(System.currentTimeMillis());
                            toDate = simpleDateFormat.format(date2);
                        } else if (position == 4) {//全部时间，清空时间
                            // Sets the bounds back to the same empty strings that init starts
                            // with.
                            fromDate = "";
                            toDate = "";
                        }

                        // A position outside 0–4 keeps the previous bounds. In every case the list
                        // is then reset and reloaded from page 1.
                        LogUtils.getLog().d(TAG, "fromDate = " + fromDate + ", toDate = " + toDate);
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
            default:
                break;
        }
    }

    @Override
    public void onBottom() {
        // clearList sets total to 1, so a scroll can still request while the list is empty. With
        // total 23 and 20 rows held, pageNo moves to 3; once 23 rows are held, no further request
        // is made.
        if (list.size() < total) {
            pageNo++;
            getData();
        }
    }


    /**
     * 每次请求接口前，要清空原有list
     */
    private void clearList() {
        // total is set to 1 rather than 0 so that list.size() < total holds while the list is
        // empty.
        pageNo = 1;
        total = 1;

        if (list != null && list.size() > 0) {
            list.clear();
        }

        if (mAdapter != null) {
            mAdapter.clearList();
            // Notifies the adapter after clearing, so the old rows disappear before the new page
            // arrives.
            mAdapter.notifyDataSetChanged();
        }
    }
}
