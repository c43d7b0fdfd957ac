/*
 * Shows a filterable doctor list with three drop-down panels (a sort-order grid, service-type and
 * doctor-level grids, and a department picker) and fills the picker from a hospital department
 * request. onCreate runs initView (injects views and builds the doctor list adapters),
 * initLocalData (fills the three option grids), init (reads intent extras and starts the
 * department request), then initData(true). Each grid keeps a committed position and a pending
 * Temp position; the pending one drives highlighting, and the committed one is mapped to the query
 * fields isConsulted, docLevel and orderBy. The three filterXClick flags track which panel is
 * open, and viewReset closes all of them. The dept field records the department request state and
 * decides whether the department panel may open. A response with nested departments builds a
 * two-column picker; a flat response builds a single list sorted by first letter with a side index
 * bar.
 */
package com.neusoft.dxhospital.patient.main.guide.findDoctors;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.AppCompatRatingBar;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.promeg.pinyinhelper.Pinyin;
import com.lidroid.xutils.BitmapUtils;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.bitmap.BitmapDisplayConfig;
import com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack;
import com.lidroid.xutils.bitmap.callback.BitmapLoadFrom;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.guide.citylist.SideBar;
import com.neusoft.dxhospital.patient.main.guide.citylist.model.CharacterParser;
import com.neusoft.dxhospital.patient.main.guide.doctormainpage.NXDoctorHomePageActivityNew;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.LA;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.LAI;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.adapter.VH;
import com.neusoft.dxhospital.patient.main.guide.multidimensionsearch.NXMultiDimensionSearchActivity;
import com.neusoft.dxhospital.patient.main.hospital.appointment.doctorSchedule.NXDoctorScheduleActivity;
import com.neusoft.dxhospital.patient.main.hospital.register.NXSelectAllDeptAdapter;
import com.neusoft.dxhospital.patient.main.hospital.register.NXSelectAllDeptTripActivity;
import com.neusoft.dxhospital.patient.main.hospital.register.NXSelectComDeptAdapter;
import com.neusoft.dxhospital.patient.main.hospital.register.model.SortComDeptDto;
import com.neusoft.dxhospital.patient.main.hospital.register.model.SortDeptDto;
import com.neusoft.dxhospital.patient.ui.recyclerview.CommonAdapter;
import com.neusoft.dxhospital.patient.ui.recyclerview.MultiItemTypeAdapter;
import com.neusoft.dxhospital.patient.ui.recyclerview.base.ViewHolder;
import com.neusoft.dxhospital.patient.ui.recyclerview.wrapper.HeaderAndFooterWrapper;
import com.neusoft.dxhospital.patient.ui.recyclerview.wrapper.LoadMoreWrapper;
import com.neusoft.dxhospital.patient.ui.widget.NXClearEditText;
import com.neusoft.dxhospital.patient.utils.NXBitmapUtils;
import com.neusoft.dxhospital.patient.utils.UmengClickAgentUtil;
import com.telralor.api1.tf.resp.DeptDto;
import com.telralor.api1.tf.resp.FindDoctorOutput;
import com.telralor.api1.tf.resp.GetDeptsResp;
import com.telralor.logic.utils.LogUtils;
import com.telralor.ui.layout.GridViewInScrollView;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class NXSearchDoctorsActivity extends NXBaseActivity {

    /**
     * Rows behind the doctor list adapter. A refresh clears it, and the item click handler indexes
     * into it with the adapter position.
     */
    private List<FindDoctorOutput> list;
    private CommonAdapter<FindDoctorOutput> adapter;
    /**
     * Wraps adapter. It is in turn wrapped by mLoadMoreWrapper, and only the outermost wrapper is
     * set on the RecyclerView.
     */
    private HeaderAndFooterWrapper mHeaderAndFooterWrapper;
    private LoadMoreWrapper mLoadMoreWrapper; // 上拉加载
    private View footerView;
    /**
     * Tip text view inside footerView, the load-more footer.
     */
    private TextView tvNoDataMessage;
    private View emptyLayout;
    /**
     * Left column of the two-level department picker, listing top-level departments through
     * FirstStageAdapter.
     */
    @ViewInject(R.id.first_stage)
    RecyclerView firstStage;
    /**
     * Right column of the two-level picker, listing the children of the touched left row through
     * SecondStageAdapter.
     */
    @ViewInject(R.id.second_stage)
    RecyclerView secondStage;


    /**
     * -2 means no service type chosen, so isConsulted = listOnePos + 2 gives 0 for none and 2..4
     * for grid positions 0..2. The Temp value is the pending highlight until the confirm button
     * commits it.
     */
    private int listOnePos = -2, listOnePosTemp = -2;
    /**
     * -1 means no level chosen, so docLevel = listTwoPos + 1 gives 0 for none and 1..5 for grid
     * positions 0..4.
     */
    private int listTwoPos = -1, listTwoPosTemp = -1;
    /**
     * Starts at 1 because the sort switch maps position 1 to orderBy 4, which matches the initial
     * orderBy below.
     */
    private int listThreePos = 1, listThreePosTemp = 1;
    /**
     * Query parameters. page resets to 1 on refresh, comDeptId comes from the "deptId" extra or a
     * department pick, and 0 in isConsulted or docLevel stands for no filter.
     */
    private int page = 1, orderBy = 4, comDeptId = 0, isConsulted = 0, docLevel = 0;
    /**
     * Set by initData; while it is true, further initData calls do nothing.
     */
    private boolean onLoading = false;

    private int leftPosition = 0;

    @ViewInject(R.id.list_department)
    private StickyListHeadersListView listDepartment;//二级页面listview

    @ViewInject(R.id.search_doctor_case_two_txt)
    private TextView deptName;
    @ViewInject(R.id.search_doctor_case_two_icon)
    private View deptNameIcon;

    @ViewInject(R.id.ll_search)
    LinearLayout llSearch;

    @ViewInject(R.id.et_search_dept)
    private NXClearEditText etSearchDept;//科室搜索
    /**
     * True while the department panel is open. viewReset and filterTwoClick flip it.
     */
    private boolean filterTwoClick = false;

    @ViewInject(R.id.search_doctor_case_three)
    private View filterThree;//三级页面导航条
    @ViewInject(R.id.search_doctor_gridview_three)
    private GridViewInScrollView gvThree;//等级或者价格排序
    /**
     * True while the panel shown by filterRightClick is open.
     */
    private boolean filterThreeClick = false;
    private LA<String> laOne, laTwo, laThree;
    private List<String> listOne, listTwo, listThree;

    @ViewInject(R.id.search_doctor_case_one)
    private View filterOne;//一级页面导航条
    @ViewInject(R.id.search_doctor_gridview_one)
    private GridViewInScrollView gvOne;//方式
    @ViewInject(R.id.search_doctor_gridview_two)
    private GridViewInScrollView gvTwo;//医生等级
    /**
     * True while the panel shown by filterLeftClick is open.
     */
    private boolean filterOneClick = false;

    //图片的缓存工具
    private BitmapUtils bitmapUtils;

    @ViewInject(R.id.search_doctor_recyclerview_doctor)
    private RecyclerView listView;

    private static final String TAG = "NXSelectAllDeptActivity";
    private LogUtils logUtils = LogUtils.getLog();

    private String hospName;

    private String comDeptName;//二级导航名称

    private CharacterParser characterParser;

    /**
     * Top-level departments with sort letters, used by the setPage(true) branch.
     */
    private List<SortComDeptDto> sortComDeptDtoList;

    /**
     * Departments from a flat response with sort letters, filled in onNext and shown by
     * setPage(false).
     */
    private List<SortDeptDto> sortDeptDtoList;

    private String hospId;

    private int hospLevel;

    private String latitude = null;

    private String longitude = null;

    /**
     * Lets FirstStageAdapter highlight row 0 only on its first bind, so later rebinds of a
     * recycled row 0 do not re-highlight it.
     */
    boolean isDefault = true;

    private String deptId;

    public static final int TYPE = 0;

    /**
     * Read from the "isNetAppoint" extra and passed on to the schedule and sub-department screens.
     */
    private boolean isNetAppoint = false;

    private static final String KEY_ISNETAPPOINT = "isNetAppoint";

    private static final String HISDEPTID = "hisDeptId";

    /**
     * Names passed to the side bar's cutHot in the setPage(true) branch. addBarList keeps it free
     * of duplicates.
     */
    private List<String> barList = new ArrayList<>();

    @ViewInject(R.id.ll_single)
    LinearLayout llSingle;
    @ViewInject(R.id.ll_multi)
    LinearLayout llMulti;


    /**
     * Rows in the right column. initRight replaces it and builds a new SecondStageAdapter.
     */
    private List<DeptDto> deptDtoRight;
    /**
     * Top-level departments of a nested response. Its size fixes the size of viewBindLeft and
     * imageBindLeft.
     */
    private List<DeptDto> deptDtosToMulti;
    SecondStageAdapter adapterSecond;
    FirstStageAdapter adapterFirst;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initView();
        initLocalData();
        init();
        initData(true);
    }

    /**
     * Department request state: 0 while pending (initial), -1 after a failure, 1 once a valid list
     * arrives. filterTwoClick shows a toast instead of the panel for 0 and -1.
     */
    private int dept = 0;

    private void initData(boolean isRefresh) {
        // Runs only when no load is marked in progress, then marks one. On refresh, page goes back
        // to 1, the rows are cleared, the footer is removed and the waiting dialog appears.
        if (!onLoading) {
            onLoading = true;
            if (isRefresh) {
                page = 1;
                list.clear();
                mHeaderAndFooterWrapper.removeFootView();
                showWaitingDialog();
            }
        }
    }

    /**
     * Builds the three option grids. Each renderer highlights the single position equal to its
     * Temp field, so notifyDataSetChanged after a Temp change redraws the highlight.
     */
    private void initLocalData() {
        //左侧列表
        listOne = new ArrayList<String>();
        listOne.add(getString(R.string.image_text_consult));
        listOne.add(getString(R.string.online_reading));
        listOne.add(getString(R.string.video_consult));

        laOne = new LA<String>(new LAI<String>() {
            @Override
            public View getView(VH vh, List<String> list2, String vo,
                                Context mContext, int position, View convertView,
                                LayoutInflater layoutInflater, ViewGroup parentF) {

                // vh hands back the child views of the reused item layout, and the text is reset
                // on every bind because views are recycled.
                TextView txt = (TextView) vh.get(R.id.item_tag_txt);
                txt.setText(vo);

                View root = vh.get(R.id.tag_layout);
                // Selected items get the highlighted background, a visible check mark and orange
                // text. All others are reset explicitly, so a recycled view does not keep an old
                // highlight.
                if (listOnePosTemp == position) {
                    root.setBackgroundResource(R.drawable.item_tag_bg);
                    vh.get(R.id.selected).setVisibility(View.VISIBLE);
                    txt.setTextColor(Color.parseColor("#fc9e2d"));
                } else {
                    root.setBackgroundResource(R.drawable.item_tag_bg_normal);
                    vh.get(R.id.selected).setVisibility(View.INVISIBLE);
                    txt.setTextColor(Color.parseColor("#333333"));
                }
                return convertView;
            }

        }, listOne, this, R.layout.item_doctor_tag);
        gvOne.setAdapter(laOne);
        gvOne.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the highlighted item again clears the choice to -2. This only changes
                // the pending value; btnSureClick commits it.
                if (listOnePosTemp == position) {
                    listOnePosTemp = -2;
                } else {
                    listOnePosTemp = position;
                }
                laOne.notifyDataSetChanged();
            }
        });


        listTwo = new ArrayList<String>();
        listTwo.add(getString(R.string.main_doctor));
        listTwo.add(getString(R.string.second_main_doctor));
        listTwo.add(getString(R.string.attending_doctor));
        listTwo.add(getString(R.string.normal_doctor));
        listTwo.add(getString(R.string.assistant_doctor));

        // Doctor-level grid, rendered the same way as the service grid but driven by
        // listTwoPosTemp.
        laTwo = new LA<String>(new LAI<String>() {
            @Override
            public View getView(VH vh, List<String> list2, String vo,
                                Context mContext, int position, View convertView,
                                LayoutInflater layoutInflater, ViewGroup parentF) {

                TextView txt = (TextView) vh.get(R.id.item_tag_txt);
                txt.setText(vo);

                View root = vh.get(R.id.tag_layout);
                if (listTwoPosTemp == position) {
                    root.setBackgroundResource(R.drawable.item_tag_bg);
                    vh.get(R.id.selected).setVisibility(View.VISIBLE);
                    txt.setTextColor(Color.parseColor("#fc9e2d"));
                } else {
                    root.setBackgroundResource(R.drawable.item_tag_bg_normal);
                    vh.get(R.id.selected).setVisibility(View.INVISIBLE);
                    txt.setTextColor(Color.parseColor("#333333"));
                }
                return convertView;
            }

        }, listTwo, this, R.layout.item_doctor_tag);
        gvTwo.setAdapter(laTwo);
        gvTwo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Toggles between "none" (-1) and the tapped level, again only pending until
                // confirm.
                if (listTwoPosTemp == position) {
                    listTwoPosTemp = -1;
                } else {
                    listTwoPosTemp = position;
                }
                laTwo.notifyDataSetChanged();
            }
        });

         //初始化三级界面
        listThree = new ArrayList<String>();
        listThree.add(getString(R.string.evaluate_num));
        listThree.add(getString(R.string.visits_num));
        listThree.add(getString(R.string.three_first));
        listThree.add(getString(R.string.by_price));

        // Sort-order grid. Unlike the other two grids, a tap here commits at once, with no confirm
        // step.
        laThree = new LA<String>(new LAI<String>() {
            @Override
            public View getView(VH vh, List<String> list2, String vo,
                                Context mContext, int position, View convertView,
                                LayoutInflater layoutInflater, ViewGroup parentF) {

                TextView txt = (TextView) vh.get(R.id.item_tag_txt);
                txt.setText(vo);

                View root = vh.get(R.id.tag_layout);
                if (listThreePosTemp == position) {
                    root.setBackgroundResource(R.drawable.item_tag_bg);
                    vh.get(R.id.selected).setVisibility(View.VISIBLE);
                    txt.setTextColor(Color.parseColor("#fc9e2d"));
                } else {
                    root.setBackgroundResource(R.drawable.item_tag_bg_normal);
                    vh.get(R.id.selected).setVisibility(View.INVISIBLE);
                    txt.setTextColor(Color.parseColor("#333333"));
                }
                return convertView;
            }

        }, listThree, this, R.layout.item_doctor_tag);
        gvThree.setAdapter(laThree);
        gvThree.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A new position sets both Temp and committed values and triggers a refresh.
                // Tapping the current one skips the refresh but still closes the panel through
                // viewReset.
                if (listThreePosTemp != position) {
                    listThreePosTemp = position;
                    laThree.notifyDataSetChanged();

                    listThreePos = listThreePosTemp;

                    // Position-to-orderBy table: 0 gives 3, 1 gives 4, 2 gives 1, 3 gives 5, and
                    // anything else falls back to 4. For example, tapping the third item (position
                    // 2) sets orderBy to 1.
                    switch (listThreePos) {
                        case 0:
                            orderBy = 3;
                            break;
                        case 1:
                            orderBy = 4;
                            break;
                        case 2:
                            orderBy = 1;
                            break;
                        case 3:
                            orderBy = 5;
                            break;
                        default:
                            orderBy = 4;
                            break;
                    }
                    initData(true);
                }

                viewReset();

            }
        });
    }

    @OnClick(R.id.search_doctor_sure)
    public void btnSureClick(View v) {
        // Closes every panel first, then refreshes only if a pending service or level choice
        // differs from the committed one.
        viewReset();
        if (listOnePos != listOnePosTemp
                || listTwoPos != listTwoPosTemp) {
            // Commits both pending values and derives the query fields. For example, level
            // position 1 gives docLevel 2, and a cleared service (-2) gives isConsulted 0.
            if (v.getId() == R.id.search_doctor_sure) {
                listOnePos = listOnePosTemp;
                isConsulted = listOnePos + 2;
                listTwoPos = listTwoPosTemp;
                docLevel = listTwoPos + 1;
            } else {
                // Any other view id applies the pending sort position instead, using the same
                // table as the sort grid.
                listThreePos = listThreePosTemp;
                switch (listThreePos) {
                    case 0:
                        orderBy = 3;
                        break;
                    case 1:
                        orderBy = 4;
                        break;
                    case 2:
                        orderBy = 1;
                        break;
                    case 3:
                        orderBy = 5;
                        break;
                    default:
                        orderBy = 4;
                        break;
                }
            }
            initData(true);
        }
    }

    @OnClick(R.id.search_doctor_reset)
    public void btnResetClick(View v) {
        // Clears only the pending service and level highlights. The committed values and the query
        // stay as they are until confirm is pressed.
        listOnePosTemp = -2;
        laOne.notifyDataSetChanged();
        listTwoPosTemp = -1;
        laTwo.notifyDataSetChanged();
    }

    //科室选择按钮Click
    @OnClick(R.id.search_doctor_case_two_layout)
    public void filterTwoClick(View v) {//切换箭头图标,更改字体颜色--#3384d6
        // When opening, any other open panel is closed first, so at most one panel is visible.
        if (!filterTwoClick) {
            if (filterOneClick || filterThreeClick) {
                viewReset();
            }
        }
        filterTwoClick = !filterTwoClick;
        // Opening is refused while dept is -1 (network error toast) or 0 (still loading toast).
        // The flag is flipped back so the panel state stays closed.
        if (filterTwoClick) {
            switch (dept) {
                case -1:
                    Toast.makeText(this, getString(R.string.msg_net_err), Toast.LENGTH_SHORT).show();
                    filterTwoClick = !filterTwoClick;
                    break;
                case 0:
                    Toast.makeText(this, getString(R.string.msg_net_ing), Toast.LENGTH_SHORT).show();
                    filterTwoClick = !filterTwoClick;
                    break;
                default:
                    deptNameIcon.setBackgroundResource(R.drawable.arrow_up);
                    findViewById(R.id.search_doctor_layout_filter_center).setVisibility(View.VISIBLE);
                    deptName.setTextColor(Color.parseColor("#3384d6"));
                    break;
            }
        } else {
            deptNameIcon.setBackgroundResource(R.drawable.arrow_down);
            findViewById(R.id.search_doctor_layout_filter_center).setVisibility(View.GONE);
            deptName.setTextColor(Color.parseColor("#333333"));
        }
    }

    @OnClick(R.id.search_doctor_case_three_layout)
    public void filterRightClick(View v) {
        // Opening this panel closes any other open panel first.
        if (!filterThreeClick) {
            if (filterOneClick || filterTwoClick) {
                viewReset();
            }
        }
        filterThreeClick = !filterThreeClick;
        if (filterThreeClick) {
            // Pending service and level highlights are reset to the committed values, so choices
            // abandoned without confirm on an earlier opening do not reappear.
            listOnePosTemp = listOnePos;
            laOne.notifyDataSetChanged();
            listTwoPosTemp = listTwoPos;
            laTwo.notifyDataSetChanged();

            filterThree.setBackgroundResource(R.drawable.filter_selected);
            findViewById(R.id.search_doctor_layout_filter_right).setVisibility(View.VISIBLE);
        } else {
            filterThree.setBackgroundResource(R.drawable.filter_not_selected);
            findViewById(R.id.search_doctor_layout_filter_right).setVisibility(View.GONE);
        }
    }


    @OnClick(R.id.search_doctor_case_one_layout)
    public void filterLeftClick(View v) {
        // Opening this panel closes any other open panel first.
        if (!filterOneClick) {
            if (filterThreeClick || filterTwoClick) {
                viewReset();
            }
        }
        filterOneClick = !filterOneClick;

        if (filterOneClick) {
            // The pending sort highlight is re-synced to the committed sort position before the
            // panel is shown.
            listThreePosTemp = listThreePos;
            laThree.notifyDataSetChanged();
            filterOne.setBackgroundResource(R.drawable.order_selected);
            findViewById(R.id.search_doctor_layout_filter_left).setVisibility(View.VISIBLE);
        } else {
            filterOne.setBackgroundResource(R.drawable.order_not_selected);
            findViewById(R.id.search_doctor_layout_filter_left).setVisibility(View.GONE);
        }
    }

    /**
     * Closes each open panel, restores its normal look and clears its flag. It returns how many
     * panels were open: 0 when none were, and 1 in normal use because opening one panel closes the
     * others.
     */
    private int viewReset() {
        int count = 0;
        if (filterOneClick) {//取消选择，收回背景色的框和排序等级查找条件
            filterOne.setBackgroundResource(R.drawable.order_not_selected);
            findViewById(R.id.search_doctor_layout_filter_left).setVisibility(View.GONE);
            filterOneClick = !filterOneClick;
            count++;
        }
        if (filterTwoClick) {//取消选择，收回科室选择框
            deptNameIcon.setBackgroundResource(R.drawable.arrow_down);
            findViewById(R.id.search_doctor_layout_filter_center).setVisibility(View.GONE);
            deptName.setTextColor(Color.parseColor("#333333"));

            filterTwoClick = !filterTwoClick;
            count++;
        }
        if (filterThreeClick) {//取消选择，收回背景色的框和重置确定按钮
            filterThree.setBackgroundResource(R.drawable.filter_not_selected);
            findViewById(R.id.search_doctor_layout_filter_right).setVisibility(View.GONE);
            filterThreeClick = !filterThreeClick;
            count++;
        }
        return count;
    }


    //空白区域Click
    @OnClick({2131887266, 2131887254, 2131887269})
    public void blankClick(View v) {
        // Tapping any of the bound blank areas closes every open panel.
        viewReset();
    }

    private void initView() {
        // The layout is set before ViewUtils.inject, because the injected fields are looked up in
        // it. None of the @ViewInject fields can be used before this point.
        setContentView(R.layout.activity_search_doctor);
        ViewUtils.inject(this);


        //初始化科室名称
        comDeptName = getIntent().getStringExtra("deptName");
        deptName.setText(comDeptName);

        deptId = getIntent().getStringExtra("deptId");


        // A missing or non-numeric "deptId" extra makes parseInt throw. The exception is swallowed
        // and comDeptId keeps its initial 0.
        try {
            comDeptId = Integer.parseInt(deptId);
        } catch (Exception e1) {
        }
        //图片缓存工具
        bitmapUtils = new BitmapUtils(this);
        //初始化医生列表
        list = new ArrayList<FindDoctorOutput>();
        listView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new CommonAdapter<FindDoctorOutput>(this, R.layout.item_doctorlist, list) {
            @Override
            protected void convert(ViewHolder holder, FindDoctorOutput dto, int position) {
                // Subtracts the header count so position becomes an index into list.
                position = position - mHeaderAndFooterWrapper.getHeadersCount();

                //医生姓名
                TextView dName = holder.getView(R.id.item_doctlist_name);
                // A null doctor name shows as empty text. Otherwise surrounding whitespace is
                // trimmed.
                dName.setText(dto.getDocName() == null ? "" : dto.getDocName().trim());

                //医生级别
                TextView dDepartment = holder.getView(R.id.item_myconsultation_d_department);
                dDepartment.setText(dto.getLevelName());

                //访问量
                TextView count = holder.getView(R.id.item_doctlist_count_no);
                // Appending an empty string turns the visit count into text for setText.
                count.setText(dto.getConsVisits() + "");

                //擅长特色
                TextView des = holder.getView(R.id.item_myconsultation_money);
                String remark = dto.getRemark();
                // The "be good at" prefix is added only when a remark exists, so an empty remark
                // leaves the line blank.
                des.setText(TextUtils.isEmpty(remark) ? "" : getString(R.string.be_good_at) + remark);

                ImageView consultIcon = holder.getView(R.id.item_doctlist_money_one_photo);
                TextView consultNum = holder.getView(R.id.item_doctlist_money_one_txt);

                // Each of the three services shows its price in blue only when its flag is exactly
                // "1". Any other value, including null, shows the not-open text in grey.
                if ("1".equals(dto.getIsConsulted())) {
                    consultIcon.setImageResource(R.drawable.picture_con_have);
                    // getMoney turns a null or empty price into "0", so an offered service never
                    // shows just the currency symbol.
                    consultNum.setText(getString(R.string.rmb_symbol) + getMoney(dto.getConsPrice()));
                    consultNum.setTextColor(Color.parseColor("#3384d6"));
                } else {
                    consultIcon.setImageResource(R.drawable.picture_con_not_have);
                    consultNum.setText(getString(R.string.state_not_open));
                    consultNum.setTextColor(Color.parseColor("#999999"));
                }

                ImageView onlineIcon = holder.getView(R.id.item_doctlist_money_two_photo);
                TextView onlineNum = holder.getView(R.id.item_doctlist_money_two_txt);

                if ("1".equals(dto.getIsReviewPic())) {
                    onlineIcon.setImageResource(R.drawable.picture_read_can);
                    onlineNum.setText(getString(R.string.rmb_symbol) + getMoney(dto.getRevPrice()));
                    onlineNum.setTextColor(Color.parseColor("#3384d6"));
                } else {
                    onlineIcon.setImageResource(R.drawable.picture_read_can_not);
                    onlineNum.setText(getString(R.string.state_not_open));
                    onlineNum.setTextColor(Color.parseColor("#999999"));
                }

                ImageView videoIcon = holder.getView(R.id.item_doctlist_money_three_photo);
                TextView videoNum = holder.getView(R.id.item_doctlist_money_three_txt);

                if ("1".equals(dto.getIsVideoCons())) {
                    videoIcon.setImageResource(R.drawable.video_on);
                    videoNum.setText(getString(R.string.rmb_symbol) + getMoney(dto.getVideoPrice()));
                    videoNum.setTextColor(Color.parseColor("#3384d6"));
                } else {
                    videoIcon.setImageResource(R.drawable.video_off);
                    videoNum.setText(getString(R.string.state_not_open));
                    videoNum.setTextColor(Color.parseColor("#999999"));
                }

                //星星评论等级
                AppCompatRatingBar bar = holder.getView(R.id.item_doctlist_rb);
                float barNum = 0;
                try {
                    // The score string is halved to fit the rating bar. For example, "7" gives 3.5
                    // stars. A null or unparsable value throws, and the rating stays 0.
                    barNum = Float.parseFloat(dto.getDiamonds()) / 2;
                } catch (Exception e) {
                }
                bar.setRating(barNum);

                AppCompatRatingBar bar2 = holder.getView(R.id.item_doctlist_count_star);
                float barNum2 = 0;
                try {
                    // The evaluation score uses the same halving, so "10" gives 5 stars, and a bad
                    // value gives 0.
                    barNum2 = Float.parseFloat(dto.getEvaluation()) / 2;
                } catch (Exception e) {
                }
                bar2.setRating(barNum2);

                //医生是否v认证
                ImageView photoV = holder.getView(R.id.item_doctlist_photo_v);
                String status = dto.getQualStatus();//0/1
                // The qualification badge shows only for status "1". Otherwise it is INVISIBLE, so
                // it still takes its space in the row.
                if ("1".equals(status)) {
                    photoV.setVisibility(View.VISIBLE);
                } else {
                    photoV.setVisibility(View.INVISIBLE);
                }

                //职称认证V
                ImageView nameV = holder.getView(R.id.item_myconsultation_d_department_icon);
                String titleStatus = dto.getTitleStatus();
                // The title badge follows the same rule: visible only for "1".
                if ("1".equals(titleStatus)) {
                    nameV.setVisibility(View.VISIBLE);
                } else {
                    nameV.setVisibility(View.INVISIBLE);
                }

                //医生头像地址
                ImageView photo = holder.getView(R.id.item_doctlist_photo);
                // The image is loaded only when the DTO reports it as set and the URL is non-null.
                // A loaded bitmap is cropped round before display.
                if (dto.isSetHeadImg() && dto.getHeadImg() != null) {
                    bitmapUtils.display(photo, dto.getHeadImg(), new BitmapLoadCallBack<ImageView>() {
                        @Override
                        public void onLoadCompleted(ImageView imageView, final String s, Bitmap bitmap, BitmapDisplayConfig bitmapDisplayConfig, BitmapLoadFrom bitmapLoadFrom) {
                            imageView.setImageBitmap(NXBitmapUtils.toRoundBitmap(bitmap));
                        }

                        @Override
                        public void onLoadFailed(ImageView imageView, String s, Drawable drawable) {
                            //头像加载失败时按性别显示默认头像
                            if ("0".equals(dto.getGender())) {
                                // Load failure falls back by gender: "0" shows the female
                                // placeholder, and any other value, null included, shows the male
                                // one.
                                imageView.setImageResource(R.drawable.doctor_woman);
                            } else {
                                imageView.setImageResource(R.drawable.doctor_man);
                            }
                        }
                    });

                } else {
                    // The same gender fallback applies when there is no image URL at all.
                    if ("0".equals(dto.getGender())) {
                        photo.setImageResource(R.drawable.doctor_woman);
                    } else {
                        photo.setImageResource(R.drawable.doctor_man);
                    }
                }

            }
        };

        // The empty-result view is inflated here and given the no-search-result message.
        emptyLayout = LayoutInflater.from(this).inflate(R.layout.no_data_background_content, null, false);
        ((TextView) emptyLayout.findViewById(R.id.tv_no_data_message)).setText(getResources().getString(R.string.no_search_result));
        mHeaderAndFooterWrapper = new HeaderAndFooterWrapper<>(adapter);
        // The load-more wrapper sits outside the header/footer wrapper, so its footerView comes
        // after every header, row and footer.
        mLoadMoreWrapper = new LoadMoreWrapper<FindDoctorOutput>(mHeaderAndFooterWrapper);

        footerView = LayoutInflater.from(this).inflate(R.layout.activity_treatment_footer_loadmore, null, false);
        footerView.setBackgroundColor(getResources().getColor(R.color.background_divider_color));
        // The divider line and blank spacer inside the footer are hidden, leaving only the tip
        // text on the divider-colored background.
        footerView.findViewById(R.id.foot_line).setVisibility(View.GONE);
        footerView.findViewById(R.id.blank_view).setVisibility(View.GONE);
        tvNoDataMessage = (TextView) footerView.findViewById(R.id.tv_foot_tip_message);
        mLoadMoreWrapper.setLoadMoreView(footerView);
        // The load-more footer starts disabled.
        mLoadMoreWrapper.setHasMore(false);
        mLoadMoreWrapper.setOnLoadMoreListener(new LoadMoreWrapper.OnLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more asks initData for a non-refresh load, which keeps page and the current
                // rows.
                initData(false);
            }
        });
        listView.setAdapter(mLoadMoreWrapper);
        //子条目的点击事件
        adapter.setOnItemClickListener(new MultiItemTypeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {
                //进行条目的跳转
                startActivity(new Intent(NXSearchDoctorsActivity.this, NXDoctorHomePageActivityNew.class)
                        .putExtra("docId", list.get(position).getDocId()));
            }

            @Override
            public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
                // Returning false means a long press is not consumed.
                return false;
            }
        });
    }


    @OnClick(R.id.img_back)
    public void back(View view){
        finish();
    }

    /**
     * Normalizes a price for display: null or empty becomes "0", and anything else is returned
     * unchanged.
     */
    private String getMoney(String money) {
        if (TextUtils.isEmpty(money)) {
            return "0";
        } else {
            return money;
        }
    }

    private void init() {
        // Any exception while reading extras or starting a request sets dept to -1, so the
        // department panel shows the network error toast.
        try {
            sortComDeptDtoList = new ArrayList<SortComDeptDto>();
            sortDeptDtoList = new ArrayList<SortDeptDto>();
            characterParser = CharacterParser.getInstance();
            Intent intent = getIntent();
            // Extras are read only when an intent exists. A missing "hospId" leaves hospId null.
            if (intent != null) {
                hospId = intent.getStringExtra("hospId");
                hospName = intent.getStringExtra("hospName");
                latitude = intent.getStringExtra("latitude");
                longitude = intent.getStringExtra("longitude");
                isNetAppoint = intent.getBooleanExtra(KEY_ISNETAPPOINT, false);
            }
            // With a hospital id, departments are requested for that hospital. Without one,
            // callGetComDeptApis runs and the department search bar is hidden.
            if (!TextUtils.isEmpty(hospId)) {
                callGetDeptRespApis();
            } else {
                callGetComDeptApis();
                llSearch.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            logUtils.e(TAG, "init of Activity, Error", e);
            dept = -1;
        }
    }

    private void addBarList(String comDeptName2) {
        // A linear scan keeps barList free of duplicates: a name already present is skipped,
        // otherwise it is appended.
        for (String sTemp : barList) {
            if (sTemp.equals(comDeptName2)) {
                return;
            }
        }
        barList.add(comDeptName2);
    }

    public void callGetComDeptApis() {


    }


    /**
     * 查询医院科室信息.
     * (getDepts)
     */
    public void callGetDeptRespApis() {
        // The request runs on the io scheduler and results arrive on the main thread.
        // bindToLifecycle ties the subscription to this activity's lifecycle.
        Observable.create(new Observable.OnSubscribe<GetDeptsResp>() {
            @Override
            public void call(Subscriber<? super GetDeptsResp> subscriber) {
                try {
                    // Nothing is requested if the subscriber has already unsubscribed. hospId is
                    // parsed to int here, so a non-numeric id throws and is reported through
                    // onError.
                    if (!subscriber.isUnsubscribed()) {
                        GetDeptsResp getDeptsResp;
                        if (isNetAppoint) {
                            getDeptsResp = nioxApi.getDepts(Integer.parseInt(hospId));
                        } else {
                            getDeptsResp = nioxApi.getDepts(Integer.parseInt(hospId));
                        }
                        subscriber.onNext(getDeptsResp);
                        subscriber.onCompleted();
                    }
                } catch (Exception e) {
                    // Errors are forwarded only to a subscriber that is still subscribed.
                    if (!subscriber.isUnsubscribed()) {
                        subscriber.onError(e);
                    }
                }
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(this.bindToLifecycle())
                .subscribe(new Subscriber<GetDeptsResp>() {
                    @Override
                    public void onCompleted() {
                        // The waiting dialog opened by initData(true) is hidden on both completion
                        // and error.
                        hideWaitingDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed request marks dept as -1, so later taps on the department tab
                        // show the network error toast.
                        dept = -1;
                        hideWaitingDialog();
                    }

                    @Override
                    public void onNext(GetDeptsResp getDeptsResp) {
                        try {
                            //校验返回参数是否为空
                            if (null != getDeptsResp.getHeader() && (getDeptsResp.getHeader().getStatus() == 0)) {
                                if (null == getDeptsResp.getDepts()) {
                                    return;
                                }
                            } else {
                                return;
                            }
                        } catch (Exception e) {
                            logUtils.e(TAG, "onNext, Error", e);
                            return;
                        }
                        // dept is set to 1 before the views are built, so the department panel can
                        // open even if building the picker throws below, since that exception is
                        // swallowed.
                        dept = 1;
                        try {
                            List<DeptDto> departments = getDeptsResp.getDepts();
                            Boolean multi = false;
                            //是否多级
                            for (DeptDto deptDto : departments) {
                                if (deptDto.getChildDepts() != null && deptDto.getChildDepts().size() != 0) {
                                    multi = true;
                                }
                            }
                            // Nested mode: the row-tracking arrays are sized to the top-level
                            // count before the left adapter binds rows into them. initRight(0)
                            // then fills the right column with the first department's children.
                            if (multi) {
                                llMulti.setVisibility(View.VISIBLE);
                                deptDtosToMulti = departments;
                                firstStage.setLayoutManager(new LinearLayoutManager(NXSearchDoctorsActivity.this));
                                secondStage.setLayoutManager(new LinearLayoutManager(NXSearchDoctorsActivity.this));
                                viewBindLeft = new View[deptDtosToMulti.size()];
                                imageBindLeft = new ImageView[deptDtosToMulti.size()];
                                adapterFirst = new FirstStageAdapter();
                                firstStage.setAdapter(adapterFirst);
                                //绑定默认的右侧数据,第一个
                                initRight(0);
                            } else {
                                // Flat mode: each department becomes a SortDeptDto keyed by the
                                // first letter of its name, then the list is sorted and shown.
                                llSingle.setVisibility(View.VISIBLE);
                                for (int i = 0; i < getDeptsResp.getDepts().size(); i++) {
                                    SortDeptDto sortDeptDto = new SortDeptDto();
                                    String tempDeptName = departments.get(i).getDeptName();
                                    // 为了取得中文的首字母
                                    if (!TextUtils.isEmpty(tempDeptName)) {
                                        // Only the first character is converted to pinyin, and its
                                        // first letter is upper-cased. Anything outside A to Z,
                                        // such as a digit, gets the "#" group.
                                        String pinyin = Pinyin.toPinyin(tempDeptName.charAt(0)).substring(0, 1).toUpperCase();
                                        if (pinyin.matches("[A-Z]")) {
                                            sortDeptDto.setSortLetters(pinyin.toUpperCase());
                                        } else {
                                            sortDeptDto.setSortLetters("#");
                                        }
                                        sortDeptDto.setDeptName(tempDeptName);
                                    } else {
                                        // A null or empty name goes to "#", and no name is set on
                                        // the DTO.
                                        sortDeptDto.setSortLetters("#");
                                    }
                                    // Each optional field is copied only when the source has it,
                                    // so unset ids keep the DTO's defaults.
                                    if (departments.get(i).isSetDeptId()) {
                                        sortDeptDto.setDeptId(departments.get(i).getDeptId());
                                    }
                                    if (!TextUtils.isEmpty(departments.get(i).getNotice())) {
                                        sortDeptDto.setNotice(departments.get(i).getNotice());
                                    }
                                    if (departments.get(i).isSetHospId()) {
                                        sortDeptDto.setHospId(departments.get(i).getHospId());
                                    }
                                    if (departments.get(i).isSetHisDeptId()) {
                                        sortDeptDto.setHisDeptId(departments.get(i).getHisDeptId());
                                        logUtils.d(TAG, departments.get(i).getHisDeptId());
                                    }
                                    sortDeptDtoList.add(sortDeptDto);
                                }

                                // The list and index bar are set up only when at least one
                                // department was converted.
                                if (sortDeptDtoList != null && sortDeptDtoList.size() != 0) {
                                    setPage(false);
                                }
                            }

                        } catch (Exception e) {
                        }

                    }
                });
    }


    /**
     * Binds listDepartment, the side index bar, the search box and the row click handler. true
     * shows the top-level list, where a pick changes comDeptId and refreshes; false shows the flat
     * department list, where a pick opens the schedule screen.
     */
    private void setPage(boolean isShowComDepts) {

        if (isShowComDepts) {
            // Sorting must come before the adapter is built, because getPositionForSection relies
            // on the letter groups being contiguous.
            sortComdeptList();
            final NXSelectComDeptAdapter allDeptAdapter = new NXSelectComDeptAdapter(this, sortComDeptDtoList);
            listDepartment.setAdapter(allDeptAdapter);
            allDeptAdapter.notifyDataSetChanged();

            SideBar indexBar = (SideBar) findViewById(R.id.sideBar);
            indexBar.cutHot(barList);

            indexBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
                @Override
                public void onTouchingLetterChanged(String s) {

                    // getPositionForSection returns -1 when no row starts with the touched letter,
                    // and in that case the list is not moved.
                    int position = allDeptAdapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        listDepartment.setSelection(position);
                    }
                }
            });

            indexBar.setVisibility(View.VISIBLE);

            etSearchDept.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // The edit text's own onTextChanged is also called from here.
                    etSearchDept.onTextChanged(s, start, before, count);
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Filters by substring of the trimmed query into a new list. Non-empty text
                    // shows only the matches and hides the index bar, and empty text restores the
                    // full list and the bar.
                    if (sortComDeptDtoList != null && sortComDeptDtoList.size() != 0) {
                        List<SortComDeptDto> comDeptDtos = new ArrayList<>();
                        for (int i = 0; i < sortComDeptDtoList.size(); i++) {
                            if (sortComDeptDtoList.get(i).getComDeptName().contains(etSearchDept.getText().toString().trim())) {
                                comDeptDtos.add(sortComDeptDtoList.get(i));
                            }
                        }
                        logUtils.d(TAG, comDeptDtos.size() + " : size");
                        if (!(etSearchDept.getText().toString().trim().equals(""))) {
                            NXSelectComDeptAdapter mAdapter = new NXSelectComDeptAdapter(NXSearchDoctorsActivity.this, comDeptDtos);
                            listDepartment.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();
                            ((SideBar) (findViewById(R.id.sideBar))).setVisibility(View.GONE);


                        } else {
                            NXSelectComDeptAdapter mAdapter = new NXSelectComDeptAdapter(NXSearchDoctorsActivity.this, sortComDeptDtoList);
                            listDepartment.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();
                            ((SideBar) (findViewById(R.id.sideBar))).setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
            listDepartment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    UmengClickAgentUtil.onEvent(NXSearchDoctorsActivity.this, R.string.choose_department_list);

                    SortComDeptDto mContent = (SortComDeptDto) parent.getItemAtPosition(position);
                    // -99 marks a department whose id did not parse. In that case the name is not
                    // updated and no refresh happens.
                    int tempdeptId = -99;
                    try {
                        tempdeptId = Integer.parseInt(mContent.getComDeptId());
                        comDeptName = mContent.getComDeptName();
                        deptName.setText(comDeptName);
                    } catch (Exception e) {
                    }

                    //如果点击了其他三级筛选项,那么需要先重置
                    viewReset();

                    // A refresh runs only when the picked id is valid and differs from the current
                    // one, so picking the same department again does nothing.
                    if (comDeptId != tempdeptId && tempdeptId != -99) {
                        comDeptId = tempdeptId;
                        initData(true);
                    }

                }
            });

        } else {
            sortDeptList();
            final NXSelectAllDeptAdapter allDeptAdapter = new NXSelectAllDeptAdapter(this, sortDeptDtoList);
            listDepartment.setAdapter(allDeptAdapter);
            allDeptAdapter.notifyDataSetChanged();//更新UI


            SideBar indexBar = (SideBar) findViewById(R.id.sideBar);
            // The flat list passes null to cutHot, unlike the other branch, which passes barList.
            indexBar.cutHot(null);
            indexBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
                @Override
                public void onTouchingLetterChanged(String s) {
                    //该字母首次出现的位置
                    int position = allDeptAdapter.getPositionForSection(s.charAt(0));
                    if (position != -1) {
                        listDepartment.setSelection(position);
                    }

                }
            });

            indexBar.setVisibility(View.VISIBLE);


            etSearchDept.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Same filtering rule as the other branch, matched on the flat department
                    // names.
                    if (sortDeptDtoList != null && sortDeptDtoList.size() != 0) {
                        List<SortDeptDto> deptDtos = new ArrayList<SortDeptDto>();
                        for (int i = 0; i < sortDeptDtoList.size(); i++) {
                            if (sortDeptDtoList.get(i).getDeptName().contains(etSearchDept.getText().toString().trim())) {
                                deptDtos.add(sortDeptDtoList.get(i));
                            }
                        }
                        logUtils.d(TAG, deptDtos.size() + " : size");
                        if (!(etSearchDept.getText().toString().trim().equals(""))) {
                            NXSelectAllDeptAdapter mAdapter = new NXSelectAllDeptAdapter(NXSearchDoctorsActivity.this, deptDtos);
                            listDepartment.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();
                            ((SideBar) (findViewById(R.id.sideBar))).setVisibility(View.GONE);

                        } else {
                            NXSelectAllDeptAdapter mAdapter = new NXSelectAllDeptAdapter(NXSearchDoctorsActivity.this, sortDeptDtoList);
                            listDepartment.setAdapter(mAdapter);
                            mAdapter.notifyDataSetChanged();
                            ((SideBar) (findViewById(R.id.sideBar))).setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
            listDepartment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                @Override
                public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                    //跳转到科室医生排班界面
                    SortDeptDto mContent = (SortDeptDto) parent.getItemAtPosition(position);

                    //umeng点击科室列表事件
                    UmengClickAgentUtil.onEvent(NXSearchDoctorsActivity.this, R.string.choose_department_list);
                    Intent intent = new Intent(NXSearchDoctorsActivity.this, NXDoctorScheduleActivity.class);
                    // The department name is passed only when it is non-empty.
                    if (TextUtils.isEmpty(mContent.getDeptName())) {
                    } else {
                        intent.putExtra("deptName", mContent.getDeptName());
                    }
                    // Ids are appended to an empty string, so the schedule screen always gets them
                    // as String extras.
                    intent.putExtra("deptId", mContent.getDeptId() + "");
                    intent.putExtra("hospId", mContent.getHospId() + "");
                    intent.putExtra("hisDeptId", mContent.getHisDeptId() + "");
                    if (!TextUtils.isEmpty(hospName)) {
                        intent.putExtra("hospName", hospName);
                    }

                    intent.putExtra("isNetAppoint", isNetAppoint);
                    // The "fromHosp" flag this activity was started with is passed on, defaulting
                    // to false.
                    intent.putExtra("fromHosp", getIntent().getBooleanExtra("fromHosp", false));
                    logUtils.d(TAG, "deptId:" + mContent.getDeptId() + " : hospId:" + mContent.getHospId() + " : in NXSelectAllDeptActivity in setpage : " + hospName);
                    startActivity(intent);
                }
            });
        }
    }

    /**
     * Orders entries so that "#" comes first, followed by letters ascending. For example, B, #, A
     * becomes #, A, B. Collections.sort is stable, so entries with the same letter keep their
     * response order.
     */
    private void sortComdeptList() {
        // 根据a-z进行排序
        Collections.sort(sortComDeptDtoList, new Comparator<SortComDeptDto>() {
            public int compare(SortComDeptDto o1, SortComDeptDto o2) {
                if (o1.getSortLetters().equals("#")) {
                    return o2.getSortLetters().equals("#") ? 0 : -1;
                } else if (o2.getSortLetters().equals("#")) {
                    return 1;
                } else {
                    return o1.getSortLetters().compareTo(o2.getSortLetters());
                }
            }
        });
    }

    /**
     * Same ordering for the flat list: "#" first, then letters A to Z, with response order kept
     * within a letter.
     */
    private void sortDeptList() {
        // 根据a-z进行排序
        Collections.sort(sortDeptDtoList, new Comparator<SortDeptDto>() {
            public int compare(SortDeptDto o1, SortDeptDto o2) {
                if (o1.getSortLetters().equals("#")) {
                    return o2.getSortLetters().equals("#") ? 0 : -1;
                } else if (o2.getSortLetters().equals("#")) {
                    return 1;
                } else {
                    return o1.getSortLetters().compareTo(o2.getSortLetters());
                }
            }
        });
    }

    /**
     * Per position, the last row view and check-mark view bound by FirstStageAdapter. The touch
     * handler uses them to un-highlight other rows, and slots stay null until that position has
     * been bound.
     */
    View[] viewBindLeft;
    ImageView[] imageBindLeft;

    /**
     * A top-level department with children shows those children on the right. A leaf department
     * shows itself as the single right-hand entry, so it can still be picked.
     */
    public void initRight(final int position) {
        if (deptDtosToMulti.get(position).getChildDepts() != null && deptDtosToMulti.get(position).getChildDepts().size() > 0) {
            deptDtoRight = deptDtosToMulti.get(position).getChildDepts();
        } else {
            deptDtoRight = new ArrayList<>();
            deptDtoRight.add(deptDtosToMulti.get(position));
        }
        // A new adapter is attached each time, which rebinds the whole right column to the new
        // deptDtoRight.
        adapterSecond = new SecondStageAdapter();
        secondStage.setAdapter(adapterSecond);
    }

    @OnClick(R.id.ll_search)
    public void searchClick(View view) {
        // Opens the multi-dimension search with a flag telling it which activity started it.
        startActivity(new Intent(this, NXMultiDimensionSearchActivity.class).putExtra("fromSearchDoctorActivity",true));

    }

    //返回监听,如果当前不处于筛选项界面,那么返回到上个页面
    @Override
    public void onBackPressed() {
        // Back first closes any open panel. The activity is left only when viewReset reports that
        // no panel was open.
        if (viewReset() <= 0) {
            super.onBackPressed();
        }
    }


    @Override
    public void onResume() {
        super.onResume();
        // Analytics session and page tracking start here and end in onPause, so the two calls must
        // stay paired.
        MobclickAgent.onResume(NXSearchDoctorsActivity.this);
        MobclickAgent.onPageStart(getString(R.string.online_consultation_doclist_page));
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
        MobclickAgent.onPageEnd(getString(R.string.online_consultation_doclist_page));
    }

    /**
     * Right column of the nested picker. It reads deptDtoRight directly, so replacing that list
     * requires a new adapter, which is what initRight does.
     */
    class SecondStageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        public SecondStageAdapter() {
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(NXSearchDoctorsActivity.this).inflate(R.layout.item_dept_multi, parent, false);
            MyViewHolder myViewHolder = new MyViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.deptName.setText(deptDtoRight.get(position).getDeptName());
            // The click listener captures the bind position and looks up deptDtoRight when
            // clicked, so it acts on whatever list is current at that moment.
            myViewHolder.deptName.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // An entry with children opens the sub-department screen and passes the child
                    // list as a Serializable "third_dept" extra. A leaf entry opens the doctor
                    // schedule screen.
                    if (deptDtoRight.get(position).getChildDepts() != null && deptDtoRight.get(position).getChildDepts().size() != 0) {
                        Intent intent = new Intent(
                                NXSearchDoctorsActivity.this, NXSelectAllDeptTripActivity.class);
                        DeptDto mContent = deptDtoRight.get(position);
                        if (TextUtils.isEmpty(mContent.getDeptName())) {
                        } else {
                            intent.putExtra("deptName", mContent.getDeptName());
                        }
                        intent.putExtra("deptId", mContent.getDeptId() + "");
                        intent.putExtra("hospId", mContent.getHospId() + "");
                        intent.putExtra(KEY_ISNETAPPOINT, isNetAppoint);
                        if (!TextUtils.isEmpty(hospName)) {
                            intent.putExtra("hospName", hospName);
                        }
                        // The cast to Serializable is needed because putExtra has no overload for
                        // a plain List.
                        intent.putExtra("third_dept", (Serializable) deptDtoRight.get(position).getChildDepts());
                        startActivity(intent);
                    } else {

                        DeptDto mContent = deptDtoRight.get(position);
                        Intent intent = new Intent(NXSearchDoctorsActivity.this, NXDoctorScheduleActivity.class);
                        if (TextUtils.isEmpty(mContent.getDeptName())) {
                        } else {
                            intent.putExtra("deptName", mContent.getDeptName());
                        }
                        // As in the flat list, ids are sent as strings, and hospName is added only
                        // when non-empty.
                        intent.putExtra("deptId", mContent.getDeptId() + "");
                        intent.putExtra("hospId", mContent.getHospId() + "");
                        intent.putExtra("hisDeptId", mContent.getHisDeptId() + "");
                        intent.putExtra("isNetAppoint", isNetAppoint);
                        if (!TextUtils.isEmpty(hospName)) {
                            intent.putExtra("hospName", hospName);
                        }

                        intent.putExtra("fromHosp", getIntent().getBooleanExtra("fromHosp", false));
                        logUtils.d("NXSelectAllDeptActivity", "deptid:" + mContent.getDeptId() + " : hospId:" + mContent.getHospId() + " : in NXSelectAllDeptActivity in setpage : " + hospName);
                        startActivity(intent);
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return deptDtoRight.size();
        }

        class MyViewHolder extends RecyclerView.ViewHolder {
            TextView deptName;

            public MyViewHolder(View view) {
                super(view);
                deptName = (TextView) view.findViewById(R.id.dept_name);
            }
        }
    }

    /**
     * Left column of the nested picker. It records each bound row in viewBindLeft and
     * imageBindLeft so that a touch can highlight one row and reset the rest.
     */
    class FirstStageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //创建的左侧的每一个View,这里都是名称.左侧红框被选中的id
            View view = LayoutInflater.from(NXSearchDoctorsActivity.this).inflate(R.layout.item_dept_multi_left, parent, false);
            MyFirstViewHolder myViewHolder = new MyFirstViewHolder(view);
            return myViewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            final MyFirstViewHolder myViewHolder = (MyFirstViewHolder) holder;
            myViewHolder.deptName.setText(deptDtosToMulti.get(position).getDeptName());
            // The arrays are overwritten on every bind, so each slot points to the view most
            // recently bound at that position.
            viewBindLeft[position] = myViewHolder.view;
            imageBindLeft[position] = myViewHolder.st;
            //默认选中第一项
            if (position == 0 && isDefault) {
                myViewHolder.view.setBackgroundColor(Color.WHITE);
                myViewHolder.st.setVisibility(View.VISIBLE);
                isDefault = false;
            }
            myViewHolder.view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Touch, not click, switches the right column. Returning false lets the event
                    // keep propagating. The loop skips array slots whose position has not been
                    // bound yet.
                    initRight(position);
                    myViewHolder.view.setBackgroundColor(Color.WHITE);
                    myViewHolder.st.setVisibility(View.VISIBLE);
                    for (int i = 0; i < deptDtosToMulti.size(); i++) {
                        if (i != position && imageBindLeft[i] != null && viewBindLeft[i] != null) {
                            imageBindLeft[i].setVisibility(View.INVISIBLE);
                            viewBindLeft[i].setBackgroundColor(getResources().getColor(R.color.background_divider_color));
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
         * Holds a left row's root view, name text and the "st" check-mark image used as the
         * selection indicator.
         */
        class MyFirstViewHolder extends RecyclerView.ViewHolder {
            View view;
            TextView deptName;//科室名称
            ImageView st;//这个选中的id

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
}
