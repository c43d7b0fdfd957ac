/*
 * Shows a paged list of doctors that match a search term passed in through the intent, and loads
 * more pages as the list scrolls to its end. onCreate reads the term and starts the first request.
 * The adapter calls onRecyclerViewEnd whenever it binds its footer, which advances pageNo and
 * starts the next request. The result listener merges the returned doctors into the shared list,
 * updates listSize and toTal, and builds or refreshes the adapter. The fields loading, pageNo,
 * listSize and toTal are shared by the activity's callbacks and the adapter's isLoadFinish check.
 */
package com.neusoft.dxhospital.patient.main.guide.multidimensionsearch.gdsearchmore;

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
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.guide.doctormainpage.NXDoctorHomePageActivityNew;
import com.telralor.api1.tf.base.Page;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.FindDoctorOutput;
import com.telralor.api1.tf.resp.GDSearchResp;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.db.utils.cache.SharedPrefUtils;
import com.telralor.logic.utils.TaskScheduler;

import java.util.ArrayList;
import java.util.List;

/**导诊搜索更多，只有医生**/
public class NXGdDoctorMoreActivity extends NXBaseActivity implements NXGdDoctorMoreAdapter.OnRecyclerViewEndListener {
    /**
     * Intent extra key under which callers pass the search text that onCreate reads.
     */
    public static final String SEARCH_NAME = "searchname";
    @ViewInject(R.id.normal_action_bar_title)
    private TextView title;
    @ViewInject(R.id.lst_gd_search_more)
    private RecyclerView lstGdSearchMore;
    private String searchName;
    private NXGdDoctorMoreAdapter adapter;
    /**
     * One-based page index sent with each request; a failed request for a later page steps it back
     * so the same page is retried.
     */
    private int pageNo = 1;
    /**
     * Total taken from the server's page info, or set to the loaded count once a page comes back
     * empty.
     */
    private int toTal; //总数
    private int listSize;
    /**
     * True while a request is in flight, so repeated footer binds don't start overlapping
     * requests.
     */
    private boolean loading;
    private String cityName;
    private String cityCode;
    private SharedPrefUtils sharedPrefUtils;
    /**
     * Shared with the adapter by reference, so changes made here show after notifyDataSetChanged.
     */
    private List<FindDoctorOutput> list = new ArrayList<>();

    @OnClick(R.id.layout_previous)
    public void onclick(View v) {
        switch (v.getId()){
            case R.id.layout_previous:
                finish();
                break;
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd_search_more);
        ViewUtils.inject(this);
        title.setText(getResources().getString(R.string.doctor_more));
        cityCode = NXThriftPrefUtils.getAdCode(this);
        cityName = NXThriftPrefUtils.getCityName(getApplicationContext());
        searchName = getIntent().getStringExtra(SEARCH_NAME);
        callGdSearchApi();
    }

    @Override
    public void onRecyclerViewEnd() {

        // Example: with 10 loaded and toTal 25, listSize - toTal is -15, so page 2 is requested;
        // once listSize equals toTal, footer binds stop triggering loads.
        if (!loading && listSize != toTal && listSize - toTal < 10) {
            pageNo++;
            callGdSearchApi();
        }
    }
    private void callGdSearchApi() {
        showWaitingDialog();
        // Set before the task starts so that footer binds during the request do nothing.
        loading = true;
        TaskScheduler.Builder builder = new TaskScheduler.Builder(this, "gdSearch", new TaskScheduler.OnResultListener() {
            @Override
            public void onResultCreated(TaskScheduler scheduler) {
                hideWaitingDialog();
                Object result =scheduler.getResult();
                boolean success = false;
                if (result instanceof GDSearchResp) {
                    final GDSearchResp dSearchResp =  (GDSearchResp)result;
                    final RespHeader header = dSearchResp.getHeader();
                    Page page = dSearchResp.getDoctorOutput() != null ? dSearchResp.getDoctorOutput().getPage() : null;
                    if (page != null) {
                        // toTal is taken from the page info even when the header status is not a
                        // success.
                        toTal = (int) page.getTotal();
                    }
                    if (header != null && header.getStatus() == 0) {
                        success = true;
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Page 1 replaces the list and later pages append to it; a later
                                // page that arrives while the list is empty adds nothing.
                                if (list.size() == 0 && pageNo == 1) {
                                    list.addAll(dSearchResp.getDoctorOutput().getDoctors());
                                } else if (list.size() > 0 && pageNo == 1) {
                                    list.clear();
                                    list.addAll(dSearchResp.getDoctorOutput().getDoctors());
                                } else if (list.size() > 0 && pageNo > 1) {
                                    list.addAll(dSearchResp.getDoctorOutput().getDoctors());
                                }
                                listSize = list.size();
                                // An empty page pins toTal to the loaded count, which makes
                                // isLoadFinish true and stops further paging even if the server
                                // total is larger.
                                if (dSearchResp.getDoctorOutput().getDoctors().isEmpty()) {
                                    toTal = listSize;
                                }
                                loading = false;
                                if (list != null) {
                                    // The adapter and RecyclerView are wired once, on the first
                                    // successful result; later results only refresh.
                                    if (adapter == null) {
                                        adapter = new NXGdDoctorMoreAdapter(NXGdDoctorMoreActivity.this, list);
                                        adapter.setOnRecyclerViewEndListener(NXGdDoctorMoreActivity.this);
                                        lstGdSearchMore.setHasFixedSize(true);
                                        lstGdSearchMore.setAdapter(adapter);
                                        lstGdSearchMore.setLayoutManager(new LinearLayoutManager(NXGdDoctorMoreActivity.this));
                                        lstGdSearchMore.setItemAnimator(new DefaultItemAnimator());
                                        adapter.setOnRecyclerViewItemClickListener(new NXGdDoctorMoreAdapter.OnRecyclerViewItemClickListener() {
                                            public void onItemClicked(NXGdDoctorMoreAdapter adapter, int position) {
                                                // position comes from the holder's adapter position
                                                // and indexes the same list the adapter shows.
                                                FindDoctorOutput hospDto = list.get(position);
                                                Intent intent = new Intent(NXGdDoctorMoreActivity.this, NXDoctorHomePageActivityNew.class);
                                                intent.putExtra("docId",hospDto.getDocId());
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
                // On a failure or a non-zero status, pageNo is stepped back (never below 1) and
                // loading is cleared, so the next footer bind retries the same page.
                if (!success) {
                    if (pageNo > 1) {
                        pageNo--;
                    }
                    loading = false;
                }
            }
        });
        builder.execute();
    }

    public GDSearchResp gdSearch(){
        // Asks for page pageNo of the search; the 10 passed here matches the 10 used in the
        // end-of-list checks.
        return nioxApi.gdSearch(searchName, 0, pageNo, 10);
    }
    /**
     * Read by the adapter when it binds the footer: true shows the finished text and false shows
     * the spinner.
     */
    public boolean isLoadFinish(){
        return listSize == toTal || listSize - toTal >= 10;
    }
}
