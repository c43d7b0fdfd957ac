/*
 * Fragment showing a list of doctors with sort and filter controls. initView inflates the layout
 * and injects the annotated views. It then gets the NetServiceImplByThrift_App singleton, reads
 * comDeptId from the arguments and the city code and name from preferences, calls getDrData, and
 * installs the bottom-of-list scroll listener and the row click handler. setOrderBy and
 * setFiltrate are called from outside; when they apply a change they clear doctorList, return to
 * page 1, drop the adapter and call getDrData again. refreshDrUI switches between the list and the
 * empty message, and onResume and onPause report the page to MobclickAgent.
 */
package com.neusoft.dxhospital.patient.main.guide.finddepartment.findDoctors;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.jakewharton.rxbinding.widget.AdapterViewItemClickEvent;
import com.jakewharton.rxbinding.widget.RxAdapterView;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseV4Fragment;
import com.neusoft.dxhospital.patient.main.guide.findDoctors.NXFindDoctorAdapter;
import com.neusoft.dxhospital.patient.main.hospital.appointment.doctorTimePoint.NXDoctorTimePointActivity;
import com.neusoft.dxhospital.patient.netconfig.NetServiceImplByThrift_App;
import com.telralor.api1.tf.resp.FindDoctorOutput;
import com.telralor.db.utils.cache.NXThriftPrefUtils;
import com.telralor.logic.utils.LogUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class NXFragmentFindDoctors extends NXBaseV4Fragment {

    private static final String TAG = "NXFragmentFindDoctors";
    /**
     * Milliseconds for throttleFirst: only the first row click in each 500 ms window is handled,
     * so a quick double tap opens one screen.
     */
    private static final int THROTTLE_TIME = 500;


    private NXFindDoctorAdapter adapter;

    /**
     * Compared with pageTotal when the list reaches the bottom; another page is asked for only
     * while it is smaller.
     */
    private int listSize;
    @ViewInject(R.id.list_dr)
    private ListView listDr;
    @ViewInject(R.id.tv_no_message_dr)
    private TextView tvNoMessageDr;

    private View viewBackFiltrate;
    private View viewBackSort;

    @ViewInject(R.id.fl_container_dr)
    private ViewGroup flContainer;

    private String deptId;
    private String cityCode;
    private String cityName = "";
    private int pageTotal;

    private int comDeptId;

    protected NetServiceImplByThrift_App nioxApi;

    private int orderBy = -1;
    private int pageNo = 1;
    /**
     * Panel state: setOrderBy and setFiltrate store 0 when the panel is shown with a checked icon,
     * and -1 otherwise.
     */
    private int isOrderShow = -1;
    private int isFiltrateShow = -1;
    /**
     * Set before a further page is asked for and cleared only when refreshDrUI gets a non-empty
     * list, so repeated idle events at the bottom don't raise pageNo again meanwhile.
     */
    private boolean isLoading = false;
    private List<FindDoctorOutput> doctorList = new ArrayList<>();

    private int isExpert = 0;
    private static LogUtils logUtil = LogUtils.getLog();
    @ViewInject(R.id.iv_filtrate)
    private ImageView ivFiltrate;
    @ViewInject(R.id.iv_sort)
    private ImageView ivSort;
    @ViewInject(R.id.ll_filtrate)
    private LinearLayout llFiltrate;
    @ViewInject(R.id.ll_order)
    private LinearLayout llOrder;


    @Override
    protected View initView(View view, LayoutInflater inflater, ViewGroup container) {
        // The view parameter is ignored and replaced by a fresh inflation of the layout, not
        // attached to container.
        view = inflater.inflate(R.layout.fragment_find_doctor, container, false);
        // Must run before any annotated field is used; listDr and the others are null until then.
        ViewUtils.inject(this, view);
        nioxApi = NetServiceImplByThrift_App.getInstance(getActivity().getApplicationContext());

        Bundle bundle = getArguments();
        if (null != bundle) {
            // A non-empty value that is not a plain integer makes parseInt throw
            // NumberFormatException out of initView; an empty or missing value leaves comDeptId at
            // 0.
            deptId = getArguments().getString("comDeptId");
            if (!TextUtils.isEmpty(deptId))
                comDeptId = Integer.parseInt(deptId);
        }

        cityCode = NXThriftPrefUtils.getAdCode(getActivity());
        cityName = NXThriftPrefUtils.getCityName(getActivity()
                .getApplicationContext());

        // These calls follow inject because onLoadMore and initClick touch listDr.
        getDrData();
        onLoadMore();
        initClick();
        return view;
    }

    /**
     * 医生列表的Item 点击事件
     */
    private void initClick() {
        try {
            RxAdapterView.itemClickEvents(listDr).throttleFirst(THROTTLE_TIME, TimeUnit.MILLISECONDS).compose(bindToLifecycle()).subscribe(new Action1<AdapterViewItemClickEvent>() {
                @Override
                public void call(AdapterViewItemClickEvent adapterViewItemClickEvent) {
                    try {
                        int position = adapterViewItemClickEvent.position();
						// The adapter is taken from the clicked list, not the field; a different
						// adapter type fails the cast, which the catch below logs.
						NXFindDoctorAdapter adapter = (NXFindDoctorAdapter) ((AdapterView) adapterViewItemClickEvent.view()).getAdapter();
						FindDoctorOutput dto = adapter.getItem(position);
                        if (dto != null) {
                            Intent intent = new Intent(getActivity(), NXDoctorTimePointActivity.class);
                            intent.putExtra("docName", dto.getDocName());
                            intent.putExtra("hospName", dto.getHospName());
                            intent.putExtra("hospId", dto.getHospId());
                            intent.putExtra("deptId", "-1");
                            intent.putExtra("deptName", dto.getDeptName());
                            intent.putExtra("docId", dto.getDocId());
                            intent.putExtra("targetType", "1");
                            intent.putExtra("targetId", dto.getDocId());
                            intent.putExtra("isFromDocMainPage", true);
                            intent.putExtra("deptName", dto.getDeptName());
                            intent.putExtra("regLevelName", dto.getLevelName());
                            intent.putExtra("total_visited", dto.getTotalVisits());
                            startActivity(intent);
                        }
                    } catch (Exception e) {
                        logUtil.e(TAG, "lstPart itemClickEvents !! ERROR !!", e);
                    }
                }
            });
        } catch (Exception e) {

        }
    }
    /**
     * 排序方式
     *
     * @param orderBy
     * @param isOrderShow
     */
    public void setOrderBy(int orderBy, int isOrderShow) {
        // Any isOrderShow except 1 applies the new order and restarts from page 1; 1 only resets
        // the icon and state. For example, setOrderBy(2, 0) reloads and shows the checked icon,
        // while setOrderBy(2, 1) changes nothing but sets the unchecked icon and state -1.
        if (1 != isOrderShow) {
            this.orderBy = orderBy;
            flContainer.removeView(viewBackSort);
            this.doctorList.clear();
            if (adapter != null) {
                // Notified before the field is cleared, since the old adapter is unreachable
                // afterwards and refreshDrUI builds a new one.
                adapter.notifyDataSetChanged();
            }
            this.pageNo = 1;
            adapter = null;
            getDrData();
        }
        if (isOrderShow == 0) {
            ivSort.setBackgroundResource(R.drawable.sort_checked);
            this.isOrderShow = 0;
        } else {
            ivSort.setBackgroundResource(R.drawable.sort_unchecked);
            flContainer.removeView(viewBackSort);
            this.isOrderShow = -1;
        }
    }

    /**
     * 筛选方式
     *
     * @param TypeId
     * @param cityName
     * @param isFiltrateShow
     */
    public void setFiltrate(int TypeId, String cityName, int isFiltrateShow) {
        if (1 != isFiltrateShow) {
            // Maps TypeId to isExpert: 0 gives 2, 1 gives 1, and any other value gives 0.
            if (TypeId == 0) {
                isExpert = 2;
            } else if (1 == TypeId) {
                isExpert = TypeId;
            }
            else{
            	isExpert = 0;
            }
            logUtil.d(TAG, "isExpert = " + isExpert + "  type = " + TypeId);
            this.cityName = cityName;
            flContainer.removeView(viewBackFiltrate);
            this.doctorList.clear();
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            this.pageNo = 1;
            adapter = null;
            getDrData();
        }
        // 0 records the panel as shown; any other value, including 1, removes viewBackFiltrate and
        // stores -1.
        if (isFiltrateShow == 0) {
            ivFiltrate.setBackgroundResource(R.drawable.filtrate_checked);
            this.isFiltrateShow = isFiltrateShow;
        } else {
            ivFiltrate.setBackgroundResource(R.drawable.filtrate_unchecked);
            flContainer.removeView(viewBackFiltrate);
            this.isFiltrateShow = -1;
        }
    }
    /**
     * Returns the sort panel state isOrderShow, 0 or -1, not the orderBy value.
     */
    public int getOrderBy() {
		return isOrderShow;
	}
    public int getFiltrate() {
		return isFiltrateShow;
	}

    
    private void getDrData() {
        logUtil.d(TAG, "getData is running");
    }

    private void refreshDrUI(List<FindDoctorOutput> doctors) {
        // Null or empty input shows the no-message text and hides the list; isLoading is left
        // unchanged on that branch.
        if (doctors != null && doctors.size() > 0) {

            tvNoMessageDr.setVisibility(View.GONE);
            listDr.setVisibility(View.VISIBLE);
            // The adapter is created and bound once per reset, holding the passed list and
            // pageTotal; later calls only notify it.
            if (adapter == null) {
                adapter = new NXFindDoctorAdapter(getActivity(), doctors, pageTotal);
                listDr.setAdapter(adapter);
            }
            adapter.notifyDataSetChanged();
            isLoading = false;
        } else {
            tvNoMessageDr.setVisibility(View.VISIBLE);
            listDr.setVisibility(View.GONE);
        }
    }

    /**
     * ListView 加载更多
     */
    public void onLoadMore() {

        listDr.setOnScrollListener(new AbsListView.OnScrollListener() {

            public void onScrollStateChanged(AbsListView view, int scrollState) {
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        try {
                            // 判断是否滚动到底部
                            if (view.getLastVisiblePosition() == view.getCount() - 1) {

                                // For example, with listSize 20, pageTotal 50 and no load running,
                                // pageNo goes from 1 to 2; pageNo is raised and isLoading set
                                // before getDrData is called.
                                if (listSize < pageTotal && !isLoading) {
                                    pageNo++;
                                    isLoading = true;
                                    getDrData();

                                }
                            }
                        } catch (Exception e) {
                            logUtil.e(TAG, "", e);
                        }
                        break;

                }

            }

            public void onScroll(AbsListView view, int firstVisibleItem,
                                 int visibleItemCount, int totalItemCount) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // 友盟
        MobclickAgent.onResume(getActivity());
        // The same string resource names the page in onPageEnd in onPause, so start and end pair
        // up.
        MobclickAgent.onPageStart(getActivity().getString(
                R.string.page_find_doctor));
    }

    @Override
    public void onPause() {
        super.onPause();
        // 友盟
        MobclickAgent.onPause(getActivity());
        MobclickAgent.onPageEnd(getActivity().getString(
                R.string.page_find_doctor));
    }
}
