/*
 * Shows a hospital's departments so the user can pick one, in one of two layouts chosen by the
 * shape of the server's answer. callGetDeptRespApis fetches the departments on an IO thread and
 * hands the response to the main thread. If any top-level department has children, a two-pane view
 * is built: FirstStageAdapter lists the top level and initRight fills SecondStageAdapter for the
 * chosen entry. Otherwise each department becomes a SortDeptDto keyed by the first pinyin letter
 * of its name, is sorted and is shown in a sticky-header list with a letter side bar. Tapping a
 * final department opens either the department introduction or the doctor schedule, depending on
 * the isFromHospIntroduce extra.
 */
package com.neusoft.dxhospital.patient.main.hospital.register;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.promeg.pinyinhelper.Pinyin;
import com.jakewharton.rxbinding.view.RxView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.guide.citylist.SideBar;
import com.neusoft.dxhospital.patient.main.guide.citylist.model.CharacterParser;
import com.neusoft.dxhospital.patient.main.hospital.appointment.doctorSchedule.NXDoctorScheduleActivity;
import com.neusoft.dxhospital.patient.main.hospital.hospintroduce.departmentintroduce.NXDepartmentIntroduceActivity;
import com.neusoft.dxhospital.patient.main.hospital.register.model.SortComDeptDto;
import com.neusoft.dxhospital.patient.main.hospital.register.model.SortDeptDto;
import com.neusoft.dxhospital.patient.ui.widget.NXRecyclerView;
import com.neusoft.dxhospital.patient.utils.UmengClickAgentUtil;
import com.telralor.api1.tf.resp.DeptDto;
import com.telralor.api1.tf.resp.GetDeptsResp;
import com.telralor.logic.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

/**
 * description: 选择科室界面
 */
public class NXSelectAllDeptActivity extends NXBaseActivity {
    private static final String TAG = "NXSelectAllDeptActivity";
    @ViewInject(R.id.layout_previous)
    RelativeLayout layoutPrevious;
    @ViewInject(R.id.et_search_dept)
    private TextView etSearchDept;
    @ViewInject(R.id.rl_no_data)
    private RelativeLayout rlNoData;
    @ViewInject(R.id.tv_dept)
    private TextView tvDept;
    @ViewInject(R.id.list_department)
    private StickyListHeadersListView listDepartment;
    @ViewInject(R.id.ll_single)
    LinearLayout llSingle;
    @ViewInject(R.id.ll_multi)
    LinearLayout llMulti;
    @ViewInject(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Backs the adapter built by setPage(true); init creates it empty, and it must be sorted by
     * sortComdeptList before that adapter is built.
     */
    private List<SortComDeptDto> sortComDeptDtoList = null;
    private List<SortComDeptDto> sortDtoList;
    private CharacterParser characterParser;
    /**
     * Parsed with Integer.parseInt before the department request, so a null or non-numeric value
     * throws inside the OnSubscribe and ends in onError, which only hides the waiting dialog.
     */
    private String hospId = null;
    private String hospName = null;
    /**
     * Filled in onNext's single-level branch with one entry per returned department, then sorted
     * in place by sortDeptList before the list adapter is created.
     */
    private List<SortDeptDto> sortDeptDtoList = null;
    public static final int TYPE = 0;
    /**
     * Extra keys for NXDepartmentIntroduceActivity: DESC carries the department description and
     * TITLE carries the department name.
     */
    public static final String DESC = "desc";
    public static final String TITLE = "Title";
    /**
     * The single-level click handler uses this constant, while the second-level handler writes the
     * same literal key directly.
     */
    private static final String HISDEPTID = "hisDeptId";
    private LogUtils logUtils = LogUtils.getLog();
    //左右两级查询的界面
    @ViewInject(R.id.first_stage)
    NXRecyclerView firstStage;
    @ViewInject(R.id.second_stage)
    NXRecyclerView secondStage;
    //二级目录的数据源
    private List<DeptDto> deptDtoRight;
    //一级目录数据源
    private List<DeptDto> deptDtosToMulti;
    private String latitude = null;
    private String longitude = null;
    //一级目录点击过后变颜色
    View[] viewBindLeft;
    /**
     * Parallel to viewBindLeft and sized the same in onNext; slot i holds the st image of the row
     * currently bound to position i, or null when no row is bound there.
     */
    ImageView[] imageBindLeft;
    /**
     * Both adapters read the activity's fields directly; adapterSecond is replaced on every
     * initRight call.
     */
    FirstStageAdapter adapterFirst;
    SecondStageAdapter adapterSecond;
    //一进这个界面就变色
    boolean isDefault = true;
    public static final String KEY_ISNETAPPOINT = "isNetAppoint";
    /**
     * Read from the launching intent with a default of false and forwarded unchanged to every
     * screen this activity opens.
     */
    private boolean isNetAppoint = false;
    /**
     * When true, leaf taps open the department introduction instead of the doctor schedule, and
     * the search entry is hidden.
     */
    private boolean isFromHospIntroduce = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_alldept);
        // Must run after setContentView so the @ViewInject fields point at the inflated views;
        // init uses them immediately.
        ViewUtils.inject(this);
        try {
            init();
        } catch (Exception e) {
        }
    }

    /**
     * 初始化
     */
    private void init() {
        try {
            // The lists are created before the request starts because onNext adds to
            // sortDeptDtoList without creating it.
            sortComDeptDtoList = new ArrayList<>();
            sortDeptDtoList = new ArrayList<>();
            deptsDtoList = new ArrayList<>();
            sortDtoList = new ArrayList<>();
            characterParser = CharacterParser.getInstance();
            Intent intent = getIntent();
            if (intent != null) {
                intent.getSerializableExtra("dto");
                hospId = intent.getStringExtra("hospId");
                hospName = intent.getStringExtra("hospName");
                latitude = intent.getStringExtra("latitude");
                longitude = intent.getStringExtra("longitude");
                // Absent extras fall back to false, so a plain launch acts as a normal
                // registration flow.
                isNetAppoint = intent.getBooleanExtra(KEY_ISNETAPPOINT, false);
                isFromHospIntroduce = intent.getBooleanExtra("isFromHospIntroduce", false);
            }
            //科室列表界面
            if (isFromHospIntroduce) {
                tvDept.setText(getString(R.string.department_introduce));
                // Hiding the search entry leaves browsing as the only way to reach a department
                // from the introduction flow.
                llSearch.setVisibility(View.GONE);
            } else {
                tvDept.setText(getString(R.string.deptlist));
            }
            // The request completes asynchronously, so the click bindings below are attached
            // before any department list appears.
            callGetDeptRespApis();

            // throttleFirst keeps the first tap and drops any others within 500 ms, so a double
            // tap cannot finish twice; bindToLifecycle ends the subscription with the activity.
            RxView.clicks(layoutPrevious)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .compose(this.bindToLifecycle())
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            finish();
                        }
                    });
            // Opens NXDocSearchActivity with no extras, so the search screen gets neither the
            // hospital id nor the flags read in init.
            RxView.clicks(llSearch)
                    .throttleFirst(500, TimeUnit.MILLISECONDS)
                    .compose(this.bindToLifecycle())
                    .subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {
                            Intent intent = new Intent();
                            intent.setClass(NXSelectAllDeptActivity.this, NXDocSearchActivity.class);
                            startActivity(intent);
                        }
                    });
        }catch(Exception e){
            logUtils.e(TAG, "init of Activity, Error", e);
        }
    }

    /**
     * Shows the waiting dialog; onCompleted or onError hides it, so every path through the request
     * dismisses it exactly once.
     */
    public void callGetDeptRespApis(){
        showWaitingDialog();

        Observable.create(new Observable.OnSubscribe<GetDeptsResp>() {
            @Override
            public void call(Subscriber<? super GetDeptsResp> subscriber) {
                try {
                    // Skips the blocking network call when the subscriber has already
                    // unsubscribed, for example after bindToLifecycle has ended the stream.
                    if (!subscriber.isUnsubscribed()) {
                        GetDeptsResp obj = nioxApi.getDepts(Integer.parseInt(hospId));
                        subscriber.onNext(obj);
                        subscriber.onCompleted();
                    }

                } catch (Exception e) {
                    // Errors, including a failed parse of hospId, are delivered only while someone
                    // is still subscribed.
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(e);
                    }
                }
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new Subscriber<GetDeptsResp>() {
                    @Override
                    public void onCompleted() {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(GetDeptsResp getDeptsResp) {
                        try {
                            // A response without a header shows nothing; onCompleted still hides
                            // the dialog afterwards.
                            if (getDeptsResp.getHeader() == null)
                                return;
                            // Only status 0 with a non-null list is shown; any other status leaves
                            // both layouts and rlNoData exactly as the layout file set them.
                            if (getDeptsResp.getHeader().getStatus() == 0 && getDeptsResp.getDepts() != null) {
                                try {
                                    //判断是否有二级目录
                                    List<DeptDto> deptDtoList = getDeptsResp.getDepts();
                                    // Any single department with a non-empty child list switches
                                    // the whole screen to two panes. For example, [A with no
                                    // children, B with 2 children] sets isMulti and shows both A
                                    // and B on the left.
                                    Boolean isMulti=false;
                                    for (DeptDto dto:deptDtoList){
                                        if (dto.getChildDepts()!=null&&dto.getChildDepts().size()!=0){
                                            isMulti=true;
                                        }
                                    }

                                    if (isMulti) {
                                        llMulti.setVisibility(View.VISIBLE);
                                        rlNoData.setVisibility(View.GONE);
                                        //给数据源赋值
                                        deptDtosToMulti = deptDtoList;
                                        firstStage.setLayoutManager(new LinearLayoutManager(NXSelectAllDeptActivity.this));
                                        secondStage.setLayoutManager(new LinearLayoutManager(NXSelectAllDeptActivity.this));
                                        // Both arrays are indexed by adapter position. Their
                                        // length equals the top-level count, which bounds every
                                        // position FirstStageAdapter can bind.
                                        viewBindLeft = new View[deptDtosToMulti.size()];
                                        imageBindLeft = new ImageView[deptDtosToMulti.size()];
                                        adapterFirst = new FirstStageAdapter();
                                        firstStage.setAdapter(adapterFirst);
                                        //初始化二级目录
                                        initRight(0);
                                    } else {
                                        llSingle.setVisibility(View.VISIBLE);
                                        rlNoData.setVisibility(View.GONE);
                                        for (int i = 0; i < getDeptsResp.getDepts().size(); i++) {
                                            SortDeptDto sortDeptDto = new SortDeptDto();
                                            sortDeptDto.setDesc(deptDtoList.get(i).getDeptDesc());
                                            String pinyin = deptDtoList.get(i).getDeptName();
                                            if (!TextUtils.isEmpty(pinyin)) {
                                                // The first character of the name is converted to
                                                // pinyin, and the first letter of that result is
                                                // uppercased. A name starting with '1' yields "1",
                                                // fails the [A-Z] test and is grouped under "#".
                                                String sortString = Pinyin.toPinyin(pinyin.charAt(0)).substring(0, 1).toUpperCase();
                                                if (sortString.matches("[A-Z]")) {
                                                    sortDeptDto.setSortLetters(sortString.toUpperCase());
                                                } else {
                                                    sortDeptDto.setSortLetters("#");
                                                }
                                                sortDeptDto.setDeptName(pinyin);
                                            } else {
                                                // A department with an empty name goes under "#",
                                                // and its deptName stays unset.
                                                sortDeptDto.setSortLetters("#");
                                            }
                                            // The isSet checks copy only the fields the response
                                            // actually carried; fields left unset keep
                                            // SortDeptDto's defaults and are later sent as strings
                                            // through the "" + value extras.
                                            if (deptDtoList.get(i).isSetDeptId()) {
                                                sortDeptDto.setDeptId(deptDtoList.get(i).getDeptId());
                                            }
                                            if (!TextUtils.isEmpty(deptDtoList.get(i).getNotice())) {
                                                sortDeptDto.setNotice(deptDtoList.get(i).getNotice());
                                            }
                                            if (deptDtoList.get(i).isSetHospId()) {
                                                sortDeptDto.setHospId(deptDtoList.get(i).getHospId());
                                            }
                                            if (deptDtoList.get(i).isSetHisDeptId()) {
                                                sortDeptDto.setHisDeptId(deptDtoList.get(i).getHisDeptId());
                                                logUtils.d(TAG, deptDtoList.get(i).getHisDeptId());
                                            }
                                            sortDeptDtoList.add(sortDeptDto);
                                        }
                                        // With zero departments, llSingle is still shown but no
                                        // adapter or side bar is set up.
                                        if (sortDeptDtoList != null && !(sortDeptDtoList.size() == 0)) {
                                            setPage(false);
                                        }
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        } catch (Exception e) {
                            logUtils.e(TAG, "onNext, Error", e);
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * true shows the common-department list and false shows the sorted SortDeptDto list. Both wire
     * the side bar so a touched letter scrolls to its section, but only the false branch handles
     * item taps.
     */
    private void setPage(boolean isShowComDepts) {
        if (isShowComDepts) {
            sortComdeptList();
            final NXSelectComDeptAdapter allDeptAdapter = new NXSelectComDeptAdapter(this, sortComDeptDtoList);
            listDepartment.setAdapter(allDeptAdapter);
            allDeptAdapter.notifyDataSetChanged();
            SideBar indexBar;
            indexBar = (SideBar) this.findViewById(R.id.sideBar);
            indexBar.cutHot(null);//去掉热门提示
            indexBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
                @Override
                public void onTouchingLetterChanged(final String s) {
                    // getPositionForSection returns -1 when no department starts with the touched
                    // letter; in that case the list is not moved.
                    int position = allDeptAdapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        listDepartment.setSelection(position);
                    }
                }
            });
            indexBar.setVisibility(View.VISIBLE);
        } else {
            sortDeptList();
            final NXSelectAllDeptAdapter allDeptAdapter = new NXSelectAllDeptAdapter(this, sortDeptDtoList);
            listDepartment.setAdapter(allDeptAdapter);
            allDeptAdapter.notifyDataSetChanged();
            SideBar indexBar;
            indexBar = (SideBar) this.findViewById(R.id.sideBar);
            indexBar.cutHot(null);//去掉热门提示
            indexBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
                @Override
                public void onTouchingLetterChanged(final String s) {
                    // Same lookup as the other branch, but against the SortDeptDto adapter; -1
                    // leaves the scroll position unchanged.
                    int position = allDeptAdapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        listDepartment.setSelection(position);
                    }
                }
            });
            indexBar.setVisibility(View.VISIBLE);
            listDepartment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                    // Items come from NXSelectAllDeptAdapter, which was built from
                    // sortDeptDtoList, so the cast matches what this list holds.
                    final SortDeptDto ipt = (SortDeptDto) adapterView.getItemAtPosition(position);
                    UmengClickAgentUtil.onEvent(NXSelectAllDeptActivity.this,R.string.choose_department_list);

                    Intent intent;
                    if (isFromHospIntroduce) {
                        intent = new Intent(NXSelectAllDeptActivity.this, NXDepartmentIntroduceActivity.class);
                        intent.putExtra(DESC, ipt.getDesc());
                        intent.putExtra(TITLE, ipt.getDeptName());
                    } else {
                        intent = new Intent(NXSelectAllDeptActivity.this, NXDoctorScheduleActivity.class);
                    }
                    if (!TextUtils.isEmpty(ipt.getDeptName()))
                        intent.putExtra("deptName", ipt.getDeptName());
                    // The ids are concatenated with "" so they travel as String extras, whatever
                    // type the getters return.
                    intent.putExtra("deptId", "" + ipt.getDeptId());
                    intent.putExtra("hospId", "" + ipt.getHospId());
                    intent.putExtra(HISDEPTID, "" + ipt.getHisDeptId());
                    if (!TextUtils.isEmpty(hospName)) {
                        intent.putExtra("hospName", hospName);
                    }
                    intent.putExtra(KEY_ISNETAPPOINT, isNetAppoint);
                    // Passes through the fromHosp flag this activity was started with, defaulting
                    // to false.
                    intent.putExtra("fromHosp", getIntent().getBooleanExtra("fromHosp", false));
                    logUtils.d(TAG, "deptId:" + ipt.getDeptId() + " : hospId:" + ipt.getHospId() + " : in NXSelectAllDeptActivity in setpage : " + hospName);
                    startActivity(intent);
                }
            });

        }
    }

    /**
     * Same ordering as sortDeptList: "#" first, then letters in compareTo order, for example "#" <
     * "A" < "B". Collections.sort is stable, so departments sharing a letter keep the server's
     * order.
     */
    private void sortComdeptList() {
        Collections.sort(sortComDeptDtoList, new Comparator<SortComDeptDto>() {
            @Override
            public int compare(SortComDeptDto lhs, SortComDeptDto rhs) {
                if (lhs.getSortLetters().equals("#")) {
                    return rhs.getSortLetters().equals("#") ? 0 : -1;
                } else if (rhs.getSortLetters().equals("#")) {
                    return 1;
                } else {
                    return lhs.getSortLetters().compareTo(rhs.getSortLetters());
                }
            }
        });
    }

    /**
     * Sorts sortDeptDtoList in place; it must run before the adapter is built so the sticky
     * headers and side-bar positions match the displayed order.
     */
    private void sortDeptList() {
        Collections.sort(sortDeptDtoList, new Comparator<SortDeptDto>() {
            @Override
            public int compare(SortDeptDto lhs, SortDeptDto rhs) {
                // "#" entries sort before every letter, so the "#" group heads the list. Two "#"
                // entries compare as equal; the comparator assumes getSortLetters() is never null.
                if (lhs.getSortLetters().equals("#")) {
                    return rhs.getSortLetters().equals("#") ? 0 : -1;
                } else if (rhs.getSortLetters().equals("#")) {
                    return 1;
                } else {
                    return lhs.getSortLetters().compareTo(rhs.getSortLetters());
                }
            }
        });

    }

    /**
     * 点击一级规取得二级规的数据
     */
    public void initRight(int position) {
        // Fills the right pane for the chosen top-level entry. Its children are listed when it has
        // any; otherwise the entry itself is the only item, so a top-level department without
        // children is still selectable on the right.
        if (deptDtosToMulti.get(position).getChildDepts() != null && deptDtosToMulti.get(position).getChildDepts().size() > 0) {
            deptDtoRight = deptDtosToMulti.get(position).getChildDepts();
        } else {
            deptDtoRight = new ArrayList<>();
            deptDtoRight.add(deptDtosToMulti.get(position));
        }
        // A new adapter is set on every call; it reads deptDtoRight on each bind, so the pane
        // always reflects the list chosen above.
        adapterSecond = new SecondStageAdapter();
        secondStage.setAdapter(adapterSecond);
    }


    /**
     * 二级规的数据源的adapter
     */
    class SecondStageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(NXSelectAllDeptActivity.this).inflate(R.layout.item_dept_multi, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.deptName.setText(deptDtoRight.get(position).getDeptName());
            // Only the name text reacts to clicks, and each click reads deptDtoRight at click time
            // for the captured position.
            myViewHolder.deptName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A second-level department that has its own children leads to
                    // NXSelectAllDeptTripActivity rather than to a doctor list; those children
                    // travel in the "third_dept" extra.
                    if (deptDtoRight.get(position).getChildDepts() != null && !(deptDtoRight.get(position).getChildDepts().size() == 0)) {
                        //不是去医生列表，去下级科室选择
                        Intent intent = new Intent(NXSelectAllDeptActivity.this, NXSelectAllDeptTripActivity.class);
                        DeptDto dto = deptDtoRight.get(position);
                        if (!TextUtils.isEmpty(dto.getDeptName()))
                            intent.putExtra("deptName", dto.getDeptName());
                        intent.putExtra("deptId", "" + dto.getDeptId());
                        intent.putExtra("hospId", "" + dto.getHospId());
                        intent.putExtra(KEY_ISNETAPPOINT, isNetAppoint);
                        intent.putExtra("isFromHospIntroduce", isFromHospIntroduce);
                        if (!TextUtils.isEmpty(hospName)) {
                            intent.putExtra("hospName", hospName);
                        }
                        intent.putExtra("third_dept", (Serializable) deptDtoRight.get(position).getChildDepts());
                        startActivity(intent);
                    } else {
                        // A department without children is final: it opens the introduction or the
                        // doctor schedule with the same extras the single-level list sends.
                        DeptDto dto = deptDtoRight.get(position);
                        Intent intent;
                        if (isFromHospIntroduce) {
                            intent = new Intent(NXSelectAllDeptActivity.this, NXDepartmentIntroduceActivity.class);
                            intent.putExtra(DESC, dto.getDeptDesc());
                            intent.putExtra(TITLE, dto.getDeptName());
                        } else {
                            intent = new Intent(NXSelectAllDeptActivity.this, NXDoctorScheduleActivity.class);
                        }
                        if (!TextUtils.isEmpty(dto.getDeptName()))
                            intent.putExtra("deptName", dto.getDeptName());
                        intent.putExtra("deptId", "" + dto.getDeptId());
                        intent.putExtra("hospId", "" + dto.getHospId());
                        intent.putExtra("hisDeptId", "" + dto.getHisDeptId());
                        intent.putExtra(KEY_ISNETAPPOINT, isNetAppoint);
                        if (!TextUtils.isEmpty(hospName)) {
                            intent.putExtra("hospName", hospName);
                        }
                        intent.putExtra("fromHosp", getIntent().getBooleanExtra("fromHosp", false));
                        startActivity(intent);

                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return deptDtoRight.size();
        }

        //Item布局中包含的组件
        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView deptName;

            public MyViewHolder(View view) {
                super(view);
                deptName = (TextView) view.findViewById(R.id.dept_name);
            }
        }
    }

    /**
     * selectedPosition starts at 0 and is kept across rebinds, so a row scrolled away and back
     * still shows whether it is selected.
     */
    class FirstStageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private int selectedPosition = 0;

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(NXSelectAllDeptActivity.this).inflate(R.layout.item_dept_multi_left, parent, false);
            MyFirstViewHolder myViewHolder = new MyFirstViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final MyFirstViewHolder myViewHolder = (MyFirstViewHolder) holder;
            myViewHolder.deptName.setText(deptDtosToMulti.get(position).getDeptName());
            // A recycled holder may still be recorded under the position it showed before.
            // Clearing that slot stops the touch handler from recoloring a view that now shows
            // another row; for example, a view moved from position 2 to 9 empties slot 2 and then
            // fills slot 9.
            for (int i = 0; i < viewBindLeft.length; i++) {
                if (viewBindLeft[i] == myViewHolder.view) {
                    viewBindLeft[i] = null;
                    imageBindLeft[i] = null;
                }
            }
            viewBindLeft[position] = myViewHolder.view;
            imageBindLeft[position] = myViewHolder.st;
            // The selected row gets divider_color and hides its st image; every other row is reset
            // to white.
            if (position == selectedPosition) {
                myViewHolder.view.setBackgroundColor(getResources().getColor(R.color.divider_color));
                myViewHolder.st.setVisibility(View.GONE);
            } else {
                myViewHolder.view.setBackgroundColor(getResources().getColor(R.color.white));
            }
            // isDefault highlights position 0 only on its first bind after the list appears, then
            // turns itself off.
            if (position == 0 && isDefault) {
                myViewHolder.view.setBackgroundColor(getResources().getColor(R.color.divider_color));
                myViewHolder.st.setVisibility(View.GONE);
                isDefault = false;
            }

            // The listener runs for every MotionEvent of a touch, such as down, move and up, so
            // initRight can run several times per tap. Returning false leaves the event for other
            // handlers.
            myViewHolder.view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View view, MotionEvent motionEvent) {
                    // The right pane is refilled before the selection is recorded and the rows are
                    // recolored, so both panes change together.
                    initRight(position);
                    selectedPosition = position;

                    myViewHolder.view.setBackgroundColor(getResources().getColor(R.color.divider_color));
                    myViewHolder.st.setVisibility(View.GONE);
                    // Clears the highlight from every other first-level row so only the touched
                    // one looks selected; slots of rows that are not currently bound are skipped.
                    for (int i = 0; i < deptDtosToMulti.size(); i++) {
                        if (i != position && viewBindLeft[i] != null) {
                            imageBindLeft[i].setVisibility(View.GONE);
                            viewBindLeft[i].setBackgroundColor(getResources().getColor(R.color.white));
                        }
                    }

                    return false;
                }
            });
        }

        @Override
        public int getItemCount() {
            return deptDtosToMulti.size();
        }

        /**
         * Keeps the row's root view so the touch handler and viewBindLeft can change its
         * background directly.
         */
        class MyFirstViewHolder extends RecyclerView.ViewHolder {
            TextView deptName;
            ImageView st;
            View view;

            public MyFirstViewHolder(View view) {
                super(view);
                deptName = (TextView) view.findViewById(R.id.dept_name);
                st = (ImageView) view.findViewById(R.id.st);
                this.view = view;
            }

            public View getView() {
                return view;
            }
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Page end is paired with the page start in onResume under the same string name, so the
        // analytics page time covers only the period this screen is in front.
        MobclickAgent.onPause(this);//友盟TA之页面统计
        MobclickAgent.onPageEnd(getString(R.string.nx_select_all_dept_activity));
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);//友盟TA之页面统计
        MobclickAgent.onPageStart(getString(R.string.nx_select_all_dept_activity));
    }

    private List<SortDeptDto> deptsDtoList = null;


}
