/*
 * Lists health news in pages, filtered by a category chosen from a horizontal strip. On create,
 * callTypeApi loads the categories, installs a filled category adapter, selects the first category
 * and requests the first page. callGetNewsApi fetches pages of ten, appends them to newsDtos
 * (which it shares with NXNewsAdapter) and records the reported total. Reaching the bottom asks
 * for the next page. Changing category clears the list, resets pageNo to 1 and reloads. isLoading
 * allows only one page request at a time. Tapping an item opens NXNeusoftWebActivity with that
 * NewsDto.
 */
package com.neusoft.dxhospital.patient.main.guide.healthinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ContentView;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.neusoft.dxhospital.patient.R;
import com.neusoft.dxhospital.patient.main.NioxApplication;
import com.neusoft.dxhospital.patient.main.base.NXBaseActivity;
import com.neusoft.dxhospital.patient.main.guide.healthinfo.adapter.NXNewsAdapter;
import com.neusoft.dxhospital.patient.main.guide.healthinfo.adapter.NXNewsTypeAdapter;
import com.neusoft.dxhospital.patient.ui.widget.NXRecyclerView;
import com.telralor.api1.tf.base.Page;
import com.telralor.api1.tf.req.GetInfoClassifyReq;
import com.telralor.api1.tf.req.GetNewsReq;
import com.telralor.api1.tf.resp.GetInfoClassifyResp;
import com.telralor.api1.tf.resp.GetNewsResp;
import com.telralor.api1.tf.resp.InfoClassifyDto;
import com.telralor.api1.tf.resp.NewsDto;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;

@ContentView(value = R.layout.activity_news_list)
public class NXNewsListActivity extends NXBaseActivity {

    @ViewInject(R.id.rv_type)
    private NXRecyclerView rvType;

    @ViewInject(R.id.rv_news_list)
    private NXRecyclerView rvNewsList;

    @ViewInject(R.id.layout_previous)
    private LinearLayout previous;

    @ViewInject(R.id.normal_action_bar_title)
    private TextView title;

    private NXNewsAdapter nxNewsAdapter;
    private NXNewsTypeAdapter newsTypeAdapter;
    /**
     * Backing list shared with nxNewsAdapter; it is changed in place and each change is followed
     * by notifyDataSetChanged.
     */
    private List<NewsDto> newsDtos;
    /**
     * Next page to request; it is incremented as each request is built, so it is 2 once the first
     * request has gone out.
     */
    private int pageNo = 1;
    /**
     * Total item count from the last successful page response, read by the bottom listener.
     */
    private long total;
    /**
     * True while a page request is running; callGetNewsApi sets it and each of its callbacks
     * clears it.
     */
    private boolean isLoading = false;
    /**
     * Selected category; while it is null, the news request carries no type.
     */
    private InfoClassifyDto dto;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ViewUtils.inject(this);
        init();
        initClick();
    }

    private void init() {
        newsDtos = new ArrayList<>();
        rvNewsList.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvType.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        title.setText(R.string.health_news_str);
        //设置没有数据的背景
        setNoDataBackgroundView(rvNewsList, "暂无咨询");
        nxNewsAdapter = new NXNewsAdapter(this, newsDtos);
        // Placeholder adapter with a null list, so initClick can attach a listener before
        // categories arrive; callTypeApi later swaps in a filled adapter with its own listener.
        newsTypeAdapter = new NXNewsTypeAdapter(null, getApplication());
        rvNewsList.setAdapter(nxNewsAdapter);
        callTypeApi();
        nxNewsAdapter.setOnItemClickListener(new NXNewsAdapter.OnItemClickListener() {
            @Override
            public void onClick(NewsDto dto) {
                Intent intent = new Intent(NXNewsListActivity.this, NXNeusoftWebActivity.class);
                // NXNeusoftWebActivity reads this back with getSerializableExtra.
                intent.putExtra(NXNeusoftWebActivity.NEWS_DTO, dto);
                startActivity(intent);
            }
        });
    }

    private void initClick() {
        initClick(previous, new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                finish();
            }
        });

        rvNewsList.setOnBottomListener(new NXRecyclerView.OnBottomListener() {
            @Override
            public void onBottom() {
                // Loads the next page while total is at least the number of items already
                // requested at ten per page. For example, with total 25 and pageNo 3: 25 >= 20
                // loads page 3, then pageNo 4 gives 25 >= 30, which is false and stops.
                if (total >= (pageNo - 1) * 10) {
                    callGetNewsApi();
                }
            }
        });

        newsTypeAdapter.setOnChangeListener(new NXNewsTypeAdapter.OnChangeListener() {
            @Override
            public void change(InfoClassifyDto dto) {
                NXNewsListActivity.this.dto = dto;
                newsDtos.clear();
                pageNo = 1;
                // While a request is running, the list is cleared but no reload starts here.
                if (!isLoading) {
                    callGetNewsApi();
                }
            }
        });
    }

    private void callTypeApi() {
        // Each of the three callbacks below hides this dialog.
        this.showWaitingDialog();
        Observable.create(new Observable.OnSubscribe<GetInfoClassifyResp>() {
            @Override
            public void call(Subscriber<? super GetInfoClassifyResp> subscriber) {
                if (!subscriber.isUnsubscribed()) {
                    GetInfoClassifyReq req = new GetInfoClassifyReq();
                    req.setHospId( Integer.parseInt(NioxApplication.HOSPITAL_ID));
                    subscriber.onNext(nioxApi.getInfoClassify(req));
                    subscriber.onCompleted();
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new Subscriber<GetInfoClassifyResp>() {
            @Override
            public void onCompleted() {
                hideWaitingDialog();
            }

            @Override
            public void onError(Throwable throwable) {
                hideWaitingDialog();
            }

            @Override
            public void onNext(GetInfoClassifyResp resp) {
                hideWaitingDialog();
                // A header status of 0 counts as success; any other status, or an empty category
                // list, leaves the strip empty and loads no news.
                if (resp != null && resp.getHeader() != null && resp.getHeader().getStatus() == 0) {
                    if (resp.getInfoClassifys() != null && resp.getInfoClassifys().size() > 0) {
                        // Replaces the placeholder adapter, so the listener must be set again on
                        // this instance. This listener also notifies the news adapter right after
                        // clearing, so old items disappear before the new page arrives.
                        newsTypeAdapter = new NXNewsTypeAdapter(resp.getInfoClassifys(), getApplication());
                        rvType.setAdapter(newsTypeAdapter);
                        // The first category is selected by default, so the first news request is
                        // filtered by it.
                        dto = resp.getInfoClassifys().get(0);

                        newsTypeAdapter.setOnChangeListener(new NXNewsTypeAdapter.OnChangeListener() {
                            @Override
                            public void change(InfoClassifyDto dto) {
                                NXNewsListActivity.this.dto = dto;
                                newsDtos.clear();
                                nxNewsAdapter.notifyDataSetChanged();
                                pageNo = 1;
                                if (!isLoading) {
                                    callGetNewsApi();
                                }
                            }
                        });
                        // Initial load for the first category, with pageNo still 1.
                        callGetNewsApi();
                    }
                }

            }
        });
    }

    private void callGetNewsApi() {
        // Calls made while a request is running are dropped, not queued.
        if (!isLoading) {
            isLoading = true;
            newsTypeAdapter.setLoading(true);
            showWaitingDialog();
            Observable.create(new Observable.OnSubscribe<GetNewsResp>() {
                @Override
                public void call(Subscriber<? super GetNewsResp> subscriber) {
                    if (!subscriber.isUnsubscribed()) {
                        Page page = new Page();
                        // pageNo is read and incremented on the io thread as the request is built.
                        // The first call sends page 1 and leaves pageNo at 2.
                        page.setPageNo(pageNo++);
                        // Page size 10 matches the multiplier of 10 in the bottom listener's
                        // check.
                        page.setPageSize(10);
                        GetNewsReq req = new GetNewsReq();
                        req.setPage(page);
                        req.setHospId(Integer.parseInt(NioxApplication.HOSPITAL_ID));
                        if (dto != null) {
                            // The category id is sent as a decimal string.
                            req.setNewsType("" + dto.getInfoClassifyId());
                        }
                        subscriber.onNext(nioxApi.getNews(req));
                        subscriber.onCompleted();
                    }
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).compose(bindToLifecycle()).subscribe(new Subscriber<GetNewsResp>() {
                @Override
                public void onCompleted() {
                    hideWaitingDialog();
                    isLoading = false;
                    newsTypeAdapter.setLoading(false);
                }

                @Override
                public void onError(Throwable throwable) {
                    hideWaitingDialog();
                    isLoading = false;
                    newsTypeAdapter.setLoading(false);
                }

                @Override
                public void onNext(GetNewsResp getNewsResp) {
                    hideWaitingDialog();
                    // onNext also clears the flag and loading state, so they are released as soon
                    // as a result arrives, before onCompleted.
                    isLoading = false;
                    newsTypeAdapter.setLoading(false);
                    if (getNewsResp != null && getNewsResp.getHeader() != null && getNewsResp.getHeader().getStatus() == 0) {
                        // Items are appended, not replaced; only the category-change listeners
                        // clear the list.
                        newsDtos.addAll(getNewsResp.getNewsDtos());
                        nxNewsAdapter.notifyDataSetChanged();
                        // The stored total drives whether the bottom listener asks for another
                        // page.
                        total = getNewsResp.getPage().getTotal();
                    }
                }
            });
        }
    }
}
