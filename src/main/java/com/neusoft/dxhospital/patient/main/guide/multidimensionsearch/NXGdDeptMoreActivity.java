/*
 * Shows a paged list of departments found for the search name passed in the intent, asking for ten
 * results per request. onCreate reads the city settings and the search name, then starts the first
 * request. callGdSearchApi runs gdSearch in the background and, when the status is zero, merges
 * the returned departments into the shared list on the UI thread. The adapter is created on the
 * first successful response and holds that same list; it calls onRecyclerViewEnd whenever its
 * footer is bound and isLoadFinish to pick the footer state. The loading flag, pageNo, listSize
 * and toTal are the state these calls share, and tapping a row opens the doctor schedule for that
 * department.
 */
package com.neusoft.dxhospital.patient.main.guide.multidimensionsearch;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.hospital.appointment.doctorSchedule.NXDoctorScheduleActivity;
import com.telralor.api1.tf.base.Page;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.DeptOutput;
import com.telralor.api1.tf.resp.GDSearchResp;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.TaskScheduler;
import com.telralor.logic.utils.ValidateIdentification;

import java.util.ArrayList;
import java.util.List;

public class NXGdDeptMoreActivity extends NXBaseActivity implements NXGdDeptMoreAdapter.OnRecyclerViewEndListener {

    @ViewInject(R.id.normal_action_bar_title)
    private TextView title;
    @ViewInject(R.id.lst_gd_search_more)
    private RecyclerView lstGdSearchMore;
    private NXGdDeptMoreAdapter adapter;
    private static LogUtils logUtil = LogUtils.getLog();

    private static final String TAG = "NXGdHospitalMoreActivity";

    public static final String SEARCH_NAME = "searchname";

    /**
     * One-based page number sent with each request. It is raised just before each follow-up
     * request; while it is 1, a successful response replaces the list contents instead of
     * appending to them.
     */
    private int pageNo = 1;

    private String cityCode;

    private String cityName;

    private String searchName;
    private List<DeptOutput> list = new ArrayList<>();

    /**
     * Copy of list.size() taken after each successful merge, compared with toTal to decide whether
     * more pages remain.
     */
    private int listSize;

    /**
     * Total result count from the response's page info; it stays 0 until a response carries one.
     */
    private int toTal;
    /**
     * True from the start of a request until its result arrives, so repeated footer binds cannot
     * start overlapping requests.
     */
    private boolean loading;

    /**
     * Only layout_previous reacts: it closes the screen; any other id is ignored.
     */
    @OnClick(R.id.layout_previous)
    public void onclick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.layout_previous:
                finish();
                break;
            default:
                break;
        }
    }

    ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd_search_more);
        ViewUtils.inject(this);
        title.setText(getString(R.string.more_dept));
        cityCode = NXThriftPrefUtils.getAdCode(this);
        cityName = NXThriftPrefUtils.getCityName(getApplicationContext());
        searchName = getIntent().getStringExtra(SEARCH_NAME);

        // Only the first page is fetched here; every later page is requested from the footer
        // callback.
        callGdSearchApi();
    }

    @Override
    public void onRecyclerViewEnd() {
        // Load the next page unless all results have been fetched
        if (!loading && listSize != toTal && listSize - toTal < 10) {
            pageNo++;
            callGdSearchApi();
        }
    }

    private void callGdSearchApi() {
        showWaitingDialog();
        // Set before the task is built so a footer bind during the wait cannot trigger a second
        // call.
        loading = true;
        // The task name is the same string as the gdSearch method name below; the listener gets
        // the finished scheduler and reads its result.
        TaskScheduler.Builder builder = new TaskScheduler.Builder(this, "gdSearch", new TaskScheduler.OnResultListener() {
            @Override
            public void onResultCreated(TaskScheduler scheduler) {
                hideWaitingDialog();
                // Cleared for every result, including a non-zero status or a result that is not a
                // GDSearchResp, so a later footer bind can start another request.
                loading = false;
                Object result = scheduler.getResult();
                if (result instanceof GDSearchResp) {
                    final GDSearchResp dSearchResp = (GDSearchResp) result;
                    RespHeader header = dSearchResp.getHeader();
                    // getDeptOutputDto() is read before the status check, so it may be absent here.
                    if (dSearchResp.getDeptOutputDto() != null) {
                        Page page = dSearchResp.getDeptOutputDto().getPage();
                        if (page != null) {
                            // The total is stored even when the status turns out to be non-zero.
                            toTal = (int) page.getTotal();
                        }
                    }
                    if (header != null && header.getStatus() == 0) {
                        // The merge and the adapter work are posted with runOnUiThread because the
                        // list backs the RecyclerView.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                //执行在ui上的操作
                                if (list.size() == 0 && pageNo == 1) {
                                    // On page 1 the list is filled or replaced; on later pages the
                                    // results are appended to a non-empty list, while a later page
                                    // arriving on an empty list adds nothing.
                                    list.addAll(dSearchResp.getDeptOutputDto().getDeptOutputs());
                                } else if (list.size() > 0 && pageNo == 1) {
                                    list.clear();
                                    list.addAll(dSearchResp.getDeptOutputDto().getDeptOutputs());
                                } else if (list.size() > 0 && pageNo > 1) {
                                    list.addAll(dSearchResp.getDeptOutputDto().getDeptOutputs());
                                }
                                // listSize changes only here, so it reflects the last successful
                                // merge.
                                listSize = list.size();
                                if (list != null) {
                                    if (adapter == null) {
                                        // The adapter keeps a reference to this same list, so
                                        // later merges appear through notifyDataSetChanged without
                                        // passing the list again.
                                        adapter = new NXGdDeptMoreAdapter(NXGdDeptMoreActivity.this, list);
                                        adapter.setOnRecyclerViewEndListener(NXGdDeptMoreActivity.this);
                                        lstGdSearchMore.setHasFixedSize(true);
                                        lstGdSearchMore.setAdapter(adapter);
                                        lstGdSearchMore.setLayoutManager(new LinearLayoutManager(NXGdDeptMoreActivity.this));
                                        lstGdSearchMore.setItemAnimator(new DefaultItemAnimator());
                                        adapter.setOnRecyclerViewItemClickListener(new NXGdDeptMoreAdapter.OnRecyclerViewItemClickListener() {

                                            @Override
                                            public void onItemClicked(NXGdDeptMoreAdapter adapter, int position) {
                                                // Item clicks only come from item rows, which sit
                                                // before the footer, so the position indexes the
                                                // list directly.
                                                DeptOutput mDeptOutput = list.get(position);
                                                Intent intent = new Intent(NXGdDeptMoreActivity.this, NXDoctorScheduleActivity.class);
                                                // The department id is turned into a string by
                                                // concatenation; the hospital id and name come from
                                                // static fields on NioxApplication, not from the
                                                // search result.
                                                intent.putExtra("deptId", "" + mDeptOutput.getDeptId());
                                                intent.putExtra("deptName", mDeptOutput.getDeptName());
                                                intent.putExtra("hospId", NioxApplication.HOSPITAL_ID);
                                                intent.putExtra("hospName", NioxApplication.HOSPITAL_NAME);
                                                startActivity(intent);
                                            }
                                        });
                                    } else {
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            }
                        });
                    }
                }
            }
        });
        builder.execute();
    }

    public GDSearchResp gdSearch() {
        // A city code that is not among the country_level_cities resource entries is cleared to an
        // empty string.
        if (!ValidateIdentification.isCountryLevel(cityCode, getResources().getStringArray(R.array.country_level_cities))) {
            cityCode = "";
        }
        // Sends searchName and pageNo with the fixed arguments 0 and 10, so cityCode is not
        // passed to the request.
        return nioxApi.gdSearch(searchName, 0, pageNo, 10);
    }

    public boolean isLoadFinish() {
        logUtil.d(TAG, "listsize = " + listSize + "   total = " + toTal);

        // Loading counts as finished when every reported result is held, or when the list holds
        // ten or more beyond the total. With listSize 30 and toTal 30 this returns true; with 20
        // and 25 it returns false, so the footer keeps its progress bar.
        return listSize == toTal || listSize - toTal >= 10;
    }


}
