/*
 * Shows paged doctor search results for the query passed in the SEARCHNAME extra, lets the user
 * search again from the edit box, and opens a doctor's time-slot screen on a row click. onCreate
 * fills the search box, registers the editor and bottom-of-list listeners, then calls
 * callRegTargetsApi. That call runs a request through TaskScheduler; the result handler saves the
 * search history, filters the page, appends it and takes pageNo and total from the server. The
 * list field is the adapter's backing list, so clears in search() and appends through attachData
 * change the same data. A new search resets pageNo to 1, and onBottom advances it.
 */
package com.neusoft.dxhospital.patient.main.hospital.register;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.hospital.appointment.doctorTimePoint.NXDoctorTimePointActivity;
import com.neusoft.dxhospital.patient.ui.widget.NXClearEditText;
import com.neusoft.dxhospital.patient.ui.widget.NXRecyclerView;
import com.neusoft.dxhospital.patient.utils.UmengClickAgentUtil;
import com.telralor.api1.tf.base.Page;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.RegTargetDto;
import com.telralor.api1.tf.resp.RegTargetsResp;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.logic.utils.TaskScheduler;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class NXDocResultActivity extends NXBaseActivity implements NXRecyclerView.OnBottomListener {
    @ViewInject(R.id.listview_doctor_schedule)
    private NXRecyclerView listviewDoctorSchedule;
    @ViewInject(R.id.et_search)
    private NXClearEditText etSearch;
    /**
     * Query sent with every request and recorded in the search history; set from the intent in
     * onCreate and replaced from the edit box on each search action.
     */
    private String searchName;
    private NXDocResultAdapter doctorScheduleAdapter;
    /**
     * Latest response, read later inside the runnable posted to the UI thread, so it holds
     * whichever response arrived last.
     */
    private RegTargetsResp resp;
    @ViewInject(R.id.no_date_layout)
    private RelativeLayout no_date_layout;

    public static final String SEARCHNAME = "searchName";
    /**
     * Same object the adapter receives in its constructor, so its contents are what the
     * RecyclerView shows and what onBottom compares against total.
     */
    private List<RegTargetDto> list=new ArrayList<>();

    /**
     * 请求页码，默认为1，每一页默认为10个数据
     */
    private int pageNo = 1;
    public static final int PAGE_SIZE = 10;
    /**
     * Starts at 1, so before any response arrives onBottom sees 0 < 1 and may ask for another
     * page; each status-0 response overwrites it with the server's total.
     */
    private long total = 1;

    @OnClick(R.id.back)
    public void onClick(View v) {
        finish();
    }

    @Override
    @SuppressWarnings("deprecation")
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_doc_search_result);
        // Must run after setContentView and before any @ViewInject field is used, because it fills
        // those fields from the inflated layout.
        ViewUtils.inject(this);
        this.hideWaitingDialog();
        searchName = getIntent().getStringExtra(SEARCHNAME);
        etSearch.clearFocus();
        // On the main thread runOnUiThread runs the runnable at once; setSelection puts the cursor
        // after the last character of the pre-filled query.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                etSearch.setText(searchName);
                etSearch.setSelection(searchName.length());
            }
        });
        // Only registers the listener; the first request is the explicit call two lines below,
        // with the intent's query and pageNo 1.
        search();
        listviewDoctorSchedule.setOnBottomListener(this);
        callRegTargetsApi("regTargetsDoc", listviewDoctorSchedule);
    }

    /**
     * Shows the waiting dialog and runs the request for the current pageNo and searchName under
     * the given tag, which here matches the name of regTargetsDoc. Only a RegTargetsResp with a
     * non-null header and status 0 changes the list; other results leave the screen as it was,
     * with the dialog hidden. Any exception in the handler is printed and swallowed.
     */
    public void callRegTargetsApi(String tag, final NXRecyclerView listSchedule) {
        this.showWaitingDialog();
        TaskScheduler second = new TaskScheduler.Builder(this, tag, new TaskScheduler.OnResultListener() {
            @Override
            public void onResultCreated(TaskScheduler scheduler) {
                try {
                    // History is written for every completed request, next-page loads included,
                    // before the result is checked.
                    searchHistorySave();
                    NXDocResultActivity.this.hideWaitingDialog();
                    Object obj = scheduler.getResult();

                    if (obj instanceof RegTargetsResp) {
                        resp = (RegTargetsResp) obj;
                        RespHeader header = resp.getHeader();
                        if (header != null) {
                            int status = header.getStatus();
                            switch (status) {
                                case 0:
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            // Adapter and view changes are posted to the UI thread
                                            // because they touch views and the list the adapter is
                                            // bound to.
                                            final  List<RegTargetDto> regTargetDtoList = resp
                                                    .getRegTargets();
                                            final List<RegTargetDto> rTargetDtoslist = filtrateSameTarget(regTargetDtoList);

                                            // Visibility follows the filtered page just received:
                                            // an empty page shows the no-data layout, otherwise
                                            // the list is shown.
                                            if (rTargetDtoslist == null || rTargetDtoslist.size() <= 0) {
                                                listviewDoctorSchedule.setVisibility(View.GONE);
                                                no_date_layout.setVisibility(View.VISIBLE);
                                            } else {
                                                no_date_layout.setVisibility(View.GONE);
                                                listviewDoctorSchedule.setVisibility(View.VISIBLE);
                                            }

                                            if (rTargetDtoslist != null || rTargetDtoslist.size() > 0) {

                                                // Local paging state is replaced by the server's
                                                // page number and total count, which onBottom then
                                                // uses.
                                                pageNo = resp.getPage().getPageNo();
                                                total = resp.getPage().getTotal();
                                                // The adapter is created once, over the shared list;
                                                // every later page, including the first page of a
                                                // new search, goes to attachData in the else branch.
                                                if (doctorScheduleAdapter == null) {
                                                    doctorScheduleAdapter = new NXDocResultAdapter(
                                                            NXDocResultActivity.this, list,false);
                                                    doctorScheduleAdapter
                                                            .setOnRecyclerViewItemClickListener(new NXDocResultAdapter.OnRecyclerViewItemClickListener() {
                                                                @Override
                                                                public void onItemClicked(
                                                                        NXDocResultAdapter adapter,
                                                                        int position) {
                                                                    // Bounds check against the shared list, which a new
                                                                    // search may have emptied after the row was drawn.
                                                                    if (position < list.size()) {
                                                                        RegTargetDto targetDto =list
                                                                                .get(
                                                                                        position);
                                                                        if (targetDto != null) {
                                                                            UmengClickAgentUtil.onEvent(
                                                                                    NXDocResultActivity.this,
                                                                                    R.string.choose_doc_list);
                                                                            Intent intent = new Intent(
                                                                                    NXDocResultActivity.this,
                                                                                    NXDoctorTimePointActivity.class);
                                                                            intent.putExtra(
                                                                                    "targetId",
                                                                                    targetDto
                                                                                            .getTargetId());
                                                                            intent.putExtra(
                                                                                    "targetType",
                                                                                    targetDto
                                                                                            .getTargetType());
                                                                            intent.putExtra("docName",
                                                                                    targetDto
                                                                                            .getName());
                                                                            intent.putExtra("deptId",
                                                                                    targetDto.getDeptId());
                                                                            // Hospital id and name come from NioxApplication
                                                                            // statics, not from the clicked item.
                                                                            intent.putExtra("hospId",
                                                                                    NioxApplication.HOSPITAL_ID);
                                                                            intent.putExtra("docId",
                                                                                    targetDto.getTargetId());
                                                                            intent.putExtra(
                                                                                    "hospName",
                                                                                    NioxApplication.HOSPITAL_NAME);
                                                                            intent.putExtra(
                                                                                    "docName",
                                                                                    targetDto.getName());
                                                                            intent.putExtra(
                                                                                    "gender",
                                                                                    targetDto.getGender());
                                                                            intent.putExtra(
                                                                                    "docImg",
                                                                                    targetDto.getHeaderUrl());
                                                                            intent.putExtra(
                                                                                    "docRemark",
                                                                                    targetDto.getRemark());
                                                                            intent.putExtra(
                                                                                    "evaluate",
                                                                                    targetDto.getEvaluation());
                                                                            intent.putExtra(
                                                                                    "deptName",
                                                                                    targetDto
                                                                                            .getDeptName());
                                                                            intent.putExtra(
                                                                                    "regLevelName", targetDto.getLevelName());
                                                                            // The visit count is passed as a string and only
                                                                            // when the server set it and it is positive.
                                                                            if (targetDto.isSetTotalVisited()
                                                                                    && targetDto.getTotalVisited()> 0) {
                                                                                intent.putExtra("total_visited",
                                                                                        String.valueOf(targetDto.getTotalVisited()));
                                                                            }
                                                                            startActivity(intent);
                                                                        }
                                                                    }
                                                                }
                                                            });
                                                    // The first page is added after the adapter exists
                                                    // but before it is attached, so the first layout
                                                    // pass already binds these items.
                                                    if (list != null) {
                                                        list.addAll(rTargetDtoslist);
                                                    }

                                                    // Fixed size, adapter, layout manager and animator
                                                    // are set only on this first-response path.
                                                    listSchedule
                                                            .setHasFixedSize(true);
                                                    listSchedule
                                                            .setAdapter(doctorScheduleAdapter);
                                                    listSchedule.setLayoutManager(new LinearLayoutManager(
                                                            getApplicationContext()));
                                                    listSchedule
                                                            .setItemAnimator(new DefaultItemAnimator());
                                                } else {
                                                    doctorScheduleAdapter.attachData(rTargetDtoslist);
                                                }
                                            }
                                        }
                                    });
								
								break;
                                default:
                                    break;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        second.execute();
    }
    
    //去重挂号目标
    private List<RegTargetDto> filtrateSameTarget( List<RegTargetDto> regTargets)
    {
        List<RegTargetDto> filtrateList = new LinkedList<RegTargetDto>();
        List<String> targetIdList = new LinkedList<String>();
        
        for(RegTargetDto regTarget : regTargets)
        {
            String targetId = regTarget.getTargetId();
            if(!targetIdList.contains(targetId))
            {
                if("1".equals(regTarget.getTargetType()))
                {
                    filtrateList.add(regTarget);
                    targetIdList.add(targetId);
                }
                
            }
        }
        
        return filtrateList;
    }

    /**
     * Builds the request from the current pageNo, PAGE_SIZE and searchName, with the hospital id
     * taken from NioxApplication.HOSPITAL_ID; Integer.parseInt throws NumberFormatException if
     * that id is not numeric.
     */
    public RegTargetsResp regTargetsDoc() {
        Page page = new Page();
        page.setPageNo(pageNo);
        page.setPageSize(PAGE_SIZE);

        return nioxApi.regTargets(-1, Integer.parseInt(NioxApplication.HOSPITAL_ID), "", "", 1, searchName, page, null);
    }

    /**
     * Moves searchName to the end of the comma-separated stored history, dropping earlier copies,
     * so entries go from oldest to newest with a trailing comma. For example history "a,b," and
     * search "a": split yields a and b (String.split drops trailing empty strings), only "b," is
     * kept, then "a," is appended, saving "b,a,".
     */
    private void searchHistorySave() {
        String history = NXThriftPrefUtils.getDocSearch(getApplicationContext());

        StringBuilder builder = new StringBuilder(history);// 构造一个StringBuilder对象

        String[] saveHistory = builder.toString().split(",");
        StringBuilder builderSave = new StringBuilder();
        for (String aSaveHistory : saveHistory) {
            if (!searchName.equals(aSaveHistory)) {
                builderSave.append(aSaveHistory + ",");
            }
        }
        builderSave.append(searchName + ",");

        String save = builderSave.toString();
        // An empty history splits into one empty entry, which appends a lone comma; for example ""
        // with search "a" builds ",a," and this step saves "a,".
        if (save.substring(0, 1).equals(",")) {
            save = save.substring(1);
        }

        NXThriftPrefUtils.putDocSearch(getApplicationContext(), save);

    }

    /**
     * search 搜索
     */
    public void search() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                boolean handled = false;
                // Either the IME search action or an Enter key event starts a search; returning
                // true consumes the event, other actions fall through with false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {//搜索
                    handled = true;

                    searchName = etSearch.getText().toString();
                    // A new search restarts at page 1 and empties the shared list first, so the
                    // following attachData shows only new results; the clear itself does not
                    // notify the adapter.
                    pageNo = 1;
                    hintKbTwo();

                    if (list != null && list.size() > 0) list.clear();

                    callRegTargetsApi("regTargetsDoc", listviewDoctorSchedule);

                }
                return handled;
            }
        });
    }

    /**
     * 隐藏键盘
     */
    private void hintKbTwo() {

        // 隐藏软键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active and a focused view with a window
        // token exists, since hideSoftInputFromWindow needs that token.
        if (imm.isActive() && getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {

            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    @Override
    public void onBottom() {

        // Asks for the next page only while fewer items are loaded than the server's total; for
        // example with total 25, pageNo 2 and 20 items loaded, pageNo becomes 3 and the request
        // runs.
        if (list.size() < total) {
            pageNo++;
            callRegTargetsApi("regTargetsDoc", listviewDoctorSchedule);
        }

    }
}
