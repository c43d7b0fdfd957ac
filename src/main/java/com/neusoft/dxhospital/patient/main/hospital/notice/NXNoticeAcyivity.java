/*
 * Lists one hospital's announcements ten at a time and loads the next page when the user stops
 * scrolling at the bottom. onCreate reads the hospital id, installs the scroll listener through
 * onLoadMore and requests the first page. callHospAnnApi runs getHospAnn through a TaskScheduler
 * with the current pageNo. Its listener records the server total, merges the returned page into
 * list, and creates or refreshes the NXNoticeAdapter. pageNo, list, listSize and toTal are shared
 * with the scroll listener, which compares listSize with toTal to decide between asking for
 * another page and adding the end-of-list footer.
 */
package com.neusoft.dxhospital.patient.main.hospital.notice;

import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lidroid.xutils.view.annotation.event.OnClick;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.telralor.api1.tf.base.Page;
import com.telralor.api1.tf.base.RespHeader;
import com.telralor.api1.tf.resp.GetHospAnnResp;
import com.telralor.api1.tf.resp.HospAnnDto;
import com.telralor.logic.utils.LogUtils;
import com.telralor.logic.utils.TaskScheduler;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

// 医院公告
public class NXNoticeAcyivity extends NXBaseActivity {
    private static final String TAG = "NXNoticeAcyivity";
    private static LogUtils logUtil = LogUtils.getLog();

    @ViewInject(R.id.lst_notice)
    private ListView lstNotice;

    // 定义一个hospId
    public static final String HOSPID = "hospid";

    // 公告列表
    private List<HospAnnDto> list = new ArrayList<HospAnnDto>();
    // 公告适配器
    private NXNoticeAdapter adapter;
    /**
     * 1-based page number sent to getHospAnn. The scroll listener raises it by one before each
     * further request, and it is never reset in this class.
     */
    private int pageNo = 1;
    // 上拉加载布局
    private View loadMore;
    private int hospId;
    /**
     * toTal is the total count from the last response page, and listSize is list.size() after the
     * last merge; both start at 0.
     */
    private int toTal;
    private int listSize;

    @OnClick(R.id.layout_previous)
    public void onClickCity(View v) {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notice);
        ViewUtils.inject(this);
        // Footer row for the end of the list, inflated once here so the same view is reused.
        loadMore = getLayoutInflater().inflate(R.layout.activity_load_footer,null);
        // Throws before any further setup if the extra is missing or not a number.
        hospId = Integer.parseInt(getIntent().getStringExtra(HOSPID));
        setNoDataBackgroundView(lstNotice,getString(R.string.no_announcement_count));
        // The scroll listener is installed before the first request goes out.
        onLoadMore();
        callHospAnnApi();
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this); // 友盟统计
        MobclickAgent.onPageStart(getString(R.string.nx_notice_activity)); // 统计页面
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this); // 友盟统计
        MobclickAgent.onPageEnd(getString(R.string.nx_notice_activity)); // 统计页面
    }

    /**
     * 医院公告api调用
     */
    public void callHospAnnApi() {
        // Every call, page loads included, shows the dialog; the listener hides it before it
        // checks the result.
        showWaitingDialog();
        TaskScheduler.Builder builder = new TaskScheduler.Builder(this, "getHospAnn",
                new TaskScheduler.OnResultListener() {

                    @Override
                    public void onResultCreated(TaskScheduler scheduler) {
                        hideWaitingDialog();
                        final Object result = scheduler.getResult();
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                if (result instanceof GetHospAnnResp) {
                                    final GetHospAnnResp getHospAnnResp = (GetHospAnnResp) result;
                                    RespHeader header = getHospAnnResp.getHeader();
                                    Page page = getHospAnnResp.getPage();
                                    // toTal is updated even when the header is missing or reports
                                    // failure.
                                    if (page != null) {
                                        toTal = (int) page.getTotal();
                                        logUtil.d(TAG, "toTal = " + toTal);
                                    }
                                    if (header != null) {
                                        if (header.getStatus() == 0) {
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // 当第一次进来或是再次进来的时候，刷新页面重新加载
                                                    if (list.size() == 0 && pageNo == 1) {
                                                        list.addAll(getHospAnnResp.getHospAnn());
                                                    } else if (list.size() > 0 && pageNo == 1) {
                                                        list.clear();
                                                        list.addAll(getHospAnnResp.getHospAnn());
                                                    } else if (list.size() > 0 && pageNo > 1) {
                                                        list.addAll(getHospAnnResp.getHospAnn());
                                                    }
                                                    logUtil.d(TAG, "list = " + String.valueOf(list));
                                                    // Saved for the scroll listener, which compares it
                                                    // with toTal.
                                                    listSize = list.size();
                                                    if (listSize == 0) {
                                                        lstNotice.setVisibility(View.GONE);
                                                    } else if (listSize != 0) {
                                                        lstNotice.setVisibility(View.VISIBLE);
                                                    }

                                                    // The adapter is created on the first successful
                                                    // response and only refreshed afterward.
                                                    if (adapter == null) {
                                                        adapter = new NXNoticeAdapter(NXNoticeAcyivity.this, list);
                                                        lstNotice.setAdapter(adapter);
                                                    } else {
                                                        adapter.notifyDataSetChanged();
                                                    }

                                                }
                                            });

                                        }
                                    }
                                }
                            }
                        });
                    }
                });
        builder.execute();

    }

    /**
     * api接口
     */
    public GetHospAnnResp getHospAnn() {
        // Requests page pageNo, ten items per page, for the stored hospital id.
        return nioxApi.getHospAnn(hospId, pageNo, 10);
    }

    public void onLoadMore() {
        // ListView的滚动监听器,如果滚动条滚动到最后一个item的时候进行加载,滚到中间、还有滚动条移动距离不达到最后一条、已经没有更多的数据都会不能加载
        lstNotice.setOnScrollListener(new AbsListView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                // Only the idle state acts, so loading starts when scrolling stops; fling and
                // touch scrolling do nothing.
                switch (scrollState) {
                    case AbsListView.OnScrollListener.SCROLL_STATE_FLING:
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_IDLE:
                        // 当滚动条停在最后一个item
                        /**
                         * 1、LastVisiblePosition返回当前Listview最后一个item的位置(从0开始计算)
                         * 2、getCount()返回当前listview元素的个数
                         */
                        if (view.getLastVisiblePosition() == view.getCount() - 1) {
                            logUtil.d(TAG, "listSize = " + listSize + " || toTal = " + toTal);
                            // 运行到这里就是已经动完了，listSize是本地存下来的总数，toTal是接口返回的总数
                            //如果由滚动条滑到底部的话,则加载更多
                            if (listSize != toTal && listSize - toTal < 10) {
                                pageNo ++;
                                callHospAnnApi();
                            } else if (listSize == toTal) {
                                // The footer count check keeps the footer from being added twice;
                                // the false argument makes it non-selectable.
                                if (lstNotice.getFooterViewsCount() == 0) {
                                    lstNotice.addFooterView(loadMore, null, false);
                                }
                            }
                        }
                        break;
                    case AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL:
                        break;
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {

            }
        });
    }
}
